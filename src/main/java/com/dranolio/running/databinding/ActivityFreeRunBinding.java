/*
 * Gives typed access to views of the activity_free_run layout: an end-run text view and two frame
 * containers, held in final fields that a subclass fills through the protected constructor. The
 * inflate overloads build a binding by inflating that layout through DataBindingUtil. The bind
 * overloads wrap a view already inflated from it. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so every path ends at the same layout resource.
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
import android.widget.TextView;

import com.dranolio.running.R;

public abstract class ActivityFreeRunBinding extends ViewDataBinding {
  @NonNull
  public final TextView endRun;
  @NonNull
  public final FrameLayout paceTimeContainer;
  @NonNull
  public final FrameLayout progressCircleContainer;

  /**
   * Only subclasses call this, and the views arrive already located, so each field is set once and
   * never reassigned.
   */
  protected ActivityFreeRunBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView endRun, FrameLayout paceTimeContainer,
      FrameLayout progressCircleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endRun = endRun;
    this.paceTimeContainer = paceTimeContainer;
    this.progressCircleContainer = progressCircleContainer;
  }

  @NonNull
  public static ActivityFreeRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFreeRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityFreeRunBinding>inflate(inflater, R.layout.activity_free_run, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityFreeRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFreeRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent the layout is inflated detached (attachToRoot false), so the caller must add
    // the returned root view to a hierarchy itself.
    return DataBindingUtil.<ActivityFreeRunBinding>inflate(inflater, R.layout.activity_free_run, null, false, bindingComponent);
  }

  public static ActivityFreeRunBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFreeRunBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only if the view was inflated from activity_free_run; that layout id is
    // passed so the base class binds the view as this layout.
    return (ActivityFreeRunBinding)bind(bindingComponent, view, R.layout.activity_free_run);
  }
}
