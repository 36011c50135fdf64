/*
 * Holds typed references to the views of the stock rank title layout, inflated from
 * R.layout.layout_stocks_rank_title, whose root is an HVScrollLayout rather than a LinearLayout.
 * It reuses most TextView IDs of the full item binding, amount_tv through volume_tv. It drops
 * scroll_layout, stock_code_tv, stock_name_tv and tv_delay, and adds name_tv, hvs_title_scrollview
 * and title_container. As in the item binding, inflate feeds bind, bind looks up all 18 children
 * in order, and any absent one aborts with a NullPointerException naming it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.views.hvscroll.HVScrollLayout;
import com.fentalor.stock.views.hvscroll.HVScrolllView;

/**
 * Created only by bind, so all 18 public fields are non-null and, being final, keep the references
 * found at bind time.
 */
public final class LayoutStocksRankTitleBinding implements ViewBinding {
    public final TextView amountTv;
    public final TextView ampTv;
    public final TextView changeTv;
    public final TextView dividendYieldTv;
    /**
     * bind casts the child under R.id.hvs_title_scrollview to HVScrolllView, so a view of another
     * class there throws ClassCastException.
     */
    public final HVScrolllView hvsTitleScrollView;
    public final TextView mainInFlowTv;
    public final TextView marketValueTv;
    public final TextView nameTv;
    public final TextView netInFlowTv;
    public final TextView nowTv;
    public final TextView pbRatioTv;
    public final TextView peRatioTv;
    public final TextView rocTv;
    /**
     * Private and exposed through getRoot; it is rootView from bind, cast to HVScrollLayout.
     */
    private final HVScrollLayout rootLayout;
    public final TextView speedChangeTv;
    /**
     * The only field of type LandTitleContainer; the port title binding looks up the same
     * R.id.title_container with the same type.
     */
    public final LandTitleContainer titleContainer;
    public final TextView turnoverRateTv;
    public final TextView volumeRatioTv;
    public final TextView volumeTv;

    /**
     * Private and called only from the success path of bind; its parameter order matches the
     * lookup order there, and since 16 of the parameters are TextViews, a swap in the call would
     * still compile.
     */
    private LayoutStocksRankTitleBinding(@NonNull HVScrollLayout rootLayout, @NonNull TextView amountTv, @NonNull TextView ampTv, @NonNull TextView changeTv, @NonNull TextView dividendYieldTv, @NonNull HVScrolllView hvsTitleScrollView, @NonNull TextView mainInFlowTv, @NonNull TextView marketValueTv, @NonNull TextView nameTv, @NonNull TextView netInFlowTv, @NonNull TextView nowTv, @NonNull TextView pbRatioTv, @NonNull TextView peRatioTv, @NonNull TextView rocTv, @NonNull TextView speedChangeTv, @NonNull LandTitleContainer titleContainer, @NonNull TextView turnoverRateTv, @NonNull TextView volumeRatioTv, @NonNull TextView volumeTv) {
        this.rootLayout = rootLayout;
        this.amountTv = amountTv;
        this.ampTv = ampTv;
        this.changeTv = changeTv;
        this.dividendYieldTv = dividendYieldTv;
        this.hvsTitleScrollView = hvsTitleScrollView;
        this.mainInFlowTv = mainInFlowTv;
        this.marketValueTv = marketValueTv;
        this.nameTv = nameTv;
        this.netInFlowTv = netInFlowTv;
        this.nowTv = nowTv;
        this.pbRatioTv = pbRatioTv;
        this.peRatioTv = peRatioTv;
        this.rocTv = rocTv;
        this.speedChangeTv = speedChangeTv;
        this.titleContainer = titleContainer;
        this.turnoverRateTv = turnoverRateTv;
        this.volumeRatioTv = volumeRatioTv;
        this.volumeTv = volumeTv;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public HVScrollLayout getRoot() {
        // The narrowed return type gives callers the HVScrollLayout without a cast, while the
        // ViewBinding contract still sees a View.
        return this.rootLayout;
    }

    @NonNull
    public static LayoutStocksRankTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root's layout_* attributes are not turned into LayoutParams, and the
        // caller attaches the result itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStocksRankTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the new HVScrollLayout root, which bind
        // needs, instead of the parent; the parent still shapes the root's LayoutParams.
        View root = inflater.inflate(R.layout.layout_stocks_rank_title, parent, false);
        // Requires a non-null parent; passing true with null throws NullPointerException here
        // before any lookup.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStocksRankTitleBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the exception below names the first absent child;
        // the order runs amount_tv, amp_tv, change_tv, dividend_yield_tv, hvs_title_scrollview and
        // onward, in the constructor's parameter order.
        int id = R.id.amount_tv;
        // findChildViewById looks only beneath rootView and yields null on a miss, which is why
        // each result is checked before going on.
        TextView amountTv = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (amountTv != null) {
            id = R.id.amp_tv;
            TextView ampTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ampTv != null) {
                id = R.id.change_tv;
                TextView changeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (changeTv != null) {
                    id = R.id.dividend_yield_tv;
                    TextView dividendYieldTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (dividendYieldTv != null) {
                        id = R.id.hvs_title_scrollview;
                        HVScrolllView hvsTitleScrollView = (HVScrolllView) ViewBindings.findChildViewById(rootView, id);
                        if (hvsTitleScrollView != null) {
                            id = R.id.main_in_flow_tv;
                            TextView mainInFlowTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (mainInFlowTv != null) {
                                id = R.id.market_value_tv;
                                TextView marketValueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (marketValueTv != null) {
                                    id = R.id.name_tv;
                                    // name_tv here is a plain TextView, while the port title
                                    // binding casts the same ID to SkinCompatTextView.
                                    TextView nameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (nameTv != null) {
                                        id = R.id.net_in_flow_tv;
                                        TextView netInFlowTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (netInFlowTv != null) {
                                            id = R.id.now_tv;
                                            TextView nowTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (nowTv != null) {
                                                id = R.id.pb_ratio_tv;
                                                TextView pbRatioTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (pbRatioTv != null) {
                                                    id = R.id.pe_ratio_tv;
                                                    TextView peRatioTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (peRatioTv != null) {
                                                        id = R.id.roc_tv;
                                                        TextView rocTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (rocTv != null) {
                                                            id = R.id.speed_change_tv;
                                                            TextView speedChangeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (speedChangeTv != null) {
                                                                id = R.id.title_container;
                                                                LandTitleContainer titleContainer = (LandTitleContainer) ViewBindings.findChildViewById(rootView, id);
                                                                if (titleContainer != null) {
                                                                    id = R.id.turnover_rate_tv;
                                                                    TextView turnoverRateTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (turnoverRateTv != null) {
                                                                        id = R.id.volume_ratio_tv;
                                                                        TextView volumeRatioTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (volumeRatioTv != null) {
                                                                            id = R.id.volume_tv;
                                                                            TextView volumeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (volumeTv != null) {
                                                                                // All 18 children are present; rootView is cast to
                                                                                // HVScrollLayout, so a tree topped by another view
                                                                                // class throws ClassCastException here rather than
                                                                                // the missing-view error.
                                                                                return new LayoutStocksRankTitleBinding((HVScrollLayout) rootView, amountTv, ampTv, changeTv, dividendYieldTv, hvsTitleScrollView, mainInFlowTv, marketValueTv, nameTv, netInFlowTv, nowTv, pbRatioTv, peRatioTv, rocTv, speedChangeTv, titleContainer, turnoverRateTv, volumeRatioTv, volumeTv);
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
        // Example: if every lookup through marketValueTv succeeds but name_tv is absent, id equals
        // R.id.name_tv and the message carries that resource's full name; the lookups after it are
        // skipped.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
