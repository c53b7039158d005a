// Stand-in for Google Maps' SupportMapFragment, on the support library's Fragment. Its view is a plain
// background, as no map renderer is here; getMapAsync hands out its GoogleMap once the view exists.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private static final int MAP_BACKGROUND = Color.rgb(0xE8, 0xE4, 0xD8);

    private final GoogleMap mMap = new GoogleMap();
    private final List<OnMapReadyCallback> mPendingCallbacks = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mViewCreated;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout mapView = new FrameLayout(inflater.getContext());
        mapView.setBackgroundColor(MAP_BACKGROUND);
        mViewCreated = true;
        deliverMap();
        return mapView;
    }

    @Override
    public void onDestroyView() {
        mViewCreated = false;
        mMap.stopLocationSource();
        super.onDestroyView();
    }

    /**
     * There is no main-thread check here, while Google Maps throws an IllegalStateException when
     * getMapAsync is called off the main thread.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        mPendingCallbacks.add(callback);
        deliverMap();
    }

    private void deliverMap() {
        if (!mViewCreated || mPendingCallbacks.isEmpty()) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                List<OnMapReadyCallback> callbacks = new ArrayList<>(mPendingCallbacks);
                mPendingCallbacks.clear();
                for (OnMapReadyCallback callback : callbacks) {
                    callback.onMapReady(mMap);
                }
            }
        });
    }
}
