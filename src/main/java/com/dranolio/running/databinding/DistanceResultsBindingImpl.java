/*
 * Binds a DistanceResultsViewModel to a post-run summary row with a run icon, a personal-best
 * marker, and distance, time, pace and points values. Setting the model sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2. On the next pass, executeBindings reads every value from the model
 * once and writes visibilities and texts when either bit is set. It reapplies the value fonts only
 * on bit 0x2. The model is only read, never observed, so a change inside the model shows up only
 * after it is set again or the binding is invalidated.
 */
package com.dranolio.running.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding of the distance_results layout.
 */
public class DistanceResultsBindingImpl extends DistanceResultsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The three title views are mapped by id to slots 8 to 10. Slots 1 to 7 hold the views
        // that executeBindings writes to, and mapBindings fills them from the layout itself.
        sViewsWithIds.put(com.dranolio.running.R.id.timeTitle, 8);
        sViewsWithIds.put(com.dranolio.running.R.id.paceTitle, 9);
        sViewsWithIds.put(com.dranolio.running.R.id.pointsTitle, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DistanceResultsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots cover the root at 0 plus the ten views at 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DistanceResultsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not slot order. For
        // example, slot 3 is first and the run icon at slot 1 is eighth, so the position of each
        // cast matters.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags on the seven views that executeBindings updates, after mapping has used
        // them.
        this.runIcon.setTag(null);
        this.personalBest.setTag(null);
        this.distanceTitle.setTag(null);
        this.distanceValue.setTag(null);
        this.timeValue.setTag(null);
        this.paceValue.setTag(null);
        this.pointsValue.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, which marks a full invalidation. It still satisfies the 0x3 test
                // for model values and is also the only bit that triggers the font block.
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
        // 13 is the id this binding accepts for distanceResultsViewModel, and the setter reuses it
        // for notifyPropertyChanged. Any other id is rejected with false.
        if (13 == variableId) {
            // The cast throws ClassCastException if a different object type arrives under id 13. A
            // null value passes and clears the model.
            setDistanceResultsViewModel((com.dranolio.running.runningtool.postrun.DistanceResultsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDistanceResultsViewModel(@Nullable com.dranolio.running.runningtool.postrun.DistanceResultsViewModel DistanceResultsViewModel) {
        this.mDistanceResultsViewModel = DistanceResultsViewModel;
        synchronized(this) {
            // ORs in 0x1 so a pending full invalidation (0x2) from before is kept, not
            // overwritten.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that variable 13 changed, then schedules the rebind that
        // applies the new model.
        notifyPropertyChanged(13);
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
        // The field is read once into a local, so every value in this pass comes from the same
        // model even if the setter runs meanwhile.
        com.dranolio.running.runningtool.postrun.DistanceResultsViewModel distanceResultsViewModel = mDistanceResultsViewModel;
        // These defaults apply when the model is null. Visibility 0 equals View.VISIBLE, so all
        // views show, and the texts are set to null.
        int distanceResultsViewModelRunIconVisible = 0;
        int distanceResultsViewModelPbVisible = 0;
        com.dranolio.running.runningtool.postrun.DistanceResultsViewModel distanceResultsViewModelInstance = null;
        int distanceResultsViewModelDistanceVisible = 0;
        java.lang.String distanceResultsViewModelDistance = null;
        java.lang.String distanceResultsViewModelTime = null;
        java.lang.String distanceResultsViewModelPace = null;
        java.lang.String distanceResultsViewModelPoints = null;

        // 0x3 matches either bit. For example, flags 0x1 after only a model change give 0x1 & 0x3
        // = 1, so the model is read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (distanceResultsViewModel != null) {
                    // read distanceResultsViewModel.runIconVisible
                    distanceResultsViewModelRunIconVisible = distanceResultsViewModel.isRunIconVisible();
                    // read distanceResultsViewModel.pbVisible
                    distanceResultsViewModelPbVisible = distanceResultsViewModel.isPbVisible();
                    // read distanceResultsViewModel.instance
                    distanceResultsViewModelInstance = distanceResultsViewModel.getInstance();
                    // read distanceResultsViewModel.distanceVisible
                    distanceResultsViewModelDistanceVisible = distanceResultsViewModel.isDistanceVisible();
                    // read distanceResultsViewModel.distance
                    distanceResultsViewModelDistance = distanceResultsViewModel.getDistance();
                    // read distanceResultsViewModel.time
                    distanceResultsViewModelTime = distanceResultsViewModel.getTime();
                    // read distanceResultsViewModel.pace
                    distanceResultsViewModelPace = distanceResultsViewModel.getPace();
                    // read distanceResultsViewModel.points
                    distanceResultsViewModelPoints = distanceResultsViewModel.getPoints();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.runIcon.setVisibility(distanceResultsViewModelRunIconVisible);
            this.personalBest.setVisibility(distanceResultsViewModelPbVisible);
            // Passes the personal-best view and the model's instance to the model's static setPb.
            // When the model is null, the instance is null here.
            com.dranolio.running.runningtool.postrun.DistanceResultsViewModel.setPb(this.personalBest, distanceResultsViewModelInstance);
            this.distanceTitle.setVisibility(distanceResultsViewModelDistanceVisible);
            // The distance title and value share one visibility value, so they always show or hide
            // together.
            this.distanceValue.setVisibility(distanceResultsViewModelDistanceVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.distanceValue, distanceResultsViewModelDistance);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeValue, distanceResultsViewModelTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.paceValue, distanceResultsViewModelPace);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.pointsValue, distanceResultsViewModelPoints);
        }
        // Only a full invalidation reaches this block. For example, after
        // setDistanceResultsViewModel alone the flags are 0x1, 0x1 & 0x2 = 0, and the fonts are
        // left unchanged.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            com.dranolio.running.util.DataBinder.setFont(this.distanceValue, this.distanceValue.getResources().getString(com.dranolio.running.R.string.dranolio_the_sans));
            com.dranolio.running.util.DataBinder.setFont(this.timeValue, this.timeValue.getResources().getString(com.dranolio.running.R.string.dranolio_the_sans));
            com.dranolio.running.util.DataBinder.setFont(this.paceValue, this.paceValue.getResources().getString(com.dranolio.running.R.string.dranolio_the_sans));
            com.dranolio.running.util.DataBinder.setFont(this.pointsValue, this.pointsValue.getResources().getString(com.dranolio.running.R.string.dranolio_the_sans));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): distanceResultsViewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
