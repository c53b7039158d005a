/*
 * Holds a labelled step with a duration split into hours, minutes and seconds;
 * getTotalTimeInSeconds sums them, e.g. 1 h 2 min 3 s gives 3723.
 */
package com.dranolio.running.runningtool.menu;

import java.util.concurrent.TimeUnit;

public class LogStepModel {

    public int id;
    public String label;
    public int durationInSeconds;
    public int durationInMinutes;
    public int durationInHours;

    public LogStepModel(int id, String label) {
        this.id = id;
        this.label = label;
    }

    public int getTotalTimeInSeconds(){
        return (int) (TimeUnit.HOURS.toSeconds(durationInHours)
                + TimeUnit.MINUTES.toSeconds(durationInMinutes)
                + durationInSeconds);
    }
}
