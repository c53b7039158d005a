/*
 * Exposes a coach week's weekly announcement as a list header's text and reports the
 * coach_week_header layout, so the list can inflate the matching row.
 */
package com.dranolio.running.runningtool.coachweek;

import com.dranolio.running.R;
import com.dranolio.running.models.CoachWeek;
import com.dranolio.running.runningtool.postworkout.ViewModelItemType;

public class CoachWeekHeaderViewModel implements ViewModelItemType {
    private String header;

    /**
     * With this constructor header stays null, since nothing else sets it.
     */
    public CoachWeekHeaderViewModel() {
    }

    public CoachWeekHeaderViewModel(CoachWeek coachWeek) {
        header = coachWeek.getWeeklyAnnouncement();
    }

    public String getHeader() {
        return header;
    }

    @Override
    public int getLayoutId() {
        return R.layout.coach_week_header;
    }
}
