/*
 * Butter Knife binder for the height dialog. bind looks up the two radio buttons, the two number
 * pickers and the two unit labels by id in the source, casts each into its field on the target,
 * and attaches a check-change listener to the metric button. unbind nulls all six fields.
 */
package com.dranolio.running.coach.setup;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import com.dranolio.running.R;

// Generated code from Butter Knife. Do not modify!
public class HeightChooserDialogFragment$$ViewBinder<T extends HeightChooserDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if an id is missing, and the quoted text names the field in that
    // failure.
    view = finder.findRequiredView(source, R.id.imperial, "field 'imperial'");
    target.imperial = finder.castView(view, R.id.imperial, "field 'imperial'");
    view = finder.findRequiredView(source, R.id.metric, "field 'metric' and method 'onMetricChanged'");
    target.metric = finder.castView(view, R.id.metric, "field 'metric'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton button,
          boolean isChecked
        ) {
          target.onMetricChanged();
        }
      });
    view = finder.findRequiredView(source, R.id.dialog_number_picker_main, "field 'numberPickerMain'");
    target.numberPickerMain = finder.castView(view, R.id.dialog_number_picker_main, "field 'numberPickerMain'");
    view = finder.findRequiredView(source, R.id.dialog_number_picker_sec, "field 'numberPickerSec'");
    target.numberPickerSec = finder.castView(view, R.id.dialog_number_picker_sec, "field 'numberPickerSec'");
    view = finder.findRequiredView(source, R.id.txtUnitMain, "field 'txtUnitMain'");
    target.txtUnitMain = finder.castView(view, R.id.txtUnitMain, "field 'txtUnitMain'");
    view = finder.findRequiredView(source, R.id.txtUnitSec, "field 'txtUnitSec'");
    target.txtUnitSec = finder.castView(view, R.id.txtUnitSec, "field 'txtUnitSec'");
  }

  /**
   * The listener stays attached to the metric view; only the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.imperial = null;
    target.metric = null;
    target.numberPickerMain = null;
    target.numberPickerSec = null;
    target.txtUnitMain = null;
    target.txtUnitSec = null;
  }
}
