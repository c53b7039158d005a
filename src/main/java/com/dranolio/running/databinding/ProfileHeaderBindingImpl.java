/*
 * Binds a ProfileHeaderViewModel onto the profile header. Four text views receive the name, level,
 * workouts and distance, and the second text view's visibility follows coachVisibility; the avatar
 * is only located here. setViewModel sets dirty bit 0x1 and requests a rebind, and executeBindings
 * reads all five getters and writes them in one block. Bit 0x2, set by invalidateAll, also applies
 * a font to the name view. The model is not observed, so its later changes appear only after
 * another setViewModel or invalidateAll.
 */
package com.dranolio.running.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding of the profile_header layout.
 */
public class ProfileHeaderBindingImpl extends ProfileHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the avatar has an id; it goes to slot 6, after the root in slot 0 and the five text
        // views in slots 1 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dranolio.running.R.id.avatar, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ProfileHeaderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, five text views and the avatar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProfileHeaderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the avatar goes up to the parent constructor; the text views stay private to this
        // class.
        super(bindingComponent, root, 0
            , (com.dranolio.running.view.UserAvatarView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation sets 0x2, which later drives both the value block and the font
                // block.
                mDirtyFlags = 0x2L;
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
        // 26 is the id of viewModel; other ids return false, and a value of the wrong type fails
        // at the cast.
        if (26 == variableId) {
            setViewModel((com.dranolio.running.runningtool.profile.ProfileHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dranolio.running.runningtool.profile.ProfileHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2, so a model set before the first pass still gets the name
            // font.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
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
        com.dranolio.running.runningtool.profile.ProfileHeaderViewModel viewModel = mViewModel;
        java.lang.String viewModelName = null;
        // 0 equals View.VISIBLE, so with a null model the second text view is shown while the
        // other texts are cleared to null.
        int viewModelCoachVisibility = 0;
        java.lang.String viewModelLevel = null;
        java.lang.String viewModelWorkouts = null;
        java.lang.String viewModelDistance = null;

        // For example, mask 0x1 after setViewModel rereads all five values without touching the
        // font; mask 0x2 after invalidateAll rereads them and also sets the font.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.coachVisibility
                    viewModelCoachVisibility = viewModel.getCoachVisibility();
                    // read viewModel.level
                    viewModelLevel = viewModel.getLevel();
                    // read viewModel.workouts
                    viewModelWorkouts = viewModel.getWorkouts();
                    // read viewModel.distance
                    viewModelDistance = viewModel.getDistance();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelName);
            // The int from coachVisibility goes straight to setVisibility, so it needs to be one
            // of View.VISIBLE, INVISIBLE or GONE.
            this.mboundView2.setVisibility(viewModelCoachVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelLevel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelWorkouts);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelDistance);
        }
        // The font comes from a string resource rather than the model, so it is applied only on
        // full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            com.dranolio.running.util.DataBinder.setFont(this.mboundView1, this.mboundView1.getResources().getString(com.dranolio.running.R.string.dranolio_the_sans));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
