/*
 * Wires the distance dialog's views into its fields: bind looks up each of the four views by id in
 * the inflated layout and casts it to the field's type, and unbind clears the same four fields so
 * the fragment stops holding them. bind has to run against the dialog's root view before the
 * pickers or titles are used.
 */
package com.dranolio.running.runningtool.menu;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranolio.running.R;

public class DistanceChooserDialogFragment$$ViewBinder<T extends com.dranolio.running.runningtool.menu.DistanceChooserDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when an id is absent, so every one
    // of these ids must exist in the dialog layout.
    view = finder.findRequiredView(source, R.id.dialog_number_picker_km, "field 'numberPickerKm'");
    target.numberPickerKm = finder.castView(view, R.id.dialog_number_picker_km, "field 'numberPickerKm'");
    view = finder.findRequiredView(source, R.id.dialog_number_picker_meter, "field 'numberPickerMeter'");
    target.numberPickerMeter = finder.castView(view, R.id.dialog_number_picker_meter, "field 'numberPickerMeter'");
    view = finder.findRequiredView(source, R.id.dialog_number_picker_major_unit_title, "field 'majorUnitTitle'");
    target.majorUnitTitle = finder.castView(view, R.id.dialog_number_picker_major_unit_title, "field 'majorUnitTitle'");
    view = finder.findRequiredView(source, R.id.dialog_number_picker_minor_unit_title, "field 'minorUnitTitle'");
    target.minorUnitTitle = finder.castView(view, R.id.dialog_number_picker_minor_unit_title, "field 'minorUnitTitle'");
  }

  @Override public void unbind(T target) {
    target.numberPickerKm = null;
    target.numberPickerMeter = null;
    target.majorUnitTitle = null;
    target.minorUnitTitle = null;
  }
}
