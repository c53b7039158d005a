package com.dranolio.running.testing;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.dranolio.running.runningtool.navigation.NavigationItem;

/**
 * Taps on the training screen's lists, its drawer and the app's dialog fragments.
 */
public final class Tap {

    /** Opens the training screen's tab and taps the row at the position of its list. */
    public static void row(Activity training, int tab, int position, AppDriver driver) {
        ((android.support.design.widget.TabLayout) training.findViewById(com.dranolio.running.R.id.tablayout))
                .getTabAt(tab).select();
        driver.settle();
        Fragment page = ((FragmentActivity) training).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + com.dranolio.running.R.id.viewpager + ":" + tab);
        RecyclerView list = page.getView().findViewById(com.dranolio.running.R.id.recyclerview);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Taps the item of the navigation drawer's menu and returns the screen that then shows. */
    public static Activity drawer(Activity activity, NavigationItem item, AppDriver driver) {
        ListView menu = activity.findViewById(com.dranolio.running.R.id.drawer_menu_list_view);
        menu.performItemClick(menu.getChildAt(item.ordinal()), item.ordinal(), item.ordinal());
        return driver.settle();
    }

    /** Taps a button (AlertDialog.BUTTON_POSITIVE, ...) of the dialog fragment shown under the tag. */
    public static void dialog(Activity activity, String tag, int button) {
        DialogFragment fragment = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag(tag);
        ((AlertDialog) fragment.getDialog()).getButton(button).performClick();
    }

    private Tap() {
    }
}
