/*
 * Shows a dark dialog where the user picks a height as two numbers, metres and centimetres or feet
 * and inches, switched by a pair of radio buttons, and passes the pair and unit to a
 * HeightChooserDialogCallback. It is set up through initValues and setCallbackForHeight before
 * display; onCreateDialog builds the dialog and setupUI sets ranges and values. Each unit keeps
 * its own last main and second values, so switching units and back restores the earlier choice.
 * The combined height and unit survive recreation through the saved-instance Bundle, but the
 * callback does not.
 */
package com.dranolio.running.coach.setup;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.dranolio.running.R;
import com.dranolio.running.view.DranolioDialog;

public class HeightChooserDialogFragment extends CoachBaseDialogFragment implements
        NumberPicker.OnValueChangeListener {

    public static final String DIALOG_TAG = "height_picker_dialog";

    @Bind(R.id.imperial) RadioButton imperial;
    @Bind(R.id.metric) RadioButton metric;

    @Bind(R.id.dialog_number_picker_main) NumberPicker numberPickerMain;
    @Bind(R.id.dialog_number_picker_sec) NumberPicker numberPickerSec;

    @Bind(R.id.txtUnitMain) TextView txtUnitMain;
    @Bind(R.id.txtUnitSec) TextView txtUnitSec;

    /**
     * Last picker values per unit; onMetricChanged loads the pair of the unit being shown.
     */
    private int mLastImpValueMain;
    private int mLastImpValueSec;
    private int mLastMetricValueMain;
    private int mLastMetricValueSec;

    /**
     * Must be set, by initValues or restored state, before onCreateDialog: setupUI passes it to
     * setValuesForPickers, which reads its ranges.
     */
    private HeightUnit unit;
    private int height;
    private HeightChooserDialogCallback callback;

    public static HeightChooserDialogFragment newInstance() {
        return new HeightChooserDialogFragment();
    }

    public HeightChooserDialogFragment initValues(@Nullable Integer height,
            @NonNull HeightUnit heightUnit) {
        // A null height becomes 0, which makes setupUI use each unit's defaults.
        this.height = height == null ? 0 : height;
        this.unit = heightUnit;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Restored unit and height replace those from initValues, so the recreated dialog shows
        // what was on screen.
        if (savedInstanceState != null) {
            restoreSavedInstanceState(savedInstanceState);
        }

        final View inflatedView = DataBindingUtil.inflate(getActivity().getLayoutInflater(),
                R.layout.dialog_height_unit_picker, null, false).getRoot();

        ButterKnife.bind(this, inflatedView);

        // Checking metric runs onMetricChanged through the bound listener when this changes the
        // state; setupUI then applies the unit actually wanted.
        metric.setChecked(true);

        final AlertDialog dialog = DranolioDialog.buildDark(getActivity())
                .positiveButton(R.string.fl_mob_run_common_next, new Dialog.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            // Passes raw picker values, not a combined height: 1 and 75 with CM,
                            // or 5 and 10 with IN.
                            callback.onHeightChosen(numberPickerMain.getValue(),
                                    numberPickerSec.getValue(), getUnit());
                        }
                    }
                })
                .title(R.string.fl_and_run_dialog_height)
                .view(inflatedView)
                .show();

        setupUI();

        return dialog;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Records both pickers into the current unit's pair on each change, so a later switch back
        // restores them: metric 1 and 75, switched to imperial and back, shows 1 and 75 again.
        if (metric.isChecked()) {
            mLastMetricValueMain = numberPickerMain.getValue();
            mLastMetricValueSec = numberPickerSec.getValue();
            // Each value is written back no lower than that unit's minimum.
            numberPickerMain.setValue(Math.max(HeightUnit.CM.minValueMain, mLastMetricValueMain));
            numberPickerSec.setValue(Math.max(HeightUnit.CM.minValueSec, mLastMetricValueSec));

        } else {
            mLastImpValueMain = numberPickerMain.getValue();
            mLastImpValueSec = numberPickerSec.getValue();
            numberPickerMain.setValue(Math.max(HeightUnit.IN.minValueMain, mLastImpValueMain));
            numberPickerSec.setValue(Math.max(HeightUnit.IN.minValueSec, mLastImpValueSec));
        }
    }

    public HeightChooserDialogFragment setCallbackForHeight(HeightChooserDialogCallback callback) {
        this.callback = callback;
        return this;
    }

    @OnCheckedChanged(R.id.metric)
    void onMetricChanged() {
        if (metric.isChecked()) {
            setValuesForPickers(HeightUnit.CM);
            txtUnitMain.setText(R.string.fl_and_run_m);
            txtUnitSec.setText(R.string.fl_and_run_cm);
        } else {
            setValuesForPickers(HeightUnit.IN);
            txtUnitMain.setText(R.string.fl_and_run_ft_short);
            txtUnitSec.setText(R.string.fl_and_run_in_short);
        }
    }

    private HeightUnit getUnit() {
        return metric.isChecked() ? HeightUnit.CM : HeightUnit.IN;
    }

    /**
     * Ranges come from heightUnit but values come from the pair chosen by metric.isChecked(), so
     * the argument and the radio state must agree.
     */
    private void setValuesForPickers(HeightUnit heightUnit) {
        numberPickerMain.setMaxValue(heightUnit.maxValueMain);
        numberPickerMain.setMinValue(heightUnit.minValueMain);

        numberPickerSec.setMaxValue(heightUnit.maxValueSec);
        numberPickerSec.setMinValue(heightUnit.minValueSec);
        if (metric.isChecked()) {
            numberPickerMain.setValue(mLastMetricValueMain);
            numberPickerSec.setValue(mLastMetricValueSec);
        } else {
            numberPickerMain.setValue(mLastImpValueMain);
            numberPickerSec.setValue(mLastImpValueSec);
        }
    }

    private void setupUI() {
        // A radio change here may run onMetricChanged before the last values are set; the
        // setValuesForPickers call below then loads the right pair.
        if (unit == HeightUnit.IN) {
            imperial.setChecked(true);
        } else {
            metric.setChecked(true);
        }

        if (height != 0) {
            // Height 0 means no stored height, so both units start from their defaults: 1 m 80 cm
            // and 5 ft 10 in.
            splitHeightToMainAndSec(height, unit);
        } else {
            mLastMetricValueMain = HeightUnit.CM.defaultValueMain;
            mLastMetricValueSec = HeightUnit.CM.defaultValueSec;

            mLastImpValueMain = HeightUnit.IN.defaultValueMain;
            mLastImpValueSec = HeightUnit.IN.defaultValueSec;
        }
        setValuesForPickers(unit);
        numberPickerMain.setOnValueChangedListener(this);
        numberPickerSec.setOnValueChangedListener(this);

        numberPickerMain.setFocusable(true);
        numberPickerMain.setFocusableInTouchMode(true);

        numberPickerSec.setFocusable(true);
        numberPickerSec.setFocusableInTouchMode(true);

        CoachConfigUtils.setDividerColor(numberPickerMain,
                ContextCompat.getColor(getContext(), R.color.accent));
        CoachConfigUtils.setDividerColor(numberPickerSec,
                ContextCompat.getColor(getContext(), R.color.accent));
    }

    /**
     * Resets both pairs to defaults, then overwrites only the pair of the given unit: 175 with CM
     * gives 1 and 75, and 70 with IN gives 5 and 10.
     */
    private void splitHeightToMainAndSec(int height, HeightUnit unit) {
        mLastMetricValueMain = HeightUnit.CM.defaultValueMain;
        mLastMetricValueSec = HeightUnit.CM.defaultValueSec;

        mLastImpValueMain = HeightUnit.IN.defaultValueMain;
        mLastImpValueSec = HeightUnit.IN.defaultValueSec;

        int mainValue = HeightUnit.getMainValue(height, unit);
        int secValue = HeightUnit.getSecValue(height, unit);

        if (unit.serializedName.equalsIgnoreCase(HeightUnit.CM.serializedName)) {
            mLastMetricValueSec = secValue;
            mLastMetricValueMain = mainValue;
        } else {
            mLastImpValueSec = secValue;
            mLastImpValueMain = mainValue;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores one combined number, such as 1 and 75 in CM as 175, which
        // restoreSavedInstanceState and splitHeightToMainAndSec turn back into the pair.
        HeightUnit heightUnit = getUnit();
        outState.putSerializable("height_unit", heightUnit);
        outState.putInt("height",
                HeightUnit.getCalculatedHeight(numberPickerMain.getValue(),
                        numberPickerSec.getValue(), heightUnit));
    }

    private void restoreSavedInstanceState(@NonNull Bundle savedInstanceState) {
        unit = (HeightUnit) savedInstanceState.getSerializable("height_unit");
        height = savedInstanceState.getInt("height", 0);
    }

    public interface HeightChooserDialogCallback {
        void onHeightChosen(int main, int sec, HeightUnit unit);
    }
}
