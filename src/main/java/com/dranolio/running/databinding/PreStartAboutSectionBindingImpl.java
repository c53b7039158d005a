/*
 * Concrete binding for pre_start_about_section that maps nine views into slots and passes them to
 * its superclass, then applies a font to the workoutName view. It has no variables, so rebinding
 * only does work on a full invalidate. The constructor sets bit 0, and executeBindings takes and
 * clears the flags. While that bit is set, executeBindings sets the font from a string resource.
 */
package com.dranolio.running.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding of the pre_start_about_section layout.
 */
public class PreStartAboutSectionBindingImpl extends PreStartAboutSectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 2 to 8; slots 0 and 1 are not in this table, so mapBindings fills them
        // from the root and from view tags.
        sViewsWithIds.put(com.dranolio.running.R.id.about, 2);
        sViewsWithIds.put(com.dranolio.running.R.id.workoutFor, 3);
        sViewsWithIds.put(com.dranolio.running.R.id.pointsDescription, 4);
        sViewsWithIds.put(com.dranolio.running.R.id.points, 5);
        sViewsWithIds.put(com.dranolio.running.R.id.pbDescription, 6);
        sViewsWithIds.put(com.dranolio.running.R.id.personalBest, 7);
        sViewsWithIds.put(com.dranolio.running.R.id.pbPassed, 8);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public PreStartAboutSectionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold the seven id entries plus slots 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PreStartAboutSectionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so the RelativeLayout
        // from slot 0 is passed second.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.aboutSection.setTag(null);
        this.workoutName.setTag(null);
        // Stores this binding on the root after the tags are cleared, so a bind call on the root
        // finds it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and it is what triggers the font call in
                // executeBindings.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // After invalidateAll the flags are 0x1, so the font is set; a second executeBindings with
        // nothing pending sees 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            // api target 1

            com.dranolio.running.util.DataBinder.setFont(this.workoutName, this.workoutName.getResources().getString(com.dranolio.running.R.string.dranolio_the_sans));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
