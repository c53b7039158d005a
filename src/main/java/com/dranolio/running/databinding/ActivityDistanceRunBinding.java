/*
 * Gives typed access to the progress circle and pace FrameLayout containers of the distance run
 * layout, and creates the binding by inflating that layout or by binding a view already inflated
 * from it. Every inflate overload ends in DataBindingUtil.inflate with the layout id fixed, and
 * those without a component use DataBindingUtil.getDefaultComponent(). The bind overloads cast the
 * result of ViewDataBinding.bind, so they only suit a view from this layout.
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
import android.widget.FrameLayout;
import com.dranolio.running.R;

/**
 * Typed access to the views of R.layout.activity_distance_run: the progress circle and pace
 * containers over the map, with the lock and countdown layouts on top.
 */
public abstract class ActivityDistanceRunBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor from the slot the subclass found.
   */
  @NonNull
  public final FrameLayout paceTimeContainer;

  @NonNull
  public final FrameLayout progressCircleContainer;

  /**
   * Protected: the subclass passes the pace container first and the progress circle container
   * second.
   */
  protected ActivityDistanceRunBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout paceTimeContainer, FrameLayout progressCircleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paceTimeContainer = paceTimeContainer;
    this.progressCircleContainer = progressCircleContainer;
  }

  @NonNull
  public static ActivityDistanceRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDistanceRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityDistanceRunBinding>inflate(inflater, R.layout.activity_distance_run, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityDistanceRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDistanceRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, attachToRoot must be false, and the layout's root is returned detached.
    return DataBindingUtil.<ActivityDistanceRunBinding>inflate(inflater, R.layout.activity_distance_run, null, false, bindingComponent);
  }

  public static ActivityDistanceRunBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDistanceRunBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on bind returning the binding built for the distance run layout id.
    return (ActivityDistanceRunBinding)bind(bindingComponent, view, R.layout.activity_distance_run);
  }
}
