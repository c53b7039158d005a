/*
 * Binds TimeChooserDialogFragment's three NumberPicker fields and the seconds unit label to views
 * found by id in a given source, and unbind resets all four to null. Every lookup is required, so
 * the dialog layout must contain each of the four ids.
 */
package com.dranolio.running.runningtool.menu;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.ButterKnife;

import com.dranolio.running.R;

public class TimeChooserDialogFragment$$ViewBinder<T extends TimeChooserDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_number_picker_hour, "field 'numberPickerHour'");
    target.numberPickerHour = finder.castView(view, R.id.dialog_number_picker_hour, "field 'numberPickerHour'");
    view = finder.findRequiredView(source, R.id.dialog_number_picker_minute, "field 'numberPickerMinute'");
    target.numberPickerMinute = finder.castView(view, R.id.dialog_number_picker_minute, "field 'numberPickerMinute'");
    view = finder.findRequiredView(source, R.id.dialog_number_picker_second, "field 'numberPickerSecond'");
    target.numberPickerSecond = finder.castView(view, R.id.dialog_number_picker_second, "field 'numberPickerSecond'");
    view = finder.findRequiredView(source, R.id.txtUnitSecond, "field 'secondUnitLabel'");
    // secondUnitLabel is declared as a plain View, so it is assigned without a cast; the fragment
    // only changes its visibility.
    target.secondUnitLabel = view;
  }

  @Override public void unbind(T target) {
    target.numberPickerHour = null;
    target.numberPickerMinute = null;
    target.numberPickerSecond = null;
    target.secondUnitLabel = null;
  }
}
