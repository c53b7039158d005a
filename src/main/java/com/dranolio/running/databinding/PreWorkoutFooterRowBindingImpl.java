/*
 * Fills the footer row's two text views from a PreWorkoutViewModel. setPreWorkoutViewModel stores
 * the model, sets dirty bit 0x1 and requests a rebind; executeBindings later reads distanceSum and
 * restSum into mboundView1 and mboundView2. A second bit, 0x2, set by invalidateAll, also applies
 * a font to the first text view. The font is therefore set on the first pass and after each full
 * invalidation, not on every model change. The model is read once per pass and not observed, so
 * changes inside it appear only after the setter or invalidateAll runs again.
 */
package com.dranolio.running.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding of the pre_workout_footer_row layout.
 */
public class PreWorkoutFooterRowBindingImpl extends PreWorkoutFooterRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because no view in this layout carries an id; the three views are taken purely by
        // their position in the bindings array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public PreWorkoutFooterRowBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout and the two bound text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PreWorkoutFooterRowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation flag; it passes both the 0x3 text check and the 0x2
                // font check, so the first pass after construction sets text and font together.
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
        // 21 is the id of preWorkoutViewModel; any other id returns false so the caller knows this
        // layout lacks that variable. A value of the wrong type throws ClassCastException at the
        // cast.
        if (21 == variableId) {
            setPreWorkoutViewModel((com.dranolio.running.runningtool.preworkout.PreWorkoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPreWorkoutViewModel(@Nullable com.dranolio.running.runningtool.preworkout.PreWorkoutViewModel PreWorkoutViewModel) {
        // The field is written before the lock; the lock guards only the dirty mask.
        this.mPreWorkoutViewModel = PreWorkoutViewModel;
        synchronized(this) {
            // OR keeps any pending 0x2 bit, so a model set before the first pass still gets the
            // font applied.
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that property 21 changed.
        notifyPropertyChanged(21);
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
        com.dranolio.running.runningtool.preworkout.PreWorkoutViewModel preWorkoutViewModel = mPreWorkoutViewModel;
        // Starting at null means a null model clears both text views instead of leaving the
        // previous text in place.
        java.lang.String preWorkoutViewModelDistanceSum = null;
        java.lang.String preWorkoutViewModelRestSum = null;

        // 0x3 covers both bits, so a new model or a full invalidation each force a reread. For
        // example, after setPreWorkoutViewModel alone the mask is 0x1: the text updates, but the
        // 0x2 font block below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                if (preWorkoutViewModel != null) {
                    // read preWorkoutViewModel.distanceSum
                    preWorkoutViewModelDistanceSum = preWorkoutViewModel.getDistanceSum();
                    // read preWorkoutViewModel.restSum
                    preWorkoutViewModelRestSum = preWorkoutViewModel.getRestSum();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, preWorkoutViewModelDistanceSum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, preWorkoutViewModelRestSum);
        }
        // Runs only for bit 0x2, because the font comes from a string resource rather than from
        // the model, and the resource name is passed to DataBinder.setFont with the first text
        // view.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            com.dranolio.running.util.DataBinder.setFont(this.mboundView1, this.mboundView1.getResources().getString(com.dranolio.running.R.string.dranolio_the_sans));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): preWorkoutViewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
