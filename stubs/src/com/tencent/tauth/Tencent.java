/*
 * Stand-in for the QQ open SDK (sign-in service, not served): there is no QQ client or QQ server here, so a
 * login signs nobody in and says so through the listener's onError, on the main thread. The token set on it is
 * kept.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    private static boolean permissionGranted;
    private final QQToken token = new QQToken();

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent();
    }

    /** The user agreed to the privacy terms; login refuses until then. */
    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        UiError error = new UiError(-1, permissionGranted ? "QQ sign-in is not available on this device"
                : "QQ sign-in is not permitted before setIsPermissionGranted(true)");
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(error));
    }

    public void logout(Context context) {
        token.setAccessToken(null);
        token.setOpenId(null);
    }

    /**
     * Hands a result of the QQ screens to the listener; none is ever started here, so there is none to hand.
     *
     * @return whether the result was handled
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /** @param expiresIn seconds the token is valid (not kept: no request is made with it here) */
    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken);
    }

    public String getAccessToken() {
        return token.getAccessToken();
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    public QQToken getQQToken() {
        return token;
    }
}
