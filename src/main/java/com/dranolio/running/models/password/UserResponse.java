package com.dranolio.running.models.password;

import com.google.gson.annotations.SerializedName;

/**
 * The user of a login or register reply: the user fields and the id.
 */
public class UserResponse extends UserBase {

    @SerializedName("id")
    private int id;

    public int getId() {
        return id;
    }
}
