/*
 * Mutable description of a workout: its identity, name, access flag and image, its rounds, and the
 * points awarded for completing it, setting a personal best or earning a star. Gson fills it from
 * JSON. The constructor sets only id, name, free and image name, so rounds stays null and the
 * hidden flag and point values keep their defaults until deserialisation or the setters fill them.
 */
package com.dranolio.running.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The Class Workout.
 */
public class Workout {

    @SerializedName("is_hidden")
    private boolean isHidden;

    @SerializedName("points_for_completion")
    private int pointsForCompletion;

    @SerializedName("points_for_personal_best")
    private int pointsForPersonalBest;

    @SerializedName("points_for_star")
    private int pointsForStar;

    @SerializedName("image_name")
    private String imageName;

    private boolean free;
    /**
     * No setter exists in this class, so getRounds() returns null for a Workout made by the
     * constructor.
     */
    private List<Round> rounds;
    private String name;
    private int id;

    public Workout(int id, String name, boolean free, String imageName) {
        this.id = id;
        this.name = name;
        this.free = free;
        this.imageName = imageName;
    }

    /**
     * Gets the id.
     *
     * @return the id
     */
    public int getId() {
        return id;
    }

    /**
     * Sets the id.
     *
     * @param id the new id
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getImageName() {
        return imageName;
    }

    /**
     * Gets the name.
     *
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the name.
     *
     * @param name the new name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Gets the rounds.
     *
     * @return the rounds
     */
    public List<Round> getRounds() {
        return rounds;
    }

    /**
     * Checks if is free.
     *
     * @return true, if is free
     */
    public boolean isFree() {
        return free;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public void setIsHidden(boolean isHidden) {
        this.isHidden = isHidden;
    }

    public int getPointsForCompletion() {
        return pointsForCompletion;
    }

    public void setPointsForCompletion(int pointsForCompletion) {
        this.pointsForCompletion = pointsForCompletion;
    }

    public int getPointsForPersonalBest() {
        return pointsForPersonalBest;
    }

    public void setPointsForPersonalBest(int pointsForPersonalBest) {
        this.pointsForPersonalBest = pointsForPersonalBest;
    }

    public int getPointsForStar() {
        return pointsForStar;
    }

    public void setPointsForStar(int pointsForStar) {
        this.pointsForStar = pointsForStar;
    }

    @Override
    public String toString() {
        // rounds is appended through List.toString() and prints "null" when it was never set; a
        // line break separates it from the other values.
        return "id=" + id + ", name=" + name + ", free=" + free + ", image=" + imageName + "\n" + "rounds=" + rounds;
    }

}
