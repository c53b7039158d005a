/*
 * Fills the three views that WorkoutAnimationManager animates, looking each up by id in the given
 * source and assigning it to the package-visible field of the same name. unbind sets all three
 * back to null. findRequiredView fails, quoting its description string, if a view is missing, so
 * the layout must contain all three ids.
 */
package com.dranolio.running.runningtool.ongoing.workout;

import android.view.View;

import butterknife.ButterKnife;

import com.dranolio.running.R;

public class WorkoutAnimationManager$$ViewBinder<T extends com.dranolio.running.runningtool.ongoing.workout.WorkoutAnimationManager> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chevron, "field 'chevron'");
    target.chevron = view;
    view = finder.findRequiredView(source, R.id.map, "field 'map'");
    target.map = view;
    view = finder.findRequiredView(source, R.id.progressCircleContainer, "field 'progressCircleContainer'");
    target.progressCircleContainer = view;
  }

  @Override public void unbind(T target) {
    target.chevron = null;
    target.map = null;
    target.progressCircleContainer = null;
  }
}
