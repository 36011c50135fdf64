/*
 * Gives typed access to the LinearLayout root and nineteen child views of the
 * layout_stocks_rank_etf_item layout: eighteen TextViews and one inner LinearLayout. A binding is
 * obtained either by inflate, which builds the layout and passes the new root to bind, or by
 * calling bind on a root that already exists. bind looks each child up once, in a fixed order that
 * the private constructor's parameters mirror, and throws an exception naming the first missing
 * id. A returned binding therefore never has a null field, and since every field is final, each
 * keeps the same view for as long as the binding lives.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

/**
 * Unlike the two title bindings, this one has a plain LinearLayout root, and it also contains a
 * second LinearLayout among its children.
 */
public final class LayoutStocksRankEtfItemBinding implements ViewBinding {

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView ampText;

    @NonNull
    public final TextView changeText;

    /**
     * Declared among the fields in name order, but filled from tv_delay, which is looked up
     * sixteenth, after turnover_rate_tv; it is therefore the sixteenth TextView argument to the
     * constructor, not the fourth.
     */
    @NonNull
    public final TextView delayText;

    @NonNull
    public final TextView dividendYieldText;

    @NonNull
    public final TextView mainInFlowText;

    @NonNull
    public final TextView marketValueText;

    @NonNull
    public final TextView netInFlowText;

    @NonNull
    public final TextView nowText;

    @NonNull
    public final TextView pbRatioText;

    @NonNull
    public final TextView peRatioText;

    @NonNull
    public final TextView rocText;

    /**
     * The view passed to bind becomes this root after a cast rather than through an id lookup;
     * getRoot returns it as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Both this child and the root are LinearLayouts, so the type system cannot catch the two
     * being swapped; bind gets this one by the scroll_layout id and the root from its argument.
     */
    @NonNull
    public final LinearLayout scrollLayout;

    @NonNull
    public final TextView speedChangeText;

    @NonNull
    public final TextView stockCodeText;

    @NonNull
    public final TextView stockNameText;

    @NonNull
    public final TextView turnoverRateText;

    @NonNull
    public final TextView volumeRatioText;

    @NonNull
    public final TextView volumeText;

    /**
     * Parameter order follows the lookup order in bind: eleven TextViews, then the inner
     * LinearLayout, then seven more TextViews. The eighteen TextView parameters are
     * interchangeable as far as types go, so each argument position must keep matching its id. For
     * example, textView16 comes from tv_delay and goes to delayText, while textView4 comes from
     * dividend_yield_tv and goes to dividendYieldText.
     */
    private LayoutStocksRankEtfItemBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull LinearLayout linearLayout2, @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView17, @NonNull TextView textView18) {
        this.rootLayout = linearLayout;
        this.amountText = textView;
        this.ampText = textView2;
        this.changeText = textView3;
        this.dividendYieldText = textView4;
        this.mainInFlowText = textView5;
        this.marketValueText = textView6;
        this.netInFlowText = textView7;
        this.nowText = textView8;
        this.pbRatioText = textView9;
        this.peRatioText = textView10;
        this.rocText = textView11;
        this.scrollLayout = linearLayout2;
        this.speedChangeText = textView12;
        this.stockCodeText = textView13;
        this.stockNameText = textView14;
        this.turnoverRateText = textView15;
        this.delayText = textView16;
        this.volumeRatioText = textView17;
        this.volumeText = textView18;
    }

    @NonNull
    public static LayoutStocksRankEtfItemBinding bind(@NonNull View view) {
        // id is reassigned before every lookup so the throw at the end names the id whose lookup
        // returned null; for example, if pb_ratio_tv is absent the message names it and the
        // remaining ten lookups are never attempted.
        int id = R.id.amount_tv;
        // findChildViewById searches the descendants of view, not view itself, and each cast
        // throws ClassCastException if the view found under the id has another class.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.amp_tv;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                id = R.id.change_tv;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView3 != null) {
                    id = R.id.dividend_yield_tv;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView4 != null) {
                        id = R.id.main_in_flow_tv;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView5 != null) {
                            id = R.id.market_value_tv;
                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView6 != null) {
                                id = R.id.net_in_flow_tv;
                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (textView7 != null) {
                                    id = R.id.now_tv;
                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView8 != null) {
                                        id = R.id.pb_ratio_tv;
                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView9 != null) {
                                            id = R.id.pe_ratio_tv;
                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (textView10 != null) {
                                                id = R.id.roc_tv;
                                                TextView textView11 = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (textView11 != null) {
                                                    id = R.id.scroll_layout;
                                                    // The only lookup in this chain that is cast to a
                                                    // layout class rather than to TextView; a TextView
                                                    // carrying scroll_layout would fail at this cast.
                                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (linearLayout != null) {
                                                        id = R.id.speed_change_tv;
                                                        TextView textView12 = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (textView12 != null) {
                                                            id = R.id.stock_code_tv;
                                                            TextView textView13 = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (textView13 != null) {
                                                                id = R.id.stock_name_tv;
                                                                TextView textView14 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (textView14 != null) {
                                                                    id = R.id.turnover_rate_tv;
                                                                    TextView textView15 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (textView15 != null) {
                                                                        // This id has the tv_ prefix while the others end in
                                                                        // _tv, which is why it sorts, and is looked up,
                                                                        // between turnover_rate_tv and volume_ratio_tv.
                                                                        id = R.id.tv_delay;
                                                                        TextView textView16 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (textView16 != null) {
                                                                            id = R.id.volume_ratio_tv;
                                                                            TextView textView17 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (textView17 != null) {
                                                                                id = R.id.volume_tv;
                                                                                TextView textView18 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (textView18 != null) {
                                                                                    // The root cast means bind accepts only a
                                                                                    // LinearLayout root; any other root class throws
                                                                                    // ClassCastException here, after all nineteen
                                                                                    // lookups have passed.
                                                                                    return new LayoutStocksRankEtfItemBinding((LinearLayout) view, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, linearLayout, textView12, textView13, textView14, textView15, textView16, textView17, textView18);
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
                }
            }
        }
        // Reached only after a null lookup; getResourceName turns the last id tried into its full
        // resource name so the message names the missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutStocksRankEtfItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent and no attachment, the root gets no layout params from a parent, so
        // the caller must supply them when adding the row.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static LayoutStocksRankEtfItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent, when given, lets the inflater build layout params for the root; attach stays
        // false because inflating with attach set would return the parent instead of the row root
        // that bind needs.
        View inflate = layoutInflater.inflate(R.layout.layout_stocks_rank_etf_item, viewGroup, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while viewGroup is null, and
            // the inflated row is then never bound.
            viewGroup.addView(inflate);
        }
        // The binding always wraps the freshly inflated root, whether or not it was just added to
        // the parent.
        return bind(inflate);
    }
}
