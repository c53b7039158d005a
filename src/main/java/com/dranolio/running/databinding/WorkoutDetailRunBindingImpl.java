/*
 * Binds an OngoingWorkoutStepListItem to a row made of a frame layout, three text views and a
 * progress view. setRun, or setVariable with id 5, stores the item, sets a dirty bit and requests
 * a rebind. executeBindings later takes and clears the dirty bits under the lock, reads the item's
 * three strings, text color, progress percent and background color once, and pushes them to the
 * views. The constructor calls invalidateAll, so the first pass sets the initial-binding bit,
 * which is the only case where the font is applied.
 */
package com.dranolio.running.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dranolio.running.R;

public class WorkoutDetailRunBindingImpl extends WorkoutDetailRunBinding  {

    /**
     * Both tables stay null and are passed to mapBindings in the public constructor.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.TextView sprintCountView;
    @NonNull
    private final android.widget.TextView distanceView;
    @NonNull
    private final android.widget.TextView timeView;

    public WorkoutDetailRunBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots, which the private constructor reads by index: 0 is the
        // frame layout, 1 the LinearLayout given to the superclass, and 2 to 4 the sprint count,
        // distance and time views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WorkoutDetailRunBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 here agrees with onFieldChange always returning false: no observable fields are
        // tracked, only the run variable.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        // Each view's tag is reset to null once the view has been taken from the bindings array.
        this.frameLayout.setTag(null);
        this.sprintCountView = (android.widget.TextView) bindings[2];
        this.sprintCountView.setTag(null);
        this.distanceView = (android.widget.TextView) bindings[3];
        this.distanceView.setTag(null);
        this.timeView = (android.widget.TextView) bindings[4];
        this.timeView.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, because it can lead to executeBindings touching
        // those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending run bit instead of OR-ing with it, which is
                // harmless because 0x2 alone still passes the 0x3 mask. For example, pending 0x1
                // becomes 0x2, and both the view block and the font block then run.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included child bindings, any set bit is the only sign of pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the same id that setRun passes to notifyPropertyChanged. Any other id leaves the
        // binding unchanged and returns false.
        if (5 == variableId) {
            setRun((com.dranolio.running.runningtool.ongoing.workout.OngoingWorkoutStepListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRun(@Nullable com.dranolio.running.runningtool.ongoing.workout.OngoingWorkoutStepListItem Run) {
        // mRun is written outside the lock, while the dirty bit is set inside it. executeBindings
        // reads mRun only after taking the bits.
        this.mRun = Run;
        synchronized(this) {
            // OR keeps the initial-binding bit if it is still pending, so the font is not lost
            // when setRun comes before the first pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setRun arriving during this pass sets a
        // fresh bit and causes another pass, so that update is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mRun once into a local gives all six getters the same item, even if setRun
        // replaces it mid-pass.
        com.dranolio.running.runningtool.ongoing.workout.OngoingWorkoutStepListItem run = mRun;
        java.lang.String runDistanceAsString = null;
        java.lang.String runTimeAsStringIfGreaterZero = null;
        float runProgressInPercent = 0.0f;
        int runTextColorId = 0;
        int runBackgroundColorId = 0;
        java.lang.String runSprintcountAsString = null;

        // Mask 0x3 covers both the run bit and the initial-binding bit, so the very first pass
        // writes the views even before any run is set.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null run, the defaults declared above reach the views: null text, color
                // 0, percent 0.0 and background id 0.
                if (run != null) {
                    // read run.distanceAsString
                    runDistanceAsString = run.getDistanceAsString();
                    // read run.timeAsStringIfGreaterZero
                    runTimeAsStringIfGreaterZero = run.getTimeAsStringIfGreaterZero();
                    // read run.sprintcountAsString
                    runSprintcountAsString = run.getSprintcountAsString();
                    // read run.progressInPercent
                    runProgressInPercent = run.getProgressInPercent();
                    // read run.backgroundColorId
                    runBackgroundColorId = run.getBackgroundColorId();
                    // read run.textColorId
                    runTextColorId = run.getTextColorId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.sprintCountView, runSprintcountAsString);
            this.sprintCountView.setTextColor(runTextColorId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.distanceView, runDistanceAsString);
            this.distanceView.setTextColor(runTextColorId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, runTimeAsStringIfGreaterZero);
            this.timeView.setTextColor(runTextColorId);
            // The percent goes to DataBinder.setLayoutWeight. Because setBackgroundResource takes
            // a resource id, backgroundColorId is used as one.
            com.dranolio.running.util.DataBinder.setLayoutWeight(this.progress, runProgressInPercent);
            this.progress.setBackgroundResource(runBackgroundColorId);
        }
        // Only bit 0x2 reaches this block, so the font is applied on the initial or invalidated
        // pass and never by setRun alone. Only sprintCountView gets it.
        if ((dirtyFlags & 0x2L) != 0) {

            com.dranolio.running.util.DataBinder.setFont(this.sprintCountView, this.sprintCountView.getResources().getString(R.string.dranolio_the_sans));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): run
        flag 1 (0x2L): initial binding
    flag mapping end*/
}
