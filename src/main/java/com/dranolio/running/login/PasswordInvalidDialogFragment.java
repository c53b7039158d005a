/*
 * Shows an alert telling the user their password is invalid, with two buttons. Each button reports
 * to the ListenerDialogFragment base through onNegativeClicked or onPositiveClicked and passes
 * DIALOG_TAG, so one listener can tell this dialog apart from others.
 */
package com.dranolio.running.login;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import com.dranolio.running.R;
import com.dranolio.running.view.DranolioDialog;
import com.dranolio.running.view.ListenerDialogFragment;

public class PasswordInvalidDialogFragment extends ListenerDialogFragment {

    /**
     * Serves both as the fragment manager tag in showDialog and as the identifier passed to the
     * click callbacks, so the two always match.
     */
    public static final String DIALOG_TAG = "password_invalid_dialog";

    public static PasswordInvalidDialogFragment newInstance() {
        return new PasswordInvalidDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // The negative button uses the reset-password loading text as its label, and the positive
        // button is labelled as a retry.
        return DranolioDialog.build(getActivity())
            .negativeButton(R.string.fl_and_run_reset_password_loading_message, new DialogInterface
                .OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    onNegativeClicked(DIALOG_TAG);
                }
            })
            .positiveButton(R.string.fl_mob_all_try_again, new DialogInterface
                .OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    onPositiveClicked(DIALOG_TAG);
                }
            })
            .message(R.string.fl_mob_run_common_alert_error_password_invalid)
            .build();
    }

    /**
     * Shows the dialog under DIALOG_TAG, the same tag the click callbacks report.
     */
    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, DIALOG_TAG);
    }

}
