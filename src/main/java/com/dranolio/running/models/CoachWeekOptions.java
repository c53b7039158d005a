/*
 * Carries per-week planning options parsed by Gson: a minimum and a maximum number of training
 * days, plus two flags for a hell week and a hellday week.
 */
package com.dranolio.running.models;

import com.google.gson.annotations.SerializedName;

public class CoachWeekOptions {

    @SerializedName("min_training_days")
    private int minTrainingDays;

    @SerializedName("max_training_days")
    private int maxTrainingDays;

    @SerializedName("is_hell_week")
    private boolean isHellWeek;

    /**
     * Filled from is_hellday_week, a different key from is_hell_week above, and exposed through
     * isHellDay and setIsHellDay.
     */
    @SerializedName("is_hellday_week")
    private boolean isHellDay;

    public int getMinTrainingDays() {
        return minTrainingDays;
    }

    public void setMinTrainingDays(int minTrainingDays) {
        this.minTrainingDays = minTrainingDays;
    }

    public int getMaxTrainingDays() {
        return maxTrainingDays;
    }

    public void setMaxTrainingDays(int maxTrainingDays) {
        this.maxTrainingDays = maxTrainingDays;
    }

    public boolean isHellWeek() {
        return isHellWeek;
    }

    public void setIsHellWeek(boolean isHellWeek) {
        this.isHellWeek = isHellWeek;
    }

    public boolean isHellDay() {
        return isHellDay;
    }

    public void setIsHellDay(boolean isHellDay) {
        this.isHellDay = isHellDay;
    }
}
