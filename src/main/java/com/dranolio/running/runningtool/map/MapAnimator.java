/*
 * Keeps a Google map camera following the user's position and, on request, turning with the device
 * heading. Location fixes arrive through onNewLocation, rotation-vector sensor events through
 * onSensorChanged, and user input through onLocationButtonClicked, onUserMovedMap and onZoom. Each
 * of these acts on the camera only after initMap has supplied a map. Two pieces of state drive the
 * behaviour: cameraAutoFollowActive decides whether the camera is re-centred on lastKnownLocation,
 * and mapOrientation decides whether the sensor is registered and the bearing tracks the heading.
 * The owner must call pause and resume so the sensor listener is released and restored with the
 * screen.
 */
package com.dranolio.running.runningtool.map;

import android.content.Context;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.SystemClock;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public class MapAnimator implements SensorEventListener {

    /**
     * Bearing the camera snaps back to when leaving dynamic orientation.
     */
    private static final float NORTH_BEARING = 0.0f;

    private static final int ANIMATION_DURATION_IN_MILLIS = 350;
    /**
     * Sensor-driven camera moves are skipped for this long after a zoom, so heading updates
     * arriving many times a second do not fight the zoom.
     */
    private static final int ZOOM_DELAY_IN_MILLIS = 300;
    private static final int DEFAULT_ZOOM_LEVEL = 17;

    /**
     * getRotationMatrixFromVector accepts a 9 or 16 element array, and this one holds a 4x4
     * matrix.
     */
    private static final int MATRIX_SIZE = 16;
    private static final int ORENTATION_AXIS = 3;

    enum MapOrientation {
        FIXED, DYNAMIC
    }


    private GoogleMap map;
    private Location lastKnownLocation;

    private boolean cameraAutoFollowActive = true;
    private MapOrientation mapOrientation = MapOrientation.FIXED;

    private float[] rotationMatrix = new float[MATRIX_SIZE];
    /**
     * Last heading in degrees. It stays at 0 (north) while orientation is fixed and is reused by
     * onNewLocation as the camera bearing.
     */
    private float bearing;
    /**
     * Angle between magnetic and true north at the last fix, refreshed with each location and
     * added to the sensor azimuth.
     */
    private double declinationInDegrees;

    /**
     * Without a rotation-vector sensor, the orientation toggle in onLocationButtonClicked does
     * nothing.
     */
    private final boolean isRotationSensorAvailable;
    private final SensorManager sensorManager;
    private final Sensor rotationVectorSensor;
    private long lastZoomInMillis;


    public MapAnimator(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        rotationVectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        isRotationSensorAvailable = rotationVectorSensor != null;
    }

    public static MapAnimator createAnimator(Context context) {
        return new MapAnimator(context);
    }

    /**
     * Precondition: lastKnownLocation must be non-null. The camera jumps without animation to zoom
     * 17, so the first frame already shows the user.
     */
    public void initMap(GoogleMap map, Location lastKnownLocation) {
        this.map = map;
        this.lastKnownLocation = lastKnownLocation;

        this.map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.builder()
                .zoom(DEFAULT_ZOOM_LEVEL)
                .target(new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude()))
                .build()));
    }

    public void onNewLocation(Location location) {
        // The fix is stored even before the map exists, so later sensor-driven moves and the
        // location button centre on the newest position.
        this.lastKnownLocation = location;

        if (!isMapInitialized()) {
            return;
        }

        // Declination depends on position and time, so it is recomputed for each fix using the
        // current wall-clock time.
        GeomagneticField field = new GeomagneticField(
                (float) location.getLatitude(),
                (float) location.getLongitude(),
                (float) location.getAltitude(),
                System.currentTimeMillis()
        );

        declinationInDegrees = field.getDeclination();

        // Only fixed mode animates here. In dynamic mode updateCameraBearing re-centres on
        // lastKnownLocation with every sensor event, so an animation would be overridden.
        if (cameraAutoFollowActive && isFixedCameraActive()) {
            map.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.builder()
                            .zoom(map.getCameraPosition().zoom)
                            .bearing(bearing)
                            .target(new LatLng(location.getLatitude(), location.getLongitude())).build()),
                    ANIMATION_DURATION_IN_MILLIS, null);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
            SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
            float[] orientation = new float[3];
            SensorManager.getOrientation(rotationMatrix, orientation);

            // getOrientation puts the azimuth relative to magnetic north, in radians, in element
            // 0. Adding the declination gives a true-north bearing: for example, 1.0 rad is about
            // 57.3°, and with a declination of 2.5° the bearing is about 59.8°.
            float bearingInRadians = orientation[0];
            updateCameraBearing((float) (Math.toDegrees(bearingInRadians) + declinationInDegrees));
        }
    }

    /**
     * timeInMillis is compared with SystemClock.elapsedRealtime in updateCameraBearing, so it must
     * come from that clock.
     */
    public void onZoom(long timeInMillis) {
        this.lastZoomInMillis = timeInMillis;
    }

    private void gotoFixedOrientation() {
        bearing = NORTH_BEARING;
        // Keeps target, zoom and tilt from the current camera and resets only the bearing, then
        // stops heading updates.
        map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.builder(map.getCameraPosition()).bearing(bearing).build()));
        unregisterSensor();
    }

    private void gotoDynamicOrientation() {
        registerSensor();
    }

    private void updateCameraBearing(float newBearing) {
        // The bearing is stored even when the move below is skipped, so the next location
        // animation uses the newest heading.
        bearing = newBearing;

        if (!isMapInitialized()) {
            return;
        }

        long nowMillis = SystemClock.elapsedRealtime();
        // Example: a zoom at 1000 ms and a sensor event at 1200 ms give 200 < 300, so this event
        // leaves the camera alone.
        boolean justZoomed = (nowMillis - lastZoomInMillis) < ZOOM_DELAY_IN_MILLIS;

        if (justZoomed) {
            return;
        }

        // Follow mode centres on the last fix with the new bearing, keeping the user's zoom.
        if (cameraAutoFollowActive) {
            map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.builder()
                            .zoom(map.getCameraPosition().zoom)
                            .bearing(newBearing)
                            .target(new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude()))
                            .build()));
        } else {
            // After a pan, the user's target is kept and the camera only rotates.
            map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.builder(map.getCameraPosition())
                    .bearing(newBearing)
                    .build()));
        }
    }

    /**
     * The first press after panning only restores follow mode and re-centres. A press while
     * already following toggles between fixed and dynamic orientation, if the sensor exists.
     */
    public void onLocationButtonClicked() {
        if (!isMapInitialized()) {
            return;
        }

        if (!cameraAutoFollowActive) {
            cameraAutoFollowActive = true;
            moveCameraToUserLocation();
            return;
        }

        if (!isRotationSensorAvailable) {
            return;
        }

        if (isFixedCameraActive()) {
            mapOrientation = MapOrientation.DYNAMIC;
            gotoDynamicOrientation();
        } else {
            mapOrientation = MapOrientation.FIXED;
            gotoFixedOrientation();
        }
    }

    private void moveCameraToUserLocation() {
        // newLatLng changes only the target, keeping zoom and bearing.
        CameraUpdate update = CameraUpdateFactory.newLatLng(
                new LatLng(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude()));
        map.moveCamera(update);
    }

    public void onUserMovedMap() {
        // Re-centring stays off until the location button is pressed.
        cameraAutoFollowActive = false;
    }

    public void pause() {
        unregisterSensor();
    }

    public void resume() {
        // The sensor is re-registered only in dynamic mode, while pause always unregisters
        // regardless of mode.
        if (isDynamicCameraActive()) {
            registerSensor();
        }
    }

    private void unregisterSensor() {
        sensorManager.unregisterListener(this);
    }

    private void registerSensor() {
        // SENSOR_DELAY_GAME delivers frequent updates, and each one can move the camera.
        sensorManager.registerListener(this, rotationVectorSensor, SensorManager.SENSOR_DELAY_GAME);
    }

    private boolean isDynamicCameraActive() {
        return MapOrientation.DYNAMIC.equals(mapOrientation);
    }

    private boolean isFixedCameraActive() {
        return MapOrientation.FIXED.equals(mapOrientation);
    }

    public boolean isMapInitialized() {
        return null != map;
    }
}
