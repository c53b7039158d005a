/*
 * Abstract typed binding for the post-workout layout. It holds the RecyclerView and the save
 * TextView as final fields, plus the bindable PostWorkoutViewModel that the subclass reads when it
 * binds. Every inflate and bind overload resolves R.layout.activity_post_workout through
 * DataBindingUtil, falling back to the default DataBindingComponent when none is passed.
 */
package com.dranolio.running.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.dranolio.running.R;
import com.dranolio.running.runningtool.postworkout.PostWorkoutViewModel;

/**
 * Typed access to the views of R.layout.activity_post_workout, plus the bindable
 * postWorkoutViewModel variable: its personal best, and the text and visibility of the save
 * button.
 */
public abstract class ActivityPostWorkoutBinding extends ViewDataBinding {
  /**
   * Null until setPostWorkoutViewModel runs; the getter returns it as is.
   */
  @Bindable
  protected PostWorkoutViewModel mPostWorkoutViewModel;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView saveRun;

  /**
   * The subclass passes 0 for _localFieldCount and views already cast from its slots.
   */
  protected ActivityPostWorkoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview, TextView saveRun) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.saveRun = saveRun;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind, so the save button
   * and the personal best update on the next binding pass.
   */
  public abstract void setPostWorkoutViewModel(@Nullable PostWorkoutViewModel postWorkoutViewModel);

  @Nullable
  public PostWorkoutViewModel getPostWorkoutViewModel() {
    return mPostWorkoutViewModel;
  }

  @NonNull
  public static ActivityPostWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPostWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the layout to root; false uses root only for layout parameters.
    return DataBindingUtil.<ActivityPostWorkoutBinding>inflate(inflater, R.layout.activity_post_workout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPostWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPostWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Not attached to any parent, so the caller places the returned root view.
    return DataBindingUtil.<ActivityPostWorkoutBinding>inflate(inflater, R.layout.activity_post_workout, null, false, bindingComponent);
  }

  public static ActivityPostWorkoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPostWorkoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Meant for a view inflated from activity_post_workout; the result is cast to this type.
    return (ActivityPostWorkoutBinding)bind(bindingComponent, view, R.layout.activity_post_workout);
  }
}
