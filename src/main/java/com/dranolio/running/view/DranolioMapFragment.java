/*
 * Hosts a Google map whose view is placed inside a TouchableMapWrapper, so touches on the map can
 * be reported to a listener, with a location quality indicator laid over its top-left corner.
 * onCreateView builds this tree and returns the wrapper. Until it has run, the indicator methods
 * do nothing, or report QUALITY.NONE.
 */
package com.dranolio.running.view;

import android.location.Location;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dranolio.running.R;
import com.dranolio.running.lib.location.views.LocationQualityIndicatorView;
import com.google.android.gms.maps.SupportMapFragment;

public class DranolioMapFragment extends SupportMapFragment {

    private LocationQualityIndicatorView locationQualityIndicatorView;

    public TouchableMapWrapper hiddenTouchView;
    public View originalMapView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so getView can return the map itself rather than the wrapper.
        originalMapView = super.onCreateView(inflater, container, savedInstanceState);

        // Wrap the map view so touches on it can be observed
        hiddenTouchView = new TouchableMapWrapper(getActivity());
        hiddenTouchView.addView(originalMapView);
        // Added after the map view, so it is drawn above it.
        initLocationQualityIndicator(hiddenTouchView);
        return hiddenTouchView;
    }

    private void initLocationQualityIndicator(ViewGroup container) {
        locationQualityIndicatorView = new LocationQualityIndicatorView(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT);
        // The same pixel margin is applied from the top and from the left, matching the gravity.
        int margin = getResources().getDimensionPixelSize(R.dimen.location_indicator_margin);
        layoutParams.setMargins(margin, margin, 0, 0);
        container.addView(locationQualityIndicatorView, layoutParams);
    }

    /**
     * Callers of getView receive the inner map view, not the wrapper returned from onCreateView.
     */
    @Override
    public View getView() {
        return originalMapView;
    }

    /**
     * Set a listener that will be notified of any touch events that
     * occurred on the MapView.
     *
     * @param listener A listener that will be notified of any touch events
     */
    public void setMapTouchListener(TouchableMapWrapper.MapTouchListener listener) {
        // Before onCreateView the wrapper is null and the listener is dropped, not stored for
        // later.
        if (hiddenTouchView != null) {
            hiddenTouchView.setMapTouchListener(listener);
        }
    }

    public void updateLocationQualitityIndicator(Location location) {
        if (locationQualityIndicatorView != null) {
            locationQualityIndicatorView.setLocation(location);
        }
    }

    public LocationQualityIndicatorView.QUALITY getCurrentLocationQuality() {
        return locationQualityIndicatorView != null
                ? locationQualityIndicatorView.getCurrentLocationQuality()
                : LocationQualityIndicatorView.QUALITY.NONE;
    }

    public void setOnLocationQualityChangedListener(
            LocationQualityIndicatorView.OnLocationQualityChangedListener listener) {
        if (locationQualityIndicatorView != null) {
            locationQualityIndicatorView.setOnLocationQualityChangedListener(listener);
        }
    }

}
