/*
 * Decides once per second whether the runner has stopped, from linear-acceleration readings
 * smoothed by an exponential moving average and from distance moved since a pause began. Sensor
 * callbacks set currentValue true while the smoothed magnitude is below THRESHOLD, and each tick
 * records that flag in a LimitedQueue sized by PERIOD_SECONDS, then runs detectPause. A pause
 * starts when all recorded results say stationary. It ends only when all say moving and the
 * current fix lies outside a radius around where the pause began. addLocation supplies fixes;
 * onReset unregisters the sensor and clears the average.
 */
package com.dranolio.running.runningtool.ongoing.tracker;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;

import com.dranolio.running.runningtool.ongoing.tracker.utils.ExponentialMovingAverage;
import com.dranolio.running.runningtool.ongoing.tracker.utils.LimitedQueue;

import java.util.Queue;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class AutoPauseTracker extends Tracker<Boolean> implements SensorEventListener {

    public static final int PERIOD_SECONDS = 4;
    public static final int UPDATE_INTERVAL = 1;
    private static final float ALPHA = 0.1f;
    private static final float THRESHOLD = 1.5f;
    private static final float ACCURACY_DISTANCE_FACTOR = 1.0f;
    private static final int MIN_DISTANCE = 10;
    private static final float MAX_DISTANCE = 40;

    private SensorManager sensorManager;
    private Sensor sensor;

    private Location currentLocation;

    private ExponentialMovingAverage average = new ExponentialMovingAverage(ALPHA);
    private Queue<Boolean> lastResults = new LimitedQueue<>(PERIOD_SECONDS);
    private boolean lastDetectAutoPause;
    private Location locationOnDetectPause;
    private boolean currentValue;
    private boolean isSensorRegistered;

    static AutoPauseTracker create(Context context) {
        return new AutoPauseTracker(context);
    }

    private AutoPauseTracker(Context context) {
            // The manager or sensor may be null; every use checks both. Without a sensor,
            // currentValue stays false, so a pause is never detected.
            this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager != null) {
                this.sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
            }
    }

    public void addLocation(Location location) {
        currentLocation = location;
    }

    @Override
    public Boolean getCurrentValue() {
        return currentValue;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // Magnitude of the acceleration vector: readings (0.6, 0.8, 0) give 1.0, which feeds the
        // average; currentValue turns true only once the average itself drops below 1.5.
        float resultantSpeed = (float) Math.sqrt(x * x + y * y + z * z);
        average.calculate(resultantSpeed);
        currentValue = average.getAverage() < THRESHOLD;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}

    @Override
    protected Observable<Boolean> createFreshObservable() {
        return Observable.create(new AutoPauseObservable());
    }

    @Override
    protected void onReset() {
        if (sensorManager != null && sensor != null) {
            sensorManager.unregisterListener(this, sensor);
        }
        isSensorRegistered = false;
        average.reset();
    }

    private boolean areAllLastResults(boolean value) {
        for (boolean result : lastResults) {
            if (result != value) {
                return false;
            }
        }
        // An empty queue yields true for either value, but detectPause runs only after a result
        // has been added.
        return true;
    }

    private boolean detectPause() {
        boolean autoPause;
        if (lastDetectAutoPause) {
            // While paused, the pause holds unless every recorded result is moving and the runner
            // has left the radius; when not paused, a pause starts only if every recorded result
            // is stationary.
            autoPause = !areAllLastResults(false) || !isOutsideGpsRadius();
        } else {
            autoPause = areAllLastResults(true);
        }
        return autoPause;
    }

    private boolean isOutsideGpsRadius() {
        if (currentLocation == null || locationOnDetectPause == null) {
            // With either fix missing, the radius check never holds a pause, so leaving it depends
            // on the sensor results alone.
            return true;
        }

        // Radius follows the fix accuracy clamped to 10..40 m: accuracy 25 gives 25, accuracy 5
        // gives 10, accuracy 80 gives 40.
        float maxDist = Math.max(MIN_DISTANCE, Math.min(MAX_DISTANCE, ACCURACY_DISTANCE_FACTOR * currentLocation.getAccuracy()));
        return locationOnDetectPause.distanceTo(currentLocation) >= maxDist;
    }

    public float getSensorAverage() {
        return average.getAverage();
    }

    private class AutoPauseObservable implements Observable.OnSubscribe<Boolean> {
        @Override
        public void call(final Subscriber<? super Boolean> subscriber) {
            // The ticker is added to the subscriber, so unsubscribing stops it; the first tick
            // fires immediately, then one each UPDATE_INTERVAL second.
            subscriber.add(
                    Observable.interval(0, UPDATE_INTERVAL, TimeUnit.SECONDS)
                            .subscribe(new Action1<Long>() {
                                @Override
                                public void call(Long elapsedIntervals) {
                                    subscribed(subscriber);
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    if (!subscriber.isUnsubscribed()) {
                                        subscriber.onError(throwable);
                                    }
                                }
                            })
            );
        }

        private void subscribed(Subscriber<? super Boolean> subscriber) {
            // The listener is registered on the first tick and again after onReset clears the
            // flag. The flag is set even without a sensor, so later ticks skip this block.
            if (!isSensorRegistered) {
                isSensorRegistered = true;
                if (sensorManager != null && sensor != null) {
                    sensorManager.registerListener(AutoPauseTracker.this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
                }
            }

            if (!subscriber.isUnsubscribed()) {
                lastResults.add(currentValue);
                boolean autoPause = detectPause();
                subscriber.onNext(autoPause);
                // The anchor is stored only on the transition into a pause, so the radius is
                // measured from where stopping was first detected.
                if (autoPause && !lastDetectAutoPause) {
                    locationOnDetectPause = currentLocation;
                }
                lastDetectAutoPause = autoPause;
            }
        }
    }
}
