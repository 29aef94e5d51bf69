/*
 * Stand-in for cn.wandersnail.http (easyhttp, not served): queues GET, form POST and JSON POST
 * requests on okhttp, converts the body with the given retrofit Converter and calls back on the
 * main thread.
 *
 * When the Java system property "easyhttp.redirect" is set (e.g. http://127.0.0.1:8080), every
 * URL scheme://host[:port]/path?query is sent to <redirect>/<host>/path?query instead.
 *
 * The builders of f_2 send through the same package-private core (newCall, formBody, mainHandler).
 */
package cn.wandersnail.http;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import cn.wandersnail.http.callback.RequestCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class EasyHttp {
    /** Name of the system property that sends every request to another base address. */
    private static final String REDIRECT_PROPERTY = "easyhttp.redirect";
    static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient baseClient = new OkHttpClient();
    static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private EasyHttp() {
    }

    public static <T> void enqueueGet(String url, Converter<ResponseBody, T> converter, RequestCallback<T> callback) {
        enqueueGet(new Configuration(), url, converter, callback);
    }

    public static <T> void enqueueGet(Configuration configuration, String url, Converter<ResponseBody, T> converter,
                                      RequestCallback<T> callback) {
        enqueue(configuration, url, null, converter, callback);
    }

    /**
     * @param params form fields; each value is sent as String.valueOf(value), null values left out
     */
    public static <T> void enqueuePostForm(Configuration configuration, String url, Map<String, ?> params,
                                           Converter<ResponseBody, T> converter, RequestCallback<T> callback) {
        enqueue(configuration, url, formBody(params), converter, callback);
    }

    public static <T> void enqueuePostJson(Configuration configuration, String url, String json,
                                           Converter<ResponseBody, T> converter, RequestCallback<T> callback) {
        enqueue(configuration, url, RequestBody.create(JSON_TYPE, json == null ? "" : json), converter, callback);
    }

    /**
     * The URL to send to: unchanged, or moved under the redirect base (see the class comment).
     */
    private static String resolveUrl(String url) {
        String redirect = System.getProperty(REDIRECT_PROPERTY);
        if (redirect == null || redirect.isEmpty()) {
            return url;
        }
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            return url;
        }
        StringBuilder sb = new StringBuilder(redirect);
        while (sb.length() > 0 && sb.charAt(sb.length() - 1) == '/') {
            sb.setLength(sb.length() - 1);
        }
        sb.append('/').append(parsed.host()).append(parsed.encodedPath());
        String query = parsed.encodedQuery();
        if (query != null) {
            sb.append('?').append(query);
        }
        return sb.toString();
    }

    /**
     * Form body of the given fields; each value is sent as String.valueOf(value), null values left out.
     */
    static FormBody formBody(Map<String, ?> params) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    form.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        return form.build();
    }

    /**
     * An okhttp call for the URL (redirected, see the class comment) with the given headers (null values left
     * out) and whole-call timeout in seconds (0 or less: none).
     *
     * @throws IllegalArgumentException the URL is not an http(s) URL
     */
    static Call newCall(String url, String method, RequestBody body, Map<String, String> headers, int callTimeout) {
        Request.Builder builder = new Request.Builder().url(resolveUrl(url));
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.header(entry.getKey(), entry.getValue());
                }
            }
        }
        builder.method(method, body);
        OkHttpClient client = callTimeout > 0
                ? baseClient.newBuilder().callTimeout(callTimeout, TimeUnit.SECONDS).build()
                : baseClient;
        return client.newCall(builder.build());
    }

    private static <T> void enqueue(Configuration configuration, String url, RequestBody body,
                                    Converter<ResponseBody, T> converter, RequestCallback<T> callback) {
        Configuration config = configuration == null ? new Configuration() : configuration;
        Call call;
        try {
            call = newCall(url, body == null ? "GET" : "POST", body, config.headers, config.callTimeout);
        } catch (IllegalArgumentException e) {
            mainHandler.post(() -> {
                if (callback != null) {
                    callback.onError(e);
                }
            });
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                mainHandler.post(() -> {
                    if (callback != null) {
                        callback.onError(e);
                    }
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                T converted = null;
                try (ResponseBody responseBody = response.body()) {
                    if (responseBody != null && converter != null) {
                        converted = converter.convert(responseBody);
                    }
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                } catch (RuntimeException ignored) {
                    // a body the converter cannot parse is handed on as null
                }
                T result = converted;
                mainHandler.post(() -> {
                    if (callback != null) {
                        callback.onSuccess(response, result);
                    }
                });
            }
        });
    }
}
