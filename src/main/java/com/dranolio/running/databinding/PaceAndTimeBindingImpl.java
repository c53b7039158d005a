/*
 * Shows a PaceTimeViewModel's pace and time in the two TextViews of the pace_and_time layout.
 * setPaceTimeViewModel stores the model, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock and, when
 * either bit is set, reads getPace() and getTime() and writes them to slots 1 and 2. The two texts
 * are always refreshed in the same pass. The model is not observed, so changes inside it show only
 * after it is set again or the binding is invalidated.
 */
package com.dranolio.running.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranolio.running.runningtool.ongoing.PaceTimeViewModel;

public class PaceAndTimeBindingImpl extends PaceAndTimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Nothing here has an id: all three views are found by binding tags, with the root at slot
        // 0 and the TextViews at slots 1 and 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public PaceAndTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PaceAndTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each binding tag is cleared once its view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which writes both texts even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full refresh; both TextViews are written even when the model is
                // null.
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
        // 17 matches the id the setter passes to notifyPropertyChanged; any other id returns
        // false.
        if (17 == variableId) {
            // The cast throws ClassCastException if a value of another type arrives under this id.
            setPaceTimeViewModel((PaceTimeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaceTimeViewModel(@Nullable PaceTimeViewModel PaceTimeViewModel) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mPaceTimeViewModel = PaceTimeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the model property as changed, then schedules a pass that reads the new model.
        notifyPropertyChanged(17);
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
        // Both strings default to null, so a null model clears both TextViews.
        String paceTimeViewModelPace = null;
        PaceTimeViewModel paceTimeViewModel = mPaceTimeViewModel;
        String paceTimeViewModelTime = null;

        // Example: after only setPaceTimeViewModel the flags are 0x1, and 0x1 & 0x3 = 1, so pace
        // and time are read; after a pass has already cleared them the result is 0 and nothing is
        // read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (paceTimeViewModel != null) {
                    // read paceTimeViewModel.pace
                    paceTimeViewModelPace = paceTimeViewModel.getPace();
                    // read paceTimeViewModel.time
                    paceTimeViewModelTime = paceTimeViewModel.getTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Pace goes to the TextView in slot 1 and time to the one in slot 2; setText only
            // changes text that differs from what is shown.
            TextViewBindingAdapter.setText(this.mboundView1, paceTimeViewModelPace);
            TextViewBindingAdapter.setText(this.mboundView2, paceTimeViewModelTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paceTimeViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
