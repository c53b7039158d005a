/*
 * Looks up the error text, progress circle and list views inside a WorkoutsFragment's layout and
 * stores them in the fragment's fields, then clears those fields on unbind. Each lookup goes
 * through findRequiredView, so a layout that lacks one of the ids fails while binding instead of
 * leaving a null field.
 */
package com.dranolio.running.runningtool.navigation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranolio.running.R;

public class WorkoutsFragment$$ViewBinder<T extends com.dranolio.running.runningtool.navigation.WorkoutsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.errorView, "field 'errorView'");
    target.errorView = (TextView) finder.castView(view, R.id.errorView, "field 'errorView'");
    view = finder.findRequiredView(source, R.id.progressCircle, "field 'progressCircle'");
    target.progressCircle = (ProgressBar) finder.castView(view, R.id.progressCircle, "field 'progressCircle'");
    // The layout id is spelled recyclerview while the target field is recyclerView; the message
    // string names the field.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
  }

  /**
   * After this the fragment holds no references to the old layout's views, so they must be bound
   * again before use.
   */
  @Override public void unbind(T target) {
    target.errorView = null;
    target.progressCircle = null;
    target.recyclerView = null;
  }
}
