/*
 * Exposes the drawer root and the start-training text view of the activity_pre_start layout as
 * final fields. It also gives static factories that either inflate that layout or attach to a view
 * that is already inflated. Each overload without a component passes DataBindingUtil's default
 * component on to its fuller overload, and only the fuller overloads name the layout id.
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
import android.widget.TextView;
import com.dranolio.running.R;

/**
 * Typed access to the views of R.layout.activity_pre_start: the map, the about and settings
 * sections and the start button.
 */
public abstract class ActivityPreStartBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView startTraining;

  /**
   * Only subclasses call this, handing in views already found in the hierarchy; _localFieldCount
   * goes unchanged to ViewDataBinding, which uses it for its observable-field tracking.
   */
  protected ActivityPreStartBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, DrawerLayout drawerLayout, TextView startTraining) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.startTraining = startTraining;
  }

  @NonNull
  public static ActivityPreStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPreStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters for the returned root.
    return DataBindingUtil.<ActivityPreStartBinding>inflate(inflater, R.layout.activity_pre_start, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPreStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPreStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the returned root is detached and gets no parent layout
    // parameters.
    return DataBindingUtil.<ActivityPreStartBinding>inflate(inflater, R.layout.activity_pre_start, null, false, bindingComponent);
  }

  public static ActivityPreStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPreStartBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // ViewDataBinding.bind looks up the binding by the activity_pre_start layout id, so view must
    // be the root of a tree inflated from that layout.
    return (ActivityPreStartBinding)bind(bindingComponent, view, R.layout.activity_pre_start);
  }
}
