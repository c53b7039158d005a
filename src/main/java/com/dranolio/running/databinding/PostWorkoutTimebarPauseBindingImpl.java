/*
 * Binds a PostWorkoutStepListItem to the pause layout: the item's time text goes into the rest
 * TextView, and a font named by a string resource is applied to the other TextView. setPause and
 * invalidateAll set bits in mDirtyFlags and schedule a rebind. executeBindings then takes and
 * clears those bits and runs only the blocks they select. The font block depends on bit 0x2 alone,
 * so it runs on the first pass and after invalidateAll, not after each setPause.
 */
package com.dranolio.running.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dranolio.running.R;
import com.dranolio.running.runningtool.postworkout.PostWorkoutStepListItem;

public class PostWorkoutTimebarPauseBindingImpl extends PostWorkoutTimebarPauseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * The three slots are: 0 for the root FrameLayout, 1 for the TextView that receives the font,
     * and 2 for the rest TextView.
     */
    public PostWorkoutTimebarPauseBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PostWorkoutTimebarPauseBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rest.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass both applies the font and writes the rest text, which
        // may be null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 23 is handled here; any other id returns false.
        if (23 == variableId) {
            setPause((com.dranolio.running.runningtool.postworkout.PostWorkoutStepListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPause(@Nullable PostWorkoutStepListItem Pause) {
        this.mPause = Pause;
        synchronized(this) {
            // Bit 0x1 marks only the item as changed, and the OR keeps any pending 0x2.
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
        // Copying and clearing under the lock means changes made during the pass set new bits and
        // get another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dranolio.running.runningtool.postworkout.PostWorkoutStepListItem pause = mPause;
        java.lang.String pauseTimeAsStringInFullMin = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the text null, and that null is still passed to setText for
                // rest.
                if (pause != null) {
                    // read pause.timeAsStringInFullMin
                    pauseTimeAsStringInFullMin = pause.getTimeAsStringInFullMin();
                }
        }
        // For example, after setPause alone dirtyFlags is 0x1, and 0x1 & 0x2 is 0, so the font is
        // not reapplied; after invalidateAll the flags are 0x2 and both blocks run.
        if ((dirtyFlags & 0x2L) != 0) {

            com.dranolio.running.util.DataBinder.setFont(this.mboundView1, this.mboundView1.getResources().getString(R.string.dranolio_the_sans));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.rest, pauseTimeAsStringInFullMin);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pause
        flag 1 (0x2L): null
    flag mapping end*/
}
