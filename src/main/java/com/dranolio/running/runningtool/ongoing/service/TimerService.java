/*
 * Android service that times a run and streams its progress through the injected TimerConnection.
 * onStartCommand turns the intent extras into a StepStateList, publishes it, holds a wake lock,
 * goes foreground with a mode-specific notification, listens for commands and starts a fixed
 * countdown. When the countdown stream completes, startNextStepOrFinish walks the step iterator,
 * and each run step builds a fresh UpdaterComposition whose callbacks push time, distance, speed
 * and path into the connection. Finishing or cancelling publishes a final state and stops the
 * service; onDestroy then releases the wake lock.
 */
package com.dranolio.running.runningtool.ongoing.service;

import android.app.Activity;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.SystemClock;
import android.support.annotation.Nullable;

import com.dranolio.core.socialsharing.util.Utils;
import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.lib.location.FilteredLocation;
import com.dranolio.running.lib.location.LocationManager;
import com.dranolio.running.runningtool.announcer.Announcements;
import com.dranolio.running.runningtool.announcer.Announcer;
import com.dranolio.running.runningtool.announcer.CountdownAnnouncer;
import com.dranolio.running.runningtool.announcer.FreeRunAnnouncer;
import com.dranolio.running.runningtool.ongoing.PointInformation;
import com.dranolio.running.runningtool.ongoing.service.updater.DistanceUpdater;
import com.dranolio.running.runningtool.ongoing.service.updater.PathUpdater;
import com.dranolio.running.runningtool.ongoing.service.updater.SpeedUpdater;
import com.dranolio.running.runningtool.ongoing.service.updater.TimeUpdater;
import com.dranolio.running.runningtool.ongoing.service.updater.UpdaterComposition;
import com.dranolio.running.runningtool.ongoing.workout.DistanceRunNotification;
import com.dranolio.running.runningtool.ongoing.workout.FreeRunNotificationBuilder;
import com.dranolio.running.runningtool.ongoing.workout.Step;
import com.dranolio.running.runningtool.ongoing.workout.StepListBuilder;
import com.dranolio.running.runningtool.ongoing.workout.StepState;
import com.dranolio.running.runningtool.ongoing.workout.StepStateList;
import com.dranolio.running.runningtool.ongoing.workout.WorkoutNotification;
import com.dranolio.running.util.RxUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

public class TimerService extends Service {

    /**
     * Arrives through TimerConnection.sendCommand and is dispatched in subscribeToCommands.
     */
    public enum Command {
        PAUSE, RESUME, CANCEL, COMPLETE_FREE_RUN
    }

    public enum State {
        INIT, WARMUP, COUNTDOWN, RUNNING, REST, STOPPED, CANCELLED
    }

    /**
     * Passed as the limit of the countdown's time updater.
     */
    public static final int COUNTDOWN_TIME_SECONDS = 5;

    private static final int NOTIFICATION_ID = 100001;

    /**
     * Chooses the notification in initNotification; completeFreeRun requires MODE_FREE_RUN.
     */
    private static final int MODE_FREE_RUN = 0;
    private static final int MODE_DISTANCE_RUN = 1;
    private static final int MODE_WORKOUT = 2;

    private static final String EXTRA_ID = "EXTRA_ID";
    private static final String EXTRA_NAME = "EXTRA_NAME";
    private static final String EXTRA_MODE = "EXTRA_MODE";
    private static final String EXTRA_STEP_LIST = "EXTRA_STEP_LIST";
    private static final String EXTRA_INTENT_FOR_ACTIVITY = "EXTRA_INTENT_FOR_ACTIVITY";

    /**
     * Starts the service with id 0, the step list built by StepListBuilder.build() and free-run
     * mode; the restart intent is passed through to the notification.
     */
    public static void startFreeRun(Activity activity, Intent activityRestartIntent) {
        Intent intent = new Intent(activity, TimerService.class);
        intent.putExtra(EXTRA_ID, 0);
        intent.putExtra(EXTRA_INTENT_FOR_ACTIVITY, activityRestartIntent);
        intent.putExtra(EXTRA_NAME, activity.getString(R.string.fl_mob_run_freerun_title));
        intent.putExtra(EXTRA_STEP_LIST, Parcels.wrap(StepListBuilder.build()));
        intent.putExtra(EXTRA_MODE, MODE_FREE_RUN);
        activity.startService(intent);
    }

    @Inject SharedPreferenceManager preferenceManager;
    @Inject LocationManager locationManager;
    @Inject TimerConnection timerConnection;

    /**
     * Mirrors the last setState call; addAnnouncer's unsubscribe hook reads it to choose how to
     * release an announcer.
     */
    private State state = State.INIT;
    private StepStateList stepStateList;
    /**
     * Consumed one step at a time by startNextStepOrFinish across countdown and run phases.
     */
    private Iterator<StepState> stepStateIterator;

    /**
     * Replaced at every phase, so pause and resume always act on the current phase.
     */
    private UpdaterComposition updaterComposition;

    private Subscription updaterSubscription;
    private Subscription commandSubscription;

    private PowerManager.WakeLock wakeLock;
    private int mode;
    private Intent activityRestartIntent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Fills the @Inject fields; onStartCommand relies on timerConnection being set.
        BaseApplication.get(this).appInjector().inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Utils.checkNotNull(intent);
        Bundle extras = Utils.checkNotNull(intent.getExtras());
        int id = extras.getInt(EXTRA_ID);
        String name = extras.getString(EXTRA_NAME);

        final ArrayList<Step> steps = Parcels.unwrap(extras.getParcelable(EXTRA_STEP_LIST));

        mode = extras.getInt(EXTRA_MODE);

        stepStateList = new StepStateList(id, name);
        for (Step step : steps) {
            stepStateList.addStep(new StepState(step));
        }

        // Taken after all steps are added, so the iterator covers every step.
        stepStateIterator = stepStateList.getRoundStates().listIterator();

        // Published before any timing starts so observers see the workout immediately.
        timerConnection.workoutState.onNext(stepStateList);

        initWakeLock();
        // Must run before initNotification, which passes activityRestartIntent to the notification
        // builders.
        initActivityRestartIntent(extras);
        initNotification();
        // Subscribed before the countdown, so commands also work during the countdown.
        subscribeToCommands();
        startCountdown();

        // If the process is killed, the system restarts the service with the same intent and this
        // method runs again; initWakeLock tolerates that repeat.
        return START_REDELIVER_INTENT;
    }

    private void subscribeToCommands() {
        commandSubscription = timerConnection.getCommands().subscribe(new Action1<Command>() {
            @Override
            public void call(final Command command) {
                switch (command) {
                    case PAUSE:
                        pause();
                        break;
                    case RESUME:
                        resume();
                        break;
                    case CANCEL:
                        cancel();
                        break;
                    case COMPLETE_FREE_RUN:
                        completeFreeRun();
                        break;
                    default:
                        throw new IllegalStateException("unknown command: " + command);
                }
            }
        });
    }

    private void pause() {
        // Null until startCountdown runs, which can happen if a command arrives right after
        // subscribeToCommands.
        if (updaterComposition != null) {
            updaterComposition.pause();
        }
    }

    private void resume() {
        if (updaterComposition != null) {
            updaterComposition.resume();
        }
    }

    private void completeFreeRun() {
        // The exception is thrown inside the command subscriber.
        if (mode != MODE_FREE_RUN) {
            throw new IllegalStateException("Current workout is not a Free Run!");
        }

        updaterComposition.complete();
        finish();
    }

    private void setState(State newState) {
        // Subscribers to timerState see the new value while the state field still holds the old
        // one.
        timerConnection.timerState.onNext(newState);
        state = newState;
    }

    /**
     * Runs a time updater limited to COUNTDOWN_TIME_SECONDS, publishing each tick to time, with
     * the countdown announcer on top; when that stream completes, the first step starts.
     */
    private void startCountdown() {
        final TimeUpdater timeUpdater = new TimeUpdater();
        final CountdownAnnouncer countdownAnnouncer = new CountdownAnnouncer(this, timeUpdater, Announcements.GET_READY_FREE_RUN);

        updaterComposition = new UpdaterComposition()
                .addUpdaterWithLimit(timeUpdater, COUNTDOWN_TIME_SECONDS, new Action1<Integer>() {
                    @Override
                    public void call(final Integer time) {
                        timerConnection.time.onNext(time);
                    }
                });

        updaterSubscription = updaterComposition
                .updates()
                .compose(addAnnouncer(countdownAnnouncer))
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        // Moves on to the first run step, or finishes if there is none.
                        startNextStepOrFinish();
                    }
                }).subscribe();
        setState(State.COUNTDOWN);
    }

    private void startRun(final StepState step) {
        TimeUpdater timeUpdater = new TimeUpdater();
        DistanceUpdater distanceUpdater = new DistanceUpdater(locationManager);
        // Speed is derived from the same time and distance updaters used here.
        SpeedUpdater speedUpdater = new SpeedUpdater(timeUpdater, distanceUpdater);
        PathUpdater pathUpdater = new PathUpdater(locationManager);
        FreeRunAnnouncer announcer = new FreeRunAnnouncer(this, timeUpdater, distanceUpdater, preferenceManager.getDistanceUnit());

        updaterComposition = new UpdaterComposition()
                .addUpdater(timeUpdater, new Action1<Integer>() {
                    @Override
                    public void call(final Integer time) {
                        // Stored on the current step, then the whole list is republished so
                        // workout views refresh.
                        stepStateList.getCurrentStepState().setCurrentElapsedTime(time);
                        timerConnection.time.onNext(time);
                        timerConnection.workoutState.onNext(stepStateList);
                    }
                })
                .addUpdaterWithLimit(distanceUpdater, null, new Action1<Float>() {
                    @Override
                    public void call(final Float currentDistance) {
                        stepStateList.getCurrentStepState().setCurrentValue(currentDistance);
                        timerConnection.distance.onNext(currentDistance);
                        timerConnection.workoutState.onNext(stepStateList);
                    }
                })
                .addUpdater(speedUpdater, new Action1<Float>() {
                    @Override
                    public void call(final Float currentSpeed) {
                        timerConnection.speed.onNext(currentSpeed);
                    }
                })
                .addUpdater(pathUpdater, new Action1<List<List<FilteredLocation>>>() {
                    @Override
                    public void call(final List<List<FilteredLocation>> path) {
                        timerConnection.path.onNext(path);
                    }
                });

        // Completion of this stream, routed through addAnnouncer, is what advances to the next
        // step.
        updaterSubscription = updaterComposition
                .updates()
                .compose(addAnnouncer(announcer))
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        startNextStepOrFinish();
                    }
                }).subscribe();
        stepStateList.setActiveStep(step);
        setState(State.RUNNING);
    }

    /**
     * Emits the pre-start announcements first; concatWith subscribes to the second part only after
     * they complete, so the updater stream behind source starts only then.
     * takeUntil(source.last()) ends the announcements when the updater stream delivers its last
     * item.
     */
    private Observable.Transformer<Void, Void> addAnnouncer(final Announcer announcer) {
        return new Observable.Transformer<Void, Void>() {
            @Override
            public Observable<Void> call(final Observable<Void> source) {
                return announcer.announcePreStart()
                        .concatWith(announcer.announcements().takeUntil(source.last()))
                        .doOnUnsubscribe(new Action0() {
                            @Override
                            public void call() {
                                // Checked at unsubscribe time, which is why cancel and finish set
                                // the state before shutDown unsubscribes.
                                if (state == State.CANCELLED) {
                                    announcer.release();
                                }
                                else {
                                    announcer.releaseWhenFinished();
                                }
                            }
                        });
            }
        };
    }

    /**
     * Skips non-run steps by recursion; for steps [rest, rest, run] it skips two and starts the
     * run, and with the iterator exhausted it finishes.
     */
    private void startNextStepOrFinish() {
        if (stepStateIterator.hasNext()) {
            StepState nextStep = stepStateIterator.next();

            // type 0 is a run step
            if (nextStep.getType() == 0) {
                startRun(nextStep);
            }
            else {
                startNextStepOrFinish();
            }
        }
        else {
            finish();
        }
    }

    private void finish() {
        // Marks the list done and sets its completed time from the overall run time, cast to long;
        // it is republished before STOPPED so observers see the final list first.
        stepStateList.setDone(true);
        stepStateList.setCompletedTime((long) stepStateList.getOverallRunTime());
        timerConnection.workoutState.onNext(stepStateList);
        setState(State.STOPPED);
        shutDown();
    }

    /**
     * Unlike finish, neither marks the list done nor republishes it.
     */
    private void cancel() {
        setState(State.CANCELLED);
        shutDown();
    }

    /**
     * Unsubscribing updaterSubscription fires the announcer's release hook; stopSelf then leads to
     * onDestroy, which releases the wake lock.
     */
    private void shutDown() {
        RxUtils.safeUnsubscribe(commandSubscription);
        RxUtils.safeUnsubscribe(updaterSubscription);
        stopSelf();
    }

    /**
     * A partial wake lock keeps the CPU running with the screen off; the lock is created once and
     * acquired only if not held, so a redelivered start does not stack acquisitions.
     */
    private void initWakeLock() {
        if (wakeLock == null) {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getString(R.string.app_name));

        }

        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    private void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    private void initActivityRestartIntent(Bundle bundle) {
        activityRestartIntent = bundle.getParcelable(EXTRA_INTENT_FOR_ACTIVITY);
        if (activityRestartIntent != null) {
            // Sets the class loader so extras holding PointInformation can be unparcelled when the
            // intent is read later.
            activityRestartIntent.setExtrasClassLoader(PointInformation.class.getClassLoader());
        }
    }

    private void initNotification() {
        // Any mode other than distance run or workout falls back to the free-run notification.
        final Notification notification = mode == MODE_DISTANCE_RUN
                ? new DistanceRunNotification(this, activityRestartIntent).build()
                : mode == MODE_WORKOUT
                    ? new WorkoutNotification(this, activityRestartIntent).build()
                    : new FreeRunNotificationBuilder(this, activityRestartIntent).build();

        // Runs the service in the foreground with this notification for the whole run.
        startForeground(NOTIFICATION_ID, notification);
    }

    @Override
    @Nullable
    public IBinder onBind(final Intent intent) {
        // Binding is not supported; clients talk to the service through the shared
        // TimerConnection.
        return null;
    }


    @Override
    public void onDestroy() {
        // Pairs with initWakeLock; the guard makes it harmless if no lock was ever acquired.
        releaseWakeLock();
        super.onDestroy();
    }
}
