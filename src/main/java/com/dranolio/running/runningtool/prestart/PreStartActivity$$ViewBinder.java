/*
 * Generated ButterKnife binder that connects PreStartActivity's view fields to the views in its
 * inflated layout and clears them again. bind first lets the NavigationActivity binder fill the
 * inherited fields, then looks up each required id on source and casts it into the matching field.
 * unbind mirrors this and nulls the same nine fields after the parent's fields are cleared.
 */
package com.dranolio.running.runningtool.prestart;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranolio.running.R;
import com.dranolio.running.runningtool.navigation.NavigationActivity$$ViewBinder;

public class PreStartActivity$$ViewBinder<T extends PreStartActivity> extends NavigationActivity$$ViewBinder<T> {
  /**
   * The parent binder runs first so the inherited navigation fields are set before this class adds
   * its own; the target type is bounded to PreStartActivity so the field writes compile.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails the bind when the id is absent from the layout, and castView fails
    // when the view is not of the field's type; the quoted field name only labels that error.
    view = finder.findRequiredView(source, R.id.aboutSection, "field 'aboutSection'");
    target.aboutSection = finder.<ViewGroup>castView(view, R.id.aboutSection, "field 'aboutSection'");
    view = finder.findRequiredView(source, R.id.pbPassed, "field 'personBestPassedTextView'");
    target.personBestPassedTextView = finder.<TextView>castView(view, R.id.pbPassed, "field 'personBestPassedTextView'");
    view = finder.findRequiredView(source, R.id.personalBest, "field 'personalBestTextView'");
    target.personalBestTextView = finder.<TextView>castView(view, R.id.personalBest, "field 'personalBestTextView'");
    view = finder.findRequiredView(source, R.id.points, "field 'points'");
    target.points = finder.<TextView>castView(view, R.id.points, "field 'points'");
    view = finder.findRequiredView(source, R.id.startTraining, "field 'startTraining'");
    target.startTraining = finder.<TextView>castView(view, R.id.startTraining, "field 'startTraining'");
    view = finder.findRequiredView(source, R.id.workoutName, "field 'workoutName'");
    target.workoutName = finder.<TextView>castView(view, R.id.workoutName, "field 'workoutName'");
    view = finder.findRequiredView(source, R.id.pauseSwitch, "field 'pauseSwitch'");
    target.pauseSwitch = finder.<SwitchCompat>castView(view, R.id.pauseSwitch, "field 'pauseSwitch'");
    view = finder.findRequiredView(source, R.id.audioSwitch, "field 'audioSwitch'");
    target.audioSwitch = finder.<SwitchCompat>castView(view, R.id.audioSwitch, "field 'audioSwitch'");
    view = finder.findRequiredView(source, R.id.vibrationSwitch, "field 'vibrationSwitch'");
    target.vibrationSwitch = finder.<SwitchCompat>castView(view, R.id.vibrationSwitch, "field 'vibrationSwitch'");
  }

  /**
   * Nulling every field bound above releases the views from the activity, so the list here must
   * match the one in bind.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.aboutSection = null;
    target.personBestPassedTextView = null;
    target.personalBestTextView = null;
    target.points = null;
    target.startTraining = null;
    target.workoutName = null;
    target.pauseSwitch = null;
    target.audioSwitch = null;
    target.vibrationSwitch = null;
  }
}
