/*
 * Connects the confirm-mail screen to a ConfirmMailViewModel. The public constructor collects the
 * layout's views into an array, the private one keeps them, and every state change goes through
 * the dirty-flag field. setConfirmMailViewModel or invalidateAll sets a flag and asks for a
 * rebind. executeBindings later takes and clears the flags under the object lock, reads the
 * background image id, description and mail text from the model, and writes them into the image
 * view and the two text views. A null model binds image resource 0 and null texts.
 */
package com.dranolio.running.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Uses 7 slots: 0 is the root RelativeLayout, 1 the ImageView, 2 the TextView, 3 the TextView, and
 * 4 to 6 the views found by id. Variable confirmMailViewModel (id 6) sets flag 0x1.
 */
public class ConfirmMailActivityBindingImpl extends ConfirmMailActivityBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the change, resend and login view ids to slots 4, 5 and 6 of the bindings array, so
        // mapBindings stores those views at those indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dranolio.running.R.id.change, 4);
        sViewsWithIds.put(com.dranolio.running.R.id.resend, 5);
        sViewsWithIds.put(com.dranolio.running.R.id.login, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ConfirmMailActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns an array of 7 views in slot order, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ConfirmMailActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views in slots 4, 6 and 5 go to the superclass in that order, and its parameter
        // order decides which field each becomes. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing each bound view's tag removes the marker mapBindings used to find it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Sets the initial dirty flag so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x2 bit is set here, but executeBindings tests mask 0x3, so this alone
                // still causes a full rebind: 0x2 & 0x3 = 2, which is nonzero.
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
        // Id 6 is the only variable this layout has. Any other id leaves state unchanged and
        // returns false, and a value of the wrong type throws ClassCastException at the cast.
        if (6 == variableId) {
            setConfirmMailViewModel((com.dranolio.running.login.ConfirmMailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setConfirmMailViewModel(@Nullable com.dranolio.running.login.ConfirmMailViewModel ConfirmMailViewModel) {
        this.mConfirmMailViewModel = ConfirmMailViewModel;
        synchronized(this) {
            // The flag is set under the same lock that executeBindings uses to take and clear
            // flags, so a model set during a pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 6 before scheduling the rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing the flags under the lock means a change arriving mid-pass sets
        // fresh bits, which the next pass applies.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views when the model is null.
        int confirmMailViewModelBackgroundImageId = 0;
        java.lang.String confirmMailViewModelDescription = null;
        java.lang.String confirmMailViewModelMailText = null;
        com.dranolio.running.login.ConfirmMailViewModel confirmMailViewModel = mConfirmMailViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the getters are skipped and the defaults above are bound.
                if (confirmMailViewModel != null) {
                    // read confirmMailViewModel.backgroundImageId
                    confirmMailViewModelBackgroundImageId = confirmMailViewModel.getBackgroundImageId();
                    // read confirmMailViewModel.description
                    confirmMailViewModelDescription = confirmMailViewModel.getDescription();
                    // read confirmMailViewModel.mailText
                    confirmMailViewModelMailText = confirmMailViewModel.getMailText();
                }
        }
        // Same mask as above, so the views are written only when the model changed or all bindings
        // were invalidated.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setImageResource(confirmMailViewModelBackgroundImageId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, confirmMailViewModelDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, confirmMailViewModelMailText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): confirmMailViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
