/*
 * Configures location tracking for the graph. It supplies a GPS-accuracy update Request and a
 * SimpleKalmanFilter, both built from the constants below, plus a single shared WorkoutObserver.
 * It also binds the LocationManager and LocationProvider interfaces to implementations that Dagger
 * constructs itself.
 */
package com.dranolio.running.core.dagger.module;

import com.dranolio.running.lib.location.DefaultLocationManager;
import com.dranolio.running.lib.location.LocationManager;
import com.dranolio.running.lib.location.filter.KalmanFilter;
import com.dranolio.running.lib.location.filter.SimpleKalmanFilter;
import com.dranolio.running.lib.location.provider.LocationProvider;
import com.dranolio.running.lib.location.provider.SharedLocationProvider;
import com.dranolio.running.runningtool.ongoing.workout.WorkoutObserver;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class LocationModule {

    /**
     * The normal and fastest intervals are equal, so the request asks for updates at one fixed
     * rate.
     */
    public static final int REQUEST_UPDATE_INTERVAL = 1000;
    public static final int REQUEST_FASTEST_INTERVAL = 1000;
    public static final LocationProvider.Accuracy REQUEST_ACCURACY = LocationProvider.Accuracy.GPS;
    /**
     * These two values are passed, in this order, as the two constructor arguments of
     * SimpleKalmanFilter.
     */
    public static final float KALMAN_MIN_ACCURACY = 100f;
    public static final float KALMAN_PREDICTED_SPEED = 15f;

    @Provides
    LocationProvider.Request provideLocationRequest() {
        return new LocationProvider.Request()
                .accuracy(REQUEST_ACCURACY)
                .interval(REQUEST_UPDATE_INTERVAL, REQUEST_FASTEST_INTERVAL);

    }

    /**
     * This provider is also unscoped, so each consumer gets a separate filter, and any state one
     * filter keeps is not shared with another.
     */
    @Provides
    KalmanFilter provideKalmanFilter() {
        return new SimpleKalmanFilter(KALMAN_MIN_ACCURACY, KALMAN_PREDICTED_SPEED);
    }

    @Provides @Singleton
    WorkoutObserver provideWorkoutObserver() {
        return new WorkoutObserver();
    }

    /**
     * The parameter types name the concrete classes, so Dagger must be able to build
     * DefaultLocationManager and SharedLocationProvider on its own.
     */
    @Provides @Singleton
    LocationManager provideLocationManager(DefaultLocationManager impl) {
        return impl;
    }

    @Provides @Singleton
    LocationProvider provideLocationProvider(SharedLocationProvider impl) {
        return impl;
    }

}
