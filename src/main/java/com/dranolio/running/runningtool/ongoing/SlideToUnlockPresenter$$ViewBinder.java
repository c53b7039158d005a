/*
 * Binds the required slide_container view to the presenter's slideContainer field, and clears that
 * field on unbind.
 */
package com.dranolio.running.runningtool.ongoing;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dranolio.running.R;

public class SlideToUnlockPresenter$$ViewBinder<T extends SlideToUnlockPresenter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when no view with this id is present in source, so the layout must
    // contain slide_container.
    view = finder.findRequiredView(source, R.id.slide_container, "field 'slideContainer'");
    target.slideContainer = finder.castView(view, R.id.slide_container, "field 'slideContainer'");
  }

  @Override public void unbind(T target) {
    // Clearing the reference lets the view be released once the presenter no longer needs it.
    target.slideContainer = null;
  }
}
