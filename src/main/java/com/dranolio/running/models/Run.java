/*
 * Maps one catalogue run from the JSON keys named in the annotations. The constructor sets the id,
 * name and distance, and the name is the only field with a setter.
 */
package com.dranolio.running.models;

import com.google.gson.annotations.SerializedName;

/**
 * A distance run of the catalogue: a target distance in meters and the points it gives.
 */
public class Run {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("distance")
    private int distance;

    /**
     * None of the three point fields has a setter, and the constructor leaves them at 0, so they
     * hold other values only when Gson fills them from a reply.
     */
    @SerializedName("points_for_completion")
    private int pointsForCompletion;

    @SerializedName("points_for_personal_best")
    private int pointsForPersonalBest;

    @SerializedName("points_for_star")
    private int pointsForStar;

    /**
     * All point values stay 0.
     */
    public Run(int id, String name, int distance) {
        this.id = id;
        this.name = name;
        this.distance = distance;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDistance() {
        return distance;
    }

    public int getPointsForCompletion() {
        return pointsForCompletion;
    }

    public int getPointsForPersonalBest() {
        return pointsForPersonalBest;
    }

    public int getPointsForStar() {
        return pointsForStar;
    }
}
