/*
 * Shows an OverallTimeViewModel's time string in the layout's unnamed TextView.
 * setOverallTimeViewModel stores the model, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock and, if
 * either bit was set, reads getTime() and writes it to the TextView. The model itself is not
 * observed, so a change inside the same model object shows only after it is set again or the
 * binding is invalidated.
 */
package com.dranolio.running.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranolio.running.R;
import com.dranolio.running.runningtool.ongoing.OverallTimeViewModel;

public class OverallTimeBindingImpl extends OverallTimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the chevron is found by id; the root at slot 0 and the TextView at slot 1 are found
        // by their binding tags.
        sViewsWithIds.put(R.id.chevron, 2);
    }
    // views
    @NonNull
    private final TextView mboundView1;

    public OverallTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers the root, the TextView and the chevron.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OverallTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The chevron comes from slot 2 and the root layout from slot 0.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[0]
            );
        this.mboundView1 = (TextView) bindings[1];
        // Clears the binding tags on the TextView and the root now that both are held in fields.
        this.mboundView1.setTag(null);
        this.overallTime.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which sets the text even before any model is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the rebind-everything bit; executeBindings tests 0x3, so it forces the
                // text update even when the model is null.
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
        // 12 is the same id the setter announces through notifyPropertyChanged; any other id
        // returns false.
        if (12 == variableId) {
            // The cast throws ClassCastException if a value of another type is passed under this
            // id.
            setOverallTimeViewModel((OverallTimeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOverallTimeViewModel(@Nullable OverallTimeViewModel OverallTimeViewModel) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mOverallTimeViewModel = OverallTimeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the model property as changed to anything observing this binding, then schedules
        // a pass.
        notifyPropertyChanged(12);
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
        // Stays null when the model is null, so the TextView is cleared rather than left showing
        // an old time.
        String overallTimeViewModelTime = null;
        OverallTimeViewModel overallTimeViewModel = mOverallTimeViewModel;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the model is read;
        // if a pass has already cleared them, 0 & 0x3 = 0 and nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                if (overallTimeViewModel != null) {
                    // read overallTimeViewModel.time
                    overallTimeViewModelTime = overallTimeViewModel.getTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText compares the new text with the current one and only
            // sets it when they differ.
            TextViewBindingAdapter.setText(this.mboundView1, overallTimeViewModelTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): overallTimeViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
