/*
 * Typed holder for the overall_time layout, exposing the chevron image and the root LinearLayout
 * as final fields. It also holds one bindable OverallTimeViewModel, whose setter is left abstract
 * for the subclass. getOverallTimeViewModel returns the last value given to that setter, or null
 * before any call. The static inflate and bind overloads resolve R.layout.overall_time through
 * DataBindingUtil.inflate or ViewDataBinding.bind, using the default component when none is
 * passed.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dranolio.running.R;
import com.dranolio.running.runningtool.ongoing.OverallTimeViewModel;

public abstract class OverallTimeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chevron;

  @NonNull
  public final LinearLayout overallTime;

  @Bindable
  protected OverallTimeViewModel mOverallTimeViewModel;

  protected OverallTimeBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView chevron, LinearLayout overallTime) {
    super(bindingComponent, root, localFieldCount);
    this.chevron = chevron;
    this.overallTime = overallTime;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind, so the time text
   * changes in the next pass rather than during this call.
   */
  public abstract void setOverallTimeViewModel(@Nullable OverallTimeViewModel overallTimeViewModel);

  @Nullable
  public OverallTimeViewModel getOverallTimeViewModel() {
    return mOverallTimeViewModel;
  }

  @NonNull
  public static OverallTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OverallTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the library mapping R.layout.overall_time to an OverallTimeBinding
    // subclass.
    return (OverallTimeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.overall_time, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static OverallTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OverallTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached; the caller must attach getRoot() itself.
    return (OverallTimeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.overall_time, null, false, bindingComponent);
  }

  public static OverallTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static OverallTimeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an already inflated overall_time view instead of inflating.
    return (OverallTimeBinding)bind(bindingComponent, view, R.layout.overall_time);
  }
}
