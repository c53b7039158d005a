/*
 * Binds the intensity screen. After the shared views are set, it attaches the back view to
 * onBackClicked and the start view to onClick, and keeps no reference to either view.
 */
package com.dranolio.running.runningtool.prestart;

import android.view.View;

import com.dranolio.running.R;

// Generated code from Butter Knife. Do not modify!
public class CoachInstructionIntensityActivity$$ViewBinder<T extends com.dranolio.running.runningtool.prestart.CoachInstructionIntensityActivity> extends com.dranolio.running.runningtool.prestart.CoachInstructionBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.coach_instruction_back, "method 'onBackClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onBackClicked();
      }
    });
    // The start view must exist in the layout, or a missing id throws during bind.
    view = finder.findRequiredView(source, R.id.coach_instruction_start, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the parent's fields need clearing, because this binder stores no views.
    super.unbind(target);

  }
}
