/*
 * Immutable value holding a round's id, distance, name, rest and time, with value-based equals and
 * hashCode and a readable toString. name is required and is rejected at construction when null.
 * The getters carry SerializedName annotations that match the JSON keys.
 */
package com.dranolio.running.models;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Round extends Round {

    private final int id;
    private final int distance;
    private final String name;
    private final int rest;
    private final int time;

    $$AutoValue_Round(
	final int id,
	final int distance,
	final String name,
	final int rest,
	final int time) {
	this.id = id;
	this.distance = distance;
	// Keeping name non-null matters because equals and hashCode call methods on name without
	// checking it.
	if (name == null) {
	    throw new NullPointerException("Null name");
	}
	this.name = name;
	this.rest = rest;
	this.time = time;
    }

    @SerializedName(value = "id") @Override public int id() {
	return id;
    }

    @SerializedName(value = "distance") @Override public int distance() {
	return distance;
    }

    @SerializedName(value = "name") @Override public String name() {
	return name;
    }

    @SerializedName(value = "rest") @Override public int rest() {
	return rest;
    }

    @SerializedName(value = "time") @Override public int time() {
	return time;
    }

    @Override
    public String toString() {
	return "Round{"
	    + "id=" + id
	    + ", distance=" + distance
	    + ", name=" + name
	    + ", rest=" + rest
	    + ", time=" + time
	    + "}";
    }

    @Override
    public boolean equals(Object o) {
	if (o == this) {
	    return true;
	}
	// Compares against any Round through its accessors, not only this class, so another Round with
	// the same five values is equal.
	if (o instanceof Round) {
	    Round that = (Round) o;
	    return (this.id == that.id())
		&& (this.distance == that.distance())
		&& (this.name.equals(that.name()))
		&& (this.rest == that.rest())
		&& (this.time == that.time());
	}
	return false;
    }

    @Override
    public int hashCode() {
	// Each field is folded in, in the same order as equals, by multiplying the running hash by
	// 1000003 and then xoring in the field, so equal objects hash alike.
	int h = 1;
	h *= 1000003;
	h ^= id;
	h *= 1000003;
	h ^= distance;
	h *= 1000003;
	h ^= name.hashCode();
	h *= 1000003;
	h ^= rest;
	h *= 1000003;
	h ^= time;
	return h;
    }

}
