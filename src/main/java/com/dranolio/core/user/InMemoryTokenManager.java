/*
 * Holds the current id token, refresh token and user id in plain fields for the life of the
 * object. They start from the EMPTY sentinels and the empty user's id, and the setters replace
 * them; nothing here survives a process restart.
 */
package com.dranolio.core.user;

import com.dranolio.core.user.interfaces.TokenManager;
import com.dranolio.core.user.model.CoreUser;
import com.dranolio.core.user.model.RefreshToken;
import com.dranolio.core.user.network.auth.IdToken;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

/**
 * Simple in memory TokenManager. Stores the authorization token in memory.
 */
public final class InMemoryTokenManager implements TokenManager {

    private IdToken mIdToken;
    private RefreshToken mRefreshToken;
    private int mUserId;

    @Inject
    public InMemoryTokenManager() {
        mIdToken = IdToken.EMPTY;
        mRefreshToken = RefreshToken.EMPTY;
        mUserId = CoreUser.EMPTY_USER.getId();
    }

    @Override
    public IdToken getIdToken() {
        return mIdToken;
    }

    @Override
    public RefreshToken getRefreshToken() {
        return mRefreshToken;
    }

    @Override
    public int getUserId() {
        return mUserId;
    }

    @Override
    public void setIdToken(IdToken idToken) {
        // Null is rejected, so the token getters return a token or an EMPTY sentinel, never null.
        // The user id setter has no such check.
        Preconditions.checkNotNull(idToken);
        mIdToken = idToken;
    }

    @Override
    public void setRefreshToken(RefreshToken refreshToken) {
        Preconditions.checkNotNull(refreshToken);
        mRefreshToken = refreshToken;
    }

    @Override
    public void setUserId(int userId) {
        mUserId = userId;
    }
}
