// Stand-in for the Tencent map's on-map control settings (part of the Tencent map stand-in): kept,
// not drawn.
package com.tencent.tencentmap.mapsdk.maps;

public final class UiSettings {
    private boolean scaleViewEnabled = true;

    UiSettings() {
    }

    public boolean isScaleViewEnabled() {
        return scaleViewEnabled;
    }

    public void setScaleViewEnabled(boolean enabled) {
        scaleViewEnabled = enabled;
    }
}
