/*
 * Stand-in for MPAndroidChart's Legend: its settings are kept as values. The stand-in PieChart
 * draws no legend; the screens draw their own.
 */
package com.github.mikephil.charting.components;

/**
 * Stores each setting in a field nothing reads; MPAndroidChart's Legend uses them to lay out the
 * chart.
 */
public class Legend {

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    public enum LegendPosition { RIGHT_OF_CHART, LEFT_OF_CHART, BELOW_CHART_LEFT, ABOVE_CHART_LEFT }

    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private LegendForm form = LegendForm.SQUARE;
    private LegendPosition position = LegendPosition.BELOW_CHART_LEFT;
    private boolean drawInside;
    private float xEntrySpace = 6f;
    private float yEntrySpace;
    private int textColor = 0xFF000000;
    private float yOffset = 3f;

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        verticalAlignment = alignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        horizontalAlignment = alignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    public void setDrawInside(boolean drawInside) {
        this.drawInside = drawInside;
    }

    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    public void setYEntrySpace(float space) {
        yEntrySpace = space;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setYOffset(float offset) {
        yOffset = offset;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    /**
     * Only stored; MPAndroidChart also sets the alignments, orientation and drawInside this
     * position stands for.
     */
    public void setPosition(LegendPosition position) {
        this.position = position;
    }
}
