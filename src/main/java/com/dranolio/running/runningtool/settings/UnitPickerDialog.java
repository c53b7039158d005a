/*
 * Shows a single-choice dialog between metric and imperial units and reports the pick to a
 * listener when the dialog goes away. newInstance stores the current unit's ordinal in the
 * arguments, and onCreateDialog reads it back as the preselected row. The click handler records
 * the choice, and onDismiss hands it to the listener set by showDialog.
 */
package com.dranolio.running.runningtool.settings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.dranolio.running.R;
import com.dranolio.running.coach.setup.DistanceUnit;
import com.dranolio.running.view.DranolioDialog;

public class UnitPickerDialog extends DialogFragment {

    public static final String TAG = "unit_picker";
    public final static String SELECTED_ITEM = "selected_item";
    protected DialogListener dialogListener;
    private DistanceUnit selectedUnit;

    public static UnitPickerDialog newInstance(DistanceUnit currentDistanceUnit) {
        Bundle bundle = new Bundle();
        // A null unit leaves the key out, so onCreateDialog reads -1 and no row is preselected.
        if (currentDistanceUnit != null) {
            bundle.putInt(SELECTED_ITEM, currentDistanceUnit.ordinal());
        }
        UnitPickerDialog unitPickerDialog = new UnitPickerDialog();
        unitPickerDialog.setArguments(bundle);
        return unitPickerDialog;
    }

    @Override
    @NonNull public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(true);
        // The ordinal doubles as the list position, which holds while the rows are listed METRIC
        // then IMPERIAL; for example, if IMPERIAL's ordinal is 1, the second row is marked.
        int indexSelectedItem = getArguments().getInt(SELECTED_ITEM, -1);

        return DranolioDialog.build(getActivity())
                .title(R.string.fl_mob_run_coach_setup_personal_data_measurement_unit)
                .items(new CharSequence[] {getString(DistanceUnit.METRIC.resourceId), getString(DistanceUnit.IMPERIAL.resourceId) }, indexSelectedItem, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position) {
                        // Any position other than 0 maps to IMPERIAL.
                        if (position == 0) {
                            selectedUnit = DistanceUnit.METRIC;
                        } else {
                            selectedUnit = DistanceUnit.IMPERIAL;
                        }
                    }
                }).build();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        dialogListener = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // onFinish gets null if no row was tapped, even when a unit was preselected.
        if (dialogListener != null) {
            dialogListener.onFinish(selectedUnit);
        }
        super.onDismiss(dialog);
    }

    public void showDialog(FragmentManager fragmentManager, DialogListener dialogListener) {
        this.dialogListener = dialogListener;
        show(fragmentManager, TAG);
    }

    public interface DialogListener {
        void onFinish(DistanceUnit unit);
    }
}
