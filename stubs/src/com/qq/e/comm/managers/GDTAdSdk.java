// Stand-in for the Tencent GDT SDK entry point: nothing to start, so init just returns.
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {
    private GDTAdSdk() {
    }

    public static void init(Context context, String appId) {
    }
}
