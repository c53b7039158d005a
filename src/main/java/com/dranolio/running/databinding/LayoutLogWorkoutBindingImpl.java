/*
 * Concrete binding for layout_log_workout that shows a WorkoutLogModel's workout name in a private
 * TextView and sets that view's font. setLogWorkoutModel stores the model, sets dirty bit 0 and
 * requests a rebind, while invalidateAll sets bit 1 for a full refresh. executeBindings writes the
 * name when either bit is set but applies the font only on a full refresh, so model changes leave
 * the font alone. The date view and steps container are found by id but not written.
 */
package com.dranolio.running.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding of the layout_log_workout layout.
 */
public class LayoutLogWorkoutBindingImpl extends LayoutLogWorkoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 come from ids; slot 1, the name TextView, is found by mapBindings through
        // its tag.
        sViewsWithIds.put(com.dranolio.running.R.id.manual_logging_date_value, 2);
        sViewsWithIds.put(com.dranolio.running.R.id.manual_logging_workout_steps_container, 3);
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

    public LayoutLogWorkoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutLogWorkoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Held in a private field, since the superclass exposes only the date view and the steps
        // container.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone requests both the name and the font, since both branches in
                // executeBindings test it.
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
        // 27 matches the id passed to notifyPropertyChanged in setLogWorkoutModel; other ids
        // return false and change nothing.
        if (27 == variableId) {
            setLogWorkoutModel((com.dranolio.running.runningtool.menu.WorkoutLogUnitHandler.WorkoutLogModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLogWorkoutModel(@Nullable com.dranolio.running.runningtool.menu.WorkoutLogUnitHandler.WorkoutLogModel LogWorkoutModel) {
        this.mLogWorkoutModel = LogWorkoutModel;
        synchronized(this) {
            // ORed in so that a pending full refresh is not dropped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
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
        com.dranolio.running.runningtool.menu.WorkoutLogUnitHandler.WorkoutLogModel logWorkoutModel = mLogWorkoutModel;
        java.lang.String logWorkoutModelWorkoutName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the name null, which clears the text.
                if (logWorkoutModel != null) {
                    // read logWorkoutModel.workoutName
                    logWorkoutModelWorkoutName = logWorkoutModel.workoutName;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, logWorkoutModelWorkoutName);
        }
        // The font is set only when bit 1 is present. After construction the flags are 0x2, so it
        // runs; after setLogWorkoutModel alone the flags are 0x1, and 0x1 & 0x2 = 0, so it is
        // skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            com.dranolio.running.util.DataBinder.setFont(this.mboundView1, this.mboundView1.getResources().getString(com.dranolio.running.R.string.dranolio_the_sans));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): logWorkoutModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
