/*
 * Binds the purchase_button_view layout: mapBindings collects its views into a five-slot array,
 * and the single binding step applies a font string resource to the period text view. The class
 * has no variables and tracks no observable fields, so the font is the only update. The
 * constructor calls invalidateAll, which sets dirty bit 0x1 and requests a rebind. executeBindings
 * then reads and clears mDirtyFlags under the object lock before it touches the view.
 */
package com.dranolio.running.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding of the purchase_button_view layout.
 */
public class PurchaseButtonViewBindingImpl extends PurchaseButtonViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings returns. Slots 0 and 1 are absent
        // because those two views are found by their binding tags, which is why the constructor
        // clears their tags afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dranolio.running.R.id.purchaseButton, 2);
        sViewsWithIds.put(com.dranolio.running.R.id.priceWeek, 3);
        sViewsWithIds.put(com.dranolio.running.R.id.priceTotal, 4);
    }
    // views
    @NonNull
    private final com.dranolio.running.view.PurchaseButtonView mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public PurchaseButtonViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is the array length, covering slots 0 through 4, one past the highest slot
        // (4) put in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PurchaseButtonViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: period comes from
        // slot 1, priceTotal from 4, priceWeek from 3 and purchaseButton from 2. The 0 matches
        // onFieldChange, which watches nothing.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (com.dranolio.running.view.PurchaseButtonView) bindings[0];
        // Clearing the tags after the lookup leaves these views with no binding marker once they
        // are bound.
        this.mboundView0.setTag(null);
        this.period.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned rather than ORed in; no other bit is used in this class, so
                // no pending work is lost.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked block means a flag set by another thread
            // after this point survives and is handled on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Bit 0x1 comes from the all-ones starting value and from invalidateAll, so the font is
        // set on the first pass and again after each later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            // api target 1

            com.dranolio.running.util.DataBinder.setFont(this.period, this.period.getResources().getString(com.dranolio.running.R.string.dranolio_the_sans));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
