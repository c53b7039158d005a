/*
 * Abstract binding for the dialog_distance_picker layout. It exposes two NumberPickers and the two
 * TextViews that label them, a major and a minor unit. The four views are handed in once through
 * the protected constructor by a concrete subclass and are final after that. The inflate overloads
 * build the layout fresh, optionally under a parent. The bind overloads wrap an already inflated
 * dialog_distance_picker view. Overloads without a component fall back to DataBindingUtil's
 * default component.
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
 * Views and variables of the dialog_distance_picker layout.
 */
public abstract class DialogDistancePickerBinding extends ViewDataBinding {
  /**
   * Picker for the km part of the value, paired with dialogNumberPickerMeter for the remainder.
   */
  @NonNull
  public final android.widget.NumberPicker dialogNumberPickerKm;

  /**
   * Caption for the major unit picker. It is a plain TextView reference, so callers set its text
   * themselves.
   */
  @NonNull
  public final android.widget.TextView dialogNumberPickerMajorUnitTitle;

  @NonNull
  public final android.widget.NumberPicker dialogNumberPickerMeter;

  /**
   * Caption for the meter picker. Like the major title, nothing in this binding writes to it.
   */
  @NonNull
  public final android.widget.TextView dialogNumberPickerMinorUnitTitle;

  /**
   * Parameter order must match the subclass's call, which passes the array slots 1 to 4 in this
   * same order.
   */
  protected DialogDistancePickerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.NumberPicker dialogNumberPickerKm, android.widget.TextView dialogNumberPickerMajorUnitTitle, android.widget.NumberPicker dialogNumberPickerMeter, android.widget.TextView dialogNumberPickerMinorUnitTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogNumberPickerKm = dialogNumberPickerKm;
    this.dialogNumberPickerMajorUnitTitle = dialogNumberPickerMajorUnitTitle;
    this.dialogNumberPickerMeter = dialogNumberPickerMeter;
    this.dialogNumberPickerMinorUnitTitle = dialogNumberPickerMinorUnitTitle;
  }

  @NonNull
  public static DialogDistancePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDistancePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the inflated tree is added to root immediately, so root must not
    // be null in that case.
    return DataBindingUtil.<DialogDistancePickerBinding>inflate(inflater, R.layout.dialog_distance_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDistancePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDistancePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent means the root's layout parameters come only from the layout itself, and the
    // view stays detached.
    return DataBindingUtil.<DialogDistancePickerBinding>inflate(inflater, R.layout.dialog_distance_picker, null, false, component);
  }

  public static DialogDistancePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogDistancePickerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id tells DataBindingUtil which binding class to build. Passing a view from any
    // other layout gives a binding of another type, and this cast then fails.
    return (DialogDistancePickerBinding)bind(component, view, R.layout.dialog_distance_picker);
  }
}
