/*
 * Declares the icon ImageView and label TextView of the custom_tab_workouts layout as public final
 * fields, assigned once by the subclass constructor. The static inflate and bind helpers all go
 * through DataBindingUtil with the custom_tab_workouts layout resource. Versions without a
 * DataBindingComponent use DataBindingUtil.getDefaultComponent().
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
 * Views and variables of the custom_tab_workouts layout.
 */
public abstract class CustomTabWorkoutsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView customTabIcon;

  @NonNull
  public final android.widget.TextView customTabText;

  /**
   * Receives views already found in the inflated tree and forwards the local field count to
   * ViewDataBinding unchanged.
   */
  protected CustomTabWorkoutsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView customTabIcon, android.widget.TextView customTabText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customTabIcon = customTabIcon;
    this.customTabText = customTabText;
  }

  @NonNull
  public static CustomTabWorkoutsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null; with attachToRoot true the inflated layout is attached under root.
   */
  @NonNull
  public static CustomTabWorkoutsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<CustomTabWorkoutsBinding>inflate(inflater, R.layout.custom_tab_workouts, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTabWorkoutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as inflating with a null parent and no attachment, so the caller places the returned root
   * view.
   */
  @NonNull
  public static CustomTabWorkoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<CustomTabWorkoutsBinding>inflate(inflater, R.layout.custom_tab_workouts, null, false, component);
  }

  public static CustomTabWorkoutsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast only holds for the root view of a custom_tab_workouts layout.
   */
  public static CustomTabWorkoutsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (CustomTabWorkoutsBinding)bind(component, view, R.layout.custom_tab_workouts);
  }
}
