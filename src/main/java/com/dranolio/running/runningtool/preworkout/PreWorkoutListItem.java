/*
 * Represents one row of the pre-workout list, which is either a rest period or a set of sprints.
 * The constructor that is used fixes isSprint, and that flag then picks both the row layout and
 * the highlight colour. Each constructor fills its own fields, stores the unhighlighted colour and
 * only then asks the application injector to fill distanceFormatter, so getDistanceAsString works
 * only on a fully built item. setHighlightedTextColor can be called again at any time to replace
 * the resolved colour held in textColor.
 */
package com.dranolio.running.runningtool.preworkout;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.dranolio.running.R;
import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.runningtool.ongoing.formatter.DistanceFormatter;
import com.dranolio.running.runningtool.postworkout.ViewModelItemType;
import com.dranolio.running.util.StringFormatter;

import javax.inject.Inject;

public class PreWorkoutListItem implements ViewModelItemType {
    private final Context context;
    /**
     * Set only by the rest constructor; sprint items keep 0 here.
     */
    private int rest;
    private int sprintCount;
    /**
     * Set only by the sprint constructor, so rest items report 0 from getDistance and add nothing
     * when distances are collected across a mixed list.
     */
    private int distance;
    private boolean isSprint;

    /**
     * Holds a resolved colour value, not a resource id, so it can be handed straight to a view.
     */
    private int textColor;

    @Inject DistanceFormatter distanceFormatter;

    /**
     * Constructor for rest items.
     *
     * @param context  Context, used in components building
     * @param rest     Duration of this setRest period in seconds
     */
    public PreWorkoutListItem(Context context, int rest) {
        this.context = context;
        this.rest = rest;
        this.isSprint = false;
        // isSprint is assigned above first because setHighlightedTextColor reads it; the context
        // must also be set, since the colour is resolved through it.
        setHighlightedTextColor(false);
        inject();
    }

    /**
     * Constructor for sprint items.
     *
     * @param context   Context, used in components building
     * @param sprintCount   Number of sprints inside this set
     * @param distance      Distance of the sprint
     */
    public PreWorkoutListItem(Context context, int sprintCount, int distance) {
        this.context = context;
        this.sprintCount = sprintCount;
        this.distance = distance;
        this.isSprint = true;
        setHighlightedTextColor(false);
        inject();
    }

    private void inject() {
        BaseApplication.get(context).appInjector().inject(this);
    }

    public int getDistance() {
        return distance;
    }

    public String getDistanceAsString() {
        return distanceFormatter.localizeRunTitle(distance);
    }

    @Override
    public int getLayoutId() {
        if (isSprint) {
            return R.layout.pre_workout_sprint_row;
        } else {
            return R.layout.pre_workout_rest_row;
        }
    }

    public int getRest() {
        return rest;
    }

    public String getRestAsStringInFullMin() {
        return StringFormatter.formatSeconds(rest);
    }

    public String getSprintcountAsString() {
        return String.valueOf(sprintCount);
    }

    public int getTextColor() {
        return textColor;
    }

    public boolean isSprint() {
        return isSprint;
    }

    /**
     * Highlighted sprint rows get the accent colour and highlighted rest rows dark orange, while
     * any unhighlighted row gets primary whatever its kind.
     */
    public void setHighlightedTextColor(boolean isHighlighted) {

        if (isHighlighted) {
            if(isSprint){
                textColor = ContextCompat.getColor(context, R.color.accent);
            } else{
                textColor = ContextCompat.getColor(context, R.color.dark_orange);
            }
        } else {
            textColor = ContextCompat.getColor(context, R.color.primary);
        }
    }

}
