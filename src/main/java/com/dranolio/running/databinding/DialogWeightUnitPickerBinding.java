/*
 * Exposes the views of the dialog_weight_unit_picker layout: a RadioGroup named toggle with
 * kilogram and pound buttons, and a groupPickers row holding one number picker and one unit label.
 * The static inflate and bind methods resolve to DataBindingUtil with this layout's id, using the
 * default binding component unless one is passed in. Six final view references are set by the
 * constructor and never change.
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
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dranolio.running.R;

public abstract class DialogWeightUnitPickerBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton btnKg;
    @NonNull
    public final RadioButton btnLb;
    @NonNull
    public final NumberPicker dialogNumberPicker;
    @NonNull
    public final LinearLayout groupPickers;
    @NonNull
    public final RadioGroup toggle;
    @NonNull
    public final TextView txtUnit;

    /**
     * Called only from a subclass, with views already located in the inflated tree.
     * localFieldCount goes to the base class.
     */
    protected DialogWeightUnitPickerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RadioButton btnKg, RadioButton btnLb, NumberPicker dialogNumberPicker, LinearLayout groupPickers, RadioGroup toggle, TextView txtUnit) {
        super(bindingComponent, root, localFieldCount);
        this.btnKg = btnKg;
        this.btnLb = btnLb;
        this.dialogNumberPicker = dialogNumberPicker;
        this.groupPickers = groupPickers;
        this.toggle = toggle;
        this.txtUnit = txtUnit;
    }

    @NonNull
    public static DialogWeightUnitPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWeightUnitPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // attachToRoot controls whether the new view becomes a child of root or only borrows
        // root's layout parameters.
        return (DialogWeightUnitPickerBinding)DataBindingUtil.<DialogWeightUnitPickerBinding>inflate(inflater, R.layout.dialog_weight_unit_picker, root, attachToRoot, component);
    }

    @NonNull
    public static DialogWeightUnitPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWeightUnitPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Uses no parent and attachToRoot false, so the view comes back detached without parent
        // layout parameters.
        return (DialogWeightUnitPickerBinding)DataBindingUtil.<DialogWeightUnitPickerBinding>inflate(inflater, R.layout.dialog_weight_unit_picker, null, false, component);
    }

    public static DialogWeightUnitPickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogWeightUnitPickerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds to a view already inflated from dialog_weight_unit_picker. The layout id picks the
        // binding type to create.
        return (DialogWeightUnitPickerBinding)bind(component, view, R.layout.dialog_weight_unit_picker);
    }
}
