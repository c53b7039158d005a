/*
 * Shows a non-cancelable error dialog about stored runs with two buttons, each calling the base
 * fragment's click hook with the dialog's tag. The negative button, labelled with the confirm
 * text, also opens an email client addressed to the support address with the stored user profile.
 * The positive button, labelled cancel, only calls its hook. userProfile is set only by
 * showDialog, which does so before showing.
 */
package com.dranolio.running.runningtool.coachweek;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import com.dranolio.running.R;
import com.dranolio.running.models.profile.UserProfile;
import com.dranolio.running.runningtool.settings.ContactMailHelper;
import com.dranolio.running.view.DranolioDialog;
import com.dranolio.running.view.ListenerDialogFragment;

public class SupportErrorDialog extends ListenerDialogFragment {

    private static final String DIALOG_TAG = "support_dialog";
    private UserProfile userProfile;

    public static SupportErrorDialog newInstance() {
        return new SupportErrorDialog();
    }

    @Override
    public
    @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        return DranolioDialog.build(getActivity())
                .cancelable(false)
                .negativeButton(R.string.fl_mob_run_coachweek_finish_stored_runs_confirm,
                        (dialog, which) -> {
                            // The click hook runs before the email client is opened.
                            onNegativeClicked(DIALOG_TAG);
                            ContactMailHelper.openEmailClient(getContext(), userProfile, getString(R.string.support_email_address));
                        })
                .positiveButton(R.string.fl_mob_run_common_cancel, (dialog, which) -> onPositiveClicked(DIALOG_TAG))
                .message(R.string.fl_mob_run_coachweek_finish_stored_runs_message)
                .title(R.string.fl_mob_run_common_alert_error)
                .build();
    }

    public void showDialog(FragmentManager fragmentManager, UserProfile userProfile) {
        this.userProfile = userProfile;
        show(fragmentManager, DIALOG_TAG);
    }
}
