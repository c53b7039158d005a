/*
 * Concrete binding for profile_item that copies a CompletedEntityViewModel onto the layout's
 * views. The constructor pulls nine view slots from the inflated tree, resets their tags and calls
 * invalidateAll, so the first executeBindings also applies the font. The setter and invalidateAll
 * record pending work in mDirtyFlags under the object's lock and request a rebind. executeBindings
 * later takes and clears the flags, reads each getter once, and pushes name, time label, title,
 * distance, a click listener and the view model itself into the views. A null view model clears
 * those texts and removes the click listener.
 */
package com.dranolio.running.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding of the profile_item layout.
 */
public class ProfileItemBindingImpl extends ProfileItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions get fixed slots 6, 7 and 8 in the bindings array,
        // which the private constructor reads back for the avatar, image and comment fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dranolio.running.R.id.avatar, 6);
        sViewsWithIds.put(com.dranolio.running.R.id.profile_item_image_view, 7);
        sViewsWithIds.put(com.dranolio.running.R.id.profile_item_comment_text_view, 8);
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
    // listeners
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ProfileItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: indices 0 to 5 hold the root LinearLayout and the five bound text
        // views, and 6 to 8 hold the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ProfileItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange returning false. Slot 8 goes to the comment text view and slot 7 to the
        // image view, matching the superclass parameter order.
        super(bindingComponent, root, 0
            , (com.dranolio.running.view.UserAvatarView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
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
        // Associates this binding with the root view, so a later bind on the same view can find
        // it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2L is the flag tied to no variable, so the next
                // executeBindings runs both the data block (mask 0x3L) and the font block.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is set by the setter or invalidateAll, until executeBindings
            // clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 26 is accepted; any other id returns false, telling the caller this layout has
        // no such variable.
        if (26 == variableId) {
            setViewModel((com.dranolio.running.runningtool.profile.CompletedEntityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dranolio.running.runningtool.profile.CompletedEntityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed, not assigned, so a pending 0x2L from invalidateAll survives and the font is
            // still applied.
            mDirtyFlags |= 0x1L;
        }
        // Reports the same id 26 that setVariable accepts to property-change listeners before the
        // rebind is requested.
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
            // Copy-and-clear under the lock, so a setter running after this point marks fresh
            // flags for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every view in this pass sees the same view model even if
        // setViewModel runs meanwhile.
        com.dranolio.running.runningtool.profile.CompletedEntityViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelName = null;
        java.lang.String viewModelTimeLabel = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelDistance = null;
        com.dranolio.running.runningtool.profile.CompletedEntityViewModel viewModelInstance = null;

        // Either flag triggers a full reread. For example, after the constructor dirtyFlags is
        // 0x2L, and 0x2L & 0x3L = 0x2L, so the getters still run.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model every local keeps its null default, so the texts below
                // are set to null and the root's click listener is removed.
                if (viewModel != null) {
                    // read viewModel::onClick
                    viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.timeLabel
                    viewModelTimeLabel = viewModel.getTimeLabel();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.distance
                    viewModelDistance = viewModel.getDistance();
                    // read viewModel.instance
                    viewModelInstance = viewModel.getInstance();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            // Name, time label, title and distance go to text views 1 to 4 in that order.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTimeLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelDistance);
            // setPb is a static method on the view model class; it receives text view 5 and the
            // whole view model, which may be null.
            com.dranolio.running.runningtool.profile.CompletedEntityViewModel.setPb(this.mboundView5, viewModelInstance);
        }
        // Font is applied only when flag 0x2L was pending, that is after invalidateAll, not on
        // ordinary view model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            com.dranolio.running.util.DataBinder.setFont(this.mboundView3, this.mboundView3.getResources().getString(com.dranolio.running.R.string.dranolio_the_sans));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * One instance is created lazily in executeBindings and re-pointed at each new view model
         * through setValue.
         */
        private com.dranolio.running.runningtool.profile.CompletedEntityViewModel value;
        public OnClickListenerImpl setValue(com.dranolio.running.runningtool.profile.CompletedEntityViewModel value) {
            this.value = value;
            // Returns null when value is null, so the root gets no click listener at all in that
            // case.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model held since the last setValue.
            this.value.onClick(arg0); 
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
