/*
 * Typed view holder for the manual_logging_activity layout, exposing its drawer, its container
 * frame and its save text view as final fields. Every static inflate and bind overload ends in
 * DataBindingUtil.inflate or ViewDataBinding.bind with R.layout.manual_logging_activity. Overloads
 * that take no DataBindingComponent substitute DataBindingUtil.getDefaultComponent(), so they
 * build the same kind of object as the component forms. A concrete subclass finds the views and
 * hands them to the protected constructor.
 */
package com.dranolio.running.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dranolio.running.R;

public abstract class ManualLoggingActivityBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout manualLoggingContainer;

  @NonNull
  public final TextView manualLoggingSave;

  /**
   * The three views are supplied by a subclass that has already located them; localFieldCount is
   * passed to ViewDataBinding unchanged.
   */
  protected ManualLoggingActivityBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, DrawerLayout drawerLayout, FrameLayout manualLoggingContainer,
      TextView manualLoggingSave) {
    super(bindingComponent, root, localFieldCount);
    this.drawerLayout = drawerLayout;
    this.manualLoggingContainer = manualLoggingContainer;
    this.manualLoggingSave = manualLoggingSave;
  }

  @NonNull
  public static ManualLoggingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ManualLoggingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the data binding library builds a ManualLoggingActivityBinding for
    // R.layout.manual_logging_activity; any other binding type for that layout would throw
    // ClassCastException here.
    return (ManualLoggingActivityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.manual_logging_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ManualLoggingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ManualLoggingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller must add
    // getRoot() to a view hierarchy itself.
    return (ManualLoggingActivityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.manual_logging_activity, null, false, bindingComponent);
  }

  public static ManualLoggingActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ManualLoggingActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an already inflated view instead of inflating; the layout id tells the library which
    // binding class to build around view.
    return (ManualLoggingActivityBinding)bind(bindingComponent, view, R.layout.manual_logging_activity);
  }
}
