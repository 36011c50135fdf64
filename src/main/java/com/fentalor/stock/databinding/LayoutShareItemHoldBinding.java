/*
 * Binds the layout_share_item_hold layout by keeping typed references to its fifteen child views
 * under a CardView root. Either inflate overload inflates the layout and passes the result to
 * bind. Callers can also call bind directly on a view that is already inflated. bind looks up
 * every child by resource ID in a fixed order and builds the instance only when all of them are
 * found; otherwise it throws, naming the first missing ID. All fields are final and set once in
 * the private constructor.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutShareItemHoldBinding implements ViewBinding {

    /**
     * The inflated layout's top view, kept private and reached through getRoot, which returns it
     * typed as a CardView.
     */
    private final CardView rootView;

    public final ImageView ivContentBg;

    public final ImageView ivLogo;

    /**
     * A ConstraintLayout helper object rather than a plain widget, found by ID like the others.
     */
    public final Layer layerStock;

    public final FrameLayout layoutBottomLogo;

    public final ConstraintLayout shareViewContainer;

    public final TextView tvAppName;

    public final TextView tvCurrency;

    public final TextView tvDescription;

    public final TextView tvGainOrLoss;

    public final TextView tvNickname;

    public final TextView tvShareTime;

    public final TextView tvStockCode;

    public final TextView tvStockName;

    /**
     * Typed as AppCompatTextView, unlike the other text fields. The view with this ID must
     * therefore be that class or a subclass, or the lookup result will not fit this type.
     */
    public final AppCompatTextView tvStockPrice;

    public final TextView tvWinLossType;

    private LayoutShareItemHoldBinding(
        @NonNull CardView rootView,
        @NonNull ImageView ivContentBg,
        @NonNull ImageView ivLogo,
        @NonNull Layer layerStock,
        @NonNull FrameLayout layoutBottomLogo,
        @NonNull ConstraintLayout shareViewContainer,
        @NonNull TextView tvAppName,
        @NonNull TextView tvCurrency,
        @NonNull TextView tvDescription,
        @NonNull TextView tvGainOrLoss,
        @NonNull TextView tvNickname,
        @NonNull TextView tvShareTime,
        @NonNull TextView tvStockCode,
        @NonNull TextView tvStockName,
        @NonNull AppCompatTextView tvStockPrice,
        @NonNull TextView tvWinLossType
    ) {
        // Only bind calls this, and only after every lookup has succeeded, so no argument arrives
        // null.
        this.rootView = rootView;
        this.ivContentBg = ivContentBg;
        this.ivLogo = ivLogo;
        this.layerStock = layerStock;
        this.layoutBottomLogo = layoutBottomLogo;
        this.shareViewContainer = shareViewContainer;
        this.tvAppName = tvAppName;
        this.tvCurrency = tvCurrency;
        this.tvDescription = tvDescription;
        this.tvGainOrLoss = tvGainOrLoss;
        this.tvNickname = tvNickname;
        this.tvShareTime = tvShareTime;
        this.tvStockCode = tvStockCode;
        this.tvStockName = tvStockName;
        this.tvStockPrice = tvStockPrice;
        this.tvWinLossType = tvWinLossType;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShareItemHoldBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShareItemHoldBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed over with attach set to false. The inflater can still derive layout
        // params from it, while attaching is left to the step below.
        View view = inflater.inflate(R.layout.layout_share_item_hold, parent, false);
        // When attachToParent is true the parent has to be non-null, because addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(view);
        }
        // Both inflate overloads end here, so the same ID checks apply however the binding is
        // created.
        return bind(view);
    }

    @NonNull
    public static LayoutShareItemHoldBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so that, after a break, it still holds the ID that was not
        // found. For example, if ivContentBg is found but ivLogo is not, id is R.id.ivLogo when
        // control reaches the throw.
        int id;
        // Any failed lookup breaks out of this labeled block to the throw below. Only the path
        // where all fifteen views are found reaches the return.
        missingId: {
            id = R.id.ivContentBg;
            // findChildViewById searches beneath rootView and returns null when no view there has
            // the ID.
            ImageView ivContentBg = ViewBindings.findChildViewById(rootView, id);
            if (ivContentBg == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.layerStock;
            Layer layerStock = ViewBindings.findChildViewById(rootView, id);
            if (layerStock == null) {
                break missingId;
            }

            id = R.id.layoutBottomLogo;
            FrameLayout layoutBottomLogo = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomLogo == null) {
                break missingId;
            }

            id = R.id.shareViewContainer;
            ConstraintLayout shareViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (shareViewContainer == null) {
                break missingId;
            }

            id = R.id.tvAppName;
            TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tvCurrency;
            TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrency == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvGainOrLoss;
            TextView tvGainOrLoss = ViewBindings.findChildViewById(rootView, id);
            if (tvGainOrLoss == null) {
                break missingId;
            }

            id = R.id.tvNickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tvShareTime;
            TextView tvShareTime = ViewBindings.findChildViewById(rootView, id);
            if (tvShareTime == null) {
                break missingId;
            }

            id = R.id.tvStockCode;
            TextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
            if (tvStockCode == null) {
                break missingId;
            }

            id = R.id.tvStockName;
            TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
            if (tvStockName == null) {
                break missingId;
            }

            id = R.id.tvStockPrice;
            AppCompatTextView tvStockPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvStockPrice == null) {
                break missingId;
            }

            id = R.id.tvWinLossType;
            TextView tvWinLossType = ViewBindings.findChildViewById(rootView, id);
            if (tvWinLossType == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a CardView; a different root type fails
            // here with a ClassCastException.
            return new LayoutShareItemHoldBinding((CardView) rootView, ivContentBg, ivLogo,
                layerStock, layoutBottomLogo, shareViewContainer, tvAppName, tvCurrency,
                tvDescription, tvGainOrLoss, tvNickname, tvShareTime, tvStockCode, tvStockName,
                tvStockPrice, tvWinLossType);
        }
        // Converts the numeric ID into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Lookups stop at the first gap, so only one missing ID is reported even when several
        // views are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
