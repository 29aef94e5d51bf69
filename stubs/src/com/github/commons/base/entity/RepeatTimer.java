/*
 * Stand-in for com.github.commons (not served): the repeating timer of AbstractTimer under the
 * name its callers use.
 */
package com.github.commons.base.entity;

public abstract class RepeatTimer extends AbstractTimer {
    public RepeatTimer(boolean callOnMainThread) {
        super(callOnMainThread);
    }
}
