/*
 * Stand-in for cn.wandersnail.http (easyhttp, not served): state and total length of a task (a download of
 * f_2.m()), read on the main thread.
 */
package cn.wandersnail.http;

public abstract class TaskInfo {
    public enum State {
        RUNNING, COMPLETED, CANCEL, ERROR
    }

    /** The task's state; set on the main thread. */
    public volatile State c;
    /** Total length in bytes; -1 while unknown. */
    protected volatile long contentLength = -1;

    /** Total length in bytes; -1 while unknown. */
    public long d() {
        return contentLength;
    }
}
