/*
 * Fills CountdownPresenterOld's txtTimer from the source's txtTimer view on bind and sets it back
 * to null on unbind.
 */
package com.dranolio.running.runningtool.ongoing;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranolio.running.R;

public class CountdownPresenterOld$$ViewBinder<T extends CountdownPresenterOld> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtTimer, "field 'txtTimer'");
    target.txtTimer = finder.<TextView>castView(view, R.id.txtTimer, "field 'txtTimer'");
  }

  @Override public void unbind(T target) {
    // This leaves txtTimer null, so text updates after unbind would throw.
    target.txtTimer = null;
  }
}
