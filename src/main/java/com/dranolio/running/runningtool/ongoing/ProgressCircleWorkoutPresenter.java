/*
 * Drives the progress circle during a workout: it inflates the circle layout into a parent,
 * subscribes to step state list updates from WorkoutObserver, and rewrites one shared
 * ProgressCircleViewModel from the current step before rebinding it. Pause steps show the time
 * left and the upcoming step's title; other steps show distance progress. resume must be called to
 * start updates and pause to stop them; updates only flow while a subscription is active.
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
import com.dranolio.running.runningtool.ongoing.formatter.DistanceFormatter;
import com.dranolio.running.runningtool.ongoing.formatter.DistanceToMeterOrKmFormatter;
import com.dranolio.running.runningtool.ongoing.formatter.TimeFormatter;
import com.dranolio.running.runningtool.ongoing.formatter.ValueFormatter;
import com.dranolio.running.runningtool.ongoing.workout.StepState;
import com.dranolio.running.runningtool.ongoing.workout.StepStateList;
import com.dranolio.running.runningtool.ongoing.workout.WorkoutObserver;
import com.dranolio.running.util.RxUtils;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

public class ProgressCircleWorkoutPresenter {

    @Inject
    WorkoutObserver workoutObserver;
    @Inject
    DistanceFormatter distanceFormatter;

    /**
     * One instance is reused for the whole lifetime; each update mutates it in place rather than
     * creating a new model.
     */
    private ProgressCircleViewModel viewModel = new ProgressCircleViewModel();
    private ValueFormatter<Float, String> timeFormatter;
    private DistanceToMeterOrKmFormatter distanceToMeterOrKmFormatter;

    private ProgressCircleGroupBinding binding;
    /**
     * Package-visible handle to the active update stream; replaced on every resume and released on
     * pause.
     */
    Subscription subscription;


    private ProgressCircleWorkoutPresenter(ValueFormatter<Float, String> timeFormatter, ViewGroup parent) {
        this.timeFormatter = timeFormatter;
        Context context = parent.getContext();
        // Injection runs before anything else so workoutObserver and distanceFormatter are set
        // before any update can arrive.
        BaseApplication.get(context).appInjector().inject(this);

        this.distanceToMeterOrKmFormatter = new DistanceToMeterOrKmFormatter(context);
        // The attach flag is true, so the inflated layout is added to parent straight away.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.progress_circle_group, parent, true);

        viewModel.setIsPaused(false);
        binding.setProgressCircleViewModel(viewModel);
    }

    public static ProgressCircleWorkoutPresenter createForWorkout(ViewGroup parent) {
        return new ProgressCircleWorkoutPresenter(new TimeFormatter(parent.getContext()), parent);
    }

    public void resume() {
        // Dropping the old subscription first keeps repeated resume calls from leaving two streams
        // writing to the same view model.
        unsubscribe();
        listenWorkoutUpdates();
    }

    public void pause() {
        unsubscribe();
    }

    private void unsubscribe() {
        RxUtils.safeUnsubscribe(this.subscription);
    }

    private void bind(ProgressCircleViewModel viewModel) {
        // Guards against a missing binding so an update never dereferences null.
        if (binding != null) {
            binding.setProgressCircleViewModel(viewModel);
        }
    }

    private void listenWorkoutUpdates() {
        // The map step writes into the shared view model and emits that same object, so every
        // emission is the identical instance; errors are logged and reported, after which the
        // RxJava stream ends and updates stop until resume subscribes again.
        subscription = workoutObserver.registerForStepCollectionState()
                .map(new Func1<StepStateList, ProgressCircleViewModel>() {
                    @Override
                    public ProgressCircleViewModel call(StepStateList stepStateList) {
                        setValuesForViewModel(stepStateList.getCurrentStepState());
                        return viewModel;
                    }
                }).subscribe(new Action1<ProgressCircleViewModel>() {
                    @Override
                    public void call(ProgressCircleViewModel viewModel) {
                        bind(viewModel);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        L.e(this, "error consuming step state list update.", throwable);
                        ExceptionUtil.reportExceptionSilently(throwable);
                    }
                });
    }

    private void setValuesForViewModel(StepState currentStep) {
        // The max is set for every step type; only the value, text and title differ by type.
        viewModel.setMaxValue(currentStep.getMaxValue());
        // step type 1 is a pause
        viewModel.setIsPaused(currentStep.getType() == 1);
        if (currentStep.getType() == 1) {
            // Pause shows time remaining, counting down: for a max of 90 and a current value of
            // 30, 60 is formatted and also used as the ring value.
            viewModel.setDisplayableValue(timeFormatter.format(currentStep.getMaxValue() - currentStep.getCurrentValue()));
            viewModel.setCurrentValue(currentStep.getMaxValue() - currentStep.getCurrentValue());
            // During a pause, the title names the upcoming step, taken from the next step's value.
            // The pause after the last round has none, and then no title is shown.
            Integer nextStepValue = currentStep.getNextStepValue();
            viewModel.setDistanceTitle(nextStepValue == null ? null : distanceFormatter.localizeRunTitle(nextStepValue));
        } else {
            // The meter formatter is given the step's max first, so the current value is formatted
            // against the right step length.
            distanceToMeterOrKmFormatter.setMaxMeter(currentStep.getMaxValue());
            viewModel.setDisplayableValue(distanceToMeterOrKmFormatter.format(currentStep.getCurrentValue()));
            viewModel.setCurrentValue(currentStep.getCurrentValue());
            // The float max is cast to int, dropping any fraction, so 400.0 becomes 400 for the
            // title.
            viewModel.setDistanceTitle(distanceFormatter.localizeRunTitle((int) currentStep.getMaxValue()));
        }
    }
}
