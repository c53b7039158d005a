/*
 * Abstract Gson TypeAdapterFactory whose static create returns
 * AutoValueGson_SocialSharingTypeAdapterFactory, the subclass that supplies the UserFile and
 * UploadFormData adapters.
 */
package com.dranolio.core.socialsharing.util;

import com.google.gson.TypeAdapterFactory;

public abstract class SocialSharingTypeAdapterFactory implements TypeAdapterFactory {

    public static SocialSharingTypeAdapterFactory create() {
        return new AutoValueGson_SocialSharingTypeAdapterFactory();
    }

}
