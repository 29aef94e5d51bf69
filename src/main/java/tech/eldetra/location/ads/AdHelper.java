/*
 * Static helpers that build ads from the shared AdProvider held by the MyApplication instance.
 * Each helper first checks that the provider exists and is initialized, then creates the ad and
 * applies the caller's show interval. When the provider is missing or uninitialized, or creation
 * returns null, the loaders return null. The reward video helper instead falls back to running the
 * caller's action, so callers always get their task done whether or not an ad is shown.
 */
package tech.eldetra.location.ads;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.wandersnail.commons.util.ToastUtils;
import cn.wandersnail.router.AdProvider;
import cn.wandersnail.router.BannerAd;
import cn.wandersnail.router.InstlAd;
import cn.wandersnail.router.NativeAd;
import cn.wandersnail.router.RewardVideoAd;
import cn.wandersnail.router.SplashAd;
import cn.wandersnail.widget.dialog.DefaultAlertDialog;

import tech.eldetra.location.MyApplication;
import tech.eldetra.location.R;
import tech.eldetra.location.ui.common.dialog.LoadingDialog;

public class AdHelper {

    /**
     * Returns null when the provider is absent or uninitialized, or when it cannot create a
     * banner; otherwise returns a banner that has already started loading into adContainer.
     */
    @Nullable
    public static BannerAd loadBannerAd(@NonNull Activity activity, @NonNull ViewGroup adContainer, long showInterval) {
        AdProvider adProvider = MyApplication.Companion.getInstance().adProvider;
        if (adProvider != null && adProvider.isInitialized()) {
            String placementId = "";
            BannerAd adCard = adProvider.createBannerAd(activity, adContainer, placementId);
            if (adCard == null) {
                return null;
            }
            // The interval is set before load() so the banner has it from its first load. This is
            // the only helper here that calls load(); the others leave loading to the caller.
            adCard.setShowInterval(showInterval);
            adCard.load();
            return adCard;
        } else {
            return null;
        }
    }

    /**
     * Same null rules as the banner helper, but the returned interstitial is not loaded yet.
     */
    @Nullable
    public static InstlAd loadInterstitialAd(@NonNull Activity activity, long showInterval) {
        AdProvider adProvider = MyApplication.Companion.getInstance().adProvider;
        if (adProvider != null && adProvider.isInitialized()) {
            InstlAd instrlAd = adProvider.createInstrlAd(activity);
            if (instrlAd == null) {
                return null;
            }
            instrlAd.setShowInterval(showInterval);
            return instrlAd;
        } else {
            return null;
        }
    }

    /**
     * displayMode is passed to the provider unchanged; the returned native ad has only its
     * interval set.
     */
    @Nullable
    public static NativeAd loadNativeAd(@NonNull Activity activity, @NonNull ViewGroup container, int displayMode, long showInterval) {
        AdProvider adProvider = MyApplication.Companion.getInstance().adProvider;
        if (adProvider != null && adProvider.isInitialized()) {
            NativeAd nativeAd = adProvider.createNativeAd(activity, container, displayMode, "");
            if (nativeAd == null) {
                return null;
            }
            nativeAd.setShowInterval(showInterval);
            return nativeAd;
        } else {
            return null;
        }
    }

    /**
     * timeout goes straight to the provider's splash creation; null is returned under the same
     * conditions as the other loaders.
     */
    @Nullable
    public static SplashAd loadSplashAd(@NonNull Activity activity, @NonNull ViewGroup container, int timeout, long showInterval) {
        AdProvider adProvider = MyApplication.Companion.getInstance().adProvider;
        if (adProvider != null && adProvider.isInitialized()) {
            SplashAd splashAd = adProvider.createSplashAd(activity, container, timeout);
            if (splashAd == null) {
                return null;
            }
            splashAd.setShowInterval(showInterval);
            return splashAd;
        } else {
            return null;
        }
    }


    /**
     * 激励视频广告
     *
     * @param activity     上下文
     * @param showInterval 显示时间间隔
     * @param action       执行某些操作（具体的任务）。如果未显示广告、视频广告加载出错、或已完整播放视频，都会执行action
     */
    public static void showRewardVideoAd(@NonNull Activity activity, @NonNull String placementId, long showInterval, @NonNull Runnable action) {
        MyApplication.Companion myApp = MyApplication.Companion;
        AdProvider adProvider = myApp.getInstance().adProvider;
        if (adProvider != null && adProvider.isInitialized()) {
            // onLoadFail and onFinish both run the action, so a failed load does not block the
            // user any more than a fully watched video does.
            RewardVideoAd.Callback callback = new RewardVideoAd.Callback() {
                @Override
                public void onLoadFail() {
                    //广告加载出错，直接执行操作
                    action.run();
                }


                @Override
                public void onFinish() {
                    // 被SDK判定为完整播放完成，则在这里获得奖励
                    action.run();
                }

                // Abort only shows a toast and does not run the action, so the task stays locked
                // until a video is fully watched or fails to load.
                @Override
                public void onAbort() {
                    ToastUtils.showShort(R.string.not_finished_watching_the_video);
                }
            };
            LoadingDialog loadingDialog = new LoadingDialog(activity);
            RewardVideoAd ad = adProvider.createRewardVideoAd(activity, loadingDialog, "", callback);
            // With no ad object there is nothing to show, so the action runs at once.
            if (ad == null) {
                action.run();
                return;
            }
            ad.setShowInterval(showInterval);
            // The prompt appears only when both the app-level canAdShow() and the ad's own
            // needShow() are true; otherwise the action runs without any ad.
            if (myApp.getInstance().canAdShow() && ad.needShow()) {
                // Cancel just closes the dialog without running the action. Watch hands the ad to
                // RewardVideoRetryListener, which calls loadAd(), so loading starts only after the
                // user agrees.
                new DefaultAlertDialog(activity)
                        .setMessage(R.string.msg_watch_video_to_get_function)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.watch, new RewardVideoRetryListener(ad))
                        .show();
            } else {
                action.run();
            }
        } else {
            //广告未初始化
            action.run();
        }

    }
}
