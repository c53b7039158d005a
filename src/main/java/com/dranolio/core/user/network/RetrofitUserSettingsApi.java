/*
 * Implements the user settings API over Retrofit: a private annotated interface describes the HTTP
 * calls, and each public method forwards to it and then composes the shared IO scheduler
 * transformer. The two single-field reads fetch the same per-key URL, unwrap the reply with the
 * matching UserSettingsResponse function, and replace a null result with the caller's default.
 */
package com.dranolio.core.user.network;

import com.dranolio.core.user.interfaces.Authorized;
import com.dranolio.core.user.model.UpdateUserSettingsRequest;
import com.dranolio.core.user.model.UserSettings;
import com.dranolio.core.user.model.UserSettingsResponse;
import com.dranolio.core.util.RxSchedulerUtil;

import javax.inject.Inject;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.Path;

import rx.Observable;
import rx.functions.Func1;

public class RetrofitUserSettingsApi implements UserSettingsApi {

    private final RetrofitService service;

    @Inject
    public RetrofitUserSettingsApi(
            @Authorized Retrofit retrofit
    ) {
        // Retrofit builds the service implementation from the annotations on RetrofitService once,
        // when this object is constructed.
        this.service = retrofit.create(RetrofitService.class);
    }

    @Override
    public Observable<UserSettings> getUserSettings(String product) {
        return service.getUserSettings(product)
                .compose(RxSchedulerUtil.<UserSettings>applyIoSchedulers());
    }

    @Override
    public Observable<Void> updateUserSettings(String product, UpdateUserSettingsRequest userSettingsRequest) {
        return service.updateUserSettings(product, userSettingsRequest).compose(RxSchedulerUtil.<Void>applyIoSchedulers());
    }

    @Override
    public Observable<Boolean> getBooleanField(String product, String key, final boolean def) {
        // Two maps run in order: the first yields null for an empty value, the second replaces
        // that null with def; for example, an empty value with def true emits true.
        return service.getBooleanField(product, key)
                .map(UserSettingsResponse.BOOLEAN_UNWRAP_FUNCTION)
                .map(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean booleanValue) {
                        if (booleanValue != null) {
                            return booleanValue;
                        } else {
                            return def;
                        }
                    }
                })
                .compose(RxSchedulerUtil.<Boolean>applyIoSchedulers());
    }

    @Override
    public Observable<Integer> getIntegerField(String product, String key, final int def) {
        // Same chain as getBooleanField: a value such as 7 emits 7, an empty one emits def, and
        // non-numeric text ends the stream with an error instead of falling back.
        return service.getIntegerField(product, key)
                .map(UserSettingsResponse.INTEGER_UNWRAP_FUNCTION)
                .map(new Func1<Integer, Integer>() {
                    @Override
                    public Integer call(Integer integerValue) {
                        if (integerValue != null) {
                            return integerValue;
                        } else {
                            return def;
                        }
                    }
                })
                .compose(RxSchedulerUtil.<Integer>applyIoSchedulers());
    }

    /**
     * Paths have no leading slash, so they resolve against the injected Retrofit's base URL; the
     * whole-map GET and PATCH share one path, as do the two per-key GETs.
     */
    interface RetrofitService {

        @GET("user/v1/status/{product}")
        Observable<UserSettings> getUserSettings(@Path("product") String product);

        @PATCH("user/v1/status/{product}")
        Observable<Void> updateUserSettings(
                @Path("product") String product,
                @Body UpdateUserSettingsRequest userSettingsRequest
        );

        @GET("user/v1/status/{product}/{key}")
        Observable<UserSettingsResponse> getBooleanField(
                @Path("product") String product,
                @Path("key") String key
        );

        @GET("user/v1/status/{product}/{key}")
        Observable<UserSettingsResponse> getIntegerField(
                @Path("product") String product,
                @Path("key") String key
        );
    }
}
