/*
 * Declares the reactive calls for reading and updating a product's user settings, either as a
 * whole map or one key at a time with a fallback default.
 */
package com.dranolio.core.user.network;

import com.dranolio.core.user.model.UpdateUserSettingsRequest;
import com.dranolio.core.user.model.UserSettings;

import rx.Observable;

public interface UserSettingsApi {
    Observable<UserSettings> getUserSettings(String product);

    Observable<Void> updateUserSettings(String product, UpdateUserSettingsRequest userSettingsRequest);

    Observable<Boolean> getBooleanField(String product, String key, boolean def);

    Observable<Integer> getIntegerField(String product, String key, int def);
}
