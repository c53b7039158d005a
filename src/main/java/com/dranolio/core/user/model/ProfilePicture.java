/*
 * Holds up to four picture URL strings (large, medium, small, max), which Gson fills through the
 * serialized names and getters expose read-only. Equality, hashing and the text form all use the
 * same four fields, while isAvatar looks only at the large value.
 */
package com.dranolio.core.user.model;

import android.text.TextUtils;

import com.google.common.base.MoreObjects;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfilePicture implements Serializable {

    private static final long serialVersionUID = -1597168250692452849L;
    @SerializedName("large")
    private String large;

    @SerializedName("medium")
    private String medium;

    @SerializedName("small")
    private String small;

    @SerializedName("max")
    private String max;

    public String getLarge() {
        return large;
    }

    public String getMedium() {
        return medium;
    }

    public String getSmall() {
        return small;
    }

    public String getMax() {
        return max;
    }

    /**
     * @return true when the large picture is one of the default avatar images
     */
    public boolean isAvatar() {
        // A null or empty large value gives false before contains runs; otherwise a match on
        // either file name anywhere in the string, such as a path ending in X-man.jpg, gives true.
        if (!TextUtils.isEmpty(large) && (large.contains("X-woman.jpg") || large.contains("X-man.jpg"))) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ProfilePicture that = (ProfilePicture) o;

        // Each field is compared null-safely: two nulls count as equal, a null against a value
        // does not.
        if (large != null ? !large.equals(that.large) : that.large != null) return false;
        if (max != null ? !max.equals(that.max) : that.max != null) return false;
        if (medium != null ? !medium.equals(that.medium) : that.medium != null) return false;
        if (small != null ? !small.equals(that.small) : that.small != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines fields with the usual 31 multiplier and uses 0 for null fields, matching equals
        // so equal pictures hash alike.
        int result = large != null ? large.hashCode() : 0;
        result = 31 * result + (medium != null ? medium.hashCode() : 0);
        result = 31 * result + (small != null ? small.hashCode() : 0);
        result = 31 * result + (max != null ? max.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("large", large)
                .add("medium", medium)
                .add("small", small)
                .add("max", max)
                .toString();
    }
}
