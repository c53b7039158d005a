/*
 * Shows a modal dialog when a coach week starts or finishes and reports the number of training
 * days through an Action1 callback. newInstance sets the options, the callback and the first-week
 * flag on the instance itself before it is shown. onCreateDialog picks one of two forms: a plain
 * message dialog for a hell week or hell day, otherwise a dialog with a number picker bound by
 * ButterKnife that ranges from the options' minimum to maximum training days. The positive button
 * of either form sends a DaySelectorDialogResult; when no picker was bound, the result carries the
 * minimum training days.
 */
package com.dranolio.running.runningtool.coachweek;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranolio.running.R;
import com.dranolio.running.coach.setup.CoachConfigUtils;
import com.dranolio.running.core.FontCache;
import com.dranolio.running.models.CoachWeekOptions;
import com.dranolio.running.util.CustomFontTypeFaceSpan;
import com.dranolio.running.view.DranolioDialog;

import rx.functions.Action1;

public class DaySelectorDialog extends DialogFragment {

    public static final String DIALOG_TAG = "day_selector_dialog";
    /**
     * Bound only in buildDaySelectorDialog; it stays null for the hell week and hell day form,
     * which callCallback relies on.
     */
    @Bind(R.id.days_picker)
    NumberPicker daysPicker;
    private Action1<DaySelectorDialogResult> resultCallback;
    private CoachWeekOptions coachWeekOptions;
    /**
     * Selects the first-week title and button text instead of the finish texts.
     */
    private boolean startFirstCoachWeek;

    public static DaySelectorDialog newInstance(CoachWeekOptions options, boolean startFirstCoachWeek,
                                                Action1<DaySelectorDialogResult> resultCallback) {
        DaySelectorDialog dialog = new DaySelectorDialog();
        dialog.setResultCallback(resultCallback);
        dialog.setCoachWeekOptions(options);
        dialog.setStartFirstCoachWeek(startFirstCoachWeek);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system (a turn, a restored process), the dialog has neither options nor
        // callback, so it closes; the screen that opened it offers it again.
        if (coachWeekOptions == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public
    @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {

        // Either flag skips the picker entirely, so no day count is asked for.
        if (coachWeekOptions.isHellWeek() || coachWeekOptions.isHellDay()) {
            return buildHellWeekDayDialog();
        }

        return buildDaySelectorDialog();
    }

    private Dialog buildDaySelectorDialog() {
        FragmentActivity activity = getActivity();
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated without a parent; its root is handed to the dialog builder as the dialog's
        // view.
        ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_day_selector, null, false);
        View dialogView = dataBinding.getRoot();

        // Must precede preparePicker, which dereferences daysPicker.
        ButterKnife.bind(this, dialogView);

        preparePicker();

        @StringRes int title;
        @StringRes int positiveButton;

        if (startFirstCoachWeek) {
            title = R.string.fl_mob_run_coachweek_start_first_title;
            positiveButton = R.string.fl_and_run_coachweek_finish_dialog_button_first;
        } else {
            title = R.string.fl_mob_run_coachweek_finish_title;
            positiveButton = R.string.fl_mob_run_coachweek_finish_button;
        }

        // The font span covers the whole title, from 0 to its length.
        SpannableString tfsTitle = new SpannableString(getString(title));
        Typeface tfsTypeface = FontCache.getInstance(activity).get(getString(R.string.dranolio_the_sans));
        tfsTitle.setSpan(new CustomFontTypeFaceSpan(tfsTypeface), 0, tfsTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Built not cancelable, which leaves the positive button to close the dialog and fire the
        // callback.
        return DranolioDialog.build(getActivity())
                .title(tfsTitle)
                .view(dialogView)
                .positiveButton(positiveButton, (dialog, which) -> callCallback())
                .cancelable(false)
                .build();
    }

    private Dialog buildHellWeekDayDialog() {
        Context context = getContext();
        // Hell week takes precedence when both flags are set.
        String message = coachWeekOptions.isHellWeek() ?
                context.getString(R.string.fl_mob_run_coachweek_start_hell_week_message) :
                context.getString(R.string.fl_mob_run_coachweek_start_helldays_message);
        return DranolioDialog.build(getActivity())
                .title(R.string.fl_mob_run_coachweek_finish_title)
                .message(message)
                .positiveButton(R.string.fl_mob_run_coachweek_finish_button, (dialog, which) -> callCallback())
                .cancelable(false)
                .build();
    }

    /**
     * Shows under DIALOG_TAG. Options must already be set through newInstance or
     * setCoachWeekOptions, because onCreate dismisses the dialog without them and onCreateDialog
     * reads them.
     */
    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, DIALOG_TAG);
    }

    public void setResultCallback(Action1<DaySelectorDialogResult> resultCallback) {
        this.resultCallback = resultCallback;
    }

    public void setCoachWeekOptions(CoachWeekOptions coachWeekOptions) {
        this.coachWeekOptions = coachWeekOptions;
    }

    public void setStartFirstCoachWeek(boolean startFirstCoachWeek) {
        this.startFirstCoachWeek = startFirstCoachWeek;
    }

    /**
     * Does nothing without a callback. It reads the picker value when the picker form was built,
     * and otherwise falls back to the options' minimum training days.
     */
    private void callCallback() {
        if (resultCallback != null) {
            int selectedDays = coachWeekOptions.getMinTrainingDays();
            if (daysPicker != null) {
                selectedDays = daysPicker.getValue();
            }
            resultCallback.call(new DaySelectorDialogResult(selectedDays));
        }
    }

    protected void preparePicker() {
        daysPicker.setFocusable(true);
        daysPicker.setFocusableInTouchMode(true);

        CoachConfigUtils.setDividerColor(daysPicker, ContextCompat.getColor(getContext(), R.color.accent));
        CoachConfigUtils.setNumberPickerTextColor(daysPicker, ContextCompat.getColor(getContext(), R.color.dialog_text_color));

        // With a minimum of 2 and a maximum of 5, the initial value set below is 2 + (5 - 2) / 2 =
        // 3; integer division rounds an uneven middle down.
        daysPicker.setMinValue(coachWeekOptions.getMinTrainingDays());
        daysPicker.setMaxValue(coachWeekOptions.getMaxTrainingDays());

        //Starting with the middle value of the range
        daysPicker.setValue(daysPicker.getMinValue() + (daysPicker.getMaxValue() - daysPicker.getMinValue()) / 2);
    }

    /**
     * Carries the chosen day count to the callback. As a non-static inner class, each instance is
     * tied to its dialog.
     */
    public class DaySelectorDialogResult {

        private int numberOfDays;

        public DaySelectorDialogResult(int numberOfDays) {
            this.numberOfDays = numberOfDays;
        }

        public int getNumberOfDays() {
            return numberOfDays;
        }
    }

}
