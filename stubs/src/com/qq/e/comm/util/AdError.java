// Stand-in for the Tencent GDT ad error value: a code and a message. The stand-in SDK reports
// every load with NO_AD.
package com.qq.e.comm.util;

public class AdError {
    /** GDT's "no ad to return" code. */
    public static final int NO_AD = 5004;
    public static final String NO_AD_MESSAGE = "no ad";

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
