package com.dranolio.running.runningtool.ongoing;

/**
 * Pace and elapsed time of the ongoing run, both already formatted for display.
 */
public class PaceTimeViewModel {

    private String pace;
    private String time;

    public String getPace() {
        return pace;
    }

    public void setPace(String pace) {
        this.pace = pace;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
