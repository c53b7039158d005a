/*
 * Exposes the workout screen's views: three FrameLayout containers, a TimelineView, the outer
 * RelativeLayout and the binding of the included toolbar. The protected constructor stores views
 * that a subclass has already located and registers the toolbar binding as a child. Static inflate
 * overloads build a new tree from activity_workout, and bind overloads wrap an existing one.
 * Overloads without a DataBindingComponent pass the library's default component on to the full
 * versions.
 */
package com.dranolio.running.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.dranolio.running.runningtool.ongoing.TimelineView;

public abstract class ActivityWorkoutBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final FrameLayout detailViewContainer;

  @NonNull
  public final FrameLayout overallTimeContainer;

  @NonNull
  public final FrameLayout progressCircleContainer;

  @NonNull
  public final TimelineView timeline;

  /**
   * This is the binding of the included toolbar layout, not a View; reach its root view through
   * getRoot().
   */
  @NonNull
  public final ToolbarBinding toolbarContainer;

  @NonNull
  public final RelativeLayout workoutContainer;

  protected ActivityWorkoutBinding(android.databinding.DataBindingComponent bindingComponent,
      View root, int localFieldCount, FrameLayout detailViewContainer,
      FrameLayout overallTimeContainer, FrameLayout progressCircleContainer,
      TimelineView timeline, ToolbarBinding toolbarContainer,
      RelativeLayout workoutContainer) {
    super(bindingComponent, root, localFieldCount);
    this.detailViewContainer = detailViewContainer;
    this.overallTimeContainer = overallTimeContainer;
    this.progressCircleContainer = progressCircleContainer;
    this.timeline = timeline;
    this.toolbarContainer = toolbarContainer;
    // Routes the toolbar's rebind requests through this binding, so the toolbar is rebound as part
    // of this binding's passes.
    setContainedBinding(this.toolbarContainer);
    this.workoutContainer = workoutContainer;
  }

  @NonNull
  public static ActivityWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // new tree.
    return android.databinding.DataBindingUtil.<ActivityWorkoutBinding>inflate(inflater, com.dranolio.running.R.layout.activity_workout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment; the caller must place getRoot() in a hierarchy.
    return android.databinding.DataBindingUtil.<ActivityWorkoutBinding>inflate(inflater, com.dranolio.running.R.layout.activity_workout, null, false, bindingComponent);
  }

  public static ActivityWorkoutBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWorkoutBinding bind(@NonNull View view,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Expects view to be the root of a tree already inflated from activity_workout.
    return (ActivityWorkoutBinding)bind(bindingComponent, view, com.dranolio.running.R.layout.activity_workout);
  }
}
