/*
 * Puts a pause step of an ongoing workout on screen. The progress layout's weight and background
 * follow the item's percent and colour id, and a text view shows the item's time with its text
 * colour in a fixed font. setPause stores the item, sets dirty flag 0x1 and requests a rebind,
 * while invalidateAll sets flag 0x2. executeBindings takes the flags under the lock, applies the
 * item's values when either flag is set, and applies the font only for 0x2. A null item leaves the
 * defaults: zero percent, resource id 0, null text and colour 0.
 */
package com.dranolio.running.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding of the workout_detail_pause layout.
 */
public class WorkoutDetailPauseBindingImpl extends WorkoutDetailPauseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public WorkoutDetailPauseBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the FrameLayout root, 1 the progress layout and 2 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WorkoutDetailPauseBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set here, but executeBindings tests 0x3, so a full invalidation
                // reapplies the item's values as well as the font.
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
        // 23 is the id that setPause notifies with; any other id leaves the binding unchanged and
        // reports false.
        if (23 == variableId) {
            setPause((com.dranolio.running.runningtool.ongoing.workout.OngoingWorkoutStepListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPause(@Nullable com.dranolio.running.runningtool.ongoing.workout.OngoingWorkoutStepListItem Pause) {
        this.mPause = Pause;
        synchronized(this) {
            // Only the item flag is set, so a new pause item does not reapply the font.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once, outside the lock; if it is null, the defaults below stay in
        // place.
        com.dranolio.running.runningtool.ongoing.workout.OngoingWorkoutStepListItem pause = mPause;
        float pauseProgressInPercent = 0.0f;
        int pauseBackgroundColorId = 0;
        java.lang.String pauseTimeAsStringIfGreaterZero = null;
        int pauseTextColorId = 0;

        // The mask 0x3 covers both flags, so the values are read for a new item and for a full
        // invalidation.
        if ((dirtyFlags & 0x3L) != 0) {



                if (pause != null) {
                    // read pause.progressInPercent
                    pauseProgressInPercent = pause.getProgressInPercent();
                    // read pause.backgroundColorId
                    pauseBackgroundColorId = pause.getBackgroundColorId();
                    // read pause.timeAsStringIfGreaterZero
                    pauseTimeAsStringIfGreaterZero = pause.getTimeAsStringIfGreaterZero();
                    // read pause.textColorId
                    pauseTextColorId = pause.getTextColorId();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.dranolio.running.util.DataBinder.setLayoutWeight(this.progress, pauseProgressInPercent);
            // The colour id goes in as a background resource; a value of 0, which comes from a
            // null item, removes the background.
            this.progress.setBackgroundResource(pauseBackgroundColorId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, pauseTimeAsStringIfGreaterZero);
            this.mboundView2.setTextColor(pauseTextColorId);
        }
        // The font is set only on a full invalidation, which the constructor triggers once through
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            com.dranolio.running.util.DataBinder.setFont(this.mboundView2, this.mboundView2.getResources().getString(com.dranolio.running.R.string.dranolio_the_sans));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pause
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
