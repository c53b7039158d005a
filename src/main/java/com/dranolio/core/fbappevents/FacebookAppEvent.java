/*
 * Reports a mobile-app-install event once, by posting it to a backend endpoint rather than sending
 * it through the Facebook SDK. install first checks the persisted sent flag, then builds the
 * request lazily from AdvertisingInformationProvider and posts it through a Retrofit service. On
 * success it stores the flag, so later calls return early. The work runs on the io scheduler, and
 * a failure is only logged, so the next install call tries again.
 */
package com.dranolio.core.fbappevents;

import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Sends Facebook app events manually through the backend.
 */
public final class FacebookAppEvent {

    /**
     * Identifies the sending app, and apiValue is the string that goes into the request.
     */
    public enum AppSource {
        BODYWEIGHT("bodyweight"),
        GYM("gym"),
        NUTRITION("nutrition"),
        RUNNING("running");

        public final String apiValue;

        AppSource(String apiValue) {
            this.apiValue = apiValue;
        }
    }

    private static final String MOBILE_APP_INSTALL_EVENT_NAME = "MOBILE_APP_INSTALL";

    private FacebookAppEvent() {
    }

    /**
     * Will be saved through {@link FacebookAppEventPersistence} if success. If it was already sent it will skip.
     * @param persistence Needed for saving data
     * @param baseUrl The backend base url
     * @param informationProvider Needed to retrieve facebook advertisingId, if this is missing the event will be lost
     */
    public static void install(final FacebookAppEventPersistence persistence, final String baseUrl,
            final AdvertisingInformationProvider informationProvider, final AppSource applicationSource) {
        // Skips the whole request once an earlier send has stored the flag.
        if (persistence.installEventAlreadySent()) {
            return;
        }
        appEventRequestObservable(informationProvider, applicationSource)
                .flatMap(new Func1<AppEventRequest, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(AppEventRequest request) {
                        // Builds a fresh Retrofit client for each request from baseUrl as given.
                        // The Gson converter serializes AppEventRequest as the POST body.
                        return new Retrofit.Builder()
                                .baseUrl(baseUrl)
                                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                                .build()
                                .create(RetrofitFbAppEventService.class)
                                .appEvent(request);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The flag is written only after a successful response. A failed attempt,
                        // or one without an advertising id, leaves it false, so a later install
                        // call retries.
                        persistence.installEventAlreadySent(true);
                        Timber.i(MOBILE_APP_INSTALL_EVENT_NAME + " success");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors, including the missing advertising id, end here and are only
                        // logged, and nothing reaches the caller.
                        Timber.e(throwable, MOBILE_APP_INSTALL_EVENT_NAME + " error");
                    }
                });
    }

    private static Observable<AppEventRequest> appEventRequestObservable(
            final AdvertisingInformationProvider informationProvider,
            final AppSource applicationSource) {
        // defer postpones the SDK lookups until subscription, so they run on the io scheduler
        // instead of the caller's thread.
        return Observable.defer(new Func0<Observable<AppEventRequest>>() {
            @Override
            public Observable<AppEventRequest> call() {
                String advertisingId = informationProvider.getAdvertiserId();
                if (advertisingId == null) {
                    return Observable.error(new IllegalStateException("AndroidAdvertiserId is null"));
                }

                // The flags are inverted strings: limited tracking sends "0" and unlimited sends
                // "1", and data usage is mapped the same way.
                String limitTracking = informationProvider.isTrackingLimited() ? "0" : "1";
                String limitDataUsage = informationProvider.shouldLimitEventAndDataUsage() ? "0" : "1";

                AppEventRequest request = new AppEventRequest(
                        applicationSource.apiValue,
                        MOBILE_APP_INSTALL_EVENT_NAME,
                        advertisingId,
                        limitTracking,
                        limitDataUsage);
                return Observable.just(request);
            }
        });
    }

    private interface RetrofitFbAppEventService {
        @POST("user/v1/facebook/events")
        Observable<Void> appEvent(@Body AppEventRequest request);
    }
}
