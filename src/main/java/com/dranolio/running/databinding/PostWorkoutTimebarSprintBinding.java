/*
 * Exposes the progress and progressLighter LinearLayouts of the post_workout_timebar_sprint layout
 * together with the PostWorkoutStepListItem shown as a sprint, and provides static inflate and
 * bind entry points that return a typed binding. The subclass implements setSprint by storing the
 * item and scheduling a rebind, which fills the layout's texts and the progress weight. getSprint
 * returns the stored item.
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
import android.widget.LinearLayout;

import com.dranolio.running.R;
import com.dranolio.running.runningtool.postworkout.PostWorkoutStepListItem;

public abstract class PostWorkoutTimebarSprintBinding extends ViewDataBinding {
	@NonNull
	public final LinearLayout progress;
	@NonNull
	public final LinearLayout progressLighter;
	/**
	 * Holds the item set through setSprint; it stays null until one is set.
	 */
	@Bindable
	protected PostWorkoutStepListItem mSprint;
	/**
	 * Both layouts arrive already located in the inflated view tree and stay fixed for the life of
	 * the binding.
	 */
	protected PostWorkoutTimebarSprintBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
			, LinearLayout progress, LinearLayout progressLighter) {
		super(_bindingComponent, _root, _localFieldCount);
		this.progress = progress;
		this.progressLighter = progressLighter;
	}
	public abstract void setSprint(@Nullable PostWorkoutStepListItem sprint);
	@Nullable
	public PostWorkoutStepListItem getSprint() {
		return mSprint;
	}
	/**
	 * Inflates under an optional parent with the default binding component; attachToRoot chooses
	 * between adding the view to root and only using root's layout parameters.
	 */
	@NonNull
	public static PostWorkoutTimebarSprintBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static PostWorkoutTimebarSprintBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot,
			@Nullable DataBindingComponent bindingComponent) {
		return (PostWorkoutTimebarSprintBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater,
				R.layout.post_workout_timebar_sprint, root, attachToRoot, bindingComponent);
	}
	/**
	 * Inflates with no parent and no attachment, so the caller must place the returned root view.
	 */
	@NonNull
	public static PostWorkoutTimebarSprintBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static PostWorkoutTimebarSprintBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable DataBindingComponent bindingComponent) {
		return (PostWorkoutTimebarSprintBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater,
				R.layout.post_workout_timebar_sprint, null, false, bindingComponent);
	}
	/**
	 * Binds to an already inflated post_workout_timebar_sprint view instead of inflating a new
	 * one.
	 */
	public static PostWorkoutTimebarSprintBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static PostWorkoutTimebarSprintBinding bind(@NonNull View view,
			@Nullable DataBindingComponent bindingComponent) {
		return (PostWorkoutTimebarSprintBinding)bind(bindingComponent, view, R.layout.post_workout_timebar_sprint);
	}
}
