/*
 * Declares the binding for pre_workout_sprint_row, whose single bindable variable is a
 * PreWorkoutListItem named sprint, written by the abstract setSprint and returned as stored by
 * getSprint. The inflate overloads resolve pre_workout_sprint_row, either into a given parent or
 * detached. Overloads without a component use DataBindingUtil's default, and bind wraps an already
 * inflated view.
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
 * Views and variables of the pre_workout_sprint_row layout.
 */
public abstract class PreWorkoutSprintRowBinding extends ViewDataBinding {
  @Bindable
  protected com.dranolio.running.runningtool.preworkout.PreWorkoutListItem mSprint;

  protected PreWorkoutSprintRowBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete binding sets a dirty bit and requests a rebind here; a null item is allowed and
   * clears the row.
   */
  public abstract void setSprint(@Nullable com.dranolio.running.runningtool.preworkout.PreWorkoutListItem sprint);

  @Nullable
  public com.dranolio.running.runningtool.preworkout.PreWorkoutListItem getSprint() {
    return mSprint;
  }

  @NonNull
  public static PreWorkoutSprintRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PreWorkoutSprintRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root is used only for layout parameters.
    return DataBindingUtil.<PreWorkoutSprintRowBinding>inflate(inflater, R.layout.pre_workout_sprint_row, root, attachToRoot, component);
  }

  @NonNull
  public static PreWorkoutSprintRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PreWorkoutSprintRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Returns a detached tree the caller must attach.
    return DataBindingUtil.<PreWorkoutSprintRowBinding>inflate(inflater, R.layout.pre_workout_sprint_row, null, false, component);
  }

  public static PreWorkoutSprintRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PreWorkoutSprintRowBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast only holds for a view inflated from pre_workout_sprint_row.
    return (PreWorkoutSprintRowBinding)bind(component, view, R.layout.pre_workout_sprint_row);
  }
}
