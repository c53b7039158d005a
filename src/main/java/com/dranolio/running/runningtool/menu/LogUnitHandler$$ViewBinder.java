/*
 * Binds the date label of a LogUnitHandler: bind looks up the required view by its id in the given
 * source and stores it in the target's date field, and unbind sets that field back to null.
 */
package com.dranolio.running.runningtool.menu;

import android.view.View;

import butterknife.ButterKnife;

import com.dranolio.running.R;

public class LogUnitHandler$$ViewBinder<T extends LogUnitHandler> implements ButterKnife.ViewBinder<T>  {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.manual_logging_date_value, "field 'date'");
    target.date = finder.castView(view, R.id.manual_logging_date_value, "field 'date'");
  }

  @Override public void unbind(T target) {
    target.date = null;
  }
}
