/*
 * Binds the landscape stock detail layout, rooted in a RelativeLayout, to typed fields. These
 * cover chart and crosshair containers, a drag group, drawing-tool views, three tip texts, a
 * ViewStub and a nested header binding. inflate goes through bind, which walks eleven required IDs
 * in a fixed order and throws naming the first one not found. The ll_header view is handed to
 * LayoutStockQuoteLandHeadBinding.bind and stored as headerBinding rather than as a raw view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.cryptos.ChartsLandLayout;
import com.fentalor.stock.cryptos.CrossSuspendLandLayout;
import com.fentalor.stock.module.quote.stockquote.views.DrawToolsLayout;
import com.zaldavex.draw.views.DragViewGroup;

public final class FragmentStockDetailLandBinding implements ViewBinding {
    public final ChartsLandLayout chartContainer;
    public final CrossSuspendLandLayout crossContainer;
    public final View divider;
    public final DragViewGroup dragLayout;
    public final LinearLayout drawTipLayout;
    public final DrawToolsLayout drawTools;
    /**
     * Holds a binding for the included header layout, not a view; reach the header's views through
     * its fields.
     */
    public final LayoutStockQuoteLandHeadBinding headerBinding;
    /**
     * Kept as an uninflated ViewStub; bind only finds it and does not inflate it.
     */
    public final ViewStub noPermissionStub;
    public final TextView outsideTipText;
    private final RelativeLayout rootView;
    public final TextView shapeNameText;
    public final TextView stepText;

    /**
     * Private; bind is the only caller and supplies every argument non-null.
     */
    private FragmentStockDetailLandBinding(@NonNull RelativeLayout rootView, @NonNull ChartsLandLayout chartContainer, @NonNull CrossSuspendLandLayout crossContainer, @NonNull View divider, @NonNull DragViewGroup dragLayout, @NonNull LinearLayout drawTipLayout, @NonNull DrawToolsLayout drawTools, @NonNull LayoutStockQuoteLandHeadBinding headerBinding, @NonNull ViewStub noPermissionStub, @NonNull TextView outsideTipText, @NonNull TextView shapeNameText, @NonNull TextView stepText) {
        this.rootView = rootView;
        this.chartContainer = chartContainer;
        this.crossContainer = crossContainer;
        this.divider = divider;
        this.dragLayout = dragLayout;
        this.drawTipLayout = drawTipLayout;
        this.drawTools = drawTools;
        this.headerBinding = headerBinding;
        this.noPermissionStub = noPermissionStub;
        this.outsideTipText = outsideTipText;
        this.shapeNameText = shapeNameText;
        this.stepText = stepText;
    }

    @NonNull
    public static FragmentStockDetailLandBinding bind(@NonNull View view) {
        // The field chartContainer is filled from the chat_container ID. The names differ, so
        // search by ID when editing the layout.
        int i = R.id.chat_container;
        ChartsLandLayout chartsLandLayout = (ChartsLandLayout) ViewBindings.findChildViewById(view, i);
        if (chartsLandLayout != null) {
            i = R.id.cross_container;
            CrossSuspendLandLayout crossSuspendLandLayout = (CrossSuspendLandLayout) ViewBindings.findChildViewById(view, i);
            if (crossSuspendLandLayout != null) {
                i = R.id.divider;
                View dividerView = ViewBindings.findChildViewById(view, i);
                if (dividerView != null) {
                    i = R.id.drag_layout;
                    DragViewGroup dragViewGroup = (DragViewGroup) ViewBindings.findChildViewById(view, i);
                    if (dragViewGroup != null) {
                        i = R.id.draw_tip_layout;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (linearLayout != null) {
                            i = R.id.draw_tools;
                            DrawToolsLayout drawToolsLayout = (DrawToolsLayout) ViewBindings.findChildViewById(view, i);
                            if (drawToolsLayout != null) {
                                i = R.id.ll_header;
                                // Found as a plain View and then bound as a nested binding,
                                // because its content is typed by LayoutStockQuoteLandHeadBinding
                                // rather than by this class.
                                View headerView = ViewBindings.findChildViewById(view, i);
                                if (headerView != null) {
                                    // If the nested bind fails, this method stops before
                                    // no_permission_layout and the later IDs are checked.
                                    LayoutStockQuoteLandHeadBinding headerBinding = LayoutStockQuoteLandHeadBinding.bind(headerView);
                                    i = R.id.no_permission_layout;
                                    // A ViewStub stays in the hierarchy under its own ID until it
                                    // is inflated, which is why this lookup finds it.
                                    ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, i);
                                    if (viewStub != null) {
                                        i = R.id.outside_tip_tv;
                                        TextView outsideTipText = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (outsideTipText != null) {
                                            i = R.id.shape_name_tv;
                                            TextView shapeNameText = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (shapeNameText != null) {
                                                i = R.id.step_tv;
                                                TextView stepText = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (stepText != null) {
                                                    // The root is cast to RelativeLayout only after all
                                                    // eleven lookups succeed.
                                                    return new FragmentStockDetailLandBinding((RelativeLayout) view, chartsLandLayout, crossSuspendLandLayout, dividerView, dragViewGroup, linearLayout, drawToolsLayout, headerBinding, viewStub, outsideTipText, shapeNameText, stepText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the ID whose lookup failed, so the message names the first missing view in
        // lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentStockDetailLandBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentStockDetailLandBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent supplies layout parameters while attachToRoot stays false, so the returned
        // view is this layout's root and is what bind casts. When z is true it is added to
        // viewGroup afterwards.
        View inflate = layoutInflater.inflate(R.layout.fragment_stock_detail_land, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
