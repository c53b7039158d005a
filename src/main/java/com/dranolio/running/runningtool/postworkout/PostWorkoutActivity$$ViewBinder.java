/*
 * Connects a PostWorkoutActivity to its inflated layout. bind finds the required recycler view and
 * stores it in the target's field, then puts a click listener on the save button that calls
 * saveRun. unbind clears that field again.
 */
package com.dranolio.running.runningtool.postworkout;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.running.R;

// Generated code from Butter Knife. Do not modify!
public class PostWorkoutActivity$$ViewBinder<T extends PostWorkoutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.save_run, "method 'saveRun'");
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not call saveRun
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.saveRun();
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the field is cleared; the click listener stays attached to the view.
    target.recyclerView = null;
  }
}
