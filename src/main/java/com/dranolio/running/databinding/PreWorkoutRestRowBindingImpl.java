/*
 * Shows one rest entry in a single text view. setPause stores a PreWorkoutListItem, marks bit 0x1
 * and requests a rebind; executeBindings then copies the item's restAsStringInFullMin text and its
 * text color onto that view. Bit 0x2 from invalidateAll forces the same text-and-color update, and
 * there is no font step. The item is not observed, so edits to it appear only after setPause or
 * invalidateAll.
 */
package com.dranolio.running.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding of the pre_workout_rest_row layout.
 */
public class PreWorkoutRestRowBindingImpl extends PreWorkoutRestRowBinding  {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public PreWorkoutRestRowBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and its one text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PreWorkoutRestRowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone still passes the 0x3 check in executeBindings, so the first pass reads
                // the item even before any setter has run.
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
        // 23 is the id of pause; any other id returns false and leaves the binding untouched.
        if (23 == variableId) {
            setPause((com.dranolio.running.runningtool.preworkout.PreWorkoutListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPause(@Nullable com.dranolio.running.runningtool.preworkout.PreWorkoutListItem Pause) {
        // Stored before the lock; only the mask update is synchronized.
        this.mPause = Pause;
        synchronized(this) {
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
        com.dranolio.running.runningtool.preworkout.PreWorkoutListItem pause = mPause;
        java.lang.String pauseRestAsStringInFullMin = null;
        // 0 is a fully transparent color int, so with a null item the text is emptied and also
        // drawn transparent.
        int pauseTextColor = 0;

        // Mask 0x1 after setPause and mask 0x2 after invalidateAll both enter here; a mask of 0
        // skips all view work.
        if ((dirtyFlags & 0x3L) != 0) {



                if (pause != null) {
                    // read pause.restAsStringInFullMin
                    pauseRestAsStringInFullMin = pause.getRestAsStringInFullMin();
                    // read pause.textColor
                    pauseTextColor = pause.getTextColor();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, pauseRestAsStringInFullMin);
            // Set in the same block as the text, so text and color always come from the same item.
            this.mboundView1.setTextColor(pauseTextColor);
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
