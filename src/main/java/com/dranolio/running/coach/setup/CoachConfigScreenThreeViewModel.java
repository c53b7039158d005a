/*
 * Holds experience-level slider state for the data-binding layout: setExperienceLevel stores the
 * index and looks up its label in the experience_level array loaded in the constructor, and each
 * setter notifies the binding so bound views refresh.
 */
package com.dranolio.running.coach.setup;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.dranolio.running.R;

public class CoachConfigScreenThreeViewModel extends BaseObservable {
    private String experienceLevelText;
    private int experienceLevel;
    private int progressLevel;
    private String[] experience;

    public CoachConfigScreenThreeViewModel(Context context) {
        experience = context.getResources().getStringArray(R.array.experience_level);
    }

    @Bindable
    public String getExperienceLevel() {
        return experienceLevelText;
    }

    public int getExperienceLevelValue() {
        return experienceLevel;
    }

    public void setExperienceLevel(int experienceLevel) {
        this.experienceLevel = experienceLevel;
        // The index must lie within the array; otherwise the lookup throws after the int field has
        // already changed, and no notification is sent.
        this.experienceLevelText = experience[experienceLevel];
        notifyPropertyChanged(8);
    }

    @Bindable
    public int getProgressLevel() {
        return progressLevel;
    }

    public void setProgressLevel(int progressLevel) {
        this.progressLevel = progressLevel;
        notifyPropertyChanged(19);
    }
}
