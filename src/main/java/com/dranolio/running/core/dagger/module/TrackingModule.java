/*
 * Sets up analytics for the graph. It builds one Tracker configured from app resources and
 * contributes a wrapper around it to a set, so code that injects Set<DranolioTracker> receives it
 * along with any other contributions.
 */
package com.dranolio.running.core.dagger.module;

import android.content.Context;

import com.dranolio.core.util.tracking.DranolioTracker;
import com.dranolio.core.util.tracking.GoogleAnalyticsTracker;
import com.dranolio.running.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class TrackingModule {

    /**
     * Wraps the analytics Tracker in the app's own DranolioTracker interface.
     */
    @Provides(type = Provides.Type.SET) @Singleton
    public DranolioTracker provideGoogleTracker(Context context, Tracker tracker) {
        // Provides.Type.SET adds this object to a set binding instead of binding DranolioTracker
        // on its own.
        return new GoogleAnalyticsTracker(context, tracker);
    }

    @Provides @Singleton
    public Tracker provideTracker(Context context) {
        GoogleAnalytics ga = GoogleAnalytics.getInstance(context);
        // Dry run is the inverse of the google_tracking_enabled resource flag. When the flag is
        // false, hits are still built but are not sent.
        ga.setDryRun(!context.getResources().getBoolean(R.bool.google_tracking_enabled));
        Tracker tracker = ga.newTracker(R.xml.global_tracker);
        // Every hit sent through this tracker has its IP address anonymized.
        tracker.setAnonymizeIp(true);
        return tracker;
    }

}
