// Stand-in for Google Maps' Polyline: a line on the map that keeps its points.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final float mWidth;
    private final int mColor;
    private List<LatLng> mPoints = new ArrayList<>();

    public Polyline(PolylineOptions options) {
        mWidth = options.mWidth;
        mColor = options.mColor;
    }

    public void setPoints(List<LatLng> points) {
        mPoints = new ArrayList<>(points);
    }
}
