/*
 * Adds the duration and distance labels to LogUnitHandler's date binding. bind runs the parent
 * first, then looks up both required views by id and stores them. unbind clears both after the
 * parent has cleared date.
 */
package com.dranolio.running.runningtool.menu;

import android.view.View;

import butterknife.ButterKnife;

import com.dranolio.running.R;

public class RunLogUnitHandler$$ViewBinder<T extends RunLogUnitHandler> extends LogUnitHandler$$ViewBinder<T>  {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.manual_logging_duration_value, "field 'duration'");
    target.duration = finder.castView(view, R.id.manual_logging_duration_value, "field 'duration'");
    view = finder.findRequiredView(source, R.id.manual_logging_distance_value, "field 'distance'");
    target.distance = finder.castView(view, R.id.manual_logging_distance_value, "field 'distance'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.duration = null;
    target.distance = null;
  }
}
