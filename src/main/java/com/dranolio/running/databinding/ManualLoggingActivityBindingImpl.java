/*
 * Concrete binding for manual_logging_activity that wires two included layouts and has no
 * variables of its own: navigation sits under the DrawerLayout root and toolbar sits under the
 * RelativeLayout at slot 1. The constructor maps the view tree into a six-slot array, passes the
 * drawer, container and save views to the parent, and registers both included bindings as
 * contained bindings. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each forward to the toolbar and navigation bindings, so a rebind here also rebinds them.
 * mDirtyFlags is guarded by synchronizing on this.
 */
package com.dranolio.running.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranolio.running.R;

public class ManualLoggingActivityBindingImpl extends ManualLoggingActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 the drawer root, 1 the RelativeLayout, 2 the toolbar include, 3 the
        // navigation include, 4 the container, 5 the save view; setIncludes(1, …) places toolbar
        // inside slot 1's view with its binding at slot 2, and setIncludes(0, …) places navigation
        // inside the root with its binding at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {R.layout.toolbar});
        sIncludes.setIncludes(0, 
            new String[] {"navigation"},
            new int[] {3},
            new int[] {R.layout.navigation});
        // Views that have ids but no expressions get fixed slots here, so the constructor can cast
        // them by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.manual_logging_container, 4);
        sViewsWithIds.put(R.id.manual_logging_save, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView1;
    @Nullable
    private final ToolbarBinding mboundView11;
    @Nullable
    private final NavigationBinding mboundView0;

    public ManualLoggingActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the array the private constructor reads; the count
        // 6 must match the IncludedLayouts size and cover the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ManualLoggingActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DrawerLayout) bindings[0]
            , (FrameLayout) bindings[4]
            , (TextView) bindings[5]
            );
        // Clears the tags that let mapBindings locate these views.
        this.drawerLayout.setTag(null);
        this.mboundView0 = (NavigationBinding) bindings[3];
        // Registers the included navigation binding as a child of this one; the toolbar binding
        // gets the same treatment below.
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (ToolbarBinding) bindings[2];
        setContainedBinding(this.mboundView11);
        // Stores this binding on the root view so a later bind on the same view returns this
        // instance instead of mapping again.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and maps to null, which here means rebind everything.
                mDirtyFlags = 0x1L;
        }
        // The children are invalidated outside this object's lock; each one locks its own
        // instance.
        mboundView11.invalidateAll();
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags first, then each include, and returns true as soon as any of
            // the three still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layouts receive the same lifecycle owner as this binding.
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and stores nothing, since this layout declares no variable to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock so that an invalidateAll arriving later
        // schedules a new pass; the value is not used further because this layout has no
        // expressions of its own.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings within this pass, toolbar first and
        // then navigation.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
