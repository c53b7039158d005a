/*
 * Binds the slide_to_unlock_view layout. mapBindings fills a three-slot array in which the root is
 * also the lockedView field, and a text view without an id sits in slot 1. The single binding step
 * sets a font string resource on that text view whenever dirty bit 0x1 is set. invalidateAll sets
 * the bit at construction, and executeBindings clears it under the object lock before it applies
 * the font.
 */
package com.dranolio.running.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding of the slide_to_unlock_view layout.
 */
public class SlideToUnlockViewBindingImpl extends SlideToUnlockViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the slide container is found by id, at slot 2; slots 0 and 1 are found by binding
        // tag, and the constructor clears those tags.
        sViewsWithIds.put(com.dranolio.running.R.id.slide_container, 2);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public SlideToUnlockViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root frame, 1 is the text view and 2 is the slide container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SlideToUnlockViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // lockedView is bindings[0], the same object as the root passed in, so the root view and
        // this field refer to one FrameLayout.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.lockedView.setTag(null);
        // The text view keeps a private field because it has no id; executeBindings needs it to
        // set the font.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1 outright is safe because no other flag bit exists in this class.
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
            // The flags are read and reset together under the lock, so an invalidation from
            // another thread between the two steps is not dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The font is applied on the first pass and after each invalidateAll, the only places
        // where bit 0x1 is set after the initial all-ones value.
        if ((dirtyFlags & 0x1L) != 0) {
            // api target 1

            com.dranolio.running.util.DataBinder.setFont(this.mboundView1, this.mboundView1.getResources().getString(com.dranolio.running.R.string.dranolio_the_sans));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
