/*
 * Declares the four goal TextViews of the dialog_coach_goal layout (endurance, fitness, speed and
 * weight) as public final fields, set once by the subclass constructor. Every static inflate and
 * bind helper ends in DataBindingUtil with the dialog_coach_goal layout resource. The overloads
 * lacking a DataBindingComponent use DataBindingUtil.getDefaultComponent().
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
 * Views and variables of the dialog_coach_goal layout.
 */
public abstract class DialogCoachGoalBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView goalEndurance;

  @NonNull
  public final android.widget.TextView goalFitness;

  @NonNull
  public final android.widget.TextView goalSpeed;

  @NonNull
  public final android.widget.TextView goalWeight;

  /**
   * The four views must be passed in this parameter order, since the subclass maps array slots to
   * them by position; the local field count goes to ViewDataBinding unchanged.
   */
  protected DialogCoachGoalBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView goalEndurance, android.widget.TextView goalFitness, android.widget.TextView goalSpeed, android.widget.TextView goalWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goalEndurance = goalEndurance;
    this.goalFitness = goalFitness;
    this.goalSpeed = goalSpeed;
    this.goalWeight = goalWeight;
  }

  @NonNull
  public static DialogCoachGoalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null; with attachToRoot true the inflated dialog view is added under root.
   */
  @NonNull
  public static DialogCoachGoalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DialogCoachGoalBinding>inflate(inflater, R.layout.dialog_coach_goal, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCoachGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root view.
   */
  @NonNull
  public static DialogCoachGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DialogCoachGoalBinding>inflate(inflater, R.layout.dialog_coach_goal, null, false, component);
  }

  public static DialogCoachGoalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast succeeds only for the root view of a dialog_coach_goal layout.
   */
  public static DialogCoachGoalBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (DialogCoachGoalBinding)bind(component, view, R.layout.dialog_coach_goal);
  }
}
