// Stand-in for AMap's map view (AMap is a renderer, so this is a plain stand-in): an empty
// FrameLayout holding one in-memory AMap; touches on it go to the map's touch listener. The
// lifecycle calls start and stop the map's "my location" locating.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(getContext());

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
        map.startLocating();
    }

    public void onPause() {
        map.stopLocating();
    }

    public void onDestroy() {
        map.stopLocating();
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        map.dispatchTouch(event);
        super.dispatchTouchEvent(event);
        // The map takes every touch on it.
        return true;
    }
}
