/*
 * Timber tree that prints each log line to standard output with a local date-time stamp, the tag
 * and the numeric priority.
 */
package com.dranolio.core.util.tests;

import java.text.DateFormat;
import java.util.Date;

import timber.log.Timber;

public class SystemOutTree extends Timber.Tree {

    private final DateFormat mDateFormat = DateFormat.getDateTimeInstance();

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (message != null) {
            System.out.format("%s %s(%d): %s\n", mDateFormat.format(new Date()), tag, priority, message);
        } else {
            // Without a message it prints the throwable's message, then its stack trace.
            System.out.format("%s %s(%d): %s\n", mDateFormat.format(new Date()), tag, priority, t.getMessage());
            t.printStackTrace();
        }
    }
}
