/*
 * Extends the navigation activity binder for ManualLoggingActivity. After the parent bindings, it
 * stores the container view and makes the save view call onSaveClicked. unbind clears the
 * container after the parent has unbound its own fields.
 */
package com.dranolio.running.runningtool.menu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.running.R;
import com.dranolio.running.runningtool.navigation.NavigationActivity$$ViewBinder;

public class ManualLoggingActivity$$ViewBinder<T extends ManualLoggingActivity> extends NavigationActivity$$ViewBinder<T>  {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.manual_logging_container, "field 'container'");
    target.container = finder.castView(view, R.id.manual_logging_container, "field 'container'");
    view = finder.findRequiredView(source, R.id.manual_logging_save, "method 'onSaveClicked'");
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a rapid
    // double tap calls onSaveClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.container = null;
  }
}
