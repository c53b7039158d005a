/*
 * Typed binding for the progress_circle_group layout, exposing its CircleView and a bindable
 * ProgressCircleViewModel slot. The inflate overloads that take no component pass
 * DataBindingUtil's default component to their counterparts, which inflate the layout either into
 * a given parent or detached. bind wraps a view already inflated from this layout. The concrete
 * subclass implements setProgressCircleViewModel, the path by which the view model reaches the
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
 * Views and variables of the progress_circle_group layout.
 */
public abstract class ProgressCircleGroupBinding extends ViewDataBinding {
  @NonNull
  public final com.dranolio.running.runningtool.ongoing.CircleView circleView;

  /**
   * Stays null until a view model is set; getProgressCircleViewModel returns it as is.
   */
  @Bindable
  protected com.dranolio.running.runningtool.ongoing.ProgressCircleViewModel mProgressCircleViewModel;

  /**
   * circleView is the single view published to callers; the subclass supplies it from slot 1 of
   * its bindings array.
   */
  protected ProgressCircleGroupBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.dranolio.running.runningtool.ongoing.CircleView circleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleView = circleView;
  }

  public abstract void setProgressCircleViewModel(@Nullable com.dranolio.running.runningtool.ongoing.ProgressCircleViewModel progressCircleViewModel);

  @Nullable
  public com.dranolio.running.runningtool.ongoing.ProgressCircleViewModel getProgressCircleViewModel() {
    return mProgressCircleViewModel;
  }

  @NonNull
  public static ProgressCircleGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProgressCircleGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false and a non-null root, the root still supplies layout parameters, but
    // the view is not added to it.
    return DataBindingUtil.<ProgressCircleGroupBinding>inflate(inflater, R.layout.progress_circle_group, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressCircleGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProgressCircleGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Null root and false: the caller gets a detached view with default layout parameters.
    return DataBindingUtil.<ProgressCircleGroupBinding>inflate(inflater, R.layout.progress_circle_group, null, false, component);
  }

  public static ProgressCircleGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ProgressCircleGroupBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast is valid only when view is the root of a progress_circle_group layout.
    return (ProgressCircleGroupBinding)bind(component, view, R.layout.progress_circle_group);
  }
}
