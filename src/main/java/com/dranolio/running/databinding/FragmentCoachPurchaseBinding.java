/*
 * Abstract binding type for fragment_coach_purchase that exposes the root ScrollView and offers
 * static factories. The inflate overloads create the layout through DataBindingUtil, into a parent
 * or detached, and the bind overloads wrap an existing view. Overloads without a component use the
 * default one. The layout declares no variables, so this type adds no setters.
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
 * Views and variables of the fragment_coach_purchase layout.
 */
public abstract class FragmentCoachPurchaseBinding extends ViewDataBinding {
  /**
   * The scroll view sits at index 0 of the bindings array, so it is the layout's root.
   */
  @NonNull
  public final android.widget.ScrollView scrollview;

  /**
   * The subclass passes 0 here because this layout observes nothing.
   */
  protected FragmentCoachPurchaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.ScrollView scrollview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollview = scrollview;
  }

  @NonNull
  public static FragmentCoachPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCoachPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot decides whether the inflated layout is added to root.
    return DataBindingUtil.<FragmentCoachPurchaseBinding>inflate(inflater, R.layout.fragment_coach_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCoachPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCoachPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Detached inflation: the caller must add the returned root to a parent itself.
    return DataBindingUtil.<FragmentCoachPurchaseBinding>inflate(inflater, R.layout.fragment_coach_purchase, null, false, component);
  }

  public static FragmentCoachPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCoachPurchaseBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast relies on the view being inflated from fragment_coach_purchase.
    return (FragmentCoachPurchaseBinding)bind(component, view, R.layout.fragment_coach_purchase);
  }
}
