/*
 * Looks up the views that every coach-instruction screen shares and stores them on the activity:
 * the detail container, the two step circles, the indicator row and the subtitle. Subclass binders
 * call this first and then add their own views, and unbind clears the same five fields.
 */
package com.dranolio.running.runningtool.prestart;

import android.view.View;

import butterknife.ButterKnife;

import com.dranolio.running.R;

// Generated code from Butter Knife. Do not modify!
public class CoachInstructionBaseActivity$$ViewBinder<T extends com.dranolio.running.runningtool.prestart.CoachInstructionBaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView throws if the id is missing from the current layout, and the quoted
    // description names the field in the message; castView converts the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.coach_instruction_container, "field 'detailViewContainer'");
    target.detailViewContainer = finder.castView(view, R.id.coach_instruction_container, "field 'detailViewContainer'");
    view = finder.findRequiredView(source, R.id.coach_instruction_progress_circle_1, "field 'indicatorStepOne'");
    target.indicatorStepOne = finder.castView(view, R.id.coach_instruction_progress_circle_1, "field 'indicatorStepOne'");
    view = finder.findRequiredView(source, R.id.coach_instruction_progress_circle_2, "field 'indicatorStepTwo'");
    target.indicatorStepTwo = finder.castView(view, R.id.coach_instruction_progress_circle_2, "field 'indicatorStepTwo'");
    view = finder.findRequiredView(source, R.id.coach_instruction_progress_indicator, "field 'progressIndicatorView'");
    target.progressIndicatorView = finder.castView(view, R.id.coach_instruction_progress_indicator, "field 'progressIndicatorView'");
    view = finder.findRequiredView(source, R.id.coach_instruction_subtitle, "field 'subtitle'");
    target.subtitle = finder.castView(view, R.id.coach_instruction_subtitle, "field 'subtitle'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to these views after unbind.
    target.detailViewContainer = null;
    target.indicatorStepOne = null;
    target.indicatorStepTwo = null;
    target.progressIndicatorView = null;
    target.subtitle = null;
  }
}
