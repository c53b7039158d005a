/*
 * Shows the current pace and elapsed time of a run in a data-bound layout that it inflates into
 * the parent view. Values come from the injected TimerConnection as two separate streams, speed
 * and time. Each stream writes into one shared view model and then forces the binding to refresh.
 * The view model starts at placeholder texts. start subscribes to both streams after dropping any
 * old subscriptions, and stop drops them.
 */
package com.dranolio.running.runningtool.ongoing;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dranolio.core.util.LogHelper;
import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.exception.ExceptionUtil;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.databinding.PaceAndTimeBinding;
import com.dranolio.running.runningtool.ongoing.formatter.SpeedToPaceFormatter;
import com.dranolio.running.runningtool.ongoing.formatter.ValueFormatter;
import com.dranolio.running.runningtool.ongoing.service.TimerConnection;
import com.dranolio.running.util.RxUtils;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public final class PaceTimePresenter {

    /**
     * Shown until the first time value arrives, in the same minutes:seconds form that
     * formatElapsedTime produces.
     */
    private static final String INIT_TIME = "0:00";
    /**
     * Shown as the pace until the first speed value arrives.
     */
    private static final String INIT_PACE = "-";
    @Inject
    TimerConnection timer;

    private ValueFormatter<Float, String> valueFormatter;

    private PaceTimeViewModel viewModel = new PaceTimeViewModel();
    private PaceAndTimeBinding binding;
    private Subscription speedSubscription;
    private Subscription timeSubscription;

    private PaceTimePresenter(ViewGroup parent) {
        final Context context = parent.getContext();
        BaseApplication.get(context).appInjector().inject(this);
        valueFormatter = new SpeedToPaceFormatter(context);
        final LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.pace_and_time, parent, true);
        // From here on the binding holds this same view model object, and later updates change its
        // fields in place instead of handing over a new one.
        binding.setPaceTimeViewModel(viewModel);
        initViewModel();
    }

    public static PaceTimePresenter create(ViewGroup parent) {
        return new PaceTimePresenter(parent);
    }

    private void initViewModel() {
        viewModel.setTime(INIT_TIME);
        viewModel.setPace(INIT_PACE);
    }

    private void registerForUpdates() {
        speedSubscription = timer.getSpeed()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Float>() {
                    @Override
                    public void call(Float speed) {
                        viewModel.setPace(valueFormatter.format(speed));
                        // The bound object itself is unchanged, so invalidateAll marks every
                        // binding expression dirty and the new pace is shown.
                        binding.invalidateAll();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ExceptionUtil.reportExceptionSilently(throwable);
                        L.e(PaceTimePresenter.this, "speed observer: update or registration failed", throwable);
                    }
                });

        timeSubscription = timer.getTime()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer seconds) {
                        // formatElapsedTime turns seconds into M:SS or H:MM:SS; for example 75
                        // gives 1:15 and 3725 gives 1:02:05.
                        viewModel.setTime(DateUtils.formatElapsedTime(seconds));
                        binding.invalidateAll();
                    }
                }, LogHelper.loggingAction());
    }

    public void start() {
        // Unsubscribing before registering keeps repeated start calls from stacking duplicate
        // subscriptions.
        unsubscribe();
        registerForUpdates();
    }

    public void stop() {
        unsubscribe();
    }

    private void unsubscribe() {
        RxUtils.safeUnsubscribe(timeSubscription);
        RxUtils.safeUnsubscribe(speedSubscription);
    }
}
