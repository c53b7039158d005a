/*
 * Drives the device vibrator for single buzzes, repeated short buzzes and a timed countdown
 * pattern, all gated by the vibration preference. Every buzz passes through the private vibrate
 * overloads, which also require that the device has a vibrator. vibrateCountdown also checks the
 * preference up front and returns a stream whose side effects do the buzzing.
 */
package com.dranolio.running.runningtool.ongoing;

import android.content.Context;
import android.os.Vibrator;

import com.dranolio.core.util.MapToVoidFunc1;
import com.dranolio.running.core.SharedPreferenceManager;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

public class DefaultVibrationManager implements VibrationManager {

    public static final int PLAY_ONCE = -1;
    public static final int MAX_VIBRATION_COUNT = 5;
    public static final int INIT_DELAY = 350;

    private static final int SHORT_VIBRATION_PAUSE = 125;
    private static final int SHORT_VIBRATION_DURATION = 125;
    /**
     * 375 ms, three short durations.
     */
    private static final int LONG_VIBRATION_DURATION = SHORT_VIBRATION_DURATION * 3;

    Context context;
    SharedPreferenceManager sharedPref;
    Vibrator vibrator;

    @Inject
    public DefaultVibrationManager(Context context, SharedPreferenceManager sharedPreferenceManager) {
        this.context = context;
        this.sharedPref = sharedPreferenceManager;
        this.vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public void vibrateShort() {
        vibrate(SHORT_VIBRATION_DURATION);
    }

    @Override
    public void vibrateLong() {
        vibrate(LONG_VIBRATION_DURATION);
    }

    @Override
    public void vibrateShort(int count) {
        // each vibration takes two pattern entries: a wait and a vibrate
        int size = count * 2;
        // For example, count 3 gives six entries of 125 ms each, and a negative count makes the
        // array allocation throw.
        long[] pattern = new long[size];
        for (int i = 0; i < size; i += 2) {
            pattern[i] = SHORT_VIBRATION_DURATION;
            pattern[i + 1] = SHORT_VIBRATION_PAUSE;
        }
        // PLAY_ONCE (-1) tells Vibrator not to repeat the pattern.
        vibrate(pattern);
    }

    @Override
    public Observable<Void> vibrateCountdown() {
        if(sharedPref.isVibrationEnabled()){
            // Ticks 0, 1, 2, ... arrive 350 ms after subscribing and then every second, and
            // nothing vibrates until the result is subscribed.
            return Observable.interval(INIT_DELAY, 1000, TimeUnit.MILLISECONDS)
                    .map(new Func1<Long, Integer>() {
                        @Override
                        public Integer call(Long aLong) {
                            return aLong.intValue();
                        }
                    })
                    .takeUntil(new Func1<Integer, Boolean>() {
                        @Override
                        public Boolean call(Integer count) {
                            // takeUntil also emits the matching tick, so ticks 0 through 5 give
                            // six short buzzes at 350 ms to 5350 ms, and completion then adds one
                            // long buzz.
                            return count == MAX_VIBRATION_COUNT;
                        }
                    }).doOnNext(new Action1<Integer>() {
                        @Override
                        public void call(Integer counter) {
                            vibrateShort();
                        }
                    }).doOnCompleted(new Action0() {
                        @Override
                        public void call() {
                            vibrateLong();
                        }
                    }).map(MapToVoidFunc1.<Integer>create());
        } else{
            // With vibration off a single null is emitted and the stream completes, so subscribers
            // still get a normal end.
            return Observable.just(null);
        }
    }

    private void vibrate(int value) {
        if (isVibratorAvailableAndEnabled()) {
            vibrator.vibrate(value);
        }
    }

    private void vibrate(long[] pattern) {
        if (isVibratorAvailableAndEnabled()) {
            vibrator.vibrate(pattern, PLAY_ONCE);
        }
    }

    private boolean isVibratorAvailableAndEnabled() {
        // The preference is read on every call, so toggling it takes effect on the next buzz.
        return hasVibrator() && sharedPref.isVibrationEnabled();
    }

    @Override
    public boolean hasVibrator() {
        return vibrator.hasVibrator();
    }
}
