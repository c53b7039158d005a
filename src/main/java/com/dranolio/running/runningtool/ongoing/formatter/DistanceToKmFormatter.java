/*
 * Adapts DistanceFormatter's large-unit output to the ValueFormatter interface. Whether kilometers
 * or miles are shown follows the unit preference. The delegate is injected in the constructor.
 */
package com.dranolio.running.runningtool.ongoing.formatter;

import android.content.Context;

import com.dranolio.running.core.BaseApplication;

import javax.inject.Inject;

public class DistanceToKmFormatter implements ValueFormatter<Float, String> {

    @Inject
    DistanceFormatter distanceFormatter;

    public DistanceToKmFormatter(Context context) {
        BaseApplication.get(context).appInjector().inject(this);
    }

    @Override
    public String format(Float distanceInMeter) {
        // intValue truncates, so 1234.9 m is formatted as 1234 m, e.g. 1.234 km before the
        // two-decimal format.
        return distanceFormatter.formatToLargeNumberRepresentation(distanceInMeter.intValue());
    }
}
