/*
 * Binds the outstanding_distribution_layout views into a caller-supplied parent and exposes them
 * as typed fields: an ad tips text and divider, six OutStandingDistributionItemView entries, a
 * bull/bear ratio ConstraintLayout with a PercentRatioBar, and several title, price, amount and
 * time texts. inflate attaches the layout's views to the parent, then bind resolves sixteen
 * required children by id, in a fixed order, beneath that parent. The first id not found stops the
 * search and throws, so a partial binding is never returned.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.view.OutStandingDistributionItemView;
import com.fentalor.stock.views.PercentRatioBar;

import java.util.Objects;

public final class OutstandingDistributionLayoutBinding implements ViewBinding {
    /**
     * adLine is the only child kept as a plain View; every other child field is cast to a concrete
     * widget type in bind.
     */
    public final View adLine;
    public final TextView adTipsText;
    public final ConstraintLayout bullBearRatioLayout;
    public final TextView hangSengPriceText;
    /**
     * The six item views are separate fields, filled in order from item_outstanding_1 through
     * item_outstanding_6. Code that walks them must name all six, since no array or list groups
     * them.
     */
    public final OutStandingDistributionItemView outstandingItem1;
    public final OutStandingDistributionItemView outstandingItem2;
    public final OutStandingDistributionItemView outstandingItem3;
    public final OutStandingDistributionItemView outstandingItem4;
    public final OutStandingDistributionItemView outstandingItem5;
    public final OutStandingDistributionItemView outstandingItem6;
    public final PercentRatioBar percentBar;
    public final TextView ratioTitleText;
    public final TextView recycleKeyText;
    public final TextView relativeAmountText;
    /**
     * rootView is not cast, so any View passed to bind can serve as the root. The root does not
     * have to be a ConstraintLayout or a LinearLayout.
     */
    private final View rootView;
    public final TextView titleText;
    public final TextView updateTimeText;

    /**
     * Parameter order follows bind's lookup order, with the root first, and differs from field
     * declaration order. Adding a view means inserting it at the matching position in both this
     * list and the constructor call in bind.
     */
    private OutstandingDistributionLayoutBinding(View view, TextView textView, OutStandingDistributionItemView outStandingDistributionItemView, OutStandingDistributionItemView outStandingDistributionItemView2, OutStandingDistributionItemView outStandingDistributionItemView3, OutStandingDistributionItemView outStandingDistributionItemView4, OutStandingDistributionItemView outStandingDistributionItemView5, OutStandingDistributionItemView outStandingDistributionItemView6, ConstraintLayout constraintLayout, View view2, PercentRatioBar percentRatioBar, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7) {
        this.rootView = view;
        this.adTipsText = textView;
        this.outstandingItem1 = outStandingDistributionItemView;
        this.outstandingItem2 = outStandingDistributionItemView2;
        this.outstandingItem3 = outStandingDistributionItemView3;
        this.outstandingItem4 = outStandingDistributionItemView4;
        this.outstandingItem5 = outStandingDistributionItemView5;
        this.outstandingItem6 = outStandingDistributionItemView6;
        this.bullBearRatioLayout = constraintLayout;
        this.adLine = view2;
        this.percentBar = percentRatioBar;
        this.hangSengPriceText = textView2;
        this.ratioTitleText = textView3;
        this.recycleKeyText = textView4;
        this.relativeAmountText = textView5;
        this.titleText = textView6;
        this.updateTimeText = textView7;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OutstandingDistributionLayoutBinding bind(@NonNull View rootView) {
        String missingId;
        // i is reassigned before every lookup, so whichever of the sixteen ids is absent, the
        // exception below reports that id.
        int i = R.id.cb_ad_tips_tv;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (textView != null) {
            i = R.id.item_outstanding_1;
            // Each item view is cast to OutStandingDistributionItemView. If the layout gives one
            // of these ids to another view type, this throws ClassCastException instead of the
            // missing-view error.
            OutStandingDistributionItemView outStandingDistributionItemView = (OutStandingDistributionItemView) ViewBindings.findChildViewById(rootView, i);
            if (outStandingDistributionItemView != null) {
                i = R.id.item_outstanding_2;
                OutStandingDistributionItemView outStandingDistributionItemView2 = (OutStandingDistributionItemView) ViewBindings.findChildViewById(rootView, i);
                if (outStandingDistributionItemView2 != null) {
                    i = R.id.item_outstanding_3;
                    OutStandingDistributionItemView outStandingDistributionItemView3 = (OutStandingDistributionItemView) ViewBindings.findChildViewById(rootView, i);
                    if (outStandingDistributionItemView3 != null) {
                        i = R.id.item_outstanding_4;
                        OutStandingDistributionItemView outStandingDistributionItemView4 = (OutStandingDistributionItemView) ViewBindings.findChildViewById(rootView, i);
                        if (outStandingDistributionItemView4 != null) {
                            i = R.id.item_outstanding_5;
                            OutStandingDistributionItemView outStandingDistributionItemView5 = (OutStandingDistributionItemView) ViewBindings.findChildViewById(rootView, i);
                            if (outStandingDistributionItemView5 != null) {
                                i = R.id.item_outstanding_6;
                                OutStandingDistributionItemView outStandingDistributionItemView6 = (OutStandingDistributionItemView) ViewBindings.findChildViewById(rootView, i);
                                if (outStandingDistributionItemView6 != null) {
                                    i = R.id.layout_bull_bear_ratio;
                                    // The ratio container, divider and bar are looked up after the
                                    // six items. A missing layout_bull_bear_ratio stops the chain
                                    // before percent_bar is checked, even if the bar exists.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                    if (constraintLayout != null) {
                                        i = R.id.line_ad;
                                        // No cast is applied, so line_ad may be any view type.
                                        View findChildViewById = ViewBindings.findChildViewById(rootView, i);
                                        if (findChildViewById != null) {
                                            i = R.id.percent_bar;
                                            PercentRatioBar percentRatioBar = (PercentRatioBar) ViewBindings.findChildViewById(rootView, i);
                                            if (percentRatioBar != null) {
                                                i = R.id.tv_hang_seng_now_price;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                if (textView2 != null) {
                                                    i = R.id.tv_ratio_title;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                    if (textView3 != null) {
                                                        i = R.id.tv_recycle_key;
                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                        if (textView4 != null) {
                                                            i = R.id.tv_relative_amount;
                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                            if (textView5 != null) {
                                                                i = R.id.tv_title;
                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                if (textView6 != null) {
                                                                    i = R.id.tv_update_time;
                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                    if (textView7 != null) {
                                                                        // Reached only when all sixteen lookups returned
                                                                        // non-null views.
                                                                        return new OutstandingDistributionLayoutBinding(rootView, textView, outStandingDistributionItemView, outStandingDistributionItemView2, outStandingDistributionItemView3, outStandingDistributionItemView4, outStandingDistributionItemView5, outStandingDistributionItemView6, constraintLayout, findChildViewById, percentRatioBar, textView2, textView3, textView4, textView5, textView6, textView7);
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
        // Example: if item_outstanding_4 is absent, the first four lookups (the ad tips text and
        // items 1 to 3) succeed, i is R.id.item_outstanding_4, and the message names that id.
        // Later ids such as tv_title are not checked.
        missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static OutstandingDistributionLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the inflated views to parent, so bind is given parent
        // and searches its children. The value returned by inflate is not used.
        inflater.inflate(R.layout.outstanding_distribution_layout, parent);
        return bind(parent);
    }
}
