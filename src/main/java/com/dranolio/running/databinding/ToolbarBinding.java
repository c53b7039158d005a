/*
 * Gives typed access to the toolbar layout: the support Toolbar, a button-styled text view and a
 * title text view. Each inflate overload reaches DataBindingUtil.inflate with R.layout.toolbar,
 * and each bind overload wraps an existing tree. A subclass locates the three views and fixes them
 * in final fields at construction.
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
 * Views and variables of the toolbar layout.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView toolbarButton;

  @NonNull
  public final android.widget.TextView toolbarTitle;

  /**
   * The three views arrive from the subclass already located and are stored once; the local field
   * count goes unchanged to ViewDataBinding.
   */
  protected ToolbarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.support.v7.widget.Toolbar toolbar, android.widget.TextView toolbarButton, android.widget.TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.toolbarButton = toolbarButton;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A missing component argument is filled with DataBindingUtil.getDefaultComponent() before the
    // call is passed on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the toolbar tree joins root. Otherwise root only supplies layout
    // parameters.
    return DataBindingUtil.<ToolbarBinding>inflate(inflater, R.layout.toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Nothing is attached and no parent is used, so the caller must place getRoot() in a
    // hierarchy.
    return DataBindingUtil.<ToolbarBinding>inflate(inflater, R.layout.toolbar, null, false, component);
  }

  public static ToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ToolbarBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must come from the toolbar layout, since that layout id is fixed. The result has no
    // @NonNull mark.
    return (ToolbarBinding)bind(component, view, R.layout.toolbar);
  }
}
