/*
 * Describes the binding for the training_distances_row layout, which has no exposed views and one
 * bindable variable, a Run. The subclass implements setRun to store the Run and schedule a rebind,
 * and getRun returns the stored value. The inflate and bind overloads mirror the other layouts and
 * end in DataBindingUtil with R.layout.training_distances_row.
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
 * Views and variables of the training_distances_row layout.
 */
public abstract class TrainingDistancesRowBinding extends ViewDataBinding {
  /**
   * Holds the Run bound to this row. It is null until setRun is called, and the subclass reads it
   * during each binding pass.
   */
  @Bindable
  protected com.dranolio.running.models.Run mRun;

  /**
   * No view fields are passed, so this row's views are reachable only through the subclass or
   * getRoot().
   */
  protected TrainingDistancesRowBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the value in mRun and mark it dirty, or the row text will not
   * follow the new Run.
   */
  public abstract void setRun(@Nullable com.dranolio.running.models.Run run);

  @Nullable
  public com.dranolio.running.models.Run getRun() {
    // Returns the last value given to setRun, which is not necessarily the one already drawn if a
    // rebind is still pending.
    return mRun;
  }

  @NonNull
  public static TrainingDistancesRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TrainingDistancesRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot selects between adding the row to root and using root only for layout
    // parameters.
    return DataBindingUtil.<TrainingDistancesRowBinding>inflate(inflater, R.layout.training_distances_row, root, attachToRoot, component);
  }

  @NonNull
  public static TrainingDistancesRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TrainingDistancesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent and no attaching, the caller must add getRoot() to a hierarchy.
    return DataBindingUtil.<TrainingDistancesRowBinding>inflate(inflater, R.layout.training_distances_row, null, false, component);
  }

  public static TrainingDistancesRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TrainingDistancesRowBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id is fixed, so the view must be the root of a training_distances_row layout.
    return (TrainingDistancesRowBinding)bind(component, view, R.layout.training_distances_row);
  }
}
