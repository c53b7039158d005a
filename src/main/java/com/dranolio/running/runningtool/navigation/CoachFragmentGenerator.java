/*
 * Chooses the fragment for the coach area from a navigation model. Without a model it shows
 * NoCoachFragment with no profile. Without a subscription it offers the purchase screen if coach
 * settings exist, and NoCoachFragment otherwise. With a subscription it needs settings and then a
 * coach week with at least one day before showing CoachWeekFragment, falling back to
 * NoCoachFragment or CoachStartFragment.
 */
package com.dranolio.running.runningtool.navigation;

import android.support.v4.app.Fragment;

import com.dranolio.running.models.profile.UserProfile;
import com.dranolio.running.purchase.CoachPurchaseFragment;
import com.dranolio.running.purchase.PurchaseManager;
import com.dranolio.running.runningtool.coachweek.CoachWeekFragment;

public class CoachFragmentGenerator {

    public Fragment buildCoachFragment(NavigationFragmentModel navigationModel) {
        if (navigationModel == null) {
            return NoCoachFragment.createInstance(null);
        }
        UserProfile userProfile = navigationModel.userProfile();

        // For example, a subscriber whose coach week has an empty day list passes the first two
        // checks and gets CoachStartFragment.
        if (!hasSubscription(navigationModel)) {
            if (hasCoachSetupFinished(navigationModel)) {
                return CoachPurchaseFragment.createInstance(navigationModel.userProfile());
            } else {
                return NoCoachFragment.createInstance(userProfile);
            }
        }

        if (!hasCoachSetupFinished(navigationModel)) {
            return NoCoachFragment.createInstance(userProfile);
        }

        if (!hasCoachWeekStarted(navigationModel)) {
            return CoachStartFragment.createInstance(navigationModel.userProfile());
        }
        return new CoachWeekFragment();
    }

    private boolean hasCoachSetupFinished(NavigationFragmentModel navigationModel) {
        return navigationModel.coachSettings() != null;
    }

    private boolean hasCoachWeekStarted(NavigationFragmentModel navigationModel) {
        return navigationModel.coachWeek() != null
                && navigationModel.coachWeek().getDays() != null
                && navigationModel.coachWeek().getDays().size() > 0;
    }

    private boolean hasSubscription(NavigationFragmentModel navigationModel) {
        return PurchaseManager.hasSubscription(navigationModel.claims());
    }
}
