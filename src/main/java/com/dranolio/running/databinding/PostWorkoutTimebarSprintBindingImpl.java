/*
 * Binds a PostWorkoutStepListItem to the sprint layout. Its count, distance and time strings go
 * into three TextViews, its progress percentage is passed to DataBinder.setLayoutWeight for the
 * progress layout, and a font is applied to the count TextView. setSprint and invalidateAll set
 * bits in mDirtyFlags and schedule a rebind. executeBindings takes and clears those bits and runs
 * only the blocks whose bits are set. The font block checks bit 0x2 alone, so it runs on the first
 * pass and after invalidateAll only.
 */
package com.dranolio.running.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dranolio.running.R;
import com.dranolio.running.runningtool.postworkout.PostWorkoutStepListItem;

public class PostWorkoutTimebarSprintBindingImpl extends PostWorkoutTimebarSprintBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressLighter, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public PostWorkoutTimebarSprintBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots are: 0 for the root FrameLayout, 1 for progress, 2 to 4 for the count,
        // distance and time TextViews, and 5 for progressLighter.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PostWorkoutTimebarSprintBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // progressLighter, which is found through sViewsWithIds, is left out of the tag clearing.
        this.progress.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass writes every value and applies the font even when no
        // sprint has been set.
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
        // Only id 1 is handled here; any other id returns false.
        if (1 == variableId) {
            setSprint((PostWorkoutStepListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSprint(@Nullable PostWorkoutStepListItem Sprint) {
        this.mSprint = Sprint;
        synchronized(this) {
            // The OR keeps any pending 0x2, so invalidateAll followed by setSprint still reapplies
            // the font.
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
        // Copying and clearing in one locked step lets a setter running during the pass set new
        // bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used when sprint is null: a progress weight of 0 and null texts.
        float sprintProgressInPercent = 0;
        java.lang.String sprintSprintcountAsString = null;
        java.lang.String sprintTimeAsString = null;
        com.dranolio.running.runningtool.postworkout.PostWorkoutStepListItem sprint = mSprint;
        java.lang.String sprintDistanceAsString = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // For example, setSprint(null) gives dirtyFlags 0x1, and 0x1 & 0x3 is nonzero, so
                // the three TextViews receive null and setLayoutWeight receives 0.
                if (sprint != null) {
                    // read sprint.sprintcountAsString
                    sprintSprintcountAsString = sprint.getSprintcountAsString();
                    // read sprint.progressInPercent
                    sprintProgressInPercent = sprint.getProgressInPercent();
                    // read sprint.timeAsString
                    sprintTimeAsString = sprint.getTimeAsString();
                    // read sprint.distanceAsString
                    sprintDistanceAsString = sprint.getDistanceAsString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, sprintSprintcountAsString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, sprintDistanceAsString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, sprintTimeAsString);
            com.dranolio.running.util.DataBinder.setLayoutWeight(this.progress, sprintProgressInPercent);
        }
        // The font name is read from mboundView2's resources each time this block runs.
        if ((dirtyFlags & 0x2L) != 0) {

            com.dranolio.running.util.DataBinder.setFont(this.mboundView2, this.mboundView2.getResources().getString(R.string.dranolio_the_sans));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sprint
        flag 1 (0x2L): null
    flag mapping end*/
}
