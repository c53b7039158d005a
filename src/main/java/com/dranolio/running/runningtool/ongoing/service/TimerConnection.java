/*
 * Shares live run state between TimerService, which writes into the package-private subjects, and
 * outside observers, which get only read-only observables. Each BehaviorSubject replays its latest
 * value, so a screen subscribing mid-run gets the current values at once. Commands flow the other
 * way, through a PublishSubject that the service subscribes to.
 */
package com.dranolio.running.runningtool.ongoing.service;

import com.dranolio.running.lib.location.FilteredLocation;
import com.dranolio.running.runningtool.ongoing.workout.StepStateList;

import java.util.List;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class TimerConnection {

    /**
     * Written directly by TimerService; only timerState has an initial value (INIT).
     */
    BehaviorSubject<Integer> time;
    BehaviorSubject<Float> distance;
    BehaviorSubject<Float> speed;
    BehaviorSubject<StepStateList> workoutState;
    BehaviorSubject<List<List<FilteredLocation>>> path;
    BehaviorSubject<TimerService.State> timerState;
    /**
     * Not recreated by close(), so the service's subscription survives it; commands sent while
     * nobody subscribes are dropped.
     */
    private PublishSubject<TimerService.Command> commands = PublishSubject.create();

    public TimerConnection() {
        init();
    }

    private void init() {
        distance = BehaviorSubject.create();
        speed = BehaviorSubject.create();
        workoutState = BehaviorSubject.create();
        time = BehaviorSubject.create();
        path = BehaviorSubject.create();
        timerState = BehaviorSubject.create(TimerService.State.INIT);
    }

    /**
     * Completes every current subscriber, then swaps in fresh subjects, so observables fetched
     * earlier end while later getter calls start again from INIT.
     */
    public void close() {
        distance.onCompleted();
        speed.onCompleted();
        workoutState.onCompleted();
        time.onCompleted();
        path.onCompleted();
        timerState.onCompleted();
        init();
    }

    public Observable<Integer> getTime() {
        return time.asObservable();
    }

    public Observable<Float> getDistance() {
        return distance.asObservable();
    }

    public Observable<Float> getSpeed() {
        return speed.asObservable();
    }

    public Observable<StepStateList> getWorkoutState() {
        return workoutState.asObservable();
    }
    public Observable<List<List<FilteredLocation>>> getPath() {
        return path.asObservable();
    }

    public Observable<TimerService.State> getTimerState() {
        return timerState.asObservable();
    }

    /**
     * Null until the service has published a step list.
     */
    public StepStateList getStepStateList() {
        return workoutState.getValue();
    }

    public void sendCommand(TimerService.Command command) {
        commands.onNext(command);
    }

    Observable<TimerService.Command> getCommands() {
        return commands.asObservable();
    }
}
