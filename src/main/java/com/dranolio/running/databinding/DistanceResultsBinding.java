/*
 * Exposes the views of the distance_results layout: title and value text pairs for distance, pace,
 * points and time, a personalBest text and a runIcon image. It also holds a
 * DistanceResultsViewModel as the layout's bindable variable. Instances come from the static
 * inflate and bind methods, which all call DataBindingUtil with this layout's id and the default
 * component unless another is supplied. The model is written through the abstract
 * setDistanceResultsViewModel and read back through getDistanceResultsViewModel.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.dranolio.running.R;
import com.dranolio.running.runningtool.postrun.DistanceResultsViewModel;

public abstract class DistanceResultsBinding extends ViewDataBinding {
    /**
     * The four metrics each pair a title view with a value view; distanceTitle and distanceValue
     * are the first pair.
     */
    @NonNull
    public final TextView distanceTitle;
    @NonNull
    public final TextView distanceValue;
    @NonNull
    public final TextView paceTitle;
    @NonNull
    public final TextView paceValue;
    @NonNull
    public final TextView personalBest;
    @NonNull
    public final TextView pointsTitle;
    @NonNull
    public final TextView pointsValue;
    @NonNull
    public final ImageView runIcon;
    @NonNull
    public final TextView timeTitle;
    @NonNull
    public final TextView timeValue;
    @Bindable
    protected DistanceResultsViewModel mDistanceResultsViewModel;

    /**
     * Receives the nine text views and the one image view from a subclass, with localFieldCount
     * passed on to the base class.
     */
    protected DistanceResultsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView distanceTitle, TextView distanceValue, TextView paceTitle, TextView paceValue, TextView personalBest, TextView pointsTitle, TextView pointsValue, ImageView runIcon, TextView timeTitle, TextView timeValue) {
        super(bindingComponent, root, localFieldCount);
        this.distanceTitle = distanceTitle;
        this.distanceValue = distanceValue;
        this.paceTitle = paceTitle;
        this.paceValue = paceValue;
        this.personalBest = personalBest;
        this.pointsTitle = pointsTitle;
        this.pointsValue = pointsValue;
        this.runIcon = runIcon;
        this.timeTitle = timeTitle;
        this.timeValue = timeValue;
    }

    /**
     * Abstract, so assigning the model and triggering any rebind is left to a subclass. Null is
     * accepted.
     */
    public abstract void setDistanceResultsViewModel(@Nullable DistanceResultsViewModel mDistanceResultsViewModel);
    @Nullable
    public DistanceResultsViewModel getDistanceResultsViewModel() {
        return mDistanceResultsViewModel;
    }

    @NonNull
    public static DistanceResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DistanceResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // attachToRoot picks between adding the view to root and only taking root's layout
        // parameters.
        return (DistanceResultsBinding)DataBindingUtil.<DistanceResultsBinding>inflate(inflater, R.layout.distance_results, root, attachToRoot, component);
    }

    @NonNull
    public static DistanceResultsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DistanceResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The null parent and attachToRoot false return the view detached, without a parent's
        // layout parameters.
        return (DistanceResultsBinding)DataBindingUtil.<DistanceResultsBinding>inflate(inflater, R.layout.distance_results, null, false, component);
    }

    public static DistanceResultsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DistanceResultsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds to a view already inflated from distance_results. The layout id tells the base
        // class which binding to build rather than inflating anew.
        return (DistanceResultsBinding)bind(component, view, R.layout.distance_results);
    }
}
