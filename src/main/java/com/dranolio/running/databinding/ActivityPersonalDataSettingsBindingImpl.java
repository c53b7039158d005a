/*
 * Concrete binding for the personal-data settings screen, which nests a toolbar binding and a
 * navigation binding. The constructor maps eleven slots, passes the drawer and the fields to the
 * base class, registers both nested bindings and marks everything dirty. Setting the model raises
 * flag 0x1 and requests a rebind. executeBindings then reads each model property once, turns the
 * gender code into a display name, writes all seven texts and finally runs the nested bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each forward to both nested bindings so
 * the three stay in step.
 */
package com.dranolio.running.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Uses 11 slots: 0 is the root DrawerLayout, 1 the LinearLayout, 2 the EditText
 * personal_data_first_name_value, 3 the EditText personal_data_last_name_value, 4 the EditText
 * personal_data_email_value, 5 the TextView personal_data_gender_value, 6 the TextView
 * personal_data_unit_value, 7 the TextView personal_data_height_value, 8 the TextView
 * personal_data_weight_value, 9 the toolbar include, and 10 the navigation include. Variable
 * personalDataSettingsModel (id 4) sets flag 0x1.
 */
public class ActivityPersonalDataSettingsBindingImpl extends ActivityPersonalDataSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The toolbar layout sits inside slot 1, the LinearLayout, and its binding goes to slot 9.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {9},
            new int[] {com.dranolio.running.R.layout.toolbar});
        // The navigation layout sits directly under the root drawer, slot 0, and its binding goes
        // to slot 10.
        sIncludes.setIncludes(0, 
            new String[] {"navigation"},
            new int[] {10},
            new int[] {com.dranolio.running.R.layout.navigation});
        // No view is located by id alone; every slot is reached through a binding tag or an
        // include.
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final com.dranolio.running.databinding.NavigationBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.dranolio.running.databinding.ToolbarBinding mboundView11;

    public ActivityPersonalDataSettingsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalDataSettingsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: slot 4 is the e-mail field,
        // 2 first name, 5 gender, 7 height, 3 last name, 6 unit and 8 weight.
        super(bindingComponent, root, 0
            , (android.support.v4.widget.DrawerLayout) bindings[0]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.drawerLayout.setTag(null);
        this.mboundView0 = (com.dranolio.running.databinding.NavigationBinding) bindings[10];
        // Registers the nested binding as a child of this one; the toolbar binding is registered
        // the same way below.
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.dranolio.running.databinding.ToolbarBinding) bindings[9];
        setContainedBinding(this.mboundView11);
        this.personalDataEmailValue.setTag(null);
        this.personalDataFirstNameValue.setTag(null);
        this.personalDataGenderValue.setTag(null);
        this.personalDataHeightValue.setTag(null);
        this.personalDataLastNameValue.setTag(null);
        this.personalDataUnitValue.setTag(null);
        this.personalDataWeightValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the catch-all bit, and the 0x3 mask in executeBindings includes
                // it, so a full invalidate rewrites every field even when the model is unchanged.
                mDirtyFlags = 0x2L;
        }
        // Both nested bindings are invalidated too, so a full refresh reaches the toolbar and the
        // navigation.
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
        // Pending work in either nested binding counts as pending for this one.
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
        // Any other id is refused with false and its value is ignored.
        if (4 == variableId) {
            // A non-null value of another type makes this cast throw ClassCastException.
            setPersonalDataSettingsModel((com.dranolio.running.runningtool.settings.PersonalDataSettingsActivity.PersonalDataSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPersonalDataSettingsModel(@Nullable com.dranolio.running.runningtool.settings.PersonalDataSettingsActivity.PersonalDataSettingsViewModel PersonalDataSettingsModel) {
        this.mPersonalDataSettingsModel = PersonalDataSettingsModel;
        synchronized(this) {
            // OR keeps a catch-all bit 0x2 that is still pending from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding as an Observable that property 4 changed.
        notifyPropertyChanged(4);
        // This only schedules a pass; the fields show the new model once executeBindings runs.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both nested bindings get the same owner so they follow the same lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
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
            // Snapshot and clear under the lock, so a setter that runs during the view writes sets
            // a new bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String personalDataSettingsModelFirstName = null;
        java.lang.String personalDataSettingsModelLastName = null;
        java.lang.String personalDataSettingsModelEmail = null;
        java.lang.String personalDataSettingsModelGender = null;
        java.lang.String personalDataSettingsModelGenderText = null;
        java.lang.String personalDataSettingsModelDistanceUnit = null;
        java.lang.String personalDataSettingsModelHeight = null;
        java.lang.String personalDataSettingsModelWeight = null;
        // Read once into a local so the whole pass works on one model, even if the setter replaces
        // it meanwhile.
        com.dranolio.running.runningtool.settings.PersonalDataSettingsActivity.PersonalDataSettingsViewModel personalDataSettingsModel = mPersonalDataSettingsModel;

        // 0x3 joins the model bit 0x1 and the catch-all bit 0x2. After construction dirtyFlags is
        // 0x2, and 0x2 & 0x3 = 0x2 is not zero, so the block is entered.
        if ((dirtyFlags & 0x3L) != 0) {



                if (personalDataSettingsModel != null) {
                    // read personalDataSettingsModel.firstName
                    personalDataSettingsModelFirstName = personalDataSettingsModel.getFirstName();
                    // read personalDataSettingsModel.lastName
                    personalDataSettingsModelLastName = personalDataSettingsModel.getLastName();
                    // read personalDataSettingsModel.email
                    personalDataSettingsModelEmail = personalDataSettingsModel.getEmail();
                    // read personalDataSettingsModel.gender
                    personalDataSettingsModelGender = personalDataSettingsModel.getGender();
                    // read personalDataSettingsModel.distanceUnit
                    personalDataSettingsModelDistanceUnit = personalDataSettingsModel.getDistanceUnit();
                    // read personalDataSettingsModel.height
                    personalDataSettingsModelHeight = personalDataSettingsModel.getHeight();
                    // read personalDataSettingsModel.weight
                    personalDataSettingsModelWeight = personalDataSettingsModel.getWeight();
                }
                // a known gender code is shown by its name; no code shows nothing
                personalDataSettingsModelGenderText = (personalDataSettingsModelGender != null) ? com.dranolio.running.login.GenderPickerDialog.Gender.mapToString(getRoot().getContext(), com.dranolio.running.login.GenderPickerDialog.Gender.fromShortCode(personalDataSettingsModelGender)) : "";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The three EditTexts receive text here as well, so each pass that reaches this block
            // replaces what the user typed with the model's current values.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.personalDataEmailValue, personalDataSettingsModelEmail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.personalDataFirstNameValue, personalDataSettingsModelFirstName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.personalDataGenderValue, personalDataSettingsModelGenderText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.personalDataHeightValue, personalDataSettingsModelHeight);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.personalDataLastNameValue, personalDataSettingsModelLastName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.personalDataUnitValue, personalDataSettingsModelDistanceUnit);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.personalDataWeightValue, personalDataSettingsModelWeight);
        }
        // The nested bindings run after this binding's own views are written, toolbar first, then
        // navigation.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): personalDataSettingsModel
        flag 1 (0x2L): null
    flag mapping end*/
}
