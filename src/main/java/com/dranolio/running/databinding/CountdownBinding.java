/*
 * Declares the two views of the countdown layout, a RelativeLayout and its timer TextView, as
 * public final fields set once in the constructor. The static inflate and bind helpers all funnel
 * into DataBindingUtil with the countdown layout resource. The overloads without a
 * DataBindingComponent pass DataBindingUtil.getDefaultComponent().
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
 * Views and variables of the countdown layout.
 */
public abstract class CountdownBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout countdown;

  @NonNull
  public final android.widget.TextView txtTimer;

  /**
   * The subclass supplies the views already located in the inflated hierarchy, and the local field
   * count goes to ViewDataBinding unchanged.
   */
  protected CountdownBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout countdown, android.widget.TextView txtTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countdown = countdown;
    this.txtTimer = txtTimer;
  }

  @NonNull
  public static CountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root; root may be null.
   */
  @NonNull
  public static CountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<CountdownBinding>inflate(inflater, R.layout.countdown, root, attachToRoot, component);
  }

  @NonNull
  public static CountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static CountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<CountdownBinding>inflate(inflater, R.layout.countdown, null, false, component);
  }

  public static CountdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if view is the root of a countdown layout.
   */
  public static CountdownBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (CountdownBinding)bind(component, view, R.layout.countdown);
  }
}
