/*
 * Stand-in for MPAndroidChart's PieData: the one data set of a pie.
 */
package com.github.mikephil.charting.data;

import java.util.Collections;
import java.util.List;

public class PieData {

    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public List<PieDataSet> getDataSets() {
        return Collections.singletonList(dataSet);
    }
}
