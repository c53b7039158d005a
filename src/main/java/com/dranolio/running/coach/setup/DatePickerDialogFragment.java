/*
 * Shows a dark alert dialog holding a date picker and reports the chosen date as whole seconds
 * since the epoch. The newInstance overloads store the title and the preselected year, month and
 * day in the arguments Bundle. onCreateDialog inflates and binds the layout and builds the dialog,
 * then setupUi caps the picker at today and loads the preselected date. A DatePickerDialogCallback
 * registered through setCallbackForDate is invoked by the positive button.
 */
package com.dranolio.running.coach.setup;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranolio.running.R;
import com.dranolio.running.view.DranolioDialog;

import java.util.Calendar;

public class DatePickerDialogFragment extends CoachBaseDialogFragment {

    public static final String DIALOG_DATE = "date_picker_date";

    private static final String EXTRA_TITLE = "EXTRA_TITLE";
    private static final String EXTRA_PRESELECTED_YEAR = "EXTRA_PRESELECTED_YEAR";
    private static final String EXTRA_PRESELECTED_MONTH = "EXTRA_PRESELECTED_MONTH";
    private static final String EXTRA_PRESELECTED_DAY = "EXTRA_PRESELECTED_DAY";

    /**
     * Filled by ButterKnife.bind in onCreateDialog and null before that.
     */
    @Bind(R.id.date_picker) DatePicker datePicker;

    private DatePickerDialogCallback callback;
    /**
     * Created in setupUi; its time of day stays at the moment the dialog was built, because the
     * click only overwrites year, month and day.
     */
    private Calendar calendar;

    /**
     * Preselects today's day and month in the current year.
     */
    public static DatePickerDialogFragment newInstance(String title) {
        return newInstance(title, Calendar.getInstance().get(Calendar.YEAR));
    }

    public static DatePickerDialogFragment newInstance(String title, int preselectedYear) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.DATE is the day of month and Calendar.MONTH is zero-based, which is the month
        // form DatePicker.init expects.
        return newInstance(title, calendar.get(Calendar.DATE), calendar.get(Calendar.MONTH),
                preselectedYear);
    }

    public static DatePickerDialogFragment newInstance(String title, int preselectedDay,
            int preselectedMonth,
            int preselectedYear) {
        DatePickerDialogFragment datePickerFragmentDialog = new DatePickerDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TITLE, title);
        bundle.putInt(EXTRA_PRESELECTED_YEAR, preselectedYear);
        bundle.putInt(EXTRA_PRESELECTED_MONTH, preselectedMonth);
        bundle.putInt(EXTRA_PRESELECTED_DAY, preselectedDay);
        datePickerFragmentDialog.setArguments(bundle);
        return datePickerFragmentDialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        LayoutInflater inflater = LayoutInflater.from(getActivity().getApplicationContext());
        View dialogView = inflater.inflate(R.layout.dialog_date_picker, null);
        ButterKnife.bind(this, dialogView);

        // Arguments are read without a null check, so the fragment must come from newInstance.
        final Bundle arguments = getArguments();
        final AlertDialog dialog = DranolioDialog.buildDark(getActivity())
                .positiveButton(R.string.fl_mob_run_common_next, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (callback != null) {
                            calendar.set(datePicker.getYear(), datePicker.getMonth(),
                                    datePicker.getDayOfMonth());
                            // Divides milliseconds by DateUtils.SECOND_IN_MILLIS and truncates to
                            // int: 1,500,000,000,999 ms gives 1,500,000,000 seconds. Without a
                            // callback the selection is dropped.
                            callback.onDateChosen(
                                    (int) (calendar.getTimeInMillis() / DateUtils.SECOND_IN_MILLIS));
                        }
                    }
                })
                .title(arguments.getString(EXTRA_TITLE))
                .view(dialogView)
                .show();

        // Fills calendar, which the positive-button handler reads.
        setupUi(arguments);

        return dialog;
    }

    public void setCallbackForDate(DatePickerDialogCallback callback) {
        this.callback = callback;
    }

    private void setupUi(Bundle args) {
        calendar = Calendar.getInstance();

        Calendar valuesNumbersCalendar = Calendar.getInstance();

        // Midnight at the start of today, so the latest selectable date is the current day.
        valuesNumbersCalendar.set(Calendar.HOUR_OF_DAY, 0);
        valuesNumbersCalendar.set(Calendar.MINUTE, 0);
        valuesNumbersCalendar.set(Calendar.SECOND, 0);
        valuesNumbersCalendar.set(Calendar.MILLISECOND, 0);
        datePicker.setMaxDate(valuesNumbersCalendar.getTimeInMillis());
        // No change listener: the picker is read only when the positive button is pressed.
        datePicker.init(args.getInt(EXTRA_PRESELECTED_YEAR),
                args.getInt(EXTRA_PRESELECTED_MONTH),
                args.getInt(EXTRA_PRESELECTED_DAY),
                null);
        CoachConfigUtils.setDatePickerDividerColor(datePicker,
                ContextCompat.getColor(getContext(), R.color.accent));
    }

    public interface DatePickerDialogCallback {
        void onDateChosen(int timestamp);
    }
}
