/*
 * Declares how screen views and category/action events, with or without a label, are reported.
 */
package com.dranolio.core.socialsharing.dranolio;

public interface AnalyticsTracker {

    void sendScreenName(String screenName);

    void sendEvent(String category, String action);

    void sendEventWithLabel(String category, String action, String label);
}
