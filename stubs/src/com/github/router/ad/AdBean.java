/*
 * Stand-in for com.github.router.ad (ad router, not served): a loaded ad as handed to a load's
 * onAdLoad. The stand-in router never loads one.
 */
package com.github.router.ad;

public class AdBean<T> {
    public final T ad;

    public AdBean(T ad) {
        this.ad = ad;
    }
}
