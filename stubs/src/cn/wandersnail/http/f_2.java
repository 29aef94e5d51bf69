/*
 * Stand-in for cn.wandersnail.http (easyhttp, not served): its request builders under the obfuscated names that
 * callers use. g() GET, j() POST and a() DELETE send through EasyHttp's core (okhttp 3, the "easyhttp.redirect"
 * setting); m() downloads a URL into a file. Every callback runs on the main thread.
 */
package cn.wandersnail.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import callback.RequestCallback;
import cn.wandersnail.http.download.g_2;
import cn.wandersnail.http.download.h_2;
import cn.wandersnail.http.download.k_2;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

public final class f_2 {
    private f_2() {
    }

    /** GET: f(config), h(url), g(converter), then a(callback) sends. */
    public static Get<Object> g() {
        return new Get<>();
    }

    /** POST: g(config), l(url), h(converter), i(JSON body) or j(form fields), then a(callback) sends. */
    public static Body<Object> j() {
        return new Body<>("POST");
    }

    /** DELETE, with the setters of the POST builder. */
    public static Body<Object> a() {
        return new Body<>("DELETE");
    }

    /** Download: c(url, file path), e(listener), then a() starts it. */
    public static Download m() {
        return new Download();
    }

    /**
     * What a call's result is handed to, on the main thread.
     */
    public interface Delivery<T> {
        /**
         * @param response  null when no response arrived (bad URL, connection, timeout, I/O)
         * @param body      the body converted, when the response succeeded and the converter did not fail
         * @param errorBody the error body converted, when the response failed and the converter did not
         * @param failure   why no response arrived, or why the converter failed; else null
         */
        void deliver(@Nullable Response<ResponseBody> response, @Nullable T body, @Nullable T errorBody,
                     @Nullable Throwable failure);
    }

    /**
     * What the GET and the POST/DELETE builders hold, and how they send.
     */
    public abstract static class Requester<T> {
        private final String method;
        c_2 config;
        String url;
        Converter<ResponseBody, T> converter;
        String body;
        Map<String, ?> params;

        Requester(String method) {
            this.method = method;
        }

        /**
         * Sends; the callback gets onResponse(response, body converted, error body converted), where a converter
         * that fails gives null, or onError(t) when no response arrived.
         */
        public void a(RequestCallback<T> callback) {
            a((response, converted, convertedError, failure) -> {
                if (response == null) {
                    callback.onError(failure);
                } else {
                    callback.onResponse(response, converted, convertedError);
                }
            });
        }

        /**
         * Sends; see Delivery for what the callback gets.
         */
        public void a(Delivery<T> delivery) {
            c_2 options = config == null ? new c_2() : config;
            RequestBody requestBody;
            if (body != null) {
                requestBody = RequestBody.create(EasyHttp.JSON_TYPE, body);
            } else if (params != null) {
                requestBody = EasyHttp.formBody(params);
            } else {
                requestBody = "POST".equals(method) ? RequestBody.create(null, new byte[0]) : null;
            }
            Call call;
            try {
                call = EasyHttp.newCall(url, method, requestBody, options.headers, options.b);
            } catch (IllegalArgumentException e) {
                EasyHttp.mainHandler.post(() -> delivery.deliver(null, null, null, e));
                return;
            }
            call.enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    EasyHttp.mainHandler.post(() -> delivery.deliver(null, null, null, e));
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull okhttp3.Response raw) {
                    byte[] bytes;
                    MediaType type;
                    try (ResponseBody rawBody = raw.body()) {
                        type = rawBody.contentType();
                        bytes = rawBody.bytes();
                    } catch (IOException e) {
                        onFailure(call, e);
                        return;
                    }
                    T converted = null;
                    Throwable failure = null;
                    try {
                        if (converter != null) {
                            converted = converter.convert(ResponseBody.create(type, bytes));
                        }
                    } catch (IOException | RuntimeException e) {
                        failure = e;
                    }
                    boolean successful = raw.isSuccessful();
                    ResponseBody kept = ResponseBody.create(type, bytes);
                    Response<ResponseBody> response = successful
                            ? Response.success(kept, raw) : Response.error(kept, raw);
                    T result = converted;
                    Throwable conversionFailure = failure;
                    EasyHttp.mainHandler.post(() -> delivery.deliver(response, successful ? result : null,
                            successful ? null : result, conversionFailure));
                }
            });
        }
    }

    public static final class Get<T> extends Requester<T> {
        Get() {
            super("GET");
        }

        public Get<T> f(c_2 config) {
            this.config = config;
            return this;
        }

        public Get<T> h(String url) {
            this.url = url;
            return this;
        }

        @SuppressWarnings("unchecked")
        public <R> Get<R> g(Converter<ResponseBody, R> converter) {
            Get<R> self = (Get<R>) (Get<?>) this;
            self.converter = converter;
            return self;
        }
    }

    public static final class Body<T> extends Requester<T> {
        Body(String method) {
            super(method);
        }

        public Body<T> g(c_2 config) {
            this.config = config;
            return this;
        }

        public Body<T> l(String url) {
            this.url = url;
            return this;
        }

        @SuppressWarnings("unchecked")
        public <R> Body<R> h(Converter<ResponseBody, R> converter) {
            Body<R> self = (Body<R>) (Body<?>) this;
            self.converter = converter;
            return self;
        }

        /** JSON body text; sent instead of the form fields when both are given. */
        public Body<T> i(String body) {
            this.body = body;
            return this;
        }

        /** Form fields; each value is sent as String.valueOf(value), null values left out. */
        public Body<T> j(Map<String, ?> params) {
            this.params = params;
            return this;
        }
    }

    public static final class Download {
        private String url;
        private String path;
        private h_2<g_2> listener;

        public Download c(String url, String path) {
            this.url = url;
            this.path = path;
            return this;
        }

        public Download e(h_2<g_2> listener) {
            this.listener = listener;
            return this;
        }

        /** Starts the download into the file (its folder is made); it is written as it arrives. */
        public k_2<g_2> a() {
            DownloadWorker worker = new DownloadWorker(path, listener);
            worker.start(url);
            return worker;
        }
    }

    private static final class DownloadWorker implements k_2<g_2>, Callback {
        private final g_2 info = new g_2();
        private final String path;
        private final h_2<g_2> listener;
        private volatile boolean cancelled;
        private volatile Call call;

        DownloadWorker(String path, h_2<g_2> listener) {
            this.path = path;
            this.listener = listener;
        }

        void start(String url) {
            info.c = TaskInfo.State.RUNNING;
            try {
                call = EasyHttp.newCall(url, "GET", null, null, 0);
            } catch (IllegalArgumentException e) {
                finish(TaskInfo.State.ERROR, e);
                return;
            }
            call.enqueue(this);
        }

        @Override
        public void i() {
            cancelled = true;
            Call running = call;
            if (running != null) {
                running.cancel();
            }
        }

        @Override
        public void onFailure(@NonNull Call call, @NonNull IOException e) {
            if (cancelled) {
                finish(TaskInfo.State.CANCEL, null);
            } else {
                finish(TaskInfo.State.ERROR, e);
            }
        }

        @Override
        public void onResponse(@NonNull Call call, @NonNull okhttp3.Response response) {
            File file = new File(path);
            try (ResponseBody body = response.body()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " " + response.message());
                }
                info.contentLength = body.contentLength();
                File folder = file.getAbsoluteFile().getParentFile();
                if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
                    throw new IOException("cannot make the folder " + folder);
                }
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long written = 0;
                    int reported = -1;
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        if (cancelled) {
                            throw new IOException("Canceled");
                        }
                        out.write(buffer, 0, count);
                        written += count;
                        long total = info.contentLength;
                        int progress = total > 0 ? (int) (written * 100 / total) : 0;
                        if (progress != reported) {
                            reported = progress;
                            if (listener != null) {
                                EasyHttp.mainHandler.post(() -> listener.c(info, progress));
                            }
                        }
                    }
                }
            } catch (IOException e) {
                onFailure(call, e);
                return;
            }
            finish(TaskInfo.State.COMPLETED, null);
        }

        private void finish(TaskInfo.State state, Throwable e) {
            EasyHttp.mainHandler.post(() -> {
                info.c = state;
                if (listener != null) {
                    listener.a(info, e);
                }
            });
        }
    }
}
