/*
 * Binds fragment_coach_purchase, whose root ScrollView holds a LinearLayout containing two
 * included layouts that have their own bindings. It declares no variables. Its work is to forward
 * lifecycle, invalidation and pending-binding checks to the two child bindings and to run their
 * bindings within its own pass. Construction maps the views, links both children as contained
 * bindings and invalidates everything.
 */
package com.dranolio.running.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding of the fragment_coach_purchase layout.
 */
public class FragmentCoachPurchaseBindingImpl extends FragmentCoachPurchaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four array slots: root at 0, the LinearLayout at 1 and the two included bindings at 2
        // and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The includes sit inside the view at index 1; the strings name the include tags, the ints
        // give their slots and the layout ids choose each child's binding class.
        sIncludes.setIncludes(1, 
            new String[] {"coach_purchase_coach_view", "coach_purchase_personal_view"},
            new int[] {2, 3},
            new int[] {com.dranolio.running.R.layout.coach_purchase_coach_view, com.dranolio.running.R.layout.coach_purchase_personal_view});
        // No views are looked up by id alone, so there is no id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.dranolio.running.databinding.CoachPurchaseCoachViewBinding mboundView11;
    @Nullable
    private final com.dranolio.running.databinding.CoachPurchasePersonalViewBinding mboundView12;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentCoachPurchaseBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCoachPurchaseBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[0]
            );
        this.scrollview.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.dranolio.running.databinding.CoachPurchaseCoachViewBinding) bindings[2];
        // Registers the child as contained by this binding, so the child's rebinds run through the
        // parent.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.dranolio.running.databinding.CoachPurchasePersonalViewBinding) bindings[3];
        setContainedBinding(this.mboundView12);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Full invalidation cascades, so both included layouts refresh with the parent.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either child has unapplied changes; the first hit returns.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist; every id returns true.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Children get the same owner as the parent so their observation follows the same
        // lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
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
            // The flags are cleared, but no bit selects any work here.
            mDirtyFlags = 0;
        }

        // Runs each child's pending bindings during this pass, coach view first, then personal
        // view.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
