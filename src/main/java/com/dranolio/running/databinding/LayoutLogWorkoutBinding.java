/*
 * Abstract binding for the layout_log_workout layout, with a date TextView and a LinearLayout for
 * workout steps as public final fields plus a bindable WorkoutLogModel variable. The model is read
 * with getLogWorkoutModel and written only through the abstract setLogWorkoutModel, so the
 * concrete binding can mark it dirty and rebind. Static inflate and bind overloads create or wrap
 * the layout, using DataBindingUtil's default component when none is passed.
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
 * Views and variables of the layout_log_workout layout.
 */
public abstract class LayoutLogWorkoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView manualLoggingDateValue;

  /**
   * Exposed as a container; this binding never adds children to it.
   */
  @NonNull
  public final android.widget.LinearLayout manualLoggingWorkoutStepsContainer;

  /**
   * Stays null until setLogWorkoutModel runs.
   */
  @Bindable
  protected com.dranolio.running.runningtool.menu.WorkoutLogUnitHandler.WorkoutLogModel mLogWorkoutModel;

  /**
   * The date view comes before the steps container, and subclasses pass them in this order.
   */
  protected LayoutLogWorkoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView manualLoggingDateValue, android.widget.LinearLayout manualLoggingWorkoutStepsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.manualLoggingDateValue = manualLoggingDateValue;
    this.manualLoggingWorkoutStepsContainer = manualLoggingWorkoutStepsContainer;
  }

  /**
   * Accepts null; the concrete binding stores the value and schedules a rebind.
   */
  public abstract void setLogWorkoutModel(@Nullable com.dranolio.running.runningtool.menu.WorkoutLogUnitHandler.WorkoutLogModel logWorkoutModel);

  @Nullable
  public com.dranolio.running.runningtool.menu.WorkoutLogUnitHandler.WorkoutLogModel getLogWorkoutModel() {
    return mLogWorkoutModel;
  }

  @NonNull
  public static LayoutLogWorkoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLogWorkoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<LayoutLogWorkoutBinding>inflate(inflater, R.layout.layout_log_workout, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLogWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLogWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the caller attaches the root view.
    return DataBindingUtil.<LayoutLogWorkoutBinding>inflate(inflater, R.layout.layout_log_workout, null, false, component);
  }

  public static LayoutLogWorkoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutLogWorkoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view came from layout_log_workout.
    return (LayoutLogWorkoutBinding)bind(component, view, R.layout.layout_log_workout);
  }
}
