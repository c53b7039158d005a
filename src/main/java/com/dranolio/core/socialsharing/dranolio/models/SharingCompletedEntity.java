/*
 * Holds one completed session for sharing: id, name, type, formatted and raw distance, time,
 * completion time, personal-best and star flags, points, an optional list of rounds, and a
 * comment. The fields are protected and read through getters. Apart from setTime and setDistance,
 * they are set through the nested Builder or by SharingCompletedEntity$$Parcelable in the same
 * package. buildUpon hands back a Builder that edits this same instance, not a copy.
 */
package com.dranolio.core.socialsharing.dranolio.models;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class SharingCompletedEntity {

    /**
     * Values the type field is meant to hold. Nothing in this class checks type against them.
     */
    public static final String TYPE_WORKOUT = "CompletedWorkout";
    public static final String TYPE_FREE_RUN = "CompletedFreeRun";
    public static final String TYPE_DISTANCE_RUN = "CompletedDistanceRun";

    protected int id;
    protected String name;
    protected String type;
    protected String formattedDistance;
    protected int time;
    protected int distance;
    protected int completedAt;
    protected boolean isPersonalBest;
    protected boolean hasStar;
    protected int points;
    /**
     * Stays null unless it is set. A null list and an empty list remain distinct after a round
     * trip through a parcel.
     */
    protected List<SharingRound> rounds;
    protected String comment;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getFormattedDistance() {
        return formattedDistance;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getCompletedAt() {
        return completedAt;
    }

    public boolean isPersonalBest() {
        return isPersonalBest;
    }

    public boolean isHasStar() {
        return hasStar;
    }

    public int getPoints() {
        return points;
    }

    public List<SharingRound> getRounds() {
        return rounds;
    }

    public String getComment() {
        return comment;
    }

    /**
     * The Builder wraps this object itself, so its setters change this entity in place and build
     * returns this same reference.
     */
    public Builder buildUpon() {
        return new Builder(this);
    }

    /**
     * Every setter writes straight into one held entity and returns the Builder for chaining.
     * Calling setters after build still changes the object that was returned.
     */
    public static class Builder {

        private SharingCompletedEntity entity;

        public Builder() {
            this(null);
        }

        /**
         * A null argument starts from a new entity, and the public no-argument constructor relies
         * on this. Otherwise the given entity is edited directly.
         */
        private Builder(SharingCompletedEntity entity) {
            if (entity == null) {
                this.entity = new SharingCompletedEntity();
            } else {
                this.entity = entity;
            }
        }

        public Builder id(int id) {
            this.entity.id = id;
            return this;
        }

        public Builder name(String name) {
            this.entity.name = name;
            return this;
        }

        public Builder type(String type) {
            this.entity.type = type;
            return this;
        }

        public Builder time(int time) {
            this.entity.time = time;
            return this;
        }

        public Builder distance(int distance) {
            this.entity.distance = distance;
            return this;
        }

        public Builder completedAt(int completedAt) {
            this.entity.completedAt = completedAt;
            return this;
        }

        public Builder isPersonalBest(boolean isPersonalBest) {
            this.entity.isPersonalBest = isPersonalBest;
            return this;
        }

        public Builder hasStar(boolean hasStar) {
            this.entity.hasStar = hasStar;
            return this;
        }

        public Builder points(int points) {
            this.entity.points = points;
            return this;
        }

        public Builder rounds(List<SharingRound> rounds) {
            this.entity.rounds = rounds;
            return this;
        }

        public Builder formattedDistance(String formattedDistance) {
            this.entity.formattedDistance = formattedDistance;
            return this;
        }

        public Builder comment(String comment) {
            this.entity.comment = comment;
            return this;
        }

        /**
         * No checks are made here. Fields that were never set keep the Java defaults of 0, false
         * or null.
         */
        public SharingCompletedEntity build() {
            return this.entity;
        }

    }

}
