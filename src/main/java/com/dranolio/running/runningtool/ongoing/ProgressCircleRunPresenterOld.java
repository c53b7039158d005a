/*
 * Shows run distance on a progress circle inflated into the parent view, fed by the distance
 * stream of the injected WorkoutObserver. createForDistanceRun and createForFreeRun choose a
 * formatter and a maximum, and initViewModel sets the starting state for the chosen mode. start
 * maps each distance into the single shared view model before rebinding it. start drops any
 * previous subscription before subscribing, and stop drops it. A stream error is reported and
 * logged, after which no updates arrive until start is called again.
 */
package com.dranolio.running.runningtool.ongoing;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.exception.ExceptionUtil;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.databinding.ProgressCircleGroupBinding;
import com.dranolio.running.runningtool.ongoing.formatter.DistanceToKmFormatter;
import com.dranolio.running.runningtool.ongoing.formatter.DistanceToMeterOrKmFormatter;
import com.dranolio.running.runningtool.ongoing.formatter.ValueFormatter;
import com.dranolio.running.runningtool.ongoing.workout.WorkoutObserver;
import com.dranolio.running.util.RxUtils;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

public class ProgressCircleRunPresenterOld {

    /**
     * Zero marks a free run; the -1 starting value in initViewModel depends on this comparison.
     */
    public static final int NO_LIMIT = 0;

    @Inject
    WorkoutObserver runObserver;

    private final Context context;
    private ProgressCircleViewModel viewModel = new ProgressCircleViewModel();
    private ValueFormatter<Float, String> distanceFormatter;
    private ProgressCircleGroupBinding binding;
    private Subscription subscription;


    private ProgressCircleRunPresenterOld(
            ValueFormatter<Float, String> distanceFormatter,
            ViewGroup parentView,
            float maxDistance) {
        this.distanceFormatter = distanceFormatter;

        context = parentView.getContext();
        // Injection sets runObserver, which start needs.
        BaseApplication.get(context).appInjector().inject(this);

        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        // inflates the layout and attaches it to parentView
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.progress_circle_group, parentView, true);

        initViewModel(maxDistance);
        // From here the binding holds the same view model object that start later mutates.
        binding.setProgressCircleViewModel(viewModel);
    }

    public static ProgressCircleRunPresenterOld createForDistanceRun(ViewGroup parentView, float maxDistance) {
        return new ProgressCircleRunPresenterOld(
                new DistanceToMeterOrKmFormatter(parentView.getContext(), maxDistance),
                parentView,
                maxDistance);
    }

    public static ProgressCircleRunPresenterOld createForFreeRun(ViewGroup parentView) {
        return new ProgressCircleRunPresenterOld(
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
        // The float is compared with the int 0, so a maxDistance of 0f counts as no limit, and a
        // distance run of 0 also starts at -1.
        if (maxDistance == NO_LIMIT) {
            // there is no distance limit
            viewModel.setCurrentValue(-1f);
        } else {
            // this is a distance run
            viewModel.setCurrentValue(0f);
        }
        // Both modes start with the formatted zero distance as their text.
        viewModel.setDisplayableValue(distanceFormatter.format(0f));
    }

    public void start() {
        // Unsubscribing first leaves at most one live distance subscription.
        unsubscribe();

        subscription = runObserver.registerForDistance()
                .map(new Func1<Float, ProgressCircleViewModel>() {
                    @Override
                    public ProgressCircleViewModel call(Float distance) {
                        // The text and the circle progress come from the same distance value, so
                        // they stay in step.
                        viewModel.setDisplayableValue(distanceFormatter.format(distance));
                        viewModel.setCurrentValue(distance);
                        return viewModel;
                    }
                })
                .subscribe(new Action1<ProgressCircleViewModel>() {
                    @Override
                    public void call(ProgressCircleViewModel viewModel) {
                        // bind passes the already attached object again; nothing is copied.
                        bind(viewModel);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The error is reported before it is logged, and after this callback the
                        // subscription has terminated.
                        ExceptionUtil.reportExceptionSilently(throwable);
                        L.e(ProgressCircleRunPresenterOld.this, "distance observer: registration or update failed", throwable);
                    }
                });
    }

    public void stop() {
        unsubscribe();
    }

    private void unsubscribe() {
        RxUtils.safeUnsubscribe(subscription);
    }
}
