/*
 * Immutable value for a user file read from JSON: its id, an upload URL with its form data and
 * expiry, and a download URL. The nested upload_form_data object is parsed as an UploadFormData.
 */
package com.dranolio.core.socialsharing.dranolio.models;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class UserFile {

    @SerializedName(value = "id") public abstract int id();
    @SerializedName(value = "upload_url") public abstract String uploadUrl();
    @SerializedName(value = "upload_form_data") public abstract UploadFormData uploadFormData();
    /**
     * The expiry is kept as the raw JSON string and is not parsed here.
     */
    @SerializedName(value = "upload_url_expires_at") public abstract String uploadUrlExpiresAt();
    @SerializedName(value = "download_url") public abstract String downloadUrl();

    /**
     * The given Gson has to be able to adapt UploadFormData, for example through
     * UploadFormData.typeAdapter, for the nested upload_form_data object to be read.
     */
    public static TypeAdapter<UserFile> typeAdapter(Gson gson) {
        return new AutoValue_UserFile.GsonTypeAdapter(gson).nullSafe();
    }

}
