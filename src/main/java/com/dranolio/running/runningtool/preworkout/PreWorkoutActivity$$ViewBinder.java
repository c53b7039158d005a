/*
 * Binds PreWorkoutActivity's six view fields by id after the NavigationActivity binder has bound
 * the parent's fields, and clears them again on unbind. Each view is looked up with
 * findRequiredView, which fails when the id is missing from the source, and the quoted text names
 * the field in that failure. castView then casts the view to the field's type.
 */
package com.dranolio.running.runningtool.preworkout;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranolio.running.R;
import com.dranolio.running.runningtool.navigation.NavigationActivity$$ViewBinder;

public class PreWorkoutActivity$$ViewBinder<T extends PreWorkoutActivity> extends NavigationActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The startTraining id fills the btnNext field.
    view = finder.findRequiredView(source, R.id.startTraining, "field 'btnNext'");
    target.btnNext = finder.castView(view, R.id.startTraining, "field 'btnNext'");
    view = finder.findRequiredView(source, R.id.diagramContainer, "field 'diagramContainer'");
    target.diagramContainer = finder.castView(view, R.id.diagramContainer, "field 'diagramContainer'");
    view = finder.findRequiredView(source, R.id.errorView, "field 'errorView'");
    target.errorView = finder.castView(view, R.id.errorView, "field 'errorView'");
    view = finder.findRequiredView(source, R.id.progressCircle, "field 'progressCircle'");
    target.progressCircle = finder.castView(view, R.id.progressCircle, "field 'progressCircle'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbarTitle, "field 'toolbarTitle'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields drops the references to the views once the activity is unbound.
    target.btnNext = null;
    target.diagramContainer = null;
    target.errorView = null;
    target.progressCircle = null;
    target.recyclerView = null;
    target.toolbarTitle = null;
  }
}
