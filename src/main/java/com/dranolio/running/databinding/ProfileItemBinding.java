/*
 * Declares the typed binding for the profile_item layout: three public view references, a bindable
 * view-model slot, and static factories. The inflate overloads that take no component pass
 * DataBindingUtil's default component to their counterparts, which inflate the layout either into
 * a given parent or detached. bind wraps a view already inflated from this layout. Subclasses must
 * implement setViewModel, which is how a CompletedEntityViewModel reaches mViewModel.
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
 * Views and variables of the profile_item layout.
 */
public abstract class ProfileItemBinding extends ViewDataBinding {
  @NonNull
  public final com.dranolio.running.view.UserAvatarView avatar;

  @NonNull
  public final android.widget.TextView profileItemCommentTextView;

  @NonNull
  public final android.widget.ImageView profileItemImageView;

  /**
   * Stays null until a view model is set through the subclass setter; getViewModel returns it as
   * is.
   */
  @Bindable
  protected com.dranolio.running.runningtool.profile.CompletedEntityViewModel mViewModel;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged; the three views are supplied by the
   * subclass, already located in the inflated hierarchy.
   */
  protected ProfileItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.dranolio.running.view.UserAvatarView avatar, android.widget.TextView profileItemCommentTextView, android.widget.ImageView profileItemImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.profileItemCommentTextView = profileItemCommentTextView;
    this.profileItemImageView = profileItemImageView;
  }

  public abstract void setViewModel(@Nullable com.dranolio.running.runningtool.profile.CompletedEntityViewModel viewModel);

  @Nullable
  public com.dranolio.running.runningtool.profile.CompletedEntityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ProfileItemBinding>inflate(inflater, R.layout.profile_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null root and false, so the view is created detached and the caller must add the
    // returned root to a parent itself.
    return DataBindingUtil.<ProfileItemBinding>inflate(inflater, R.layout.profile_item, null, false, component);
  }

  public static ProfileItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ProfileItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes view is the root of an inflated profile_item layout; the lookup is done by
    // that layout id.
    return (ProfileItemBinding)bind(component, view, R.layout.profile_item);
  }
}
