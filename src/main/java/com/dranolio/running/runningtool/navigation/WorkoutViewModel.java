/*
 * Wraps a Workout together with whether the user has a coach and exposes the values a workout row
 * displays. isFreeOrHasCoach decides both getTextColor and getTint: free workouts, or any workout
 * when hasCoach is true, get white text and DEFAULT_BRIGHTNESS. All other workouts get deepgray
 * text and ADJUST_BRIGHTNESS, which marks them as unavailable to this user.
 */
package com.dranolio.running.runningtool.navigation;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.dranolio.running.R;
import com.dranolio.running.models.Workout;
import com.dranolio.running.util.ImageUtils;

public class WorkoutViewModel {

  private static final int ADJUST_BRIGHTNESS = -40;
  private static final int DEFAULT_BRIGHTNESS = 0;
  private final Context context;

  private Workout workout;
  private boolean hasCoach;

  public WorkoutViewModel(Workout workout, boolean hasCoach, final Context context) {
    this.workout = workout;
    this.hasCoach = hasCoach;
    this.context = context;
  }

  public int getId() {
    return workout.getId();
  }

  public int getImageResource() {
    // Converts the workout's image name into a drawable resource id through ImageUtils.
    return ImageUtils.getResourceIdFromString(workout.getImageName());
  }

  public int getTextColor() {
    if (!isFreeOrHasCoach()) {
      return ContextCompat.getColor(context, R.color.deepgray);
    } else {
      return ContextCompat.getColor(context, android.R.color.white);
    }
  }

  /**
   * Returns -40 for a locked workout and 0 for an open one.
   */
  public int getTint() {
    if (!isFreeOrHasCoach()) {
      return ADJUST_BRIGHTNESS;
    } else {
      return DEFAULT_BRIGHTNESS;
    }
  }

  public Workout getWorkout() {
    return workout;
  }

  public String getWorkoutName() {
    return workout.getName();
  }

  public boolean isFreeOrHasCoach() {
    // Free workouts are open to everyone, and hasCoach opens the rest; for example, a paid workout
    // with hasCoach false returns false and shows deepgray text with tint -40.
    return workout.isFree() || hasCoach;
  }
}
