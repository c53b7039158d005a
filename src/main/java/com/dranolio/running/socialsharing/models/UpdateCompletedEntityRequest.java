/*
 * Gson request body holding an optional photo file id and comment, written under the JSON keys
 * photo_file_id and comment.
 */
package com.dranolio.running.socialsharing.models;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class UpdateCompletedEntityRequest {
    @SerializedName("photo_file_id")
    private final Integer photoFileId;

    @SerializedName("comment")
    private final String comment;

    /**
     * The message argument is stored as comment; under Gson's default settings a null argument
     * leaves its key out of the JSON.
     */
    public UpdateCompletedEntityRequest(@Nullable Integer photoFileId, @Nullable String message) {
        this.photoFileId = photoFileId;
        this.comment = message;
    }
}
