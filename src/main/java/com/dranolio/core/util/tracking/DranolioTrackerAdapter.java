package com.dranolio.core.util.tracking;

import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.dranolio.core.util.AppSource;

import java.util.Map;

/**
 * Simple adapter class for a {@link DranolioTracker} which allows to implement only a sub-set of the methods in
 * {@link DranolioTracker}.
 */
public abstract class DranolioTrackerAdapter implements DranolioTracker {

    /**
     * Every method here is a no-op, so a subclass overrides only the events its backend supports
     * and the rest are dropped silently. A method added to DranolioTracker needs an empty body
     * here as well, or every subclass must implement it.
     */
    public void trackLabelEvent(Category category, @StringRes int action, String label) { }

    public void trackLabelEvent(String category, @StringRes int action, String label) { }

    public void trackLabelEvent(Category category, @StringRes int action, @StringRes int label) { }

    public void trackLabelEvent(String category, @StringRes int action, @StringRes int label) { }

    public void trackLabelEvent(Category category, String action, int label) { }

    public void trackLabelEvent(String category, String action, int label) { }

    public void trackLabelEvent(Category category, String action, String label) { }

    public void trackLabelEvent(String category, String action, String label) { }

    public void trackLabelValueEvent(Category category, @StringRes int action, @StringRes int label, long value) { }

    public void trackLabelValueEvent(String category, @StringRes int action, @StringRes int label, long value) { }

    public void trackLabelEvent(Category category, @StringRes int action, @StringRes int labelFormat, Object... labelArgs) { }

    public void trackLabelEvent(String category, @StringRes int action, @StringRes int labelFormat, Object... labelArgs) { }

    public void trackEvent(Category eventCategory, @StringRes int event, Object... args) { }

    public void trackEvent(String eventCategory, @StringRes int event, Object... args) { }

    public void trackEvent(Category eventCategory, String action) { }

    public void trackEvent(String eventCategory, String action) { }

    public void trackEvent(@StringRes int event, Object... args) { }

    public void trackScreen(@StringRes int screenName, Object... args) { }

    public void trackTimedEvent(@StringRes int event, long value) { }

    public void trackUserLogin(String userId) { }

    /**
     * Purchases are dropped unless overridden, as FacebookAnalyticsTracker does.
     */
    public void trackPurchase(double revenue, String isoCurrencyCode, @Nullable AppSource app,
                              @Nullable String productId, Object... args) { }

    public void trackValueEvent(@StringRes int name, long value) { }

    public void trackRegistration() { }

    /**
     * Raw parameter maps are ignored unless overridden, as GoogleAnalyticsTracker does.
     */
    public void track(Map<String, String> params) { }
}
