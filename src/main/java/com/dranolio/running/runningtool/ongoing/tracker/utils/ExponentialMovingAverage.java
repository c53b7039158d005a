/*
 * Exponential moving average in which the first value after creation or reset becomes the average,
 * and each later value is blended in with weight alpha. count records how many values calculate
 * has received and stops just below Long.MAX_VALUE.
 */
package com.dranolio.running.runningtool.ongoing.tracker.utils;

public class ExponentialMovingAverage {

    private final float alpha;

    private boolean clear = true;
    private long count = 0L;
    private float ema = 0f;


    public ExponentialMovingAverage(float alpha) {
        this.alpha = alpha;
    }

    public void calculate(float val) {
        if (clear) {
            ema = val;
            clear = false;
        } else {
            ema = alpha * val + (1 - alpha) * ema;
        }
        if (count < Long.MAX_VALUE - 1) {
            count = count + 1;
        }
    }

    public float getAverage() {
        return ema;
    }

    public long getCount() {
        return count;
    }

    public void reset() {
        ema = 0f;
        clear = true;
    }
}
