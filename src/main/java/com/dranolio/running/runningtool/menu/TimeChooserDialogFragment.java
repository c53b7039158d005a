/*
 * Offers a dialog with hour, minute and optional second pickers and reports the picked values to a
 * callback when the positive button is pressed. newInstance stores three arguments: the title,
 * whether seconds are shown, and whether the time may not pass the current clock time.
 * onCreateDialog reads them back, builds and shows the dialog, then sets the picker ranges and
 * starting values. setDefaultValue and setCallbackForTime only store values, so the defaults must
 * be set before the dialog is created to appear in the pickers.
 */
package com.dranolio.running.runningtool.menu;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.NumberPicker;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.view.DranolioDialog;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class TimeChooserDialogFragment extends BaseChooserDialogFragment {

    public static final String DIALOG_TIME = "date_picker_time";
    private static final String EXTRA_TITLE = "extra_dialog_title";
    private static final String EXTRA_SHOW_SECONDS = "extra_show_seconds";
    private static final String EXTRA_LIMIT_TIME = "extra_limit_time";
    /**
     * Stays null until setCallbackForTime is called; until then the positive button closes the
     * dialog without reporting anything.
     */
    private TimeChooserDialogCallback callback;
    /**
     * Captured once when the dialog is created, so the limit uses that moment's time and does not
     * advance while the dialog stays open.
     */
    private Calendar calendar;
    private boolean limitTimeToCurrent;
    private int defaultHour;
    private int defaultMinute;
    private int defaultSecond;

    @Bind(R.id.dialog_number_picker_hour) NumberPicker numberPickerHour;
    @Bind(R.id.dialog_number_picker_minute) NumberPicker numberPickerMinute;
    @Bind(R.id.dialog_number_picker_second) NumberPicker numberPickerSecond;

    @Bind(R.id.txtUnitSecond) View secondUnitLabel;

    enum TimePickerFormat {
        HOUR_AND_MINUTE_AND_SECOND, HOUR_AND_MINUTE
    }

    public TimeChooserDialogFragment() {
        /* Required empty public constructor */
    }

    public static TimeChooserDialogFragment newInstance(String title, TimePickerFormat format,
            boolean limitTimeToCurrent) {
        TimeChooserDialogFragment f = new TimeChooserDialogFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_TITLE, title);
        // Only HOUR_AND_MINUTE_AND_SECOND turns seconds on; HOUR_AND_MINUTE and a null format both
        // leave them hidden.
        args.putBoolean(EXTRA_SHOW_SECONDS,
                TimePickerFormat.HOUR_AND_MINUTE_AND_SECOND.equals(format));
        args.putBoolean(EXTRA_LIMIT_TIME, limitTimeToCurrent);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.get(getActivity()).appInjector().inject(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View dialogContentView = DataBindingUtil.inflate(getActivity().getLayoutInflater(),
                R.layout.dialog_duration_picker, null, false).getRoot();

        ButterKnife.bind(this, dialogContentView);

        Bundle args = getArguments();

        AlertDialog dialog = DranolioDialog.buildDark(getActivity())
                .positiveButton(R.string.fl_mob_run_common_next, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            // All three values are passed even when seconds are hidden; the hidden
                            // picker then still holds the value set from defaultSecond.
                            callback.onTimeChosen(numberPickerHour.getValue(), numberPickerMinute.getValue(), numberPickerSecond.getValue());
                        }
                    }
                })
                .title(args.getString(EXTRA_TITLE))
                .view(dialogContentView)
                .show();

        // calendar and limitTimeToCurrent must be set before setupUI, since setMaxValues reads
        // both.
        calendar = Calendar.getInstance();

        limitTimeToCurrent = args.getBoolean(EXTRA_LIMIT_TIME);
        setupUI(args.getBoolean(EXTRA_SHOW_SECONDS));

        return dialog;
    }

    /**
     * Only stores the values; they reach the pickers in setValuesForPickers during onCreateDialog.
     */
    public void setDefaultValue(int hour, int minute, int second) {
        defaultHour = hour;
        defaultMinute = minute;
        defaultSecond = second;
    }

    private void setupUI(boolean showSeconds) {
        setValuesForPickers();
        preparePicker(numberPickerHour, numberPickerMinute, numberPickerSecond);
        if (!showSeconds) hideSeconds();
    }

    private void hideSeconds() {
        secondUnitLabel.setVisibility(View.GONE);
        numberPickerSecond.setVisibility(View.GONE);
    }

    /**
     * Max values are set before the defaults are applied, so each default is placed within the
     * intended range. The hour listener is attached first, but NumberPicker.setValue does not
     * invoke it.
     */
    private void setValuesForPickers() {
        setMaxValues(true);
        setChangeListener();
        numberPickerHour.setValue(defaultHour);
        numberPickerMinute.setValue(defaultMinute);
        numberPickerSecond.setValue(defaultSecond);
    }

    private void setChangeListener() {
        /*
            Values for hour and minute depend on the actual date
         */
        numberPickerHour.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setMaxValues(false);
            }
        });
    }

    private void setMaxValues(boolean firstRun) {
        if (limitTimeToCurrent) {
            // On the first run the hour picker has not yet received its default, so defaultHour
            // decides the minute range; after that, the picker's own value does.
            int hour = firstRun ? defaultHour : numberPickerHour.getValue();

            int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
            int currentMinute = calendar.get(Calendar.MINUTE);

            numberPickerHour.setMaxValue(currentHour);
            /*
                set max minute depending on the chosen hour and the current hour.
                if hour and current hour are the same, the maxValue should be minute.
            */

            if (hour < currentHour) {
                numberPickerMinute.setMaxValue((int) TimeUnit.HOURS.toMinutes(1) - 1);
            } else {
                numberPickerMinute.setMaxValue(currentMinute);
            }
        } else {
            // Without the limit the whole day is offered: 24 - 1 = 23 hours and 60 - 1 = 59
            // minutes.
            numberPickerHour.setMaxValue((int) TimeUnit.DAYS.toHours(1) - 1);
            numberPickerMinute.setMaxValue((int) TimeUnit.HOURS.toMinutes(1) - 1);
        }

        // Seconds are never tied to the clock; their maximum is 60 - 1 = 59 in every case.
        numberPickerSecond.setMaxValue((int) TimeUnit.MINUTES.toSeconds(1) - 1);
    }

    public void setCallbackForTime(TimeChooserDialogCallback callback) {
        this.callback = callback;
    }

    public interface TimeChooserDialogCallback {
        /**
         * Receives the raw picker values; second is included even when its picker is hidden.
         */
        void onTimeChosen(int hour, int minute, int second);
    }
}
