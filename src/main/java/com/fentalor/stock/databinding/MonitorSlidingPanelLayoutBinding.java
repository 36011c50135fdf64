/*
 * Binds monitor_sliding_panel_layout, a RelativeLayout tree that holds, among other views, a
 * SlidingTabLayout, a ScrollViewPager, a GapLayout and several AutoSizeTextView fields. Both
 * inflate overloads pass the inflated root to bind. bind casts the root first, then looks up
 * fourteen children in declaration order and builds the binding or throws on the first one
 * missing. The root is held twice: as rootView behind getRoot and as the public rootLayout.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.view.GapLayout;
import com.fentalor.stock.views.AutoSizeTextView;
import com.fentalor.stock.views.ScrollViewPager;

public final class MonitorSlidingPanelLayoutBinding implements ViewBinding {
    /**
     * Same object as rootLayout; getRoot returns it typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Not looked up by id: it is the root itself, taken from the cast at the start of bind.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout llData;

    @NonNull
    public final GapLayout loginGuideView;

    @NonNull
    public final LinearLayout monitorPanelExpandView;

    @NonNull
    public final ConstraintLayout monitorPanelTopView;

    @NonNull
    public final SlidingTabLayout monitorTab;

    @NonNull
    public final ImageView panelArrowIv;

    @NonNull
    public final ImageView panelEnterIv;

    @NonNull
    public final AutoSizeTextView tvData1;

    @NonNull
    public final AutoSizeTextView tvData2;

    @NonNull
    public final TextView tvMarket;

    @NonNull
    public final AutoSizeTextView tvStockName;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final AutoSizeTextView tvType;

    @NonNull
    public final ScrollViewPager viewPager;

    private MonitorSlidingPanelLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rootLayout, @NonNull LinearLayout llData,
            @NonNull GapLayout loginGuideView, @NonNull LinearLayout monitorPanelExpandView,
            @NonNull ConstraintLayout monitorPanelTopView, @NonNull SlidingTabLayout monitorTab,
            @NonNull ImageView panelArrowIv, @NonNull ImageView panelEnterIv,
            @NonNull AutoSizeTextView tvData1, @NonNull AutoSizeTextView tvData2,
            @NonNull TextView tvMarket, @NonNull AutoSizeTextView tvStockName,
            @NonNull TextView tvTime, @NonNull AutoSizeTextView tvType,
            @NonNull ScrollViewPager viewPager) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.llData = llData;
        this.loginGuideView = loginGuideView;
        this.monitorPanelExpandView = monitorPanelExpandView;
        this.monitorPanelTopView = monitorPanelTopView;
        this.monitorTab = monitorTab;
        this.panelArrowIv = panelArrowIv;
        this.panelEnterIv = panelEnterIv;
        this.tvData1 = tvData1;
        this.tvData2 = tvData2;
        this.tvMarket = tvMarket;
        this.tvStockName = tvStockName;
        this.tvTime = tvTime;
        this.tvType = tvType;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MonitorSlidingPanelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given, it only supplies layout params during inflation. The root is attached
     * afterwards by addView, which needs a non-null parent whenever attachToParent is true.
     */
    @NonNull
    public static MonitorSlidingPanelLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.monitor_sliding_panel_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ids such as tv_data_1 and tv_time are also bound in MonitorCenterBinding. This works because
     * each bind searches only beneath the root it is given.
     */
    @NonNull
    public static MonitorSlidingPanelLayoutBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break it identifies the missing child
        // for the message.
        int id;
        missingId: {
            // This cast runs before any lookup, unlike in the bindings above. A root that is not a
            // RelativeLayout therefore fails with ClassCastException even when children are also
            // missing.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.ll_data;
            LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
            if (llData == null) {
                break missingId;
            }

            id = R.id.login_guide_view;
            GapLayout loginGuideView = ViewBindings.findChildViewById(rootView, id);
            if (loginGuideView == null) {
                break missingId;
            }

            id = R.id.monitor_panel_expand_view;
            LinearLayout monitorPanelExpandView = ViewBindings.findChildViewById(rootView, id);
            if (monitorPanelExpandView == null) {
                break missingId;
            }

            id = R.id.monitor_panel_top_view;
            ConstraintLayout monitorPanelTopView = ViewBindings.findChildViewById(rootView, id);
            if (monitorPanelTopView == null) {
                break missingId;
            }

            id = R.id.monitor_tab;
            SlidingTabLayout monitorTab = ViewBindings.findChildViewById(rootView, id);
            if (monitorTab == null) {
                break missingId;
            }

            id = R.id.panel_arrow_iv;
            ImageView panelArrowIv = ViewBindings.findChildViewById(rootView, id);
            if (panelArrowIv == null) {
                break missingId;
            }

            id = R.id.panel_enter_iv;
            ImageView panelEnterIv = ViewBindings.findChildViewById(rootView, id);
            if (panelEnterIv == null) {
                break missingId;
            }

            // tv_data_1, tv_data_2, tv_stock_name and tv_type must be AutoSizeTextView instances
            // here, while tv_market and tv_time are plain TextView. tv_type is a TextView in
            // MonitorCenterBinding but an AutoSizeTextView in this layout.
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

            id = R.id.tv_market;
            TextView tvMarket = ViewBindings.findChildViewById(rootView, id);
            if (tvMarket == null) {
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

            id = R.id.tv_type;
            AutoSizeTextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // Last lookup. If both it and an earlier child are missing, only the earlier id is
            // reported, because control leaves the block at the first null.
            id = R.id.view_pager;
            ScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // rootView is cast again for the constructor. It is the same object already held in
            // rootLayout, so both fields refer to one RelativeLayout.
            return new MonitorSlidingPanelLayoutBinding((RelativeLayout) rootView, rootLayout,
                    llData, loginGuideView, monitorPanelExpandView, monitorPanelTopView, monitorTab,
                    panelArrowIv, panelEnterIv, tvData1, tvData2, tvMarket, tvStockName, tvTime,
                    tvType, viewPager);
        }
        // Builds the message from the resource name of the id recorded at the failed lookup.
        // Throwing here means a binding is never returned with a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
