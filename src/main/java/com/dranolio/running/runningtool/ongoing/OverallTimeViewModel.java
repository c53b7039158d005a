package com.dranolio.running.runningtool.ongoing;

/**
 * Overall run time of the ongoing workout, already formatted for display.
 */
public class OverallTimeViewModel {

    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
