/*
 * Binds activity-scoped objects for sharing around the single BaseActivity passed in at
 * construction. These are the activity itself, a GcmNetworkManager obtained for it, GATracker as
 * the AnalyticsTracker and the default sharing manager.
 */
package com.dranolio.running.socialsharing.dagger;

import com.dranolio.core.socialsharing.BaseActivity;
import com.dranolio.core.socialsharing.dranolio.AnalyticsTracker;
import com.dranolio.core.socialsharing.dranolio.manager.DefaultDranolioSharingManager;
import com.dranolio.core.socialsharing.dranolio.manager.DranolioSharingManager;
import com.dranolio.running.core.dagger.PerActivity;
import com.dranolio.running.tracking.GATracker;
import com.google.android.gms.gcm.GcmNetworkManager;

import dagger.Module;
import dagger.Provides;

@Module
public class DranolioSharingModule {

    private final BaseActivity activity;

    public DranolioSharingModule(BaseActivity activity) {
        this.activity = activity;
    }

    @Provides
    @PerActivity
    BaseActivity provideDranolioSharingActivity() {
        return activity;
    }

    @Provides
    @PerActivity
    GcmNetworkManager provideGcmNetworkManager() {
        // The stored activity is the Context handed to GcmNetworkManager.getInstance.
        return GcmNetworkManager.getInstance(activity);
    }

    @Provides
    @PerActivity
    AnalyticsTracker provideAnalyticsTracker(GATracker gaTracker) {
        return gaTracker;
    }

    @Provides
    @PerActivity
    DranolioSharingManager provideDranolioSharingManager(DefaultDranolioSharingManager defaultDranolioSharingManager) {
        // The manager interface is served by DefaultDranolioSharingManager.
        return defaultDranolioSharingManager;
    }

}
