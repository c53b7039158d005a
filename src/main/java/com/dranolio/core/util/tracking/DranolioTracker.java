package com.dranolio.core.util.tracking;

import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.dranolio.core.util.AppSource;

import java.util.Map;

/**
 * Interface for classes which process Dranolio specific events.
 */
public interface DranolioTracker {

    /**
     * Tracks the given raw parameters.
     * @param params Map of params to track
     */
    void track(Map<String, String> params);

    /**
     * Tracks an event which has a label associated. The event happened on an event
     * {@link Category} and with the {@current Action}.
     *
     * @see {@link #trackEvent(Category, int, Object[])} for more information.
     * @param category The category of the event.
     * @param action   The action string resource of the mEvent.
     * @param label    The label text.
     */
    void trackLabelEvent(Category category, @StringRes int action, String label);

    /**
     * Same as {@link #trackLabelEvent(Category, int, String)}, but used the category key instead
     * of the type {@link Category}
     */
    void trackLabelEvent(String category, @StringRes int action, String label);

    /**
     * Tracks an event which has a label associated. The event happened on an event
     * {@link Category} and with the {@current Action}.
     *
     * @see {@link #trackEvent(Category, int, Object[])} for more information.
     * @param category The category of the event.
     * @param action   The action string resource of the mEvent.
     * @param label    The label string resource.
     */
    void trackLabelEvent(Category category, @StringRes int action, @StringRes int label);

    /**
     * Same as {@link #trackLabelEvent(Category, int, int)}, but used the category key instead of
     * the type {@link Category}
     */
    void trackLabelEvent(String category, @StringRes int action, @StringRes int label);

    /**
     * Tracks an event with a plain action text and a label string resource.
     *
     * @param category The category of the event.
     * @param action   The action text.
     * @param label    The label string resource.
     */
    void trackLabelEvent(Category category, String action, int label);

    /**
     * Same as {@link #trackLabelEvent(Category, String, int)}, but used the category key instead
     * of the type {@link Category}
     */
    void trackLabelEvent(String category, String action, int label);

    /**
     * Tracks an event with a plain action text and a plain label text.
     *
     * @param category The category of the event.
     * @param action   The action text.
     * @param label    The label text.
     */
    void trackLabelEvent(Category category, String action, String label);

    /**
     * Same as {@link #trackLabelEvent(Category, String, String)}, but used the category key instead
     * of the type {@link Category}
     */
    void trackLabelEvent(String category, String action, String label);

    /**
     * Tracks a event which has a label which has a label and a value associated. The event happened
     * on an event {@link Category} and with the {@current Action}.
     *
     * @see {@link #trackEvent(Category, int, Object[])} for more information.
     * @param category The category of the event.
     * @param action   The action string resource of the mEvent.
     * @param label Label String resource of the mEvent
     * @param value The value which qualifies the mEvent further
     *
     */
    void trackLabelValueEvent(Category category, @StringRes int action, @StringRes int label, long value);

    /**
     * Same as {@link #trackLabelValueEvent(Category, int, int, long)}, but used the category key
     * instead of the type {@link Category}
     */
    void trackLabelValueEvent(String category, @StringRes int action, @StringRes int label, long value);

    /**
     * Tracks only with a name a value which is used when more then two values make no sense. e.g.
     * app version
     *
     * @param name  label of the value
     * @param value actual value
     */
    void trackValueEvent(@StringRes int name, long value);

    /**
     * Tracks an event which has a formatted label associated. The event happened on an event
     * {@link Category} and with the {@current Action}.
     *
     * @see {@link #trackEvent(Category, int, Object[])} for more information.
     * @param category     The category of the event.
     * @param action       The action string resource of the mEvent.
     * @param labelFormat  The label format as string resource. It can be formated with the arguments.
     * @param labelArgs    The arguments for the label
     */
    void trackLabelEvent(Category category, @StringRes int action, @StringRes int labelFormat, Object... labelArgs);

    /**
     * Same as {@link #trackLabelEvent(Category, int, int, Object[])}, but used the category key
     * instead of the type {@link Category}
     */
    void trackLabelEvent(String category, @StringRes int action, @StringRes int labelFormat, Object... labelArgs);

    /**
     * Called to track mEvent pattern against {@link Category} eventCategory. We use Strings here to
     * avoid misspellings We use {@link Resources#getString(int, Object[])} format <a
     * hrer="http://developer.android.com/reference/java/util/Formatter.html#syntax">Syntax</a>
     *
     * @param eventCategory The mEvent Category @see {@link Category} when in doubt
     * @param event         The event to track
     * @param args          The arguments for the {@link Resources#getString(int, Object[])}
     */
    void trackEvent(Category eventCategory, @StringRes int event, Object... args);

    /**
     * Same as {@link #trackEvent(Category, int, Object[])}
     * but used the category key instead of the type {@link Category}
     */
    void trackEvent(String eventCategory, @StringRes int event, Object... args);

    /**
     * Simple version of {@link #trackEvent(Category, int, Object[])}.
     * The {@code action} here is a plain string not a resource id.
     *
     * @param eventCategory The mEvent Category @see {@link Category} when in doubt
     * @param action        The action to track
     */
    void trackEvent(Category eventCategory, String action);

    /**
     * This is a simple version of {@link #trackEvent(Category, String)} but used the category key
     * instead of the type {@link Category}
     */
    void trackEvent(String eventCategory, String action);

    /**
     * Similar to {@link #trackEvent(Category, int, Object[])}. We use the same category
     * as the screenName just for simplicity
     */
    void trackEvent(@StringRes int event, Object... args);

    /**
     * Called to track a view screen. We use resource ids here to avoid misspellings
     *
     * @param screenName The resource id of the screen name
     * @param args       The arguments for the {@link Resources#getString(int, Object[])}. Use this
     *                   to track more detailed data
     */
    void trackScreen(@StringRes int screenName, Object... args);

    /**
     * Called to measure the time for an event.
     *
     * @param event The event id
     * @param value The value to track. This should be elapsed time in ms
     */
    void trackTimedEvent(@StringRes int event, long value);

    /**
     * Updates all trackers with the given user id.
     *
     * @param userId The user id.
     */
    void trackUserLogin(String userId);

    /**
     * Tracks a purchase, providing revenue information
     *
     * @param revenue         The revenue
     * @param isoCurrencyCode The ISO currency code
     * @param app             The app the purchase was made in
     * @param productId       The purchased product id
     * @param args            The arguments used to track a label data.
     */
    void trackPurchase(double revenue, String isoCurrencyCode, @Nullable AppSource app, @Nullable String productId,
                       Object... args);

    /**
     * Reports that the user finished registering. Trackers that don't report registrations can
     * extend DranolioTrackerAdapter and inherit its empty body. DranolioTracking forwards each
     * registration to every tracker in its set.
     */
    void trackRegistration();
}
