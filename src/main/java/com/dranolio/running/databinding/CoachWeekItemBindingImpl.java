/*
 * Binds a CoachWeekItemViewModel to a CoachWeekItemView root and its day-number TextView. The root
 * gets background, line colours and clicks; the TextView gets the day number, a circle background
 * and a font. setCoachWeekItemViewModel raises flag 0x1 and invalidateAll raises 0x2.
 * executeBindings takes and clears the flags under the lock, refreshes every model value when
 * either is set and the font only for 0x2. One OnClickListenerImpl is kept and repointed at each
 * new model. circleFlipper and trainingsContainer go to the superclass untouched.
 */
package com.dranolio.running.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding of the coach_week_item layout.
 */
public class CoachWeekItemBindingImpl extends CoachWeekItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives the id-only views slots 2 and 3 after the root (0) and day TextView (1).
        sViewsWithIds.put(com.dranolio.running.R.id.circleFlipper, 2);
        sViewsWithIds.put(com.dranolio.running.R.id.trainingsContainer, 3);
    }
    // views
    @NonNull
    private final com.dranolio.running.runningtool.coachweek.CoachWeekItemView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private OnClickListenerImpl mCoachWeekItemViewModelOnClickAndroidViewViewOnClickListener;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CoachWeekItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots in all: root item view, day TextView, flipper, trainings container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CoachWeekItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable is watched, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.ViewFlipper) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (com.dranolio.running.runningtool.coachweek.CoachWeekItemView) bindings[0];
        // Resets the tag now that the view is kept in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Because the model step checks 0x3, this font-only flag also triggers a full
                // re-read: 0x2 & 0x3 = 0x2.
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
        // 28 is the only accepted id; a wrong-typed non-null value makes the cast throw
        // ClassCastException.
        if (28 == variableId) {
            setCoachWeekItemViewModel((com.dranolio.running.runningtool.coachweek.CoachWeekItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCoachWeekItemViewModel(@Nullable com.dranolio.running.runningtool.coachweek.CoachWeekItemViewModel CoachWeekItemViewModel) {
        // Set before the flag so the scheduled bind reads this model.
        this.mCoachWeekItemViewModel = CoachWeekItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 28, then schedules executeBindings.
        notifyPropertyChanged(28);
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
            // Copying and zeroing under the lock lets a concurrent set raise a new flag for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dranolio.running.runningtool.coachweek.CoachWeekItemViewModel coachWeekItemViewModel = mCoachWeekItemViewModel;
        // These 0 and null defaults are what a null model applies: no background and no click
        // listener.
        int coachWeekItemViewModelBackgroundColorId = 0;
        int coachWeekItemViewModelTopLineColorId = 0;
        int coachWeekItemViewModelBottomLineColorId = 0;
        OnClickListenerImpl coachWeekItemViewModelOnClickAndroidViewViewOnClickListener = null;
        java.lang.String coachWeekItemViewModelDayNumber = null;
        int coachWeekItemViewModelCircleBackgroundResourceId = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a model present everything is read at once; the listener field is created
                // only on first need and then repointed by setValue.
                if (coachWeekItemViewModel != null) {
                    // read coachWeekItemViewModel.backgroundColorId
                    coachWeekItemViewModelBackgroundColorId = coachWeekItemViewModel.getBackgroundColorId();
                    // read coachWeekItemViewModel.topLineColorId
                    coachWeekItemViewModelTopLineColorId = coachWeekItemViewModel.getTopLineColorId();
                    // read coachWeekItemViewModel.bottomLineColorId
                    coachWeekItemViewModelBottomLineColorId = coachWeekItemViewModel.getBottomLineColorId();
                    // read coachWeekItemViewModel::onClick
                    coachWeekItemViewModelOnClickAndroidViewViewOnClickListener = (((mCoachWeekItemViewModelOnClickAndroidViewViewOnClickListener == null) ? (mCoachWeekItemViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCoachWeekItemViewModelOnClickAndroidViewViewOnClickListener).setValue(coachWeekItemViewModel));
                    // read coachWeekItemViewModel.dayNumber
                    coachWeekItemViewModelDayNumber = coachWeekItemViewModel.getDayNumber();
                    // read coachWeekItemViewModel.circleBackgroundResourceId
                    coachWeekItemViewModelCircleBackgroundResourceId = coachWeekItemViewModel.getCircleBackgroundResourceId();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView0.setBackgroundResource(coachWeekItemViewModelBackgroundColorId);
            // Colour ids reach the item view through CoachWeekItemView's static setters.
            com.dranolio.running.runningtool.coachweek.CoachWeekItemView.setTopLineColor(this.mboundView0, coachWeekItemViewModelTopLineColorId);
            com.dranolio.running.runningtool.coachweek.CoachWeekItemView.setBottomLineColor(this.mboundView0, coachWeekItemViewModelBottomLineColorId);
            // A null model yields a null listener, which clears the handler.
            this.mboundView0.setOnClickListener(coachWeekItemViewModelOnClickAndroidViewViewOnClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, coachWeekItemViewModelDayNumber);
            // Circle background is set on the day TextView, the root keeps its own background.
            this.mboundView1.setBackgroundResource(coachWeekItemViewModelCircleBackgroundResourceId);
        }
        // Font step runs only for 0x2, from invalidateAll or the all-ones starting flags.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            com.dranolio.running.util.DataBinder.setFont(this.mboundView1, this.mboundView1.getResources().getString(com.dranolio.running.R.string.dranolio_the_sans));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Model that receives clicks; each setValue replaces it.
         */
        private com.dranolio.running.runningtool.coachweek.CoachWeekItemViewModel value;
        public OnClickListenerImpl setValue(com.dranolio.running.runningtool.coachweek.CoachWeekItemViewModel value) {
            this.value = value;
            // Null for a null model so no listener without a target is installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's onClick.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): coachWeekItemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
