/*
 * Binds stock_quote_common_layout, a ConstraintLayout holding a StockChartView, a StockPankouView,
 * a StallGuideView, an AccountGuideView, a Space, an included layout bound through
 * IncludeCompanyActBinding, and ten ViewStubs whose content stays uninflated until something calls
 * inflate on them. bind looks up all sixteen children by id in one nested chain, passing the
 * included layout's root to IncludeCompanyActBinding.bind on the way, and builds the binding only
 * if every child is found; the first absent id ends the chain with an exception. Both inflate
 * overloads inflate the layout and then call bind, so a returned binding refers to a tree where
 * every lookup succeeded.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.AccountGuideView;
import com.fentalor.stock.module.quote.stockquote.views.StallGuideView;
import com.fentalor.stock.module.quote.view.stockdetail.StockChartView;
import com.fentalor.stock.module.quote.view.stockdetail.StockPankouView;

public final class StockQuoteCommonLayoutBinding implements ViewBinding {

    @NonNull
    public final StallGuideView arcaGuide;

    /**
     * Each ViewStub field keeps pointing at the stub itself; ViewStub.inflate removes the stub
     * from its parent and returns the new view, so callers must keep that return value and cannot
     * inflate the same stub twice.
     */
    @NonNull
    public final ViewStub containerCashFlow;

    @NonNull
    public final ViewStub deepLayout;

    /**
     * A nested binding rather than a view, created inside bind from the child found under
     * layout_company_act.
     */
    @NonNull
    public final IncludeCompanyActBinding layoutCompanyAct;

    @NonNull
    public final ViewStub noPermissionLayout;

    @NonNull
    public final Space spaceCross;

    @NonNull
    public final StockChartView stockChartView;

    @NonNull
    public final ViewStub stockCrossPort;

    @NonNull
    public final ViewStub stockExtView;

    @NonNull
    public final ViewStub stockGreyProgress;

    @NonNull
    public final ViewStub stockIpoProgress;

    @NonNull
    public final StockPankouView stockPankouView;

    @NonNull
    public final ViewStub stubCas;

    @NonNull
    public final AccountGuideView vAccountGuide;

    @NonNull
    public final ViewStub viewStubBroker;

    @NonNull
    public final ViewStub viewStubDeal;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Seventeen parameters, ten of them ViewStubs; their order must stay in step with the argument
     * list in bind, since swapping two stubs would compile and bind them to the wrong fields.
     */
    private StockQuoteCommonLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull StallGuideView stallGuideView, @NonNull ViewStub viewStub, @NonNull ViewStub viewStub2, @NonNull IncludeCompanyActBinding includeCompanyActBinding, @NonNull ViewStub viewStub3, @NonNull Space space, @NonNull StockChartView stockChartView, @NonNull ViewStub viewStub4, @NonNull ViewStub viewStub5, @NonNull ViewStub viewStub6, @NonNull ViewStub viewStub7, @NonNull StockPankouView stockPankouView, @NonNull ViewStub viewStub8, @NonNull AccountGuideView accountGuideView, @NonNull ViewStub viewStub9, @NonNull ViewStub viewStub10) {
        this.rootView = constraintLayout;
        this.arcaGuide = stallGuideView;
        this.containerCashFlow = viewStub;
        this.deepLayout = viewStub2;
        this.layoutCompanyAct = includeCompanyActBinding;
        this.noPermissionLayout = viewStub3;
        this.spaceCross = space;
        this.stockChartView = stockChartView;
        this.stockCrossPort = viewStub4;
        this.stockExtView = viewStub5;
        this.stockGreyProgress = viewStub6;
        this.stockIpoProgress = viewStub7;
        this.stockPankouView = stockPankouView;
        this.stubCas = viewStub8;
        this.vAccountGuide = accountGuideView;
        this.viewStubBroker = viewStub9;
        this.viewStubDeal = viewStub10;
    }

    @NonNull
    public static StockQuoteCommonLayoutBinding bind(@NonNull View view) {
        // i tracks the id being looked up, so whichever check fails, the throw at the end reports
        // exactly that id. Lookups go in id-name order from arca_guide to view_stub_deal, so when
        // several views are missing only the first in that order is named.
        int i = R.id.arca_guide;
        StallGuideView stallGuideView = (StallGuideView) ViewBindings.findChildViewById(view, i);
        if (stallGuideView != null) {
            i = R.id.container_cash_flow;
            // A ViewStub is found by the stub's own id, which sits in the tree only until that
            // stub is inflated, so bind must run before any of these stubs is inflated.
            ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, i);
            if (viewStub != null) {
                i = R.id.deep_layout;
                ViewStub viewStub2 = (ViewStub) ViewBindings.findChildViewById(view, i);
                if (viewStub2 != null) {
                    i = R.id.layout_company_act;
                    // The include is fetched as a plain View because its root type belongs to the
                    // included layout; no cast is needed before handing it on.
                    View viewFindChildViewById = ViewBindings.findChildViewById(view, i);
                    if (viewFindChildViewById != null) {
                        // Binds the included layout's own children; an exception from this call
                        // leaves bind before the remaining ids are looked up.
                        IncludeCompanyActBinding includeCompanyActBindingBind = IncludeCompanyActBinding.bind(viewFindChildViewById);
                        i = R.id.no_permission_layout;
                        ViewStub viewStub3 = (ViewStub) ViewBindings.findChildViewById(view, i);
                        if (viewStub3 != null) {
                            i = R.id.space_cross;
                            Space space = (Space) ViewBindings.findChildViewById(view, i);
                            if (space != null) {
                                i = R.id.stock_chart_view;
                                StockChartView stockChartView = (StockChartView) ViewBindings.findChildViewById(view, i);
                                if (stockChartView != null) {
                                    i = R.id.stock_cross_port;
                                    ViewStub viewStub4 = (ViewStub) ViewBindings.findChildViewById(view, i);
                                    if (viewStub4 != null) {
                                        i = R.id.stock_ext_view;
                                        ViewStub viewStub5 = (ViewStub) ViewBindings.findChildViewById(view, i);
                                        if (viewStub5 != null) {
                                            i = R.id.stock_grey_progress;
                                            ViewStub viewStub6 = (ViewStub) ViewBindings.findChildViewById(view, i);
                                            if (viewStub6 != null) {
                                                i = R.id.stock_ipo_progress;
                                                ViewStub viewStub7 = (ViewStub) ViewBindings.findChildViewById(view, i);
                                                if (viewStub7 != null) {
                                                    i = R.id.stock_pankou_view;
                                                    StockPankouView stockPankouView = (StockPankouView) ViewBindings.findChildViewById(view, i);
                                                    if (stockPankouView != null) {
                                                        i = R.id.stub_cas;
                                                        ViewStub viewStub8 = (ViewStub) ViewBindings.findChildViewById(view, i);
                                                        if (viewStub8 != null) {
                                                            i = R.id.v_account_guide;
                                                            AccountGuideView accountGuideView = (AccountGuideView) ViewBindings.findChildViewById(view, i);
                                                            if (accountGuideView != null) {
                                                                i = R.id.view_stub_broker;
                                                                ViewStub viewStub9 = (ViewStub) ViewBindings.findChildViewById(view, i);
                                                                if (viewStub9 != null) {
                                                                    i = R.id.view_stub_deal;
                                                                    ViewStub viewStub10 = (ViewStub) ViewBindings.findChildViewById(view, i);
                                                                    if (viewStub10 != null) {
                                                                        // The root is cast to ConstraintLayout only here,
                                                                        // after every child was found, so a root of another
                                                                        // type fails with ClassCastException rather than the
                                                                        // missing-id message.
                                                                        return new StockQuoteCommonLayoutBinding((ConstraintLayout) view, stallGuideView, viewStub, viewStub2, includeCompanyActBindingBind, viewStub3, space, stockChartView, viewStub4, viewStub5, viewStub6, viewStub7, stockPankouView, viewStub8, accountGuideView, viewStub9, viewStub10);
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
        }
        // Reached whenever any lookup above returned null; getResourceName turns i into its
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static StockQuoteCommonLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent the root's layout attributes have nothing to resolve against and are
        // dropped, so a caller using this form sets layout params when it adds the view.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static StockQuoteCommonLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing the parent with attachToRoot false resolves the root's layout attributes against
        // it; the root is then attached by addView only when z is true, which requires a non-null
        // parent.
        View viewInflate = layoutInflater.inflate(R.layout.stock_quote_common_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
