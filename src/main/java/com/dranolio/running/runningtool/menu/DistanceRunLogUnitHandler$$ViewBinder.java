/*
 * Attaches the duration picker to a distance-run handler: after the base class fields are bound, a
 * click on the duration value view calls onDurationClicked, with the debouncing listener dropping
 * rapid repeat clicks. unbind only clears the base fields, because the listener is held by the
 * view itself.
 */
package com.dranolio.running.runningtool.menu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.running.R;

public class DistanceRunLogUnitHandler$$ViewBinder<T extends com.dranolio.running.runningtool.menu.DistanceRunLogUnitHandler> extends RunLogUnitHandler$$ViewBinder<T> {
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
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
