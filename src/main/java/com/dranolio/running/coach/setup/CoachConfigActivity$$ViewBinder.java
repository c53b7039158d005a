/*
 * Connects CoachConfigActivity's views to its fields and click handlers. bind looks up each
 * required view by id in source, casts it into the matching target field, and attaches debouncing
 * click listeners that call onBackButtonClicked and onCancelButtonClicked. unbind clears the view
 * fields again.
 */
package com.dranolio.running.coach.setup;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.running.R;

public class CoachConfigActivity$$ViewBinder<T extends CoachConfigActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back view is looked up once and used twice: it is stored in the back field and given the
    // click listener.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onBackButtonClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
    target.dotFour = finder.castView(finder.findRequiredView(source, R.id.indicator_four, "field 'dotFour'"), R.id.indicator_four, "field 'dotFour'");
    target.dotOne = finder.castView(finder.findRequiredView(source, R.id.indicator_one, "field 'dotOne'"), R.id.indicator_one, "field 'dotOne'");
    target.dotThree = finder.castView(finder.findRequiredView(source, R.id.indicator_three, "field 'dotThree'"), R.id.indicator_three, "field 'dotThree'");
    target.dotTwo = finder.castView(finder.findRequiredView(source, R.id.indicator_two, "field 'dotTwo'"), R.id.indicator_two, "field 'dotTwo'");
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.container, "field 'viewPager'"), R.id.container, "field 'viewPager'");
    target.backgroundImageView = finder.castView(finder.findRequiredView(source, R.id.backgroundImage, "field 'backgroundImageView'"), R.id.backgroundImage, "field 'backgroundImageView'");
    // The cancel view only receives a listener and has no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.cancel, "method 'onCancelButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCancelButtonClicked();
      }
    });
  }

  /**
   * Only the fields are set to null here; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.dotFour = null;
    target.dotOne = null;
    target.dotThree = null;
    target.dotTwo = null;
    target.viewPager = null;
    target.backgroundImageView = null;
  }
}
