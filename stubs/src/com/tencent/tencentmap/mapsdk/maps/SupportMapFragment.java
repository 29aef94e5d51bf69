// Stand-in for the Tencent map fragment (the Tencent map SDK is a native renderer whose fragment
// is built on the old support library): an androidx Fragment that shows an empty view and holds
// one in-memory TencentMap, ready as soon as the fragment is made.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private final TencentMap map = new TencentMap();

    public static SupportMapFragment newInstance(Context context) {
        return new SupportMapFragment();
    }

    public TencentMap getMap() {
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
