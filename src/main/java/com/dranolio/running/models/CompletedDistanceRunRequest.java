/*
 * Carries the result of a finished distance run for Gson to serialise. It holds the run id,
 * completion time, duration, star eligibility, and an optional coach-week unit, comment and photo
 * id. The nested Builder takes the run id, time and star flag up front and fills a missing
 * completion time with the current time. equals and hashCode cover the same seven fields that
 * toString lists.
 */
package com.dranolio.running.models;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.gson.annotations.SerializedName;

import java.util.concurrent.TimeUnit;

public class CompletedDistanceRunRequest {

    @SerializedName("run_id")
    private int runId;

    @SerializedName("completed_at")
    private int completedAt;

    @SerializedName("time")
    private int time;

    @SerializedName("eligible_for_star")
    private boolean eligibleForStar;

    /**
     * Boxed so that null can mean the run is not tied to a coach week; isFromCoachWeek tests
     * exactly this.
     */
    @SerializedName("training_unit_id")
    private Integer trainingUnitId;

    @SerializedName("comment")
    private String comment;

    @SerializedName("photo_file_id")
    private Integer photoFileId;

    public boolean isFromCoachWeek() {
        return trainingUnitId != null;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("runId", runId)
                .add("completedAt", completedAt)
                .add("time", time)
                .add("eligibleForStar", eligibleForStar)
                .add("trainingUnitId", trainingUnitId)
                .add("comment", comment)
                .add("photoFileId", photoFileId)
                .toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CompletedDistanceRunRequest that = (CompletedDistanceRunRequest) o;

        // The negated OR of negations is true only when all seven fields are equal; primitives are
        // boxed for Objects.equal.
        return !(!Objects.equal(runId, that.runId) ||
                !Objects.equal(completedAt, that.completedAt) ||
                !Objects.equal(time, that.time) ||
                !Objects.equal(eligibleForStar, that.eligibleForStar) ||
                !Objects.equal(trainingUnitId, that.trainingUnitId) ||
                !Objects.equal(comment, that.comment) ||
                !Objects.equal(photoFileId, that.photoFileId));
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal requests share a hash.
        return Objects.hashCode(runId, completedAt, time, eligibleForStar, trainingUnitId,
                comment, photoFileId);
    }

    public static class Builder {

        final int runId;
        int completedAt;
        final int time;
        final boolean eligibleForStar;
        Integer trainingUnitId;
        String comment;
        Integer photoFileId;

        /**
         * runId, time and eligibleForStar are fixed here, and time is taken in seconds.
         */
        public Builder(int runId, int timeSeconds, boolean eligibleForStar) {
            this.runId = runId;
            this.time = timeSeconds;
            this.eligibleForStar = eligibleForStar;
        }

        public Builder completedAt(int completedAtSeconds) {
            this.completedAt = completedAtSeconds;
            return this;
        }

        /**
         * Any call sets a non-null unit id, which makes isFromCoachWeek true on the built request.
         */
        public Builder fromCoachWeek(int trainingUnitId) {
            this.trainingUnitId = trainingUnitId;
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

        public CompletedDistanceRunRequest build() {
            CompletedDistanceRunRequest distanceRunRequest = new CompletedDistanceRunRequest();
            distanceRunRequest.runId = runId;
            // Zero means unset and is replaced by the current time in whole seconds, truncated, so
            // 5,999 ms becomes 5. The builder keeps that value, so a second build() reuses it.
            if(completedAt == 0) {
                completedAt = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
            }
            distanceRunRequest.completedAt = completedAt;
            distanceRunRequest.time = time;
            distanceRunRequest.eligibleForStar = eligibleForStar;
            distanceRunRequest.trainingUnitId = trainingUnitId;
            distanceRunRequest.comment = comment;
            distanceRunRequest.photoFileId = photoFileId;
            return distanceRunRequest;
        }
    }
}
