/*
 * Checks whether the device's location settings meet a high-accuracy request through Google Play
 * services, and reports the outcome to a listener. The constructor builds the client, connect
 * starts it and resets the check counter, and checkForHighAccuracy should follow once
 * isAccuracyCheckAvailable is true; disconnect ends the session. Each check builds a one-second
 * high-accuracy request and wraps it in a settings request. The result arrives asynchronously and
 * leads to exactly one listener call, tagged with how many results have arrived since the last
 * connect. The connection callbacks never notify the listener.
 */
package com.dranolio.running.runningtool.prestart;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.format.DateUtils;

import com.dranolio.running.core.utils.L;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

public class LocationAccuracyChecker implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Each settings result leads to exactly one of these calls. The Status passed with a not-set
     * result is the one that needs resolving by the user.
     */
    public interface OnAccuracyCheckListener {

        void onLocationSettingsMeetRequirements();

        void onLocationSettingsNotSet(Status status, int tryCount);

        void onError();

    }

    private GoogleApiClient googleApiClient;
    private LocationRequest locationRequest;
    private LocationSettingsRequest locationSettingsRequest;
    private Activity activity;
    /**
     * Counts settings results received since the last connect. It is incremented before the
     * listener runs, so the first result reports 1 and the second reports 2.
     */
    private int tryCount;

    public LocationAccuracyChecker(Activity activity) {
        this.activity = activity;
        buildGoogleApiClient();
    }

    private void buildGoogleApiClient() {
        googleApiClient = new GoogleApiClient.Builder(activity)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    /**
     * Returns false before connect has finished or after a disconnect. checkForHighAccuracy does
     * not test this itself, so callers should.
     */
    public boolean isAccuracyCheckAvailable() {
        return googleApiClient != null && googleApiClient.isConnected();
    }

    /**
     * Each call rebuilds both request objects and overwrites the previous ones. It then returns at
     * once, and the listener is called later from the result callback.
     */
    public void checkForHighAccuracy(final OnAccuracyCheckListener listener) {
        createLocationRequest();
        buildLocationSettingsRequest();
        checkLocationSettings(listener);
    }

    /**
     * Sets up the location request.
     */
    private void createLocationRequest() {
        locationRequest = new LocationRequest();
        // 1 * SECOND_IN_MILLIS is 1000 ms, and both the normal and fastest intervals use this
        // value.
        locationRequest.setInterval(1 * DateUtils.SECOND_IN_MILLIS);
        locationRequest.setFastestInterval(1 * DateUtils.SECOND_IN_MILLIS);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }


    /**
     * Uses a {@link com.google.android.gms.location.LocationSettingsRequest.Builder} to build
     * a {@link com.google.android.gms.location.LocationSettingsRequest} that is used for checking
     * if a device has the needed location settings.
     */
    private void buildLocationSettingsRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);
        locationSettingsRequest = builder.build();
    }

    /**
     * Check if the device's location settings are adequate for the app's needs using the
     * {@link com.google.android.gms.location.SettingsApi}.
     */
    private void checkLocationSettings(final OnAccuracyCheckListener listener) {
        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(googleApiClient, locationSettingsRequest);
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult locationSettingsResult) {
                final Status status = locationSettingsResult.getStatus();
                // The counter is incremented before the switch, so the value passed to
                // onLocationSettingsNotSet already includes this result.
                incrementTryCount();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        listener.onLocationSettingsMeetRequirements();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        listener.onLocationSettingsNotSet(status, tryCount);
                        break;
                    // Any code other than SUCCESS and RESOLUTION_REQUIRED ends up here and is
                    // reported as onError.
                    default:
                        L.e(this, "An unexpected error occured: " + locationSettingsResult.getStatus());
                        listener.onError();
                }
            }
        });
    }

    /**
     * Connecting is asynchronous, and onConnected fires later. The counter is reset even when the
     * client is already connected, so each connect call starts a new count.
     */
    public void connect() {
        if (!googleApiClient.isConnected()) {
            googleApiClient.connect();
        }
        resetTryCount();
    }

    public void disconnect() {
        googleApiClient.disconnect();
    }

    private void resetTryCount() {
        tryCount = 0;
    }

    private void incrementTryCount() {
        tryCount++;
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        L.d(this, "GoogleApiClient is connected");
    }

    @Override
    public void onConnectionSuspended(int cause) {
        L.e(this, "GoogleApiClient connection suspended: " + cause);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        L.e(this, "GoogleApiClient connection failed. Code: " + connectionResult.getErrorCode());
    }

    /**
     * Uses LocationManager directly, without the Play services client, so it works before connect.
     * It reports only the GPS provider.
     */
    public boolean isGpsEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

}
