/*
 * Base for settings screens inside the main navigation: it marks the settings item as current,
 * injects the data client and preference helpers, binds views, and offers a network reload of the
 * user profile. A subclass calls checkForUpdatedUser. When the reloaded profile carries an email,
 * the subclass is told through onUserUpdated, and only then is the profile written to shared
 * preferences by the sync manager. The pending reload is unsubscribed in onPause, so a reload
 * still running when the screen pauses delivers nothing afterwards.
 */
package com.dranolio.running.runningtool.settings;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.core.ToolbarPresenter;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.models.profile.UserProfile;
import com.dranolio.running.models.profile.UserProfileRequest;
import com.dranolio.running.runningtool.navigation.MainNavigationActivity;
import com.dranolio.running.runningtool.navigation.NavigationItem;
import com.dranolio.running.util.RxUtils;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public abstract class BaseSettingsActivity extends MainNavigationActivity {

    @Inject
    DranolioClient dataManager;

    @Inject
    SharedPreferenceManager sharedPreferenceManager;

    @Inject
    SharedPrefUserSyncManager sharedPrefUserSyncManager;

    private Subscription reloadSubscription;

    @Override
    protected NavigationItem getCurrentNavigationItem() {
        return NavigationItem.SETTINGS;
    }

    /**
     * Hook for subclasses to adjust the toolbar builder; the default returns it unchanged.
     */
    protected ToolbarPresenter.Builder getCustomToolbarSettings(ToolbarPresenter.Builder builder) {
        return builder;
    }

    abstract String getToolbarTitle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fields are injected right after super.onCreate, so subclass code that runs after its own
        // super.onCreate call can use them.
        BaseApplication.get(this).appInjector().inject(this);
        ButterKnife.bind(this);
    }

    /**
     * Executed when the user email has changed
     */
    abstract void onUserUpdated(String userEmail);

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels a profile reload still in flight so its callbacks don't reach a paused screen.
        RxUtils.safeUnsubscribe(reloadSubscription);
    }

    protected void checkForUpdatedUser() {
        // The result is handled in a fixed order: notify the subclass, then sync preferences. A
        // response without a user changes nothing.
        reloadSubscription = dataManager.reloadUserProfileFromNetwork()
                .subscribe(new Action1<UserProfileRequest>() {
                    @Override
                    public void call(UserProfileRequest request) {
                        UserProfile user = request.getUser();
                        if (user == null) {
                            // we won't update shared preferences if the request for user profile did not
                            // contain a valid user
                            return;
                        }

                        // if there is a user email, tell the sub class
                        if (user.getEmail() != null) {
                            onUserUpdated(user.getEmail());
                        }

                        // Runs whether or not an email was present, as long as the response held a
                        // user.
                        sharedPrefUserSyncManager.syncUserData(request);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // failures of the user update are only logged
                        L.w(this, "async loading of users email address fails silently.");
                    }
                });
    }
}
