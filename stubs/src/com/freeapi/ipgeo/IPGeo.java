/*
 * Stand-in for com.freeapi.ipgeo (IP geolocation requester, not served): a small working
 * replacement. fetchIp asks the outside "what is my IP" services in turn (httpbin.org, ifconfig.me,
 * taobao.com, as the app's own IPGeoUtil does) through the HTTP stand-in cn.wandersnail.http.EasyHttp,
 * whose easyhttp.redirect setting sends them to the backend replacement, and hands the first IPv4
 * address on (null when none answers), on the main thread.
 */
package com.freeapi.ipgeo;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.wandersnail.http.EasyHttp;
import cn.wandersnail.http.callback.RequestCallback;
import cn.wandersnail.http.converter.StringResponseConverter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.Response;

public class IPGeo {
    private static final String TAG = "IPGeo";
    private static final Pattern IPV4 = Pattern.compile("\\d{1,3}(\\.\\d{1,3}){3}");
    private static final Pattern TAOBAO_IP = Pattern.compile("ip:\"(\\d{1,3}(\\.\\d{1,3}){3})\"");
    private static final String[] IP_SOURCES = {
            "http://httpbin.org/ip", "https://ifconfig.me/ip", "https://www.taobao.com/help/getip.php"
    };

    private static volatile boolean logEnabled;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    static void log(String msg) {
        if (logEnabled) {
            Log.d(TAG, msg);
        }
    }

    /**
     * @param callback gets the outside IPv4 address, or null when no service gave one
     */
    public void fetchIp(@NonNull Function1<? super String, Unit> callback) {
        fetchFrom(0, callback);
    }

    private void fetchFrom(int index, Function1<? super String, Unit> callback) {
        if (index >= IP_SOURCES.length) {
            log("no IP service answered");
            callback.invoke(null);
            return;
        }
        String url = IP_SOURCES[index];
        EasyHttp.enqueueGet(url, new StringResponseConverter(), new RequestCallback<String>() {
            @Override
            public void onSuccess(@NonNull Response response, String body) {
                String ip = response.isSuccessful() ? ipOf(index, body) : null;
                if (ip != null) {
                    log("IP from " + url + ": " + ip);
                    callback.invoke(ip);
                } else {
                    log("no IP from " + url + " (" + response.code() + ")");
                    fetchFrom(index + 1, callback);
                }
            }

            @Override
            public void onError(@NonNull Throwable t) {
                log("no IP from " + url + ": " + t);
                fetchFrom(index + 1, callback);
            }
        });
    }

    /** The address in one service's answer, or null. */
    @Nullable
    private static String ipOf(int source, @Nullable String body) {
        if (body == null) {
            return null;
        }
        String ip;
        try {
            switch (source) {
                case 0:
                    ip = new JSONObject(body).optString("origin");
                    break;
                case 1:
                    ip = body.trim();
                    break;
                default:
                    Matcher matcher = TAOBAO_IP.matcher(body);
                    ip = matcher.find() ? matcher.group(1) : null;
                    break;
            }
        } catch (Exception e) {
            return null;
        }
        return ip != null && IPV4.matcher(ip).matches() ? ip : null;
    }
}
