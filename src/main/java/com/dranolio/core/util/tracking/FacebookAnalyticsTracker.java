/*
 * Forwards only registrations and purchases to the Facebook app events logger, while every other
 * tracking call falls through to the empty adapter bodies. A purchase turns the price into a
 * BigDecimal and the ISO code into a Currency, and attaches an application/product bundle only
 * when both app and productId are non-null.
 */
package com.dranolio.core.util.tracking;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.facebook.appevents.AppEventsLogger;
import com.dranolio.core.util.AppSource;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * {@link DranolioTracker} which reports registrations and purchases to the Facebook app events logger.
 */
public class FacebookAnalyticsTracker extends DranolioTrackerAdapter {

    private final AppEventsLogger appEventsLogger;

    public FacebookAnalyticsTracker(Context context, @Nullable String appId) {
        appEventsLogger = AppEventsLogger.newLogger(context, appId);
    }

    @Override
    public void trackRegistration() {
        appEventsLogger.logEvent("fb_mobile_complete_registration");
    }

    @Override
    public void trackPurchase(double price, String isoCurrencyCode, @Nullable AppSource app,
                              @Nullable String productId, Object... args) {

        // Currency.getInstance throws IllegalArgumentException for a code it does not recognise,
        // so nothing is logged in that case.
        Currency currency = Currency.getInstance(isoCurrencyCode);
        Bundle params = null;
        if (app != null && productId != null) {
            params = getPurchaseBundle(app, productId);
        }
        appEventsLogger.logPurchase(BigDecimal.valueOf(price), currency, params);
    }

    private Bundle getPurchaseBundle(AppSource app, String productId) {
        Bundle props = new Bundle();
        props.putString("application", app.apiValue);
        props.putString("product", monthsForProduct(productId));
        return props;
    }

    /**
     * Checks the substrings in order and keeps the first match, so "x.threemonths" gives
     * "3-months", and an id with none of the four suffixes gives "unknown".
     */
    private String monthsForProduct(String productId) {
        String months = "unknown";
        if (productId.contains(".onemonth")) {
            months = "1-month";
        } else if (productId.contains(".threemonths")) {
            months = "3-months";
        } else if (productId.contains(".sixmonths")) {
            months = "6-months";
        } else if (productId.contains(".twelvemonths")) {
            months = "12-months";
        }
        return months;
    }
}
