/*
 * Abstract binding for a run row of an ongoing workout, exposing the progress layout and holding
 * an OngoingWorkoutStepListItem as its run variable. Every static inflate and bind method ends in
 * DataBindingUtil with the workout_detail_run layout, using the default binding component when
 * none is passed. A subclass supplies setRun and updates the views.
 */
package com.dranolio.running.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranolio.running.R;

/**
 * Views and variables of the workout_detail_run layout.
 */
public abstract class WorkoutDetailRunBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout progress;

  @Bindable
  protected com.dranolio.running.runningtool.ongoing.workout.OngoingWorkoutStepListItem mRun;

  protected WorkoutDetailRunBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
  }

  public abstract void setRun(@Nullable com.dranolio.running.runningtool.ongoing.workout.OngoingWorkoutStepListItem run);

  @Nullable
  public com.dranolio.running.runningtool.ongoing.workout.OngoingWorkoutStepListItem getRun() {
    return mRun;
  }

  @NonNull
  public static WorkoutDetailRunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Without a component argument, the default component held by DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WorkoutDetailRunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<WorkoutDetailRunBinding>inflate(inflater, R.layout.workout_detail_run, root, attachToRoot, component);
  }

  @NonNull
  public static WorkoutDetailRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WorkoutDetailRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so no parent's layout parameters are applied
    // to the root.
    return DataBindingUtil.<WorkoutDetailRunBinding>inflate(inflater, R.layout.workout_detail_run, null, false, component);
  }

  public static WorkoutDetailRunBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WorkoutDetailRunBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view is expected to be the root of a workout_detail_run layout, which is what makes the
    // cast hold.
    return (WorkoutDetailRunBinding)bind(component, view, R.layout.workout_detail_run);
  }
}
