// Stand-in for the Tencent GDT express ad size (-1 full width, -2 auto height); not acted on.
package com.qq.e.ads.nativ;

public final class ADSize {
    public ADSize(int width, int height) {
    }
}
