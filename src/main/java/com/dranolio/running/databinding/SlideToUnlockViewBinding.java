/*
 * Gives typed access to the slide_to_unlock_view layout, exposing its lockedView frame and its
 * slideContainer row. The inflate overloads all end in DataBindingUtil.inflate with
 * R.layout.slide_to_unlock_view, and the bind overloads wrap a view tree that already exists. The
 * two view fields are fixed once at construction by a subclass that finds the views.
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

import com.dranolio.running.R;

/**
 * Views and variables of the slide_to_unlock_view layout.
 */
public abstract class SlideToUnlockViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout lockedView;

  @NonNull
  public final android.widget.LinearLayout slideContainer;

  /**
   * Stores the two views the subclass located in final fields. The local field count is passed
   * straight on to ViewDataBinding.
   */
  protected SlideToUnlockViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout lockedView, android.widget.LinearLayout slideContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lockedView = lockedView;
    this.slideContainer = slideContainer;
  }

  @NonNull
  public static SlideToUnlockViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The overloads without a component supply DataBindingUtil.getDefaultComponent(), so every
    // path reaches the four-argument form with some component value.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SlideToUnlockViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot decides whether the inflated tree is added to root or whether root only
    // supplies layout parameters.
    return DataBindingUtil.<SlideToUnlockViewBinding>inflate(inflater, R.layout.slide_to_unlock_view, root, attachToRoot, component);
  }

  @NonNull
  public static SlideToUnlockViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SlideToUnlockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy.
    return DataBindingUtil.<SlideToUnlockViewBinding>inflate(inflater, R.layout.slide_to_unlock_view, null, false, component);
  }

  public static SlideToUnlockViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SlideToUnlockViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Only a view inflated from slide_to_unlock_view fits here, because the layout id is fixed.
    // This result has no @NonNull mark.
    return (SlideToUnlockViewBinding)bind(component, view, R.layout.slide_to_unlock_view);
  }
}
