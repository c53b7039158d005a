/*
 * Builds a dialog with a message and two buttons, and forwards each press to the inherited
 * onNegativeClicked or onPositiveClicked. It passes DIALOG_TAG so the receiver can tell which
 * dialog answered. showDialog shows the dialog under that same tag.
 */
package com.dranolio.running.runningtool.postrun;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import com.dranolio.running.R;
import com.dranolio.running.view.DranolioDialog;
import com.dranolio.running.view.ListenerDialogFragment;

/**
 * Asks the user to confirm that the completed run should not be saved.
 */
public class DontSaveDialogFragment extends ListenerDialogFragment {

    /**
     * One constant serves both as the fragment manager tag and as the id sent with each click,
     * which keeps the two in step.
     */
    public static final String DIALOG_TAG = "dont_save_dialog";

    public static DontSaveDialogFragment newInstance() {
        return new DontSaveDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DranolioDialog.build(getActivity())
                .negativeButton(R.string.fl_mob_run_run_complete_cancel_confirm_cancel_action, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onNegativeClicked(DIALOG_TAG);
                    }
                }).positiveButton(R.string.fl_mob_run_run_complete_cancel_confirm_default_action, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onPositiveClicked(DIALOG_TAG);
                    }
                }).message(R.string.fl_mob_run_run_complete_cancel_confirm_message).build();
    }

    public void showDialog(FragmentManager supportFragmentManager) {
        show(supportFragmentManager, DIALOG_TAG);
    }
}
