/*
 * Gson adapter factory for UserFile and UploadFormData that returns each model's own typeAdapter.
 * For every other type it returns null, so Gson moves on to its next factory. It is reached
 * through SocialSharingTypeAdapterFactory.create.
 */
package com.dranolio.core.socialsharing.util;

import com.dranolio.core.socialsharing.dranolio.models.UploadFormData;
import com.dranolio.core.socialsharing.dranolio.models.UserFile;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

public final class AutoValueGson_SocialSharingTypeAdapterFactory extends SocialSharingTypeAdapterFactory {
  @SuppressWarnings("unchecked")
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    Class<? super T> rawType = type.getRawType();
    // isAssignableFrom also matches subclasses, so a token for a UserFile subtype gets the
    // UserFile adapter.
    if (UserFile.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UserFile.typeAdapter(gson);
    }
    if (UploadFormData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UploadFormData.typeAdapter(gson);
    }
    return null;
  }
}
