/*
 * Stand-in for com.github.router.ad (ad router, not served): the loading dialog a caller hands in
 * for a reward video. The stand-in router never loads a video, so it never shows the dialog and
 * calls nothing on it.
 */
package com.github.router.ad;

public interface ILoadingDialog {
}
