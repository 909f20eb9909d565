/*
 * Stand-in for MPAndroidChart's IDataSet: the members PieChart_Fragment calls on every data set.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {

    void setDrawIcons(boolean enabled);

    boolean isDrawIconsEnabled();
}
