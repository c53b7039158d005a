/*
 * Shows a dark alert dialog with two number pickers for a distance, a whole-unit picker up to 99
 * and a hundreds picker whose ten positions read 000 to 900, and reports the choice through a
 * callback when the positive button is pressed. Callers set the unit, defaults and callback on a
 * new instance before the dialog is created, because onCreateDialog reads them once: it binds the
 * views, relabels the titles for imperial units, shows the dialog and then fills the pickers.
 */
package com.dranolio.running.runningtool.menu;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranolio.running.R;
import com.dranolio.running.coach.setup.DistanceUnit;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.view.DranolioDialog;

public class DistanceChooserDialogFragment extends BaseChooserDialogFragment {

    public interface DistanceChooserDialogCallback {
        void onDistanceChosen(int km, int meter);
    }

    public static final String DIALOG_DISTANCE = "date_picker_distance";

    private static final int MAX_KM_VALUE = 99;
    private static final int METER_UNIT_COUNT = 10;
    /**
     * Converts between picker index and distance: index 4 becomes 400 on confirm, and a default of
     * 450 maps back to index 4, so any remainder below a full hundred is dropped.
     */
    private static final int METER_INDEX_TO_VALUE_MULTIPLICATOR = 100;

    private DistanceChooserDialogCallback callback;

    @Bind(R.id.dialog_number_picker_km) NumberPicker numberPickerKm;
    @Bind(R.id.dialog_number_picker_meter) NumberPicker numberPickerMeter;
    @Bind(R.id.dialog_number_picker_major_unit_title) TextView majorUnitTitle;
    @Bind(R.id.dialog_number_picker_minor_unit_title) TextView minorUnitTitle;
    /**
     * Only IMPERIAL changes anything, and only the two title texts; the picker values and the
     * multiplication by 100 are the same under the miles and yards titles.
     */
    DistanceUnit unit = DistanceUnit.METRIC;

    private int defaultKm;
    private int defaultMeter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.get(getActivity()).appInjector().inject(this);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final ViewDataBinding binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(),
                R.layout.dialog_distance_picker, null, false);
        final View dialogView = binding.getRoot();
        ButterKnife.bind(this, dialogView);

        if (DistanceUnit.IMPERIAL.equals(unit)) {
            majorUnitTitle.setText(getString(R.string.fl_and_run_miles));
            minorUnitTitle.setText(getString(R.string.fl_and_run_yards));
        }

        AlertDialog alertDialog = DranolioDialog.buildDark(getActivity())
                .positiveButton(R.string.fl_mob_run_common_next, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without a callback the button just closes the dialog and the choice is
                        // lost.
                        if (callback != null) {
                            int meter = numberPickerMeter.getValue() * METER_INDEX_TO_VALUE_MULTIPLICATOR;
                            callback.onDistanceChosen(numberPickerKm.getValue(), meter);
                        }
                    }
                })
                .title(R.string.fl_mob_run_profile_statistics_distance)
                .view(dialogView)
                .show();

        // Ranges and defaults are applied here, after binding, from whatever setDefaultValue
        // stored before the dialog was created.
        setupUI();
        return alertDialog;
    }

    /**
     * Has effect only when called before the dialog is created; defaultMeter uses the same unit as
     * the callback's meter value and is rounded down to a hundred.
     */
    public void setDefaultValue(int defaultKm, int defaultMeter) {
        this.defaultKm = defaultKm;
        this.defaultMeter = defaultMeter;
    }

    public void setUnit(DistanceUnit unit) {
        this.unit = unit;
    }

    private void setupUI() {
        setValuesForPickers();
        preparePicker(numberPickerKm, numberPickerMeter);
    }

    private void setValuesForPickers() {
        numberPickerKm.setMaxValue(MAX_KM_VALUE);

        String values[] = new String[METER_UNIT_COUNT];
        for (int i = 0; i < values.length; i++) {
            values[i] = ("" + i) + "00";
        }

        // The maximum is set before the labels and the values: the ten labels cover exactly
        // positions 0 to 9, and setting the defaults last keeps them within the new ranges.
        numberPickerMeter.setMaxValue(9);
        numberPickerMeter.setDisplayedValues(values);

        numberPickerKm.setValue(defaultKm);
        numberPickerMeter.setValue(defaultMeter / METER_INDEX_TO_VALUE_MULTIPLICATOR);
    }

    public void setCallbackForDistance(DistanceChooserDialogCallback callback) {
        this.callback = callback;
    }

    public static DistanceChooserDialogFragment newInstance() {
        return new DistanceChooserDialogFragment();
    }

}
