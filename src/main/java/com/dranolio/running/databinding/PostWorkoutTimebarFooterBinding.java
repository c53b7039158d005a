/*
 * Exposes the three summary TextViews of the post_workout_timebar_footer layout together with the
 * PostWorkoutViewModel they display, and provides static inflate and bind entry points that each
 * return a binding typed for that layout. The setter is abstract. The subclass implements it by
 * storing the model and marking the binding dirty, so the model's texts are written to the views
 * on the next binding pass. The getter simply returns the stored field.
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
import com.dranolio.running.runningtool.postworkout.PostWorkoutViewModel;

public abstract class PostWorkoutTimebarFooterBinding extends ViewDataBinding {
	/**
	 * Holds the model last passed to setPostWorkoutViewModel; it stays null until one is set.
	 */
	@Bindable
	protected PostWorkoutViewModel mPostWorkoutViewModel;
	@NonNull
	public final TextView distanceSummary;
	@NonNull
	public final TextView pointsSummary;
	@NonNull
	public final TextView restSummary;
	/**
	 * The subclass calls this with views it has already located in the inflated layout, and the
	 * three TextView references stay fixed for the life of the binding.
	 */
	protected PostWorkoutTimebarFooterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
			, TextView distanceSummary, TextView pointsSummary, TextView restSummary) {
		super(_bindingComponent, _root, _localFieldCount);
		this.distanceSummary = distanceSummary;
		this.pointsSummary = pointsSummary;
		this.restSummary = restSummary;
	}
	public abstract void setPostWorkoutViewModel(@Nullable PostWorkoutViewModel vm);
	@Nullable
	public PostWorkoutViewModel getPostWorkoutViewModel() {
		return mPostWorkoutViewModel;
	}
	/**
	 * Inflates under an optional parent using the default binding component; attachToRoot decides
	 * whether the new view is added to root or root only supplies layout parameters.
	 */
	@NonNull
	public static PostWorkoutTimebarFooterBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static PostWorkoutTimebarFooterBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot,
			@Nullable DataBindingComponent bindingComponent) {
		return (PostWorkoutTimebarFooterBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater,
				R.layout.post_workout_timebar_footer, root, attachToRoot, bindingComponent);
	}
	/**
	 * Inflates with no parent and no attachment, so the caller must add the returned root view to
	 * a hierarchy itself.
	 */
	@NonNull
	public static PostWorkoutTimebarFooterBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static PostWorkoutTimebarFooterBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable DataBindingComponent bindingComponent) {
		return (PostWorkoutTimebarFooterBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater,
				R.layout.post_workout_timebar_footer, null, false, bindingComponent);
	}
	/**
	 * Wraps a view already inflated from post_workout_timebar_footer instead of inflating a new
	 * one, using the default binding component.
	 */
	public static PostWorkoutTimebarFooterBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static PostWorkoutTimebarFooterBinding bind(@NonNull View view,
			@Nullable DataBindingComponent bindingComponent) {
		return (PostWorkoutTimebarFooterBinding)bind(bindingComponent, view, R.layout.post_workout_timebar_footer);
	}
}
