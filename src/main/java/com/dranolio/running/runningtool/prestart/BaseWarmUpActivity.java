/*
 * Runs a fifteen-minute coach warm-up countdown on the shared instruction layout, while subclasses
 * supply the texts, tracking names, indicator visibility and next screen. onCreate fixes an
 * absolute end time on the elapsed-realtime clock or restores it from saved state. onResume starts
 * a CountDownTimer from the time that is left, and onPause cancels it, so the warm-up keeps
 * counting while the screen is hidden. Each tick updates the progress circle, plays the 10, 5 and
 * 1 minute announcements, and leaves once the remaining seconds reach zero. Skip and back send
 * analytics events before leaving.
 */
package com.dranolio.running.runningtool.prestart;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.runningtool.announcer.Announcements;
import com.dranolio.running.runningtool.announcer.AudioPlayer;
import com.dranolio.running.runningtool.ongoing.ProgressCircleCoachWarmUpPresenter;
import com.dranolio.running.tracking.GATracker;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public abstract class BaseWarmUpActivity extends CoachInstructionBaseActivity {

  public static final String EXTRA_TARGET_ACTIVITY_BUNDLE = "EXTRA_TARGET_ACTIVITY_BUNDLE";
  public static final String EXTRA_INTENSITY = "EXTRA_INTENSITY";

  private static final String STATE_TIMER_TARGET = "state_timer_target";
  private static final String STATE_ACTIVITY_INIT_TIME = "state_activity_init_time";
  private static final String STATE_LAST_TIME = "state_last_time";

  private static final int INIT_BUFFER_IN_MILLIS = 1000;
  private static final int TICK_SIZE_IN_MILLIS = 1000;
  private static final int MARK_TEN_MINS = 10;
  private static final int MARK_FIVE_MINS = 5;
  private static final int MARK_ONE_MIN = 1;
  private static final int WARM_UP_DURATION_IN_MINUTES = 15;
  private static final long WARM_UP_DURATION_IN_MILLIS = TimeUnit.MINUTES.toMillis(
      WARM_UP_DURATION_IN_MINUTES);

  /**
   * End of the countdown as an elapsed-realtime timestamp; it holds -1 only until onCreate sets
   * it.
   */
  protected long timerTargetInFuture = -1;
  /**
   * Start of this screen on the same clock, used to report how long the user stayed.
   */
  protected long initTime;

  @Inject GATracker tracker;

  @Bind(R.id.coach_instruction_skip) View skipButton;

  @Bind(R.id.coach_instruction_title) TextView title;

  private CountDownTimer warmUpTimer;
  private ProgressCircleCoachWarmUpPresenter progressCircleCoachWarmUpPresenter;
  private AudioPlayer audioPlayer;
  private WarmupTracking tracking;
  /**
   * Whole minutes left at the previous tick. It starts at 0 on a fresh screen, so the first tick
   * plays nothing and only records the value.
   */
  private int lastTimeInMinutes;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binding must follow super.onCreate, which sets the layout, and precede initProgressPresenter
    // and initLayout, which use the bound container, title and subtitle.
    ButterKnife.bind(this);
    BaseApplication.get(this).appInjector().inject(this);
    initProgressPresenter();
    audioPlayer = new AudioPlayer(this);

    // A restored screen keeps its original end time and skips the opening announcement, so a
    // rotation does not restart the warm-up.
    if (savedInstanceState != null) {
      timerTargetInFuture = savedInstanceState.getLong(STATE_TIMER_TARGET);
      initTime = savedInstanceState.getLong(STATE_ACTIVITY_INIT_TIME);
      lastTimeInMinutes = savedInstanceState.getInt(STATE_LAST_TIME);
    } else {
      // On a fresh start the end lies 15 minutes plus a one-second buffer ahead, for example now +
      // 901000 ms.
      timerTargetInFuture = getCurrent() + WARM_UP_DURATION_IN_MILLIS + INIT_BUFFER_IN_MILLIS;
      initTime = getCurrent();
      audioPlayer.play(Announcements.StaticAnnouncementSound.WarmupFifteenMin);
    }

    initLayout();
    initTracking();
  }

  @Override public void onPause() {
    super.onPause();
    // Cancelling leaves only the stored end time, and onResume builds a new timer from it.
    stopTimer();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (audioPlayer != null) {
      audioPlayer.release();
    }
  }

  protected void stopTimer() {
    if (warmUpTimer != null) {
      warmUpTimer.cancel();
    }
  }

  @Override protected void onResume() {
    super.onResume();
    tracker.sendScreenName(tracking.getTrackingEventView());

    // The end time may pass while the screen is paused; the next screen then opens without
    // starting a timer.
    if (hasTimerAlreadyFinished()) {
      gotoNextScreen();
    } else {
      initAndStartTimer();
    }
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    outState.putLong(STATE_TIMER_TARGET, timerTargetInFuture);
    outState.putLong(STATE_ACTIVITY_INIT_TIME, initTime);
    outState.putInt(STATE_LAST_TIME, lastTimeInMinutes);
    super.onSaveInstanceState(outState);
  }

  @OnClick(R.id.coach_instruction_skip) public void onSkipClicked() {
    tracker.sendEvent(tracking.getTrackingCategory(), tracking.getTrackingEventSkip());
    gotoNextScreen();
  }

  /**
   * Called once from onCreate. The result is cached in tracking and read by every analytics call,
   * so it must not return null.
   */
  abstract WarmupTracking getTracking();

  private void initTracking() {
    tracking = getTracking();
  }

  private long calculateIntervalToRun() {
    return timerTargetInFuture - getCurrent();
  }

  protected long getCurrent() {
    // This is time since boot and ignores wall-clock changes, so saved timestamps stay comparable
    // after the activity is recreated.
    return SystemClock.elapsedRealtime();
  }

  private boolean hasTimerAlreadyFinished() {
    return getCurrent() >= timerTargetInFuture;
  }

  private void initAndStartTimer() {
    long intervalToRun = calculateIntervalToRun();

    // The timer runs one more buffer past the stored end. With 901000 ms left it counts 902000 ms,
    // and updateProgress takes one tick off again.
    warmUpTimer = new CountDownTimer(intervalToRun + INIT_BUFFER_IN_MILLIS, TICK_SIZE_IN_MILLIS) {
      @Override public void onTick(long millisUntilFinished) {
        updateProgress(millisUntilFinished);
        announceTimeLeft(millisUntilFinished);
      }

      @Override public void onFinish() {
        // will be triggered from updateProgress to have consistent update when the screen
        // gets visible again
      }
    }.start();
  }

  private void announceTimeLeft(long millisUntilFinished) {
    // The minutes are truncated: 599000 ms gives 9.
    int timeInMinutes = (int) TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);

    // An announcement plays when the minute count crosses a mark between two ticks; a last value
    // of 10 and a current value of 9 plays the ten-minute message. Only the highest crossed mark
    // plays in one tick.
    if (lastTimeInMinutes >= MARK_TEN_MINS && timeInMinutes < MARK_TEN_MINS) {
      audioPlayer.play(Announcements.StaticAnnouncementSound.PauseTenMinLeft);
    } else if (lastTimeInMinutes >= MARK_FIVE_MINS && timeInMinutes < MARK_FIVE_MINS) {
      audioPlayer.play(Announcements.StaticAnnouncementSound.PauseFiveMinLeft);
    } else if (lastTimeInMinutes >= MARK_ONE_MIN && timeInMinutes < MARK_ONE_MIN) {
      audioPlayer.play(Announcements.StaticAnnouncementSound.PauseOneMinLeft);
    }
    lastTimeInMinutes = timeInMinutes;
  }

  private void initProgressPresenter() {
    progressCircleCoachWarmUpPresenter =
        ProgressCircleCoachWarmUpPresenter.create(detailViewContainer, WARM_UP_DURATION_IN_MINUTES);
  }

  private void initLayout() {
    title.setText(getHeadline());
    subtitle.setText(getSubHeadline());

    skipButton.setVisibility(View.VISIBLE);

    if (isProgressVisible()) {
      showProgressIndicator(ProgressStep.ONE);
    }
  }

  private void updateProgress(long millisUntilFinished) {
    // one tick is always discarded at the beginning
    long millisUntilFinishedNoBuffer = millisUntilFinished - TICK_SIZE_IN_MILLIS;

    // For example, 902000 ms left becomes 901000 ms, which shows as 901 seconds on the circle.
    long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinishedNoBuffer);
    progressCircleCoachWarmUpPresenter.setCurrentValue(seconds);

    // Navigation depends on ticks, so a paused screen never leaves from here; onResume's end check
    // covers that case.
    if (seconds <= 0) {
      gotoNextScreen();
    }
  }

  @StringRes abstract int getHeadline();

  @StringRes abstract int getSubHeadline();

  /**
   * Decides whether initLayout shows the step indicator with step one highlighted.
   */
  abstract boolean isProgressVisible();

  /**
   * Called from the skip click, from a tick that reaches zero seconds, or from onResume when the
   * end time has already passed.
   */
  abstract void gotoNextScreen();

  @OnClick(R.id.coach_instruction_back) public void onBackClicked() {
    handleBackPressed();
  }

  @Override public void onBackPressed() {
    // The system back key and the on-screen back view both end in handleBackPressed, which logs
    // the time and a cancel event and then finishes.
    super.onBackPressed();
    handleBackPressed();
  }

  private void handleBackPressed() {
    trackBackPress();
    finish();
  }

  private void trackBackPress() {
    trackActivityTime();
    tracker.sendEvent(tracking.getTrackingCategory(), tracking.getTrackingEventCancel());
  }

  protected void trackActivityTime() {
    // Reports whole seconds since initTime; 95400 ms is sent as the label "95".
    long time = getCurrent() - initTime;
    tracker.sendEventWithLabel(tracking.getTrackingCategory(), tracking.getTrackingEventTime(),
        Long.toString(TimeUnit.MILLISECONDS.toSeconds(time)));
  }

  /**
   * Event names for one warm-up variant: a category plus the view, skip, total-time and cancel
   * actions.
   */
  interface WarmupTracking {
    String getTrackingCategory();

    String getTrackingEventView();

    String getTrackingEventSkip();

    String getTrackingEventTime();

    String getTrackingEventCancel();
  }
}
