/*
 * Formats progress-circle distances through DistanceFormatter.formatForProgressCircle against a
 * stored maximum that chooses the unit. The maximum comes from the constructor or setMaxMeter. The
 * injected delegate must be set before format runs, which both constructors do first.
 */
package com.dranolio.running.runningtool.ongoing.formatter;

import android.content.Context;

import com.dranolio.running.core.BaseApplication;

import javax.inject.Inject;

public class DistanceToMeterOrKmFormatter implements ValueFormatter<Float, String> {

    @Inject
    DistanceFormatter distanceFormatter;

    /**
     * Stays 0 with the one-argument constructor, which keeps metric on the short-target path and
     * imperial in yards.
     */
    private float maxMeter;

    private String format(Float distanceInMeter, Float maxMeter) {
        return distanceFormatter.formatForProgressCircle(distanceInMeter, maxMeter);
    }

    public DistanceToMeterOrKmFormatter(Context context) {
        BaseApplication.get(context).appInjector().inject(this);
    }

    public DistanceToMeterOrKmFormatter(Context context, float maxMeter) {
        BaseApplication.get(context).appInjector().inject(this);
        this.maxMeter = maxMeter;
    }

    @Override
    public String format(Float distanceInMeter) {
        return format(distanceInMeter, maxMeter);
    }


    /**
     * Affects only later format calls.
     */
    public void setMaxMeter(float maxMeter) {
        this.maxMeter = maxMeter;
    }
}
