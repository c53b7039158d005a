/*
 * Request body carrying one flag, which Gson serializes under the key is_completed.
 */
package com.dranolio.running.models;

import com.google.gson.annotations.SerializedName;

public class CompletedCoachWeekRequest {

    @SerializedName("is_completed")
    private boolean isCompleted;

    public void setIsCompleted(boolean isCompleted) {
        this.isCompleted = isCompleted;
    }
}
