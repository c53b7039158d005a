/*
 * Binds the weight dialog's views into the fragment's fields after its layout is inflated, and
 * clears them again. bind looks up each required view by id and casts it into its field. Only the
 * kilogram radio button gets a checked-change listener, and that listener calls the fragment's
 * onCheckedChanged. unbind sets all four fields back to null.
 */
package com.dranolio.running.coach.setup;

import android.view.View;
import android.widget.CompoundButton;

import com.dranolio.running.R;

@SuppressWarnings("unchecked")
public class WeightChooserDialogFragment$$ViewBinder<T extends WeightChooserDialogFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_kg, "field 'btnKg' and method 'onCheckedChanged'");
    target.btnKg = finder.castView(view, R.id.btn_kg, "field 'btnKg'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        // Both arguments are ignored, because the fragment reads btnKg.isChecked() itself to
        // choose the unit.
        @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onCheckedChanged();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_lb, "field 'btnLb'");
    target.btnLb = finder.castView(view, R.id.btn_lb, "field 'btnLb'");
    view = finder.findRequiredView(source, R.id.txtUnit, "field 'txtUnit'");
    target.txtUnit = finder.castView(view, R.id.txtUnit, "field 'txtUnit'");
    view = finder.findRequiredView(source, R.id.dialog_number_picker, "field 'numberPicker'");
    target.numberPicker = finder.castView(view, R.id.dialog_number_picker, "field 'numberPicker'");
  }

  @Override public void unbind(T target) {
    target.btnKg = null;
    target.btnLb = null;
    target.txtUnit = null;
    target.numberPicker = null;
  }
}
