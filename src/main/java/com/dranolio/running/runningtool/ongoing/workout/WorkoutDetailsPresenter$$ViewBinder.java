/*
 * Looks up the view with id workout_detail_list through the finder, casts it to RecyclerView and
 * stores it in the presenter's recyclerView field; unbind clears that field again.
 */
package com.dranolio.running.runningtool.ongoing.workout;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dranolio.running.R;

public class WorkoutDetailsPresenter$$ViewBinder<T extends com.dranolio.running.runningtool.ongoing.workout.WorkoutDetailsPresenter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.workout_detail_list, "field 'recyclerView'");
    target.recyclerView = finder.<RecyclerView>castView(view, R.id.workout_detail_list, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
