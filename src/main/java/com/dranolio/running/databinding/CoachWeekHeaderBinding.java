/*
 * Abstract holder for the coach week header binding. It keeps one view-model variable, which a
 * subclass sets and observers can watch because the field is @Bindable, and it offers static
 * inflate and bind helpers that end in DataBindingUtil with R.layout.coach_week_header. The
 * overloads that take no component pass DataBindingUtil's default component. The getter reads the
 * stored field directly.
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
 * Views and variables of the coach_week_header layout.
 */
public abstract class CoachWeekHeaderBinding extends ViewDataBinding {
  /**
   * Written only through the subclass setter; it is null until that setter has been called.
   */
  @Bindable
  protected com.dranolio.running.runningtool.coachweek.CoachWeekHeaderViewModel mCoachWeekHeaderViewModel;

  /**
   * No views are exposed here, so only the root and the local field count are passed on.
   */
  protected CoachWeekHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A subclass must store the model and schedule a rebind so the header redraws.
   */
  public abstract void setCoachWeekHeaderViewModel(@Nullable com.dranolio.running.runningtool.coachweek.CoachWeekHeaderViewModel coachWeekHeaderViewModel);

  @Nullable
  public com.dranolio.running.runningtool.coachweek.CoachWeekHeaderViewModel getCoachWeekHeaderViewModel() {
    // Returns whatever was last set, which may be null.
    return mCoachWeekHeaderViewModel;
  }

  @NonNull
  public static CoachWeekHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoachWeekHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // A non-null root gives the inflated root view its layout params; the tree is added to root
    // only when attachToRoot is true.
    return DataBindingUtil.<CoachWeekHeaderBinding>inflate(inflater, R.layout.coach_week_header, root, attachToRoot, component);
  }

  @NonNull
  public static CoachWeekHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoachWeekHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching; the caller must place the root view itself.
    return DataBindingUtil.<CoachWeekHeaderBinding>inflate(inflater, R.layout.coach_week_header, null, false, component);
  }

  public static CoachWeekHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CoachWeekHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view tree that is already inflated from coach_week_header instead of inflating a new
    // one.
    return (CoachWeekHeaderBinding)bind(component, view, R.layout.coach_week_header);
  }
}
