/*
 * Shows a non-cancelable error dialog about stored runs at logout. Each button press is reported
 * through the click callbacks inherited from ListenerDialogFragment, tagged with the same
 * DIALOG_TAG that is used to show the fragment.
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

public class LogoutSyncErrorDialog extends ListenerDialogFragment {

    /**
     * Serves as both the fragment manager tag and the identifier passed to onNegativeClicked and
     * onPositiveClicked, so listeners can tell this dialog's results apart.
     */
    private static final String DIALOG_TAG = "logout_dialog";

    public static LogoutSyncErrorDialog newInstance() {
        return new LogoutSyncErrorDialog();
    }

    @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With cancelable(false), back or outside taps do not close it, so the user must press a
        // button. The negative button carries the confirm text and the positive button the cancel
        // text, so confirmation arrives through onNegativeClicked.
        return DranolioDialog.build(getActivity())
                .cancelable(false)
                .negativeButton(R.string.fl_mob_run_profile_settings_logout_stored_runs_confirm,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                onNegativeClicked(DIALOG_TAG);
                            }
                        })
                .positiveButton(R.string.fl_mob_run_common_cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                onPositiveClicked(DIALOG_TAG);
                            }
                        })
                .message(R.string.fl_mob_run_profile_settings_logout_stored_runs_message)
                .title(R.string.fl_mob_run_common_alert_error)
                .build();
    }

    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, DIALOG_TAG);
    }

}
