/*
 * Concrete binding for the coach settings layout: it fills a 7-slot view array, owns two nested
 * bindings for included layouts, and copies the model's date and coachGoal strings into two text
 * views. Changing the model sets flag 0x1 and invalidateAll sets 0x2; executeBindings takes and
 * clears the flags under the lock, refreshes both texts when either flag is set, then runs the
 * nested bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to both
 * nested bindings, so the included toolbar and navigation follow this binding's state.
 */
package com.dranolio.running.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Uses 7 slots: 0 is the root DrawerLayout, 1 the LinearLayout, 2 the TextView
 * settings_coach_focus_value, 3 the TextView, 4 the toolbar include, 5 the navigation include, and
 * 6 the view found by id. Variable coachSettingsModel (id 20) sets flag 0x1.
 */
public class ActivityCoachSettingsBindingImpl extends ActivityCoachSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Includes are registered by the slot of their parent: the toolbar sits inside slot 1 and
        // fills slot 4, and the navigation sits directly under the root, slot 0, and fills slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {4},
            new int[] {com.dranolio.running.R.layout.toolbar});
        sIncludes.setIncludes(0, 
            new String[] {"navigation"},
            new int[] {5},
            new int[] {com.dranolio.running.R.layout.navigation});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the restore view is looked up by id, into slot 6.
        sViewsWithIds.put(com.dranolio.running.R.id.settings_coach_restore, 6);
    }
    // views
    @Nullable
    private final com.dranolio.running.databinding.NavigationBinding mboundView0;
    /**
     * Slot 1, the layout that holds the included toolbar.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Nested binding of the included toolbar, from slot 4.
     */
    @Nullable
    private final com.dranolio.running.databinding.ToolbarBinding mboundView11;
    /**
     * Receives the model's date string; slot 3.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityCoachSettingsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCoachSettingsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the drawer root, slot 2 the focus value and slot 6 the restore view; 0 local
        // fields, since no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.support.v4.widget.DrawerLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.drawerLayout.setTag(null);
        this.mboundView0 = (com.dranolio.running.databinding.NavigationBinding) bindings[5];
        // Makes this binding the container of the included navigation binding.
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.dranolio.running.databinding.ToolbarBinding) bindings[4];
        setContainedBinding(this.mboundView11);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.settingsCoachFocusValue.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2; because executeBindings tests the mask 0x3, this alone refreshes
                // both texts. Both nested bindings are invalidated before the single rebind
                // request.
                mDirtyFlags = 0x2L;
        }
        mboundView11.invalidateAll();
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout also counts, so the answer covers this binding
        // and both nested ones.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the id under which coachSettingsModel is set; any other id is refused with false.
        if (20 == variableId) {
            setCoachSettingsModel((com.dranolio.running.runningtool.settings.CoachSettingsActivity.CoachSettingsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCoachSettingsModel(@Nullable com.dranolio.running.runningtool.settings.CoachSettingsActivity.CoachSettingsModel CoachSettingsModel) {
        this.mCoachSettingsModel = CoachSettingsModel;
        synchronized(this) {
            // ORed in, so a model change keeps an earlier invalidateAll flag instead of replacing
            // it.
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of property 20 at once, but the views change only when the requested
        // rebind runs executeBindings.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner as this binding.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setter running meanwhile
            // sets fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String coachSettingsModelCoachGoal = null;
        java.lang.String coachSettingsModelDate = null;
        com.dranolio.running.runningtool.settings.CoachSettingsActivity.CoachSettingsModel coachSettingsModel = mCoachSettingsModel;

        // Mask 0x3 covers both flags: after the constructor, 0x2 & 0x3 is 2, and after
        // setCoachSettingsModel, 0x1 & 0x3 is 1, so either way the strings are read again. With a
        // null model both stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (coachSettingsModel != null) {
                    // read coachSettingsModel.coachGoal
                    coachSettingsModelCoachGoal = coachSettingsModel.coachGoal;
                    // read coachSettingsModel.date
                    coachSettingsModelDate = coachSettingsModel.date;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Writes the possibly null strings through the TextView adapter, the date to slot 3
            // and the goal to the focus value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, coachSettingsModelDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.settingsCoachFocusValue, coachSettingsModelCoachGoal);
        }
        // The nested bindings get their pass after this layout's texts are set.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): coachSettingsModel
        flag 1 (0x2L): null
    flag mapping end*/
}
