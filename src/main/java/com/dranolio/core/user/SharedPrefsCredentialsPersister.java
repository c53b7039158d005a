/*
 * Persists the signed-in user and the refresh token as Gson JSON strings in a private
 * SharedPreferences file, under two fixed keys. save and load only accept or return a pair in
 * which neither part is missing or an EMPTY sentinel. clear removes both keys.
 */
package com.dranolio.core.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.dranolio.core.user.interfaces.CredentialsPersister;
import com.dranolio.core.user.model.CoreUser;
import com.dranolio.core.user.model.RefreshToken;
import com.google.gson.Gson;

import javax.inject.Inject;

import timber.log.Timber;

public class SharedPrefsCredentialsPersister implements CredentialsPersister {

    private static final String AUTH_KEY = "RefreshToken";
    private static final String USER_KEY = "CoreUser";

    private final SharedPreferences mSharedPreferences;
    private final Gson mGson;


    @Inject
    public SharedPrefsCredentialsPersister(Context context, Gson gson) {
        this.mGson = gson;
        // The preferences file name is fixed, so every instance reads and writes the same store.
        this.mSharedPreferences = context
                .getSharedPreferences("CoreUserManager", Context.MODE_PRIVATE);
    }

    @Override
    public void clear() {
        // apply writes to disk asynchronously, but the in-memory preferences reflect the removal
        // at once.
        mSharedPreferences.edit()
                .remove(USER_KEY)
                .remove(AUTH_KEY)
                .apply();
    }

    @Override
    @Nullable
    public CorePersistedCredentials load() {
        String userAsString = mSharedPreferences.getString(USER_KEY, null);
        // Gson returns null for a null string, so a missing key gives a null object here rather
        // than an exception.
        final CoreUser coreUser = mGson.fromJson(userAsString, CoreUser.class);

        String refreshTokenAsString = mSharedPreferences.getString(AUTH_KEY, null);
        final RefreshToken refreshToken = mGson.fromJson(refreshTokenAsString, RefreshToken.class);

        // If either half is missing, the other is discarded too, so a partly stored pair loads as
        // nothing.
        if (coreUser == null || refreshToken == null) {
            return null;
        }

        if (coreUser != CoreUser.EMPTY_USER && refreshToken != RefreshToken.EMPTY) {
            return CorePersistedCredentials.create(coreUser, refreshToken);
        }

        Timber.d("Attempt to load empty credentials");
        return null;
    }

    @Override
    public void save(CorePersistedCredentials corePersistedCredentials) {
        // Empty pairs are skipped rather than written, so any previously saved pair stays in
        // place.
        if (corePersistedCredentials.getUser() == CoreUser.EMPTY_USER ||
                corePersistedCredentials.getRefreshToken() == RefreshToken.EMPTY) {
            Timber.d("Attempt to save empty credentials");
            return;
        }
        String userAsString = mGson.toJson(corePersistedCredentials.getUser());
        String refreshTokenAsString = mGson.toJson(corePersistedCredentials.getRefreshToken());

        mSharedPreferences.edit()
                .putString(USER_KEY, userAsString)
                .putString(AUTH_KEY, refreshTokenAsString)
                .apply();
    }
}
