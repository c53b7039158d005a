/*
 * Builds the concrete binding for activity_pre_start. A static include table places the toolbar,
 * about and settings layouts under the LinearLayout and the navigation layout under the root, and
 * an id table sends the start button to slot 6. The constructor has mapBindings fill a
 * seven-element array from those tables and then takes views and child bindings from fixed slots,
 * so the tables and the casts must change together. The layout binds no variables, so the
 * invalidate, pending-check and execute methods only handle one local dirty flag and then forward
 * the same call to the four child bindings.
 */
package com.dranolio.running.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Uses 7 slots: 0 is the root DrawerLayout, 1 the LinearLayout, 2 the toolbar include, 3 the
 * pre_start_about_section include, 4 the pre_start_settings_section include, 5 the navigation
 * include, and 6 the view found by id.
 */
public class ActivityPreStartBindingImpl extends ActivityPreStartBinding  {

    /**
     * Records which included layouts sit under which parent slot; mapBindings reads it while
     * walking the tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots for views that are picked up by id rather than by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots in total; the number must match the 7 passed to mapBindings in the
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The three names, their slots 2 to 4 and their layout ids line up by position, so
        // reordering one array alone would attach the wrong include to a slot.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar", "pre_start_about_section", "pre_start_settings_section"},
            new int[] {2, 3, 4},
            new int[] {com.dranolio.running.R.layout.toolbar, com.dranolio.running.R.layout.pre_start_about_section, com.dranolio.running.R.layout.pre_start_settings_section});
        sIncludes.setIncludes(0, 
            new String[] {"navigation"},
            new int[] {5},
            new int[] {com.dranolio.running.R.layout.navigation});
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with this id ends up in slot 6, which the constructor casts into startTraining.
        sViewsWithIds.put(com.dranolio.running.R.id.startTraining, 6);
    }
    // views
    @Nullable
    private final com.dranolio.running.databinding.NavigationBinding mboundView0;
    /**
     * The LinearLayout at slot 1, the parent of the toolbar, about and settings includes.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.dranolio.running.databinding.ToolbarBinding mboundView11;
    @Nullable
    private final com.dranolio.running.databinding.PreStartAboutSectionBinding mboundView12;
    @Nullable
    private final com.dranolio.running.databinding.PreStartSettingsSectionBinding mboundView13;

    public ActivityPreStartBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an array indexed by the slots in the two tables
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPreStartBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v4.widget.DrawerLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tag that mapBindings used to find the root; setRootTag below stores
        // this binding on root instead.
        this.drawerLayout.setTag(null);
        this.mboundView0 = (com.dranolio.running.databinding.NavigationBinding) bindings[5];
        // Registering an include as a contained binding makes it a child of this one, so a rebind
        // it requests goes through this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.dranolio.running.databinding.ToolbarBinding) bindings[2];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.dranolio.running.databinding.PreStartAboutSectionBinding) bindings[3];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.dranolio.running.databinding.PreStartSettingsSectionBinding) bindings[4];
        setContainedBinding(this.mboundView13);
        // Stores this binding on root, so a later lookup on the same view finds it.
        setRootTag(root);
        // Starts with everything marked dirty, so the first pending-binding pass also binds all
        // four includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists, because the layout declares no variables or expressions.
                mDirtyFlags = 0x1L;
        }
        // The includes keep their own dirty flags, so each one has to be invalidated separately.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView0.invalidateAll();
        // requestRebind schedules executeBindings for a later frame instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if the local flag or any include's flags are set, and stops at
            // the first hit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so no id is handled and the value is not stored; the result
        // is true whatever the id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on, so every include uses the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change report never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under one lock keeps an invalidateAll on another thread
        // from being lost between the two steps.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is set on this layout's own views; the only work is running each include's
        // pending bindings.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
