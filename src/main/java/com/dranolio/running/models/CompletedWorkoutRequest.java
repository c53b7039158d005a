/*
 * Carries a finished workout's per-round times and metadata as a Gson-serialised request body. The
 * Builder takes the workout id, the round list and star eligibility up front. completedAt(),
 * fromCoachWeek(), comment() and photoFileId() are optional and chainable. build() copies
 * everything into a new request and uses the current time in seconds when no completion stamp was
 * given. A non-null training unit id marks the request as belonging to a coach week, which
 * isFromCoachWeek() reports.
 */
package com.dranolio.running.models;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CompletedWorkoutRequest {

    @SerializedName("workout_id")
    private int workoutId;
    /**
     * Holds the caller's list object itself, because neither the builder nor build() copies it.
     * Later edits to that list therefore show up in this request, its equality and its hash.
     */
    @SerializedName("rounds")
    private List<CompletedWorkoutRound> rounds;
    @SerializedName("completed_at")
    private int completedAt;
    @SerializedName("eligible_for_star")
    private boolean eligibleForStar;
    /**
     * Null unless fromCoachWeek() was called on the builder; the int passed there is boxed here.
     */
    @SerializedName("training_unit_id")
    private Integer trainingUnitId;
    @SerializedName("comment")
    private String comment;
    @SerializedName("photo_file_id")
    private Integer photoFileId;

    public static class Builder {

        final int workoutId;
        final boolean eligibleForStar;
        final List<CompletedWorkoutRound> rounds;
        int completedAt;
        Integer trainingUnitId;
        String comment;
        Integer photoFileId;

        public Builder(int workoutId, List<CompletedWorkoutRound> rounds, boolean eligibleForStar) {
            this.workoutId = workoutId;
            this.rounds = rounds;
            this.eligibleForStar = eligibleForStar;
        }

        public Builder completedAt(int completedAt) {
            this.completedAt = completedAt;
            return this;
        }

        /**
         * Setting a training unit id is what makes isFromCoachWeek() return true on the built
         * request.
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

        public CompletedWorkoutRequest build() {
            CompletedWorkoutRequest workoutRequest = new CompletedWorkoutRequest();
            workoutRequest.workoutId = workoutId;
            workoutRequest.rounds = rounds;
            // 0 stands for "not set" and is replaced by the current epoch seconds. The value is
            // stored back in the builder, so repeated build() calls on one builder share one
            // stamp.
            if (completedAt == 0) {
                completedAt = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
            }
            workoutRequest.completedAt = completedAt;
            workoutRequest.eligibleForStar = eligibleForStar;
            workoutRequest.trainingUnitId = trainingUnitId;
            workoutRequest.comment = comment;
            workoutRequest.photoFileId = photoFileId;
            return workoutRequest;
        }
    }

    public boolean isFromCoachWeek() {
        return trainingUnitId != null;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("workoutId", workoutId)
                .add("rounds", rounds)
                .add("completedAt", completedAt)
                .add("eligibleForStar", eligibleForStar)
                .add("trainingUnitId", trainingUnitId)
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
        CompletedWorkoutRequest that = (CompletedWorkoutRequest) o;
        return Objects.equal(this.workoutId, that.workoutId) &&
            Objects.equal(this.rounds, that.rounds) &&
            Objects.equal(this.completedAt, that.completedAt) &&
            Objects.equal(this.eligibleForStar, that.eligibleForStar) &&
            Objects.equal(this.trainingUnitId, that.trainingUnitId) &&
            Objects.equal(this.comment, that.comment) &&
            Objects.equal(this.photoFileId, that.photoFileId);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, in a different order; the order changes only the hash
        // value, not its agreement with equals.
        return Objects
                .hashCode(workoutId, completedAt, rounds, eligibleForStar, trainingUnitId, comment, photoFileId);
    }
}
