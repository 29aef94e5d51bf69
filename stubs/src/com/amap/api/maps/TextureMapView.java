// Stand-in for AMap's TextureMapView (AMap is a renderer, so this is a plain stand-in): the same
// in-memory map view as MapView, which the real SDK draws on a TextureView.
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {
    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
