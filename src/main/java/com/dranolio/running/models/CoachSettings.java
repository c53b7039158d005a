/*
 * Builds immutable coach settings through AutoValue and supplies a Gson adapter for them. The
 * create factory checks fitness level, running experience and goal before constructing the value.
 * typeAdapter wraps the AutoValue_CoachSettings Gson adapter with nullSafe, so a JSON null maps to
 * a null reference.
 */
package com.dranolio.running.models;

import com.dranolio.core.socialsharing.util.Utils;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class CoachSettings {

    @SerializedName("fitness_level")
    public abstract int fitnessLevel();

    @SerializedName("running_experience")
    public abstract int runningExperience();

    @SerializedName("goal")
    public abstract String goal();

    /**
     * Every check runs before construction, so fitnessLevel 7, runningExperience 0 or goal
     * "sprint" each gives a false check result, while "Speed" passes because goals are matched
     * ignoring case.
     */
    public static CoachSettings create(int fitnessLevel, int runningExperience, String goal) {
        Utils.checkArgument(isFitnessLevelValid(fitnessLevel));
        Utils.checkArgument(isValidRunningExperience(runningExperience));
        Utils.checkArgument(isValidGoal(goal));
        return new AutoValue_CoachSettings(fitnessLevel, runningExperience, goal);
    }

    public static TypeAdapter<CoachSettings> typeAdapter(Gson gson) {
        return new AutoValue_CoachSettings.GsonTypeAdapter(gson).nullSafe();
    }

    /**
     * Both bounds are exclusive, so levels 1 through 6 pass.
     */
    private static boolean isFitnessLevelValid(int fitnessLevel) {
        return fitnessLevel > 0 && fitnessLevel < 7;
    }

    private static boolean isValidRunningExperience(int trainingLevel) {
        return trainingLevel > 0 && trainingLevel < 4;
    }

    private final static String[] GOALS = {"weight", "fitness", "endurance", "speed"};

    /**
     * A null goal throws NullPointerException at equalsIgnoreCase rather than returning false.
     */
    private static boolean isValidGoal(String goal) {
        for (String possibleGoal : GOALS) {
            if (goal.equalsIgnoreCase(possibleGoal)) {
                return true;
            }
        }
        return false;
    }
}
