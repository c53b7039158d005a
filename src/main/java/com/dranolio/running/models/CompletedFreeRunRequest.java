/*
 * Holds the result of a free run for sending as JSON, with Gson mapping each field to the
 * snake_case key in its annotation. Callers set time, distance and star eligibility in the Builder
 * constructor, add optional values through chained setters, then call build(). build() replaces a
 * zero completion stamp with the current time in seconds and copies every value into a new
 * request. equals, hashCode and toString all cover the same six fields, so two requests built from
 * equal inputs compare equal.
 */
package com.dranolio.running.models;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.gson.annotations.SerializedName;

import java.util.concurrent.TimeUnit;

public class CompletedFreeRunRequest {

    /**
     * Completion moment in whole seconds; build() replaces zero here with the current time.
     */
    @SerializedName("completed_at")
    private int completedAt;
    @SerializedName("time")
    private int time;
    @SerializedName("distance")
    private int distance;
    @SerializedName("eligible_for_star")
    private boolean eligibleForStar;
    @SerializedName("comment")
    private String comment;
    /**
     * Boxed so it can stay null when no photo is attached; by default Gson leaves null fields out
     * of the JSON.
     */
    @SerializedName("photo_file_id")
    private Integer photoFileId;

    public static class Builder {

        final int time;
        final int distance;
        final boolean eligibleForStar;
        /**
         * Left at 0 unless completedAt() is called; 0 means "use the current time" when build()
         * runs.
         */
        int completedAt;
        String comment;
        Integer photoFileId;

        public Builder(int time, int distance, boolean eligibleForStar) {
            this.time = time;
            this.distance = distance;
            this.eligibleForStar = eligibleForStar;
        }

        public Builder completedAt(int completedAt) {
            this.completedAt = completedAt;
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder photoFileId(Integer photoFileId) {
            this.photoFileId = photoFileId;
            return this;
        }

        public CompletedFreeRunRequest build() {
            CompletedFreeRunRequest workoutRequest = new CompletedFreeRunRequest();
            // Zero is the "not set" marker, so completedAt(0) also yields the current time. The
            // stamp is written back into this builder, so a later build() on the same builder
            // reuses it. Example: 12,345 ms becomes 12 s, because toSeconds truncates.
            if (completedAt == 0) {
                completedAt = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
            }
            workoutRequest.completedAt = completedAt;
            workoutRequest.time = time;
            workoutRequest.distance = distance;
            workoutRequest.eligibleForStar = eligibleForStar;
            workoutRequest.comment = comment;
            workoutRequest.photoFileId = photoFileId;
            return workoutRequest;
        }
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("completedAt", completedAt)
                .add("time", time)
                .add("distance", distance)
                .add("eligibleForStar", eligibleForStar)
                .add("comment", comment)
                .add("photoFileId", photoFileId)
                .toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CompletedFreeRunRequest that = (CompletedFreeRunRequest) o;
        return Objects.equal(this.completedAt, that.completedAt) &&
                Objects.equal(this.time, that.time) &&
                Objects.equal(this.distance, that.distance) &&
                Objects.equal(this.eligibleForStar, that.eligibleForStar) &&
                Objects.equal(this.comment, that.comment) &&
                Objects.equal(this.photoFileId, that.photoFileId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(completedAt, time, distance, eligibleForStar, comment, photoFileId);
    }
}
