// Stand-in for Google Maps' GoogleMap. Maps is a renderer that isn't here, so this map draws no
// tiles: it keeps its camera, its lines and its settings, and feeds its location source's fixes to
// the my-location layer while that layer is on.
package com.google.android.gms.maps;

import android.location.Location;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final UiSettings mUiSettings = new UiSettings();
    private final List<Polyline> mPolylines = new ArrayList<>();
    private CameraPosition mCamera = CameraPosition.builder().build();
    private LocationSource mLocationSource;
    private boolean mMyLocationEnabled;
    private boolean mSourceActive;
    private Location mMyLocation;
    private OnMyLocationButtonClickListener mMyLocationButtonClickListener;

    private final LocationSource.OnLocationChangedListener mMyLocationListener =
            new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                    mMyLocation = location;
                }
            };

    GoogleMap() {
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public CameraPosition getCameraPosition() {
        return mCamera;
    }

    public void moveCamera(CameraUpdate update) {
        mCamera = update.apply(mCamera);
    }

    /** Moves at once: there is no rendering to animate. */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            // onFinish runs before animateCamera returns, whereas Google Maps calls it after the
            // animation ends.
            callback.onFinish();
        }
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        mPolylines.add(polyline);
        return polyline;
    }

    /**
     * There is no permission check here, while Google Maps throws a SecurityException when no
     * location permission is granted.
     */
    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
        updateLocationSource();
    }

    public void setLocationSource(LocationSource source) {
        stopLocationSource();
        mLocationSource = source;
        updateLocationSource();
    }

    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        mMyLocationButtonClickListener = listener;
    }

    private void updateLocationSource() {
        // With no source set, the layer gets no fixes here, while Google Maps falls back to its
        // own provider.
        if (mMyLocationEnabled && mLocationSource != null && !mSourceActive) {
            mSourceActive = true;
            mLocationSource.activate(mMyLocationListener);
        } else if (!mMyLocationEnabled) {
            stopLocationSource();
        }
    }

    /** Called when the map's view goes. */
    void stopLocationSource() {
        if (mSourceActive) {
            mSourceActive = false;
            mLocationSource.deactivate();
        }
    }
}
