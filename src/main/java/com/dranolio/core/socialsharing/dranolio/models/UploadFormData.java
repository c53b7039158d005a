/*
 * Immutable value holding the form fields of an upload, each mapped by @SerializedName to the JSON
 * key given by the matching constant. AutoValue supplies the concrete class and its Gson adapter.
 * typeAdapter wraps that adapter with nullSafe, so a JSON null reads as a null UploadFormData and
 * a null value writes as JSON null.
 */
package com.dranolio.core.socialsharing.dranolio.models;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class UploadFormData {

    /**
     * These constants are both the JSON keys used below and public names, so other code can use
     * exactly the keys that parsing expects.
     */
    public static final String ACL = "acl";
    public static final String KEY = "key";
    public static final String POLICY = "policy";
    public static final String SUCCESS_ACTION_STATUS = "success_action_status";
    public static final String X_AMZ_ALGORITHM = "x-amz-algorithm";
    public static final String X_AMZ_CREDENTIAL = "x-amz-credential";
    public static final String X_AMZ_DATE = "x-amz-date";
    public static final String X_AMZ_SIGNATURE = "x-amz-signature";

    @SerializedName(ACL)
    public abstract String acl();

    @SerializedName(KEY)
    public abstract String key();

    @SerializedName(POLICY)
    public abstract String policy();

    @SerializedName(SUCCESS_ACTION_STATUS)
    public abstract String successActionStatus();

    @SerializedName(X_AMZ_ALGORITHM)
    public abstract String xAmzAlgorithm();

    @SerializedName(X_AMZ_CREDENTIAL)
    public abstract String xAmzCredential();

    @SerializedName(X_AMZ_DATE)
    public abstract String xAmzDate();

    @SerializedName(X_AMZ_SIGNATURE)
    public abstract String xAmzSignature();


    /**
     * The concrete adapter for this type. It has to be supplied to Gson before UploadFormData, or
     * a UserFile that contains one, can be parsed.
     */
    public static TypeAdapter<UploadFormData> typeAdapter(Gson gson) {
        return new AutoValue_UploadFormData.GsonTypeAdapter(gson).nullSafe();
    }

}
