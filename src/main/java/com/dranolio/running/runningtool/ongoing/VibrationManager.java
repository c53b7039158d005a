/*
 * Declares vibration actions: short pulses, optionally repeated, a long pulse, a countdown
 * returned as an Observable, and a hardware check.
 */
package com.dranolio.running.runningtool.ongoing;

import rx.Observable;

/**
 * Manager for vibrations.
 */
public interface VibrationManager {
    void vibrateShort();

    void vibrateShort(int repeat);

    void vibrateLong();

    Observable<Void> vibrateCountdown();

    boolean hasVibrator();
}
