/*
 * Stand-in for cn.wandersnail.commons (commons-android, not served): a one-method callback that
 * hands a single value to its caller.
 */
package cn.wandersnail.commons.base.interfaces;

public interface Callback<T> {
    void onCallback(T obj);
}
