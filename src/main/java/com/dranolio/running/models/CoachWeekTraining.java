/*
 * Describes one training within a coach week day as Gson reads it. It holds completion state,
 * star, points, completed rounds and a personal-best flag, all reachable through getters and
 * setters. The intensity arrives as a plain string, and the nested IntensityLevel enum turns that
 * string, through fromName, into the text resources and announcement sounds for it. CoachWeekDay
 * sorts trainings by getId and checks completion through isHasCompleted.
 */
package com.dranolio.running.models;

import android.support.annotation.StringRes;

import com.dranolio.running.R;
import com.dranolio.running.runningtool.announcer.Announcements;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

/**
 * Parcelled through CoachWeekTraining$$Parcelable, which writes every field.
 */
@Parcel
public class CoachWeekTraining {

    /**
     * Each level ties a lowercase JSON name to two string resources and to the sounds for its
     * instructions and its recovery phase.
     */
    public enum IntensityLevel {

        EASY("easy",
                R.string.fl_and_run_coach_instruction_intensity_easy,
                R.string.fl_mob_run_coachweek_instruction_for_intensity_easy,
                Announcements.StaticAnnouncementSound.IntensityLow,
                Announcements.StaticAnnouncementSound.PauseWalkRecovery
        ),
        MEDIUM("medium",
                R.string.fl_and_run_coach_instruction_intensity_medium,
                R.string.fl_mob_run_coachweek_instruction_for_intensity_medium,
                Announcements.StaticAnnouncementSound.IntensityMed,
                Announcements.StaticAnnouncementSound.PauseRunSlowRecovery

        ),
        MAXIMUM("maximum",
                R.string.fl_and_run_coach_instruction_intensity_maximum,
                R.string.fl_mob_run_coachweek_instruction_for_intensity_maximum,
                Announcements.StaticAnnouncementSound.IntensityMax,
                Announcements.StaticAnnouncementSound.PauseMaxRecovery
        );

        /**
         * fromName matches against this field, not Enum.name(); for MEDIUM it holds "medium",
         * while Enum.name() returns "MEDIUM".
         */
        public final String name;

        @StringRes
        public final int intensityText;

        @StringRes
        public final int coachTrainingSubTitle;

        public final Announcements.AnnouncementSound instructionsAnnouncement;

        public final Announcements.AnnouncementSound recoveryAnnouncement;

        IntensityLevel(String name, int intensityText, int coachTrainingSubTitle, Announcements.AnnouncementSound instructionsAnnouncement, Announcements.AnnouncementSound recoveryAnnouncement) {
            this.name = name;
            this.intensityText = intensityText;
            this.coachTrainingSubTitle = coachTrainingSubTitle;
            this.instructionsAnnouncement = instructionsAnnouncement;
            this.recoveryAnnouncement = recoveryAnnouncement;
        }

        /**
         * Scans values() and matches ignoring case, so "Medium" and "MEDIUM" both give MEDIUM. An
         * unknown string matches nothing and throws IllegalArgumentException, and so does null,
         * because equalsIgnoreCase(null) is false.
         */
        public static IntensityLevel fromName(String name) {
            for (IntensityLevel level : values()) {
                if (level.name.equalsIgnoreCase(name)) {
                    return level;
                }
            }
            throw new IllegalArgumentException("IntensityName does not exist: " + name);
        }
    }

    /**
     * This is the sort key used by CoachWeekDay.getTrainings, separate from trainingId.
     */
    @SerializedName("id")
    private int id;

    /**
     * Kept as the raw string; IntensityLevel.fromName turns it into the enum and throws if the
     * value is unknown.
     */
    @SerializedName("intensity_level")
    private String intensityLevel;

    @SerializedName("name")
    private String name;

    @SerializedName("points")
    private int points;

    @SerializedName("training_type")
    private String trainingType;

    @SerializedName("training_id")
    private int trainingId;

    /**
     * Read from is_completed. Through isHasCompleted it decides CoachWeekDay.isActiveTraining and
     * isCompleted.
     */
    @SerializedName("is_completed")
    private boolean hasCompleted;

    @SerializedName("has_star")
    private boolean hasStar;

    @SerializedName("completed_at")
    private int completedAt;

    /**
     * Stays null when the JSON lacks the key; the parcel wrapper writes -1 for null and restores
     * null.
     */
    @SerializedName("completed_rounds")
    private List<Round> completedRounds;

    @SerializedName("time_completed")
    private int timeCompleted;

    @SerializedName("is_personal_best")
    private boolean isPersonalBest;

    public int getCompletedAt() {
        return completedAt;
    }

    public void setCompletedAt(int completedAt) {
        this.completedAt = completedAt;
    }

    public List<Round> getCompletedRounds() {
        return completedRounds;
    }

    public void setCompletedRounds(List<Round> completedRounds) {
        this.completedRounds = completedRounds;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIntensityLevel() {
        return intensityLevel;
    }

    public void setIntensityLevel(String intensityLevel) {
        this.intensityLevel = intensityLevel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getTimeCompleted() {
        return timeCompleted;
    }

    public void setTimeCompleted(int timeCompleted) {
        this.timeCompleted = timeCompleted;
    }

    public int getTrainingId() {
        return trainingId;
    }

    public void setTrainingId(int trainingId) {
        this.trainingId = trainingId;
    }

    public String getTrainingType() {
        return trainingType;
    }

    public void setTrainingType(String type) {
        this.trainingType = type;
    }

    public boolean isHasCompleted() {
        return hasCompleted;
    }

    public void setHasCompleted(boolean hasCompleted) {
        this.hasCompleted = hasCompleted;
    }

    public boolean isHasStar() {
        return hasStar;
    }

    public void setHasStar(boolean hasStar) {
        this.hasStar = hasStar;
    }

    public boolean isPersonalBest() {
        return isPersonalBest;
    }

    public void setIsPersonalBest(boolean isPersonalBest) {
        this.isPersonalBest = isPersonalBest;
    }
}
