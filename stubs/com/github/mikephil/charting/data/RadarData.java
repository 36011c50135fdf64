// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by Maven Central:
// the data of a radar chart: its data sets and the labels of its spokes.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RadarData {

    private final List<RadarDataSet> mDataSets;
    private List<String> mLabels = new ArrayList<>();

    public RadarData(RadarDataSet... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public RadarData(List<RadarDataSet> dataSets) {
        mDataSets = new ArrayList<>(dataSets);
    }

    public List<RadarDataSet> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public RadarDataSet getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }

    public void setLabels(String... labels) {
        mLabels = Arrays.asList(labels);
    }

    public List<String> getLabels() {
        return mLabels;
    }

    /** The data set with the most entries, which sets the number of spokes. */
    public RadarDataSet getMaxEntryCountSet() {
        RadarDataSet max = null;
        for (RadarDataSet set : mDataSets) {
            if (max == null || set.getEntryCount() > max.getEntryCount()) {
                max = set;
            }
        }
        return max;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (RadarDataSet set : mDataSets) {
            min = Math.min(min, set.getYMin());
        }
        return mDataSets.isEmpty() ? 0f : min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (RadarDataSet set : mDataSets) {
            max = Math.max(max, set.getYMax());
        }
        return mDataSets.isEmpty() ? 0f : max;
    }
}
