/*
 * Shows the intensity instruction before a coached run and then starts the run itself. Callers use
 * startDistanceRun or startWorkout, which put a type, the target screen's bundle and an intensity
 * name into the intent; workouts also add an indicator flag and a warm-up start time. onCreate
 * inflates the intensity content, shows the intensity text and plays its announcement once. The
 * start button logs timing, opens the distance-run or workout screen by type, and finishes this
 * screen.
 */
package com.dranolio.running.runningtool.prestart;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.models.CoachWeekTraining;
import com.dranolio.running.runningtool.announcer.AudioPlayer;
import com.dranolio.running.runningtool.ongoing.DistanceRunActivity;
import com.dranolio.running.runningtool.ongoing.WorkoutActivity;
import com.dranolio.running.tracking.GATracker;

import javax.inject.Inject;

public class CoachInstructionIntensityActivity extends CoachInstructionBaseActivity {

  /**
   * These are the values for EXTRA_TYPE; getType returns -1 when the extra is absent.
   */
  public static final int TYPE_DISTANCE_RUN = 1;
  public static final int TYPE_WORKOUT = 2;
  public static final int MILIS_TO_SEC = 1000;

  public static final String EXTRA_TYPE = "EXTRA_TYPE";

  public static final String EXTRA_INDICATOR_VISIBLE = "EXTRA_INDICATOR_VISIBLE";
  public static final String EXTRA_TARGET_ACTIVITY_BUNDLE = "EXTRA_TARGET_ACTIVITY_BUNDLE";
  public static final String EXTRA_INTENSITY = "EXTRA_INTENSITY";
  /**
   * Warm-up start on the elapsed-realtime clock; a value of 0, or no value, means no warm-up time
   * is reported.
   */
  public static final String EXTRA_INIT_TIME = "EXTRA_INIT_TIME";

  @Inject GATracker tracker;

  private AudioPlayer audioPlayer;

  /**
   * A distance run sets neither the indicator flag nor the init time, so this route shows no step
   * indicator and logs no warm-up time.
   */
  public static void startDistanceRun(Context ctx, Bundle intent, String intensity) {
    Intent i = new Intent(ctx, CoachInstructionIntensityActivity.class);
    i.putExtra(EXTRA_TYPE, TYPE_DISTANCE_RUN);
    i.putExtra(CoachInstructionIntensityActivity.EXTRA_TARGET_ACTIVITY_BUNDLE, intent);
    i.putExtra(CoachInstructionIntensityActivity.EXTRA_INTENSITY, intensity);
    ctx.startActivity(i);
  }

  /**
   * hasPausedBefore turns on the indicator with step two highlighted.
   */
  public static void startWorkout(Context ctx, Bundle bundle, String intensity,
      boolean hasPausedBefore, long time) {
    Intent i = new Intent(ctx, CoachInstructionIntensityActivity.class);
    i.putExtra(EXTRA_TYPE, TYPE_WORKOUT);
    i.putExtra(CoachInstructionIntensityActivity.EXTRA_TARGET_ACTIVITY_BUNDLE, bundle);
    i.putExtra(CoachInstructionIntensityActivity.EXTRA_INTENSITY, intensity);
    i.putExtra(CoachInstructionIntensityActivity.EXTRA_INDICATOR_VISIBLE, hasPausedBefore);
    i.putExtra(CoachInstructionIntensityActivity.EXTRA_INIT_TIME, time);
    ctx.startActivity(i);
  }

  @OnClick(R.id.coach_instruction_back) public void onBackClicked() {
    tracker.sendEvent("Coach", "coach_instruction_intensity_back");
    finish();
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    tracker.sendEvent("Coach", "coach_instruction_intensity_back");
    finish();
  }

  @OnClick(R.id.coach_instruction_start) public void onClick() {
    tracker.sendEvent("Coach", "coach_instruction_intensity_start");
    // For example, an init time of 1000000 and a current time of 1095500 give 95500 ms, which
    // integer division turns into "95" seconds.
    if (getIntent().getLongExtra(EXTRA_INIT_TIME, 0) != 0) {
      long total_time = SystemClock.elapsedRealtime();
      total_time -= getIntent().getLongExtra(EXTRA_INIT_TIME, 0);
      total_time /= CoachInstructionIntensityActivity.MILIS_TO_SEC;

      tracker.sendEventWithLabel("Coach", "coach_instruction_warmup_time",
          Long.toString(total_time));
    }

    switch (getType()) {
      case TYPE_DISTANCE_RUN:
        launchDistanceRun();
        break;
      case TYPE_WORKOUT:
        launchWorkout();
        break;
      // An unknown type only logs an error, and the screen stays open.
      default:
        L.e(this, "unknown training type: " + getType());
        break;
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection comes first so that tracker is set before onResume sends the screen name.
    BaseApplication.get(this).appInjector().inject(this);

    initIntensityView();
    // Binding follows inflation, so the lookups cover views from both the base layout and the
    // intensity content.
    ButterKnife.bind(this);
    audioPlayer = new AudioPlayer(this);

    // The announcement plays only on first creation, so rotating the screen does not replay the
    // audio.
    if (savedInstanceState == null) {
      announceIntensityLevel();
    }

    setSubTitle();

    if (showIndicator()) {
      showProgressIndicator(ProgressStep.TWO);
    }
  }

  @Override protected void onResume() {
    super.onResume();
    tracker.sendScreenName("coach_instruction_intensity");
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (audioPlayer != null) {
      audioPlayer.release();
    }
  }

  @NonNull private String getIntensityMessage() {
    // With no intensity name the subtitle is empty; otherwise the level's text resource is used.
    String name = getIntent().getStringExtra(EXTRA_INTENSITY);
    if (name == null) {
      return "";
    }
    CoachWeekTraining.IntensityLevel level = CoachWeekTraining.IntensityLevel.fromName(name);
    return getString(level.intensityText);
  }

  private void announceIntensityLevel() {
    String s = getIntent().getStringExtra(EXTRA_INTENSITY);
    if (s != null) {
      CoachWeekTraining.IntensityLevel level = CoachWeekTraining.IntensityLevel.fromName(s);
      audioPlayer.play(level.instructionsAnnouncement);
    }
  }

  private int getType() {
    return getIntent().getIntExtra(EXTRA_TYPE, -1);
  }

  private void initIntensityView() {
    DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_coach_instruction_intensity,
        (ViewGroup) findViewById(R.id.coach_instruction_container), true);
  }

  private void launchDistanceRun() {
    DistanceRunActivity.start(this, getIntent().getBundleExtra(EXTRA_TARGET_ACTIVITY_BUNDLE));
    // Finishing removes this screen, so backing out of the run does not return to it.
    finish();
  }

  private void launchWorkout() {
    Bundle bundle = getIntent().getBundleExtra(EXTRA_TARGET_ACTIVITY_BUNDLE);
    // The workout screen receives the intensity through its bundle, under this class's
    // EXTRA_INTENSITY key.
    bundle.putString(EXTRA_INTENSITY, getIntent().getStringExtra(EXTRA_INTENSITY));
    WorkoutActivity.start(this, bundle);
    finish();
  }

  private void setSubTitle() {
    subtitle.setText(getIntensityMessage());
  }

  private boolean showIndicator() {
    return getIntent().getBooleanExtra(EXTRA_INDICATOR_VISIBLE, false);
  }
}
