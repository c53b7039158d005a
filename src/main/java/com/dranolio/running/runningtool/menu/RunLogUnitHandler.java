/*
 * Shared form logic for run-type logs with date, duration and distance. Injection runs in the
 * constructor, and initLayout creates a RunLogModel. Each refreshLayout redraws the date label,
 * formats duration and distance into the model and sets the model on the data binding. The
 * duration and distance pickers store their choices in fields and refresh again, and input is
 * valid only when both values are positive.
 */
package com.dranolio.running.runningtool.menu;

import android.content.Context;
import android.text.format.DateUtils;
import android.widget.TextView;

import butterknife.Bind;

import com.dranolio.running.R;
import com.dranolio.running.coach.setup.DistanceUnit;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.runningtool.ongoing.formatter.DistanceFormatter;

import javax.inject.Inject;

public abstract class RunLogUnitHandler extends LogUnitHandler {

    /**
     * Gives the user's distance unit and converts picker values to meters.
     */
    @Inject DistanceFormatter distanceFormatter;

    @Bind(R.id.manual_logging_duration_value) TextView duration;
    @Bind(R.id.manual_logging_distance_value) TextView distance;

    /**
     * Whole kilometers or miles, with the part in meters or yards, depending on
     * distanceFormatter's unit; getDistance turns the pair into meters.
     */
    protected int selectedDistanceInKmOrMile;
    protected int selectedDistanceInMeterOrYard;

    protected RunLogModel viewModel;

    public RunLogUnitHandler(Context context, int trainingsId) {
        super(trainingsId);
        // distanceFormatter must be set before createView's initLayout calls refreshLayout, which
        // uses it.
        BaseApplication.get(context).appInjector().inject(this);
    }

    @Override
    protected void initLayout() {
        viewModel = new RunLogModel();
        refreshLayout();
    }

    @Override
    protected void refreshLayout() {
        updateDate();
        updateDuration(viewModel);
        updateDistance(viewModel);
        // The model is set only after all its texts are filled, so the layout shows the updated
        // values.
        binding.setVariable(14, viewModel);
    }

    protected void updateDistance(RunLogModel runLogModel) {
        // Uses the same metric or imperial branch as getDistance, then formats the meters for
        // display.
        int distanceInM = DistanceUnit.METRIC.equals(distanceFormatter.getUnit()) ?
                distanceFormatter.fromMetricValuesToMeter(selectedDistanceInKmOrMile, selectedDistanceInMeterOrYard) :
                distanceFormatter.fromImperialValuesToMeter(selectedDistanceInKmOrMile, selectedDistanceInMeterOrYard);
        runLogModel.distance = distanceFormatter.formatToLargeNumberRepresentation(distanceInM, true);
    }

    protected void updateDuration(RunLogModel runLogModel) {
        // formatElapsedTime gives MM:SS under one hour and H:MM:SS above it; for example, 3930
        // seconds becomes 1:05:30.
        runLogModel.duration = DateUtils.formatElapsedTime(getDurationInSeconds());
    }

    protected void openDurationPicker() {
        // The last argument is false, whereas the time-of-day picker passes whether the date is
        // today.
        TimeChooserDialogFragment timeChooserDialogFragment = TimeChooserDialogFragment.newInstance(context
                .getString(R.string.fl_mob_run_manual_logging_duration),
                TimeChooserDialogFragment.TimePickerFormat.HOUR_AND_MINUTE_AND_SECOND, false);
        timeChooserDialogFragment.setDefaultValue(selectedDurationHour, selectedDurationMinute, selectedDurationSecond);
        timeChooserDialogFragment.showDialog(context.getSupportFragmentManager(), "date_picker_time");
        timeChooserDialogFragment.setCallbackForTime(new TimeChooserDialogFragment.TimeChooserDialogCallback() {
            @Override
            public void onTimeChosen(int hour, int minute, int second) {
                selectedDurationHour = hour;
                selectedDurationMinute = minute;
                selectedDurationSecond = second;
                refreshLayout();
            }
        });
    }

    protected void openDistancePicker() {
        DistanceChooserDialogFragment distanceChooserDialogFragment =
                new DistanceChooserDialogFragment();
        // The picker opens at the current whole and part values, in the formatter's unit.
        distanceChooserDialogFragment.setDefaultValue(selectedDistanceInKmOrMile, selectedDistanceInMeterOrYard);
        distanceChooserDialogFragment.setUnit(distanceFormatter.getUnit());
        distanceChooserDialogFragment.showDialog(context.getSupportFragmentManager(), "date_picker_distance");
        distanceChooserDialogFragment.setCallbackForDistance(new DistanceChooserDialogFragment.DistanceChooserDialogCallback() {
            @Override
            public void onDistanceChosen(int distanceInKmOrMile, int distanceInMeterOrYard) {
                selectedDistanceInKmOrMile = distanceInKmOrMile;
                selectedDistanceInMeterOrYard = distanceInMeterOrYard;

                refreshLayout();
            }
        });
    }

    protected int getDistance() {
        // Converts the two picker values to meters through the formatter's metric or imperial
        // path.
        return DistanceUnit.METRIC.equals(distanceFormatter.getUnit()) ?
                distanceFormatter.fromMetricValuesToMeter(selectedDistanceInKmOrMile, selectedDistanceInMeterOrYard) :
                distanceFormatter.fromImperialValuesToMeter(selectedDistanceInKmOrMile, selectedDistanceInMeterOrYard);
    }

    @Override
    protected boolean isInputValid() {
        // A zero distance or a zero duration fails; for example, 5 km with 0:00:00 is rejected.
        return getDistance() > 0 && getDurationInSeconds() > 0;
    }

    /**
     * Plain holder read by the layout binding. This class never fills date, because updateDate
     * writes the date label directly.
     */
    public static class RunLogModel {
        public String distance;
        public String duration;
        public String date;
    }
}
