/*
 * Shows the current pace and elapsed time of a run in the pace_and_time layout, fed by the speed
 * and time streams of the injected WorkoutObserver. Each stream writes its formatted value into
 * one shared view model that the binding already holds, then forces the binding to refresh. The
 * view model starts with placeholder texts. start drops old subscriptions and subscribes to both
 * streams, and stop drops them. Both error handlers report and log the failure, and an error ends
 * only the stream that raised it.
 */
package com.dranolio.running.runningtool.ongoing;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.exception.ExceptionUtil;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.databinding.PaceAndTimeBinding;
import com.dranolio.running.runningtool.ongoing.formatter.SpeedToPaceFormatter;
import com.dranolio.running.runningtool.ongoing.formatter.ValueFormatter;
import com.dranolio.running.runningtool.ongoing.workout.WorkoutObserver;
import com.dranolio.running.util.RxUtils;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class PaceTimePresenterOld {

    public static final String INIT_TIME = "0:00";
    public static final String INIT_PACE = "-";

    @Inject
    WorkoutObserver runObserver;

    private final Context context;
    private ValueFormatter<Float, String> valueFormatter;

    private PaceTimeViewModel viewModel = new PaceTimeViewModel();
    private PaceAndTimeBinding binding;
    private Subscription speedSubscription;
    private Subscription timeSubscription;

    private PaceTimePresenterOld(ViewGroup parent) {
        context = parent.getContext();
        BaseApplication.get(context).appInjector().inject(this);
        valueFormatter = new SpeedToPaceFormatter(context);
        final LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.pace_and_time, parent, true);
        // The view model is attached once here and then mutated in place, which is why each update
        // calls invalidateAll.
        binding.setPaceTimeViewModel(viewModel);
        initViewModel();
    }

    public static PaceTimePresenterOld create(ViewGroup parent) {
        return new PaceTimePresenterOld(parent);
    }

    private void initViewModel() {
        viewModel.setTime(INIT_TIME);
        viewModel.setPace(INIT_PACE);
    }

    private void registerForUpdates() {
        speedSubscription = runObserver.registerForSpeed()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Float>() {
                    @Override
                    public void call(Float speed) {
                        viewModel.setPace(valueFormatter.format(speed));
                        binding.invalidateAll();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ExceptionUtil.reportExceptionSilently(throwable);
                        L.e(PaceTimePresenterOld.this, "speed observer: update or registration failed", throwable);
                    }
                });

        timeSubscription = runObserver.registerForTime()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Float>() {
                    @Override
                    public void call(Float time) {
                        // Time arrives as a Float, and longValue drops the fraction before
                        // formatting: 75.9 becomes 75 and shows as 1:15.
                        viewModel.setTime(DateUtils.formatElapsedTime(time.longValue()));
                        binding.invalidateAll();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ExceptionUtil.reportExceptionSilently(throwable);
                        L.e(PaceTimePresenterOld.this, "time observer: update or registration failed", throwable);
                    }
                });
    }

    public void start() {
        // Unsubscribing first means a repeated start leaves just one subscription per stream.
        unsubscribe();
        registerForUpdates();
    }

    public void stop() {
        unsubscribe();
    }

    private void unsubscribe() {
        // Called from start before the first subscription too, when both fields are still null.
        RxUtils.safeUnsubscribe(timeSubscription);
        RxUtils.safeUnsubscribe(speedSubscription);
    }
}
