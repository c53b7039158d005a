/*
 * Builds the coach purchase view binding from a five-slot view array and applies one font.
 * mapBindings finds the root and an unnamed TextView by binding tag and the other three views by
 * id; the root becomes coachBg and the TextView stays private. On each pass with dirty bit 0 set,
 * it calls DataBinder.setFont on that TextView with the dranolio_the_sans string resource. The
 * constructor's invalidateAll makes sure the first pass has that bit set.
 */
package com.dranolio.running.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class CoachPurchaseCoachViewBindingImpl extends CoachPurchaseCoachViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No includes. The ids map to slots 2 to 4, which leaves slot 0 for the root and slot 1
        // for the TextView.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dranolio.running.R.id.backgroundImage, 2);
        sViewsWithIds.put(com.dranolio.running.R.id.buttonContainer, 3);
        sViewsWithIds.put(com.dranolio.running.R.id.coach_do_setup_again, 4);
    }

    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public CoachPurchaseCoachViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CoachPurchaseCoachViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                );
        // coachBg is the root (slot 0); its tag and the TextView's are cleared once mapping is
        // done.
        this.coachBg.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this binding becomes dirty only through invalidateAll.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Because the flags are copied and cleared first, the font call runs once per
        // invalidation: the copy is 0x1 after invalidateAll and 0 on later passes.
        if ((dirtyFlags & 0x1L) != 0) {

            com.dranolio.running.util.DataBinder.setFont(this.mboundView1, this.mboundView1.getResources().getString(com.dranolio.running.R.string.dranolio_the_sans));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
