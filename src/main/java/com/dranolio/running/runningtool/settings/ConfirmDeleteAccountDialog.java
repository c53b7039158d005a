/*
 * Confirmation dialog for deleting the account; it reports the user's choice through the listener
 * methods of its parent class.
 */
package com.dranolio.running.runningtool.settings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import com.dranolio.running.R;
import com.dranolio.running.view.DranolioDialog;
import com.dranolio.running.view.ListenerDialogFragment;

public class ConfirmDeleteAccountDialog extends ListenerDialogFragment {

    public static final String DIALOG_TAG = "delete_account_dialog";

    public static ConfirmDeleteAccountDialog newInstance() {
        return new ConfirmDeleteAccountDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Not cancelable, so back or a tap outside won't close it and the user has to pick a
        // button. Both buttons pass DIALOG_TAG, which lets a listener that serves several dialogs
        // tell this one apart.
        return DranolioDialog.build(getActivity())
                .cancelable(false)
                .title(R.string.fl_mob_run_settings_delete_account_alert_title)
                .negativeButton(R.string.fl_mob_run_common_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onNegativeClicked(DIALOG_TAG);
                    }
                })
                .positiveButton(R.string.fl_mob_run_settings_delete_account_alert_cta_delete,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                onPositiveClicked(DIALOG_TAG);
                            }
                        })
                .message(R.string.fl_mob_run_settings_delete_account_alert_body)
                .build();
    }

    /**
     * Shows the fragment under the same tag the buttons report, so it can also be found again by
     * that tag in the FragmentManager.
     */
    public void showDialog(FragmentManager fm) {
        show(fm, DIALOG_TAG);
    }
}
