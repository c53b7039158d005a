/*
 * Runs a free run, distance run or workout as a foreground service, controlled by command intents.
 * Static helpers build intents that carry a command code, and onStartCommand dispatches each one
 * to init, resume, pause, next step, stop or cancel. init turns the parceled steps into a
 * StepStateList and sets up trackers for the first step. Tracker subscribers then push distance,
 * time, speed and path to the injected WorkoutObserver, and they call startNextStep when a step's
 * limit completes. The mode, running flag and current intent are static, so the helpers can read
 * them without binding.
 */
package com.dranolio.running.runningtool.ongoing.workout;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.SystemClock;
import android.support.annotation.Nullable;

import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.SharedPreferenceManager;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.lib.location.LocationManager;
import com.dranolio.running.lib.location.mock.MockService;
import com.dranolio.running.models.CoachWeekTraining;
import com.dranolio.running.models.Run;
import com.dranolio.running.models.Workout;
import com.dranolio.running.runningtool.PersonalBestController;
import com.dranolio.running.runningtool.announcer.BaseAnnouncer;
import com.dranolio.running.runningtool.announcer.DistanceRunAnnouncer;
import com.dranolio.running.runningtool.announcer.FreeRunAnnouncerOld;
import com.dranolio.running.runningtool.announcer.WorkoutAnnouncer;
import com.dranolio.running.runningtool.ongoing.PointInformation;
import com.dranolio.running.runningtool.ongoing.VibrationManager;
import com.dranolio.running.runningtool.ongoing.tracker.DistanceTracker;
import com.dranolio.running.runningtool.ongoing.tracker.PathTracker;
import com.dranolio.running.runningtool.ongoing.tracker.SpeedTracker;
import com.dranolio.running.runningtool.ongoing.tracker.TimeTracker;
import com.dranolio.running.runningtool.ongoing.tracker.Tracker;
import com.dranolio.running.util.GpxUtils;
import com.dranolio.running.util.RxUtils;
import com.dranolio.running.util.SimpleSubscriber;

import java.util.ArrayList;
import java.util.ListIterator;

import javax.inject.Inject;

import org.parceler.Parcels;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;

public class WorkoutService extends Service {

  /**
   * Extra keys for the command intents. initForWorkout also reads EXTRA_INTENSITY from the
   * caller's dataIntent, so callers must store the intensity under this same key.
   */
  private static final String EXTRA_COMMAND = "EXTRA_COMMAND";
  private static final String EXTRA_ID = "EXTRA_ID";

  private static final String EXTRA_INTENSITY = "EXTRA_INTENSITY";

  private static final String EXTRA_NAME = "EXTRA_NAME";
  private static final String EXTRA_INTENT_FOR_ACTIVITY = "EXTRA_INTENT_FOR_ACTIVITY";
  private static final String EXTRA_SERVICE_MODE = "EXTRA_SERVICE_MODE";
  private static final String EXTRA_STEP_LIST = "EXTRA_STEP_LIST";

  /**
   * Mode codes. initNotification stores one in currentMode, and stop, vibrate, announceEnd and
   * updateDistance switch on it.
   */
  private static final int MODE_FREE_RUN = 0;
  private static final int MODE_DISTANCE_RUN = 1;
  private static final int MODE_WORKOUT = 2;

  /**
   * Command codes. INIT is 0, which is also what Bundle.getInt returns when EXTRA_COMMAND is
   * absent, so an intent with extras but no command runs init.
   */
  private static final int INIT = 0;
  private static final int START = 1;
  private static final int PAUSE = 2;
  private static final int STOP = 4;
  private static final int CANCEL = 5;
  private static final int START_NEXT_STEP = 3;
  /**
   * Multiplies a rest step's maxValue before it becomes a TimeTracker limit. For example, a
   * maxValue of 30 gives a limit of 30000.
   */
  private static final int FACTOR_1000 = 1000;

  /**
   * Static so other components can call isServiceRunning and getCurrentExerciseIntent without
   * binding. isRunning is set in onCreate and cleared in onDestroy; currentIntent is set in
   * initNotification and cleared in cancel and onDestroy.
   */
  private static int currentMode;
  private static boolean isRunning;
  private static Intent currentIntent;

  private static final int NOTIFICATION_ID = 100001;

  @Inject
  LocationManager locationManager;

  @Inject
  WorkoutObserver runObserver;

  /**
   * Subscription opened in onCreate with no handlers and released in onDestroy, so the location
   * update stream stays subscribed for the whole life of the service.
   */
  private Subscription locationUpdates;
  /**
   * During rest steps distanceTracker and speedTracker are null, which is why every pause, reset
   * and resume helper checks for null first.
   */
  private Tracker<Float> distanceTracker;
  private Tracker<Float> timeTracker;
  /**
   * Points into the round's step states. Only init and startNextStep advance it, and the element
   * it last returned is the step being run.
   */
  private ListIterator<StepState> stepStateIterator;
  private StepStateList stepStateList;
  private String name;
  private DistanceRunAnnouncer distanceRunAnnouncer;
  private FreeRunAnnouncerOld freeRunAnnouncer;
  private WorkoutAnnouncer workoutAnnouncer;
  private PowerManager.WakeLock wakeLock;
  private Intent activityRestartIntent;
  @Inject
  VibrationManager vibrationManager;
  @Inject
  SharedPreferenceManager sharedPreferenceManager;

  /**
   * Last auto-pause state that was applied. resumeAllTracker keeps time and distance paused while
   * it is true, and resumeAutoPauseTrackerOnNext uses it to ignore repeated values.
   */
  private boolean lastAutoPauseValue;
  private SpeedTracker speedTracker;

  private PathTracker pathTracker;
  /**
   * Stays null when the start intent has no intensity. It is only used for the rest announcement
   * that follows the first step.
   */
  @Nullable
  private CoachWeekTraining.IntensityLevel intensityLevel;

  @Inject
  PersonalBestController personalBestController;

  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    // Started-only service: every interaction goes through startService intents, so binding
    // returns no binder.
    return null;
  }

  /**
   * Stops any running instance first so that the INIT is handled by a fresh service. The intensity
   * is copied from dataIntent's extras, so dataIntent must carry extras here.
   */
  public static void initForWorkout(Context context, Workout workout, Intent dataIntent) {
    Intent i = new Intent(context, WorkoutService.class);
    context.stopService(i);
    i.putExtra(EXTRA_COMMAND, INIT);
    i.putExtra(EXTRA_ID, workout.getId());
    i.putExtra(EXTRA_INTENT_FOR_ACTIVITY, dataIntent);
    i.putExtra(EXTRA_NAME, workout.getName());
    i.putExtra(EXTRA_INTENSITY, dataIntent.getExtras().getString(EXTRA_INTENSITY));
    i.putExtra(EXTRA_SERVICE_MODE, MODE_WORKOUT);
    ArrayList<Step> steps = StepListBuilder.build(workout);
    i.putExtra(EXTRA_STEP_LIST, Parcels.wrap(steps));
    context.startService(i);
  }

  /**
   * Free run uses id 0 and the parameterless StepListBuilder.build() step list.
   */
  public static void initForFreeRun(Context context, Intent dataIntent) {
    Intent i = new Intent(context, WorkoutService.class);
    context.stopService(i);
    i.putExtra(EXTRA_COMMAND, INIT);
    i.putExtra(EXTRA_ID, 0);
    i.putExtra(EXTRA_INTENT_FOR_ACTIVITY, dataIntent);
    i.putExtra(EXTRA_NAME, context.getString(R.string.fl_mob_run_freerun_title));
    i.putExtra(EXTRA_SERVICE_MODE, MODE_FREE_RUN);
    ArrayList<Step> steps = StepListBuilder.build();
    i.putExtra(EXTRA_STEP_LIST, Parcels.wrap(steps));
    context.startService(i);
  }

  /**
   * Distance run: the steps come from the Run, and no intensity is passed, so intensityLevel stays
   * null.
   */
  public static void initForDistanceRun(Context context, Run run, Intent dataIntent) {
    Intent i = new Intent(context, WorkoutService.class);
    context.stopService(i);
    i.putExtra(EXTRA_COMMAND, INIT);
    i.putExtra(EXTRA_ID, run.getId());
    i.putExtra(EXTRA_INTENT_FOR_ACTIVITY, dataIntent);
    i.putExtra(EXTRA_NAME, run.getName());
    i.putExtra(EXTRA_SERVICE_MODE, MODE_DISTANCE_RUN);
    ArrayList<Step> steps = StepListBuilder.build(run);
    i.putExtra(EXTRA_STEP_LIST, Parcels.wrap(steps));
    context.startService(i);
  }

  /**
   * These command helpers carry only a code, so they act on whatever state the last INIT set up in
   * the running instance.
   */
  public static void pause(Context context) {
    Intent i = new Intent(context, WorkoutService.class);
    i.putExtra(EXTRA_COMMAND, PAUSE);
    context.startService(i);
  }

  public static void start(Context context) {
    Intent i = new Intent(context, WorkoutService.class);
    i.putExtra(EXTRA_COMMAND, START);
    context.startService(i);
  }

  public static void startNextStep(Context context) {
    Intent i = new Intent(context, WorkoutService.class);
    i.putExtra(EXTRA_COMMAND, START_NEXT_STEP);
    context.startService(i);
  }

  public static void stop(Context context) {
    Intent i = new Intent(context, WorkoutService.class);
    i.putExtra(EXTRA_COMMAND, STOP);
    context.startService(i);
  }

  public static void cancel(Context context) {
    Intent i = new Intent(context, WorkoutService.class);
    i.putExtra(EXTRA_COMMAND, CANCEL);
    context.startService(i);
  }

  /**
   * Reflects the static flag set in onCreate and cleared in onDestroy.
   */
  public static boolean isServiceRunning() {
    return isRunning;
  }

  public static Intent getCurrentExerciseIntent() {
    return currentIntent;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    L.i(getClass().getSimpleName(), "Service created");
    // Injection must run before locationManager is used on the lines below.
    BaseApplication.get(this).appInjector().inject(this);
    WorkoutService.isRunning = true;
    locationUpdates = locationManager.getLocationUpdates().subscribe();
  }

  /**
   * Stops the location stream, resets and drops the trackers, and releases the wake lock. It also
   * clears the static flags, so isServiceRunning reports false afterwards.
   */
  @Override
  public void onDestroy() {
    L.i(getClass().getSimpleName(), "Service destroyed");
    RxUtils.safeUnsubscribe(locationUpdates);
    resetAllTracker();
    releaseWakeLock();
    WorkoutService.isRunning = false;
    distanceTracker = null;
    timeTracker = null;
    speedTracker = null;

    currentIntent = null;
    super.onDestroy();
  }

  /**
   * Returns START_STICKY so the system recreates the service after killing it. The recreated
   * service gets a null intent, which the early return ignores, so it does not re-run init.
   */
  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // Check if it is the first start or the service crashed and has no intent
    if (intent == null || intent.getExtras() == null) {
      return START_STICKY;
    }
    Bundle args = intent.getExtras();

    // A missing command reads as 0, which means INIT.
    int command = args.getInt(EXTRA_COMMAND);

    L.i(getClass().getSimpleName(), "Service onStartCommand with command " + command);

    switch (command) {
      case INIT:
        init(args);
        break;
      case START:
        resume();
        break;
      case PAUSE:
        pause();
        break;
      case START_NEXT_STEP:
        startNextStep();
        break;
      case STOP:
        stop();
        break;
      case CANCEL:
        cancel();
        break;
      default:
        break;
    }
    return START_STICKY;
  }

  /**
   * Sets up the service but starts no tracking; the trackers stay idle until a START command calls
   * resume. The order matters: the wake lock comes first, then the restart intent, which
   * initNotification needs for the foreground notification and currentMode.
   */
  private void init(Bundle args) {
    int id = args.getInt(EXTRA_ID);
    name = args.getString(EXTRA_NAME);
    String intensityName = args.getString(EXTRA_INTENSITY);
    if (intensityName != null) {
      intensityLevel = CoachWeekTraining.IntensityLevel.fromName(intensityName);
    }
    initWakeLock();
    initActivityRestartIntent(args);
    initNotification(args);
    pathTracker = new PathTracker(locationManager);
    // Each Step is wrapped in a StepState. The iterator below walks the list from getRoundStates.
    stepStateList = new StepStateList(id, name);
    for (Step s : getSteps(args)) {
      stepStateList.addStep(new StepState(s));
    }
    stepStateIterator = stepStateList.getRoundStates().listIterator();

    // With an empty step list, no tracker is created and no step is made active.
    if (stepStateIterator.hasNext()) {
      resetAllTracker();
      StepState nextState = stepStateIterator.next();
      // Step type 0 is a run step, anything else a rest
      if (nextState.getType() == 0) {
        initForRun(nextState);
      } else {
        initForRest(nextState);
      }
    }
  }

  private void pause() {
    pauseAllTracker();
  }

  private void resume() {
    // MockService.start runs before the trackers resume.
    MockService.start(this);
    resumeAllTracker();
  }

  /**
   * Runs both as a command and from the trackers' onCompleted callbacks. It pauses and resets the
   * finished step's trackers before building the next step. A run step gets fresh trackers and
   * resumes all of them. A rest step resumes only the time tracker and reuses the announcers from
   * the previous run step.
   */
  private void startNextStep() {
    pause();
    resetAllTracker();
    if (stepStateIterator.hasNext()) {
      StepState nextState = stepStateIterator.next();

      if (nextState.getType() == 0) {
        initForRun(nextState);
        MockService.nextSegment(this);
        resumeAllTracker();
      } else {
        initForRest(nextState);
        vibrate();
        workoutAnnouncer.announceDone();
        workoutAnnouncer.announceRecover(nextState.getMaxValue());
        // The intensity pause is announced only when the current index is 1, that is, at the rest
        // right after the first step.
        if (stepStateList.getCurrentStepIndex() == 1) {
          if (intensityLevel != null) {
            workoutAnnouncer.announceIntensityPause(intensityLevel);
          }
        }
        resumeTimeTracker();
      }
    } else {
      // Round is done
      stepStateList.setDone(true);
      vibrate();
      announceEnd();
      stop();
    }
  }

  private void stop() {
    // Free runs get a summary of the overall distance and run time. The other modes end through
    // cancel without a summary here.
    if (currentMode == MODE_FREE_RUN && stepStateList != null && freeRunAnnouncer != null) {
      freeRunAnnouncer.announceSummary(stepStateList.getOverallDistance(),
          stepStateList.getOverallRunTime());
    }
    cancel();
  }

  /**
   * Shared teardown for stop and cancel. The path is written to GPX before the trackers reset. The
   * completed time is the overall run time cast to long, and the step list is published on
   * runObserver.stopped. stopSelf then leads to onDestroy.
   */
  private void cancel() {
    MockService.stop(this);
    pauseAllTracker();
    if (sharedPreferenceManager.isGpsTrackSendingEnabled()) {
      GpxUtils.writeToGpxTrack(this, name, pathTracker);
    }
    if (stepStateList != null) {
      stepStateList.setCompletedTime((long) stepStateList.getOverallRunTime());
      runObserver.stopped.onNext(stepStateList);
    }
    if (workoutAnnouncer != null) {
      workoutAnnouncer.onCancel();
    }
    resetAllTracker();
    WorkoutService.currentIntent = null;
    this.stopSelf();
  }

  private void initForRest(StepState nextState) {
    // A rest step ends only by time: maxValue times 1000 becomes the limit, and distance and speed
    // are nulled so the helpers skip them.
    timeTracker = TimeTracker.withLimit((long) nextState.getMaxValue() * FACTOR_1000);
    distanceTracker = null;
    speedTracker = null;
    stepStateList.setActiveStep(nextState);
  }

  private void initForRun(StepState nextState) {
    // A run step ends only by distance: the distance tracker is limited to maxValue and time has
    // no limit. The announcers are recreated for every run step.
    distanceTracker =
        DistanceTracker.withLimit(nextState.getMaxValue(), locationManager);
    timeTracker = TimeTracker.noLimit();
    speedTracker = SpeedTracker.create(getApplicationContext(), locationManager);
    stepStateList.setActiveStep(nextState);
    distanceRunAnnouncer =
        new DistanceRunAnnouncer(this, nextState.getMaxValue());
    freeRunAnnouncer = new FreeRunAnnouncerOld(this);
    workoutAnnouncer = new WorkoutAnnouncer(this);
  }

  /**
   * Free run announces from the current trackers. The other two modes compare the overall run
   * time, truncated to int, against the personal best for this id.
   */
  private void announceEnd() {
    switch (currentMode) {
      case MODE_FREE_RUN:
        freeRunAnnouncer.announceSummary(distanceTracker.getCurrentValue(),
            timeTracker.getCurrentValue());
        break;
      case MODE_DISTANCE_RUN:
        checkForPersonalBestAndAnnounce(PersonalBestController.TrainingsType.Run,
            (int) stepStateList.getOverallRunTime(), stepStateList.getId(), distanceRunAnnouncer);
        break;
      case MODE_WORKOUT:
        checkForPersonalBestAndAnnounce(PersonalBestController.TrainingsType.Workout,
            (int) stepStateList.getOverallRunTime(), stepStateList.getId(), workoutAnnouncer);
        break;
      default:
        throw new IllegalStateException("Unknown mode: " + currentMode);
    }
  }

  private void vibrate() {
    // Free runs never vibrate at step changes or at the end.
    if (currentMode != MODE_FREE_RUN) {
      vibrationManager.vibrateLong();
    }
  }

  private void checkForPersonalBestAndAnnounce(PersonalBestController.TrainingsType type, int time, int id,
      final BaseAnnouncer announcer) {
    // The result arrives asynchronously and picks either the personal-best or the completion
    // announcement. On error it only logs, so nothing is announced.
    personalBestController.isNewPersonalBest(type, time, id)
        .subscribe(
            new Action1<Boolean>() {
              @Override
              public void call(Boolean isNewPersonalBest) {
                if (isNewPersonalBest) {
                  announcer.announcePersonalBest();
                } else {
                  announcer.announceComplete();
                }
              }
            },
            new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                L.e(this, "is new personal best failed", throwable);
              }
            });
  }

  private ArrayList<Step> getSteps(Bundle args) {
    // Reverses the Parcels.wrap done by the init helpers.
    return Parcels.unwrap(args.getParcelable(EXTRA_STEP_LIST));
  }

  /**
   * Creates a single partial wake lock lazily and acquires it only when it is not already held, so
   * repeated INITs do not stack acquisitions. It is released only in onDestroy.
   */
  private void initWakeLock() {
    if (wakeLock == null) {
      PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
      wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getString(R.string.app_name));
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

  private void initActivityRestartIntent(Bundle args) {
    // The activity intent passed in by the caller. It is reused as the notification's target and
    // as currentIntent.
    Intent activityIntent = (Intent) args.getParcelable(EXTRA_INTENT_FOR_ACTIVITY);
    // A restarted activity skips the countdown
    if (activityIntent != null) {
      // Sets the class loader so PointInformation parcelables inside the intent's extras can be
      // unmarshalled.
      activityIntent.setExtrasClassLoader(PointInformation.class.getClassLoader());
      activityIntent.putExtra("EXTRA_COUNTDOWN_ENABLED", false);
    }
    this.activityRestartIntent = activityIntent;
  }

  /**
   * The service mode picks both the notification builder and currentMode; a missing mode reads as
   * 0, which is free run. With an unknown mode there is no notification and no foreground start,
   * and currentMode keeps the value from a previous init.
   */
  private void initNotification(Bundle args) {
    Notification notification = null;

    if (args.getInt(EXTRA_SERVICE_MODE) == MODE_FREE_RUN) {
      notification =
          new FreeRunNotificationBuilder(this, activityRestartIntent).build();
      currentMode = MODE_FREE_RUN;
    } else if (args.getInt(EXTRA_SERVICE_MODE) == MODE_DISTANCE_RUN) {
      notification =
          new DistanceRunNotification(this, activityRestartIntent).build();
      currentMode = MODE_DISTANCE_RUN;
    } else if (args.getInt(EXTRA_SERVICE_MODE) == MODE_WORKOUT) {
      notification =
          new WorkoutNotification(this, activityRestartIntent).build();
      currentMode = MODE_WORKOUT;
    }
    if (notification != null) {
      WorkoutService.currentIntent = activityRestartIntent;
      this.startForeground(NOTIFICATION_ID, notification);
    }
  }

  /**
   * Pauses every tracker that exists, including the path tracker, which keeps its points until it
   * is reset.
   */
  private void pauseAllTracker() {
    pauseTimeTracker();
    pauseSpeedTracker();
    pauseDistanceTracker();
    pausePathTracker();
  }

  private void pauseDistanceTracker() {
    if (distanceTracker != null) {
      distanceTracker.pause();
    }
  }

  private void pausePathTracker() {
    if (pathTracker != null) {
      pathTracker.pause();
    }
  }

  private void pauseSpeedTracker() {
    if (speedTracker != null) {
      speedTracker.pause();
    }
  }

  private void pauseTimeTracker() {
    if (timeTracker != null) {
      timeTracker.pause();
    }
  }

  /**
   * Resets every tracker that exists. cancel relies on this running after the GPX export, so the
   * path is written first.
   */
  private void resetAllTracker() {
    resetTimeTracker();
    resetSpeedTracker();
    resetDistanceTracker();
    resetPathTracker();
  }

  private void resetPathTracker() {
    if (pathTracker != null) {
      pathTracker.reset();
    }
  }

  private void resetDistanceTracker() {
    if (distanceTracker != null) {
      distanceTracker.reset();
    }
  }

  private void resetSpeedTracker() {
    if (speedTracker != null) {
      speedTracker.reset();
    }
  }

  private void resetTimeTracker() {
    if (timeTracker != null) {
      timeTracker.reset();
    }
  }

  /**
   * The auto-pause stream comes from speedTracker, so it is resumed after the speed tracker. While
   * an auto-pause holds, time and distance stay paused until that stream ends it.
   */
  private void resumeAllTracker() {
    if (!lastAutoPauseValue) {
      resumeTimeTracker();
      resumeDistanceTracker();
    }
    resumeSpeedTracker();
    resumeAutoPauseTracker();
    resumePathTracker();
  }

  private void resumePathTracker() {
    // Each resume attaches a new subscriber that forwards path points to runObserver.path.
    if (pathTracker != null) {
      pathTracker.resume(new SimpleSubscriber<>(runObserver.path));
    }
  }

  private void resumeDistanceTracker() {
    if (distanceTracker == null) {
      return;
    }
    // onNext reports the distance so far. onCompleted fires when the step's distance limit is
    // reached: it reports the full step distance and then advances.
    distanceTracker.resume(new Subscriber<Float>() {
      @Override
      public void onCompleted() {
        // Report the full step distance before moving on
        updateDistance(stepStateList.getCurrentStepState().getMaxValue());
        startNextStep();
      }

      @Override
      public void onError(Throwable e) {
        L.e(WorkoutService.class, e.getMessage(), e);
      }

      @Override
      public void onNext(Float aFloat) {
        updateDistance(aFloat);
      }
    });
  }

  private void resumeSpeedTracker() {
    if (speedTracker != null) {
      // Forwards speed values to runObserver.speed.
      speedTracker.resume(new SimpleSubscriber<>(runObserver.speed));
    }
  }

  private void resumeTimeTracker() {
    if (timeTracker == null) {
      return;
    }
    // onNext reports the elapsed time. onCompleted fires when a rest step's time limit is reached
    // and advances to the next step.
    timeTracker.resume(new Subscriber<Float>() {
      @Override
      public void onCompleted() {
        startNextStep();
      }

      @Override
      public void onError(Throwable e) {
        L.e(WorkoutService.class, e.getMessage(), e);
      }

      @Override
      public void onNext(Float aFloat) {
        updateTime(aFloat);
      }
    });
  }

  /**
   * The auto-pause stream exists only while a speed tracker does, which means only during run
   * steps.
   */
  private void resumeAutoPauseTracker() {
    if (speedTracker != null) {
      speedTracker.getAutoPauseTracker()
          .resume(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
              L.e(WorkoutService.class, e.getMessage(), e);
            }

            @Override
            public void onNext(Boolean autoPause) {
              resumeAutoPauseTrackerOnNext(autoPause);
            }
          });
    }
  }

  private void resumeAutoPauseTrackerOnNext(Boolean autoPause) {
    // When the observer's autoPause setting is off, every value is treated as false. For example,
    // if the stream emits true while the setting is off and lastAutoPauseValue is false, nothing
    // changes. The announcement below goes through freeRunAnnouncer in every mode.
    autoPause = (runObserver.autoPause) ? autoPause : false;
    // Don´t do anything if the pause request is already handled
    if (lastAutoPauseValue == autoPause) {
      return;
    }
    // Only real changes reach this point: true pauses time and distance, and false resumes them
    // with new subscribers.
    freeRunAnnouncer.announceAutoPause(autoPause);
    lastAutoPauseValue = autoPause;
    if (autoPause) {
      pauseTimeTracker();
      pauseDistanceTracker();
    } else {
      resumeTimeTracker();
      resumeDistanceTracker();
    }
  }

  private void updateDistance(Float distance) {
    // Type 0 is the run step, so the distance is stored only on a run step before the whole list
    // is published.
    updateState(distance, 0);
    runObserver.distance.onNext(distance);
    // Workout mode also uses the distance run announcer. speedTracker is non-null here because
    // this is reached only from the distance subscriber, which exists only in run steps.
    switch (currentMode) {
      case MODE_FREE_RUN:
        freeRunAnnouncer.announceCurrent(distance, timeTracker.getCurrentValue(),
            speedTracker.getCurrentValue());
        break;
      case MODE_DISTANCE_RUN:
        distanceRunAnnouncer.announceCurrent(distance, timeTracker.getCurrentValue(),
            speedTracker.getCurrentValue());
        break;
      case MODE_WORKOUT:
        distanceRunAnnouncer.announceCurrent(distance, timeTracker.getCurrentValue(),
            speedTracker.getCurrentValue());
        break;
      default:
        throw new IllegalStateException("Unknown mode: " + currentMode);
    }
  }

  private void updateElapsedStateTime(Float elapsedTime) {
    // The elapsed time is stored on whatever step is current, run or rest.
    stepStateList.getCurrentStepState().setCurrentElapsedTime(elapsedTime);
  }

  /**
   * The value is written only when the current step's type matches. This keeps time updates from
   * overwriting a run step's distance. The whole list is published on every call either way.
   */
  private void updateState(Float value, @Step.StepType int type) {
    StepState currentState = stepStateList.getCurrentStepState();
    if (currentState.getType() == type) {
      currentState.setCurrentValue(value);
    }
    runObserver.stepCollectionState.onNext(stepStateList);
  }

  /**
   * During a run step, time updates only record the elapsed time and publish it. During a rest
   * step they also announce the remaining pause and become the step's value.
   */
  private void updateTime(Float timeTillNow) {
    // Step type 1 is a rest step
    if (stepStateList.getCurrentStepState().getType() == 1) {
      workoutAnnouncer.announcePause(timeTillNow, stepStateList);
    }
    updateElapsedStateTime(timeTillNow);
    updateState(timeTillNow, 1);
    runObserver.time.onNext(timeTillNow);
  }
}
