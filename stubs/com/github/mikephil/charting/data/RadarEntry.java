// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by Maven Central:
// one value of a radar data set, on the spoke of its index.
package com.github.mikephil.charting.data;

public class RadarEntry extends Entry {

    public RadarEntry(float value) {
        super(value);
    }

    public float getValue() {
        return getY();
    }
}
