package com.dranolio.running.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtil {

    private static final String PLAIN_DATE_FORMAT = "yyyy-MM-dd";

    private DateUtil() {
    }

    /**
     * Formats a plain date such as "2017-05-31" (anything after the date, such as a time, is
     * ignored) in the medium date format of the device locale, e.g. "May 31, 2017". Both sides use
     * UTC, so the day never shifts. Text that is no such date is returned unchanged.
     */
    public static String formatPlainDateToUserLocaleDateFormat(String plainDate) {
        TimeZone utc = TimeZone.getTimeZone("UTC");
        SimpleDateFormat parser = new SimpleDateFormat(PLAIN_DATE_FORMAT, Locale.US);
        parser.setTimeZone(utc);
        DateFormat formatter = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
        formatter.setTimeZone(utc);
        try {
            return formatter.format(parser.parse(plainDate));
        } catch (ParseException e) {
            return plainDate;
        }
    }
}
