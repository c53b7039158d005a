/*
 * Declares the binding for profile_header. It holds a final avatar field with a UserAvatarView
 * found by id, plus one bindable ProfileHeaderViewModel set through the abstract setViewModel. The
 * avatar is fixed once in the constructor; the model may be null and getViewModel returns it as
 * stored. Static inflate and bind overloads resolve the profile_header layout and fill in
 * DataBindingUtil's default component when none is passed.
 */
package com.dranolio.running.databinding;

import android.databinding.Bindable;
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
 * Views and variables of the profile_header layout.
 */
public abstract class ProfileHeaderBinding extends ViewDataBinding {
  /**
   * Public and final so callers can reach the avatar view directly; this binding writes no values
   * to it.
   */
  @NonNull
  public final com.dranolio.running.view.UserAvatarView avatar;

  @Bindable
  protected com.dranolio.running.runningtool.profile.ProfileHeaderViewModel mViewModel;

  /**
   * The avatar argument must come from the slot mapped to R.id.avatar, or the subclass cast fails.
   */
  protected ProfileHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.dranolio.running.view.UserAvatarView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
  }

  /**
   * The concrete binding marks bit 0x1 and requests a rebind here; null is accepted and clears the
   * header text.
   */
  public abstract void setViewModel(@Nullable com.dranolio.running.runningtool.profile.ProfileHeaderViewModel viewModel);

  @Nullable
  public com.dranolio.running.runningtool.profile.ProfileHeaderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated header is added to root in this call.
    return DataBindingUtil.<ProfileHeaderBinding>inflate(inflater, R.layout.profile_header, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Produces a detached header the caller must attach.
    return DataBindingUtil.<ProfileHeaderBinding>inflate(inflater, R.layout.profile_header, null, false, component);
  }

  public static ProfileHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ProfileHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast only holds for a view inflated from profile_header.
    return (ProfileHeaderBinding)bind(component, view, R.layout.profile_header);
  }
}
