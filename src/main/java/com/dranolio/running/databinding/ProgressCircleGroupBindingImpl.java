/*
 * Concrete binding that mirrors a ProgressCircleViewModel onto a circle, two texts and two views
 * with controlled visibility. The constructor captures six views from the inflated tree, with the
 * circle in slot 1, then calls invalidateAll. setProgressCircleViewModel and invalidateAll set
 * bits in mDirtyFlags under the lock and request a rebind. executeBindings takes and clears the
 * bits, reads every getter once, then writes max and current values to the circle, the title and
 * displayable value as text, and two visibility ints. The font on the value text is applied only
 * when bit 0x2L was pending.
 */
package com.dranolio.running.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding of the progress_circle_group layout.
 */
public class ProgressCircleGroupBindingImpl extends ProgressCircleGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because no view is looked up by id alone; all six views sit in binding slots.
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
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ProgressCircleGroupBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root FrameLayout at 0, the CircleView at 1 and text views at 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProgressCircleGroupBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dranolio.running.runningtool.ongoing.CircleView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // circleView was already assigned by the superclass constructor, so its tag is reset here
        // along with the others.
        this.circleView.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2L, so the next executeBindings runs both the value
                // block (0x3L mask) and the font block.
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
        // Only id 24 is accepted; other ids leave the binding untouched and return false.
        if (24 == variableId) {
            setProgressCircleViewModel((com.dranolio.running.runningtool.ongoing.ProgressCircleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProgressCircleViewModel(@Nullable com.dranolio.running.runningtool.ongoing.ProgressCircleViewModel ProgressCircleViewModel) {
        this.mProgressCircleViewModel = ProgressCircleViewModel;
        synchronized(this) {
            // ORed so a pending 0x2L from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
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
            // Take-and-clear under the lock; a setter that runs after this sets bits for a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dranolio.running.runningtool.ongoing.ProgressCircleViewModel progressCircleViewModel = mProgressCircleViewModel;
        // Defaults for a null view model: both circle values become 0.0f and both visibilities 0,
        // which equals View.VISIBLE, so views 4 and 5 are shown.
        float progressCircleViewModelMaxValue = 0.0f;
        float progressCircleViewModelCurrentValue = 0.0f;
        java.lang.String progressCircleViewModelDistanceTitle = null;
        java.lang.String progressCircleViewModelDisplayableValue = null;
        int progressCircleViewModelNextVisible = 0;
        int progressCircleViewModelPauseVisible = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (progressCircleViewModel != null) {
                    // read progressCircleViewModel.maxValue
                    progressCircleViewModelMaxValue = progressCircleViewModel.getMaxValue();
                    // read progressCircleViewModel.currentValue
                    progressCircleViewModelCurrentValue = progressCircleViewModel.getCurrentValue();
                    // read progressCircleViewModel.distanceTitle
                    progressCircleViewModelDistanceTitle = progressCircleViewModel.getDistanceTitle();
                    // read progressCircleViewModel.displayableValue
                    progressCircleViewModelDisplayableValue = progressCircleViewModel.getDisplayableValue();
                    // read progressCircleViewModel.nextVisible
                    progressCircleViewModelNextVisible = progressCircleViewModel.isNextVisible();
                    // read progressCircleViewModel.pauseVisible
                    progressCircleViewModelPauseVisible = progressCircleViewModel.isPauseVisible();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.circleView.setCurrentMaxValue(progressCircleViewModelMaxValue);
            // Both circle values are written on every pass with bit 0x1L or 0x2L, not only when
            // they changed.
            this.circleView.setCurrentValue(progressCircleViewModelCurrentValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, progressCircleViewModelDistanceTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, progressCircleViewModelDisplayableValue);
            // isNextVisible and isPauseVisible return ints that go straight to setVisibility, so
            // they must be View visibility constants.
            this.mboundView4.setVisibility(progressCircleViewModelNextVisible);
            this.mboundView5.setVisibility(progressCircleViewModelPauseVisible);
        }
        // Only invalidateAll sets 0x2L, so assigning a new view model alone never re-applies the
        // font.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            com.dranolio.running.util.DataBinder.setFont(this.mboundView3, this.mboundView3.getResources().getString(com.dranolio.running.R.string.dranolio_the_sans));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressCircleViewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
