/*
 * Immutable value holding the claims, coach settings, coach week and user profile that the pager
 * adapter passes on to build the coach page. AutoValue generates the implementation, including
 * equals and hashCode, and it rejects null for any property that is not marked @Nullable.
 */
package com.dranolio.running.runningtool.navigation;

import android.support.annotation.Nullable;

import com.dranolio.running.models.Claim;
import com.dranolio.running.models.CoachSettings;
import com.dranolio.running.models.CoachWeek;
import com.dranolio.running.models.profile.UserProfile;
import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class NavigationFragmentModel {
    public static NavigationFragmentModel create(List<Claim> claims,
                                                 CoachSettings coachSettings,
                                                 CoachWeek coachWeek,
                                                 UserProfile userProfile) {
        return new AutoValue_NavigationFragmentModel(claims, coachSettings, coachWeek, userProfile);
    }

    public abstract List<Claim> claims();
    /**
     * The only property that may be null.
     */
    @Nullable
    public abstract CoachSettings coachSettings();
    public abstract CoachWeek coachWeek();
    public abstract UserProfile userProfile();
}
