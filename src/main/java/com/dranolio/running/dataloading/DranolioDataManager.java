/*
 * Wraps the backend REST controller for the running app's data. Each server-backed collection
 * (claims, runs, workouts, coach week, options and settings, profile, statistic, completed
 * entities, personal bests) is held in a cached item built from a JSON cache file name and the
 * network observable that fills it. Getters return that item's data, and reload methods go to the
 * network. Compound operations such as completing a coach week, purchasing or submitting coach
 * settings chain the server call and the dependent reloads with concat, so each step starts only
 * after the previous one completes. Uploads and sync of completed trainings are delegated to a
 * TrainingsDataManager that receives this instance.
 */
package com.dranolio.running.dataloading;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.core.webservice.DranolioRestController;
import com.dranolio.running.login.errors.ErrorTransformer;
import com.dranolio.running.models.Claim;
import com.dranolio.running.models.ClaimResponse;
import com.dranolio.running.models.CoachSettings;
import com.dranolio.running.models.CoachWeek;
import com.dranolio.running.models.CoachWeekDay;
import com.dranolio.running.models.CoachWeekOptions;
import com.dranolio.running.models.CoachWeekTraining;
import com.dranolio.running.models.CompletedDistanceRunRequest;
import com.dranolio.running.models.CompletedFreeRunRequest;
import com.dranolio.running.models.CompletedWorkoutRequest;
import com.dranolio.running.models.ConfirmMailRequest;
import com.dranolio.running.models.PersonalBest;
import com.dranolio.running.models.RequestBuilder;
import com.dranolio.running.models.Run;
import com.dranolio.running.models.Workout;
import com.dranolio.running.models.facebook.FacebookLoginRequest;
import com.dranolio.running.models.facebook.FacebookRegisterLoginResponse;
import com.dranolio.running.models.facebook.FacebookRegisterRequest;
import com.dranolio.running.models.password.EmailLoginRequest;
import com.dranolio.running.models.password.EmailLoginResponse;
import com.dranolio.running.models.password.EmailRegisterRequest;
import com.dranolio.running.models.password.EmailRegisterResponse;
import com.dranolio.running.models.password.PasswordResetRequest;
import com.dranolio.running.models.password.UserUpdateRequest;
import com.dranolio.running.models.profile.ChangeNewsletterSubscriptionRequest;
import com.dranolio.running.models.profile.CompletedEntity;
import com.dranolio.running.models.profile.UserProfileRequest;
import com.dranolio.running.models.profile.UserStatistic;
import com.dranolio.running.models.token.RefreshRequest;
import com.dranolio.running.purchase.util.Purchase;
import com.dranolio.running.purchase.util.SkuDetails;
import com.dranolio.running.runningtool.ongoing.formatter.DistanceFormatter;
import com.dranolio.running.util.BitmapUtils;
import com.dranolio.running.util.RxUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.adapter.rxjava.HttpException;
import retrofit2.http.Body;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Cache-backed reads go through getData and forced refreshes through reloadFromNetwork of the
 * matching cached field. A new server-backed collection therefore needs a field, a cache file name
 * constant, an entry in one of the init methods and an entry in clearData.
 */
public class DranolioDataManager extends DranolioBaseDataManager implements DranolioClient {

    /**
     * Index at which getRuns inserts the free-run entry, so that entry comes first in every list
     * getRuns emits.
     */
    private static final int POSITION = 0;
    public static final int FREE_RUN_LENGTH = 0;
    /**
     * The free run is a Run with distance 0 and id 0. FREE_RUN_ID is defined as FREE_RUN_LENGTH,
     * so changing the length constant also changes the id that getRunById resolves to the free
     * run.
     */
    public static final int FREE_RUN_ID = FREE_RUN_LENGTH;
    /**
     * Cache file names, handed here only to the constructors of the cached items.
     */
    public static final String COACH_WEEK_JSON_FILENAME = "coach_week_cache.json";
    private static final String COACH_WEEK_OPTIONS_JSON_FILENAME = "coach_week_options_cache.json";
    public static final String COACH_SETTINGS_JSON_FILENAME = "coach_settings_cache.json";
    public static final String PERSONAL_BEST_JSON_FILENAME = "personal_best_cache.json";
    public static final String WORKOUT_CACHE_JSON_FILENAME = "workout_cache.json";
    public static final String RUN_CACHE_JSON_FILENAME = "run_cache.json";
    public static final String CLAIMS_CACHE_JSON_FILENAME = "claims_cache.json";
    public static final String COMPLETED_ENTITIES_JSON_FILENAME = "user_completed_entities_cache.json";
    public static final String USER_PROFILE_JSON_FILENAME = "user_profile_cache.json";
    public static final String USER_STATISTIC_JSON_FILENAME = "user_statistic_cache.json";
    /**
     * Form part name and media type of the multipart profile picture upload built in
     * uploadUserImageRequest.
     */
    private static final String FORM_DATA_USER_PROFILE_PICTURE = "user[profile_picture]";
    private static final String IMAGE_JPEG = "image/jpeg";
    /**
     * Size value passed to BitmapUtils.resizeBitmap before a profile picture is uploaded.
     */
    private static final int USER_PROFILE_IMAGE_SIZE = 1920;
    // error codes
    private static final int ERROR_NO_COACH_SETTINGS = 403;
    /**
     * HTTP status codes that the fetch error handlers turn into an empty result rather than an
     * error. Two names share 404, so the coach week handler and the settings handler both react to
     * that same status.
     */
    private static final int ERROR_USER_HAS_NO_ACTIVE_COACH_SUBSCRIPTION = 402;
    private static final int ERROR_NO_SETTINGS_FOUND_FOR_USER = 404;
    private static final int ERROR_USER_HAS_NOT_YET_A_TRAININGS_PLAN = 404;

    private DranolioRestController restController;
    private Context context;
    private SharedPreferenceManager sharedPreferenceManager;
    /**
     * One cached holder per server resource. clearData clears all ten together, while deleteRun
     * clears only four of them.
     */
    private CachedListItem<Claim> claims;
    private CachedListItem<CompletedEntity> completedEntities;
    private CachedItem<CoachWeek> coachWeek;
    private CachedItem<CoachWeekOptions> coachWeekOptions;
    private CachedListItem<PersonalBest> personalBests;
    private CachedListItem<Run> runs;
    private CachedItem<CoachSettings> settingsInput;
    private CachedItem<UserProfileRequest> userProfile;
    private CachedListItem<Workout> workouts;
    private CachedItem<UserStatistic> userStatistic;
    private DistanceFormatter distanceFormatter;
    /**
     * Handles uploads and sync of completed trainings. It receives this manager in the constructor
     * and is cleared together with the caches on logout.
     */
    private TrainingsDataManager trainingsDataManager;


    /**
     * restController is assigned before the init methods because both use it to build the network
     * observables for the cached items. trainingsDataManager is created last, so the this it
     * receives already has every cached field set.
     */
    public DranolioDataManager(DranolioRestController restController, Context context, Gson gson,
                                 SharedPreferenceManager sharedPreferenceManager, DistanceFormatter distanceFormatter) {
        super(context, gson);
        this.restController = restController;
        this.context = context;
        this.sharedPreferenceManager = sharedPreferenceManager;
        this.distanceFormatter = distanceFormatter;
        initCachedListItems();
        initCachedItems();
        trainingsDataManager = new TrainingsDataManager(this, restController, context, gson);

    }

    private void initCachedListItems() {
        // The anonymous TypeToken subclasses capture the full generic list type, which Gson needs
        // because a class literal cannot carry the element type. Claims arrive wrapped in a
        // ClaimResponse, so that observable is mapped down to the contained list before it is
        // handed to the cached item.
        claims = new CachedListItem<>(new TypeToken<List<Claim>>() {
                                      }.getType(), CLAIMS_CACHE_JSON_FILENAME,
                restController.getClaims().map(new Func1<ClaimResponse, List<Claim>>() {
                    @Override
                    public List<Claim> call(ClaimResponse claimResponse) {
                        return claimResponse.getClaims();
                    }
                })
        );
        completedEntities = new CachedListItem<>(new TypeToken<List<CompletedEntity>>() {
                                                 }.getType(), COMPLETED_ENTITIES_JSON_FILENAME,
                restController.getCompletedEntities());
        personalBests = new CachedListItem<>(new TypeToken<List<PersonalBest>>() {
                                             }.getType(), PERSONAL_BEST_JSON_FILENAME,
                restController.getPersonalBests());
        runs = new CachedListItem<>(new TypeToken<List<Run>>() {
                                    }.getType(), RUN_CACHE_JSON_FILENAME,
                restController.loadRuns());
        workouts = new CachedListItem<>(new TypeToken<List<Workout>>() {
                                        }.getType(), WORKOUT_CACHE_JSON_FILENAME,
                restController.loadWorkouts());
    }

    private void initCachedItems() {
        // Single-object items use a plain class literal. The settings, coach week and options
        // observables get their onErrorResumeNext handler attached here, so the empty-result
        // handling further down is part of the observable those items are given.
        settingsInput = new CachedItem<>(CoachSettings.class, COACH_SETTINGS_JSON_FILENAME,
                restController.loadCoachSettings().onErrorResumeNext(handleSettingsFetchError()));

        coachWeek = new CachedItem<>(CoachWeek.class, COACH_WEEK_JSON_FILENAME,
                restController.getCoachWeek().onErrorResumeNext(handleCoachWeekFetchError()));

        // The profile and statistic observables carry no error handler, so their failures are not
        // turned into empty values.
        userProfile = new CachedItem<>(UserProfileRequest.class, USER_PROFILE_JSON_FILENAME,
                restController.getUserProfile());

        userStatistic = new CachedItem<>(UserStatistic.class, USER_STATISTIC_JSON_FILENAME,
                restController.getUserStatistic());

        coachWeekOptions = new CachedItem<>(CoachWeekOptions.class, COACH_WEEK_OPTIONS_JSON_FILENAME,
                restController.getCoachWeekOptions().onErrorResumeNext(handleCoachWeekOptionsFetchError()));
    }

    @Override
    public Observable<Void> changeNewsletterSubscription(@Body ChangeNewsletterSubscriptionRequest
            changeNewsletterSubscriptionRequest) {
        // Only maps errors through ErrorTransformFunction; no cache is touched.
        return restController.changeNewsletterSubscription(changeNewsletterSubscriptionRequest)
                .onErrorResumeNext(new ErrorTransformer.ErrorTransformFunction());
    }

    /**
     * Completes the current coach week on the server, then reloads the coach week options and the coach week.
     *
     * @return Observable emitting no meaningful values.
     */
    @Override
    public Observable<Void> completeCoachWeek() {
        // concat subscribes to each source only after the previous one completes: the server
        // completes the week first, then the options reload, then the week reload. An error in any
        // step ends the chain and skips the later reloads. Every item of any type is mapped to
        // null, so callers only learn of completion or error.
        return Observable.concat(restController.completeCoachWeek(RequestBuilder.buildCompleteCoachWeekRequest()),
                reloadCoachWeekOptionsFromNetwork(), reloadCoachWeekFromNetwork())
                .map(new Func1<Object, Void>() {
                    @Override
                    public Void call(Object o) {
                        return null;
                    }
                })
                .compose(RxUtils.<Void>scheduleObservable());
    }

    @Override
    public Observable<CoachWeek> createCoachWeek(int weekId) {
        // The reload is started inside flatMap, so it runs once for each item the create call
        // emits. If that call completes without an item, no coach week is emitted. The scheduler
        // transform is applied to the create call only.
        return restController.createCoachWeek(RequestBuilder.buildCreateCoachWeekRequest(weekId))
                .compose(RxUtils.<Void>scheduleObservable())
                .flatMap(new Func1<Void, Observable<CoachWeek>>() {
                    @Override
                    public Observable<CoachWeek> call(Void aVoid) {
                        return reloadCoachWeekFromNetwork();
                    }
                });
    }

    /**
     * Plain getters such as this one return the cached item's data unchanged.
     */
    @Override
    public Observable<List<Claim>> getClaims() {
        return claims.getData();
    }

    @Override
    public Observable<CoachSettings> getCoachSettings() {
        return settingsInput.getData();
    }

    @Override
    public Observable<CoachWeek> getCoachWeek() {
        // Each emitted week gets its run trainings renamed by formatCoachWeekDays, and the week is
        // passed on without waiting for those renames.
        return coachWeek.getData()
                .map(new Func1<CoachWeek, CoachWeek>() {
                    @Override
                    public CoachWeek call(CoachWeek coachWeek) {
                        formatCoachWeekDays(coachWeek);
                        return coachWeek;
                    }
                });
    }

    /**
     * Walks every training of every day. For each training of type "Run", it looks up the run by
     * training id and sets the training's name to the localized title for that run's distance.
     * Each lookup is its own fire-and-forget subscription, so a name changes whenever its run
     * arrives. A run that is not found leaves the name unchanged, and a failed lookup is only
     * logged.
     */
    private void formatCoachWeekDays(final CoachWeek coachWeek) {
        Iterator<CoachWeekDay> dayIterator = coachWeek.getDays().iterator();
        while (dayIterator.hasNext()) {
            for (final CoachWeekTraining eachTraining : dayIterator.next().getTrainings()) {
                if ("Run".equals(eachTraining.getTrainingType())) {
                    getRunById(eachTraining.getTrainingId()).subscribe(new Action1<Run>() {
                        @Override
                        public void call(Run run) {
                            eachTraining.setName(distanceFormatter.localizeRunTitle(run.getDistance()));
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            L.e(this, "loading run info failed", throwable);
                        }
                    });
                }
            }
        }
    }

    @Override
    public Observable<List<PersonalBest>> getPersonalBests() {
        return personalBests.getData();
    }

    @Override
    public Observable<Run> getRunById(final int runId) {
        // Flattens the list from getRuns and keeps the first run whose id matches; take(1) ends
        // the stream after that match. Because getRuns prepends the free run, an id of 0 resolves
        // to that entry, and an unknown id completes without emitting.
        return getRuns()
                .flatMap(new Func1<List<Run>, Observable<Run>>() {
                    @Override
                    public Observable<Run> call(List<Run> runs) {
                        return Observable.from(runs);
                    }
                })
                .filter(new Func1<Run, Boolean>() {
                    @Override
                    public Boolean call(Run run) {
                        return run.getId() == runId;
                    }
                })
                .take(1);
    }

    @Override
    public Observable<List<Run>> getRuns() {
        // Each emitted list is changed in place. First every run's name is replaced with the
        // localized title for its distance. The free run is inserted after that loop, so its
        // string-resource title is not overwritten. Example: runs with ids 5 and 7 become [free
        // run (id 0, distance 0), 5, 7].
        return runs.getData()
                .map(new Func1<List<Run>, List<Run>>() {
                    @Override
                    public List<Run> call(List<Run> runs) {
                        for (Run run : runs) {
                            // set run name localized
                            run.setName(distanceFormatter.localizeRunTitle(run.getDistance()));
                        }
                        runs.add(POSITION,
                                new Run(FREE_RUN_ID,
                                        context.getString(com.dranolio.running.R.string.fl_mob_run_freerun_title),
                                        FREE_RUN_LENGTH));
                        return runs;
                    }
                });
    }

    @Override
    public Observable<Workout> getWorkoutById(final int id) {
        // takeLast(1) emits the last matching workout, and only once the workouts source
        // completes, whereas getRunById uses the first match. No match completes empty.
        return getWorkouts()
                .flatMap(new Func1<List<Workout>, Observable<Workout>>() {
                    @Override
                    public Observable<Workout> call(List<Workout> workouts) {
                        return Observable.from(workouts);
                    }
                })
                .filter(new Func1<Workout, Boolean>() {
                    @Override
                    public Boolean call(Workout workout) {
                        return workout.getId() == id;
                    }
                })
                .takeLast(1);
    }

    @Override
    public Observable<List<Workout>> getWorkouts() {
        return workouts.getData();
    }

    @Override
    public Observable<List<CompletedEntity>> loadCompletedEntities() {
        return completedEntities.getData();
    }

    @Override
    public Observable<UserProfileRequest> loadUserProfile() {
        return userProfile.getData();
    }

    @Override
    public Observable<UserStatistic> loadUserStatistic() {
        return userStatistic.getData();
    }

    @Override
    public Observable<EmailLoginResponse> loginViaEmail(EmailLoginRequest emailLoginRequest) {
        // Saving happens in doOnNext before the error transform, so the id token, refresh token
        // and user id are written in one apply() as soon as the response arrives. A network error
        // and an exception thrown while saving both go through ErrorTransformFunction.
        return restController.loginViaEmail(emailLoginRequest)
                .doOnNext(new Action1<EmailLoginResponse>() {
                    @Override
                    public void call(EmailLoginResponse emailLoginResponse) {
                        sharedPreferenceManager.saveLoginToken(emailLoginResponse.getAuth().getIdToken())
                                .saveRefreshToken(emailLoginResponse.getAuth().getRefreshToken())
                                .saveUserId(emailLoginResponse.getUser().getId())
                                .apply();
                    }
                })
                .onErrorResumeNext(new ErrorTransformer.ErrorTransformFunction());
    }

    @Override
    public Observable<FacebookRegisterLoginResponse> loginViaFacebook
            (FacebookLoginRequest facebookLoginRequest) {
        // Stores the same three values as loginViaEmail, taken from the auth and user of the
        // Facebook response.
        return restController.loginViaFacebook(facebookLoginRequest)
                .doOnNext(new Action1<FacebookRegisterLoginResponse>() {
                    @Override
                    public void call(FacebookRegisterLoginResponse facebookRegisterLoginResponse) {
                        sharedPreferenceManager.saveLoginToken(facebookRegisterLoginResponse.getAuth().getIdToken())
                                .saveRefreshToken(facebookRegisterLoginResponse.getAuth().getRefreshToken())
                                .saveUserId(facebookRegisterLoginResponse.getUser().getId())
                                .apply();
                    }
                })
                .onErrorResumeNext(new ErrorTransformer.ErrorTransformFunction());
    }

    @Override
    public Observable<Void> logout(RefreshRequest refreshRequest) {
        // clearData emits no items and only completes, and concat subscribes to the server logout
        // only after that. Local caches are therefore gone before the logout request is made, even
        // if that request then fails.
        return Observable.concat(clearData(), restController.logout(refreshRequest));
    }

    private Observable<Void> clearData() {
        // Observable.create defers the clearing until subscription, so calling clearData alone
        // clears nothing.
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                claims.clearCache();
                coachWeek.clearCache();
                completedEntities.clearCache();
                personalBests.clearCache();
                runs.clearCache();
                settingsInput.clearCache();
                coachWeekOptions.clearCache();
                userProfile.clearCache();
                userStatistic.clearCache();
                workouts.clearCache();
                trainingsDataManager.clearData();
                subscriber.onCompleted();
            }
        }).compose(RxUtils.<Void>scheduleObservable());
    }

    /**
     * Sends the purchase to the backend, then reloads coach week options, workouts and claims.
     *
     * @param product  details of the purchased product
     * @param purchase the purchase
     * @return Observable with the reloaded claims
     */
    @Override
    public Observable<List<Claim>> purchaseCoach(SkuDetails product, Purchase purchase) {
        // ignoreElements drops the output of the purchase call and of the first two reloads, so
        // the only items reaching map are lists from reloadClaimsFromNetwork, which makes the
        // unchecked cast hold. Steps run in order, and a failed purchase call skips all reloads.
        return Observable.concat(restController.purchase(RequestBuilder.buildOrderRequest(product, purchase))
                        .ignoreElements(),
                reloadCoachWeekOptionsFromNetwork().ignoreElements(),
                reloadWorkoutsFromNetwork().ignoreElements(),
                reloadClaimsFromNetwork())
                .map(new Func1<Object, List<Claim>>() {
                    @Override
                    public List<Claim> call(Object o) {
                        return (List<Claim>) o;
                    }
                });
    }

    @Override
    public Observable<EmailRegisterResponse> registerViaEmail(EmailRegisterRequest
                                                                      emailRegisterRequest) {
        // Unlike registerViaFacebook, this stores no tokens or user id; only errors are
        // transformed.
        return restController.registerViaEmail(emailRegisterRequest)
                .onErrorResumeNext(new ErrorTransformer.ErrorTransformFunction());
    }

    @Override
    public Observable<FacebookRegisterLoginResponse> registerViaFacebook(FacebookRegisterRequest
                                                                                 facebookRegisterRequest) {
        // A Facebook registration also stores the returned tokens and user id, the same as a
        // login.
        return restController.registerViaFacebook(facebookRegisterRequest)
                .doOnNext(new Action1<FacebookRegisterLoginResponse>() {
                    @Override
                    public void call(FacebookRegisterLoginResponse facebookRegisterLoginResponse) {
                        sharedPreferenceManager.saveLoginToken(facebookRegisterLoginResponse
                                .getAuth().getIdToken())
                                .saveRefreshToken(facebookRegisterLoginResponse.getAuth()
                                        .getRefreshToken())
                                .saveUserId(facebookRegisterLoginResponse.getUser().getId())
                                .apply();
                    }
                })
                .onErrorResumeNext(new ErrorTransformer.ErrorTransformFunction());
    }

    @Override
    public Observable<List<Claim>> reloadClaimsFromNetwork() {
        return claims.reloadFromNetwork();
    }

    @Override
    public Observable<CoachSettings> reloadCoachSettingsFromNetwork() {
        return settingsInput.reloadFromNetwork();
    }

    @Override
    public Observable<CoachWeek> reloadCoachWeekFromNetwork() {
        return coachWeek.reloadFromNetwork();
    }

    @Override
    public Observable<List<CompletedEntity>> reloadCompletedEntitiesFromNetwork(final int before) {
        // A before value of zero or less means a full reload through the cached item. A positive
        // value fetches only the page before that value, directly from the rest controller. Either
        // way the page is merged into the in-memory list, the merged list is written to the cache,
        // and the subscriber receives only the fetched page. fetchData calls this with 0.
        Observable<List<CompletedEntity>> freshData;
        if (before<=0) {
            freshData = completedEntities.reloadFromNetwork();
        } else {
            freshData = restController.getCompletedEntities(before);
        }

        return freshData
                .map(new Func1<List<CompletedEntity>, List<CompletedEntity>>() {
                    @Override
                    public List<CompletedEntity> call(List<CompletedEntity> completedEntities) {
                       return rebuildInMemoryCacheFromNetwork(completedEntities, before);
                    }
                })
                .doOnNext(new Action1<List<CompletedEntity>>() {
                    @Override
                    public void call(List<CompletedEntity> page) {
                        // The page parameter is unused here: updateCache receives a new ArrayList
                        // holding the whole merged in-memory list, a separate list object from the
                        // in-memory one.
                        completedEntities.updateCache().call(new ArrayList<>(completedEntities.getInMemory()));
                    }
                });
    }

    @NonNull
    private List<CompletedEntity> rebuildInMemoryCacheFromNetwork(List<CompletedEntity> list, int before) {
        if (before <= 0) {
            completedEntities.clearCache();
        }

        List<Integer> ids = new ArrayList<>();
        List<CompletedEntity> inMemory = completedEntities.getInMemory();
        for (CompletedEntity existing:inMemory) {
            ids.add(existing.id());
        }

        for (CompletedEntity completedEntity:list) {
            if (ids.contains(completedEntity.id())) {
                continue;
            }
            completedEntities.getInMemory().add(completedEntity);
        }
        // Returns the page as received from the network, not the merged in-memory list. That page
        // reaches the subscriber; the merged list is what is cached.
        return list;
    }

    @Override
    public Observable<List<PersonalBest>> reloadPersonalBestsFromNetwork() {
        return personalBests.reloadFromNetwork();
    }

    @Override
    public Observable<List<Run>> reloadRunsFromNetwork() {
        return runs.reloadFromNetwork();
    }

    @Override
    public Observable<UserProfileRequest> reloadUserProfileFromNetwork() {
        return userProfile.reloadFromNetwork();
    }

    @Override
    public Observable<UserStatistic> reloadUserStatisticFromNetwork() {
        return userStatistic.reloadFromNetwork();
    }

    @Override
    public Observable<List<Workout>> reloadWorkoutsFromNetwork() {
        return workouts.reloadFromNetwork();
    }

    @Override
    public Observable<Void> resendConfirmation(ConfirmMailRequest confirmMailRequest) {
        // Passes the request through, mapping errors with ErrorTransformFunction; no local state
        // changes.
        return restController.resendConfirmation(confirmMailRequest)
                .onErrorResumeNext(new ErrorTransformer.ErrorTransformFunction());
    }

    @Override
    public Observable<Void> resetPassword(PasswordResetRequest name) {
        return restController.resetPassword(name)
                .onErrorResumeNext(new ErrorTransformer.ErrorTransformFunction());
    }

    /**
     * Steps run in order: submit, reload claims, reload coach week options, reload coach settings.
     * Only the last step's items are kept, so the caller gets the settings as reloaded from the
     * server. That value is null when the settings fetch answers 404 and handleSettingsFetchError
     * applies. The coach week itself is not reloaded here.
     */
    @Override
    public Observable<CoachSettings> submitUserCoachSettings(CoachSettings coachSettings) {
        // submit coach settings and update all related items
        return Observable.concat(restController.submitUserCoachSettings(coachSettings).ignoreElements(),
                reloadClaimsFromNetwork().ignoreElements(),
                reloadCoachWeekOptionsFromNetwork().ignoreElements(),
                reloadCoachSettingsFromNetwork())
                .map(new Func1<Object, CoachSettings>() {
                    @Override
                    public CoachSettings call(Object o) {
                        return (CoachSettings) o;
                    }
                })
                .compose(RxUtils.<CoachSettings>scheduleObservable());
    }

    @Override
    public Observable<Void> updateCoachWeekLocal(final CoachWeek coachWeek) {
        // Writes the given week through the cached item's updateCache action on an io thread at
        // subscription time; the observable emits nothing and only completes. The qualified field
        // reference is needed because the parameter shadows the coachWeek field.
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                DranolioDataManager.this.coachWeek.updateCache().call(coachWeek);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> updateCompletedEntitiesLocal(final List<CompletedEntity> completedEntities) {
        // Same pattern as updateCoachWeekLocal. The given list is handed to updateCache as is,
        // without the id merge used by reloadCompletedEntitiesFromNetwork.
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                DranolioDataManager.this.completedEntities.updateCache().call(completedEntities);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<UserProfileRequest> updateUser(UserUpdateRequest userUpdateRequest) {
        // The profile the server returns is written to the profile cache in doOnNext, before the
        // scheduler transform.
        return restController.updateUser(userUpdateRequest).doOnNext(userProfile.updateCache())
                .compose(RxUtils.<UserProfileRequest>scheduleObservable());
    }

    /**
     * Training uploads and sync are delegated unchanged to TrainingsDataManager.
     */
    @Override
    public Observable<CompletedEntity> uploadDistanceRun(CompletedDistanceRunRequest completedDistanceRunRequest) {
        return trainingsDataManager.uploadDistanceRun(completedDistanceRunRequest);
    }

    @Override
    public Observable<CompletedEntity>
    uploadFreeRun(final CompletedFreeRunRequest completedFreeRunRequest) {
        return trainingsDataManager.uploadFreeRun(completedFreeRunRequest);
    }

    @Override
    public Observable<UserProfileRequest> uploadUserImage(final Context cxt, final File cameraPictureFile) {
        // Resizes the camera picture with a size of 1920, then uploads the resized file.
        // doOnTerminate deletes that resized file once the upload completes or fails;
        // cameraPictureFile itself is not deleted here.
        return BitmapUtils.resizeBitmap(cxt, Observable.just(cameraPictureFile), USER_PROFILE_IMAGE_SIZE)
                .flatMap(new Func1<File, Observable<UserProfileRequest>>() {
                    @Override
                    public Observable<UserProfileRequest> call(final File file) {
                        return uploadUserImageRequest(file).doOnTerminate(new Action0() {
                            @Override
                            public void call() {
                                file.delete();
                            }
                        });
                    }
                });
    }

    @Override
    public Observable<Integer> syncCachedData() {
        return trainingsDataManager.syncCachedData();
    }

    @Override
    public Observable<CompletedEntity> uploadWorkout(CompletedWorkoutRequest completedWorkoutRequest) {
        return trainingsDataManager.uploadWorkout(completedWorkoutRequest);
    }

    @Override
    public Observable<Void> deleteRun(int entityId) {
        // The completed entities, personal bests, user statistic and coach week caches are cleared
        // only for an item emitted by the server deletion. The runs, workouts and claims caches
        // stay as they are.
        return restController.deleteRun(entityId).doOnNext(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                completedEntities.clearCache();
                personalBests.clearCache();
                userStatistic.clearCache();
                coachWeek.clearCache();
            }
        }).compose(RxUtils.<Void>scheduleObservable());
    }

    /**
     * A 402 or 404 on the coach week fetch clears the coach week cache and emits a new, empty
     * CoachWeek instead of an error. Any other status, and any non-HTTP error, is re-emitted
     * unchanged.
     */
    private Func1<Throwable, Observable<? extends CoachWeek>> handleCoachWeekFetchError() {
        return new Func1<Throwable, Observable<? extends CoachWeek>>() {
            @Override
            public Observable<? extends CoachWeek> call(Throwable throwable) {
                if (throwable instanceof HttpException) {
                    int code = ((HttpException) throwable).code();
                    if (code == ERROR_USER_HAS_NO_ACTIVE_COACH_SUBSCRIPTION ||
                            code == ERROR_USER_HAS_NOT_YET_A_TRAININGS_PLAN) {
                        coachWeek.clearCache();
                        return Observable.just(new CoachWeek());
                    }
                }
                return Observable.error(throwable);
            }
        };
    }

    /**
     * Same pattern for coach week options, handling 402 or 403 and emitting a new
     * CoachWeekOptions.
     */
    private Func1<Throwable, Observable<? extends CoachWeekOptions>> handleCoachWeekOptionsFetchError() {
        return new Func1<Throwable, Observable<? extends CoachWeekOptions>>() {
            @Override
            public Observable<? extends CoachWeekOptions> call(Throwable throwable) {
                if (throwable instanceof HttpException) {
                    int code = ((HttpException) throwable).code();
                    if (code == ERROR_USER_HAS_NO_ACTIVE_COACH_SUBSCRIPTION ||
                            code == ERROR_NO_COACH_SETTINGS) {
                        coachWeekOptions.clearCache();
                        return Observable.just(new CoachWeekOptions());
                    }
                }
                return Observable.error(throwable);
            }
        };
    }

    /**
     * Only 404 is handled, and it emits null rather than an object. Subscribers of
     * getCoachSettings, reloadCoachSettingsFromNetwork and submitUserCoachSettings must therefore
     * accept a null settings value.
     */
    private Func1<Throwable, Observable<? extends CoachSettings>> handleSettingsFetchError() {
        return new Func1<Throwable, Observable<? extends CoachSettings>>() {
            @Override
            public Observable<? extends CoachSettings> call(Throwable throwable) {
                if (throwable instanceof HttpException) {
                    int code = ((HttpException) throwable).code();
                    if (code == ERROR_NO_SETTINGS_FOUND_FOR_USER) {
                        settingsInput.clearCache();
                        return Observable.just(null);
                    }
                }
                return Observable.error(throwable);
            }
        };
    }

    private Observable<UserProfileRequest> uploadUserImageRequest(final File file) {
        // Builds a multipart form body with one part named user[profile_picture] that carries the
        // file as image/jpeg under its own file name. The profile returned by the upload is
        // written to the profile cache.
        RequestBody requestBody =
                RequestBody.create(MediaType.parse(IMAGE_JPEG), file);
        MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(FORM_DATA_USER_PROFILE_PICTURE, file.getName(), requestBody)
                .build();
        return restController.updateUserPicture(multipartBody)
                .doOnNext(userProfile.updateCache())
                .compose(RxUtils.<UserProfileRequest>scheduleObservable());
    }

    /**
     * Reloads workouts, runs, claims, coach settings, coach week, user profile, user statistic,
     * completed entities, personal bests and coach week options from the network.
     *
     * @return Observable that completes when all reloads have terminated
     */
    @Override
    public Observable<Object> fetchData() {
        // The reloads start on subscription. The resulting observable emits no items, only
        // completion or the first error.
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(final Subscriber<? super Object>subscriber) {
                fetchDataMerge(subscriber);
            }
        });
    }

    @Override
    public Observable<CoachWeekOptions> reloadCoachWeekOptionsFromNetwork() {
        return coachWeekOptions.reloadFromNetwork();
    }

    @Override
    public Observable<CoachWeekOptions> getCoachWeekOptions() {
        return coachWeekOptions.getData();
    }

    /**
     * Clears only the claims cache, leaving every other cached item untouched.
     */
    @Override
    public void clearClaimsCache() {
        claims.clearCache();
    }

    private void fetchDataMerge(final Subscriber<? super Object> subscriber) {
        // merge subscribes to all sources at once, so every reload runs concurrently. The first
        // error from any of them is forwarded, and merge then stops the rest. Items are discarded,
        // and completion is forwarded only after every reload has completed. This inner
        // subscription is separate from the outer subscriber, so unsubscribing from fetchData's
        // observable does not cancel it.
        Observable.merge(
                reloadAllButCoachWeekOptionsFromNetwork(),
                reloadCoachWeekOptionsFromNetwork())
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        subscriber.onCompleted();
                    }
                }).subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object obj) {
                        //necessary to proceed flow but no need to process
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        subscriber.onError(throwable);
                    }
                });
    }

    private Observable<Object> reloadAllButCoachWeekOptionsFromNetwork() {
        // Nine sources is the most that RxJava 1's fixed-argument Observable.merge overloads
        // accept, which is why the coach week options reload is merged one level up in
        // fetchDataMerge. Completed entities are reloaded with before 0, which means a full
        // replacement.
        return Observable.merge(reloadWorkoutsFromNetwork(),
                reloadRunsFromNetwork(),
                reloadClaimsFromNetwork(),
                reloadCoachSettingsFromNetwork(),
                reloadCoachWeekFromNetwork(),
                reloadUserProfileFromNetwork(),
                reloadUserStatisticFromNetwork(),
                reloadCompletedEntitiesFromNetwork(0),
                reloadPersonalBestsFromNetwork());
    }

    @Override
    public Observable<Void> deleteAccount() {
        // Only the server call is made; unlike logout, no cache is cleared here.
        return restController.deleteAccount();
    }
}
