/*
 * Builds the display state for one day row of a coach week list: the day number, the background
 * and circle drawables, and the colours of the connecting lines above and below the row. The
 * constructor fills in an empty training list, starts both lines inactive and then runs
 * updateViewModel. updateViewModel picks the drawables from the day's completed or active state
 * and recomputes each line from the neighbouring day in coachWeek.getDays(). Neighbours are
 * matched by reference, and a line turns active only when both this day and the neighbour are
 * completed or active. A click opens the multi-training screen or hands a single training to the
 * base class.
 */
package com.dranolio.running.runningtool.coachweek;

import android.content.Context;
import android.view.View;

import com.dranolio.running.R;
import com.dranolio.running.dataloading.DranolioClient;
import com.dranolio.running.models.CoachWeek;
import com.dranolio.running.models.CoachWeekDay;
import com.dranolio.running.models.CoachWeekTraining;
import com.dranolio.running.runningtool.postworkout.ViewModelItemType;

import java.util.ArrayList;
import java.util.List;

public class CoachWeekItemViewModel extends CoachWeekItemBaseViewModel implements ViewModelItemType {

    public static final int LAYOUT_ID = R.layout.coach_week_item;

    /**
     * Offsets into the week's day list for getDayInRelationToCurrent: one step back or one step
     * forward.
     */
    public static final int PREVIOUS_DAY = -1;
    public static final int NEXT_DAY = 1;
    private Context context;
    private String dayNumber;
    private CoachWeek coachWeek;
    private CoachWeekDay day;

    public CoachWeekItemViewModel(Context context, DranolioClient dranolioClient, CoachWeek coachWeek, CoachWeekDay day) {
        this.context = context;
        this.dranolioClient = dranolioClient;
        this.day = day;
        this.coachWeek = coachWeek;

        // Guarantees a non-null training list, which onClick sizes and iterates without checking.
        if (day.getTrainings() == null) {
            day.setTrainings(new ArrayList<>());
        }
        this.topLineColorId = R.color.coach_week_line_inactive;
        this.bottomLineColorId = R.color.coach_week_line_inactive;

        // Must run last, after day, coachWeek and the default line colours are set, since it reads
        // all of them.
        updateViewModel();
    }

    public String getDayNumber() {
        return dayNumber;
    }

    public void onClick(View view) {
        // More than one training opens the hell day screen. Exactly one is passed to
        // handleClickedTrainingType and the loop returns after it. Zero trainings do nothing.
        if (day.getTrainings().size() > 1) {
            CoachWeekHellDayActivity.start(context, day);
        } else {
            for (CoachWeekTraining training : day.getTrainings()) {
                handleClickedTrainingType(training, this.context);
                return;
            }
        }
    }

    private boolean isFirstItem() {
        return !coachWeek.hasDays() && (coachWeek.getDays().get(0) == this.day);
    }

    private boolean isLastItem() {
        return !coachWeek.hasDays() && coachWeek.getDays().get(coachWeek.getDays().size() - 1) == this.day;
    }

    private CoachWeekDay getNextDay() {
        return getDayInRelationToCurrent(NEXT_DAY);
    }

    private CoachWeekDay getPreviousDay() {
        return getDayInRelationToCurrent(PREVIOUS_DAY);
    }

    private CoachWeekDay getDayInRelationToCurrent(int relation) {
        List<CoachWeekDay> days = coachWeek.getDays();

        // With a relation of ±1, a missing list or a list of at most one day has no neighbour, so
        // null is returned.
        if (days == null || days.size() <= Math.abs(relation)) {
            return null;
        }

        for (int i = 0; i < days.size(); i++) {
            CoachWeekDay coachWeekDay = days.get(i);
            //skip all items in the list until the current day is found
            if (this.day != coachWeekDay) {
                continue;
            }

            // Example: with days [A, B, C] and this day B, NEXT_DAY gives index 2 and returns C;
            // with this day C it gives 3, which is out of range, so null. Because the match uses
            // reference identity, an equal but distinct day object is never found.
            int index = i + relation;
            return (index < 0 || index >= days.size()) ? null : days.get(index);
        }

        // Reached when this day is not in the list.
        return null;
    }

    private boolean isDayHighlighted(CoachWeekDay day) {
        // A missing neighbour counts as not highlighted, which keeps the connecting line inactive.
        if (day == null) {
            return false;
        }
        return day.isCompleted() || coachWeek.isActiveDay(day);
    }

    private boolean shouldDrawLineToDay(CoachWeekDay day) {
        return isDayHighlighted(this.day) && isDayHighlighted(day);
    }

    /**
     * Updates the bottom line and the colors or hides the line if its the last item in the list
     */
    private void updateBottomLine() {
        if (isLastItem()) {
            this.bottomLineColorId = android.R.color.transparent;
            return;
        }

        if (shouldDrawLineToDay(getNextDay())) {
            this.bottomLineColorId = R.color.coach_week_line_active;
        } else {
            this.bottomLineColorId = R.color.coach_week_line_inactive;
        }
    }

    /**
     * Updates the top line and the colors or hides the line if its the first item in the list
     */
    private void updateTopLine() {
        if (isFirstItem()) {
            this.topLineColorId = android.R.color.transparent;
            return;
        }

        if (shouldDrawLineToDay(getPreviousDay())) {
            this.topLineColorId = R.color.coach_week_line_active;
        } else {
            this.topLineColorId = R.color.coach_week_line_inactive;
        }
    }

    private void updateViewModel() {
        // Completed days keep the inactive background but get an accent circle. The active,
        // not-completed day gets the active background. All other days get a gray circle.
        if (day.isCompleted()) {
            this.backgroundColorId = R.drawable.coach_week_item_inactive_background_selector;
            this.circleBackgroundResourceId = R.drawable.round_background_accent;
        } else if (coachWeek.isActiveDay(day)) {
            this.backgroundColorId = R.drawable.coach_week_item_active_background_selector;
            this.circleBackgroundResourceId = R.drawable.round_background_accent;
        } else {
            this.backgroundColorId = R.drawable.coach_week_item_inactive_background_selector;
            this.circleBackgroundResourceId = R.drawable.round_background_gray;
        }

        this.dayNumber = String.valueOf(day.getDayNumber());

        // Each call overwrites the constructor's inactive default: transparent when the row is
        // first or last, otherwise active or inactive.
        updateTopLine();
        updateBottomLine();
    }

    @Override
    public int getLayoutId() {
        return LAYOUT_ID;
    }
}
