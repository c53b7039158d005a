/*
 * Abstract binding type for fragment_coach_config_three that exposes a TextView and a SeekBar,
 * holds a CoachConfigScreenThreeViewModel and offers static factories. The inflate overloads
 * inflate the layout through DataBindingUtil, either into a parent or detached, and bind wraps a
 * view that is already inflated. Overloads without a component argument fall back to the default
 * DataBindingComponent. The concrete subclass implements the model setter and decides how the
 * model's values reach the views.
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
 * Views and variables of the fragment_coach_config_three layout.
 */
public abstract class FragmentCoachConfigThreeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView coachConfigButton;

  @NonNull
  public final android.widget.SeekBar seekBar;

  /**
   * Set only through the abstract setter and returned by the getter; it stays null until a model
   * is set.
   */
  @Bindable
  protected com.dranolio.running.coach.setup.CoachConfigScreenThreeViewModel mCoachConfigScreenThreeViewModel;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass tracks; the
   * subclass passes 1, the slot for the view model.
   */
  protected FragmentCoachConfigThreeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView coachConfigButton, android.widget.SeekBar seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coachConfigButton = coachConfigButton;
    this.seekBar = seekBar;
  }

  public abstract void setCoachConfigScreenThreeViewModel(@Nullable com.dranolio.running.coach.setup.CoachConfigScreenThreeViewModel coachConfigScreenThreeViewModel);

  @Nullable
  public com.dranolio.running.coach.setup.CoachConfigScreenThreeViewModel getCoachConfigScreenThreeViewModel() {
    return mCoachConfigScreenThreeViewModel;
  }

  @NonNull
  public static FragmentCoachConfigThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so that the four-argument overload does all parented
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCoachConfigThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentCoachConfigThreeBinding>inflate(inflater, R.layout.fragment_coach_config_three, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCoachConfigThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCoachConfigThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and false for attach mean the returned root belongs to no parent, so the
    // caller must add it to the hierarchy.
    return DataBindingUtil.<FragmentCoachConfigThreeBinding>inflate(inflater, R.layout.fragment_coach_config_three, null, false, component);
  }

  public static FragmentCoachConfigThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCoachConfigThreeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only for a view inflated from fragment_coach_config_three; the layout id
    // passed here selects the binding class for that view.
    return (FragmentCoachConfigThreeBinding)bind(component, view, R.layout.fragment_coach_config_three);
  }
}
