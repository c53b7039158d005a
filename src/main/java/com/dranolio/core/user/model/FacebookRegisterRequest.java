/*
 * Gson request body for Facebook registration. The token, mail consent, locale and fixed sources
 * go into a facebook_user object, and fitness goal and level go into extra_data.
 */
package com.dranolio.core.user.model;

import android.support.annotation.Nullable;

import com.google.common.collect.Sets;
import com.google.gson.annotations.SerializedName;

import java.util.Set;

public class FacebookRegisterRequest {

    private static class Content {

        @SerializedName("access_token")
        String mAccessToken;

        @SerializedName("emails_allowed")
        boolean mEmailsAllowed;

        /**
         * Fixed values that the constructor never changes.
         */
        @SerializedName("application_source")
        String mApplicationSource = "bodyweight";

        @SerializedName("platform_source")
        String mPlatformSource = "android";

        @SerializedName("locale")
        String mLocale;

    }

    @SerializedName("extra_data")
    private Set<RegisterExtraData> mExtraDataSet;

    @SerializedName("facebook_user")
    private Content mContent = new Content();

    public FacebookRegisterRequest(String accessToken, @Nullable Integer fitnessGoal, @Nullable Integer fitnessLevel,
            boolean emailsAllowed, String locale) {
        mContent.mAccessToken = accessToken;
        mContent.mEmailsAllowed = emailsAllowed;
        mContent.mLocale = locale;
        // The set holds exactly one entry, even when both fitness values are null.
        mExtraDataSet = Sets.newHashSet(new RegisterExtraData(fitnessGoal, fitnessLevel));
    }
}
