/*
 * Exposes the views of the dialog_duration_picker layout as fields: three number pickers for
 * hours, minutes and seconds, each next to a unit label, inside the groupPickers row. Callers get
 * an instance from one of the static inflate or bind methods. Each of these ends in
 * DataBindingUtil with this layout's id, and the overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent(). The concrete subclass then finds the inflated views and
 * passes them to the constructor. The fields are final, so a binding keeps pointing at the views
 * of the one inflation that created it.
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
import android.widget.TextView;

import com.dranolio.running.R;

public abstract class DialogDurationPickerBinding extends ViewDataBinding {
    @NonNull
    public final NumberPicker dialogNumberPickerHour;
    @NonNull
    public final NumberPicker dialogNumberPickerMinute;
    @NonNull
    public final NumberPicker dialogNumberPickerSecond;
    @NonNull
    public final LinearLayout groupPickers;
    @NonNull
    public final TextView txtUnitHour;
    @NonNull
    public final TextView txtUnitMinute;
    @NonNull
    public final TextView txtUnitSecond;

    /**
     * Only a subclass calls this, with views it found in the inflated tree. localFieldCount tells
     * the base class how many observable fields it must watch.
     */
    protected DialogDurationPickerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, NumberPicker dialogNumberPickerHour, NumberPicker dialogNumberPickerMinute, NumberPicker dialogNumberPickerSecond, LinearLayout groupPickers, TextView txtUnitHour, TextView txtUnitMinute, TextView txtUnitSecond) {
        super(bindingComponent, root, localFieldCount);
        this.dialogNumberPickerHour = dialogNumberPickerHour;
        this.dialogNumberPickerMinute = dialogNumberPickerMinute;
        this.dialogNumberPickerSecond = dialogNumberPickerSecond;
        this.groupPickers = groupPickers;
        this.txtUnitHour = txtUnitHour;
        this.txtUnitMinute = txtUnitMinute;
        this.txtUnitSecond = txtUnitSecond;
    }

    @NonNull
    public static DialogDurationPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogDurationPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // attachToRoot decides whether the inflated view is added to root or only takes its layout
        // parameters from it.
        return (DialogDurationPickerBinding)DataBindingUtil.<DialogDurationPickerBinding>inflate(inflater, R.layout.dialog_duration_picker, root, attachToRoot, component);
    }

    @NonNull
    public static DialogDurationPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogDurationPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The parent is null and attachToRoot is false, so the view comes back detached and
        // LayoutInflater applies no parent layout parameters to it.
        return (DialogDurationPickerBinding)DataBindingUtil.<DialogDurationPickerBinding>inflate(inflater, R.layout.dialog_duration_picker, null, false, component);
    }

    public static DialogDurationPickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogDurationPickerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from dialog_duration_picker instead of inflating a new
        // one. The layout id tells the base class which binding type to build.
        return (DialogDurationPickerBinding)bind(component, view, R.layout.dialog_duration_picker);
    }
}
