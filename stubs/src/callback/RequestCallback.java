/*
 * Stand-in for the HTTP library's request callback (not served) under its cut name callback.RequestCallback:
 * what the builders of cn.wandersnail.http.f_2 hand a call's result to, on the main thread.
 */
package callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.ResponseBody;
import retrofit2.Response;

public interface RequestCallback<T> {
    /**
     * A response arrived, whatever its status.
     *
     * @param convertedResponse      the body as the converter made it, if the response succeeded; null if the
     *                               converter failed
     * @param convertedErrorResponse the error body as the converter made it, if the response failed; null if the
     *                               converter failed
     */
    void onResponse(@NonNull Response<ResponseBody> response, @Nullable T convertedResponse,
                    @Nullable T convertedErrorResponse);

    /** No response: bad URL, connection, timeout or other I/O failure. */
    void onError(@NonNull Throwable t);
}
