/*
 * Selects a Gson TypeAdapter for four model types by checking the requested raw type against each
 * in turn and delegating to that model's static typeAdapter(gson). isAssignableFrom also matches
 * subclasses, so a subtype of a listed model gets that model's adapter, and the first match in the
 * sequence wins. For every other type it returns null, which tells Gson to ask the next registered
 * factory.
 */
package com.dranolio.running.util;

import com.dranolio.running.models.CoachSettings;
import com.dranolio.running.models.Round;
import com.dranolio.running.models.UserPhoto;
import com.dranolio.running.models.profile.CompletedEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

public final class AutoValueGson_RunningTypeAdapterFactory extends RunningTypeAdapterFactory {

  @Override
  @SuppressWarnings("unchecked")
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
    Class<? super T> rawType = typeToken.getRawType();
    if (CompletedEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CompletedEntity.typeAdapter(gson);
    }
    if (CoachSettings.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) CoachSettings.typeAdapter(gson);
    }
    if (UserPhoto.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UserPhoto.typeAdapter(gson);
    }
    if (Round.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Round.typeAdapter(gson);
    }
    return null;
  }
}
