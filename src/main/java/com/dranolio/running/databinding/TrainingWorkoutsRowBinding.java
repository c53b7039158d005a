/*
 * Describes the binding for the training_workouts_row layout, which has one bindable variable, a
 * WorkoutViewModel, and exposes no views. The subclass implements setWorkoutViewModel to store the
 * model and schedule a rebind, and getWorkoutViewModel returns the stored value. The inflate and
 * bind overloads end in DataBindingUtil with R.layout.training_workouts_row, like the other
 * layouts.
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
 * Views and variables of the training_workouts_row layout.
 */
public abstract class TrainingWorkoutsRowBinding extends ViewDataBinding {
  /**
   * Holds the model this row shows. It is null until the setter runs, and the subclass reads it
   * during each binding pass.
   */
  @Bindable
  protected com.dranolio.running.runningtool.navigation.WorkoutViewModel mWorkoutViewModel;

  /**
   * No views are passed up, so the row's image and text can be reached only through the subclass
   * or getRoot().
   */
  protected TrainingWorkoutsRowBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the argument in mWorkoutViewModel and mark it dirty, or the row
   * keeps showing the previous model.
   */
  public abstract void setWorkoutViewModel(@Nullable com.dranolio.running.runningtool.navigation.WorkoutViewModel workoutViewModel);

  @Nullable
  public com.dranolio.running.runningtool.navigation.WorkoutViewModel getWorkoutViewModel() {
    // Returns the last model given to the setter, which may not be drawn yet if a rebind is still
    // pending.
    return mWorkoutViewModel;
  }

  @NonNull
  public static TrainingWorkoutsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TrainingWorkoutsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the row is added to root. Otherwise root only supplies layout
    // parameters.
    return DataBindingUtil.<TrainingWorkoutsRowBinding>inflate(inflater, R.layout.training_workouts_row, root, attachToRoot, component);
  }

  @NonNull
  public static TrainingWorkoutsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TrainingWorkoutsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given and nothing is attached, so the caller places getRoot() itself.
    return DataBindingUtil.<TrainingWorkoutsRowBinding>inflate(inflater, R.layout.training_workouts_row, null, false, component);
  }

  public static TrainingWorkoutsRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TrainingWorkoutsRowBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id is fixed, so the view must come from training_workouts_row.
    return (TrainingWorkoutsRowBinding)bind(component, view, R.layout.training_workouts_row);
  }
}
