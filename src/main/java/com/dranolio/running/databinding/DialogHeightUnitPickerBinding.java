/*
 * Exposes the views of the dialog_height_unit_picker layout. These are a RadioGroup named toggle
 * holding the metric and imperial buttons, and a groupPickers row with a main and a secondary
 * number picker, each beside its unit label. Every static factory passes this layout's id to
 * DataBindingUtil. When no component is given, DataBindingUtil.getDefaultComponent() is used. The
 * constructor sets all eight final references once, from views the concrete subclass located.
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

public abstract class DialogHeightUnitPickerBinding extends ViewDataBinding {
    @NonNull
    public final NumberPicker dialogNumberPickerMain;
    @NonNull
    public final NumberPicker dialogNumberPickerSec;
    @NonNull
    public final LinearLayout groupPickers;
    @NonNull
    public final RadioButton imperial;
    @NonNull
    public final RadioButton metric;
    @NonNull
    public final RadioGroup toggle;
    @NonNull
    public final TextView txtUnitMain;
    @NonNull
    public final TextView txtUnitSec;

    /**
     * localFieldCount is passed through to the base class, which sizes its tracking of observable
     * fields from it.
     */
    protected DialogHeightUnitPickerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, NumberPicker dialogNumberPickerMain, NumberPicker dialogNumberPickerSec, LinearLayout groupPickers, RadioButton imperial, RadioButton metric, RadioGroup toggle, TextView txtUnitMain, TextView txtUnitSec) {
        super(bindingComponent, root, localFieldCount);
        this.dialogNumberPickerMain = dialogNumberPickerMain;
        this.dialogNumberPickerSec = dialogNumberPickerSec;
        this.groupPickers = groupPickers;
        this.imperial = imperial;
        this.metric = metric;
        this.toggle = toggle;
        this.txtUnitMain = txtUnitMain;
        this.txtUnitSec = txtUnitSec;
    }

    @NonNull
    public static DialogHeightUnitPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogHeightUnitPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout parameters.
        return (DialogHeightUnitPickerBinding)DataBindingUtil.<DialogHeightUnitPickerBinding>inflate(inflater, R.layout.dialog_height_unit_picker, root, attachToRoot, component);
    }

    @NonNull
    public static DialogHeightUnitPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogHeightUnitPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent, so the root view is returned unattached and no parent layout
        // parameters are applied.
        return (DialogHeightUnitPickerBinding)DataBindingUtil.<DialogHeightUnitPickerBinding>inflate(inflater, R.layout.dialog_height_unit_picker, null, false, component);
    }

    public static DialogHeightUnitPickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogHeightUnitPickerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // For a view that was already inflated from dialog_height_unit_picker. The layout id
        // selects the matching binding type rather than inflating again.
        return (DialogHeightUnitPickerBinding)bind(component, view, R.layout.dialog_height_unit_picker);
    }
}
