/*
 * Shows run distance on a progress circle inflated into the parent view, either against a target
 * distance or, for a free run, without one. The two factories pick the formatter and the maximum.
 * The constructor injects the TimerConnection and sets up the single view model. start subscribes
 * to the timer's distance stream, writes each value into that view model and rebinds it. start
 * drops any earlier subscription first, and stop ends it.
 */
package com.dranolio.running.runningtool.ongoing;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dranolio.core.util.LogHelper;
import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.databinding.ProgressCircleGroupBinding;
import com.dranolio.running.runningtool.ongoing.formatter.DistanceToKmFormatter;
import com.dranolio.running.runningtool.ongoing.formatter.DistanceToMeterOrKmFormatter;
import com.dranolio.running.runningtool.ongoing.formatter.ValueFormatter;
import com.dranolio.running.runningtool.ongoing.service.TimerConnection;
import com.dranolio.running.util.RxUtils;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

public final class ProgressCircleRunPresenter {

    /**
     * Maximum used for free runs; initViewModel compares against it to tell the two modes apart.
     */
    private static final int NO_LIMIT = 0;

    @Inject
    TimerConnection timer;
    private ProgressCircleViewModel viewModel = new ProgressCircleViewModel();
    private ValueFormatter<Float, String> distanceFormatter;
    private ProgressCircleGroupBinding binding;
    private Subscription subscription;


    private ProgressCircleRunPresenter(
            ValueFormatter<Float, String> distanceFormatter,
            ViewGroup parentView,
            float maxDistance) {
        this.distanceFormatter = distanceFormatter;

        final Context context = parentView.getContext();
        BaseApplication.get(context).appInjector().inject(this);

        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        // inflates the layout and attaches it to parentView
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.progress_circle_group, parentView, true);

        initViewModel(maxDistance);
        binding.setProgressCircleViewModel(viewModel);
    }

    /**
     * The formatter gets maxDistance as well as the presenter.
     */
    public static ProgressCircleRunPresenter createForDistanceRun(ViewGroup parentView, float maxDistance) {
        return new ProgressCircleRunPresenter(
                new DistanceToMeterOrKmFormatter(parentView.getContext(), maxDistance),
                parentView,
                maxDistance);
    }

    public static ProgressCircleRunPresenter createForFreeRun(ViewGroup parentView) {
        return new ProgressCircleRunPresenter(
                new DistanceToKmFormatter(parentView.getContext()),
                parentView,
                NO_LIMIT);
    }

    private void bind(ProgressCircleViewModel viewModel) {
        if (binding == null) {
            return;
        }

        binding.setProgressCircleViewModel(viewModel);
    }

    private void initViewModel(float maxDistance) {
        viewModel.setMaxValue(maxDistance);
        viewModel.setIsPaused(false);
        viewModel.setDistanceTitle(null);
        // A distance run created with maxDistance 0 also lands in this branch and starts at -1
        // like a free run.
        if (maxDistance == NO_LIMIT) {
            // there is no distance limit
            viewModel.setCurrentValue(-1f);
        } else {
            // this is a distance run
            viewModel.setCurrentValue(0f);
        }
        // Both modes show the formatted zero distance before the first value arrives.
        viewModel.setDisplayableValue(distanceFormatter.format(0f));
    }

    public void start() {
        // Unsubscribing first keeps two streams from updating the same view model after a repeated
        // start.
        unsubscribe();

        // An error in the distance stream goes to the logging action and ends the subscription
        // until start runs again.
        subscription = timer.getDistance()
                .map(new Func1<Float, ProgressCircleViewModel>() {
                    @Override
                    public ProgressCircleViewModel call(Float distance) {
                        // The shared view model is mutated and returned as is, so bind receives
                        // the same object the binding already holds.
                        viewModel.setDisplayableValue(distanceFormatter.format(distance));
                        viewModel.setCurrentValue(distance);
                        return viewModel;
                    }
                })
                .subscribe(new Action1<ProgressCircleViewModel>() {
                    @Override
                    public void call(ProgressCircleViewModel viewModel) {
                        bind(viewModel);
                    }
                }, LogHelper.loggingAction());
    }

    public void stop() {
        unsubscribe();
    }

    private void unsubscribe() {
        RxUtils.safeUnsubscribe(subscription);
    }
}
