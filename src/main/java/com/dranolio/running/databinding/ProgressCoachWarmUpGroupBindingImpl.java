/*
 * Concrete binding that mirrors a ProgressCircleViewModel onto the warm-up layout: a circle, two
 * texts and one pause view with controlled visibility. It follows the same dirty-flag cycle as the
 * circle group binding, with five slots instead of six and no next view. The setter and
 * invalidateAll mark bits under the lock and request a rebind. executeBindings takes and clears
 * them, reads the getters once and writes every value. The font on the value text is applied only
 * after invalidateAll.
 */
package com.dranolio.running.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding of the progress_coach_warm_up_group layout.
 */
public class ProgressCoachWarmUpGroupBindingImpl extends ProgressCoachWarmUpGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null since every view in this layout is held in a binding slot.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ProgressCoachWarmUpGroupBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the FrameLayout at 0, the CircleView at 1 and text views at 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProgressCoachWarmUpGroupBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dranolio.running.runningtool.ongoing.CircleView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // circleView is set by the superclass constructor before its tag is reset here.
        this.circleView.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x2L, so the next pass runs the value block and the font block.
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
        // Only id 9 is accepted; any other id returns false.
        if (9 == variableId) {
            setProgressCircleWarmupViewModel((com.dranolio.running.runningtool.ongoing.ProgressCircleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProgressCircleWarmupViewModel(@Nullable com.dranolio.running.runningtool.ongoing.ProgressCircleViewModel ProgressCircleWarmupViewModel) {
        this.mProgressCircleWarmupViewModel = ProgressCircleWarmupViewModel;
        synchronized(this) {
            // ORed so a pending font bit from invalidateAll is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears under the lock, so concurrent setters mark bits for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dranolio.running.runningtool.ongoing.ProgressCircleViewModel progressCircleWarmupViewModel = mProgressCircleWarmupViewModel;
        float progressCircleWarmupViewModelMaxValue = 0.0f;
        float progressCircleWarmupViewModelCurrentValue = 0.0f;
        java.lang.String progressCircleWarmupViewModelDistanceTitle = null;
        java.lang.String progressCircleWarmupViewModelDisplayableValue = null;
        // With a null view model this stays 0, equal to View.VISIBLE, so the pause view shows, and
        // both circle values become 0.0f.
        int progressCircleWarmupViewModelPauseVisible = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (progressCircleWarmupViewModel != null) {
                    // read progressCircleWarmupViewModel.maxValue
                    progressCircleWarmupViewModelMaxValue = progressCircleWarmupViewModel.getMaxValue();
                    // read progressCircleWarmupViewModel.currentValue
                    progressCircleWarmupViewModelCurrentValue = progressCircleWarmupViewModel.getCurrentValue();
                    // read progressCircleWarmupViewModel.distanceTitle
                    progressCircleWarmupViewModelDistanceTitle = progressCircleWarmupViewModel.getDistanceTitle();
                    // read progressCircleWarmupViewModel.displayableValue
                    progressCircleWarmupViewModelDisplayableValue = progressCircleWarmupViewModel.getDisplayableValue();
                    // read progressCircleWarmupViewModel.pauseVisible
                    progressCircleWarmupViewModelPauseVisible = progressCircleWarmupViewModel.isPauseVisible();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.circleView.setCurrentMaxValue(progressCircleWarmupViewModelMaxValue);
            this.circleView.setCurrentValue(progressCircleWarmupViewModelCurrentValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, progressCircleWarmupViewModelDistanceTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, progressCircleWarmupViewModelDisplayableValue);
            // The int from isPauseVisible is passed straight to setVisibility.
            this.mboundView4.setVisibility(progressCircleWarmupViewModelPauseVisible);
        }
        // Reached only after invalidateAll, since no setter sets bit 0x2L.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            com.dranolio.running.util.DataBinder.setFont(this.mboundView3, this.mboundView3.getResources().getString(com.dranolio.running.R.string.dranolio_the_sans));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressCircleWarmupViewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
