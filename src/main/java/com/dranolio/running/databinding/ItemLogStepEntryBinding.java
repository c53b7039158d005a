/*
 * Abstract binding for the item_log_step_entry layout, holding a label TextView and a value
 * TextView in public final fields set once by the constructor. The inflate overloads create the
 * layout either under a parent or standalone, and bind wraps an existing view. Each overload
 * without a component uses DataBindingUtil's default.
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
 * Views and variables of the item_log_step_entry layout.
 */
public abstract class ItemLogStepEntryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView manualLoggingStepLabel;

  @NonNull
  public final android.widget.TextView manualLoggingStepValue;

  /**
   * The label comes before the value, and a subclass must pass them in this order.
   */
  protected ItemLogStepEntryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView manualLoggingStepLabel, android.widget.TextView manualLoggingStepValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.manualLoggingStepLabel = manualLoggingStepLabel;
    this.manualLoggingStepValue = manualLoggingStepValue;
  }

  @NonNull
  public static ItemLogStepEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLogStepEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With a parent and attachToRoot false, the parent only supplies layout params and the view is
    // not added to it.
    return DataBindingUtil.<ItemLogStepEntryBinding>inflate(inflater, R.layout.item_log_step_entry, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLogStepEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLogStepEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, layout params from the root element are not resolved.
    return DataBindingUtil.<ItemLogStepEntryBinding>inflate(inflater, R.layout.item_log_step_entry, null, false, component);
  }

  public static ItemLogStepEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemLogStepEntryBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from item_log_step_entry.
    return (ItemLogStepEntryBinding)bind(component, view, R.layout.item_log_step_entry);
  }
}
