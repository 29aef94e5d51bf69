/*
 * Fetches a remote JSON config and turns it into ad and notice settings on the application's
 * NetInfo. fetchNetConfig downloads the text, checks that it parses as a JSON object, stores it
 * through NetInfo.saveConfig, and hands the raw string (or null) to the listener. It does not
 * apply the settings; applyNetConfig does that separately. applyNetConfig reads notice, the
 * per-channel show flag and hidden version list, and a randomly chosen ad account with its show
 * interval. Each field is written onto NetInfo only when present and parsable.
 */
package tech.eldetra.location.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.wandersnail.commons.base.interfaces.Callback;
import cn.wandersnail.commons.util.Logger;
import cn.wandersnail.http.Configuration;
import cn.wandersnail.http.EasyHttp;
import cn.wandersnail.http.callback.RequestCallback;
import cn.wandersnail.http.converter.StringResponseConverter;
import cn.wandersnail.router.AdAccount;
import cn.wandersnail.router.AdShowInterval;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Random;

import okhttp3.Response;

import tech.eldetra.location.MyApplication;
import tech.eldetra.location.data.entity.Notice;
import tech.eldetra.location.entity.NetInfo;
import tech.eldetra.location.util.AppUtils;

public class NetConfigHandler {

    /**
     * 获取网络配置信息
     */
    public static void fetchNetConfig(Callback<String> listener) {
        Configuration conf = new Configuration();
        // A call timeout of 5 bounds the whole request; a timeout ends up in onError, which
        // reports null.
        conf.callTimeout = 5;
        EasyHttp.enqueueGet(conf, "https://config.example/app-config/raw/master/location/config.json", new StringResponseConverter(), new RequestCallback<String>() {

            @Override
            public void onSuccess(@NonNull Response response, @Nullable String result) {
                if (result == null) {
                    Logger.d("NetInfoHandler", "配置获取失败");
                } else {
                    try {
                        // Only text that parses to a non-null JSON object is saved. Unparsable or
                        // non-object text is replaced by null, so the listener never receives a
                        // bad config.
                        if (JSON.parseObject(result) != null) {
                            //配置解析成功才保存到本地
                            MyApplication.Companion.getInstance().getNetInfo().saveConfig(result);
                        } else {
                            result = null;
                        }
                    } catch (Exception e) {
                        //失败
                        result = null;
                    }
                }
                // The listener is optional; the result is still saved even when no one is
                // notified.
                if (listener != null) {
                    listener.onCallback(result);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Network or conversion errors are only logged, and the listener gets null, the
                // same as an invalid body.
                Logger.d("NetInfoHandler", "配置获取失败：" + e.getMessage());
                if (listener != null) {
                    listener.onCallback(null);
                }
            }
        });
    }

    /**
     * 更新网络广告配置信息
     *
     * @param config 配置内容（JSON）
     */
    public static void applyNetConfig(String config) {
        try {
            JSONObject jObj = JSON.parseObject(config);
            if (jObj != null) {
                NetInfo netInfo = MyApplication.Companion.getInstance().getNetInfo();
                // Available is set before any sub-field is read, so it stays true even if later
                // parsing throws and lands in the outer catch.
                netInfo.setAvailable(true);
                // 通知
                netInfo.setNotice(jObj.getObject("notice", Notice.class));
                JSONObject jAdCtrl = jObj.getJSONObject("adCtrl");
                if (jAdCtrl != null) {
                    // Settings are keyed by this app's channel name. If the channel has no entry,
                    // canShowAd on NetInfo keeps whatever value it had before.
                    JSONObject jChannel = jAdCtrl.getJSONObject(AppUtils.INSTANCE.getChannel());
                    if (jChannel != null) {
                        Boolean canShowAd = jChannel.getBoolean("canShow");
                        Logger.d("NetInfoHandler", "渠道canShow：" + canShowAd);
                        // A missing or null canShow counts as false.
                        if (canShowAd == null) {
                            canShowAd = false;
                        }
                        String hideVersions = jChannel.getString("hideVersions");
                        // hideVersions is a comma list of version codes that force ads off. For
                        // example, "12,abc,15" with versionCode 15 gives false: 12 does not match,
                        // "abc" fails to parse and is skipped, and 15 matches. Entries must be
                        // plain integers with no spaces.
                        if (hideVersions != null && hideVersions.length() > 0) {
                            //分割字符串
                            String[] versions = hideVersions.split(",");
                            for (String v : versions) {
                                try {
                                    int hideVersion = Integer.parseInt(v);
                                    if (hideVersion == AppUtils.INSTANCE.getVersionCode()) {
                                        canShowAd = false;
                                    }
                                } catch (Exception e) {
                                    //忽略，数据非法
                                }
                            }
                        }
                        netInfo.setCanShowAd(canShowAd);
                    }
                    JSONObject jCommon = jAdCtrl.getJSONObject("common");
                    if (jCommon != null) {
                        // -1 marks "no account chosen", which later stops the adAccounts lookup.
                        int accountIndex = -1;
                        String availableAds = jCommon.getString("availableAds");
                        if (availableAds != null && availableAds.length() > 0) {
                            try {
                                // One entry is picked uniformly at random. For example, "1,3"
                                // yields index 1 or 3, each half the time. A non-integer pick is
                                // logged and leaves -1.
                                String[] ads = availableAds.split(",");
                                Random random = new Random();
                                accountIndex = Integer.parseInt(ads[random.nextInt(ads.length)]);
                            } catch (Exception e) {
                                //忽略，非法数据
                                Logger.d("NetInfoHandler", "随机广告账号获取失败：" + e.getMessage());
                            }
                        }
                        JSONObject jshowTime = jCommon.getJSONObject("showInterval");
                        // A missing showInterval object makes toJavaObject fail on null. The catch
                        // logs this and leaves the previous interval on NetInfo.
                        try {
                            netInfo.setShowInterval(jshowTime.toJavaObject(AdShowInterval.class));
                            Logger.d("NetInfoHandler", "显示时间间隔解析成功");
                        } catch (Exception e) {
                            Logger.e("NetInfoHandler", "显示时间间隔解析失败: " + e.getMessage());
                        }
                        JSONArray adAccounts = jCommon.getJSONArray("adAccounts");
                        // Without a chosen index, or without an adAccounts array, the account and
                        // platform on NetInfo are left unchanged.
                        if (adAccounts != null && accountIndex != -1) {
                            AdAccount adAccount = null;
                            try {
                                List<AdAccount> accounts = adAccounts.toJavaList(AdAccount.class);
                                for (AdAccount account : accounts) {
                                    // The first account whose index equals the chosen one wins.
                                    // Accounts with a null index are never matched.
                                    if (account.getIndex() != null && account.getIndex().intValue() == accountIndex) {
                                        adAccount = account;
                                        break;
                                    }
                                }
                                if (adAccount != null) {
                                    netInfo.setAdAccount(adAccount);
                                    // The platform is overwritten only when the account names one,
                                    // so a null platform keeps the earlier value.
                                    if (adAccount.getAdPlatform() != null) {
                                        netInfo.setAdPlatform(adAccount.getAdPlatform());
                                        Logger.d("NetInfoHandler", "adPlatform：" + netInfo.getAdPlatform());
                                    }
                                }
                            } catch (Exception e) {
                                Logger.e("NetInfoHandler", "adAccounts解析失败: " + e.getMessage());
                            }
                        }
                    }
                }
                Logger.d("NetInfoHandler", "支持广告显示：" + netInfo.getCanShowAd());
            }
        } catch (Exception e) {
            // Any failure outside the inner catches, such as unparsable JSON, is logged and ends
            // the update. Fields already written stay written.
            Logger.e("NetInfoHandler", String.format("config.json解析失败: %s", e.getMessage()));
        }

    }
}
