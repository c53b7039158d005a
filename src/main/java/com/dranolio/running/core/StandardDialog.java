/*
 * Builds a dialog that cannot be cancelled, with a title, a message and one button, all given as
 * string resource ids. build creates the dialog directly from an activity. newInstance stores the
 * three ids in fragment arguments, so onCreateDialog can build the dialog again when the fragment
 * is recreated. showDialog does nothing when the activity is finishing.
 */
package com.dranolio.running.core;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.dranolio.running.view.DranolioDialog;

public class StandardDialog extends DialogFragment {
  private static final String TAG = "STANDARD DIALOG";
  private static final String ARG_TITLE = "ARG_TITLE";
  private static final String ARG_MESSAGE = "ARG_MESSAGE";
  private static final String ARG_BUTTON_TEXT = "ARG_BUTTON_TEXT";

  public static Dialog build(Activity activity, @StringRes int titleStringResId, @StringRes int messageStringResId, @StringRes int buttonStringResId) {
    String title = activity.getString(titleStringResId);
    String message = activity.getString(messageStringResId);
    String button = activity.getString(buttonStringResId);

    // The positive button has no listener, so all it does is close the dialog.
    return DranolioDialog.build(activity)
        .message(message)
        .cancelable(false)
        .title(title)
        .positiveButton(button, null)
        .build();
  }

  public static StandardDialog newInstance(@StringRes int titleStringResId, @StringRes int messageStringResId, @StringRes int buttonStringResId) {
    Bundle args = new Bundle();
    StandardDialog dialog = new StandardDialog();
    args.putInt(ARG_TITLE, titleStringResId);
    args.putInt(ARG_MESSAGE, messageStringResId);
    args.putInt(ARG_BUTTON_TEXT, buttonStringResId);

    dialog.setArguments(args);
    return dialog;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // The fragment is made non-cancelable too, because DialogFragment applies its own cancelable
    // setting to the dialog it shows.
    setCancelable(false);
    return build(
        getActivity(),
        getArguments().getInt(ARG_TITLE),
        getArguments().getInt(ARG_MESSAGE),
        getArguments().getInt(ARG_BUTTON_TEXT)
    );
  }

  public void showDialog(FragmentActivity baseActivity) {
    // A finishing activity is skipped so that no dialog is shown for an activity that is going
    // away.
    if (baseActivity.isFinishing()) {
      return;
    }

    show(baseActivity.getSupportFragmentManager(), TAG);
  }


}
