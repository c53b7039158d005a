/*
 * Immutable id and url pair with value equality, hashing and toString. url must be non-null, and
 * equals accepts any UserPhoto with the same id and url.
 */
package com.dranolio.running.models;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_UserPhoto extends UserPhoto {

    private final int id;
    private final String url;

    $$AutoValue_UserPhoto(
	final int id,
	final String url) {
	this.id = id;
	if (url == null) {
	    throw new NullPointerException("Null url");
	}
	this.url = url;
    }

    @SerializedName(value = "id") @Override public int id() {
	return id;
    }

    @SerializedName(value = "url") @Override public String url() {
	return url;
    }

    @Override
    public String toString() {
	return "UserPhoto{"
	    + "id=" + id
	    + ", url=" + url
	    + "}";
    }

    @Override
    public boolean equals(Object o) {
	if (o == this) {
	    return true;
	}
	if (o instanceof UserPhoto) {
	    UserPhoto that = (UserPhoto) o;
	    return (this.id == that.id())
		&& (this.url.equals(that.url()));
	}
	return false;
    }

    @Override
    public int hashCode() {
	// Uses the same fold as the other values: multiply by 1000003, then xor in id, then url's
	// hash. The null check in the constructor keeps url.hashCode from failing.
	int h = 1;
	h *= 1000003;
	h ^= id;
	h *= 1000003;
	h ^= url.hashCode();
	return h;
    }

}
