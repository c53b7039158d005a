/*
 * Abstract binding for the layout_log_run layout, with three TextViews for date, distance and
 * duration as public final fields plus a bindable RunLogModel variable. The model is read through
 * getLogRunModel and written only through setLogRunModel. Subclasses implement that setter so that
 * storing a value also marks it dirty and requests a rebind. Static inflate and bind overloads
 * create or wrap the layout, using the default component when none is given.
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
 * Views and variables of the layout_log_run layout.
 */
public abstract class LayoutLogRunBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView manualLoggingDateValue;

  @NonNull
  public final android.widget.TextView manualLoggingDistanceValue;

  @NonNull
  public final android.widget.TextView manualLoggingDurationValue;

  /**
   * Stays null until setLogRunModel is called; subclasses assign it and read it when rebinding.
   */
  @Bindable
  protected com.dranolio.running.runningtool.menu.RunLogUnitHandler.RunLogModel mLogRunModel;

  /**
   * The views arrive in the order date, distance, duration, and the subclass passes them in that
   * order.
   */
  protected LayoutLogRunBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView manualLoggingDateValue, android.widget.TextView manualLoggingDistanceValue, android.widget.TextView manualLoggingDurationValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.manualLoggingDateValue = manualLoggingDateValue;
    this.manualLoggingDistanceValue = manualLoggingDistanceValue;
    this.manualLoggingDurationValue = manualLoggingDurationValue;
  }

  /**
   * Implemented by the concrete binding, which stores the model and schedules a rebind; null is
   * accepted.
   */
  public abstract void setLogRunModel(@Nullable com.dranolio.running.runningtool.menu.RunLogUnitHandler.RunLogModel logRunModel);

  @Nullable
  public com.dranolio.running.runningtool.menu.RunLogUnitHandler.RunLogModel getLogRunModel() {
    // Returns the last model set, or null if none has been set.
    return mLogRunModel;
  }

  @NonNull
  public static LayoutLogRunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLogRunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Attaches under root when attachToRoot is true; in either case root can supply layout params.
    return DataBindingUtil.<LayoutLogRunBinding>inflate(inflater, R.layout.layout_log_run, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLogRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLogRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<LayoutLogRunBinding>inflate(inflater, R.layout.layout_log_run, null, false, component);
  }

  public static LayoutLogRunBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutLogRunBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (LayoutLogRunBinding)bind(component, view, R.layout.layout_log_run);
  }
}
