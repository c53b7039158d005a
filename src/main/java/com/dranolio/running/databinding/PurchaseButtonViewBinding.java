/*
 * Gives typed access to the views of the purchase_button_view layout and offers the ways to obtain
 * a binding for it. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.purchase_button_view, while the bind overloads wrap a view tree that already exists.
 * Both paths return an instance whose four view fields are set once, at construction, by a
 * subclass that locates the views.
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
 * Views and variables of the purchase_button_view layout.
 */
public abstract class PurchaseButtonViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView period;

  @NonNull
  public final android.widget.TextView priceTotal;

  @NonNull
  public final android.widget.TextView priceWeek;

  @NonNull
  public final android.widget.LinearLayout purchaseButton;

  /**
   * Each view passed in by the subclass goes into a final field, so these references stay the same
   * for the life of the binding. _localFieldCount is passed straight to ViewDataBinding.
   */
  protected PurchaseButtonViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView period, android.widget.TextView priceTotal, android.widget.TextView priceWeek, android.widget.LinearLayout purchaseButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.period = period;
    this.priceTotal = priceTotal;
    this.priceWeek = priceWeek;
    this.purchaseButton = purchaseButton;
  }

  @NonNull
  public static PurchaseButtonViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The overloads without a component fill in DataBindingUtil.getDefaultComponent(), so callers
    // that never set a component still get the application-wide one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
   * layout parameters and the caller adds the view later.
   */
  @NonNull
  public static PurchaseButtonViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<PurchaseButtonViewBinding>inflate(inflater, R.layout.purchase_button_view, root, attachToRoot, component);
  }

  @NonNull
  public static PurchaseButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PurchaseButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with false means the new tree is attached nowhere and gets no parent layout
    // parameters, so the caller must place binding.getRoot() in a hierarchy itself.
    return DataBindingUtil.<PurchaseButtonViewBinding>inflate(inflater, R.layout.purchase_button_view, null, false, component);
  }

  public static PurchaseButtonViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PurchaseButtonViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (PurchaseButtonViewBinding)bind(component, view, R.layout.purchase_button_view);
  }
}
