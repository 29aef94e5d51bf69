/*
 * Stand-in for com.freeapi.ipgeo (IP geolocation requester, not served): a small working
 * replacement. request looks an IP address up at several outside services (channels:
 * whois.pconline.com.cn, ip.useragentinfo.com, ip-api.com, as the app's own IPGeoUtil asks them)
 * through the HTTP stand-in cn.wandersnail.http.EasyHttp, whose easyhttp.redirect setting sends
 * them to the backend replacement. When all asked channels have answered, the callback's
 * onComplete runs on the main thread and getResults holds one result per channel that knew the
 * address, in channel order.
 */
package com.freeapi.ipgeo;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import cn.wandersnail.http.EasyHttp;
import cn.wandersnail.http.callback.RequestCallback;
import cn.wandersnail.http.converter.StringResponseConverter;
import okhttp3.Response;

public class MultiChannelIpGeoRequester {
    private static final String[] CHANNELS = {"pconline", "useragentinfo", "ip-api"};

    private Callback callback;
    private List<Result> results = new ArrayList<>();
    /** Counts the requests, so answers to an earlier one are dropped. */
    private int generation;

    public interface Callback {
        void onComplete();
    }

    /** Where one channel places an address; an unknown part is "". */
    public static class Result {
        public final String channel;
        public final String ip;
        public final String province;
        public final String city;
        public final String district;

        Result(String channel, String ip, String province, String city, String district) {
            this.channel = channel;
            this.ip = ip;
            this.province = province;
            this.city = city;
            this.district = district;
        }
    }

    public void setCallback(@Nullable Callback callback) {
        this.callback = callback;
    }

    /**
     * The results of the last completed request (a copy).
     */
    @NonNull
    public List<Result> getResults() {
        return new ArrayList<>(results);
    }

    /**
     * Looks the address up. Must be called on the main thread.
     *
     * @param context     the caller's context (the requests need none of it)
     * @param allChannels true: asks every channel at once and keeps every result; false: asks the
     *                    channels one after another and stops at the first that knows the address
     */
    public void request(@NonNull Context context, @NonNull String ip, boolean allChannels) {
        int current = ++generation;
        Result[] answers = new Result[CHANNELS.length];
        if (allChannels) {
            int[] pending = {CHANNELS.length};
            for (int i = 0; i < CHANNELS.length; i++) {
                int index = i;
                ask(index, ip, result -> {
                    answers[index] = result;
                    if (--pending[0] == 0) {
                        complete(current, answers);
                    }
                });
            }
        } else {
            askInTurn(0, ip, current, answers);
        }
    }

    private void askInTurn(int index, String ip, int current, Result[] answers) {
        if (index >= CHANNELS.length) {
            complete(current, answers);
            return;
        }
        ask(index, ip, result -> {
            answers[index] = result;
            if (result != null) {
                complete(current, answers);
            } else if (current == generation) {
                askInTurn(index + 1, ip, current, answers);
            }
        });
    }

    private void complete(int current, Result[] answers) {
        if (current != generation) {
            return;
        }
        List<Result> list = new ArrayList<>();
        for (Result result : answers) {
            if (result != null) {
                list.add(result);
            }
        }
        results = list;
        IPGeo.log("IP geo results: " + list.size());
        if (callback != null) {
            callback.onComplete();
        }
    }

    private interface Answer {
        void onAnswer(@Nullable Result result);
    }

    private static void ask(int channel, String ip, Answer answer) {
        String url;
        switch (channel) {
            case 0:
                url = "https://whois.pconline.com.cn/ipJson.jsp?ip=" + ip + "&json=true";
                break;
            case 1:
                url = "https://ip.useragentinfo.com/json?ip=" + ip;
                break;
            default:
                url = "http://ip-api.com/json/" + ip + "?lang=zh-CN";
                break;
        }
        EasyHttp.enqueueGet(url, new StringResponseConverter(), new RequestCallback<String>() {
            @Override
            public void onSuccess(@NonNull Response response, String body) {
                Result result = null;
                if (response.isSuccessful() && body != null) {
                    try {
                        result = parse(channel, ip, new JSONObject(body));
                    } catch (Exception e) {
                        IPGeo.log(CHANNELS[channel] + " answer unreadable: " + e);
                    }
                }
                IPGeo.log(CHANNELS[channel] + ": " + (result == null ? "unknown" : result.province + result.city));
                answer.onAnswer(result);
            }

            @Override
            public void onError(@NonNull Throwable t) {
                IPGeo.log(CHANNELS[channel] + " failed: " + t);
                answer.onAnswer(null);
            }
        });
    }

    /** One channel's answer as a result, or null when it doesn't know the address. */
    @Nullable
    private static Result parse(int channel, String ip, JSONObject json) {
        String province;
        String city;
        String district = "";
        switch (channel) {
            case 0:
                province = json.optString("pro");
                city = json.optString("city");
                district = json.optString("region");
                break;
            case 1:
                province = json.optString("province");
                city = json.optString("city");
                break;
            default:
                if (!"success".equals(json.optString("status"))) {
                    return null;
                }
                province = json.optString("regionName");
                city = json.optString("city");
                break;
        }
        if (province.isEmpty() && city.isEmpty()) {
            return null;
        }
        return new Result(CHANNELS[channel], ip, province, city, district);
    }
}
