/*
 * Static start, stop and nextSegment entry points that take a Context; their bodies are empty, so
 * calling them has no effect.
 */
package com.dranolio.running.lib.location.mock;

import android.content.Context;

public final class MockService {
    public static void start(final Context context) {
    }

    public static void stop(final Context context) {
    }

    public static void nextSegment(final Context context) {
    }
}
