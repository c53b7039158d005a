package com.dranolio.core.util.tracking;

import android.content.Context;
import android.support.annotation.StringRes;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Locale;
import java.util.Map;

/**
 * Adapter for the Google Analytics sdk
 */
public class GoogleAnalyticsTracker extends DranolioTrackerAdapter {
    /**
     * Every send and every state change on mGaTracker goes through this lock, so the set, send and
     * clear steps in trackScreen can't interleave with other hits.
     */
    private final Object mTrackerLock = new Object();
    private final Context mContext;
    private final Tracker mGaTracker;

    public GoogleAnalyticsTracker(Context context, Tracker tracker) {
        this.mContext = context;
        this.mGaTracker = tracker;
    }

    public void trackLabelValueEvent(Category category, @StringRes int action, @StringRes int label, long value) {
        trackLabelValueEvent(category.mKey, action, label, value);
    }

    /**
     * Same as {@link #trackLabelValueEvent(Category, int, int, long)}, but used the category key instead of
     * the type {@link Category}
     */
    public void trackLabelValueEvent(String category, @StringRes int action, @StringRes int label, long value) {
        // Resource strings are resolved before taking the lock, so the lock covers only the send.
        String actionString = mContext.getString(action);
        String labelString = mContext.getString(label);
        synchronized (mTrackerLock) {
            mGaTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(actionString)
                    .setLabel(labelString)
                    .setValue(value)
                    .build());
        }
    }

    public void trackLabelEvent(Category category, @StringRes int action, @StringRes int label) {
        trackLabelEvent(category.mKey, action, label);
    }

    /**
     * Same as {@link #trackLabelEvent(Category, int, int)}, but used the category key instead of the type
     * {@link Category}
     */
    public void trackLabelEvent(String category, @StringRes int action, @StringRes int label) {
        // Resource overloads resolve ids and funnel into trackLabelEvent(String, String, String),
        // the one place label events are sent.
        trackLabelEvent(category, action, mContext.getString(label));
    }

    public void trackLabelEvent(Category category, @StringRes int action, String label) {
        trackLabelEvent(category.mKey, action, label);
    }

    /**
     * Same as {@link #trackLabelEvent(Category, int, String)}, but used the category key instead of the
     * type {@link Category}
     */
    public void trackLabelEvent(String category, @StringRes int action, String label) {
        trackLabelEvent(category, mContext.getString(action), label);
    }

    public void trackLabelEvent(Category category, String action, @StringRes int label) {
        trackLabelEvent(category.mKey, action, label);
    }

    /**
     * Same as {@link #trackLabelEvent(Category, String, int)}, but used the category key instead of the
     * type {@link Category}
     */
    public void trackLabelEvent(String category, String action, @StringRes int label) {
        trackLabelEvent(category, action, mContext.getString(label));
    }

    public void trackLabelEvent(
            Category category,
            @StringRes int action,
            @StringRes int labelFormat,
            Object... labelArgs) {
        trackLabelEvent(category.mKey, action, labelFormat, labelArgs);
    }

    public void trackLabelEvent(
            String category,
            @StringRes int action,
            @StringRes int labelFormat,
            Object... labelArgs) {
        String format = mContext.getString(labelFormat);
        // Locale.US keeps numeric formatting independent of the device, e.g. "%.1f" of 2.5 gives
        // "2.5", never "2,5". Arguments that don't match the format make String.format throw.
        trackLabelEvent(category, action, String.format(Locale.US, format, labelArgs));
    }

    public void trackLabelEvent(Category category, String action, String label) {
        trackLabelEvent(category.mKey, action, label);
    }

    /**
     * Same as {@link #trackLabelEvent(Category, String, String)}, but used the category key instead of the
     * type {@link Category}
     */
    public void trackLabelEvent(String category, String action, String label) {
        synchronized (mTrackerLock) {
            mGaTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .setLabel(label)
                    .build());
        }
    }

    /**
     * The name serves as both category and action, with no label.
     */
    public void trackValueEvent(@StringRes int name, long value) {
        String nameString = mContext.getString(name);
        synchronized (mTrackerLock) {
            mGaTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(nameString)
                    .setAction(nameString)
                    .setValue(value)
                    .build());
        }
    }

    public void trackEvent(Category eventCategory, @StringRes int event, Object... args) {
        trackEvent(eventCategory.mKey, event, args);
    }

    /**
     * Same as {@link #trackEvent(Category, int, Object[])}, but used the category key instead of the type, {@link
     * Category}
     */
    public void trackEvent(String eventCategory, @StringRes int event, Object... args) {
        String eventString = mContext.getString(event);
        // Locale.US formatting keeps the action text the same on every device locale.
        trackEvent(eventCategory, String.format(Locale.US, eventString, args));
    }

    public void trackEvent(Category eventCategory, String action) {
        trackEvent(eventCategory.mKey, action);
    }

    /**
     * This is a simple version of {@link #trackEvent(Category, String)} but used the category key instead of the
     * type {@link Category}
     */
    public void trackEvent(String eventCategory, String action) {
        synchronized (mTrackerLock) {
            mGaTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(eventCategory)
                    .setAction(action)
                    .build());
        }
    }

    /**
     * The formatted string is used as both category and action.
     */
    public void trackEvent(@StringRes int event, Object... args) {
        String categoryString = mContext.getString(event);
        String category = String.format(Locale.US, categoryString, args);
        synchronized (mTrackerLock) {
            mGaTracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(category).build());
        }
    }

    public void trackTimedEvent(@StringRes int event, long value) {

        String eventString = mContext.getString(event);
        synchronized (mTrackerLock) {
            // The timing hit carries only a category and the duration in ms, with no variable or
            // label.
            mGaTracker.send(new HitBuilders.TimingBuilder()
                    .setCategory(eventString)
                    .setValue(value)
                    .build());
        }

    }

    public void trackScreen(@StringRes int screenName, Object... args) {
        String screenNameString = mContext.getString(screenName);
        String name = String.format(Locale.US, screenNameString, args);
        synchronized (mTrackerLock) {
            // Set, send and clear stay in one synchronized block, so no other hit is sent while
            // this screen name is set.
            mGaTracker.setScreenName(name);
            mGaTracker.send(new HitBuilders.ScreenViewBuilder().build());
            // the screen name is removed right after the hit is sent so it is not kept on the tracker
            mGaTracker.setScreenName(null);
        }
    }

    public void track(Map<String, String> params) {
        synchronized (mTrackerLock) {
            // The map is sent as raw hit parameters, with no builder.
            mGaTracker.send(params);
        }
    }

    public void trackUserLogin(String userId) {
        synchronized (mTrackerLock) {
            // "&uid" is the Analytics user id field. It stays set on the tracker, so later hits
            // from it carry this id.
            mGaTracker.set("&uid", userId);
        }
    }
}
