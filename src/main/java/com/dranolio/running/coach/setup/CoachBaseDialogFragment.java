/*
 * Dialog fragment base whose showDialog passes the fragment manager and tag straight to show.
 */
package com.dranolio.running.coach.setup;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

public class CoachBaseDialogFragment extends DialogFragment{

    public void showDialog(FragmentManager fragmentManager, String fragmentTag){
        show(fragmentManager, fragmentTag);
    }
}
