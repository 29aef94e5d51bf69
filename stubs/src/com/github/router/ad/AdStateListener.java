/*
 * Stand-in for com.github.router.ad (ad router, not served): hears that a banner or interstitial
 * failed to load.
 */
package com.github.router.ad;

public interface AdStateListener {
    void onLoadFail();
}
