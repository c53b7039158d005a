/*
 * Abstract binding for the dialog_day_selector layout that exposes its one NumberPicker to
 * callers. The static inflate overloads build the view tree from the layout, and the bind
 * overloads wrap a view tree that already exists. Overloads without a DataBindingComponent use
 * DataBindingUtil's default component. A concrete subclass finds the picker and hands it to the
 * protected constructor.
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
 * Views and variables of the dialog_day_selector layout.
 */
public abstract class DialogDaySelectorBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned, so callers can keep this reference for as
   * long as they keep the binding.
   */
  @NonNull
  public final android.widget.NumberPicker daysPicker;

  protected DialogDaySelectorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.NumberPicker daysPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.daysPicker = daysPicker;
  }

  @NonNull
  public static DialogDaySelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so injected binding adapters apply only when a
    // component is passed explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDaySelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned binding's root view to a parent itself.
    return DataBindingUtil.<DialogDaySelectorBinding>inflate(inflater, R.layout.dialog_day_selector, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDaySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDaySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and does not attach the result, so the caller has to place getRoot()
    // in a view hierarchy.
    return DataBindingUtil.<DialogDaySelectorBinding>inflate(inflater, R.layout.dialog_day_selector, null, false, component);
  }

  public static DialogDaySelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogDaySelectorBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of a dialog_day_selector layout, because the layout id passed here
    // selects the binding class that is cast to.
    return (DialogDaySelectorBinding)bind(component, view, R.layout.dialog_day_selector);
  }
}
