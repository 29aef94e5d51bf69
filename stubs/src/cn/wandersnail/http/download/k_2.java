/*
 * Stand-in for cn.wandersnail.http (easyhttp, not served): a running download task (obfuscated name) whose info
 * has the type T.
 */
package cn.wandersnail.http.download;

public interface k_2<T> {
    /** Cancels the task; unless it has already ended, its listener then gets the state CANCEL. */
    void i();
}
