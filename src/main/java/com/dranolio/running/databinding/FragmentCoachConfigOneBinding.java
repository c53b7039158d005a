/*
 * Abstract binding for the fragment_coach_config_one layout that exposes four TextViews: date of
 * birth, height, weight and a config button. A concrete subclass supplies them once through the
 * protected constructor. The inflate overloads create the layout, optionally attaching it to a
 * parent. The bind overloads wrap a tree already inflated from the layout. Overloads without a
 * component fall back to DataBindingUtil's default component.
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
 * Views and variables of the fragment_coach_config_one layout.
 */
public abstract class FragmentCoachConfigOneBinding extends ViewDataBinding {
  /**
   * Typed as TextView although named as a button, so click handling has to be attached to it by
   * the caller.
   */
  @NonNull
  public final android.widget.TextView btnDateBirth;

  @NonNull
  public final android.widget.TextView btnHeight;

  @NonNull
  public final android.widget.TextView btnWeight;

  /**
   * This is also a TextView, and as with the others the binding sets no listener or text on it.
   */
  @NonNull
  public final android.widget.TextView coachConfigButton;

  /**
   * The subclass must pass the four views in exactly this parameter order, because all four share
   * one type and a swap would compile without complaint.
   */
  protected FragmentCoachConfigOneBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnDateBirth, android.widget.TextView btnHeight, android.widget.TextView btnWeight, android.widget.TextView coachConfigButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDateBirth = btnDateBirth;
    this.btnHeight = btnHeight;
    this.btnWeight = btnWeight;
    this.coachConfigButton = coachConfigButton;
  }

  @NonNull
  public static FragmentCoachConfigOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Defers to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCoachConfigOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only supplies layout parameters and the result is left
    // detached.
    return DataBindingUtil.<FragmentCoachConfigOneBinding>inflate(inflater, R.layout.fragment_coach_config_one, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCoachConfigOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCoachConfigOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, only the layout's own attributes shape the root view, and the caller must
    // attach it.
    return DataBindingUtil.<FragmentCoachConfigOneBinding>inflate(inflater, R.layout.fragment_coach_config_one, null, false, component);
  }

  public static FragmentCoachConfigOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCoachConfigOneBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Expects the root view of fragment_coach_config_one, because the layout id given here decides
    // the binding type that is cast to.
    return (FragmentCoachConfigOneBinding)bind(component, view, R.layout.fragment_coach_config_one);
  }
}
