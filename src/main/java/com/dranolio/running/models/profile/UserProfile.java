package com.dranolio.running.models.profile;

import com.dranolio.core.user.model.ProfilePicture;
import com.dranolio.running.models.password.UserBase;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * The user's profile as the profile API returns it: the editable user fields, the id and the
 * profile pictures. Screens edit a clone, so the cached profile stays as loaded.
 */
@Parcel
public class UserProfile extends UserBase implements Cloneable {

    @SerializedName("id")
    private int id;

    @SerializedName("profile_pictures")
    private ProfilePicture profilePictures;

    public int getId() {
        return id;
    }

    public ProfilePicture getProfilePictures() {
        return profilePictures;
    }

    /**
     * A shallow copy: the pictures object is shared, which the app only reads.
     */
    @Override
    public UserProfile clone() {
        try {
            return (UserProfile) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
