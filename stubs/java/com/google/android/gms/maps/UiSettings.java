// Stand-in for Google Maps' UiSettings: keeps which map controls and gestures are on.
package com.google.android.gms.maps;

/**
 * The flags are only stored and never read, so unlike Google Maps they change no controls or
 * gestures.
 */
public final class UiSettings {
    private boolean mScrollGestures = true;
    private boolean mZoomGestures = true;
    private boolean mTiltGestures = true;
    private boolean mRotateGestures = true;
    private boolean mMyLocationButton = true;
    private boolean mCompass = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        mScrollGestures = enabled;
        mZoomGestures = enabled;
        mTiltGestures = enabled;
        mRotateGestures = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        mScrollGestures = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        mZoomGestures = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        mMyLocationButton = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        mCompass = enabled;
    }
}
