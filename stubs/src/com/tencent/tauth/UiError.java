/*
 * Stand-in for the QQ open SDK (sign-in service, not served): why a QQ request failed.
 */
package com.tencent.tauth;

public class UiError {
    public final int errorCode;
    public final String errorDetail;

    public UiError(int errorCode, String errorDetail) {
        this.errorCode = errorCode;
        this.errorDetail = errorDetail;
    }
}
