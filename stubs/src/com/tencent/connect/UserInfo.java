/*
 * Stand-in for the QQ open SDK (sign-in service, not served): the QQ user's profile lives on QQ's servers,
 * which are not here, so getUserInfo says so through the listener's onError, on the main thread.
 */
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        UiError error = new UiError(-1, "QQ user info is not available on this device");
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(error));
    }
}
