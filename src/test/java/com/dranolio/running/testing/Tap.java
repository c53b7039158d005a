package com.dranolio.running.testing;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.dranolio.running.runningtool.menu.ManualLoggingActivity;
import com.dranolio.running.runningtool.navigation.NavigationItem;

import org.robolectric.shadows.ShadowLooper;

/**
 * Taps on the training screen's lists, its drawer, the manual logging screen and the app's dialog
 * fragments.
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

    /** Logs a distance run of the minutes by hand and saves it; returns the screen that then shows. */
    public static Activity manualDistanceRun(AppDriver driver, int minutes) {
        driver.start(new Intent(driver.application(), ManualLoggingActivity.class)
                .putExtra(ManualLoggingActivity.TRAINING_TYPE, ManualLoggingActivity.TYPE_DISTANCE)
                .putExtra(ManualLoggingActivity.UNIT_ID, 3));
        FragmentActivity log = (FragmentActivity) driver.settle();
        log.findViewById(com.dranolio.running.R.id.manual_logging_duration_value).performClick();
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : log.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                AlertDialog picker = (AlertDialog) ((DialogFragment) fragment).getDialog();
                ((NumberPicker) picker.findViewById(com.dranolio.running.R.id.dialog_number_picker_minute)).setValue(minutes);
                picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                ShadowLooper.idleMainLooper();
            }
        }
        log.findViewById(com.dranolio.running.R.id.manual_logging_save).performClick();
        return driver.settle();
    }

    private Tap() {
    }
}
