/*
 * Concrete navigation binding with no expressions: it locates seven views once and keeps only a
 * dirty flag. The public constructor maps the tree into a seven-slot array, and the private one
 * casts the slots into the parent's fields and then schedules a pass. No variable or observable is
 * declared, so invalidateAll only sets the single flag and executeBindings only clears it. A
 * rebind therefore changes nothing on screen.
 */
package com.dranolio.running.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dranolio.running.R;
import com.dranolio.running.view.UserAvatarView;

public class NavigationBindingImpl extends NavigationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no include tags.
        sIncludes = null;
        // Slots 1 to 6 are assigned by id; slot 0 is the root, which is why navigationMenu is read
        // from bindings[0] below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawer_profile, 1);
        sViewsWithIds.put(R.id.navigation_avatar, 2);
        sViewsWithIds.put(R.id.navigation_name, 3);
        sViewsWithIds.put(R.id.navigation_coach, 4);
        sViewsWithIds.put(R.id.drawer_menu_top_divider, 5);
        sViewsWithIds.put(R.id.drawer_menu_list_view, 6);
    }

    public NavigationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 covers the root at slot 0 plus the six id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NavigationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to parameter: 6 list, 5 divider, 1 profile, 2 avatar, 4 coach, 0 root menu, 3 name;
        // any change to sViewsWithIds needs the same change here.
        super(bindingComponent, root, 0
            , (ListView) bindings[6]
            , (View) bindings[5]
            , (LinearLayout) bindings[1]
            , (UserAvatarView) bindings[2]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            );
        // Only the root's tag is cleared; the other views were located by id.
        this.navigationMenu.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 stands for a full rebind.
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
        // Accepts every id and stores nothing, since no variable exists.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears pending work; no view updates follow.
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
