/*
 * Binds the two views a hell-day row holder needs: each is looked up by id in the source view,
 * cast to the field's type and stored on the holder, and unbind clears both fields again.
 */
package com.dranolio.running.runningtool.coachweek;

import android.view.View;

import butterknife.ButterKnife;

import com.dranolio.running.R;

public class CoachWeekHellDayAdapter$ViewHolder$$ViewBinder<T extends CoachWeekHellDayAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.circleFlipper, "field 'circleFlipper'");
    target.circleFlipper = finder.castView(view, R.id.circleFlipper, "field 'circleFlipper'");
    view = finder.findRequiredView(source, R.id.trainingsContainer, "field 'trainingsContainer'");
    target.trainingsContainer = finder.castView(view, R.id.trainingsContainer, "field 'trainingsContainer'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the holder's references to views that are going away.
    target.circleFlipper = null;
    target.trainingsContainer = null;
  }
}
