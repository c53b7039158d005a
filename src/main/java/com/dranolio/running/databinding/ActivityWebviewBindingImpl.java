/*
 * Connects the webview screen's layout to its views: a DrawerLayout root, a WebView found by id,
 * and an included navigation layout that has its own binding. The static tables tell mapBindings
 * which slot each view goes into, and the constructor casts those slots into the fields.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass the call on
 * to the navigation binding, so both rebind together. This binding has no variables or observed
 * fields, so its own dirty bit is set only by invalidateAll.
 */
package com.dranolio.running.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

public class ActivityWebviewBindingImpl extends ActivityWebviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sized 3 to match the binding array: slot 0 is the root, slot 1 is the navigation layout
        // included under the root (index 0 here), and slot 2 is the WebView looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(
                3);
        sIncludes.setIncludes(
                0, new String[]{"navigation"},
                new int[]{1}, new int[]{com.dranolio.running.R.layout.navigation});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dranolio.running.R.id.webview, 2);
    }

    public ActivityWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (DrawerLayout) bindings[0]
                , (android.webkit.WebView) bindings[2]
                );
        // Clears the tag that mapBindings used to find the root, so the view's tag is free for
        // other use.
        this.drawerLayout.setTag(null);
        this.mboundView1 = (com.dranolio.running.databinding.NavigationBinding) bindings[1];
        // Registers the navigation binding as a child of this one, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // Narrows the all-ones starting flags to bit 0 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the navigation binding counts as pending here too, so settling this
        // binding also settles the child.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock; no branch reads the copy, and the
            // only work in the pass is running the navigation binding.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @Nullable
    private final com.dranolio.running.databinding.NavigationBinding mboundView1;

}
