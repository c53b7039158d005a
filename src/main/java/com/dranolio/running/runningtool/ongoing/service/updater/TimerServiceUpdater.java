/*
 * Base for updaters that build one shared update stream and keep a running flag in step with it.
 * updates() creates the stream on first call and shares it, so every caller gets the same
 * instance. The first subscription resumes the updater and the last unsubscription pauses it.
 * pause() and resume() call the subclass hooks and flip the flag, throwing IllegalStateException
 * when called in the wrong state.
 */
package com.dranolio.running.runningtool.ongoing.service.updater;

import rx.Observable;
import rx.functions.Action0;

public abstract class TimerServiceUpdater<T> {
    private boolean isRunning;
    private Observable<T> updates;

    protected abstract Observable<T> createUpdaterObservable();

    protected abstract void onPause();

    protected abstract void onResume();

    public Observable<T> updates() {
        if (updates == null) {
            updates = createUpdaterObservable()
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            // Checking the flag avoids the exception from resume() when the
                            // updater was already resumed by hand before anyone subscribed.
                            if (!isRunning) {
                                resume();
                            }
                        }
                    })
                    .doOnUnsubscribe(new Action0() {
                        @Override
                        public void call() {
                            // Pause updater only if the subscription is not paused already
                            if (isRunning) {
                                pause();
                            }
                        }
                    })
                    .share();
        }
        return updates;
    }

    public void pause() {
        if (isRunning) {
            onPause();
            isRunning = false;
        } else {
            throw new IllegalStateException("This updater is already paused.");
        }
    }

    public void resume() {
        if (!isRunning) {
            onResume();
            isRunning = true;
        } else {
            throw new IllegalStateException("This updater is already resumed.");
        }
    }

    public boolean isRunning() {
        return isRunning;
    }
}
