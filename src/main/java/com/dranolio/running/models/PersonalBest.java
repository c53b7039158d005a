package com.dranolio.running.models;

import com.google.gson.annotations.SerializedName;

/**
 * The best time of one training: the type ("Run" or "Workout", in any case), its id, the time in seconds and
 * when it was done (seconds since the epoch).
 */
public class PersonalBest {

    @SerializedName("training_type")
    private String trainingType;

    @SerializedName("training_id")
    private int trainingId;

    @SerializedName("time")
    private int time;

    @SerializedName("completed_at")
    private int completedAt;

    public String getTrainingType() {
        return trainingType;
    }

    public int getTrainingId() {
        return trainingId;
    }

    public int getTime() {
        return time;
    }

    public int getCompletedAt() {
        return completedAt;
    }
}
