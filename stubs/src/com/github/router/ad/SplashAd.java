/*
 * Stand-in for com.github.router.ad (ad router, not served): the ad type named in a load's
 * onAdLoad. The stand-in router never loads one; no caller calls a member on it.
 */
package com.github.router.ad;

public interface SplashAd {
}
