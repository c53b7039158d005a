/*
 * Binds a WorkoutViewModel to the training_workouts_row layout: the image resource and a color
 * filter go on a tintable image view, and the name and text color go on a text view. A font is
 * also applied to that text view. setWorkoutViewModel raises dirty bit 0x1 and invalidateAll sets
 * bit 0x2. executeBindings takes and clears the bits under the object lock, refreshes the image
 * and text when either bit is set, and applies the font only when 0x2 is set.
 */
package com.dranolio.running.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding of the training_workouts_row layout.
 */
public class TrainingWorkoutsRowBindingImpl extends TrainingWorkoutsRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no ids to map, all three views are found by binding tag, and the constructor clears
        // each of those tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.dranolio.running.view.TintableImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public TrainingWorkoutsRowBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root frame, 1 is the image view and 2 is the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TrainingWorkoutsRowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dranolio.running.view.TintableImageView) bindings[1];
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
                // Replacing a pending 0x1 with 0x2 loses nothing, since the 0x3 mask still
                // refreshes the model-driven values when 0x2 is set.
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
        // Other ids are ignored and return false, so the caller knows this binding did not accept
        // the value.
        if (16 == variableId) {
            setWorkoutViewModel((com.dranolio.running.runningtool.navigation.WorkoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWorkoutViewModel(@Nullable com.dranolio.running.runningtool.navigation.WorkoutViewModel WorkoutViewModel) {
        this.mWorkoutViewModel = WorkoutViewModel;
        synchronized(this) {
            // ORing keeps a pending 0x2. For example, flags of 0x2 become 0x3, so the next pass
            // applies both the model values and the font.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified with the id that setVariable accepts, before the rebind is
        // requested.
        notifyPropertyChanged(16);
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
        // The model is read once after the flags are cleared, so all four values in a pass come
        // from the same object.
        com.dranolio.running.runningtool.navigation.WorkoutViewModel workoutViewModel = mWorkoutViewModel;
        // These defaults are what the views receive when the model is null: image resource 0, tint
        // 0 before adjustBrightness, a null name and text color 0.
        int workoutViewModelImageResource = 0;
        int workoutViewModelTint = 0;
        java.lang.String workoutViewModelWorkoutName = null;
        int workoutViewModelTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // All four getters are called only for a non-null model. With a null model the
                // defaults above are still pushed to the views rather than skipped.
                if (workoutViewModel != null) {
                    // read workoutViewModel.imageResource
                    workoutViewModelImageResource = workoutViewModel.getImageResource();
                    // read workoutViewModel.tint
                    workoutViewModelTint = workoutViewModel.getTint();
                    // read workoutViewModel.workoutName
                    workoutViewModelWorkoutName = workoutViewModel.getWorkoutName();
                    // read workoutViewModel.textColor
                    workoutViewModelTextColor = workoutViewModel.getTextColor();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView1.setImageResource(workoutViewModelImageResource);
            this.mboundView1.setColorFilter(com.dranolio.running.util.ImageUtils.adjustBrightness(workoutViewModelTint));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, workoutViewModelWorkoutName);
            // A color of 0 has alpha 0, so with a null model the text is drawn fully transparent.
            this.mboundView2.setTextColor(workoutViewModelTextColor);
        }
        // Flags of 0x1 alone skip the font, because 0x1 & 0x2 = 0. The font is set on the first
        // pass and after each invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            com.dranolio.running.util.DataBinder.setFont(this.mboundView2, this.mboundView2.getResources().getString(com.dranolio.running.R.string.dranolio_the_sans));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): workoutViewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
