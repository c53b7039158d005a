/*
 * Keeps the fragment_coach_config_three text view and seek bar in step with a
 * CoachConfigScreenThreeViewModel. Setting the model, or a change notification from it, sets dirty
 * bit 0x1, invalidateAll sets bit 0x2, and each path then requests a rebind. executeBindings takes
 * and clears the bits under the lock. When either bit is set it reads experienceLevel and
 * progressLevel from the model and writes them to the text view and seek bar, and it applies the
 * font only when bit 0x2 is set. A null model yields null text and progress 0.
 */
package com.dranolio.running.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding of the fragment_coach_config_three layout.
 */
public class FragmentCoachConfigThreeBindingImpl extends FragmentCoachConfigThreeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the button needs an id entry; the text view at index 1 and the seek bar at index 2
        // are found through their binding tags, which the constructor then clears.
        sViewsWithIds.put(com.dranolio.running.R.id.coachConfigButton, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentCoachConfigThreeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 4: root at 0, text view at 1, seek bar at 2, button at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCoachConfigThreeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, under which setCoachConfigScreenThreeViewModel registers the
        // view model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.SeekBar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // The seek bar is bound to an expression, so its mapping tag is cleared as well; the
        // button's tag is left alone because nothing is bound to it.
        this.seekBar.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than ORing it, so at construction it replaces the all-ones
                // start value. Because executeBindings tests 0x3, bit 0x2 alone also refreshes the
                // text and progress along with the font.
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
        // 7 is the only variable id accepted; any other id returns false and changes nothing. A
        // value of the wrong type fails the cast with ClassCastException.
        if (7 == variableId) {
            setCoachConfigScreenThreeViewModel((com.dranolio.running.coach.setup.CoachConfigScreenThreeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCoachConfigScreenThreeViewModel(@Nullable com.dranolio.running.coach.setup.CoachConfigScreenThreeViewModel CoachConfigScreenThreeViewModel) {
        // Registers the new model as observable field 0 so its notifications reach onFieldChange,
        // and stops observing the previous one; a null model only unregisters.
        updateRegistration(0, CoachConfigScreenThreeViewModel);
        this.mCoachConfigScreenThreeViewModel = CoachConfigScreenThreeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners that property 7 changed, then schedules executeBindings instead of
        // running it immediately.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the only one registered; any other id falls through to false, which
                // means no rebind.
                return onChangeCoachConfigScreenThreeViewModel((com.dranolio.running.coach.setup.CoachConfigScreenThreeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCoachConfigScreenThreeViewModel(com.dranolio.running.coach.setup.CoachConfigScreenThreeViewModel CoachConfigScreenThreeViewModel, int fieldId) {
        synchronized(this) {
                // Every property change on the model, whatever its fieldId, sets bit 0x1, so both
                // values are re-read; returning true asks the base class for a rebind.
                mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags under the lock, so a change arriving after this point
            // sets bits for a later pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dranolio.running.coach.setup.CoachConfigScreenThreeViewModel coachConfigScreenThreeViewModel = mCoachConfigScreenThreeViewModel;
        java.lang.String coachConfigScreenThreeViewModelExperienceLevel = null;
        int coachConfigScreenThreeViewModelProgressLevel = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no model the defaults remain. For dirty 0x1 and a null model, the text is
                // set to null and the progress to 0.
                if (coachConfigScreenThreeViewModel != null) {
                    // read coachConfigScreenThreeViewModel.experienceLevel
                    coachConfigScreenThreeViewModelExperienceLevel = coachConfigScreenThreeViewModel.getExperienceLevel();
                    // read coachConfigScreenThreeViewModel.progressLevel
                    coachConfigScreenThreeViewModelProgressLevel = coachConfigScreenThreeViewModel.getProgressLevel();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, coachConfigScreenThreeViewModelExperienceLevel);
            // Progress comes directly from getProgressLevel, and the SeekBar's own range applies
            // to it.
            this.seekBar.setProgress(coachConfigScreenThreeViewModelProgressLevel);
        }
        // The font is applied only on full invalidation, at construction or after invalidateAll. A
        // pass with dirty 0x1 alone skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            com.dranolio.running.util.DataBinder.setFont(this.mboundView1, this.mboundView1.getResources().getString(com.dranolio.running.R.string.dranolio_the_sans));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): coachConfigScreenThreeViewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
