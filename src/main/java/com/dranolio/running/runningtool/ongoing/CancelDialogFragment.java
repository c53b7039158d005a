/*
 * Builds a confirmation dialog asking whether to cancel the run. Its two buttons report back
 * through ListenerDialogFragment's onNegativeClicked and onPositiveClicked, each passed DIALOG_TAG
 * so a listener can tell which dialog answered. showDialog adds it under the same tag.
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

public class CancelDialogFragment extends ListenerDialogFragment {
    public static final String DIALOG_TAG = "cancel_dialog";

    public static CancelDialogFragment newInstance() {
        return new CancelDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A non-cancelable dialog cannot be dismissed with back or an outside touch, so one of the
        // two buttons is always the way out.
        setCancelable(false);

        return DranolioDialog
                .build(getActivity())
                .message(R.string.fl_and_run_run_cancel_confirm_message)
                .title(R.string.fl_and_run_run_cancel_confirm_title)
                .negativeButton(R.string.fl_mob_run_run_cancel_confirm_cancel_action, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The negative button carries the cancel action's text and reports as a
                        // negative click.
                        onNegativeClicked(DIALOG_TAG);
                    }
                })
                .positiveButton(R.string.fl_mob_run_run_cancel_confirm_default_action, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The positive button carries the default action's text and reports as a
                        // positive click.
                        onPositiveClicked(DIALOG_TAG);
                    }
                })
                .title(R.string.fl_and_run_run_cancel_confirm_title)
                .build();
    }

    public void showDialog(FragmentManager fragmentManager) {
        // Showing under DIALOG_TAG lets the fragment manager find this dialog by that tag.
        show(fragmentManager, DIALOG_TAG);
    }

}
