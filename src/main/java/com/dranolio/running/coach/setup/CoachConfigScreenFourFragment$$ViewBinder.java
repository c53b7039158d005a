/*
 * Wires the four goal views of CoachConfigScreenFourFragment. bind finds each required view by id
 * and attaches a debouncing click listener that calls the matching onClickGoal method. No fields
 * are bound, so unbind has nothing to clear.
 */
package com.dranolio.running.coach.setup;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.running.R;

public class CoachConfigScreenFourFragment$$ViewBinder<T extends CoachConfigScreenFourFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each listener keeps a reference to target; DebouncingOnClickListener filters out quick
    // repeated clicks.
    view = finder.findRequiredView(source, R.id.goal_weight, "method 'onClickGoalWeight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickGoalWeight();
      }
    });
    view = finder.findRequiredView(source, R.id.goal_endurance, "method 'onClickGoalEndurance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickGoalEndurance();
      }
    });
    view = finder.findRequiredView(source, R.id.goal_speed, "method 'onClickGoalSpeed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickGoalSpeed();
      }
    });
    view = finder.findRequiredView(source, R.id.goal_fitness, "method 'onClickGoalFitness'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickGoalFitness();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
