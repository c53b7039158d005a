package com.dranolio.core.user.network.auth;

import com.dranolio.core.user.interfaces.LogoutCallback;
import com.dranolio.core.user.interfaces.TokenManager;
import com.dranolio.core.user.model.CoreUser;
import com.dranolio.core.user.model.RefreshResponse;
import com.dranolio.core.user.model.RefreshToken;
import com.dranolio.core.user.model.RefreshTokenRequest;
import com.dranolio.core.util.network.RetryWithDelay;
import com.google.common.base.Preconditions;
import com.google.common.base.Ticker;

import java.io.IOException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.adapter.rxjava.HttpException;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * This interceptor is responsible to keep the user authenticated.
 * It uses {@link TokenManager} to get the current user token.
 * The intercept method check if the token is about to expire or has expired, then it proceeds
 * to refresh the token using {@link AuthenticationService#refresh(RefreshTokenRequest)}.
 * The first thread to detect an expired token will acquire the REFRESH_LOCK and perform the
 * refresh operation. The others that are waiting for the lock are going to see that the token
 * has been refreshed thanks to the fact that {@link TokenManager#getIdToken()} is not the same as
 * the one calculated in intercept, allowing it to proceed with the request.
 */
public class AuthenticationInterceptor implements Interceptor {
    /**
     * This lock is static, so only one refresh runs at a time across all interceptor instances.
     */
    private static final Lock REFRESH_LOCK = new ReentrantLock();
    private static final String HEADER_AUTHORIZATION = "Authorization";
    private static final String BEARER = "Bearer ";
    private static final int UNAUTHORIZED = 401;
    private static final int AUTHENTICATION_TIMEOUT = 419;
    private static final int RETRY_DELAY = 3000;
    private static final int RETRY_COUNT = 3;

    private final TokenManager mTokenManager;
    private final Ticker mTicker;
    private final AuthenticationService mService;
    private final LogoutCallback mLogoutCallback;

    @Inject
    public AuthenticationInterceptor(TokenManager tokenManager, Ticker ticker, AuthenticationService service, LogoutCallback logoutCallback) {
        mTokenManager = tokenManager;
        mTicker = ticker;
        mService = service;
        mLogoutCallback = logoutCallback;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // This reference is kept so Refresh can detect, by identity, whether another thread
        // already replaced the token.
        final IdToken oldToken = mTokenManager.getIdToken();

        // An expired token is refreshed synchronously before the request. A token about to expire
        // is still valid, so it is refreshed in the background while the request goes out.
        if (oldToken.isExpired(mTicker)) {
            refreshToken(oldToken, true);
        } else if (oldToken.isAboutToExpire(mTicker)) {
            refreshToken(oldToken, false);
        }
        Timber.v("Making request");
        // The header is built after any refresh, so it carries the newest token.
        Response response = chain.proceed(buildAuthenticatedRequest(chain.request()));

        if (response.code() == UNAUTHORIZED) {
            // The 401 response is still returned to the caller after the forced logout.
            mLogoutCallback.forceLogout();
        } else if (response.code() == AUTHENTICATION_TIMEOUT) {
            // The first response body must be closed before proceeding on the chain again.
            response.body().close();
            // oldToken is passed deliberately. If another thread refreshed in the meantime,
            // Refresh sees a different instance and skips the network call.
            refreshToken(oldToken, true);
            response = chain.proceed(buildAuthenticatedRequest(chain.request()));
        }

        return response;
    }

    /**
     * This method creates an observable to refresh the token and subscribes to it.
     * <p>
     * When the refresh is not synchronous, the subscription is done on the io scheduler.
     *
     * @param oldToken    that was found expired or about to expire.
     * @param synchronous whether or not the refresh has to be performed synchronously.
     */
    private void refreshToken(final IdToken oldToken, boolean synchronous) {
        // Both checks throw IllegalArgumentException, which propagates out of intercept.
        Preconditions.checkArgument(mTokenManager.getRefreshToken() != RefreshToken.EMPTY, "Attempting to Refresh null Token");
        // getUserId() returns an int, so this is a numeric comparison.
        Preconditions.checkArgument(mTokenManager.getUserId() != CoreUser.EMPTY_USER.getId(), "Attempting to Refresh Token with null user id");

        Observable<IdToken> observable = Observable.create(new Refresh(mService, mTicker, mTokenManager, oldToken, synchronous))
                .retryWhen(new RetryWithDelay(RETRY_COUNT, RETRY_DELAY));

        // Without subscribeOn, the first attempt runs on the calling thread during subscribe().
        if (!synchronous) {
            observable = observable.subscribeOn(Schedulers.io());
        }
        observable.subscribe(new Action1<IdToken>() {
            @Override
            public void call(IdToken idToken) {
                mTokenManager.setIdToken(idToken);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (throwable instanceof HttpException) {
                    final HttpException error = (HttpException) throwable;
                    // Only 4xx refresh failures force a logout. Network errors and 5xx responses
                    // are only logged.
                    if (error.code() >= 400 && error.code() < 500) {
                        mLogoutCallback.forceLogout();
                    }
                }

                Timber.e(throwable, "Refreshing");
            }
        });
    }

    private Request buildAuthenticatedRequest(Request request) {
        return request.newBuilder()
                .header(HEADER_AUTHORIZATION, BEARER + mTokenManager.getIdToken().getToken())
                .build();
    }

    private static class Refresh implements Observable.OnSubscribe<IdToken> {
        private final AuthenticationService mService;
        private final TokenManager mTokenManager;
        private final Ticker mTicker;
        private final IdToken mOldToken;
        private final boolean mIsSynchronous;

        Refresh(AuthenticationService service, Ticker ticker, TokenManager tokenManager, IdToken oldToken, boolean synchronous) {
            mTokenManager = tokenManager;
            mOldToken = oldToken;
            mService = service;
            mTicker = ticker;
            mIsSynchronous = synchronous;
        }

        @Override
        public void call(Subscriber<? super IdToken> subscriber) {
            Timber.v("%s.tryLock %s", getClass().getSimpleName(), Thread.currentThread().getName());
            // A background refresh that cannot get the lock completes without a value, because
            // another thread is already refreshing.
            if (!tryLock(REFRESH_LOCK)) {
                Timber.v("Couldn't get the lock.");
                subscriber.onCompleted();
                return;
            }

            // unlock runs only on paths where the lock was acquired, since a failed tryLock
            // returns above.
            try {
                IdToken currentToken = mTokenManager.getIdToken();

                // This is identity, not equals. setIdToken from a completed refresh installs a new
                // instance.
                if (currentToken != mOldToken) {
                    Timber.v("Token already refreshed.");
                    subscriber.onCompleted();
                } else {
                    final RefreshToken refreshToken = mTokenManager.getRefreshToken();
                    final int userId = mTokenManager.getUserId();
                    if (refreshToken != RefreshToken.EMPTY) {
                        subscriber.onNext(getIdToken(refreshToken, userId));
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new IllegalStateException("Can't " +
                                "Refresh Empty Token"));
                    }
                }
            } catch (Exception e) {
                subscriber.onError(e);
            } finally {
                Timber.v("%s.unlock %s", getClass().getSimpleName(), Thread.currentThread().getName());
                REFRESH_LOCK.unlock();
            }
        }

        private IdToken getIdToken(RefreshToken refreshToken, int userId) throws IOException, HttpException {
            final retrofit2.Response<RefreshResponse> response = mService.refresh(new RefreshTokenRequest(userId, refreshToken
                    .getToken())).execute();

            // Throwing HttpException lets the error handler choose between logout and logging
            // based on the status code.
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }

            final RefreshResponse refreshResponse = response.body();

            // The new expiry is measured from now on the same ticker that intercept checks.
            return IdToken.create(mTicker, refreshResponse.getIdToken(), refreshResponse.getExpires());
        }

        /**
         * Waits for the lock when the refresh is synchronous, otherwise only tries to acquire it.
         */
        private boolean tryLock(Lock lock) {
            // The synchronous path must wait, because its request cannot proceed with an expired
            // token.
            if (mIsSynchronous) {
                lock.lock();
                return true;
            } else {
                return lock.tryLock();
            }
        }
    }

    public interface AuthenticationService {
        @POST("/user/v1/auth/refresh")
        Call<RefreshResponse> refresh(@Body RefreshTokenRequest body);
    }
}
