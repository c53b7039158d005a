// Stand-in for Google Maps' PolylineOptions: the look of a line to be added to the map.
package com.google.android.gms.maps.model;

public final class PolylineOptions {
    float mWidth;
    int mColor;

    public PolylineOptions width(float width) {
        mWidth = width;
        return this;
    }

    public PolylineOptions color(int color) {
        mColor = color;
        return this;
    }
}
