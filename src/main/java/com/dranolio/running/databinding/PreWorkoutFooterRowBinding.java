/*
 * Declares the typed binding for pre_workout_footer_row, which holds one bindable
 * PreWorkoutViewModel that a subclass accepts through setPreWorkoutViewModel. The getter returns
 * the field as last stored, which may be null. The static inflate and bind overloads mirror each
 * other. Those without a component fill in DataBindingUtil's default, and all of them resolve the
 * layout id pre_workout_footer_row.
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
 * Views and variables of the pre_workout_footer_row layout.
 */
public abstract class PreWorkoutFooterRowBinding extends ViewDataBinding {
  @Bindable
  protected com.dranolio.running.runningtool.preworkout.PreWorkoutViewModel mPreWorkoutViewModel;

  protected PreWorkoutFooterRowBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the concrete binding can mark its dirty bit and schedule a rebind on each set
   * instead of only storing the value.
   */
  public abstract void setPreWorkoutViewModel(@Nullable com.dranolio.running.runningtool.preworkout.PreWorkoutViewModel preWorkoutViewModel);

  @Nullable
  public com.dranolio.running.runningtool.preworkout.PreWorkoutViewModel getPreWorkoutViewModel() {
    return mPreWorkoutViewModel;
  }

  @NonNull
  public static PreWorkoutFooterRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PreWorkoutFooterRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the new tree is added to root as part of this call.
    return DataBindingUtil.<PreWorkoutFooterRowBinding>inflate(inflater, R.layout.pre_workout_footer_row, root, attachToRoot, component);
  }

  @NonNull
  public static PreWorkoutFooterRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PreWorkoutFooterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Detached inflation: the caller owns attaching getRoot() to a parent.
    return DataBindingUtil.<PreWorkoutFooterRowBinding>inflate(inflater, R.layout.pre_workout_footer_row, null, false, component);
  }

  public static PreWorkoutFooterRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PreWorkoutFooterRowBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast only holds for views inflated from pre_workout_footer_row.
    return (PreWorkoutFooterRowBinding)bind(component, view, R.layout.pre_workout_footer_row);
  }
}
