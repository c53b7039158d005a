/*
 * Base for the coach setup pages. onAttach keeps the host context as the button-click listener
 * when it implements OnCoachButtonClickListener; otherwise the getter returns null.
 */
package com.dranolio.running.coach.setup;

import android.content.Context;
import android.support.v4.app.Fragment;

public abstract class CoachConfigFragment extends Fragment {
    private OnCoachButtonClickListener onCoachButtonClickListener;

    protected interface OnCoachButtonClickListener {
        void onButtonClicked();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        if (context instanceof OnCoachButtonClickListener) {
            onCoachButtonClickListener = ((OnCoachButtonClickListener) context);
        }
    }

    public OnCoachButtonClickListener getOnCoachButtonClickListener() {
        return onCoachButtonClickListener;
    }
}
