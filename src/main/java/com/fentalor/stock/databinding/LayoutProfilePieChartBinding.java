/*
 * Binds R.layout.layout_profile_pie_chart, whose whole tree is a single PieChartFixCover, so bind
 * needs no child lookup and only checks and casts the root.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.views.piechart.PieChartFixCover;

public final class LayoutProfilePieChartBinding implements ViewBinding {
    @NonNull
    private final PieChartFixCover rootView;

    @NonNull
    public final PieChartFixCover pieChart;

    private LayoutProfilePieChartBinding(@NonNull PieChartFixCover rootView,
                                         @NonNull PieChartFixCover pieChart) {
        this.rootView = rootView;
        this.pieChart = pieChart;
    }

    @Override
    @NonNull
    public PieChartFixCover getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProfilePieChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true; inflating with attachToRoot false
     * returns the chart itself for bind.
     */
    @NonNull
    public static LayoutProfilePieChartBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_profile_pie_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProfilePieChartBinding bind(@NonNull View rootView) {
        // The explicit check turns a null argument into a NullPointerException named rootView
        // instead of a binding that holds null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // rootView and pieChart are the same object, because the chart is the layout root; a root
        // of another type throws ClassCastException here.
        PieChartFixCover pieChart = (PieChartFixCover) rootView;

        return new LayoutProfilePieChartBinding((PieChartFixCover) rootView, pieChart);
    }
}
