/*
 * Abstract holder for the coach week footer binding. It keeps one view-model variable, which a
 * subclass sets and observers can watch because the field is @Bindable, and it offers static
 * inflate and bind helpers that end in DataBindingUtil with R.layout.coach_week_footer. The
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
 * Views and variables of the coach_week_footer layout.
 */
public abstract class CoachWeekFooterBinding extends ViewDataBinding {
  /**
   * Written only through the subclass setter; it is null until that setter has been called.
   */
  @Bindable
  protected com.dranolio.running.runningtool.coachweek.CoachWeekFooterViewModel mCoachWeekFooterViewModel;

  /**
   * The footer has no views exposed here, so only the root and the local field count are passed
   * on.
   */
  protected CoachWeekFooterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A subclass must store the model, mark the binding dirty and schedule a rebind.
   */
  public abstract void setCoachWeekFooterViewModel(@Nullable com.dranolio.running.runningtool.coachweek.CoachWeekFooterViewModel coachWeekFooterViewModel);

  @Nullable
  public com.dranolio.running.runningtool.coachweek.CoachWeekFooterViewModel getCoachWeekFooterViewModel() {
    // Returns whatever was last set, which may be null.
    return mCoachWeekFooterViewModel;
  }

  @NonNull
  public static CoachWeekFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoachWeekFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // A non-null root gives the inflated root view its layout params; the tree is added to root
    // only when attachToRoot is true.
    return DataBindingUtil.<CoachWeekFooterBinding>inflate(inflater, R.layout.coach_week_footer, root, attachToRoot, component);
  }

  @NonNull
  public static CoachWeekFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoachWeekFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching; the caller must place the root view itself.
    return DataBindingUtil.<CoachWeekFooterBinding>inflate(inflater, R.layout.coach_week_footer, null, false, component);
  }

  public static CoachWeekFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CoachWeekFooterBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view tree that is already inflated from coach_week_footer instead of inflating a new
    // one.
    return (CoachWeekFooterBinding)bind(component, view, R.layout.coach_week_footer);
  }
}
