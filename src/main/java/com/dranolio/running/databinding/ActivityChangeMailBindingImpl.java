/*
 * Wires the change-mail layout into the binding and pushes ConfirmMailViewModel values into its
 * views. The constructor maps the view tree into slots, stores the views, registers the toolbar
 * include as a child binding and calls invalidateAll. setChangeMailViewModel raises flag 0x1 and
 * invalidateAll raises flag 0x2. executeBindings later takes and clears the flags under the lock,
 * copies the model's mail and background image id into the EditText and ImageView, then runs the
 * toolbar's bindings. Every read and write of the flags is synchronized on the binding.
 */
package com.dranolio.running.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Uses 6 slots: 0 is the root RelativeLayout, 1 the ImageView, 2 the LinearLayout, 3 the EditText
 * input_email, 4 the toolbar include, and 5 the view found by id. Variable changeMailViewModel (id
 * 10) sets flag 0x1.
 */
public class ActivityChangeMailBindingImpl extends ActivityChangeMailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the six slots. The toolbar layout is included inside slot 2, the LinearLayout,
        // and its binding is stored in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, 
            new String[] {"toolbar"},
            new int[] {4},
            new int[] {com.dranolio.running.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id change is placed in slot 5, which the constructor passes to the base
        // class as change.
        sViewsWithIds.put(com.dranolio.running.R.id.change, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @Nullable
    private final com.dranolio.running.databinding.ToolbarBinding mboundView21;

    public ActivityChangeMailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a six-element array, indexed by the slot numbers
        // declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityChangeMailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[3]
            );
        // Clears the tag of each bound view once its slot is filled, which leaves the root's tag
        // to setRootTag.
        this.inputEmail.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.dranolio.running.databinding.ToolbarBinding) bindings[4];
        // Registering the toolbar binding as a child lets this binding's rebinds and lifecycle
        // owner reach it.
        setContainedBinding(this.mboundView21);
        setRootTag(root);
        // Runs last, so that every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, rather than ORs into, the flags with 0x2. executeBindings tests the
                // mask 0x3, so this forces a full refresh even when no model has been set.
                mDirtyFlags = 0x2L;
        }
        // The toolbar child is invalidated too, so a full refresh also reaches the included
        // layout.
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar child counts as pending here, even when this binding's own
        // flags are 0.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 10. For example, id 10 with a model sets it and returns true,
        // while any other id leaves everything unchanged and returns false. A non-null object of
        // another type fails the cast.
        if (10 == variableId) {
            setChangeMailViewModel((com.dranolio.running.login.ConfirmMailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChangeMailViewModel(@Nullable com.dranolio.running.login.ConfirmMailViewModel ChangeMailViewModel) {
        this.mChangeMailViewModel = ChangeMailViewModel;
        synchronized(this) {
            // The flag is raised before the change is announced and the rebind requested, so the
            // rebind that follows sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded to the toolbar child so that both bindings share it.
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding tracks no observable fields (local field count 0).
        // Changes made inside the model reach the views only after the model is set again or
        // invalidateAll runs.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and resets them in one locked step. Changes that
            // arrive during this pass set new flags and cause another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int changeMailViewModelBackgroundImageId = 0;
        java.lang.String changeMailViewModelMail = null;
        com.dranolio.running.login.ConfirmMailViewModel changeMailViewModel = mChangeMailViewModel;

        // The mask 0x3 covers both the model flag and the full-refresh flag. With a null model the
        // defaults stay in place, so mail null and image id 0 are written.
        if ((dirtyFlags & 0x3L) != 0) {



                if (changeMailViewModel != null) {
                    // read changeMailViewModel.backgroundImageId
                    changeMailViewModelBackgroundImageId = changeMailViewModel.getBackgroundImageId();
                    // read changeMailViewModel.mail
                    changeMailViewModelMail = changeMailViewModel.getMail();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are written together whenever either flag is set. For example, flags 0x2
            // alone still rewrite the text and the image.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputEmail, changeMailViewModelMail);
            this.mboundView1.setImageResource(changeMailViewModelBackgroundImageId);
        }
        // The toolbar's bindings run after this binding's own, on every pass.
        executeBindingsOn(mboundView21);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): changeMailViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
