/*
 * Holds typed references to the views of the pre_start_about_section layout, namely one
 * RelativeLayout and eight TextViews, and provides static inflate and bind entry points returning
 * this type. No bindable variable is declared, so callers fill the views directly through the
 * public fields.
 */
package com.dranolio.running.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranolio.running.R;

public abstract class PreStartAboutSectionBinding extends ViewDataBinding {
	@NonNull
	public final TextView about;
	/**
	 * Typed as RelativeLayout, unlike the other eight references, which are all TextViews.
	 */
	@NonNull
	public final RelativeLayout aboutSection;
	@NonNull
	public final TextView pbDescription;
	@NonNull
	public final TextView pbPassed;
	@NonNull
	public final TextView personalBest;
	@NonNull
	public final TextView points;
	@NonNull
	public final TextView pointsDescription;
	@NonNull
	public final TextView workoutFor;
	@NonNull
	public final TextView workoutName;
	/**
	 * Receives the nine views in alphabetical order of their field names. A subclass must pass
	 * them in exactly this order, because eight of them share the TextView type and a swap would
	 * still type-check.
	 */
	protected PreStartAboutSectionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
			, TextView about, RelativeLayout aboutSection, TextView pbDescription, TextView pbPassed,
			TextView personalBest, TextView points, TextView pointsDescription, TextView workoutFor,
			TextView workoutName) {
		super(_bindingComponent, _root, _localFieldCount);
		this.about = about;
		this.aboutSection = aboutSection;
		this.pbDescription = pbDescription;
		this.pbPassed = pbPassed;
		this.personalBest = personalBest;
		this.points = points;
		this.pointsDescription = pointsDescription;
		this.workoutFor = workoutFor;
		this.workoutName = workoutName;
	}
	/**
	 * Inflates under an optional parent with the default binding component; attachToRoot decides
	 * whether the view is added to root.
	 */
	@NonNull
	public static PreStartAboutSectionBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static PreStartAboutSectionBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot,
			@Nullable DataBindingComponent bindingComponent) {
		return (PreStartAboutSectionBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater,
				R.layout.pre_start_about_section, root, attachToRoot, bindingComponent);
	}
	/**
	 * Inflates with no parent and no attachment, so the caller must add the returned root view to
	 * a hierarchy.
	 */
	@NonNull
	public static PreStartAboutSectionBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static PreStartAboutSectionBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable DataBindingComponent bindingComponent) {
		return (PreStartAboutSectionBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater,
				R.layout.pre_start_about_section, null, false, bindingComponent);
	}
	/**
	 * Wraps a view already inflated from pre_start_about_section instead of creating a new one.
	 */
	public static PreStartAboutSectionBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static PreStartAboutSectionBinding bind(@NonNull View view,
			@Nullable DataBindingComponent bindingComponent) {
		return (PreStartAboutSectionBinding)bind(bindingComponent, view, R.layout.pre_start_about_section);
	}
}
