/*
 * Fills one training's title and subtitle in a hell-day row, using the title and subtitle views,
 * personal-best controller and binding from the base presenter, then tints both texts by the
 * training's state.
 */
package com.dranolio.running.runningtool.coachweek;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.dranolio.running.R;
import com.dranolio.running.models.CoachWeekDay;
import com.dranolio.running.models.CoachWeekTraining;

public class CoachWeekHellDayTrainingsPresenter extends CoachWeekBaseTrainingsPresenter {
    public void updateView (CoachWeekDay day, CoachWeekTraining training) {
        Context context = title.getContext();
        title.setText(training.getName());

        // The personal-best text is written first; for an unfinished training the subtitle's
        // drawables and padding are then cleared and its text replaced by buildSubTitle, so that
        // output stays only for completed trainings.
        personalBestController.updatePersonalBestTextView(subTitle, training.getTimeCompleted(),
                training.isPersonalBest(), training.isHasStar(), false);
        if (!training.isHasCompleted()) {
            subTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            subTitle.setCompoundDrawablePadding(0);
            subTitle.setText(buildSubTitle(context, training));
        }
        updateTextColor(day, training);
        binding.executePendingBindings();
    }

    private void updateTextColor(CoachWeekDay day, CoachWeekTraining training) {
        // Active or completed trainings get dark, all others deepgray; title and subtitle always
        // share one color.
        int textColor = ContextCompat.getColor(title.getContext(), day.isActiveTraining(training)
                || training.isHasCompleted() ? R.color.dark : R.color.deepgray);
        title.setTextColor(textColor);
        subTitle.setTextColor(textColor);
    }
}
