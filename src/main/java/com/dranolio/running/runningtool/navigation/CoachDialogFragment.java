/*
 * Shows the workout-blocked alert with a cancel and a default action and reports the choice to the
 * ListenerDialogFragment base. Both buttons pass DIALOG_TAG, the same tag showDialog uses for the
 * fragment, so a listener handling several dialogs can tell this one apart.
 */
package com.dranolio.running.runningtool.navigation;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import com.dranolio.running.R;
import com.dranolio.running.view.DranolioDialog;
import com.dranolio.running.view.ListenerDialogFragment;

public class CoachDialogFragment extends ListenerDialogFragment {

    public static final String DIALOG_TAG = "coach_dialog";

    public static CoachDialogFragment newInstance() {
        return new CoachDialogFragment();
    }

    @Override
    public
    @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        // A new dialog is built on every onCreateDialog call, so it is recreated from resources
        // whenever the fragment rebuilds its dialog.
        return DranolioDialog.build(getActivity())
                .message(R.string.fl_mob_run_workout_blocked_alert_message)
                .negativeButton(R.string.fl_mob_run_workout_blocked_alert_cancel_action,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                onNegativeClicked(DIALOG_TAG);
                            }
                        })
                .positiveButton(R.string.fl_mob_run_workout_blocked_alert_default_action,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                onPositiveClicked(DIALOG_TAG);
                            }
                        })
                .build();
    }

    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, DIALOG_TAG);
    }
}
