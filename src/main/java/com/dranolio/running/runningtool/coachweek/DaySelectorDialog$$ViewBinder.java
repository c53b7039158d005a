/*
 * Connects the days picker view in the dialog layout to DaySelectorDialog.daysPicker when
 * ButterKnife.bind is called, and clears the field on unbind; findRequiredView fails when the view
 * is missing from the layout.
 */
package com.dranolio.running.runningtool.coachweek;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.ButterKnife;

import com.dranolio.running.R;

public class DaySelectorDialog$$ViewBinder<T extends DaySelectorDialog> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.days_picker, "field 'daysPicker'");
    target.daysPicker = finder.<NumberPicker>castView(view, R.id.days_picker, "field 'daysPicker'");
  }

  @Override public void unbind(T target) {
    target.daysPicker = null;
  }
}
