/*
 * Footer view model for the pre-workout list, holding the workout, its list items and a rest total
 * in seconds, and always choosing the footer row layout. The constructor stores everything
 * unchecked, then asks the application injector to fill distanceFormatter, which getDistanceSum
 * needs.
 */
package com.dranolio.running.runningtool.preworkout;

import android.content.Context;

import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.models.Workout;
import com.dranolio.running.runningtool.ongoing.formatter.DistanceFormatter;
import com.dranolio.running.runningtool.postworkout.ViewModelItemType;
import com.dranolio.running.util.StringFormatter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PreWorkoutViewModel implements ViewModelItemType {
    private final Context context;
    private Workout workout;
    private int distanceSum;
    private int restSum;
    private List<PreWorkoutListItem> preWorkoutListItems;

    @Inject DistanceFormatter distanceFormatter;

    public PreWorkoutViewModel(Context context, Workout workout, int distanceSum, int restSum,
                               List<PreWorkoutListItem> preWorkoutListItems) {
        this.context = context;
        this.workout = workout;
        this.distanceSum = distanceSum;
        this.restSum = restSum;
        this.preWorkoutListItems = preWorkoutListItems;
        BaseApplication.get(context).appInjector().inject(this);
    }

    /**
     * The distance shown is rebuilt from the items on each call rather than taken from a stored
     * sum. Every item contributes its getDistance, rest items adding 0, and the whole list goes to
     * the formatter; for example sprints of 400 and 200 around one rest give the list 400, 0, 200.
     */
    public String getDistanceSum() {
        List<Integer> listOfDistances = new ArrayList<>();
        for(PreWorkoutListItem item : preWorkoutListItems){
            listOfDistances.add(item.getDistance());
        }
        return distanceFormatter.formatToValue(listOfDistances);
    }

    public List<PreWorkoutListItem> getPreWorkoutListItems() {
        return preWorkoutListItems;
    }

    /**
     * restSum is taken as seconds, the unit formatSeconds expects, and is reformatted on every
     * call.
     */
    public String getRestSum() {
        return StringFormatter.formatSeconds(restSum);
    }

    public Workout getWorkout() {
        return workout;
    }

    /**
     * Throws NullPointerException if the constructor was given a null workout.
     */
    public String getWorkoutName() {
        return workout.getName();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pre_workout_footer_row;
    }

}
