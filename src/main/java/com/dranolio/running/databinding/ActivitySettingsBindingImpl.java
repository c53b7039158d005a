/*
 * Connects the settings screen to its two included layouts, a toolbar and a pre-start settings
 * section, and keeps their bindings in step with this one. The static tables tell mapBindings
 * which slots the includes fill. The constructor then casts each slot, registers both child
 * bindings and calls invalidateAll. After this binding handles its own single dirty bit,
 * invalidation, the pending check, the lifecycle owner and the rebind pass are each passed on to
 * both children, always toolbar first.
 */
package com.dranolio.running.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Uses 3 slots: 0 is the root LinearLayout, 1 the toolbar include, and 2 the
 * pre_start_settings_section include.
 */
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots, matching the count passed to mapBindings in the public constructor;
        // changing one without the other puts views in the wrong slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Both includes sit inside the view in slot 0, and their bindings land in slots 1 and 2,
        // in the same order as the names and layout ids.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar", "pre_start_settings_section"},
            new int[] {1, 2},
            new int[] {com.dranolio.running.R.layout.toolbar, com.dranolio.running.R.layout.pre_start_settings_section});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.dranolio.running.databinding.ToolbarBinding mboundView01;
    @Nullable
    private final com.dranolio.running.databinding.PreStartSettingsSectionBinding mboundView02;

    public ActivitySettingsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so this binding observes nothing and onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.dranolio.running.databinding.ToolbarBinding) bindings[1];
        // Registers the toolbar binding as contained in this one, so the parent's rebind and
        // invalidate calls reach it.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.dranolio.running.databinding.PreStartSettingsSectionBinding) bindings[2];
        setContainedBinding(this.mboundView02);
        setRootTag(root);
        // The field initializer left every bit set; this replaces that with the one real bit and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the binding's own flag is read under the lock; each child is asked afterwards
            // through its own method.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under one lock means an invalidateAll that arrives during
        // the pass sets its bit again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This layout binds no values of its own, so the pass only runs the pending bindings of
        // the two children.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
