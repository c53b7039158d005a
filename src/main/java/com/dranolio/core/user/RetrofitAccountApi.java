/*
 * Sends the account requests that need no signed-in user: confirmation-email resend, password
 * reset, password registration and Facebook registration. Each public method builds a request body
 * and calls the Retrofit-generated RetrofitService. HTTP failures are converted with an
 * ErrorResponse body converter taken from the same Retrofit instance. For the two registrations,
 * the CoreUserResponse is then unwrapped into a CoreUser. The injected locale is kept for the
 * object's lifetime and sent only with Facebook registration.
 */
package com.dranolio.core.user;

import android.support.annotation.Nullable;

import com.dranolio.core.user.interfaces.AccountApi;
import com.dranolio.core.user.model.CoreUser;
import com.dranolio.core.user.model.CoreUserResponse;
import com.dranolio.core.user.model.FacebookRegisterRequest;
import com.dranolio.core.user.model.PersonalizedRegistrationRequest;
import com.dranolio.core.user.model.ResendConfirmationRequest;
import com.dranolio.core.user.model.UserPasswordResetRequest;
import com.dranolio.core.util.RxSchedulerUtil;
import com.dranolio.core.util.network.ErrorResponse;
import com.dranolio.core.util.network.DranolioApiExceptionFunc1;

import java.lang.annotation.Annotation;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Account calls that need no signed-in user. Each call maps failures through
 * DranolioApiExceptionFunc1 and then moves onto the IO schedulers.
 */
public class RetrofitAccountApi implements AccountApi {

    private final DranolioApiExceptionFunc1<CoreUserResponse> mCoreUserExceptionFunc1;
    private final DranolioApiExceptionFunc1<Void> mVoidExceptionFunc1;
    private final RetrofitService mRetrofitService;
    /**
     * Read only when building FacebookRegisterRequest; the other requests carry no locale.
     */
    private final String mLocale;

    @Inject
    public RetrofitAccountApi(Retrofit retrofit, @Named String locale) {
        mLocale = locale;
        // Turns an error response body into ErrorResponse and is shared by both exception
        // functions. The empty annotation array leaves Retrofit to pick a converter by type alone.
        Converter<ResponseBody, ErrorResponse> errorBodyConverter =
                retrofit.responseBodyConverter(ErrorResponse.class, new Annotation[0]);
        mRetrofitService = retrofit.create(RetrofitService.class);
        // Two instances exist only because the function is typed by the stream element: Void here
        // and CoreUserResponse below.
        mVoidExceptionFunc1 = DranolioApiExceptionFunc1.newInstance(errorBodyConverter);
        mCoreUserExceptionFunc1 = DranolioApiExceptionFunc1.newInstance(errorBodyConverter);
    }

    @Override
    public Observable<Void> resendConfirmationEmail(String email) {
        return mRetrofitService.resendConfirmationEmail(new ResendConfirmationRequest(email))
                .onErrorResumeNext(mVoidExceptionFunc1)
                .compose(RxSchedulerUtil.<Void>applyIoSchedulers());
    }

    @Override
    public Observable<Void> resetPassword(String email) {
        return mRetrofitService.resetPassword(new UserPasswordResetRequest(email))
                .onErrorResumeNext(mVoidExceptionFunc1)
                .compose(RxSchedulerUtil.<Void>applyIoSchedulers());
    }

    @Override
    public Observable<CoreUser> register(PersonalizedRegistrationRequest request) {

        // Errors are mapped before flatMap, so UNWRAP_FUNCTION only sees successful responses. Any
        // error that UNWRAP_FUNCTION itself emits passes downstream unmapped.
        return mRetrofitService.register(request)
                .onErrorResumeNext(mCoreUserExceptionFunc1)
                .flatMap(CoreUserResponse.UNWRAP_FUNCTION)
                .compose(RxSchedulerUtil.<CoreUser>applyIoSchedulers());
    }

    @Override
    public Observable<CoreUser> facebookRegister(String accessToken, @Nullable Integer heightCm,
            @Nullable Integer weightKg, boolean acceptedPromo) {

        // Height and weight may be null and are passed through as given, together with the stored
        // locale.
        final FacebookRegisterRequest request = new FacebookRegisterRequest(accessToken, heightCm,
                weightKg, acceptedPromo, mLocale);
        return mRetrofitService.facebookRegister(request)
                .onErrorResumeNext(mCoreUserExceptionFunc1)
                .flatMap(CoreUserResponse.UNWRAP_FUNCTION)
                .compose(RxSchedulerUtil.<CoreUser>applyIoSchedulers());
    }

    /**
     * Every path starts with a slash, so Retrofit resolves it against the host of the base URL
     * rather than appending it to the base URL's path.
     */
    private interface RetrofitService {

        @POST("/user/v1/auth/password/resend_confirmation")
        Observable<Void> resendConfirmationEmail(@Body ResendConfirmationRequest email);

        @POST("/user/v1/auth/password/reset")
        Observable<Void> resetPassword(@Body UserPasswordResetRequest request);

        @POST("/user/v1/auth/password/register")
        Observable<CoreUserResponse> register(@Body PersonalizedRegistrationRequest request);

        @POST("/user/v1/auth/facebook/register")
        Observable<CoreUserResponse> facebookRegister(@Body FacebookRegisterRequest request);
    }
}
