/*
 * Shows a countdown overlay inside a container, with its text driven by the injected timer's time
 * stream, and slides the container away when that stream ends or fails. The constructor injects
 * the timer, reads the display strings and binds txtTimer, so start may only follow construction.
 * start makes the container visible and subscribes. stop hides it and drops the subscription.
 * Timer values serve as indexes into the countdown string array.
 */
package com.dranolio.running.runningtool.ongoing;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.core.utils.L;
import com.dranolio.running.runningtool.ongoing.service.TimerConnection;
import com.dranolio.running.util.RxUtils;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

public class CountdownPresenter {
	@Inject TimerConnection timer;
	@Bind(com.dranolio.running.R.id.txtTimer) TextView txtTimer;
	private static final long FADE_OUT_DELAY_IN_MILLIS = 1000;
	private static final long FADE_OUT_DURATION_IN_MILLIS = 500;
	private View container;
	private final String[] displayValues;
	private Subscription subscription;
	
	
	public CountdownPresenter(ViewGroup container) {
		Context context = container.getContext();
		// Injection runs first so that timer is set before start uses it.
		BaseApplication.get(context).appInjector().inject(this);
		this.container = container;
		displayValues = context.getResources().getStringArray(com.dranolio.running.R.array.countdown_array);
		ButterKnife.bind(this, container);
	}
	
	public void start() {
		container.setVisibility(View.VISIBLE);
		// takeUntil still passes the value 5 itself and then completes, which triggers fadeOut.
		// For example, values 3, 4 and 5 show displayValues[3], [4] and [5].
		subscription = timer.getTime().takeUntil(new Func1<Integer, Boolean>() {
			@Override
			public Boolean call(Integer time) {
				return time == 5;
			}
		}).map(new Func1<Integer,String>(){
			@Override
			public String call(Integer secondRemaining) {
				return displayValues[secondRemaining];
			}
		}).observeOn( AndroidSchedulers.mainThread()).subscribe(new Action1<String>(){

			@Override
			public void call(String t) {
				// observeOn moves delivery to the Android main thread, since txtTimer may only be
				// changed there.
				txtTimer.setText(t);
			}
		}, new Action1<Throwable>() {

			@Override
			public void call(Throwable e) {
				L.e(CountdownPresenter.class.getSimpleName(),"Error in CountdownPresenter!", e);
				fadeOut();
				
			}
		}, new Action0() {

			@Override
			public void call() {
				fadeOut();
			}});
		
	}
	
	private void fadeOut() {
		// Waits one second, then slides the container up by its own height over half a second, and
		// marks it GONE once the animation ends.
		container.animate()
		.translationY(-container.getHeight())
		.withLayer().setDuration(FADE_OUT_DURATION_IN_MILLIS)
		.setStartDelay(FADE_OUT_DELAY_IN_MILLIS)
		.setInterpolator(new AccelerateDecelerateInterpolator())
		.setListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationEnd(Animator animation) {
				container.setVisibility(View.GONE);
			}
		}).start();
	}

	public void stop() {
		container.setVisibility(View.GONE);
		RxUtils.safeUnsubscribe(subscription);
	}
	
}
