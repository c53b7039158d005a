/*
 * Immutable pair of a round id and the time recorded for it, which Gson writes as round_id and
 * time inside a completed workout's round list. Value-based equals and hashCode over both fields
 * let lists of rounds compare by content.
 */
package com.dranolio.running.models;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.gson.annotations.SerializedName;

public class CompletedWorkoutRound {

    @SerializedName("round_id")
    private final int roundId;
    @SerializedName("time")
    private final int time;

    /**
     * Both values are final, so a round cannot change after construction.
     */
    public CompletedWorkoutRound(int roundId, int time) {
        this.roundId = roundId;
        this.time = time;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("roundId", roundId)
                .add("time", time)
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
        CompletedWorkoutRound that = (CompletedWorkoutRound) o;
        return Objects.equal(this.roundId, that.roundId) &&
                Objects.equal(this.time, that.time);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(roundId, time);
    }
}
