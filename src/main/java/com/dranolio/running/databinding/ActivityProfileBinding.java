/*
 * Gives typed, final access to three views of the activity_profile layout: the drawer root, the
 * swipe-to-refresh wrapper and the recycler view. It also gives static inflate and bind factories
 * for that layout. Overloads without a component pass DataBindingUtil's default component to the
 * overload that names the layout id.
 */
package com.dranolio.running.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.dranolio.running.R;

/**
 * Typed access to the views of R.layout.activity_profile: the refreshable list of the profile
 * header and completed trainings.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Subclasses pass the views in alphabetical field order; _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected ActivityProfileBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, DrawerLayout drawerLayout, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates activity_profile under root; when attachToRoot is false, root still supplies layout
    // parameters.
    return DataBindingUtil.<ActivityProfileBinding>inflate(inflater, R.layout.activity_profile, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent the result is a detached tree.
    return DataBindingUtil.<ActivityProfileBinding>inflate(inflater, R.layout.activity_profile, null, false, bindingComponent);
  }

  public static ActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityProfileBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Finds the binding by the activity_profile layout id, so view must be that layout's root.
    return (ActivityProfileBinding)bind(bindingComponent, view, R.layout.activity_profile);
  }
}
