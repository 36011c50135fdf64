/*
 * Binds the crypto version of the portrait chart layout, exposing eleven child views as typed
 * fields; its MinTabText and TimeSharingView classes come from the cryptos package. Unlike the
 * other bindings here, its only inflate overload requires a parent. That overload inflates
 * layout_port_charts_cryptos straight into the parent and then binds the parent itself, so getRoot
 * returns the caller's ViewGroup. bind checks every child in a fixed order and throws on the first
 * one that is absent, and it keeps the root as a plain View with no cast.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.cryptos.MinTabText;
import com.fentalor.stock.cryptos.TimeSharingView;
import com.fentalor.stock.module.quote.stockquote.views.ChartTabLayout;
import com.fentalor.stock.views.state.StateLayout;

public final class LayoutPortChartsCryptosBinding implements ViewBinding {

    @NonNull
    public final FrameLayout chartViewContainer;

    @NonNull
    public final ChartTabLayout chatsTab;

    @NonNull
    public final ConstraintLayout containerChart;

    @NonNull
    public final ConstraintLayout containerTab;

    /**
     * This is a plain View, so bind finds it without a cast.
     */
    @NonNull
    public final View dividerView;

    /**
     * This is a ConstraintLayout Group: setting its visibility applies to the views it references,
     * so it can show or hide those views together.
     */
    @NonNull
    public final Group klineMiniGroup;

    @NonNull
    public final MinTabText klineMiniTv;

    @NonNull
    public final ImageView klineSetTv;

    /**
     * This holds whatever view bind received. After inflate, that is the parent ViewGroup rather
     * than a view from this layout, and no type is required of it.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final StateLayout stateLayout;

    /**
     * This is the stub object itself. After the stub is inflated it leaves the hierarchy, and this
     * field no longer refers to a displayed view.
     */
    @NonNull
    public final ViewStub stubTech;

    @NonNull
    public final TimeSharingView timeSharingView;

    private LayoutPortChartsCryptosBinding(@NonNull View view, @NonNull FrameLayout frameLayout, @NonNull ChartTabLayout chartTabLayout, @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull View view2, @NonNull Group group, @NonNull MinTabText minTabText, @NonNull ImageView imageView, @NonNull StateLayout stateLayout, @NonNull ViewStub viewStub, @NonNull TimeSharingView timeSharingView) {
        this.rootView = view;
        this.chartViewContainer = frameLayout;
        this.chatsTab = chartTabLayout;
        this.containerChart = constraintLayout;
        this.containerTab = constraintLayout2;
        this.dividerView = view2;
        this.klineMiniGroup = group;
        this.klineMiniTv = minTabText;
        this.klineSetTv = imageView;
        this.stateLayout = stateLayout;
        this.stubTech = viewStub;
        this.timeSharingView = timeSharingView;
    }

    @NonNull
    public static LayoutPortChartsCryptosBinding bind(@NonNull View view) {
        // i is updated before each lookup, so the exception names the first missing child. For
        // example, if container_tab is absent, the first three lookups succeed, i is
        // R.id.container_tab, and nothing from divider_view onward is checked.
        int i = R.id.chart_view_container;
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
                        i = R.id.divider_view;
                        View findChildViewById = ViewBindings.findChildViewById(view, R.id.divider_view);
                        if (findChildViewById != null) {
                            i = R.id.kline_mini_group;
                            Group group = (Group) ViewBindings.findChildViewById(view, R.id.kline_mini_group);
                            if (group != null) {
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
                                            ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, R.id.stub_tech);
                                            if (viewStub != null) {
                                                i = R.id.time_sharing_view;
                                                TimeSharingView timeSharingView = (TimeSharingView) ViewBindings.findChildViewById(view, R.id.time_sharing_view);
                                                if (timeSharingView != null) {
                                                    // The root is passed through uncast, so its class is
                                                    // never checked by bind.
                                                    return new LayoutPortChartsCryptosBinding(view, frameLayout, chartTabLayout, constraintLayout, constraintLayout2, findChildViewById, group, minTabText, imageView, stateLayout, viewStub, timeSharingView);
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
        // Fails on the first absent ID, for example naming "com.fentalor.stock:id/divider_view"
        // when that is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutPortChartsCryptosBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // The explicit check turns a null parent into NullPointerException("parent") before
        // inflation. This parent is both the inflation target and the bound root.
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        // Because the parent is non-null, this two-argument inflate attaches the inflated content
        // to viewGroup. The return value is not needed, since bind searches from the parent.
        layoutInflater.inflate(R.layout.layout_port_charts_cryptos, viewGroup);
        // Binding the parent makes it this binding's root. Calling this method twice on one parent
        // inflates a second copy of the layout into it.
        return bind(viewGroup);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
