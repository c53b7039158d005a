/*
 * Shows the overall run time of an ongoing workout in a data-bound layout that it inflates into
 * the given parent view. The constructor injects the WorkoutObserver, inflates and attaches the
 * layout, and builds the TimeFormatter. resume then subscribes to step collection state, formats
 * the overall run time of each list into one shared view model, and binds it. Calls pair resume
 * with pause, and resume may be repeated because it drops any previous subscription first.
 */
package com.dranolio.running.runningtool.ongoing;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.exception.ExceptionUtil;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.databinding.OverallTimeBinding;
import com.dranolio.running.runningtool.ongoing.formatter.TimeFormatter;
import com.dranolio.running.runningtool.ongoing.workout.StepStateList;
import com.dranolio.running.runningtool.ongoing.workout.WorkoutObserver;
import com.dranolio.running.util.RxUtils;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

public class OverallTimePresenter {

    @Inject
    WorkoutObserver workoutObserver;

    private TimeFormatter timeFormatter;

    /**
     * One instance is reused for every update: the map step mutates it and passes the same object
     * on to bind.
     */
    private OverallTimeViewModel viewModel = new OverallTimeViewModel();
    private Subscription subscription;
    private OverallTimeBinding binding;

    public OverallTimePresenter(ViewGroup parentView) {
        final Context context = parentView.getContext();
        // Injection has to happen before resume, which reads workoutObserver; the members injector
        // fills that field here.
        BaseApplication.get(context).appInjector().inject(this);

        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        // inflates the layout and attaches it to parentView
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.overall_time, parentView, true);

        ButterKnife.bind(this, parentView);

        timeFormatter = new TimeFormatter(context);
    }

    public static OverallTimePresenter create(ViewGroup parentView) {
        return new OverallTimePresenter(parentView);
    }

    public void resume() {
        // Dropping the old subscription first keeps a second resume from leaving two streams
        // writing to the same view model.
        unsubscribe();

        subscription = workoutObserver.registerForStepCollectionState()
                .map(new Func1<StepStateList, OverallTimeViewModel>() {

                    public OverallTimeViewModel call(StepStateList stepStateList) {

                        viewModel.setTime(timeFormatter.format(stepStateList.getOverallRunTime()));

                        return viewModel;
                    }
                })
                .subscribe(new Action1<OverallTimeViewModel>() {
                    @Override
                    public void call(OverallTimeViewModel viewModel) {
                        bind(viewModel);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // After this error callback the stream has ended, so no more time updates
                        // arrive until resume subscribes again.
                        L.e(this, "error consuming step state list update.", throwable);
                        ExceptionUtil.reportExceptionSilently(throwable);
                    }
                });
    }

    public void pause() {
        unsubscribe();
    }

    private void unsubscribe() {
        RxUtils.safeUnsubscribe(subscription);
    }

    private void bind(OverallTimeViewModel viewModel) {
        if (binding == null) {
            return;
        }

        binding.setOverallTimeViewModel(viewModel);
    }
}
