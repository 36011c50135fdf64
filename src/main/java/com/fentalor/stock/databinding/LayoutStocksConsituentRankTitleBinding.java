/*
 * Binds the header row that titles the constituent ranking columns: an HVScrollLayout root holding
 * a LandTitleContainer, an HVScrolllView and eleven column TextViews. Most of its ids, such as
 * amount_tv and now_tv, are also used by the item row binding, but each bind searches only below
 * its own root, so the same id resolves to different views in the header and in each row. inflate
 * creates the tree, and bind either fills every field or throws naming the first missing id.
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

public final class LayoutStocksConsituentRankTitleBinding implements ViewBinding {
    @NonNull
    private final HVScrollLayout rootView;
    @NonNull
    public final TextView amountTv;
    @NonNull
    public final TextView ampTv;
    @NonNull
    public final TextView changeTv;
    @NonNull
    public final HVScrolllView hvsTitleScrollView;
    @NonNull
    public final TextView marketValueTv;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final TextView nowTv;
    @NonNull
    public final TextView pbRatioTv;
    @NonNull
    public final TextView peRatioTv;
    @NonNull
    public final TextView rocTv;
    @NonNull
    public final LandTitleContainer titleContainer;
    @NonNull
    public final TextView turnoverRateTv;
    @NonNull
    public final TextView volumeTv;

    /**
     * Private, so a binding only exists after bind has found every child under one root.
     */
    private LayoutStocksConsituentRankTitleBinding(@NonNull HVScrollLayout rootView, @NonNull TextView amountTv, @NonNull TextView ampTv, @NonNull TextView changeTv, @NonNull HVScrolllView hvsTitleScrollView, @NonNull TextView marketValueTv, @NonNull TextView nameTv, @NonNull TextView nowTv, @NonNull TextView pbRatioTv, @NonNull TextView peRatioTv, @NonNull TextView rocTv, @NonNull LandTitleContainer titleContainer, @NonNull TextView turnoverRateTv, @NonNull TextView volumeTv) {
        this.rootView = rootView;
        this.amountTv = amountTv;
        this.ampTv = ampTv;
        this.changeTv = changeTv;
        this.hvsTitleScrollView = hvsTitleScrollView;
        this.marketValueTv = marketValueTv;
        this.nameTv = nameTv;
        this.nowTv = nowTv;
        this.pbRatioTv = pbRatioTv;
        this.peRatioTv = peRatioTv;
        this.rocTv = rocTv;
        this.titleContainer = titleContainer;
        this.turnoverRateTv = turnoverRateTv;
        this.volumeTv = volumeTv;
    }

    @Override
    @NonNull
    public HVScrollLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStocksConsituentRankTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStocksConsituentRankTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without attaching the view; a true attachToParent with
        // a null parent makes addView throw.
        View root = inflater.inflate(R.layout.layout_stocks_consituent_rank_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStocksConsituentRankTitleBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup so that a failed one can be named after the block.
        int id;
        // A null from any lookup breaks out here, skipping the return, so the code after the block
        // runs only on failure.
        missingId: {
            id = R.id.amount_tv;
            TextView amountTv = ViewBindings.findChildViewById(rootView, id);
            if (amountTv == null) {
                break missingId;
            }

            id = R.id.amp_tv;
            TextView ampTv = ViewBindings.findChildViewById(rootView, id);
            if (ampTv == null) {
                break missingId;
            }

            id = R.id.change_tv;
            TextView changeTv = ViewBindings.findChildViewById(rootView, id);
            if (changeTv == null) {
                break missingId;
            }

            // The view under hvs_title_scrollview must be an HVScrolllView; the result is cast on
            // assignment, so a view of another type throws ClassCastException instead of breaking
            // out.
            id = R.id.hvs_title_scrollview;
            HVScrolllView hvsTitleScrollview = ViewBindings.findChildViewById(rootView, id);
            if (hvsTitleScrollview == null) {
                break missingId;
            }

            id = R.id.market_value_tv;
            TextView marketValueTv = ViewBindings.findChildViewById(rootView, id);
            if (marketValueTv == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.now_tv;
            TextView nowTv = ViewBindings.findChildViewById(rootView, id);
            if (nowTv == null) {
                break missingId;
            }

            id = R.id.pb_ratio_tv;
            TextView pbRatioTv = ViewBindings.findChildViewById(rootView, id);
            if (pbRatioTv == null) {
                break missingId;
            }

            id = R.id.pe_ratio_tv;
            TextView peRatioTv = ViewBindings.findChildViewById(rootView, id);
            if (peRatioTv == null) {
                break missingId;
            }

            id = R.id.roc_tv;
            TextView rocTv = ViewBindings.findChildViewById(rootView, id);
            if (rocTv == null) {
                break missingId;
            }

            // titleContainer is looked up after the scroll view, so when both are missing the
            // error names hvs_title_scrollview.
            id = R.id.title_container;
            LandTitleContainer titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            id = R.id.turnover_rate_tv;
            TextView turnoverRateTv = ViewBindings.findChildViewById(rootView, id);
            if (turnoverRateTv == null) {
                break missingId;
            }

            id = R.id.volume_tv;
            TextView volumeTv = ViewBindings.findChildViewById(rootView, id);
            if (volumeTv == null) {
                break missingId;
            }

            // The root is cast to HVScrollLayout only after all thirteen children are found, so a
            // wrong root type with complete children fails here with ClassCastException.
            return new LayoutStocksConsituentRankTitleBinding((HVScrollLayout) rootView, amountTv, ampTv,
                    changeTv, hvsTitleScrollview, marketValueTv, nameTv, nowTv, pbRatioTv, peRatioTv, rocTv,
                    titleContainer, turnoverRateTv, volumeTv);
        }
        // For example, a layout lacking name_tv passes the first five lookups, breaks with id
        // equal to R.id.name_tv, and the message reports that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
