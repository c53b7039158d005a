/*
 * Connects a FreeRunActivityOld to the same free-run layout. bind finds four required containers
 * by id, casts them into the activity's fields, and routes debounced clicks on the end-run view to
 * endRun. unbind sets the four fields back to null.
 */
package com.dranolio.running.runningtool.ongoing;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.running.R;

public class FreeRunActivityOld$$ViewBinder<T extends com.dranolio.running.runningtool.ongoing.FreeRunActivityOld> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with the quoted field name when the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.countdown, "field 'countdown'");
    target.countdown = finder.castView(view, R.id.countdown, "field 'countdown'");
    view = finder.findRequiredView(source, R.id.paceTimeContainer, "field 'paceTimeContainer'");
    target.paceTimeContainer = finder.castView(view, R.id.paceTimeContainer, "field 'paceTimeContainer'");
    view = finder.findRequiredView(source, R.id.progressCircleContainer, "field 'progressCircleContainer'");
    target.progressCircleContainer = finder.castView(view, R.id.progressCircleContainer, "field 'progressCircleContainer'");
    view = finder.findRequiredView(source, R.id.locked_view, "field 'lockedView'");
    target.lockedView = finder.castView(view, R.id.locked_view, "field 'lockedView'");
    // Only a click listener is attached here and no field keeps the view, which is why unbind
    // clears four fields and not five.
    view = finder.findRequiredView(source, R.id.end_run, "method 'endRun'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.endRun();
        }
      });
  }

  @Override public void unbind(T target) {
    target.countdown = null;
    target.paceTimeContainer = null;
    target.progressCircleContainer = null;
    target.lockedView = null;
  }
}
