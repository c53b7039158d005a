/*
 * Writes the measurement system from a user profile into shared preferences as a DistanceUnit. The
 * profile comes either from the caller or from a load through the client. Both public paths end in
 * the same private method, which does nothing when the profile or its user is missing.
 */
package com.dranolio.running.runningtool.settings;

import com.dranolio.running.coach.setup.DistanceUnit;
import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.models.profile.UserProfileRequest;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * Keeps the user's measurement system from the profile in the local shared preferences.
 */
public class SharedPrefUserSyncManager {


    @Inject
    public SharedPrefUserSyncManager(DranolioClient client, SharedPreferenceManager sharedPreferenceManager) {
        this.client = client;
        this.sharedPreferenceManager = sharedPreferenceManager;
    }

    DranolioClient client;
    SharedPreferenceManager sharedPreferenceManager;

    /**
     * Uses the given profile as is, with no network call; a null profile is ignored.
     */
    public void syncUserData(UserProfileRequest user) {
        syncUserDataWithLocalSharedPrefs(user);

    }

    public void syncUserData() {
        // The profile is only fetched once this subscription is made. A failed load reaches the
        // error action only, so the stored unit stays as it was.
        client.loadUserProfile().subscribe(new Action1<UserProfileRequest>() {
            @Override
            public void call(UserProfileRequest userProfileRequest) {
                syncUserDataWithLocalSharedPrefs(userProfileRequest);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                L.e(this, "local user data sync failed", throwable);
            }
        });
    }

    private void syncUserDataWithLocalSharedPrefs(UserProfileRequest userProfileRequest) {
        if (userProfileRequest == null || userProfileRequest.getUser() == null) {
            return;
        }
        DistanceUnit distanceUnit = DistanceUnit.getByName(userProfileRequest.getUser().getMeasurementSystem());
        sharedPreferenceManager.setDistanceUnit(distanceUnit);
    }

}
