/*
 * Saves, loads and clears the persisted login state, which is a user paired with its refresh
 * token. load is nullable, so callers must handle a null result.
 */
package com.dranolio.core.user.interfaces;

import android.support.annotation.Nullable;

import com.dranolio.core.user.model.CoreUser;
import com.dranolio.core.user.model.RefreshToken;
import com.google.auto.value.AutoValue;

public interface CredentialsPersister {

    void save(CorePersistedCredentials corePersistedCredentials);

    /**
     * Load credentials previously saved by this class.
     */
    @Nullable
    CorePersistedCredentials load();

    void clear();

    /**
     * AutoValue generates the implementation with value-based equals and hashCode, and its
     * constructor rejects a null user or token.
     */
    @AutoValue
    abstract class CorePersistedCredentials {

        public static CorePersistedCredentials create(CoreUser user, RefreshToken refreshToken) {
            return new AutoValue_CredentialsPersister_CorePersistedCredentials(user, refreshToken);
        }

        public abstract CoreUser getUser();

        public abstract RefreshToken getRefreshToken();

    }
}
