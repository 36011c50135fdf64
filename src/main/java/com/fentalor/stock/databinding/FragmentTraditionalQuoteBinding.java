/*
 * Binds the fragment_traditional_quote layout, whose root is an ObservableScrollView, to an object
 * holding fifteen of its children plus the root a second time. Among the children are custom quote
 * views, four ViewStub placeholders, a ConstraintLayout Barrier and Guideline, a Space and two
 * plain divider views. inflate builds the tree and calls bind, which resolves each id in a fixed
 * order. bind creates an instance only when all of them are present; otherwise it throws, naming
 * the first id not found. The root is stored in two fields, so rootView and scrollView refer to
 * one object.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.ObservableScrollView;
import com.fentalor.stock.module.quote.view.stockdetail.StockBasicTraditionalView;
import com.fentalor.stock.module.quote.view.stockdetail.StockChartTraditionalView;
import com.fentalor.stock.module.quote.view.stockdetail.StockDealTraditionalView;
import com.fentalor.stock.module.quote.view.stockdetail.StockIndexTraditionalView;
import com.fentalor.stock.module.quote.view.stockdetail.StockPankouTraditionalView;

public final class FragmentTraditionalQuoteBinding implements ViewBinding {

    @NonNull
    public final FrameLayout analyzeContainer;

    /**
     * Barrier and Guideline are ConstraintLayout helpers that draw nothing. They are bound like
     * any other child, so they must exist for bind to succeed.
     */
    @NonNull
    public final Barrier barrier1;

    @NonNull
    public final StockBasicTraditionalView basicView;

    @NonNull
    public final StockChartTraditionalView chartView;

    /**
     * Holds the ViewStub itself. ViewStub.inflate replaces the stub in its parent and returns the
     * inflated view, so code that needs the expanded content must keep that return value; this
     * field keeps pointing at the stub.
     */
    @NonNull
    public final ViewStub containerCashFlow;

    @NonNull
    public final StockDealTraditionalView dealView;

    /**
     * Typed as plain View, so bind applies no cast and any view class with id divider_1 satisfies
     * the lookup.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final Guideline guideLine;

    /**
     * Resolved from R.id.view_handicap as a plain View, with no cast, like divider1.
     */
    @NonNull
    public final View handicapDivider;

    @NonNull
    public final StockPankouTraditionalView handicapView;

    @NonNull
    public final StockIndexTraditionalView indexView;

    @NonNull
    public final ViewStub stockBrokerBmpView;

    @NonNull
    public final ViewStub stockBrokerView;

    @NonNull
    public final ViewStub stockTickView;

    /**
     * bind passes the same cast root for both this field and scrollView, so getRoot() and
     * scrollView always return the same object.
     */
    @NonNull
    private final ObservableScrollView rootView;

    @NonNull
    public final ObservableScrollView scrollView;

    @NonNull
    public final Space space1;

    /**
     * Arguments are positional and ordered unlike the fields. The ViewStub parameters
     * (containerCashFlow, stockBrokerBmpView, stockBrokerView, stockTickView) and the two plain
     * View parameters (divider1, handicapDivider) share types, so swapping them in bind would
     * compile silently and wire the wrong views.
     */
    private FragmentTraditionalQuoteBinding(@NonNull ObservableScrollView rootView, @NonNull Barrier barrier1, @NonNull StockChartTraditionalView chartView, @NonNull ViewStub containerCashFlow, @NonNull View divider1, @NonNull FrameLayout analyzeContainer, @NonNull Guideline guideLine, @NonNull StockPankouTraditionalView handicapView, @NonNull StockIndexTraditionalView indexView, @NonNull ObservableScrollView scrollView, @NonNull Space space1, @NonNull StockBasicTraditionalView basicView, @NonNull ViewStub stockBrokerBmpView, @NonNull ViewStub stockBrokerView, @NonNull StockDealTraditionalView dealView, @NonNull ViewStub stockTickView, @NonNull View handicapDivider) {
        this.rootView = rootView;
        this.barrier1 = barrier1;
        this.chartView = chartView;
        this.containerCashFlow = containerCashFlow;
        this.divider1 = divider1;
        this.analyzeContainer = analyzeContainer;
        this.guideLine = guideLine;
        this.handicapView = handicapView;
        this.indexView = indexView;
        this.scrollView = scrollView;
        this.space1 = space1;
        this.basicView = basicView;
        this.stockBrokerBmpView = stockBrokerBmpView;
        this.stockBrokerView = stockBrokerView;
        this.dealView = dealView;
        this.stockTickView = stockTickView;
        this.handicapDivider = handicapDivider;
    }

    @NonNull
    public static FragmentTraditionalQuoteBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so the failure message names the first view found
        // missing. For example, if chart_view is absent, the throw reports chart_view, even if
        // later ids are also absent.
        int id = R.id.barrier_1;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
        if (barrier != null) {
            id = R.id.chart_view;
            StockChartTraditionalView stockChartTraditionalView = (StockChartTraditionalView) ViewBindings.findChildViewById(rootView, id);
            if (stockChartTraditionalView != null) {
                id = R.id.container_cash_flow;
                ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                if (viewStub != null) {
                    id = R.id.divider_1;
                    View childViewById = ViewBindings.findChildViewById(rootView, id);
                    if (childViewById != null) {
                        // The FrameLayout with id fragment_container_analyze becomes
                        // analyzeContainer. handicap_view, stock_basic_traditional_view and
                        // stock_deal_view likewise map to handicapView, basicView and dealView, so
                        // field names are not a mechanical copy of the ids.
                        id = R.id.fragment_container_analyze;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                        if (frameLayout != null) {
                            id = R.id.guide_line;
                            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                            if (guideline != null) {
                                id = R.id.handicap_view;
                                StockPankouTraditionalView stockPankouTraditionalView = (StockPankouTraditionalView) ViewBindings.findChildViewById(rootView, id);
                                if (stockPankouTraditionalView != null) {
                                    id = R.id.index_view;
                                    StockIndexTraditionalView stockIndexTraditionalView = (StockIndexTraditionalView) ViewBindings.findChildViewById(rootView, id);
                                    if (stockIndexTraditionalView != null) {
                                        // The root is cast partway through the chain, after
                                        // index_view is found. A root of another type throws
                                        // ClassCastException here, before the remaining lookups
                                        // run. id is not changed by this step.
                                        ObservableScrollView observableScrollView = (ObservableScrollView) rootView;
                                        id = R.id.space_1;
                                        Space space = (Space) ViewBindings.findChildViewById(rootView, id);
                                        if (space != null) {
                                            id = R.id.stock_basic_traditional_view;
                                            StockBasicTraditionalView stockBasicTraditionalView = (StockBasicTraditionalView) ViewBindings.findChildViewById(rootView, id);
                                            if (stockBasicTraditionalView != null) {
                                                id = R.id.stock_broker_bmp_view;
                                                // The stubs must still be in the tree when bind
                                                // runs, which inflate guarantees. Once inflated, a
                                                // stub is removed from its parent, so binding an
                                                // already expanded tree would not find a ViewStub
                                                // here.
                                                ViewStub viewStub2 = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                                if (viewStub2 != null) {
                                                    id = R.id.stock_broker_view;
                                                    ViewStub viewStub3 = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                                    if (viewStub3 != null) {
                                                        id = R.id.stock_deal_view;
                                                        StockDealTraditionalView stockDealTraditionalView = (StockDealTraditionalView) ViewBindings.findChildViewById(rootView, id);
                                                        if (stockDealTraditionalView != null) {
                                                            id = R.id.stock_tick_view;
                                                            ViewStub viewStub4 = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                                            if (viewStub4 != null) {
                                                                id = R.id.view_handicap;
                                                                View childViewById2 = ViewBindings.findChildViewById(rootView, id);
                                                                if (childViewById2 != null) {
                                                                    // observableScrollView is passed twice: first as
                                                                    // rootView, then as scrollView.
                                                                    return new FragmentTraditionalQuoteBinding(observableScrollView, barrier, stockChartTraditionalView, viewStub, childViewById, frameLayout, guideline, stockPankouTraditionalView, stockIndexTraditionalView, observableScrollView, space, stockBasicTraditionalView, viewStub2, viewStub3, stockDealTraditionalView, viewStub4, childViewById2);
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
        }
        // Each failed null check falls through to this throw, carrying the resource name of the
        // last assigned id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentTraditionalQuoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout's own root. A non-null
        // parent is used only to build LayoutParams.
        View inflate = inflater.inflate(R.layout.fragment_traditional_quote, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here on the addView call, before any
            // binding happens.
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ObservableScrollView getRoot() {
        // Returns the same object as the public scrollView field.
        return this.rootView;
    }

    @NonNull
    public static FragmentTraditionalQuoteBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no LayoutParams are generated for the root, and the tree stays
        // detached until a caller adds it.
        return inflate(inflater, null, false);
    }
}
