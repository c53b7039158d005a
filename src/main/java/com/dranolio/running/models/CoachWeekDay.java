/*
 * Holds one training day: its day number and its trainings, which getTrainings keeps sorted by id.
 * isActiveTraining walks that sorted list for the first unfinished training, and isCompleted
 * reports whether every training is finished. Parceler serialises the class through
 * CoachWeekDay$$Parcelable.
 */
package com.dranolio.running.models;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CoachWeekDay {

    @SerializedName("day_number")
    private int dayNumber;

    @SerializedName("trainings")
    private List<CoachWeekTraining> trainings;

    public int getDayNumber() {
        return dayNumber;
    }

    public void setDayNumber(int dayNumber) {
        this.dayNumber = dayNumber;
    }

    /**
     * Sorts the stored list in place on every call, so the field itself stays ordered; ids 7, 2, 5
     * become 2, 5, 7. A null list is returned as null.
     */
    public List<CoachWeekTraining> getTrainings() {
        // Trainings are returned ordered by id
        if (trainings != null) {
            Collections.sort(trainings, new Comparator<CoachWeekTraining>() {
                @Override
                public int compare(CoachWeekTraining coachWeekTraining, CoachWeekTraining coachWeekTraining2) {
                    return coachWeekTraining.getId() - coachWeekTraining2.getId();
                }
            });
        }

        return trainings;
    }

    public void setTrainings(List<CoachWeekTraining> trainings) {
        this.trainings = trainings;
    }

    public boolean hasTrainings() {
        final List<CoachWeekTraining> trainings = getTrainings();
        return trainings == null || trainings.size() == 0;
    }

    /**
     * Uses reference equality over the id-sorted list, so with ids 2 (done), 5 and 7, only the
     * training with id 5 is active.
     */
    public boolean isActiveTraining(CoachWeekTraining trainingToCheck) {
        // The active training is the first one that is not completed yet
        for (CoachWeekTraining training : getTrainings()) {
            if (training.isHasCompleted()) {
                continue;
            }
            return training == trainingToCheck;
        }
        return false;
    }

    /**
     * Reads the field directly without sorting; a null or empty list counts as completed.
     */
    public boolean isCompleted() {
        if (trainings == null) {
            return true;
        }

        for (CoachWeekTraining training : trainings) {
            if (!training.isHasCompleted()) {
                return false;
            }
        }
        return true;
    }
}
