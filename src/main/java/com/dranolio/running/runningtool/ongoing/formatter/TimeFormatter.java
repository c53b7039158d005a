/*
 * Shows a duration given in seconds as elapsed time through Android's DateUtils, e.g. 65.9 is
 * truncated to 65 and formatted as "01:05".
 */
package com.dranolio.running.runningtool.ongoing.formatter;

import android.content.Context;
import android.text.format.DateUtils;

public class TimeFormatter implements ValueFormatter<Float, String> {

    private final Context context;

    public TimeFormatter(Context context) {
        this.context = context;
    }

    @Override
    public String format(Float time) {
        return DateUtils.formatElapsedTime(time.longValue());
    }
}
