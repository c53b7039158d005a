/*
 * Holds the profile header's display strings and coach badge visibility for the feed's first row.
 * The constructor injects the distance formatter. updateData must run before the getters return
 * anything but null or zero, and loadData calls it on each successful load. getLayoutId names the
 * row layout used to draw these values.
 */
package com.dranolio.running.runningtool.profile;

import android.content.Context;
import android.view.View;

import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.models.profile.UserProfile;
import com.dranolio.running.models.profile.UserStatistic;
import com.dranolio.running.runningtool.ongoing.formatter.DistanceFormatter;
import com.dranolio.running.runningtool.postworkout.ViewModelItemType;

import javax.inject.Inject;

public class ProfileHeaderViewModel implements ViewModelItemType {
    @Inject
    DistanceFormatter distanceFormatter;
    private String name;
    private String level;
    private String workouts;
    private String distance;
    private int coachVisibility;

    /**
     * Injection runs here so distanceFormatter is set before updateData can use it.
     */
    public ProfileHeaderViewModel(Context context) {
        BaseApplication.get(context).appInjector().inject(this);
    }

    public String getName() {
        return name;
    }

    public int getCoachVisibility() {
        return coachVisibility;
    }

    public String getLevel() {
        return level;
    }

    public String getWorkouts() {
        return workouts;
    }

    public String getDistance() {
        return distance;
    }

    /**
     * For example, first name "Ann" and last name "Lee" give "Ann Lee", and level 3 with 12
     * entities gives "3" and "12".
     */
    public void updateData(UserProfile userProfile, boolean hasSubscription, UserStatistic userStatistic) {
        name = userProfile.getFirstName() + " " + userProfile.getLastName();
        // The coach element is removed from the layout entirely (GONE) rather than hidden, when
        // there is no subscription.
        if (hasSubscription) {
            coachVisibility = View.VISIBLE;
        } else {
            coachVisibility = View.GONE;
        }
        level = String.valueOf(userStatistic.getLevel());
        workouts = String.valueOf(userStatistic.getCompletedEntitiesCount());
        // Total distance is always shown in metric units, regardless of any user setting.
        distance = distanceFormatter.formatMetric(userStatistic.getTotalDistance());
    }

    @Override
    public int getLayoutId() {
        return R.layout.profile_header;
    }
}
