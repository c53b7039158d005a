/*
 * Models one week of a coaching plan as Gson parses it: the week number, announcement text, a
 * completionPossibleAt value and the list of CoachWeekDay entries. The days list starts empty
 * rather than null. isActiveDay relies on each day's own completion check to find the first
 * unfinished day.
 */
package com.dranolio.running.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CoachWeek {

    @SerializedName("week_number")
    private int weekNumber;

    @SerializedName("weekly_announcement")
    private String weeklyAnnouncement;

    @SerializedName("completion_possible_at")
    private int completionPossibleAt;

    /**
     * Starts as an empty list, but setDays can replace it with any list, null included.
     */
    @SerializedName("days")
    private List<CoachWeekDay> days = new ArrayList<>();

    public int getWeekNumber() {
        return weekNumber;
    }

    public void setWeekNumber(int weekNumber) {
        this.weekNumber = weekNumber;
    }

    public String getWeeklyAnnouncement() {
        return weeklyAnnouncement;
    }

    public void setWeeklyAnnouncement(String weeklyAnnouncement) {
        this.weeklyAnnouncement = weeklyAnnouncement;
    }

    public int getCompletionPossibleAt() {
        return completionPossibleAt;
    }

    public void setCompletionPossibleAt(int completionPossibleAt) {
        this.completionPossibleAt = completionPossibleAt;
    }

    public List<CoachWeekDay> getDays() {
        return days;
    }

    public void setDays(List<CoachWeekDay> weekDays) {
        this.days = weekDays;
    }

    public boolean hasDays() {
        final List<CoachWeekDay> days = getDays();
        return days == null || days.size() == 0;
    }

    /**
     * Compares by reference, so only the exact instance held in this list can match. With days A
     * (completed), B and C, B is active and C is not, and when every day is completed the result
     * is false.
     */
    public boolean isActiveDay(CoachWeekDay dayToCheck) {
        // The active day is the first one that is not completed yet
        for (CoachWeekDay day : getDays()) {
            if (day.isCompleted()) {
                continue;
            }
            return day == dayToCheck;
        }
        return false;
    }
}
