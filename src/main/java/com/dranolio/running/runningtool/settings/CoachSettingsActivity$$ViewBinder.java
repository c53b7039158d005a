/*
 * Wires the two coach settings click targets to their activity methods after the parent binder has
 * bound the navigation views. findRequiredView fails if either view is missing from the layout,
 * and the string names the method for that message. Clicks go through DebouncingOnClickListener,
 * which drops a click that follows another too closely. unbind only defers to the parent, because
 * this binder holds no view fields.
 */
package com.dranolio.running.runningtool.settings;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.running.R;
import com.dranolio.running.runningtool.navigation.NavigationActivity$$ViewBinder;

public class CoachSettingsActivity$$ViewBinder<T extends CoachSettingsActivity> extends NavigationActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.settings_coach_restore, "method 'onSubscriptionRestoreClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onSubscriptionRestoreClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.settings_coach_focus_value, "method 'onCoachGoalClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onCoachGoalClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
