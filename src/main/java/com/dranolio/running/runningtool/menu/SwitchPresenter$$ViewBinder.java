/*
 * Connects SwitchPresenter's view fields to views found by id in a given source. bind looks up
 * each view, casts it to the field's declared type and assigns it. unbind clears the same five
 * fields, so the presenter holds no views afterwards.
 */
package com.dranolio.running.runningtool.menu;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranolio.running.R;

public class SwitchPresenter$$ViewBinder<T extends SwitchPresenter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent from the source,
    // so every one of these ids must exist in the settings layout.
    view = finder.findRequiredView(source, R.id.audioSwitch, "field 'audioSwitch'");
    target.audioSwitch = finder.castView(view, R.id.audioSwitch, "field 'audioSwitch'");
    view = finder.findRequiredView(source, R.id.vibrationSwitch, "field 'vibrationSwitch'");
    target.vibrationSwitch = finder.castView(view, R.id.vibrationSwitch, "field 'vibrationSwitch'");
    view = finder.findRequiredView(source, R.id.vibrationSwitchDescription, "field 'vibrationSwitchDescription'");
    target.vibrationSwitchDescription = finder.castView(view, R.id.vibrationSwitchDescription, "field 'vibrationSwitchDescription'");
    view = finder.findRequiredView(source, R.id.pauseSwitch, "field 'pauseSwitch'");
    target.pauseSwitch = finder.castView(view, R.id.pauseSwitch, "field 'pauseSwitch'");
    view = finder.findRequiredView(source, R.id.autoPauseHint, "field 'autoPauseHint'");
    // The field is declared as a plain View, so the found view is assigned without a cast.
    target.autoPauseHint = view;
  }

  @Override public void unbind(T target) {
    target.audioSwitch = null;
    target.vibrationSwitch = null;
    target.vibrationSwitchDescription = null;
    target.pauseSwitch = null;
    target.autoPauseHint = null;
  }
}
