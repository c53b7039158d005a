/*
 * Generated ButterKnife binder for DistancesFragment. It finds the required error text, progress
 * circle and recycler view in the inflated view, casts each one into the fragment's field, and
 * nulls all three in unbind. A missing id makes findRequiredView fail and names the field in its
 * message.
 */
package com.dranolio.running.runningtool.navigation;

import android.view.View;

import butterknife.ButterKnife;

import com.dranolio.running.R;

public class DistancesFragment$$ViewBinder<T extends DistancesFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.errorView, "field 'errorView'");
    target.errorView = finder.castView(view, R.id.errorView, "field 'errorView'");
    view = finder.findRequiredView(source, R.id.progressCircle, "field 'progressCircle'");
    target.progressCircle = finder.castView(view, R.id.progressCircle, "field 'progressCircle'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.errorView = null;
    target.progressCircle = null;
    target.recyclerView = null;
  }
}
