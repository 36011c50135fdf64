/*
 * Binds the layout_share_item_market layout, holding typed references to its eleven child views
 * under a CardView root. The inflate overloads inflate the layout and hand it to bind. bind looks
 * up each child by ID in declaration order and either returns a filled instance or throws for the
 * first ID it cannot find. The child set matches the hold variant minus the layer and the stock
 * code, name and price text views.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutShareItemMarketBinding implements ViewBinding {

    /**
     * Exposed only through getRoot, typed as CardView so callers need no cast.
     */
    private final CardView rootView;

    public final ImageView ivContentBg;

    public final ImageView ivLogo;

    public final FrameLayout layoutBottomLogo;

    public final ConstraintLayout shareViewContainer;

    public final TextView tvAppName;

    public final TextView tvCurrency;

    public final TextView tvDescription;

    public final TextView tvGainOrLoss;

    public final TextView tvNickname;

    public final TextView tvShareTime;

    public final TextView tvWinLossType;

    private LayoutShareItemMarketBinding(
        @NonNull CardView rootView,
        @NonNull ImageView ivContentBg,
        @NonNull ImageView ivLogo,
        @NonNull FrameLayout layoutBottomLogo,
        @NonNull ConstraintLayout shareViewContainer,
        @NonNull TextView tvAppName,
        @NonNull TextView tvCurrency,
        @NonNull TextView tvDescription,
        @NonNull TextView tvGainOrLoss,
        @NonNull TextView tvNickname,
        @NonNull TextView tvShareTime,
        @NonNull TextView tvWinLossType
    ) {
        // Reached only from bind once every view has been found, so each field is set to a
        // non-null view.
        this.rootView = rootView;
        this.ivContentBg = ivContentBg;
        this.ivLogo = ivLogo;
        this.layoutBottomLogo = layoutBottomLogo;
        this.shareViewContainer = shareViewContainer;
        this.tvAppName = tvAppName;
        this.tvCurrency = tvCurrency;
        this.tvDescription = tvDescription;
        this.tvGainOrLoss = tvGainOrLoss;
        this.tvNickname = tvNickname;
        this.tvShareTime = tvShareTime;
        this.tvWinLossType = tvWinLossType;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShareItemMarketBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without parent layout params; the caller must add the root to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShareItemMarketBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching lets the inflater compute layout params from it,
        // without adding the view yet.
        View view = inflater.inflate(R.layout.layout_share_item_market, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        // All creation paths run through bind, so the required-view checks are never skipped.
        return bind(view);
    }

    @NonNull
    public static LayoutShareItemMarketBinding bind(@NonNull View rootView) {
        // Holds whichever ID is being looked up, so on failure it identifies the view that was
        // missing.
        int id;
        // A break from any check below jumps past the return straight to the throw.
        missingId: {
            id = R.id.ivContentBg;
            ImageView ivContentBg = ViewBindings.findChildViewById(rootView, id);
            if (ivContentBg == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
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

            id = R.id.tvWinLossType;
            TextView tvWinLossType = ViewBindings.findChildViewById(rootView, id);
            if (tvWinLossType == null) {
                break missingId;
            }

            // Casting rootView to CardView throws ClassCastException if the layout's root element
            // is of another type.
            return new LayoutShareItemMarketBinding((CardView) rootView, ivContentBg, ivLogo,
                layoutBottomLogo, shareViewContainer, tvAppName, tvCurrency, tvDescription,
                tvGainOrLoss, tvNickname, tvShareTime, tvWinLossType);
        }
        // Resolves the ID to its resource name for the message. If every view up to tvShareTime is
        // found but tvWinLossType is not, the message names that last ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
