/*
 * Shows a two-button confirm dialog whose message and button labels come from string resources.
 * Each button passes the fixed tag "end_run" to the ListenerDialogFragment callbacks
 * onNegativeClicked or onPositiveClicked, so a listener can tell this dialog's answers apart from
 * those of other dialogs.
 */
package com.dranolio.running.runningtool.ongoing;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import com.dranolio.running.R;
import com.dranolio.running.view.DranolioDialog;
import com.dranolio.running.view.ListenerDialogFragment;

public class EndRunDialogFragment extends ListenerDialogFragment {

    private static final String DIALOG_TAG = "end_run";

    public static EndRunDialogFragment newInstance() {
        return new EndRunDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        return DranolioDialog.build(getActivity())
                .negativeButton(R.string.fl_mob_run_run_save_run_confirm_cancel_action, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        onNegativeClicked(DIALOG_TAG);
                    }
                })
                .positiveButton(R.string.fl_mob_run_run_save_run_confirm_default_action, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        onPositiveClicked(DIALOG_TAG);
                    }
                }).message(R.string.fl_mob_run_run_save_run_confirm_message).build();
    }

    /**
     * Shows the dialog under the same tag its buttons report, so the fragment can also be looked
     * up in the manager by that tag.
     */
    public void showDialog(final FragmentManager supportFragmentManager) {
        show(supportFragmentManager, DIALOG_TAG);
    }
}
