package com.dranolio.rateapp;

/**
 * Decides whether the rate-app prompt is shown now.
 */
public interface RateAppManager {

    boolean shouldShowRateApp();
}
