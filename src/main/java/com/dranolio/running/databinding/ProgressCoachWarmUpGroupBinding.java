/*
 * Typed binding for the progress_coach_warm_up_group layout, exposing its CircleView and a
 * bindable slot for the warm-up view model. The factory methods mirror the other bindings:
 * overloads without a component pass DataBindingUtil's default component on, and the rest inflate
 * either into a parent or detached. bind wraps an existing view of this layout. The concrete
 * subclass implements setProgressCircleWarmupViewModel, which is how the view model reaches the
 * protected field.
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
 * Views and variables of the progress_coach_warm_up_group layout.
 */
public abstract class ProgressCoachWarmUpGroupBinding extends ViewDataBinding {
  @NonNull
  public final com.dranolio.running.runningtool.ongoing.CircleView circleView;

  /**
   * Holds the same ProgressCircleViewModel type as the circle group binding, under the warm-up
   * variable name; null until set.
   */
  @Bindable
  protected com.dranolio.running.runningtool.ongoing.ProgressCircleViewModel mProgressCircleWarmupViewModel;

  /**
   * The subclass passes the CircleView from slot 1 of its bindings array.
   */
  protected ProgressCoachWarmUpGroupBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.dranolio.running.runningtool.ongoing.CircleView circleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleView = circleView;
  }

  public abstract void setProgressCircleWarmupViewModel(@Nullable com.dranolio.running.runningtool.ongoing.ProgressCircleViewModel progressCircleWarmupViewModel);

  @Nullable
  public com.dranolio.running.runningtool.ongoing.ProgressCircleViewModel getProgressCircleWarmupViewModel() {
    return mProgressCircleWarmupViewModel;
  }

  @NonNull
  public static ProgressCoachWarmUpGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProgressCoachWarmUpGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, a non-null root only supplies layout parameters.
    return DataBindingUtil.<ProgressCoachWarmUpGroupBinding>inflate(inflater, R.layout.progress_coach_warm_up_group, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressCoachWarmUpGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProgressCoachWarmUpGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached, with a null parent and false.
    return DataBindingUtil.<ProgressCoachWarmUpGroupBinding>inflate(inflater, R.layout.progress_coach_warm_up_group, null, false, component);
  }

  public static ProgressCoachWarmUpGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ProgressCoachWarmUpGroupBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Valid only for the root view of a progress_coach_warm_up_group layout; anything else fails
    // the lookup or the cast.
    return (ProgressCoachWarmUpGroupBinding)bind(component, view, R.layout.progress_coach_warm_up_group);
  }
}
