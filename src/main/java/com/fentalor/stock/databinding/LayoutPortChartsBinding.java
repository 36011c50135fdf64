/*
 * Gives typed access to the fourteen child views of the portrait chart layout and holds the
 * LinearLayout root separately for getRoot. Callers either inflate layout_port_charts through one
 * of the inflate overloads or pass an existing view to bind. Both paths end in bind, which walks
 * the IDs in a fixed order and builds the binding only when all fourteen views are present. Two of
 * the fields are ViewStub placeholders, whose layouts appear only once the stub is inflated or
 * made visible. The chart widgets come from the quote module, unlike the crypto classes used by
 * LayoutPortChartsCryptosBinding.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.ChartTabLayout;
import com.fentalor.stock.module.quote.view.MinTabText;
import com.fentalor.stock.module.quote.view.ts_chart.TimeSharingView;
import com.fentalor.stock.views.state.StateLayout;

public final class LayoutPortChartsBinding implements ViewBinding {

    /**
     * This field holds the stub itself. Once the stub is inflated, Android removes it from the
     * hierarchy and puts the inflated view in its place, so this reference no longer points at
     * anything on screen and the inflated view must be used instead.
     */
    @NonNull
    public final ViewStub buysellTradeView;

    @NonNull
    public final FrameLayout chartViewContainer;

    @NonNull
    public final ChartTabLayout chatsTab;

    @NonNull
    public final ConstraintLayout containerChart;

    @NonNull
    public final ConstraintLayout containerTab;

    @NonNull
    public final FrameLayout flSetting;

    @NonNull
    public final MinTabText klineMiniTv;

    @NonNull
    public final ImageView klineSetTv;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final StateLayout stateLayout;

    /**
     * This stub behaves like buysellTradeView: after inflation the field still refers to the
     * detached stub, not to the view it produced.
     */
    @NonNull
    public final ViewStub stubTech;

    @NonNull
    public final ImageView tickCloseIv;

    @NonNull
    public final TimeSharingView timeSharingView;

    @NonNull
    public final MinTabText usGearTv;

    /**
     * The field is typed as plain View, so bind performs no cast for it and accepts a widget of
     * any class with this ID.
     */
    @NonNull
    public final View viewShapeGuide;

    /**
     * The constructor is private, and its fifteen parameters start with the root, then follow
     * bind's lookup order. The ViewStub, FrameLayout, ConstraintLayout, MinTabText and ImageView
     * parameters each come in pairs of the same type, so reordering a pair would still compile and
     * silently swap those fields.
     */
    private LayoutPortChartsBinding(@NonNull LinearLayout linearLayout, @NonNull ViewStub viewStub, @NonNull FrameLayout frameLayout, @NonNull ChartTabLayout chartTabLayout, @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull FrameLayout frameLayout2, @NonNull MinTabText minTabText, @NonNull ImageView imageView, @NonNull StateLayout stateLayout, @NonNull ViewStub viewStub2, @NonNull ImageView imageView2, @NonNull TimeSharingView timeSharingView, @NonNull MinTabText minTabText2, @NonNull View view) {
        this.rootView = linearLayout;
        this.buysellTradeView = viewStub;
        this.chartViewContainer = frameLayout;
        this.chatsTab = chartTabLayout;
        this.containerChart = constraintLayout;
        this.containerTab = constraintLayout2;
        this.flSetting = frameLayout2;
        this.klineMiniTv = minTabText;
        this.klineSetTv = imageView;
        this.stateLayout = stateLayout;
        this.stubTech = viewStub2;
        this.tickCloseIv = imageView2;
        this.timeSharingView = timeSharingView;
        this.usGearTv = minTabText2;
        this.viewShapeGuide = view;
    }

    @NonNull
    public static LayoutPortChartsBinding bind(@NonNull View view) {
        // Each step stores the ID in i before looking it up, so the first null leaves i on that ID
        // and the remaining lookups are skipped. For example, if everything except tick_close_iv
        // is present, ten lookups succeed, i is R.id.tick_close_iv, and time_sharing_view is never
        // searched for.
        int i = R.id.buysell_trade_view;
        ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, R.id.buysell_trade_view);
        if (viewStub != null) {
            i = R.id.chart_view_container;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.chart_view_container);
            if (frameLayout != null) {
                i = R.id.chats_tab;
                ChartTabLayout chartTabLayout = (ChartTabLayout) ViewBindings.findChildViewById(view, R.id.chats_tab);
                if (chartTabLayout != null) {
                    i = R.id.container_chart;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.container_chart);
                    if (constraintLayout != null) {
                        i = R.id.container_tab;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.container_tab);
                        if (constraintLayout2 != null) {
                            i = R.id.fl_setting;
                            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_setting);
                            if (frameLayout2 != null) {
                                i = R.id.kline_mini_tv;
                                MinTabText minTabText = (MinTabText) ViewBindings.findChildViewById(view, R.id.kline_mini_tv);
                                if (minTabText != null) {
                                    i = R.id.kline_set_tv;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.kline_set_tv);
                                    if (imageView != null) {
                                        i = R.id.state_layout;
                                        StateLayout stateLayout = (StateLayout) ViewBindings.findChildViewById(view, R.id.state_layout);
                                        if (stateLayout != null) {
                                            i = R.id.stub_tech;
                                            ViewStub viewStub2 = (ViewStub) ViewBindings.findChildViewById(view, R.id.stub_tech);
                                            if (viewStub2 != null) {
                                                i = R.id.tick_close_iv;
                                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.tick_close_iv);
                                                if (imageView2 != null) {
                                                    i = R.id.time_sharing_view;
                                                    TimeSharingView timeSharingView = (TimeSharingView) ViewBindings.findChildViewById(view, R.id.time_sharing_view);
                                                    if (timeSharingView != null) {
                                                        i = R.id.us_gear_tv;
                                                        MinTabText minTabText2 = (MinTabText) ViewBindings.findChildViewById(view, R.id.us_gear_tv);
                                                        if (minTabText2 != null) {
                                                            i = R.id.view_shape_guide;
                                                            // There is no cast here, which matches the plain
                                                            // View type of the field.
                                                            View findChildViewById = ViewBindings.findChildViewById(view, R.id.view_shape_guide);
                                                            if (findChildViewById != null) {
                                                                // The root is cast last, so a layout whose root is
                                                                // not a LinearLayout passes every lookup and then
                                                                // fails with ClassCastException.
                                                                return new LayoutPortChartsBinding((LinearLayout) view, viewStub, frameLayout, chartTabLayout, constraintLayout, constraintLayout2, frameLayout2, minTabText, imageView, stateLayout, viewStub2, imageView2, timeSharingView, minTabText2, findChildViewById);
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
                }
            }
        }
        // Reports the missing view by full resource name, such as
        // "com.fentalor.stock:id/stub_tech".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutPortChartsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // This convenience overload uses no parent and no attachment, so the root gets no layout
        // params from a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutPortChartsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false keeps the returned view as the layout's own root.
        // Passing true would make inflate return the parent, which bind would then receive in its
        // place.
        View inflate = layoutInflater.inflate(R.layout.layout_port_charts, viewGroup, false);
        // When z is true the parent must be non-null, since addView is called on it directly.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
