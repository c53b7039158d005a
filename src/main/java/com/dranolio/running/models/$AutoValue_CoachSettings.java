/*
 * Immutable coach settings made of fitness level, running experience and goal, with value
 * equality, hashing and toString; goal must be non-null. The getters carry the snake_case JSON
 * names fitness_level, running_experience and goal.
 */
package com.dranolio.running.models;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_CoachSettings extends CoachSettings {

    private final int fitnessLevel;
    private final int runningExperience;
    private final String goal;

    $AutoValue_CoachSettings(
	final int fitnessLevel,
	final int runningExperience,
	final String goal) {
	this.fitnessLevel = fitnessLevel;
	this.runningExperience = runningExperience;
	// Rejecting a null goal here stops equals and hashCode, which call goal's methods directly,
	// from throwing later.
	if (goal == null) {
	    throw new NullPointerException("Null goal");
	}
	this.goal = goal;
    }

    @SerializedName(value = "fitness_level") @Override public int fitnessLevel() {
	return fitnessLevel;
    }

    @SerializedName(value = "running_experience") @Override public int runningExperience() {
	return runningExperience;
    }

    @SerializedName(value = "goal") @Override public String goal() {
	return goal;
    }

    @Override
    public String toString() {
	return "CoachSettings{"
	    + "fitnessLevel=" + fitnessLevel
	    + ", runningExperience=" + runningExperience
	    + ", goal=" + goal
	    + "}";
    }

    @Override
    public boolean equals(Object o) {
	if (o == this) {
	    return true;
	}
	// Equality is checked against any CoachSettings through its accessors: the two ints are
	// compared directly and goal with equals.
	if (o instanceof CoachSettings) {
	    CoachSettings that = (CoachSettings) o;
	    return (this.fitnessLevel == that.fitnessLevel())
		&& (this.runningExperience == that.runningExperience())
		&& (this.goal.equals(that.goal()));
	}
	return false;
    }

    @Override
    public int hashCode() {
	// Fields are folded in declaration order, with the hash multiplied by 1000003 before each xor.
	int h = 1;
	h *= 1000003;
	h ^= fitnessLevel;
	h *= 1000003;
	h ^= runningExperience;
	h *= 1000003;
	h ^= goal.hashCode();
	return h;
    }

}
