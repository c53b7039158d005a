/*
 * Binds the settings screen. One pass maps nineteen slots, and fifteen of them go to the parent's
 * fields. The navigation and toolbar included bindings, an inner frame and a change-photo text
 * view stay private. The one variable, the view model, drives two outputs: the change-photo text,
 * and a single click listener set on both that text and the avatar. setViewModel sets bit 0x1, and
 * executeBindings applies the model when bit 0x1 or the full-refresh bit 0x2 is set, then
 * refreshes the included bindings.
 */
package com.dranolio.running.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityGeneralSettingsBindingImpl extends ActivityGeneralSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots: 0 is the drawer root holding the navigation include at 5, and 1 is a
        // frame holding the toolbar include at 4. Slots 2 and 3 are the avatar and change-photo
        // text, and 6 to 18 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"navigation"},
            new int[] {5},
            new int[] {com.dranolio.running.R.layout.navigation});
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {4},
            new int[] {com.dranolio.running.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dranolio.running.R.id.settings_personal_info, 6);
        sViewsWithIds.put(com.dranolio.running.R.id.settings_coach, 7);
        sViewsWithIds.put(com.dranolio.running.R.id.settings_terms_and_conditions, 8);
        sViewsWithIds.put(com.dranolio.running.R.id.settings_data_privacy, 9);
        sViewsWithIds.put(com.dranolio.running.R.id.settings_acknowledgements, 10);
        sViewsWithIds.put(com.dranolio.running.R.id.settings_faq, 11);
        sViewsWithIds.put(com.dranolio.running.R.id.settings_contact, 12);
        sViewsWithIds.put(com.dranolio.running.R.id.settings_personalize_marketing, 13);
        sViewsWithIds.put(com.dranolio.running.R.id.settings_your_data_text, 14);
        sViewsWithIds.put(com.dranolio.running.R.id.settings_export_account_data, 15);
        sViewsWithIds.put(com.dranolio.running.R.id.settings_delete_account, 16);
        sViewsWithIds.put(com.dranolio.running.R.id.settings_logout, 17);
        sViewsWithIds.put(com.dranolio.running.R.id.settings_logo, 18);
    }
    // views
    @Nullable
    private final com.dranolio.running.databinding.NavigationBinding mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @Nullable
    private final com.dranolio.running.databinding.ToolbarBinding mboundView11;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private OnClickListenerImpl mViewModelOnAvatarClickAndroidViewViewOnClickListener;

    public ActivityGeneralSettingsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityGeneralSettingsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v4.widget.DrawerLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (com.dranolio.running.view.UserAvatarView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.support.v7.widget.SwitchCompat) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            );
        this.drawerLayout.setTag(null);
        this.mboundView0 = (com.dranolio.running.databinding.NavigationBinding) bindings[5];
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.dranolio.running.databinding.ToolbarBinding) bindings[4];
        setContainedBinding(this.mboundView11);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.settingsAvatar.setTag(null);
        setRootTag(root);
        // Called last, because invalidateAll uses the included bindings, which must already be
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit. Assigning it drops a pending view-model bit
                // without harm, because the 0x3 mask in executeBindings covers both.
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
        // Only variable id 26 is accepted and routed to setViewModel; any other id returns false,
        // telling the caller this binding ignored it.
        if (26 == variableId) {
            setViewModel((com.dranolio.running.runningtool.settings.GeneralSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dranolio.running.runningtool.settings.GeneralSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 26, the same id setVariable accepts, then schedules a binding pass.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both outputs default to null, so a null model clears the text and removes both click
        // listeners on the next pass.
        java.lang.String viewModelChangePhotoText = null;
        com.dranolio.running.runningtool.settings.GeneralSettingsViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnAvatarClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers the view-model bit 0x1 and the full-refresh bit 0x2. For example, after
        // setViewModel alone the flags are 0x1, and 0x1 & 0x3 is non-zero, so the values are
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // The single cached listener is created on first use and pointed at the current
                // model by setValue.
                if (viewModel != null) {
                    // read viewModel.changePhotoText
                    viewModelChangePhotoText = viewModel.getChangePhotoText();


                    // read viewModel::onAvatarClick
                    viewModelOnAvatarClickAndroidViewViewOnClickListener = (((mViewModelOnAvatarClickAndroidViewViewOnClickListener == null) ? (mViewModelOnAvatarClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnAvatarClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // The same mask guards the writes, so views are touched only on passes where the model or
        // a full refresh was pending.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView3.setOnClickListener(viewModelOnAvatarClickAndroidViewViewOnClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelChangePhotoText);
            this.settingsAvatar.setOnClickListener(viewModelOnAvatarClickAndroidViewViewOnClickListener);
        }
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView0);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Model whose onAvatarClick handles clicks.
         */
        private com.dranolio.running.runningtool.settings.GeneralSettingsViewModel value;
        public OnClickListenerImpl setValue(com.dranolio.running.runningtool.settings.GeneralSettingsViewModel value) {
            this.value = value;
            // Returning null for a null model gives the views no listener instead of one that
            // would dereference null on click.
            return value == null ? null: this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view, either the avatar or the change-photo text, to the model.
            this.value.onAvatarClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
