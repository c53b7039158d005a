package com.dranolio.running.runningtool.menu;

import android.support.v4.content.ContextCompat;
import android.widget.NumberPicker;

import com.dranolio.running.R;
import com.dranolio.running.coach.setup.CoachBaseDialogFragment;
import com.dranolio.running.coach.setup.CoachConfigUtils;

/**
 * Abstract base class for dialogs to choose different values for example distance, duration, etc.
 */
public abstract class BaseChooserDialogFragment extends CoachBaseDialogFragment {

    /**
     * Prepares the value pickers: makes them focusable and tints their dividers with the accent color,
     * so that their behaviour is the same.
     *
     * @param pickers the NumberPickers that should be prepared
     */
    protected void preparePicker(NumberPicker... pickers) {
        for (NumberPicker picker : pickers) {
            // Setting both focus flags lets the picker take focus from touch as well as from keys,
            // so every picker passed in behaves the same.
            picker.setFocusable(true);
            picker.setFocusableInTouchMode(true);
            // getContext() is read here, so call this only while the fragment is attached, as it
            // is during onCreateDialog.
            CoachConfigUtils.setDividerColor(picker, ContextCompat.getColor(getContext(), R.color.accent));
        }
    }

}
