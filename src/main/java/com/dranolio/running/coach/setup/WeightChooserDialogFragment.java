/*
 * Shows a dark alert dialog in which the user picks a whole-number body weight in kilograms or
 * pounds, then hands the result to a callback. Callers chain newInstance, initValues and
 * setCallbackForWeight before showing it. onCreateDialog restores any saved state, inflates and
 * binds the views, and shows the dialog. setupUI then checks the unit button and seeds a last
 * value for each unit. Switching units reloads the picker's range and that unit's last value, and
 * onValueChange records each pick under the shown unit, so toggling back returns to the earlier
 * number.
 */
package com.dranolio.running.coach.setup;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.dranolio.running.R;
import com.dranolio.running.view.DranolioDialog;

public class WeightChooserDialogFragment extends CoachBaseDialogFragment implements NumberPicker.OnValueChangeListener {
  public static final String DIALOG_TAG = "weight picker dialog";

  public interface WeightChooserDialogCallback {
    void onWeightChosen(int weight, WeightUnit unit);
  }

  @Bind(R.id.btn_kg)
  RadioButton btnKg;
  @Bind(R.id.btn_lb)
  RadioButton btnLb;

  @Bind(R.id.txtUnit)
  TextView txtUnit;
  @Bind(R.id.dialog_number_picker)
  NumberPicker numberPicker;

  /**
   * These hold the last value per unit. Both stay 0 until setupUI seeds them.
   */
  private int mLastKgValue;
  private int mLastLbsValue;
  private WeightUnit unit;
  /**
   * A weight of 0 means none was given, and setupUI then uses both unit defaults.
   */
  private int weight;

  /**
   * The positive button calls this callback without a null check, so setCallbackForWeight must run
   * before that button is pressed.
   */
  private WeightChooserDialogCallback callback = null;

  @OnCheckedChanged(R.id.btn_kg)
  void onCheckedChanged(){
    if (btnKg.isChecked()) {
      setValuesForPicker(WeightUnit.KG);
      txtUnit.setText(R.string.fl_and_run_kg);
    } else {
      setValuesForPicker(WeightUnit.LBS);
      txtUnit.setText(R.string.fl_and_run_lb);
    }
  }

  public WeightChooserDialogFragment setCallbackForWeight(WeightChooserDialogCallback callbackForWeight) {
    callback = callbackForWeight;
    return this;
  }

  public static WeightChooserDialogFragment newInstance() {
    return new WeightChooserDialogFragment();
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Saved state replaces anything passed to initValues. The saved unit and picker number become
    // the starting unit and weight.
    if (savedInstanceState != null) {
      restoreSavedInstanceState(savedInstanceState);
    }

    LayoutInflater layoutInflater = getActivity().getLayoutInflater();
    View dialogContent = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_weight_unit_picker, null, false).getRoot();

    // Binding has to happen before any of the views below are touched.
    ButterKnife.bind(this, dialogContent);

    // If this changes the check state, onCheckedChanged runs while both last values are still 0.
    // setupUI below then sets the real values. The given unit is put back so setupUI sees it.
    WeightUnit initialUnit = unit;
    btnKg.setChecked(true);
    if (initialUnit != null) {
      unit = initialUnit;
    }

    AlertDialog dialog = DranolioDialog.buildDark(getActivity())
        .positiveButton(R.string.fl_mob_run_common_next, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int i) {
            // The unit comes from the radio buttons through getUnit, not from the unit field.
            callback.onWeightChosen(numberPicker.getValue(), getUnit());
          }
        })
        .title(R.string.fl_and_run_dialog_weight)
        .view(dialogContent)
        .show();

    setupUI();

    return dialog;
  }

  public WeightChooserDialogFragment initValues(Integer weight, WeightUnit unit) {
    // A null weight becomes 0, which setupUI treats as no weight given.
    this.weight = weight == null ? 0 : weight;
    this.unit = unit;
    return this;
  }

  private void setupUI() {
    // Checking a button here can fire onCheckedChanged while the last values are still old. The
    // setValuesForPicker call at the end of this method loads the picker again with the seeded
    // values.
    if (unit == WeightUnit.LBS) {
      btnLb.setChecked(true);
    } else {
      btnKg.setChecked(true);
    }

    // For example, weight 70 with LBS gives mLastLbsValue 70 and mLastKgValue 80, the KG default.
    if (weight != 0) {
      if (unit == WeightUnit.KG) {
        mLastKgValue = weight;
        mLastLbsValue = WeightUnit.LBS.defaultValue;
      } else {
        mLastLbsValue = weight;
        mLastKgValue = WeightUnit.KG.defaultValue;
      }
    } else {
      mLastKgValue = WeightUnit.KG.defaultValue;
      mLastLbsValue = WeightUnit.LBS.defaultValue;
    }

    setValuesForPicker(unit);

    numberPicker.setOnValueChangedListener(this);
    numberPicker.setFocusable(true);
    numberPicker.setFocusableInTouchMode(true);
    CoachConfigUtils.setDividerColor(numberPicker, ContextCompat.getColor(getContext(), R.color.accent));
  }

  private void setValuesForPicker(WeightUnit unit) {
    this.unit = unit;

    // Each call replaces the range: 20 to 200 for KG and 40 to 440 for LBS. NumberPicker moves a
    // value below the minimum up to the minimum, so a 0 shows as 20 or 40.
    numberPicker.setMaxValue(unit.maxValue);
    numberPicker.setMinValue(unit.minValue);

    // The units are compared by serialized name, so only "kg" loads the kilogram value and every
    // other unit loads the pound value.
    if (unit.serializedName.equals("kg")) {
      numberPicker.setValue(mLastKgValue);
    } else {
      numberPicker.setValue(mLastLbsValue);
    }
  }

  private WeightUnit getUnit() {
    if (btnKg.isChecked()) {
      return WeightUnit.KG;
    }
    return WeightUnit.LBS;
  }

  /**
   * newVal is the picked weight, not a unit: it is kept as the last value of the unit shown.
   */
  @Override
  public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
    if (unit == WeightUnit.KG) {
      mLastKgValue = newVal;
    } else {
      mLastLbsValue = newVal;
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putSerializable("weight_unit", unit);
    // The number on screen is saved, not the weight field, so a recreated dialog reopens at the
    // current pick.
    outState.putInt("weight", numberPicker.getValue());
  }

  private void restoreSavedInstanceState(Bundle savedInstanceState) {
    // This runs before any view exists and only refills unit and weight, which setupUI reads
    // later.
    unit = (WeightUnit) savedInstanceState.getSerializable("weight_unit");
    weight = savedInstanceState.getInt("weight", 0);
  }
}
