/*
 * Declares the typed binding for coach_week_hell_day_item: its two id-named views as public final
 * fields, the bindable CoachWeekHellDayItemViewModel and static inflate and bind factories.
 * Factories given no component pass DataBindingUtil's default one, and every path ends in
 * DataBindingUtil.inflate or ViewDataBinding.bind for R.layout.coach_week_hell_day_item, with the
 * result typed as this class. Writing the model is left to the abstract setter.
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
 * Views and variables of the coach_week_hell_day_item layout.
 */
public abstract class CoachWeekHellDayItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ViewFlipper circleFlipper;

  @NonNull
  public final android.widget.LinearLayout trainingsContainer;

  /**
   * Last model passed to the subclass setter, returned unchanged by the getter; null until one is
   * set.
   */
  @Bindable
  protected com.dranolio.running.runningtool.coachweek.CoachWeekHellDayItemViewModel mCoachWeekHellDayItemViewModel;

  /**
   * Receives the ViewFlipper and LinearLayout the subclass took from its mapped views and passes
   * localFieldCount on to ViewDataBinding.
   */
  protected CoachWeekHellDayItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.ViewFlipper circleFlipper, android.widget.LinearLayout trainingsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleFlipper = circleFlipper;
    this.trainingsContainer = trainingsContainer;
  }

  public abstract void setCoachWeekHellDayItemViewModel(@Nullable com.dranolio.running.runningtool.coachweek.CoachWeekHellDayItemViewModel coachWeekHellDayItemViewModel);

  @Nullable
  public com.dranolio.running.runningtool.coachweek.CoachWeekHellDayItemViewModel getCoachWeekHellDayItemViewModel() {
    return mCoachWeekHellDayItemViewModel;
  }

  @NonNull
  public static CoachWeekHellDayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoachWeekHellDayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false the parent only supplies layout params and the new view is not added
    // to it.
    return DataBindingUtil.<CoachWeekHellDayItemBinding>inflate(inflater, R.layout.coach_week_hell_day_item, root, attachToRoot, component);
  }

  @NonNull
  public static CoachWeekHellDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoachWeekHellDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is used, so the root gets no layout params from a container and stays detached.
    return DataBindingUtil.<CoachWeekHellDayItemBinding>inflate(inflater, R.layout.coach_week_hell_day_item, null, false, component);
  }

  public static CoachWeekHellDayItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CoachWeekHellDayItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only for a view inflated from coach_week_hell_day_item.
    return (CoachWeekHellDayItemBinding)bind(component, view, R.layout.coach_week_hell_day_item);
  }
}
