/*
 * Declares the icon ImageView and label TextView of the custom_tab_distances layout as public
 * final fields, set once by the subclass constructor. Each static inflate and bind helper ends in
 * DataBindingUtil with the custom_tab_distances layout resource. Overloads that take no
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
 * Views and variables of the custom_tab_distances layout.
 */
public abstract class CustomTabDistancesBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView customTabIcon;

  @NonNull
  public final android.widget.TextView customTabText;

  /**
   * The views are passed in already located; the local field count goes straight to
   * ViewDataBinding.
   */
  protected CustomTabDistancesBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView customTabIcon, android.widget.TextView customTabText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customTabIcon = customTabIcon;
    this.customTabText = customTabText;
  }

  @NonNull
  public static CustomTabDistancesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null; attachToRoot true makes the inflated view a child of root.
   */
  @NonNull
  public static CustomTabDistancesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<CustomTabDistancesBinding>inflate(inflater, R.layout.custom_tab_distances, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTabDistancesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the returned root view still has to be placed by
   * the caller.
   */
  @NonNull
  public static CustomTabDistancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<CustomTabDistancesBinding>inflate(inflater, R.layout.custom_tab_distances, null, false, component);
  }

  public static CustomTabDistancesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast succeeds only when view is the root of a custom_tab_distances layout.
   */
  public static CustomTabDistancesBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (CustomTabDistancesBinding)bind(component, view, R.layout.custom_tab_distances);
  }
}
