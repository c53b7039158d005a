/*
 * Manages the signed-in user: password or Facebook login, logout, profile picture upload, and
 * linking or unlinking Facebook. Tokens live only in the injected TokenManager, while the current
 * CoreUser is kept in a field. The constructor restores both from the CredentialsPersister. A
 * successful login stores the id token, then the refresh token, then the user, and the user is
 * persisted together with the refresh token. Calls that need no sign-in use RetrofitService, and
 * the rest use AuthorizedRetrofitService.
 */
package com.dranolio.core.user;

import com.dranolio.core.user.interfaces.Authorized;
import com.dranolio.core.user.interfaces.CoreUserManager;
import com.dranolio.core.user.interfaces.CredentialsPersister;
import com.dranolio.core.user.interfaces.TokenManager;
import com.dranolio.core.user.model.ConnectFacebookRequest;
import com.dranolio.core.user.model.CoreUser;
import com.dranolio.core.user.model.CoreUserResponse;
import com.dranolio.core.user.model.FacebookLoginRequest;
import com.dranolio.core.user.model.LoginRequest;
import com.dranolio.core.user.model.RefreshToken;
import com.dranolio.core.user.model.RefreshTokenRequest;
import com.dranolio.core.user.network.auth.IdToken;
import com.dranolio.core.util.RxSchedulerUtil;
import com.dranolio.core.util.network.ErrorResponse;
import com.dranolio.core.util.network.DranolioApiExceptionFunc1;
import com.dranolio.core.util.tracking.DranolioTracking;
import com.google.common.base.Ticker;

import java.io.File;
import java.lang.annotation.Annotation;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.HTTP;
import retrofit2.http.PATCH;
import retrofit2.http.POST;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

public class RetrofitCoreUserManager implements CoreUserManager {

    /**
     * Holds the persisted or last logged-in user, or the CoreUser.EMPTY_USER sentinel. isLoggedIn
     * compares it by identity.
     */
    private CoreUser mCoreUser;

    private final DranolioTracking mTracking;
    private final CredentialsPersister mCredentialsPersister;
    private final AuthorizedRetrofitService mAuthorizedRetrofitService;
    private final RetrofitService mService;
    /**
     * Passed to IdToken.create with each login response, alongside the token's expiry value.
     */
    private final Ticker mTicker;
    private final TokenManager mTokenManager;

    private final DranolioApiExceptionFunc1<CoreUserResponse> mCoreUserExceptionFunc1;
    private final DranolioApiExceptionFunc1<Void> mVoidExceptionFunc1;

    ////////////////////
    // Constructor    //
    ////////////////////

    @Inject
    public RetrofitCoreUserManager(Retrofit retrofit,
            @Authorized Retrofit authorizedRetrofit,
            DranolioTracking tracking,
            CredentialsPersister credentialsPersister,
            Ticker ticker, TokenManager tokenManager) {

        mTracking = tracking;
        mTokenManager = tokenManager;

        mCredentialsPersister = credentialsPersister;
        mService = retrofit.create(RetrofitService.class);
        mAuthorizedRetrofitService = authorizedRetrofit.create(AuthorizedRetrofitService.class);
        mTicker = ticker;

        // Must run after the tracking, persister and token manager fields are set, because it
        // reads or writes all three.
        loadCredentials();

        Converter<ResponseBody, ErrorResponse> errorBodyConverter =
                retrofit.responseBodyConverter(ErrorResponse.class, new Annotation[0]);
        mCoreUserExceptionFunc1 = DranolioApiExceptionFunc1.newInstance(errorBodyConverter);
        mVoidExceptionFunc1 = DranolioApiExceptionFunc1.newInstance(errorBodyConverter);
    }

    ////////////////////////
    // CoreUser Manager   //
    ////////////////////////

    @Override
    public Observable<CoreUser> login(String email, String password) {
        return commonLogin(mService.login(new LoginRequest(email, password)));
    }

    @Override
    public Observable<CoreUser> login(String accessToken) {
        return commonLogin(mService.login(new FacebookLoginRequest(accessToken)));
    }

    @Override
    public Observable<CoreUser> updateUserPicture(final File imageFile) {

        // The file is always sent as image/jpeg, under the form field user[profile_picture] and
        // with the file's own name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), imageFile);
        final MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("user[profile_picture]", imageFile.getName(), requestBody)
                .build();
        // The returned user is emitted but not stored through setUser, so getUser keeps the
        // earlier user. doOnTerminate deletes the image after success or error, but not if the
        // subscriber unsubscribes first.
        return mAuthorizedRetrofitService.uploadProfilePicture(multipartBody)
                .onErrorResumeNext(mCoreUserExceptionFunc1)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<CoreUserResponse, Observable<CoreUser>>() {
                    @Override
                    public Observable<CoreUser> call(CoreUserResponse coreUserResponse) {
                        return Observable.just(coreUserResponse.getCoreUser());
                    }
                })
                .compose(RxSchedulerUtil.<CoreUser>applyIoSchedulers())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        imageFile.delete();
                    }
                });
    }

    @Override
    public final boolean isLoggedIn() {
        // Both checks compare by reference against the sentinels. A restored user with a stored
        // refresh token therefore counts as logged in even though the id token starts EMPTY.
        return mCoreUser != CoreUser.EMPTY_USER && getRefreshToken() != RefreshToken.EMPTY;
    }

    @Override
    public CoreUser getUser() {
        return mCoreUser;
    }

    @Override
    public Observable<Void> logout() {
        // The request body is built when logout() is called, so it captures the user id and
        // refresh token at that moment, not at subscription.
        return mService.logout(new RefreshTokenRequest(mCoreUser.getId(),
                getRefreshToken().getToken()))
                .onErrorResumeNext(mVoidExceptionFunc1)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxSchedulerUtil.<Void>applyIoSchedulers())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        // Local sign-out runs on success or error alike, so a failed server call
                        // still leaves the app logged out. The user is reset first so that
                        // setUserId below receives the empty user's id.
                        mCoreUser = CoreUser.EMPTY_USER;
                        setRefreshToken(RefreshToken.EMPTY);
                        mTokenManager.setUserId(mCoreUser.getId());
                        // A null id tells tracking there is no signed-in user.
                        mTracking.trackLogin(null);
                        mCredentialsPersister.clear();
                    }
                });
    }

    private Observable<CoreUser> commonLogin(Observable<CoreUserResponse> loginObservable) {

        return loginObservable
                .onErrorResumeNext(mCoreUserExceptionFunc1)
                .flatMap(new Func1<CoreUserResponse, Observable<CoreUser>>() {
                    @Override
                    public Observable<CoreUser> call(CoreUserResponse coreUserResponse) {
                        // Tokens are stored before setUser because setUser persists whatever
                        // getRefreshToken returns. Reversing the order would save the previous
                        // refresh token.
                        setIdToken(
                                IdToken.create(mTicker, coreUserResponse.getAuth().getAuthToken(),
                                        coreUserResponse.getAuth().getExpires()));
                        setRefreshToken(
                                RefreshToken.create(coreUserResponse.getAuth().getRefreshToken()));
                        // If the response has no user or holds the empty sentinel, setUser returns
                        // early. The new tokens stay set, but the old user and the persisted
                        // credentials are unchanged.
                        setUser(coreUserResponse.getCoreUser());
                        return Observable.just(coreUserResponse.getCoreUser());
                    }
                })
                .compose(RxSchedulerUtil.<CoreUser>applyIoSchedulers());
    }

    @Override
    public Observable<Void> connectFacebook(String accessToken) {

        return mAuthorizedRetrofitService
                .connectFacebook(new ConnectFacebookRequest(accessToken))
                .onErrorResumeNext(mVoidExceptionFunc1)
                .compose(RxSchedulerUtil.<Void>applyIoSchedulers());
    }

    @Override
    public Observable<Void> disconnectFacebook() {

        return mAuthorizedRetrofitService
                .disconnectFacebook()
                .onErrorResumeNext(mVoidExceptionFunc1)
                .compose(RxSchedulerUtil.<Void>applyIoSchedulers());
    }

    ////////////////////////
    // Utility functions  //
    ////////////////////////

    private void loadCredentials() {

        // The id token is reset to EMPTY at startup because it is never persisted; only the
        // refresh token and the user are restored.
        CredentialsPersister.CorePersistedCredentials persistedCredentials =
                mCredentialsPersister.load();
        setIdToken(IdToken.EMPTY);
        // A null load means nothing usable was stored, so both the user and the refresh token fall
        // back to their sentinels.
        if (persistedCredentials != null) {
            setRefreshToken(persistedCredentials.getRefreshToken());
            mCoreUser = persistedCredentials.getUser();
            mTracking.trackLogin(String.valueOf(mCoreUser.getId()));
        } else {
            mCoreUser = CoreUser.EMPTY_USER;
            setRefreshToken(RefreshToken.EMPTY);
        }
        // Runs in both branches, so the token manager's user id always matches mCoreUser after
        // construction.
        mTokenManager.setUserId(mCoreUser.getId());
    }

    private void setUser(CoreUser coreUser) {

        // Null and the empty sentinel are ignored, so this method never clears the user; logout
        // does that directly.
        if (coreUser == null || coreUser == CoreUser.EMPTY_USER) {
            return;
        }

        mCoreUser = coreUser;
        mTokenManager.setUserId(mCoreUser.getId());
        // Saves the user together with the refresh token already held by the token manager.
        mCredentialsPersister.save(
                CredentialsPersister.CorePersistedCredentials.create(coreUser, getRefreshToken()));
        mTracking.trackLogin(String.valueOf(coreUser.getId()));
    }

    /**
     * These token helpers delegate to mTokenManager, which is the only store for tokens; this
     * class keeps no copies.
     */
    private void setRefreshToken(RefreshToken refreshToken) {
        mTokenManager.setRefreshToken(refreshToken);
    }

    private void setIdToken(IdToken idToken) {
        mTokenManager.setIdToken(idToken);
    }

    private RefreshToken getRefreshToken() {
        return mTokenManager.getRefreshToken();
    }

    interface RetrofitService {
        @POST("user/v1/auth/password/login")
        Observable<CoreUserResponse> login(@Body LoginRequest request);

        @POST("user/v1/auth/facebook/login")
        Observable<CoreUserResponse> login(@Body FacebookLoginRequest request);

        @HTTP(method = "DELETE", path = "user/v1/auth/logout", hasBody = true)
        Observable<Void> logout(@Body RefreshTokenRequest request);
    }

    interface AuthorizedRetrofitService {

        @PATCH("user/v1/profile/update_picture")
        Observable<CoreUserResponse> uploadProfilePicture(@Body RequestBody file);

        @POST("user/v1/auth/facebook/account")
        Observable<Void> connectFacebook(@Body ConnectFacebookRequest accessToken);

        @DELETE("user/v1/auth/facebook/account")
        Observable<Void> disconnectFacebook();
    }
}
