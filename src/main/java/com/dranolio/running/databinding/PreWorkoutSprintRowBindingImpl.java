/*
 * Shows one sprint entry in two text views. setSprint stores a PreWorkoutListItem, sets dirty bit
 * 0x1 and schedules a rebind. executeBindings then reads sprintcountAsString into the first view
 * and distanceAsString into the second, and applies one textColor to both. Bit 0x2, raised by
 * invalidateAll during construction, also applies a font to the first view. The item is read once
 * per pass and not observed.
 */
package com.dranolio.running.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding of the pre_workout_sprint_row layout.
 */
public class PreWorkoutSprintRowBindingImpl extends PreWorkoutSprintRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id; the root and both text views are taken by position in the bindings
        // array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public PreWorkoutSprintRowBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PreWorkoutSprintRowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with the full-invalidation bit, which triggers both the text
                // block and the font block on the next pass.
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
        // 1 is the id of sprint; any other id returns false, and a value of the wrong type fails
        // at the cast.
        if (1 == variableId) {
            setSprint((com.dranolio.running.runningtool.preworkout.PreWorkoutListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSprint(@Nullable com.dranolio.running.runningtool.preworkout.PreWorkoutListItem Sprint) {
        this.mSprint = Sprint;
        synchronized(this) {
            // OR preserves a pending 0x2, so a sprint set before the first pass still gets its
            // font.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
        com.dranolio.running.runningtool.preworkout.PreWorkoutListItem sprint = mSprint;
        java.lang.String sprintSprintcountAsString = null;
        // One color read once per pass feeds both views, so they can't differ; with a null item it
        // stays 0, which is transparent.
        int sprintTextColor = 0;
        java.lang.String sprintDistanceAsString = null;

        // For example, mask 0x1 after setSprint rereads all three values but skips the font block;
        // mask 0x2 rereads them and also sets the font.
        if ((dirtyFlags & 0x3L) != 0) {



                if (sprint != null) {
                    // read sprint.sprintcountAsString
                    sprintSprintcountAsString = sprint.getSprintcountAsString();
                    // read sprint.textColor
                    sprintTextColor = sprint.getTextColor();
                    // read sprint.distanceAsString
                    sprintDistanceAsString = sprint.getDistanceAsString();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, sprintSprintcountAsString);
            this.mboundView1.setTextColor(sprintTextColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, sprintDistanceAsString);
            // Uses the same color as the first view, as read from the item above.
            this.mboundView2.setTextColor(sprintTextColor);
        }
        // The font depends only on a string resource, so it is applied only on full invalidation
        // and not on every setSprint.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            com.dranolio.running.util.DataBinder.setFont(this.mboundView1, this.mboundView1.getResources().getString(com.dranolio.running.R.string.dranolio_the_sans));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sprint
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
