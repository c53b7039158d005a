/*
 * Dialog fragment that requires its hosting activity to implement DialogListener. It forwards
 * positive and negative clicks to that activity with a caller-given tag, and gives notice each
 * time the dialog resumes.
 */
package com.dranolio.running.view;

import android.app.Activity;
import android.support.v4.app.DialogFragment;

public class ListenerDialogFragment extends DialogFragment {

    protected DialogListener listener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof DialogListener) {
            listener = (DialogListener) activity;
        } else {
            // Fails at attach time, so a missing interface shows up as soon as the dialog is
            // added.
            throw new IllegalStateException("Activity has to implement DialogListener interface");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach, so clicks or resumes after that reach no activity.
        listener = null;
    }

    public void onNegativeClicked(String tag) {
        if (listener != null) {
            listener.onDialogNegativeClicked(tag);
        }
    }

    public void onPositiveClicked(String tag) {
        if (listener != null) {
            listener.onDialogPositiveClicked(tag);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fires on every resume, so onDialogShows can arrive more than once for one dialog.
        notifyDialogShows();
    }

    private void notifyDialogShows() {
        if (listener != null) {
            listener.onDialogShows();
        }
    }

    public interface DialogListener {

        void onDialogPositiveClicked(String tag);

        void onDialogNegativeClicked(String tag);

        void onDialogShows();
    }
}
