package com.dranolio.running.models.profile;

import com.google.gson.annotations.SerializedName;

/**
 * The user's totals: level, number of completed trainings and distance in meters.
 */
public class UserStatistic {

    @SerializedName("level")
    private int level;

    @SerializedName("completed_entities_count")
    private int completedEntitiesCount;

    @SerializedName("total_distance")
    private int totalDistance;

    public int getLevel() {
        return level;
    }

    public int getCompletedEntitiesCount() {
        return completedEntitiesCount;
    }

    public int getTotalDistance() {
        return totalDistance;
    }
}
