package com.dranolio.running.runningtool.postworkout;

import android.support.annotation.LayoutRes;

/**
 * An item of the post workout list.
 *
 * Layout cannot be changed during runtime. In every class which uses this interface the layout has
 * to be defined.
 */
public interface ViewModelItemType {

    /**
     * Returns a layout resource id; the annotation lets lint check implementations.
     */
    @LayoutRes
    int getLayoutId();
}
