/*
 * Declares the typed binding for coach_week_training: its subTitle and title TextViews as public
 * final fields, plus static inflate and bind factories. The layout has no variable, so there is no
 * model field, setter or getter. Overloads without a component pass DataBindingUtil's default.
 * Every path ends in DataBindingUtil.inflate or ViewDataBinding.bind for
 * R.layout.coach_week_training, returning this type.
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
 * Views and variables of the coach_week_training layout.
 */
public abstract class CoachWeekTrainingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView subTitle;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Stores the two TextViews the subclass mapped, subTitle first; localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected CoachWeekTrainingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView subTitle, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subTitle = subTitle;
    this.title = title;
  }

  @NonNull
  public static CoachWeekTrainingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoachWeekTrainingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot false means the parent gives layout params only and the view stays unattached.
    return DataBindingUtil.<CoachWeekTrainingBinding>inflate(inflater, R.layout.coach_week_training, root, attachToRoot, component);
  }

  @NonNull
  public static CoachWeekTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoachWeekTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root is detached.
    return DataBindingUtil.<CoachWeekTrainingBinding>inflate(inflater, R.layout.coach_week_training, null, false, component);
  }

  public static CoachWeekTrainingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CoachWeekTrainingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast is valid only for a view inflated from coach_week_training.
    return (CoachWeekTrainingBinding)bind(component, view, R.layout.coach_week_training);
  }
}
