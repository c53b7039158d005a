/*
 * Binds an item view's circleFlipper by id, failing if the id is missing, and clears it on unbind;
 * the field is a plain View, so no cast is needed.
 */
package com.dranolio.running.runningtool.coachweek;

import android.view.View;

import butterknife.ButterKnife;

import com.dranolio.running.R;

public class CoachWeekItemView$$ViewBinder<T extends CoachWeekItemView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.circleFlipper, "field 'circleFlipper'");
    target.circleFlipper = view;
  }

  @Override
  public void unbind(T target) {
    target.circleFlipper = null;
  }
}
