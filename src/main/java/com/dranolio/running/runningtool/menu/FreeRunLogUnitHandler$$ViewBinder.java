/*
 * Lets a free-run handler react to both value fields: after the base fields are bound, clicks on
 * the duration value and on the distance value call onDurationClicked and onDistanceClicked. Each
 * click passes through a debouncing listener that drops rapid repeats, and unbind only clears the
 * base fields since the listeners are held by the views.
 */
package com.dranolio.running.runningtool.menu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.running.R;

public class FreeRunLogUnitHandler$$ViewBinder<T extends com.dranolio.running.runningtool.menu.FreeRunLogUnitHandler> extends RunLogUnitHandler$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    ((View) finder.findRequiredView(source, R.id.manual_logging_duration_value, "method 'onDurationClicked'")).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onDurationClicked();
        }
      });
    ((View) finder.findRequiredView(source, R.id.manual_logging_distance_value, "method 'onDistanceClicked'")).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onDistanceClicked();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
