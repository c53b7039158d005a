/*
 * Request body holding only the number of training days, written by Gson under the key
 * training_days.
 */
package com.dranolio.running.models;

import com.google.gson.annotations.SerializedName;

public class CreateCoachWeekRequest {

    @SerializedName("training_days")
    private int trainingDays;

    public int getTrainingDays() {
        return trainingDays;
    }

    public void setTrainingDays(int trainingDays) {
        this.trainingDays = trainingDays;
    }
}
