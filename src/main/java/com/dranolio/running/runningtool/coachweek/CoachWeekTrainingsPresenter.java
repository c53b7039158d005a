/*
 * Fills in a training row's title and subtitle for a coach week day and colours both texts.
 * updateView relies on title, subTitle, binding and personalBestController from the base
 * presenter. It sets the name, lets the personal best controller write the subtitle, replaces that
 * subtitle with a built one when the training is not completed, then applies the colours and
 * flushes the binding.
 */
package com.dranolio.running.runningtool.coachweek;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;

import com.dranolio.running.R;
import com.dranolio.running.models.CoachWeek;
import com.dranolio.running.models.CoachWeekDay;
import com.dranolio.running.models.CoachWeekTraining;

public class CoachWeekTrainingsPresenter extends CoachWeekBaseTrainingsPresenter {

    public void updateView(CoachWeek coachWeek, CoachWeekDay day, CoachWeekTraining training) {
        final Context context = title.getContext();

        title.setText(training.getName());

        personalBestController.updatePersonalBestTextView(subTitle, training.getTimeCompleted(), training.isPersonalBest(), training.isHasStar(), false);

        // Runs after the personal best call so it overrides that text, clearing any drawable and
        // padding left on the subtitle.
        if (!training.isHasCompleted()) {
            subTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            subTitle.setCompoundDrawablePadding(0);
            subTitle.setText(buildSubTitle(context, training));
        }

        updateTextColor(coachWeek, day);

        // Applies pending binding changes now rather than on the next frame.
        binding.executePendingBindings();
    }

    private void updateTextColor(CoachWeek coachWeek, CoachWeekDay day) {
        // Active or completed days get dark text, all others deep gray, for both title and
        // subtitle.
        @ColorInt int textColor = ContextCompat.getColor(title.getContext(), coachWeek.isActiveDay(day) || day.isCompleted() ?
                R.color.dark : R.color.deepgray);
        title.setTextColor(textColor);
        subTitle.setTextColor(textColor);
    }
}
