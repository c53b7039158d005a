/*
 * Abstract binding for the fragment_coach_week layout that holds its RecyclerView in a public
 * final field and offers static inflate and bind entry points. Each short overload fills in
 * DataBindingUtil's default component and calls a longer one. The longer one passes the layout id
 * to the data binding library and casts the result to this type.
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
 * Views and variables of the fragment_coach_week layout.
 */
public abstract class FragmentCoachWeekBinding extends ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerView;

  /**
   * The local field count goes to ViewDataBinding unchanged, and the view argument is stored once
   * and never reassigned.
   */
  protected FragmentCoachWeekBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.support.v7.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentCoachWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCoachWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the new hierarchy is added to root; either way the returned binding
    // wraps the inflated layout.
    return DataBindingUtil.<FragmentCoachWeekBinding>inflate(inflater, R.layout.fragment_coach_week, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCoachWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCoachWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the caller must add the root view to a container itself.
    return DataBindingUtil.<FragmentCoachWeekBinding>inflate(inflater, R.layout.fragment_coach_week, null, false, component);
  }

  public static FragmentCoachWeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCoachWeekBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (FragmentCoachWeekBinding)bind(component, view, R.layout.fragment_coach_week);
  }
}
