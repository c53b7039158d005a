/*
 * Abstract binding for the fragment_workout_distance layout, exposing an error TextView, a
 * ProgressBar and a RecyclerView as public final fields that the constructor sets once. The static
 * inflate overloads either attach to a given parent or inflate standalone, and bind wraps a view
 * already inflated from this layout. Overloads without a component use DataBindingUtil's default.
 */
package com.dranolio.running.databinding;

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
 * Views and variables of the fragment_workout_distance layout.
 */
public abstract class FragmentWorkoutDistanceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView errorView;

  @NonNull
  public final android.widget.ProgressBar progressCircle;

  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerview;

  /**
   * This parameter order fixes the order in which a subclass must pass the three views,
   * independent of their slots in any bindings array.
   */
  protected FragmentWorkoutDistanceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView errorView, android.widget.ProgressBar progressCircle, android.support.v7.widget.RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.progressCircle = progressCircle;
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static FragmentWorkoutDistanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWorkoutDistanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When root is null, attachToRoot has no effect, as with LayoutInflater.
    return DataBindingUtil.<FragmentWorkoutDistanceBinding>inflate(inflater, R.layout.fragment_workout_distance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkoutDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWorkoutDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Same as the four-argument form with no parent and attachToRoot false.
    return DataBindingUtil.<FragmentWorkoutDistanceBinding>inflate(inflater, R.layout.fragment_workout_distance, null, false, component);
  }

  public static FragmentWorkoutDistanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWorkoutDistanceBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id selects which concrete binding class is built for the view before the cast.
    return (FragmentWorkoutDistanceBinding)bind(component, view, R.layout.fragment_workout_distance);
  }
}
