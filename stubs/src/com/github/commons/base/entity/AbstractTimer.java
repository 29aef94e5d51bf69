/*
 * Stand-in for com.github.commons (not served): a repeating timer, handed on to
 * cn.wandersnail.commons' AbstractTimer. start(delay, period) calls onTick every period
 * milliseconds after delay, on the main thread when made with callOnMainThread = true, until stop().
 */
package com.github.commons.base.entity;

public abstract class AbstractTimer extends cn.wandersnail.commons.base.entity.AbstractTimer {
    public AbstractTimer(boolean callOnMainThread) {
        super(callOnMainThread);
    }
}
