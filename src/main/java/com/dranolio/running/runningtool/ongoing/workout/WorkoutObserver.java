/*
 * Holds the live workout values as BehaviorSubjects, so each subscriber first receives the latest
 * value and then later ones. Subscribing to the stopped event takes its first value. When that
 * completes, resetAction ends the current subjects and replaces all six with fresh ones.
 */
package com.dranolio.running.runningtool.ongoing.workout;

import com.dranolio.running.lib.location.FilteredLocation;

import java.util.List;

import rx.Observable;
import rx.functions.Action0;
import rx.subjects.BehaviorSubject;

/**
 * This Class will provide data for the OngoingScreen
 */
public class WorkoutObserver {
    public BehaviorSubject<Float> distance = BehaviorSubject.create();
    public BehaviorSubject<Float> speed = BehaviorSubject.create();
    public BehaviorSubject<StepStateList> stepCollectionState = BehaviorSubject.create();
    public BehaviorSubject<StepStateList> stopped = BehaviorSubject.create();
    public BehaviorSubject<Float> time = BehaviorSubject.create();
    public BehaviorSubject<List<List<FilteredLocation>>> path = BehaviorSubject.create();
    public boolean autoPause;

    /**
     * Completes five subjects so their subscribers finish; stopped is replaced without being
     * completed. Observables taken before the reset stay tied to the old subjects.
     */
    private final Action0 resetAction = new Action0() {
        @Override
        public void call() {
            distance.onCompleted();
            speed.onCompleted();
            stepCollectionState.onCompleted();
            time.onCompleted();
            path.onCompleted();

            distance = BehaviorSubject.create();
            speed = BehaviorSubject.create();
            stepCollectionState = BehaviorSubject.create();
            stopped = BehaviorSubject.create();
            time = BehaviorSubject.create();
            path = BehaviorSubject.create();
        }
    };

    public Observable<Float> registerForDistance() {
        return distance.asObservable();
    }

    public Observable<Float> registerForSpeed() {
        return speed.asObservable();
    }

    public Observable<StepStateList> registerForStepCollectionState() {
        return stepCollectionState.asObservable();
    }

    public Observable<StepStateList> registerForStoppedEvent() {
        // first() completes right after the first stopped value, which is what triggers the reset;
        // each subscriber to this Observable triggers its own reset.
        return stopped.asObservable().first().doOnCompleted(resetAction);
    }

    public Observable<Float> registerForTime() {
        return time.asObservable();
    }

}
