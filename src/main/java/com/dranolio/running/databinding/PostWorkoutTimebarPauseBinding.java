/*
 * Exposes the rest TextView of the post_workout_timebar_pause layout and the
 * PostWorkoutStepListItem shown as a pause, with static inflate and bind entry points that return
 * a typed binding. setPause is abstract. The subclass implements it by storing the item and
 * scheduling a rebind. getPause returns the stored item.
 */
package com.dranolio.running.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranolio.running.R;
import com.dranolio.running.runningtool.postworkout.PostWorkoutStepListItem;

public abstract class PostWorkoutTimebarPauseBinding extends ViewDataBinding {
	@NonNull
	public final TextView rest;
	/**
	 * Holds the item set through setPause; it stays null until one is set.
	 */
	@Bindable
	protected PostWorkoutStepListItem mPause;
	/**
	 * Only one view is exposed publicly; the subclass holds the layout's other views privately.
	 */
	protected PostWorkoutTimebarPauseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
			, TextView rest) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rest = rest;
	}
	public abstract void setPause(@Nullable PostWorkoutStepListItem pause);
	@Nullable
	public PostWorkoutStepListItem getPause() {
		return mPause;
	}
	@NonNull
	public static PostWorkoutTimebarPauseBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * The cast relies on DataBindingUtil returning the binding registered for
	 * post_workout_timebar_pause.
	 */
	@NonNull
	public static PostWorkoutTimebarPauseBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot,
			@Nullable DataBindingComponent bindingComponent) {
		return (PostWorkoutTimebarPauseBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater,
				R.layout.post_workout_timebar_pause, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static PostWorkoutTimebarPauseBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Inflates with no parent and no attachment, so the caller must add the returned root view to
	 * a hierarchy.
	 */
	@NonNull
	public static PostWorkoutTimebarPauseBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable DataBindingComponent bindingComponent) {
		return (PostWorkoutTimebarPauseBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater,
				R.layout.post_workout_timebar_pause, null, false, bindingComponent);
	}
	public static PostWorkoutTimebarPauseBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Attaches to a view already inflated from this layout instead of creating a new one.
	 */
	public static PostWorkoutTimebarPauseBinding bind(@NonNull View view,
			@Nullable DataBindingComponent bindingComponent) {
		return (PostWorkoutTimebarPauseBinding)bind(bindingComponent, view, R.layout.post_workout_timebar_pause);
	}
}
