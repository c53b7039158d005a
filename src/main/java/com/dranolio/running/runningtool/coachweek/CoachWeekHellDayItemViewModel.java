/*
 * Holds the display state for one training row of a coach week day: background and circle
 * drawables, the row's 1-based number, and the colors of the connector lines above and below the
 * circle. All of it is computed once in the constructor through updateViewModel, from the
 * training's completion flag, whether the day reports it as active, and its position in the day's
 * list; later changes to the training are not picked up. Clicks go to the base class, which opens
 * the matching pre- or post-training screen.
 */
package com.dranolio.running.runningtool.coachweek;

import android.content.Context;
import android.view.View;

import com.dranolio.running.R;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.models.CoachWeekDay;
import com.dranolio.running.models.CoachWeekTraining;
import com.dranolio.running.runningtool.postworkout.ViewModelItemType;

import java.util.ArrayList;
import java.util.List;

public class CoachWeekHellDayItemViewModel extends CoachWeekItemBaseViewModel implements ViewModelItemType {
    public static final int LAYOUT_ID = R.layout.coach_week_hell_day_item;
    private Context context;
    private CoachWeekDay day;
    private CoachWeekTraining training;
    private String trainingNumber;

    public CoachWeekHellDayItemViewModel(Context context, DranolioClient dranolioClient, CoachWeekDay day, CoachWeekTraining training) {
        this.context = context;
        // Stored in the inherited field because the base class's run click path fetches the run
        // through it.
        this.dranolioClient = dranolioClient;
        this.day = day;
        this.training = training;
        // Guards updateViewModel, which calls size and get on day.getTrainings() directly.
        if (day.getTrainings() == null) {
            day.setTrainings(new ArrayList<CoachWeekTraining>());
        }

        // Both lines start inactive; updateViewModel then overwrites them.
        topLineColorId = R.color.coach_week_line_inactive;
        bottomLineColorId = R.color.coach_week_line_inactive;

        updateViewModel();
    }

    public String getTrainingNumber() {
        return trainingNumber;
    }

    public void onClick(View view) {
        handleClickedTrainingType(training, context);
    }

    private boolean isFirstItem() {
        // Compares by reference, so a training only counts when it is the very object stored in
        // the day's list.
        return !day.hasTrainings() && day.getTrainings().get(0) == training;
    }

    private boolean isLastItem() {
        return !day.hasTrainings() && day.getTrainings()
                .get(day.getTrainings().size() - 1) == training;
    }

    private boolean isPreviousTrainingCompleted() {
        List<CoachWeekTraining> trainings = day.getTrainings();

        // Starts at index 1 because the first training has no predecessor; e.g. for trainings [A,
        // B, C] and training C, B's completion flag is returned. A training not found by
        // reference, or a list of fewer than two, gives false.
        if (trainings != null && trainings.size() > 1) {
            for (int i = 1; i < trainings.size(); i++) {
                CoachWeekTraining currentTraining = trainings.get(i);
                if (training == currentTraining) {
                    return trainings.get(i - 1).isHasCompleted();
                }
            }
        }

        return false;
    }

    private void updateBottomLine() {
        if (isLastItem()) {
            bottomLineColorId = android.R.color.transparent;
        } else {
            if (training.isHasCompleted()) {
                bottomLineColorId = R.color.coach_week_line_active;
            } else {
                bottomLineColorId = R.color.coach_week_line_inactive;
            }
        }
    }

    private void updateTopLine() {
        if (isFirstItem()) {
            topLineColorId = android.R.color.transparent;
        } else {
            if (isPreviousTrainingCompleted()) {
                topLineColorId = R.color.coach_week_line_active;
            } else {
                topLineColorId = R.color.coach_week_line_inactive;
            }
        }
    }

    private void updateViewModel() {
        // Completion is checked before activeness, so a completed training keeps the inactive
        // background even if the day reports it as active; only an unfinished, non-active training
        // gets the gray circle.
        if (training.isHasCompleted()) {
            backgroundColorId = R.drawable.coach_week_item_inactive_background_selector;
            circleBackgroundResourceId = R.drawable.round_background_accent;
        } else if (day.isActiveTraining(training)) {
            backgroundColorId = R.drawable.coach_week_item_active_background_selector;
            circleBackgroundResourceId = R.drawable.round_background_accent;
        } else {
            backgroundColorId = R.drawable.coach_week_item_inactive_background_selector;
            circleBackgroundResourceId = R.drawable.round_background_gray;
        }

        // Finds the training by reference and numbers it from 1, e.g. index 2 gives "3"; if it is
        // absent, trainingNumber stays null, and if it appears twice the last index wins.
        for (int i = 0; i < day.getTrainings().size(); i++) {
            if (training == day.getTrainings().get(i)) {
                trainingNumber = Integer.toString(i + 1);
            }
        }

        // The line colors depend only on list position and completion, not on the drawables set
        // above.
        updateTopLine();
        updateBottomLine();
    }

    @Override
    public int getLayoutId() {
        return LAYOUT_ID;
    }
}
