/*
 * Stand-in for the HTTP library's request callback (not served) under its cut name http.HttpCallback: what the
 * builders of cn.wandersnail.http.f_2 hand a call's result to, on the main thread.
 */
package http;

import androidx.annotation.NonNull;

import cn.wandersnail.http.f_2;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

public abstract class HttpCallback<T> implements f_2.Delivery<T> {
    private Response<ResponseBody> lastResponse;

    /** A response arrived, whatever its status (called before onSuccess/onError). */
    public void onResponse(@NonNull Response<ResponseBody> response) {
    }

    /** The call succeeded; body is the response body as the converter made it. */
    public abstract void onSuccess(T body);

    /**
     * No response (bad URL, connection, timeout, I/O), an HTTP error status (HttpException), or a body that the
     * converter failed on.
     */
    public void onError(@NonNull Throwable t) {
    }

    /** The response of the call, null if none arrived. */
    public final Response<ResponseBody> lastResponse() {
        return lastResponse;
    }

    @Override
    public final void deliver(Response<ResponseBody> response, T body, T errorBody, Throwable failure) {
        lastResponse = response;
        if (response != null) {
            onResponse(response);
        }
        Throwable error = response == null || response.isSuccessful() ? failure : new HttpException(response);
        if (error != null) {
            onError(error);
        } else {
            onSuccess(body);
        }
    }
}
