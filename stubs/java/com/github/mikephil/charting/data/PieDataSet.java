/*
 * Stand-in for MPAndroidChart's PieDataSet: the slices in order and their colours, used in turn.
 * Spacing and value text settings are kept as values.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores slice space and value text size as given, while MPAndroidChart converts both from dp to
 * pixels and clamps slice space to 0 through 20.
 */
public class PieDataSet implements IDataSet<PieEntry> {

    private final List<PieEntry> entries;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private float sliceSpace;
    private boolean automaticallyDisableSliceSpacing;
    private float valueTextSize = 13f;
    private boolean drawIcons = true;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
        colors.add(0xFF8CEAFF);
    }

    public int getEntryCount() {
        return entries.size();
    }

    public PieEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    public void setColors(List<Integer> colors) {
        this.colors.clear();
        this.colors.addAll(colors);
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public void setSliceSpace(float space) {
        sliceSpace = space;
    }

    public void setAutomaticallyDisableSliceSpacing(boolean enabled) {
        automaticallyDisableSliceSpacing = enabled;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    @Override
    public void setDrawIcons(boolean enabled) {
        drawIcons = enabled;
    }

    @Override
    public boolean isDrawIconsEnabled() {
        return drawIcons;
    }
}
