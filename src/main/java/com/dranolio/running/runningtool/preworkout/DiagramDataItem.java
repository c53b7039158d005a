/*
 * One bar of the pre-workout diagram: a height plus the two colors DiagramView picks between,
 * depending on whether the bar is the highlighted one.
 */
package com.dranolio.running.runningtool.preworkout;

class DiagramDataItem {
    /**
     * Only its ratio to the tallest item matters, because DiagramView divides every height by the
     * largest one.
     */
    private float heigth;
    private int defaultColor;
    private int highlightedColor;

    public DiagramDataItem(float heigth, int defaultColor, int highlightedColor) {
        this.defaultColor = defaultColor;
        this.heigth = heigth;
        this.highlightedColor = highlightedColor;
    }

    public int getDefaultColor() {
        return defaultColor;
    }

    public void setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
    }

    public float getHeigth() {
        return heigth;
    }

    public int getHighlightedColor() {
        return highlightedColor;
    }
}
