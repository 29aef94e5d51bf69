// Stand-in for the Tencent GDT global settings: the channel number is accepted and not acted on.
package com.qq.e.comm.managers.setting;

public final class GlobalSetting {
    private GlobalSetting() {
    }

    public static void setChannel(int channel) {
    }
}
