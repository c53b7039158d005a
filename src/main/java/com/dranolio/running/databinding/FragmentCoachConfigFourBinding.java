/*
 * Abstract binding for the fragment_coach_config_four layout that exposes four TextViews for
 * weight, endurance, speed and fitness. A concrete subclass passes them to the protected
 * constructor, which stores them as final fields. The inflate overloads create the layout,
 * optionally under a parent. The bind overloads wrap a view already inflated from it. Overloads
 * that omit the component use DataBindingUtil's default component.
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
 * Views and variables of the fragment_coach_config_four layout.
 */
public abstract class FragmentCoachConfigFourBinding extends ViewDataBinding {
  /**
   * The binding sets no text or listener on any of these four views, so the caller controls all of
   * their behavior.
   */
  @NonNull
  public final android.widget.TextView goalEndurance;

  @NonNull
  public final android.widget.TextView goalFitness;

  @NonNull
  public final android.widget.TextView goalSpeed;

  @NonNull
  public final android.widget.TextView goalWeight;

  /**
   * The parameters are in alphabetical order, while the subclass reads them from slots 2, 4, 3 and
   * 1 to match this order.
   */
  protected FragmentCoachConfigFourBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView goalEndurance, android.widget.TextView goalFitness, android.widget.TextView goalSpeed, android.widget.TextView goalWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goalEndurance = goalEndurance;
    this.goalFitness = goalFitness;
    this.goalSpeed = goalSpeed;
    this.goalWeight = goalWeight;
  }

  @NonNull
  public static FragmentCoachConfigFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and defers to the overload that actually inflates the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCoachConfigFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the view is added to root right away, so root must be non-null in
    // that case.
    return DataBindingUtil.<FragmentCoachConfigFourBinding>inflate(inflater, R.layout.fragment_coach_config_four, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCoachConfigFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCoachConfigFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Produces an unattached tree, so the caller adds getRoot() to a parent.
    return DataBindingUtil.<FragmentCoachConfigFourBinding>inflate(inflater, R.layout.fragment_coach_config_four, null, false, component);
  }

  public static FragmentCoachConfigFourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCoachConfigFourBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must come from fragment_coach_config_four, because this layout id selects the
    // binding type that is cast to.
    return (FragmentCoachConfigFourBinding)bind(component, view, R.layout.fragment_coach_config_four);
  }
}
