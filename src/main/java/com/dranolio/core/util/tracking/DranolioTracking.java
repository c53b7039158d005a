package com.dranolio.core.util.tracking;

import android.content.Context;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.dranolio.core.util.AppSource;
import com.dranolio.core.util.R;
import com.dranolio.core.util.network.DranolioApiException;
import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterables;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimaps;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * A tracker that takes a bunch of {@link DranolioTracker} who actually consume the calls.
 */
@Singleton
public final class DranolioTracking {
    /**
     * skipNulls drops a null part instead of throwing, e.g. ("auth", "401") gives "auth_401" and
     * (null, "401") gives "401".
     */
    private static final Joiner UNDERSCORE_JOINER = Joiner.on('_').skipNulls();

    private final ImmutableSet<DranolioTracker> mTrackers;

    @Inject
    public DranolioTracking(Set<DranolioTracker> mTrackers) {
        // Copied into an immutable set, so later changes to the injected set don't change who
        // receives calls. The loops below iterate it without locking.
        this.mTrackers = ImmutableSet.copyOf(mTrackers);
    }

    /**
     * Simple container class to hold an event id and a start time
     */
    public static final class TimedEvent {
        /**
         * Both the fields and the constructor are private, so only startTimedEvent creates one and
         * callers just hand it back to stopTimedEvent.
         */
        private final int mEventResId;
        private final long mStartTime;

        private TimedEvent(int eventResId, long startTime) {
            mEventResId = eventResId;
            mStartTime = startTime;
        }
    }

    /**
     * Tracks an event which has a label and a value associated. The event happened on an event {@link Category} and
     * with the {@current Action}.
     *
     * @see {@link #trackEvent(Category, int, Object[])} for more information.
     * @param category The category of the event.
     * @param action   The action string resource of the mEvent.
     * @param label    String resource of the mEvent
     * @param value The value which qualifies the mEvent further
     */
    public void trackLabelValueEvent(Category category, @StringRes int action, @StringRes int label, long value) {
        // Category overloads unwrap to mKey and delegate, so trackers are only ever called with
        // the String category form.
        trackLabelValueEvent(category.mKey, action, label, value);
    }

    /**
     * Same as {@link #trackLabelValueEvent(Category, int, int, long)}, but used the category key instead of the type
     * {@link Category}
     */
    public void trackLabelValueEvent(String category, @StringRes int action, @StringRes int label, long value) {
        // Trackers are called one after another on the caller's thread. An exception from one
        // stops the loop, and the trackers after it miss the event.
        for (DranolioTracker tracker : mTrackers) {
            tracker.trackLabelValueEvent(category, action, label, value);
        }
    }

    /**
     * Tracks only with a name a value which is used when more then two values make no sense. e.g. app version
     *
     * @param name  label of the value
     * @param value actual value
     */
    public void trackValueEvent(@StringRes int name, long value) {
        for (DranolioTracker tracker : mTrackers) {
            tracker.trackValueEvent(name, value);
        }
    }

    public void trackLabelEvent(Category category, @StringRes int action, String label) {
        trackLabelEvent(category.mKey, action, label);
    }

    /**
     * Same as {@link #trackLabelEvent(Category, int, String)}, but used the category key instead of the type
     * {@link Category}
     */
    public void trackLabelEvent(String category, @StringRes int action, String label) {
        for (DranolioTracker tracker : mTrackers) {
            tracker.trackLabelEvent(category, action, label);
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
        for (DranolioTracker tracker : mTrackers) {
            tracker.trackLabelEvent(category, action, label);
        }
    }

    public void trackLabelEvent(Category category, String action, @StringRes int label) {
        trackLabelEvent(category.mKey, action, label);
    }

    /**
     * Same as {@link #trackLabelEvent(Category, String, int)}, but used the category key instead of the type
     * {@link Category}
     */
    public void trackLabelEvent(String category, String action, @StringRes int label) {
        for (DranolioTracker tracker : mTrackers) {
            tracker.trackLabelEvent(category, action, label);
        }
    }

    public void trackLabelEvent(Category category, String action, String label) {
        trackLabelEvent(category.mKey, action, label);
    }

    /**
     * Same as {@link #trackLabelEvent(Category, String, String)}, but used the category key instead of the type
     * {@link Category}
     */
    public void trackLabelEvent(String category, String action, String label) {
        for (DranolioTracker tracker : mTrackers) {
            tracker.trackLabelEvent(category, action, label);
        }
    }

    /**
     * Tracks an event which has a formatted label associated. The event happened on an event {@link Category} and
     * with the {@current Action}.
     *
     * @see {@link #trackEvent(Category, int, Object[])} for more information.
     * @param category  The category of the event.
     * @param action    The action string resource of the mEvent.
     * @param labelFormat The label format as string resource. It can be formatted with the args.
     * @param labelArgs   The arguments for the label
     */
    public void trackLabelEvent(
            Category category,
            @StringRes int action,
            @StringRes int labelFormat,
            Object... labelArgs) {
        trackLabelEvent(category.mKey, action, labelFormat, labelArgs);
    }

    /**
     * Same as {@link #trackLabelEvent(Category, int, int, Object[])}, but used the category key instead of the type
     * {@link Category}
     */
    public void trackLabelEvent(
            String category,
            @StringRes int action,
            @StringRes int labelFormat,
            Object... labelArgs) {
        for (DranolioTracker tracker : mTrackers) {
            tracker.trackLabelEvent(category, action, labelFormat, labelArgs);
        }
    }

    /**
     * Called to track mEvent pattern against {@link Category} eventCategory. We use Strings here to avoid
     * misspellings We use {@link Resources#getString(int, Object[])} format <a hrer="http://developer
     * .android.com/reference/java/util/Formatter.html#syntax">Syntax</a>
     *
     * @param eventCategory The mEvent Category @see {@link Category} when in doubt
     * @param event         The event to track
     * @param args          The arguments for the {@link Resources#getString(int, Object[])}
     */
    public void trackEvent(Category eventCategory, @StringRes int event, Object... args) {
        trackEvent(eventCategory.mKey, event, args);
    }

    /**
     * Same as {@link #trackEvent(Category, int, Object[])} but used the category key instead of the type {@link Category}
     */
    public void trackEvent(String eventCategory, @StringRes int event, Object... args) {
        for (DranolioTracker tracker : mTrackers) {
            tracker.trackEvent(eventCategory, event, args);
        }
    }

    /**
     * Simple version of {@link #trackEvent(Category, int, Object[])}. The {@code action} here is a plain string not a
     * resource id.
     *
     * @param eventCategory The mEvent Category @see {@link Category} when in doubt
     * @param action        The action to track
     */
    public void trackEvent(Category eventCategory, String action) {
        trackEvent(eventCategory.mKey, action);
    }

    /**
     * This is a simple version of {@link #trackEvent(Category, String)} but used the category key instead of the type
     * {@link Category}
     */
    public void trackEvent(String eventCategory, String action) {
        for (DranolioTracker tracker : mTrackers) {
            tracker.trackEvent(eventCategory, action);
        }
    }

    /**
     * Similar to {@link #trackEvent(Category, int, Object[])}. We use the same category as the screenName just for
     * simplicity
     */
    public void trackEvent(@StringRes int event, Object... args) {
        for (DranolioTracker tracker : mTrackers) {
            tracker.trackEvent(event, args);
        }
    }

    /**
     * Called to track a view screen. We use resource ids here to avoid misspellings
     *
     * @param screenName The resource id of the screen name
     * @param args       The arguments for the {@link Resources#getString(int, Object[])}. Use this to track more
     *                   detailed data
     */
    public void trackScreen(@StringRes int screenName, Object... args) {
        for (DranolioTracker tracker : mTrackers) {
            tracker.trackScreen(screenName, args);
        }
    }

    /**
     * Start timed mEvent, stop it if with {@link #stopTimedEvent(com.dranolio.core.util.tracking.DranolioTracking.TimedEvent)}
     *
     * @return new timed event
     */
    public TimedEvent startTimedEvent(@StringRes int eventResId) {
        // elapsedRealtime is monotonic and counts deep sleep, so wall-clock changes don't distort
        // the measured duration.
        return new TimedEvent(eventResId, SystemClock.elapsedRealtime());
    }

    /**
     * Stops the timer and track the event
     *
     * @param timedEvent The timed event
     */
    public void stopTimedEvent(TimedEvent timedEvent) {
        // A null event is logged as an error and otherwise ignored instead of crashing the caller.
        if (timedEvent == null) {
            Timber.e(new NullPointerException(), "timedEvent was null");
            return;
        }

        // Duration in ms, e.g. started at 10000 and stopped at 12500 gives 2500. Stopping the same
        // event twice reports two durations from the same start.
        long elapsedTime = SystemClock.elapsedRealtime() - timedEvent.mStartTime;
        for (DranolioTracker tracker : mTrackers) {
            tracker.trackTimedEvent(timedEvent.mEventResId, elapsedTime);
        }
    }

    /**
     * Passes the given raw parameters to all trackers.
     * @param params Map of params to track
     */
    public void track(@NonNull Map<String, String> params) {
        // Throws NullPointerException before any tracker sees the map.
        Preconditions.checkNotNull(params);
        for (DranolioTracker tracker : mTrackers) {
            tracker.track(params);
        }
    }

    /**
     * Updates all trackers with the given user id.
     *
     * @param userId The user id.
     */
    public void trackLogin(@Nullable String userId) {
        // A null userId is passed on unchanged; each tracker decides what it means.
        for (DranolioTracker tracker : mTrackers) {
            tracker.trackUserLogin(userId);
        }
    }

    /**
     * Track purchase
     *
     * @param revenue         Revenue
     * @param isoCurrencyCode ISO currency code
     * @param app             The app the purchase was made in
     * @param productId       The purchased product id
     * @param args            Optional arguments to be tracked
     */
    public void trackPurchase(double revenue, String isoCurrencyCode, @Nullable AppSource app,
                              @Nullable String productId, Object... args) {
        for (DranolioTracker tracker : mTrackers) {
            // args is passed on as the same array, not re-spread.
            tracker.trackPurchase(revenue, isoCurrencyCode, app, productId, args);
        }
    }

    /**
     * Tracks a registration event.
     */
    public void trackRegistration() {
        for (DranolioTracker tracker : mTrackers) {
            tracker.trackRegistration();
        }
    }

    /**
     * @param t an Exception
     * @return if t is a {@link DranolioApiException}, a {@code errorType}_{@code errorTypeCode} string will be
     * returned, otherwise the string returned by
     * {@link com.dranolio.core.util.R.string#event_login_failure_undefined}
     */
    public static String getErrorTrackingLabel(Context context, Throwable t) {
        // Only DranolioApiException carries error codes. Any other throwable, and null, gets the
        // generic label.
        if (t instanceof DranolioApiException) {
            DranolioApiException ex = (DranolioApiException) t;
            // Each error-code entry becomes "key_value", so a key with several values yields
            // several candidate labels.
            Collection<String> values = Multimaps
                    .transformEntries(ex.getErrorCodes(), new Maps.EntryTransformer<String, String, String>() {
                        @Override
                        public String transformEntry(@Nullable String key, @Nullable String successor) {
                            return UNDERSCORE_JOINER.join(key, successor);
                        }
                    }).values();
            if (values.isEmpty()) {
                return context.getString(R.string.event_login_failure_undefined);
            } else {
                // Only the first label is returned; which one is first follows the iteration order
                // of the error-code multimap.
                return Iterables.get(values, 0);
            }
        } else {
            return context.getString(R.string.event_login_failure_undefined);
        }
    }
}
