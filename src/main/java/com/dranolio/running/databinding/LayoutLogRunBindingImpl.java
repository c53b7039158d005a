/*
 * Concrete binding for layout_log_run that copies the duration and distance strings of a
 * RunLogModel into two TextViews. setLogRunModel stores the model, sets dirty bit 0 and requests a
 * rebind, while invalidateAll instead sets bit 1 for a full refresh. executeBindings snapshots the
 * bits under the lock. When either bit is set, it reads both strings from the model, or leaves
 * them null if there is no model, and pushes them into the views. The date TextView is located by
 * id but never written here.
 */
package com.dranolio.running.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding of the layout_log_run layout.
 */
public class LayoutLogRunBindingImpl extends LayoutLogRunBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the date view is looked up by id, at slot 3; slots 1 and 2 are filled by
        // mapBindings from view tags.
        sViewsWithIds.put(com.dranolio.running.R.id.manual_logging_date_value, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutLogRunBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutLogRunBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.manualLoggingDurationValue.setTag(null);
        this.manualLoggingDistanceValue.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 stands for the full refresh; bit 0 is reserved for model changes set by
                // setLogRunModel.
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
        // 14 is the same id that setLogRunModel reports through notifyPropertyChanged; any other
        // id leaves the binding unchanged and returns false.
        if (14 == variableId) {
            setLogRunModel((com.dranolio.running.runningtool.menu.RunLogUnitHandler.RunLogModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLogRunModel(@Nullable com.dranolio.running.runningtool.menu.RunLogUnitHandler.RunLogModel LogRunModel) {
        this.mLogRunModel = LogRunModel;
        synchronized(this) {
            // ORed in so that a pending full refresh (bit 1) is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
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
        com.dranolio.running.runningtool.menu.RunLogUnitHandler.RunLogModel logRunModel = mLogRunModel;
        java.lang.String logRunModelDuration = null;
        java.lang.String logRunModelDistance = null;

        // Mask 0x3 covers both bits: after construction the flags are 0x2, and after
        // setLogRunModel they include 0x1, so either case reaches this branch. For example, 0x2 &
        // 0x3 = 0x2, which is nonzero, so the model is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, both strings stay null and the views are set to null text.
                if (logRunModel != null) {
                    // read logRunModel.duration
                    logRunModelDuration = logRunModel.duration;
                    // read logRunModel.distance
                    logRunModelDistance = logRunModel.distance;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.manualLoggingDurationValue, logRunModelDuration);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.manualLoggingDistanceValue, logRunModelDistance);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): logRunModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
