/*
 * Creates the binding for R.layout.activity_coach_hell_week, the layout with the toolbar and the
 * training list, through DataBindingUtil. It can inflate the layout with or without a parent or
 * wrap a view that is already inflated. The class exposes only the RecyclerView and has no
 * bindable variable, so callers set its adapter and layout manager themselves. Overloads without a
 * DataBindingComponent use DataBindingUtil.getDefaultComponent().
 */
package com.dranolio.running.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.dranolio.running.R;

/**
 * Typed access to the views of R.layout.activity_coach_hell_week: the list of one hell day's
 * trainings under the toolbar.
 */
public abstract class ActivityCoachHellWeekBinding extends ViewDataBinding {
  /**
   * Found by id in the layout. It is the only view the base class exposes, since the toolbar stays
   * private in the subclass.
   */
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * _localFieldCount is passed on unchanged. The subclass passes 0, as the layout observes no
   * fields.
   */
  protected ActivityCoachHellWeekBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static ActivityCoachHellWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCoachHellWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true, the inflated tree is added to root.
    return DataBindingUtil.<ActivityCoachHellWeekBinding>inflate(inflater, R.layout.activity_coach_hell_week, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCoachHellWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCoachHellWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so layout parameters come from the layout alone.
    return DataBindingUtil.<ActivityCoachHellWeekBinding>inflate(inflater, R.layout.activity_coach_hell_week, null, false, bindingComponent);
  }

  public static ActivityCoachHellWeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCoachHellWeekBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells DataBindingUtil which binding to create for view.
    return (ActivityCoachHellWeekBinding)bind(bindingComponent, view, R.layout.activity_coach_hell_week);
  }
}
