/*
 * Holds fitness-level slider state for the data-binding layout: setFitnessLevel stores the index
 * and its label from the fitness_level array read in the constructor, and both setters notify the
 * binding.
 */
package com.dranolio.running.coach.setup;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.dranolio.running.R;

public class CoachConfigScreenTwoViewModel extends BaseObservable {
    private String fitnessLevelText;
    private int fitnessLevel;
    private int progressLevel;
    private String[] fitness;

    public CoachConfigScreenTwoViewModel(Context context) {
        fitness = context.getResources().getStringArray(R.array.fitness_level);
    }

    @Bindable
    public String getFitnessLevel() {
        return fitnessLevelText;
    }

    public void setFitnessLevel(int fitnessLevel) {
        this.fitnessLevel = fitnessLevel;
        // The index must fall inside the array; CoachConfigScreenTwoFragment maps progress only to
        // indices below that array's length.
        this.fitnessLevelText = fitness[fitnessLevel];
        notifyPropertyChanged(18);
    }

    public int getFitnessLevelValue() {
        return fitnessLevel;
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
