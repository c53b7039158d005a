/*
 * Binds a PostWorkoutViewModel to the footer's three TextViews: the distance, points and rest sums
 * are read from the model and written as text. A setter call or invalidateAll sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock and copies the values to the views. Both bits fall inside the same 0x3 mask, so any
 * model change or full invalidation rewrites all three texts together.
 */
package com.dranolio.running.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dranolio.running.runningtool.postworkout.PostWorkoutViewModel;

public class PostWorkoutTimebarFooterBindingImpl extends PostWorkoutTimebarFooterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings collects the tagged views of root into four slots, with slot 0 holding the root
     * LinearLayout.
     */
    public PostWorkoutTimebarFooterBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PostWorkoutTimebarFooterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not the slot numbers: distance
        // is slot 1, points is slot 3 and rest is slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.distanceSummary.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pointsSummary.setTag(null);
        this.restSummary.setTag(null);
        // setRootTag associates this binding with root after the per-view binding tags have been
        // cleared.
        setRootTag(root);
        // Schedules the first pass, so the texts are written even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits rather than ORing them in; 0x2 still falls inside the 0x3
                // mask that executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is handled here; any other id returns false, so the caller knows this binding
        // has no such variable.
        if (3 == variableId) {
            setPostWorkoutViewModel((PostWorkoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPostWorkoutViewModel(@Nullable PostWorkoutViewModel PostWorkoutViewModel) {
        this.mPostWorkoutViewModel = PostWorkoutViewModel;
        synchronized(this) {
            // The OR keeps any pending invalidateAll bit, and listeners are notified before the
            // rebind is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setter running during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String postWorkoutViewModelPoints = null;
        java.lang.String postWorkoutViewModelDistanceSum = null;
        java.lang.String postWorkoutViewModelRestSum = null;
        com.dranolio.running.runningtool.postworkout.PostWorkoutViewModel postWorkoutViewModel = mPostWorkoutViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the strings stay null and are still written:
                // setPostWorkoutViewModel(null) gives dirtyFlags 0x1, 0x1 & 0x3 is nonzero, so
                // each TextView receives null.
                if (postWorkoutViewModel != null) {
                    // read postWorkoutViewModel.points
                    postWorkoutViewModelPoints = postWorkoutViewModel.getPoints();
                    // read postWorkoutViewModel.distanceSum
                    postWorkoutViewModelDistanceSum = postWorkoutViewModel.getDistanceSum();
                    // read postWorkoutViewModel.restSum
                    postWorkoutViewModelRestSum = postWorkoutViewModel.getRestSum();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.distanceSummary, postWorkoutViewModelDistanceSum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.pointsSummary, postWorkoutViewModelPoints);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.restSummary, postWorkoutViewModelRestSum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): postWorkoutViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
