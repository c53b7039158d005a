/*
 * One round of a session, with distance, id, name, rest and time. The fields are protected, read
 * through getters, and set by the nested Builder or directly by SharingRound$$Parcelable in the
 * same package.
 */
package com.dranolio.core.socialsharing.dranolio.models;

import org.parceler.Parcel;

@Parcel
public class SharingRound {

    protected int distance;
    protected int id;
    protected String name;
    protected int rest;
    protected int time;

    public int getDistance() {
        return distance;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getRest() {
        return rest;
    }

    public int getTime() {
        return time;
    }

    /**
     * The round is created when the Builder is constructed. build returns that same object, so one
     * Builder yields one instance, and setters called after build keep changing it.
     */
    public static class Builder {

        private SharingRound round;

        public Builder() {
            round = new SharingRound();
        }

        public Builder distance(int distance) {
            round.distance = distance;
            return this;
        }

        public Builder id(int id) {
            round.id = id;
            return this;
        }

        public Builder name(String name) {
            round.name = name;
            return this;
        }

        public Builder rest(int rest) {
            round.rest = rest;
            return this;
        }

        public Builder time(int time) {
            round.time = time;
            return this;
        }

        public SharingRound build() {
            return this.round;
        }

    }

}
