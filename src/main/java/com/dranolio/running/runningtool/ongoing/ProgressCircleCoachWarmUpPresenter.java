/*
 * Shows a warm-up countdown circle, inflated into the parent view, with its maximum set from a
 * duration in minutes. The constructor fills the circle before attaching the view model. Callers
 * then push the remaining seconds through setCurrentValue, which formats them with the
 * TimeFormatter and rebinds. Nothing is subscribed here, so no start or stop calls are needed.
 */
package com.dranolio.running.runningtool.ongoing;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dranolio.running.R;
import com.dranolio.running.databinding.ProgressCoachWarmUpGroupBinding;
import com.dranolio.running.runningtool.ongoing.formatter.TimeFormatter;
import com.dranolio.running.runningtool.ongoing.formatter.ValueFormatter;

import java.util.concurrent.TimeUnit;

public class ProgressCircleCoachWarmUpPresenter {

    private final int warmUpDurationInMinutes;

    private ProgressCircleViewModel viewModel = new ProgressCircleViewModel();

    private ValueFormatter<Float, String> timeFormatter;

    private ProgressCoachWarmUpGroupBinding binding;

    private ProgressCircleCoachWarmUpPresenter(
            ValueFormatter<Float, String> timeFormatter,
            ViewGroup parentView,
            int warmUpDurationInMinutes) {
        this.timeFormatter = timeFormatter;
        this.warmUpDurationInMinutes = warmUpDurationInMinutes;
        final Context context = parentView.getContext();

        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        // inflates the layout and attaches it to parentView
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.progress_coach_warm_up_group, parentView, true);

        // setupProgressCircle writes to binding.circleView, so it has to run after the inflate
        // above.
        setupProgressCircle();
        binding.setProgressCircleWarmupViewModel(viewModel);
    }

    public static ProgressCircleCoachWarmUpPresenter create(ViewGroup parentView, int warmUpDurationInMinutes) {
        return new ProgressCircleCoachWarmUpPresenter(
                new TimeFormatter(parentView.getContext()),
                parentView,
                warmUpDurationInMinutes);
    }

    private void bind(ProgressCircleViewModel viewModel) {
        if (binding == null) {
            return;
        }

        binding.setProgressCircleWarmupViewModel(viewModel);
    }

    private void setupProgressCircle() {
        // Minutes become seconds: a 5 minute warm-up gives 300, used as both the maximum and the
        // current value so the circle starts full.
        long warmUpTimeInSeconds = TimeUnit.MINUTES.toSeconds(warmUpDurationInMinutes);

        viewModel.setMaxValue(warmUpTimeInSeconds);
        viewModel.setCurrentValue(warmUpTimeInSeconds);
        // The circle view receives these values directly as well as through the view model.
        binding.circleView.setCurrentMaxValue(viewModel.getMaxValue());
        binding.circleView.setCurrentValue(viewModel.getCurrentValue());
        viewModel.setIsPaused(false);
    }

    public void setCurrentValue(long currentValue) {
        viewModel.setCurrentValue(currentValue);
        // The seconds are cast to float because the formatter takes Float input; 90 is passed as
        // 90.0.
        viewModel.setDisplayableValue(timeFormatter.format((float) currentValue));
        bind(viewModel);
    }
}
