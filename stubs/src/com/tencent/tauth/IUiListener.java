/*
 * Stand-in for the QQ open SDK (sign-in service, not served): listener of a QQ request; called on the main
 * thread.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();

    void onWarning(int code);
}
