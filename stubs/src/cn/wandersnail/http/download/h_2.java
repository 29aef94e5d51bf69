/*
 * Stand-in for cn.wandersnail.http (easyhttp, not served): listener of a download task (obfuscated name);
 * called on the main thread.
 */
package cn.wandersnail.http.download;

import androidx.annotation.Nullable;

public interface h_2<T> {
    /**
     * @param progress percent written so far; 0 while the total length is unknown
     */
    void c(T info, int progress);

    /**
     * The task ended: its state is COMPLETED, CANCEL or ERROR.
     *
     * @param e why it failed (ERROR), else null
     */
    void a(T info, @Nullable Throwable e);
}
