package com.dranolio.running;

/**
 * Feature flags, e.g. to show or hide features.
 */
public final class Features {

    private Features() {
    }

    /**
     * Compile-time constants: changing one takes a rebuild, not a runtime switch.
     */
    public static final boolean TIMER_SERVICE = false;
    public static final boolean EXPORT_GPX = false;
    public static final boolean RATE_APP_POPUP = true;
}
