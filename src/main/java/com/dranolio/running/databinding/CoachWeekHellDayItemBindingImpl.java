/*
 * Binds a CoachWeekHellDayItemViewModel to a CoachWeekItemView root and its number TextView. It
 * sets the root background, the top and bottom line colours and the click handler, and puts the
 * training number and a circle background on the TextView. A new model raises flag 0x1 and
 * invalidateAll raises 0x2. All model values are re-read and applied for either flag, and the font
 * only for 0x2. Clicks reach the model through one OnClickListenerImpl kept across binds and
 * repointed at each model. circleFlipper and trainingsContainer are only handed to the superclass
 * and never written here.
 */
package com.dranolio.running.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding of the coach_week_hell_day_item layout.
 */
public class CoachWeekHellDayItemBindingImpl extends CoachWeekHellDayItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two id-only views get slots 2 and 3, after the root (0) and the number TextView (1);
        // mapBindings stores each view with one of these ids in its slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dranolio.running.R.id.circleFlipper, 2);
        sViewsWithIds.put(com.dranolio.running.R.id.trainingsContainer, 3);
    }
    // views
    @NonNull
    private final com.dranolio.running.runningtool.coachweek.CoachWeekItemView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private OnClickListenerImpl mCoachWeekHellDayItemViewModelOnClickAndroidViewViewOnClickListener;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CoachWeekHellDayItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: 0 root item view, 1 number TextView, 2 flipper, 3 trainings container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CoachWeekHellDayItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ViewFlipper) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (com.dranolio.running.runningtool.coachweek.CoachWeekItemView) bindings[0];
        // Resets the tag once the view is held in a field.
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
                // Only the font flag is set, but the model block tests 0x3, so 0x2 & 0x3 = 0x2
                // also re-reads every model value.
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
        // Only id 2 is taken; a non-null value of another type makes the cast throw
        // ClassCastException.
        if (2 == variableId) {
            setCoachWeekHellDayItemViewModel((com.dranolio.running.runningtool.coachweek.CoachWeekHellDayItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCoachWeekHellDayItemViewModel(@Nullable com.dranolio.running.runningtool.coachweek.CoachWeekHellDayItemViewModel CoachWeekHellDayItemViewModel) {
        // Stored before flagging so the queued executeBindings sees this model.
        this.mCoachWeekHellDayItemViewModel = CoachWeekHellDayItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners about property 2, then queues the rebind instead of binding now.
        notifyPropertyChanged(2);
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
            // Taking and clearing under the lock means a set during binding raises a new flag
            // rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dranolio.running.runningtool.coachweek.CoachWeekHellDayItemViewModel coachWeekHellDayItemViewModel = mCoachWeekHellDayItemViewModel;
        // With a null model these defaults are applied as they stand: a 0 resource removes the
        // background and a null listener removes the click handler.
        int coachWeekHellDayItemViewModelBackgroundColorId = 0;
        int coachWeekHellDayItemViewModelTopLineColorId = 0;
        int coachWeekHellDayItemViewModelBottomLineColorId = 0;
        OnClickListenerImpl coachWeekHellDayItemViewModelOnClickAndroidViewViewOnClickListener = null;
        java.lang.String coachWeekHellDayItemViewModelTrainingNumber = null;
        int coachWeekHellDayItemViewModelCircleBackgroundResourceId = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // Reads all values from the model in one pass. The listener field is created on
                // first use, and setValue points it at the current model, so later models reuse
                // the same object.
                if (coachWeekHellDayItemViewModel != null) {
                    // read coachWeekHellDayItemViewModel.backgroundColorId
                    coachWeekHellDayItemViewModelBackgroundColorId = coachWeekHellDayItemViewModel.getBackgroundColorId();
                    // read coachWeekHellDayItemViewModel.topLineColorId
                    coachWeekHellDayItemViewModelTopLineColorId = coachWeekHellDayItemViewModel.getTopLineColorId();
                    // read coachWeekHellDayItemViewModel.bottomLineColorId
                    coachWeekHellDayItemViewModelBottomLineColorId = coachWeekHellDayItemViewModel.getBottomLineColorId();
                    // read coachWeekHellDayItemViewModel::onClick
                    coachWeekHellDayItemViewModelOnClickAndroidViewViewOnClickListener = (((mCoachWeekHellDayItemViewModelOnClickAndroidViewViewOnClickListener == null) ? (mCoachWeekHellDayItemViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCoachWeekHellDayItemViewModelOnClickAndroidViewViewOnClickListener).setValue(coachWeekHellDayItemViewModel));
                    // read coachWeekHellDayItemViewModel.trainingNumber
                    coachWeekHellDayItemViewModelTrainingNumber = coachWeekHellDayItemViewModel.getTrainingNumber();
                    // read coachWeekHellDayItemViewModel.circleBackgroundResourceId
                    coachWeekHellDayItemViewModelCircleBackgroundResourceId = coachWeekHellDayItemViewModel.getCircleBackgroundResourceId();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView0.setBackgroundResource(coachWeekHellDayItemViewModelBackgroundColorId);
            // The line colours go through CoachWeekItemView's static setters with the colour ids
            // read above.
            com.dranolio.running.runningtool.coachweek.CoachWeekItemView.setTopLineColor(this.mboundView0, coachWeekHellDayItemViewModelTopLineColorId);
            com.dranolio.running.runningtool.coachweek.CoachWeekItemView.setBottomLineColor(this.mboundView0, coachWeekHellDayItemViewModelBottomLineColorId);
            // Null whenever the model is null, which removes the click handler.
            this.mboundView0.setOnClickListener(coachWeekHellDayItemViewModelOnClickAndroidViewViewOnClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, coachWeekHellDayItemViewModelTrainingNumber);
            // The circle background goes on the number TextView, not on the root.
            this.mboundView1.setBackgroundResource(coachWeekHellDayItemViewModelCircleBackgroundResourceId);
        }
        // Font is set only for 0x2: after invalidateAll or on the first bind.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            com.dranolio.running.util.DataBinder.setFont(this.mboundView1, this.mboundView1.getResources().getString(com.dranolio.running.R.string.dranolio_the_sans));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Model that clicks are forwarded to; replaced on each setValue.
         */
        private com.dranolio.running.runningtool.coachweek.CoachWeekHellDayItemViewModel value;
        public OnClickListenerImpl setValue(com.dranolio.running.runningtool.coachweek.CoachWeekHellDayItemViewModel value) {
            this.value = value;
            // Returns null for a null model so the view gets no listener instead of one with no
            // model to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to the model's onClick.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): coachWeekHellDayItemViewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
