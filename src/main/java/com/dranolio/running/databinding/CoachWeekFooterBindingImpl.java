/*
 * Draws one week footer row from a view model: the row background, the click handler and clickable
 * state, a circle image with its own background, and a title with its color and font. Setting the
 * model sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings reads the model's values
 * when either bit is set and applies the font only on 0x2. One click listener object is cached and
 * pointed at the current model, so a pass allocates a listener only the first time. With a null
 * model, every view gets the default values.
 */
package com.dranolio.running.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding of the coach_week_footer layout.
 */
public class CoachWeekFooterBindingImpl extends CoachWeekFooterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No includes or ids: the three views are mapped by position into slots 0 to 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private OnClickListenerImpl mCoachWeekFooterViewModelOnClickAndroidViewViewOnClickListener;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CoachWeekFooterBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CoachWeekFooterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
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
                // Sets only 0x2, but the 0x3 mask in executeBindings still covers it, so a full
                // invalidate reapplies the model values as well as the font: 0x2 & 0x3 = 0x2,
                // which is nonzero.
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
        // 22 is the only id this binding accepts; any other id leaves the state alone and returns
        // false.
        if (22 == variableId) {
            setCoachWeekFooterViewModel((com.dranolio.running.runningtool.coachweek.CoachWeekFooterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The setter stores the model before marking it dirty, so the next pass reads the new value.
     */
    public void setCoachWeekFooterViewModel(@Nullable com.dranolio.running.runningtool.coachweek.CoachWeekFooterViewModel CoachWeekFooterViewModel) {
        this.mCoachWeekFooterViewModel = CoachWeekFooterViewModel;
        synchronized(this) {
            // ORed so that a pending 0x2 survives. A lone model change gives 0x1, which reapplies
            // the model values but not the font.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that id 22 changed, then schedules the pass that applies it.
        notifyPropertyChanged(22);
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
        com.dranolio.running.runningtool.coachweek.CoachWeekFooterViewModel coachWeekFooterViewModel = mCoachWeekFooterViewModel;
        // Defaults used when the model is null: resource 0 clears the backgrounds and the image,
        // clickable is false, the title is null and the text color is 0.
        int coachWeekFooterViewModelBackgroundColorId = 0;
        OnClickListenerImpl coachWeekFooterViewModelOnClickAndroidViewViewOnClickListener = null;
        boolean coachWeekFooterViewModelClickable = false;
        int coachWeekFooterViewModelCircleBackgroundResourceId = 0;
        int coachWeekFooterViewModelCircleImageResourceId = 0;
        java.lang.String coachWeekFooterViewModelTitle = null;
        int coachWeekFooterViewModelTextColor = 0;

        // 0x3 is the model bit together with the invalidate bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model skips every read and leaves the defaults. Otherwise the cached
                // listener is created once, pointed at this model, and reused on later passes.
                if (coachWeekFooterViewModel != null) {
                    // read coachWeekFooterViewModel.backgroundColorId
                    coachWeekFooterViewModelBackgroundColorId = coachWeekFooterViewModel.getBackgroundColorId();
                    // read coachWeekFooterViewModel::onClick
                    coachWeekFooterViewModelOnClickAndroidViewViewOnClickListener = (((mCoachWeekFooterViewModelOnClickAndroidViewViewOnClickListener == null) ? (mCoachWeekFooterViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCoachWeekFooterViewModelOnClickAndroidViewViewOnClickListener).setValue(coachWeekFooterViewModel));
                    // read coachWeekFooterViewModel.clickable
                    coachWeekFooterViewModelClickable = coachWeekFooterViewModel.isClickable();
                    // read coachWeekFooterViewModel.circleBackgroundResourceId
                    coachWeekFooterViewModelCircleBackgroundResourceId = coachWeekFooterViewModel.getCircleBackgroundResourceId();
                    // read coachWeekFooterViewModel.circleImageResourceId
                    coachWeekFooterViewModelCircleImageResourceId = coachWeekFooterViewModel.getCircleImageResourceId();
                    // read coachWeekFooterViewModel.title
                    coachWeekFooterViewModelTitle = coachWeekFooterViewModel.getTitle();
                    // read coachWeekFooterViewModel.textColor
                    coachWeekFooterViewModelTextColor = coachWeekFooterViewModel.getTextColor();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView0.setBackgroundResource(coachWeekFooterViewModelBackgroundColorId);
            // Set before clickable because a non-null listener turns clickable on; the next call
            // then applies the model's own value.
            this.mboundView0.setOnClickListener(coachWeekFooterViewModelOnClickAndroidViewViewOnClickListener);
            this.mboundView0.setClickable(coachWeekFooterViewModelClickable);
            this.mboundView1.setBackgroundResource(coachWeekFooterViewModelCircleBackgroundResourceId);
            this.mboundView1.setImageResource(coachWeekFooterViewModelCircleImageResourceId);
            // A null title, from a null model, clears the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, coachWeekFooterViewModelTitle);
            this.mboundView2.setTextColor(coachWeekFooterViewModelTextColor);
        }
        // The font depends on no model value, so it only needs applying after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            com.dranolio.running.util.DataBinder.setFont(this.mboundView2, this.mboundView2.getResources().getString(com.dranolio.running.R.string.dranolio_the_sans));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dranolio.running.runningtool.coachweek.CoachWeekFooterViewModel value;
        /**
         * Returns null for a null model so that the view gets no listener; this binding only calls
         * it with a non-null model.
         */
        public OnClickListenerImpl setValue(com.dranolio.running.runningtool.coachweek.CoachWeekFooterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model's onClick; value is the model most recently
            // given to setValue.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): coachWeekFooterViewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
