/*
 * Exposes six views of the activity_pre_workout layout as final fields set once by a subclass: the
 * drawer root, the diagram frame, the progress circle, the error text, the round list and the
 * start button. The static inflate and bind overloads that take no component forward
 * DataBindingUtil's default component. The fuller overloads hand the layout id to DataBindingUtil
 * or ViewDataBinding, which picks the concrete subclass.
 */
package com.dranolio.running.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.dranolio.running.R;

/**
 * Typed access to the views of R.layout.activity_pre_workout: the diagram container, the loading
 * circle, the error text, the list of rounds and the next button.
 */
public abstract class ActivityPreWorkoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout diagramContainer;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final ProgressBar progressCircle;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView startTraining;

  /**
   * Parameters follow alphabetical field order, not layout order, so subclasses must pass each
   * view in the matching position; swapping the two TextViews would still compile.
   */
  protected ActivityPreWorkoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout diagramContainer, DrawerLayout drawerLayout,
      TextView errorView, ProgressBar progressCircle, RecyclerView recyclerview,
      TextView startTraining) {
    super(_bindingComponent, _root, _localFieldCount);
    this.diagramContainer = diagramContainer;
    this.drawerLayout = drawerLayout;
    this.errorView = errorView;
    this.progressCircle = progressCircle;
    this.recyclerview = recyclerview;
    this.startTraining = startTraining;
  }

  @NonNull
  public static ActivityPreWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPreWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The parent supplies layout parameters and, when attachToRoot is true, also receives the
    // inflated tree.
    return DataBindingUtil.<ActivityPreWorkoutBinding>inflate(inflater, R.layout.activity_pre_workout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPreWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPreWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the returned root is not attached anywhere.
    return DataBindingUtil.<ActivityPreWorkoutBinding>inflate(inflater, R.layout.activity_pre_workout, null, false, bindingComponent);
  }

  public static ActivityPreWorkoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPreWorkoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The lookup uses the activity_pre_workout layout id, so view must be the root inflated from
    // that layout.
    return (ActivityPreWorkoutBinding)bind(bindingComponent, view, R.layout.activity_pre_workout);
  }
}
