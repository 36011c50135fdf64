/*
 * Binds the monitor_center layout: a ConstraintLayout root holding a HKMarketAccountGuideView, a
 * Group, three AutoSizeTextView fields and three plain TextView fields. inflate inflates without
 * attaching, adds the root to parent if asked, and hands it to bind. bind resolves all eight ids
 * in order and either builds the binding or throws on the first one absent. getRoot returns the
 * root typed as ConstraintLayout.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.HKMarketAccountGuideView;
import com.fentalor.stock.views.AutoSizeTextView;

public final class MonitorCenterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HKMarketAccountGuideView containerLevelUpdate;

    /**
     * A ConstraintLayout Group is a helper view with its own id, so it is found as a child like
     * the others. Its visibility is applied to the views it references in the layout.
     */
    @NonNull
    public final Group monitorContentView;

    @NonNull
    public final AutoSizeTextView tvData1;

    @NonNull
    public final AutoSizeTextView tvData2;

    @NonNull
    public final AutoSizeTextView tvStockName;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvType;

    private MonitorCenterBinding(@NonNull ConstraintLayout rootView,
            @NonNull HKMarketAccountGuideView containerLevelUpdate,
            @NonNull Group monitorContentView, @NonNull AutoSizeTextView tvData1,
            @NonNull AutoSizeTextView tvData2, @NonNull AutoSizeTextView tvStockName,
            @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.containerLevelUpdate = containerLevelUpdate;
        this.monitorContentView = monitorContentView;
        this.tvData1 = tvData1;
        this.tvData2 = tvData2;
        this.tvStockName = tvStockName;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MonitorCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because addView is called on it directly.
     * With false, attaching the root is left to the caller.
     */
    @NonNull
    public static MonitorCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.monitor_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each typed assignment also requires the view under that id to be of the declared class; for
     * example, tv_data_1 must be an AutoSizeTextView, or the assignment throws ClassCastException.
     */
    @NonNull
    public static MonitorCenterBinding bind(@NonNull View rootView) {
        // Records the id of the current lookup so the throw after the block can name the first
        // child that was absent.
        int id;
        missingId: {
            id = R.id.container_level_update;
            HKMarketAccountGuideView containerLevelUpdate = ViewBindings.findChildViewById(rootView, id);
            if (containerLevelUpdate == null) {
                break missingId;
            }

            id = R.id.monitor_content_view;
            Group monitorContentView = ViewBindings.findChildViewById(rootView, id);
            if (monitorContentView == null) {
                break missingId;
            }

            id = R.id.tv_data_1;
            AutoSizeTextView tvData1 = ViewBindings.findChildViewById(rootView, id);
            if (tvData1 == null) {
                break missingId;
            }

            id = R.id.tv_data_2;
            AutoSizeTextView tvData2 = ViewBindings.findChildViewById(rootView, id);
            if (tvData2 == null) {
                break missingId;
            }

            id = R.id.tv_stock_name;
            AutoSizeTextView tvStockName = ViewBindings.findChildViewById(rootView, id);
            if (tvStockName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed. The root cast to ConstraintLayout
            // happens last, so a root of another type raises ClassCastException instead of the
            // missing-view error.
            return new MonitorCenterBinding((ConstraintLayout) rootView, containerLevelUpdate,
                    monitorContentView, tvData1, tvData2, tvStockName, tvTime, tvTitle, tvType);
        }
        // Resolves the failing id to its resource name; for example, if only tv_time is missing,
        // the message ends with the tv_time resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
