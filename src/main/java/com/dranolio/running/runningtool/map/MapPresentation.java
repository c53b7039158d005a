/*
 * Connects a map fragment to the location stream, the camera animator and, for tracking maps, the
 * path drawer. The constructor requests the map asynchronously; onMapReady then sets up the UI,
 * installs the injected location source and hands the map to the path drawer. resume starts the
 * animator, the path drawer and a location subscription that initialises the animator on the first
 * fix and forwards every fix. pause stops all three. createSimpleMap and createTrackingMap differ
 * only in whether a path drawer is created.
 */
package com.dranolio.running.runningtool.map;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.lib.location.FilteredLocation;
import com.dranolio.running.lib.location.MapLocationSource;
import com.dranolio.running.lib.location.views.LocationQualityIndicatorView;
import com.dranolio.running.util.RxUtils;
import com.dranolio.running.view.DranolioMapFragment;
import com.dranolio.running.view.TouchableMapWrapper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class MapPresentation implements OnMapReadyCallback {

    private final Context context;

    @Inject
    MapLocationSource locationSource;

    private DranolioMapFragment mapFragment;
    private GoogleMap map;

    private MapAnimator mapAnimator;

    private Subscription subscription;

    @Nullable
    private MapPathDrawer pathDrawer;


    /**
     * The fragment must already be attached, since its activity becomes the context. Injection
     * runs before getMapAsync, so locationSource is set by the time onMapReady uses it.
     */
    private MapPresentation(DranolioMapFragment mapFragment, boolean drawPath) {
        this.mapFragment = mapFragment;
        this.context = mapFragment.getActivity();
        this.mapAnimator = MapAnimator.createAnimator(context);

        BaseApplication.get(context).appInjector().inject(this);

        if (drawPath) {
            this.pathDrawer = new MapPathDrawer(context);
        }

        mapFragment.getMapAsync(this);
    }

    public static MapPresentation createSimpleMap(DranolioMapFragment mapFragment) {
        return new MapPresentation(mapFragment, false);
    }

    public static MapPresentation createTrackingMap(DranolioMapFragment mapFragment) {
        return new MapPresentation(mapFragment, true);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;

        initMapUi();

        map.setLocationSource(locationSource);

        // Null for simple maps.
        if (pathDrawer != null) {
            pathDrawer.setMap(googleMap);
        }
    }

    private void initMapUi() {
        // Without fine location permission, the map's my-location layer is left disabled.
        int hasPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        if (PackageManager.PERMISSION_GRANTED == hasPermission) {
            map.setMyLocationEnabled(true);
        }

        final UiSettings uiSettings = map.getUiSettings();
        // Turns every gesture off, then re-enables only zoom and scroll. Tilt and rotate stay off,
        // so MapAnimator alone controls the bearing.
        uiSettings.setAllGesturesEnabled(false);
        uiSettings.setMyLocationButtonEnabled(true);
        uiSettings.setZoomGesturesEnabled(true);
        uiSettings.setScrollGesturesEnabled(true);
        uiSettings.setCompassEnabled(true);

        map.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
            @Override
            public boolean onMyLocationButtonClick() {
                mapAnimator.onLocationButtonClicked();
                // Returning true consumes the click, so the map's built-in re-centring does not
                // run alongside the animator's.
                return true;
            }
        });

        // Pan and zoom touches are forwarded to the animator, which stops following on a pan and
        // holds back sensor rotation briefly after a zoom.
        mapFragment.setMapTouchListener(new TouchableMapWrapper.MapTouchListener() {
            @Override
            public void onUserMovedMap() {
                mapAnimator.onUserMovedMap();
            }

            @Override
            public void onZoom(long timeInMillis) {
                mapAnimator.onZoom(timeInMillis);
            }
        });
    }

    public void resume() {
        mapAnimator.resume();

        if (pathDrawer != null) {
            pathDrawer.resume();
        }

        // Fixes that arrive before onMapReady are dropped, so the animator is never initialised
        // with a null map.
        subscription = locationSource.onLocationChanged()
                .filter(new Func1<FilteredLocation, Boolean>() {
                    @Override
                    public Boolean call(FilteredLocation location) {
                        return map != null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<FilteredLocation>() {
                    @Override
                    public void call(FilteredLocation locationLocationSourceResult) {
                        // The animator uses the filtered fix, while the quality indicator gets the
                        // unfiltered one.
                        Location location = locationLocationSourceResult.filtered();

                        // The first fix after the map is ready sets the initial camera. initMap
                        // needs a location, so it cannot run in onMapReady.
                        if (!mapAnimator.isMapInitialized()) {
                            mapAnimator.initMap(map, location);
                        }

                        mapAnimator.onNewLocation(location);
                        mapFragment.updateLocationQualitityIndicator(locationLocationSourceResult.unfiltered());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        L.e(MapPresentation.this, "Error receiving location updates! ", throwable);
                    }
                });
    }

    /**
     * Releases the location subscription and the sensor, so nothing moves the camera while paused.
     */
    public void pause() {
        RxUtils.safeUnsubscribe(subscription);
        mapAnimator.pause();

        if (pathDrawer != null) {
            pathDrawer.pause();
        }
    }

    public LocationQualityIndicatorView.QUALITY getCurrentLocationQuality() {
        return mapFragment.getCurrentLocationQuality();
    }

    public void setOnLocationQualityChangedListener(LocationQualityIndicatorView.OnLocationQualityChangedListener listener) {
        mapFragment.setOnLocationQualityChangedListener(listener);
    }
}
