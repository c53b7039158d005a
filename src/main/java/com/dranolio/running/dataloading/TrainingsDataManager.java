/*
 * Uploads completed distance runs, free runs and workouts through restController, and keeps a disk
 * cache of uploads that failed for any reason other than a bad request. Each request kind has its
 * own CacheContainer: the upload methods add failed bodies to it, and the sync methods read items
 * back from it and delete each item once it uploads. syncCachedData drives the retry pass. It
 * merges the three sync streams, counts successful uploads and refreshes server data through
 * dataManager when anything was uploaded. clearData empties all three caches.
 */
package com.dranolio.running.dataloading;

import android.content.Context;

import com.dranolio.core.util.MapToVoidFunc1;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.core.webservice.DranolioRestController;
import com.dranolio.running.login.errors.ErrorHandler;
import com.dranolio.running.models.CompletedDistanceRunRequest;
import com.dranolio.running.models.CompletedFreeRunRequest;
import com.dranolio.running.models.CompletedWorkoutRequest;
import com.dranolio.running.models.profile.CompletedEntity;
import com.dranolio.running.util.RxUtils;
import com.google.gson.Gson;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

public class TrainingsDataManager extends DranolioBaseDataManager {

    private static final String CACHE_COMPLETED_FREE_RUNS_DIRECTORY_NAME = "completedFreeRuns";
    private static final String CACHE_COMPLETED_DISTANCE_RUNS_DIRECTORY_NAME = "completedDistanceRuns";
    private static final String CACHE_COMPLETED_WORKOUTS_DIRECTORY_NAME = "completedWorkouts";

    /**
     * One cache per request kind, each in its own directory; items are added by the upload methods
     * and removed by the sync methods.
     */
    private final CacheContainer<CompletedFreeRunRequest> cachedCompletedFreeRuns;

    private final CacheContainer<CompletedDistanceRunRequest> cachedCompletedDistanceRuns;

    private final CacheContainer<CompletedWorkoutRequest> cachedCompletedWorkouts;

    /**
     * concat of a CompletedEntity stream with ignoreElements() reload streams yields
     * Observable<Object>, so this cast restores the type; only upload results reach it, because
     * the reload streams emit no items.
     */
    private static final Func1<Object, CompletedEntity> CAST_TO_COMPLETED_ENTITY = new Func1<Object, CompletedEntity>() {
        @Override
        public CompletedEntity call(Object o) {
            return (CompletedEntity) o;
        }
    };

    private DranolioClient dataManager;

    private DranolioRestController restController;

    public TrainingsDataManager(DranolioClient dataManager, DranolioRestController restController, Context androidContext, Gson gson) {
        super(androidContext, gson);
        this.dataManager = dataManager;
        this.restController = restController;
        cachedCompletedFreeRuns = new CacheContainer<>(CACHE_COMPLETED_FREE_RUNS_DIRECTORY_NAME, CompletedFreeRunRequest.class);
        cachedCompletedDistanceRuns = new CacheContainer<>(CACHE_COMPLETED_DISTANCE_RUNS_DIRECTORY_NAME, CompletedDistanceRunRequest.class);
        cachedCompletedWorkouts = new CacheContainer<>(CACHE_COMPLETED_WORKOUTS_DIRECTORY_NAME, CompletedWorkoutRequest.class);
    }

    /**
     * Drops every cached, not-yet-synced upload of all three kinds.
     */
    public void clearData() {
        cachedCompletedDistanceRuns.clear();
        cachedCompletedFreeRuns.clear();
        cachedCompletedWorkouts.clear();
    }

    /**
     * Emits how many cached items were uploaded. The count is emitted right away when it is zero
     * or less. Otherwise it is emitted once fetchData has terminated, so fresh server data is
     * loaded before the count arrives.
     */
    public Observable<Integer> syncCachedData() {
        final Observable<Integer> syncCacheObservable = syncAllObservable();
        return syncCacheObservable.flatMap(new Func1<Integer, Observable<Integer>>() {
            @Override
            public Observable<Integer> call(final Integer integer) {
                if (integer <= 0) {
                    return Observable.just(integer);
                } else {
                    // lastOrDefault(null) collapses fetchData to a single item, and
                    // onErrorResumeNext turns a fetch failure into a null item, so the upload
                    // count is still emitted whether or not the refresh succeeds.
                    return dataManager.fetchData().lastOrDefault(null).onErrorResumeNext(Observable.just(null)).flatMap(new Func1<Object, Observable<Integer>>() {
                        @Override
                        public Observable<Integer> call(Object o) {
                            return Observable.just(integer);
                        }
                    });
                }
            }
        });
    }

    /**
     * Defers syncAll until subscription, so each subscriber starts its own sync pass over whatever
     * is cached at that moment.
     */
    private Observable<Integer> syncAllObservable() {
        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                syncAll(subscriber);
            }
        });
    }

    /**
     * Runs one sync pass and reports to the subscriber either a single count followed by
     * completion, or an error.
     */
    private void syncAll(final Subscriber<? super Integer> subscriber) {
        // One-element arrays let the anonymous callbacks below change these values, since captured
        // locals must be effectively final.
        final int[] syncedElements = {0};
        final boolean[] error = {false};
        // The three streams run merged; each item they emit stands for one cached file that was
        // uploaded and deleted. For example, two workouts and one free run give a count of 3.
        // handleSyncError does not swallow errors, so a single failing item ends the whole pass.
        Observable.merge(syncCachedWorkouts(), syncCachedFreeRuns(), syncCachedDistanceRuns())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        // The error callback runs before doAfterTerminate, so after a failure the
                        // flag is already set and no count is emitted.
                        if (!error[0]) {
                            subscriber.onNext(syncedElements[0]);
                        }
                        subscriber.onCompleted();
                    }
                })
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        syncedElements[0]++;
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        error[0] = true;
                        subscriber.onError(throwable);
                    }
                });
    }

    /**
     * Returns the server's CompletedEntity for the run. concat subscribes to the reload streams
     * only after the upload completes, so a failed upload skips the reloads and the caller gets
     * the error. Coach-week runs reload the coach week before the personal bests; other runs
     * reload only the personal bests.
     */
    public Observable<CompletedEntity> uploadDistanceRun(final CompletedDistanceRunRequest body) {
        if (body.isFromCoachWeek()) {
            return Observable.concat(
                    //TODO pretty ugly to cast here
                    restController.completeRun(body)
                            .doOnError(new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    L.e(this, "uploadDistanceRun failed", throwable);
                                    // Failures other than a bad request are cached for a later
                                    // syncCachedData. A bad request is not cached, so it is never
                                    // retried. The error still reaches the caller.
                                    if (!ErrorHandler.isBadRequest(throwable)) {
                                        cachedCompletedDistanceRuns.add(body);
                                    }
                                }
                            }),
                    dataManager.reloadCoachWeekFromNetwork().ignoreElements(),
                    dataManager.reloadPersonalBestsFromNetwork().ignoreElements())
                    .map(CAST_TO_COMPLETED_ENTITY)
                    .compose(RxUtils.<CompletedEntity>scheduleObservable());
        }
        // Same as the coach-week branch but without the coach-week reload and without logging the
        // failure.
        return Observable.concat(
                //TODO pretty ugly to cast here
                restController.completeRun(body)
                        .doOnError(new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                if (!ErrorHandler.isBadRequest(throwable)) {
                                    cachedCompletedDistanceRuns.add(body);
                                }
                            }
                        }),
                dataManager.reloadPersonalBestsFromNetwork().ignoreElements())
                .map(CAST_TO_COMPLETED_ENTITY)
                .compose(RxUtils.<CompletedEntity>scheduleObservable());
    }

    /**
     * Free runs trigger no reloads; a failure other than a bad request is cached, and the error
     * still reaches the caller.
     */
    public Observable<CompletedEntity> uploadFreeRun(final CompletedFreeRunRequest body) {
        return restController.completeRun(body)
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        L.e(this, "uploadFreeRun failed", throwable);
                        if (!ErrorHandler.isBadRequest(throwable)) {
                            cachedCompletedFreeRuns.add(body);
                        }
                    }
                })
                .compose(RxUtils.<CompletedEntity>scheduleObservable());
    }

    /**
     * The upload stream is built once and shared by both branches; its caching rule matches
     * uploadDistanceRun.
     */
    public Observable<CompletedEntity> uploadWorkout(final CompletedWorkoutRequest body) {
        Observable<CompletedEntity> completedRunObservable = restController.completeRun(body)
                //TODO pretty ugly to cast here
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        L.e(this, "uploadWorkout failed", throwable);
                        if (!ErrorHandler.isBadRequest(throwable)) {
                            cachedCompletedWorkouts.add(body);
                        }
                    }
                });

        // As with distance runs, the reloads run in order only after the upload completes.
        if (body.isFromCoachWeek()) {
            return Observable.concat(
                    completedRunObservable,
                    dataManager.reloadCoachWeekFromNetwork().ignoreElements(),
                    dataManager.reloadPersonalBestsFromNetwork().ignoreElements())
                    .map(CAST_TO_COMPLETED_ENTITY)
                    .compose(RxUtils.<CompletedEntity>scheduleObservable());
        }

        return Observable.concat(
                completedRunObservable,
                dataManager.reloadPersonalBestsFromNetwork().ignoreElements())
                .map(CAST_TO_COMPLETED_ENTITY)
                .compose(RxUtils.<CompletedEntity>scheduleObservable());
    }

    /**
     * Deletes the cached file and emits exactly one null item, which syncAll counts as one
     * uploaded element. handleSyncError also calls it directly, passing null as the ignored
     * argument.
     */
    private Func1<Void, Observable<Void>> deleteUploadedFile(final LoadFromDisk currentItem) {
        return new Func1<Void, Observable<Void>>() {
            @Override
            public Observable<Void> call(Void o) {
                currentItem.delete();
                return Observable.just(null);
            }
        };
    }

    /**
     * Decides whether a failed cached upload stays on disk. Non-HTTP failures such as network
     * errors keep it for the next pass. An HTTP bad request deletes it, because it would be
     * rejected again. Other HTTP errors keep it.
     */
    private Action1<Throwable> handleSyncError(final LoadFromDisk currentItem) {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (!(throwable instanceof HttpException)) {
                    return; //Don't drop the workout
                }
                if (ErrorHandler.isBadRequest(throwable)) {
                    deleteUploadedFile(currentItem).call(null);
                }
            }
        };
    }

    /**
     * For each cached item, uploads the request loaded from disk and deletes the file only after
     * the server responds successfully, emitting one item per upload.
     */
    private Observable<Void> syncCachedDistanceRuns() {
        return cachedCompletedDistanceRuns.getCachedData().flatMap(new Func1<LoadFromDisk<CompletedDistanceRunRequest>, Observable<Void>>() {
            @Override
            public Observable<Void> call(final LoadFromDisk<CompletedDistanceRunRequest> currentItem) {
                return restController.completeRun(currentItem.loaData())
                        .map(MapToVoidFunc1.<CompletedEntity>create())
                        .flatMap(deleteUploadedFile(currentItem))
                        .doOnError(handleSyncError(currentItem))
                        .compose(RxUtils.<Void>scheduleObservable());
            }
        }).compose(RxUtils.<Void>scheduleObservable());
    }

    /**
     * Same per-item upload, delete and error handling as syncCachedDistanceRuns, applied to the
     * free-run cache.
     */
    private Observable<Void> syncCachedFreeRuns() {
        return cachedCompletedFreeRuns.getCachedData().flatMap(new Func1<LoadFromDisk<CompletedFreeRunRequest>, Observable<Void>>() {
            @Override
            public Observable<Void> call(final LoadFromDisk<CompletedFreeRunRequest> currentItem) {
                return restController.completeRun(currentItem.loaData())
                        .map(MapToVoidFunc1.<CompletedEntity>create())
                        .flatMap(deleteUploadedFile(currentItem))
                        .doOnError(handleSyncError(currentItem))
                        .compose(RxUtils.<Void>scheduleObservable());
            }
        }).compose(RxUtils.<Void>scheduleObservable());
    }

    /**
     * Same per-item upload, delete and error handling as syncCachedDistanceRuns, applied to the
     * workout cache.
     */
    private Observable<Void> syncCachedWorkouts() {
        return cachedCompletedWorkouts.getCachedData().flatMap(new Func1<LoadFromDisk<CompletedWorkoutRequest>, Observable<Void>>() {
            @Override
            public Observable<Void> call(final LoadFromDisk<CompletedWorkoutRequest> currentItem) {
                return restController.completeRun(currentItem.loaData())
                        .map(MapToVoidFunc1.<CompletedEntity>create())
                        .flatMap(deleteUploadedFile(currentItem))
                        .doOnError(handleSyncError(currentItem))
                        .compose(RxUtils.<Void>scheduleObservable());
            }
        }).compose(RxUtils.<Void>scheduleObservable());
    }
}
