/*
 * Typed holder for the navigation layout, which the manual logging binding includes under its
 * DrawerLayout root. It exposes the profile block, avatar, name, coach row, top divider, menu list
 * and the root menu container as final fields, and declares no bindable variables. Every static
 * inflate and bind overload resolves R.layout.navigation through DataBindingUtil.inflate or
 * ViewDataBinding.bind. The forms without a component substitute
 * DataBindingUtil.getDefaultComponent().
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dranolio.running.R;
import com.dranolio.running.view.UserAvatarView;

public abstract class NavigationBinding extends ViewDataBinding {
  @NonNull
  public final ListView drawerMenuListView;

  @NonNull
  public final View drawerMenuTopDivider;

  @NonNull
  public final LinearLayout drawerProfile;

  @NonNull
  public final UserAvatarView navigationAvatar;

  @NonNull
  public final LinearLayout navigationCoach;

  @NonNull
  public final LinearLayout navigationMenu;

  @NonNull
  public final TextView navigationName;

  /**
   * The view parameters come in alphabetical field order, not layout order, so a subclass must
   * pass each located view into its matching position.
   */
  protected NavigationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ListView drawerMenuListView, View drawerMenuTopDivider, LinearLayout drawerProfile,
      UserAvatarView navigationAvatar, LinearLayout navigationCoach, LinearLayout navigationMenu,
      TextView navigationName) {
    super(bindingComponent, root, localFieldCount);
    this.drawerMenuListView = drawerMenuListView;
    this.drawerMenuTopDivider = drawerMenuTopDivider;
    this.drawerProfile = drawerProfile;
    this.navigationAvatar = navigationAvatar;
    this.navigationCoach = navigationCoach;
    this.navigationMenu = navigationMenu;
    this.navigationName = navigationName;
  }

  @NonNull
  public static NavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the library mapping R.layout.navigation to a NavigationBinding subclass.
    return (NavigationBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.navigation, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static NavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the caller must attach getRoot() itself.
    return (NavigationBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.navigation, null, false, bindingComponent);
  }

  public static NavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static NavigationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses view as the root of an already inflated navigation layout rather than inflating a new
    // one.
    return (NavigationBinding)bind(bindingComponent, view, R.layout.navigation);
  }
}
