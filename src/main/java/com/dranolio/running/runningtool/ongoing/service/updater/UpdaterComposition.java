package com.dranolio.running.runningtool.ongoing.service.updater;

import com.dranolio.core.util.MapToVoidFunc1;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.functions.Func1;

/**
 * Composes multiple {@link TimerServiceUpdater}s into a single {@link Observable}
 * that emits when any of it's composed observable emits.
 */
public class UpdaterComposition {
    /**
     * Merged in updates(). A stream only starts, and resumes its updater, when that merge is
     * subscribed.
     */
    private final List<Observable<Void>> updateObservables = new ArrayList<>();
    /**
     * Adding the same updater twice makes pause() and resume() below call it twice, and the second
     * call throws.
     */
    private final List<TimerServiceUpdater> updaters = new ArrayList<>();
    /**
     * Shared by all added streams. Once set, each stream ends at its next value.
     */
    private boolean completed;

    public <T> UpdaterComposition addUpdater(TimerServiceUpdater<T> updater) {
        return addUpdater(updater, Actions.empty());
    }

    public <T> UpdaterComposition addUpdater(TimerServiceUpdater<T> updater, Action1<? super T> action) {
        updaters.add(updater);
        // takeWhile only checks completed when a value arrives. That value is dropped and the
        // stream completes, so a stream that never emits again never ends.
        updateObservables.add(
                updater.updates()
                        .takeWhile(new Func1<T, Boolean>() {
                            @Override
                            public Boolean call(T value) {
                                // emit values while it's not completed
                                return !completed;
                            }
                        })
                        .doOnNext(action)
                        .map(MapToVoidFunc1.<T>create()));
        return this;
    }

    public <T extends Comparable<T>> UpdaterComposition addUpdaterWithLimit(TimerServiceUpdater<T> updater, T limit) {
        return addUpdaterWithLimit(updater, limit, Actions.empty());
    }

    /**
     * Adds a {@link TimerServiceUpdater} only if the {@code limit} has not been reached yet.
     * This is useful for updates with a limit, ex. a distance update with a limited race distance.
     *
     * @param updater {@link TimerServiceUpdater} that will be added if the limit has not been reached
     * @param limit Limit of the updater, {@link Comparable#compareTo(Object)} is used for comparison
     */
    public <T extends Comparable<T>> UpdaterComposition addUpdaterWithLimit(
            TimerServiceUpdater<T> updater, final T limit, Action1<? super T> action) {
        // A null limit behaves like addUpdater.
        if (limit == null) {
            return addUpdater(updater, action);
        }
        updaters.add(updater);
        updateObservables.add(
                updater.updates()
                        // Stop updating if the limit has been reached
                        .takeUntil(new Func1<T, Boolean>() {
                            @Override
                            public Boolean call(T value) {
                                // takeUntil still emits the value that reaches the limit. Example
                                // with limit 5000: 4990 passes, 5012 is emitted as 5000, then the
                                // stream completes.
                                return value.compareTo(limit) >= 0;
                            }
                        })
                        // Cap value to the limit before emitting
                        .map(new Func1<T, T>() {
                            @Override
                            public T call(T value) {
                                return value.compareTo(limit) > 0 ? limit : value;
                            }
                        })
                        .doOnNext(action)
                        .map(MapToVoidFunc1.<T>create())
                        .doOnCompleted(new Action0() {
                            // Reaching the limit here ends all the other streams at their next
                            // value.
                            @Override
                            public void call() {
                                // Manually mark as completed to stop the subscription to the other updaters.
                                UpdaterComposition.this.completed = true;
                            }
                        })
        );
        return this;
    }

    public Observable<Void> updates() {
        // Completes only after every added stream has completed. An error from any of them ends
        // it.
        return Observable.merge(updateObservables);
    }

    public void pause() {
        // Skips an updater that is already paused and goes on with the rest.
        for (TimerServiceUpdater updater : updaters) {
            try {
                updater.pause();
            } catch (IllegalStateException ignored) {
                // already paused, ex. auto-paused after reaching its limit
            }
        }
    }

    public void resume() {
        for (TimerServiceUpdater updater : updaters) {
            updater.resume();
        }
    }

    public void complete() {
        // Takes effect at each stream's next value, not at once.
        completed = true;
    }
}
