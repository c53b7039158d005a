/*
 * Attaches the warm-up screen's own views to a BaseWarmUpActivity once the parent binder has set
 * the shared coach-instruction views. It stores the skip button and title, routes skip and back
 * clicks to the activity's handlers, and clears the stored fields again on unbind.
 */
package com.dranolio.running.runningtool.prestart;

import android.view.View;

import com.dranolio.running.R;

// Generated code from Butter Knife. Do not modify!
public class BaseWarmUpActivity$$ViewBinder<T extends com.dranolio.running.runningtool.prestart.BaseWarmUpActivity> extends com.dranolio.running.runningtool.prestart.CoachInstructionBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // The parent binding runs first, so the container, indicators and subtitle are set before this
    // screen's views are looked up.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.coach_instruction_skip, "field 'skipButton' and method 'onSkipClicked'");
    target.skipButton = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not run the skip
    // handler twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onSkipClicked();
      }
    });
    target.title = finder.castView((View) finder.findRequiredView(source, R.id.coach_instruction_title, "field 'title'"), R.id.coach_instruction_title, "field 'title'");
    // The back view is looked up only to attach a listener; no field holds it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.coach_instruction_back, "method 'onBackClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.skipButton = null;
    target.title = null;
  }
}
