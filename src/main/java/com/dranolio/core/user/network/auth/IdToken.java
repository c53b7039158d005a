package com.dranolio.core.user.network.auth;

import com.google.common.base.Ticker;

import java.util.concurrent.TimeUnit;

/**
 * This class represent the ID Token of a user. This ID Token is what is used to authenticate user requests on the backend.
 * This class implements a isExpired and isAboutToExpire methods. While isExpired method is the source of truth and is calculated using the provided expiration date,
 * the isAboutToExpire is used to notify that we should perform a refresh. The isAboutToExpire method calculates a threshold as max(EXPIRATION_RATIO*expiresIn, MIN_SECONDS_ALLOWED).
 * <p>
 * This class uses {@link Ticker} passed in {@link #create(Ticker, String, long)}
 */
public final class IdToken {
    /**
     * The threshold is max(10% of expiresIn, 30s), rounded. For example, 3600s gives a refresh
     * 360s before expiry, and 100s gives 30s before.
     */
    private static final int MIN_SECONDS_ALLOWED = 30;
    private static final double EXPIRATION_RATIO = 0.1;
    /**
     * Both times are 0, so EMPTY reads as expired whenever the ticker is at or past zero.
     */
    public static final IdToken EMPTY = new IdToken("");

    private final String mToken;
    /**
     * These times are ticker seconds, not wall-clock time, so they are comparable only with
     * readings from the same kind of ticker.
     */
    private final long mExpirationTime; // expiration time in seconds
    private final long mPreExpireTime; // notify when the time is about to expire.

    private IdToken(Ticker ticker, String token, long expiresIn) {
        mToken = token;
        mExpirationTime = TimeUnit.NANOSECONDS.toSeconds(ticker.read()) + expiresIn;
        long aboutToExpiresIn = timeIsAboutToExpire(expiresIn);
        // When expiresIn is 30 or less, this time is already reached at creation, so the token
        // counts as about to expire immediately.
        mPreExpireTime = mExpirationTime - aboutToExpiresIn;
    }

    private IdToken(String token) {
        mToken = token;
        // Expired Token
        mExpirationTime = 0;
        mPreExpireTime = 0;
    }

    private long timeIsAboutToExpire(long expiresIn) {
        return Math.round(Math.max(EXPIRATION_RATIO * expiresIn, MIN_SECONDS_ALLOWED));
    }

    /**
     * @return true when the pre-expire time has been reached and the token is not expired yet.
     */
    public boolean isAboutToExpire(Ticker ticker) {
        final long now = TimeUnit.NANOSECONDS.toSeconds(ticker.read());

        // This is false once expired, so intercept's expired branch takes priority.
        return (mPreExpireTime <= now && !isExpired(ticker));
    }

    public boolean isExpired(Ticker ticker) {
        final long now = TimeUnit.NANOSECONDS.toSeconds(ticker.read());
        return (mExpirationTime <= now);
    }

    public String getToken() {
        return mToken;
    }

    public static IdToken create(Ticker ticker, String token, long expiresIn) {
        return new IdToken(ticker, token, expiresIn);
    }
}
