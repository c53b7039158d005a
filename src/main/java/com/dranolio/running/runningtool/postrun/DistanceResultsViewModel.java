/*
 * Holds one finished run's distance, time, points and flags, and exposes them as formatted strings
 * and visibility values for data binding. Setters store raw values, and getters format them
 * through the distance and pace formatters or DateUtils. A static binding adapter fills the
 * personal-best text through the injected controller, so the injection in the constructor must
 * happen before binding.
 */
package com.dranolio.running.runningtool.postrun;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import com.dranolio.running.core.BaseApplication;
import com.dranolio.running.runningtool.PersonalBestController;
import com.dranolio.running.runningtool.ongoing.formatter.DistanceToKmFormatter;
import com.dranolio.running.runningtool.ongoing.formatter.SpeedToPaceFormatter;
import com.dranolio.running.runningtool.ongoing.formatter.ValueFormatter;

import javax.inject.Inject;

public class DistanceResultsViewModel {

    /**
     * Package-private so the members injector in this package can assign it.
     */
    @Inject
    PersonalBestController personalBestController;
    private float distance;
    private int points;
    private float time;
    private boolean isFreerun;
    private int runId;
    private boolean isPersonalBest;
    private boolean hasStar;
    private boolean isSaved;

    private final ValueFormatter<Float,String> distanceFormatter;
    private final ValueFormatter<Float,String> speedToPaceFormatter;

    public DistanceResultsViewModel(Context context) {
        BaseApplication.get(context).appInjector().inject(this);
        distanceFormatter = new DistanceToKmFormatter(context);
        speedToPaceFormatter = new SpeedToPaceFormatter(context);
    }

    @BindingAdapter("android:text")
    public static void setPb(TextView view, DistanceResultsViewModel object){
        if(object.isSaved()) {
            object.getInstance().personalBestController.updatePersonalBestTextView(view,(int)object.time,  object.isPersonalBest, object.hasStar, true);
        } else {
            object.getInstance().personalBestController.determinePersonalBest(view, (int) object.time, PersonalBestController.TrainingsType.Run, object.runId, object.hasStar, true, false);
        }
    }

    public String getDistance() {
        return distanceFormatter.format(distance);
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public String getPace() {
        // A time of zero makes the float quotient infinite or NaN, and that value goes to the
        // formatter unchanged.
        return speedToPaceFormatter.format(distance/time);
    }

    public int getRunId() {
        return this.runId;
    }

    public void setRunId(int runId) {
        this.runId = runId;
    }

    public String getTime() {
        // formatElapsedTime treats the value as seconds, and the cast drops any fraction.
        return DateUtils.formatElapsedTime((long) time);
    }

    public void setTime(float time) {
        this.time = time;
    }

    /**
     * The distance and personal-best views swap on isFreerun. INVISIBLE keeps their space in the
     * layout.
     */
    public int isDistanceVisible() {
        return booleanToVisibility(isFreerun);
    }

    public boolean isFreerun() {
        return isFreerun;
    }

    public boolean isHasStar() {
        return hasStar;
    }

    public void setHasStar(boolean hasStar) {
        this.hasStar = hasStar;
    }

    public int isPbVisible() {
        return booleanToVisibility(!isFreerun);
    }

    public int isRunIconVisible() {
        // Unlike the other flags this one uses GONE, and it needs both a free run and a star.
        if(isFreerun && isHasStar()){
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    public void setIsFreeRun(boolean isFreerun) {
        this.isFreerun = isFreerun;
    }

    public String getPoints() {
        return String.valueOf(points);
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public boolean isPersonalBest() {
        return isPersonalBest;
    }

    public void setIsPersonalBest(boolean isPersonalBest) {
        this.isPersonalBest = isPersonalBest;
    }

    public boolean isSaved() {
        return isSaved;
    }

    public void setIsSaved(boolean isSaved) {
        this.isSaved = isSaved;
    }

    private int booleanToVisibility(boolean condition) {
        return condition ? View.VISIBLE : View.INVISIBLE;
    }

    public DistanceResultsViewModel getInstance(){
        return DistanceResultsViewModel.this;
    }
}
