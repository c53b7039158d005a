/*
 * Binds activity_register without includes. mapBindings fills nine slots, with the ScrollView root
 * at 0 and the eight id-mapped views at 1 to 8. The constructor casts them into the base fields in
 * alphabetical order. The layout has no variables or expressions, so invalidateAll only sets the
 * dirty flag, executeBindings only clears it, and a binding pass never changes a view.
 */
package com.dranolio.running.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Uses 9 slots: 0 is the root ScrollView and 1 to 8 the views found by id.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no include layouts, so mapBindings only needs the id table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dranolio.running.R.id.register_container, 1);
        sViewsWithIds.put(com.dranolio.running.R.id.headline, 2);
        sViewsWithIds.put(com.dranolio.running.R.id.sub_headline, 3);
        sViewsWithIds.put(com.dranolio.running.R.id.fb_register_button, 4);
        sViewsWithIds.put(com.dranolio.running.R.id.agreement_separator, 5);
        sViewsWithIds.put(com.dranolio.running.R.id.user_info_container, 6);
        sViewsWithIds.put(com.dranolio.running.R.id.email_button, 7);
        // termsPolicy is slot 8, the last of the nine slots.
        sViewsWithIds.put(com.dranolio.running.R.id.terms_policy, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityRegisterBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to arguments like this: slot 5, agreement_separator, is the first view
        // argument, and slot 1, register_container, is the fifth.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Only the root ScrollView is found by tag; clearing that tag leaves setRootTag below free
        // to store this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Without includes, scheduling a rebind for this binding is all that is left to do.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // No other binding can hold pending work here, so the local flag alone decides.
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
        // Clearing the flags is the whole pass, since there is nothing to set.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
