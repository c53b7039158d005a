/*
 * Abstract typed holder for the training screen. It exposes the drawer root, the tab layout, the
 * view pager and the retry button, and offers static inflate and bind helpers that end in
 * DataBindingUtil with R.layout.activity_training. The overloads without a component pass
 * DataBindingUtil's default component. The concrete subclass casts each view out of its mapped
 * slot before calling the constructor.
 */
package com.dranolio.running.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import com.dranolio.running.R;

/**
 * Typed access to the views of R.layout.activity_training: the tabs, the pager of training pages
 * and the retry button.
 */
public abstract class ActivityTrainingBinding extends ViewDataBinding {
  /**
   * Root of the layout; the subclass fills it from slot 0.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Called only from a subclass with views already cast from the layout; the final fields keep
   * them fixed for the binding's life.
   */
  protected ActivityTrainingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, DrawerLayout drawerLayout, Button retryButton, TabLayout tablayout,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.retryButton = retryButton;
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // A non-null root gives the inflated root view its layout params; the tree is added to root
    // only when attachToRoot is true.
    return DataBindingUtil.<ActivityTrainingBinding>inflate(inflater, R.layout.activity_training, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching; the caller must place the root view in a
    // parent itself.
    return DataBindingUtil.<ActivityTrainingBinding>inflate(inflater, R.layout.activity_training, null, false, bindingComponent);
  }

  public static ActivityTrainingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTrainingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view tree that is already inflated from activity_training instead of inflating a new
    // one.
    return (ActivityTrainingBinding)bind(bindingComponent, view, R.layout.activity_training);
  }
}
