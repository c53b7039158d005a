/*
 * Butter Knife binder that looks up the date_picker view in the given source, casts it into the
 * fragment's datePicker field on bind, and clears that field again on unbind.
 */
package com.dranolio.running.coach.setup;

import android.view.View;
import android.widget.DatePicker;

import butterknife.ButterKnife;

import com.dranolio.running.R;

// Generated code from Butter Knife. Do not modify!
public class DatePickerDialogFragment$$ViewBinder<T extends DatePickerDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.date_picker, "field 'datePicker'");
    target.datePicker = finder.castView(view, R.id.date_picker, "field 'datePicker'");
  }

  @Override public void unbind(T target) {
    target.datePicker = null;
  }
}
