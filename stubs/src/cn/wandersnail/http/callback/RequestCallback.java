/*
 * Stand-in for cn.wandersnail.http (easyhttp, not served): result of a request, called on the main
 * thread.
 */
package cn.wandersnail.http.callback;

import androidx.annotation.NonNull;

import okhttp3.Response;

public interface RequestCallback<T> {
    /**
     * A response arrived (whatever its status code; its body is already read).
     *
     * @param convertedResponse the body as the converter made it, null if the converter failed
     */
    void onSuccess(@NonNull Response response, T convertedResponse);

    /**
     * No response: connection, timeout or other I/O failure.
     */
    void onError(@NonNull Throwable t);
}
