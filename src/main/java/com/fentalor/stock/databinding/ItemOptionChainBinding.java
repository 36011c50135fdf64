/*
 * Binds the item_option_chain layout, a ConstraintLayout row with twelve TextViews, an ImageView,
 * a LinearLayout and a LinkHorizontalScrollView, to public final fields. inflate builds the tree
 * from that layout and passes it to bind. bind resolves each child by id and returns a binding
 * only when all fifteen are present. The fields are set once in the private constructor and never
 * change, so one binding stays tied to one inflated row.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.linkscroll.LinkHorizontalScrollView;

public final class ItemOptionChainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView askPriceText;

    @NonNull
    public final TextView askSizeText;

    @NonNull
    public final TextView bidPriceText;

    @NonNull
    public final TextView bidSizeText;

    @NonNull
    public final TextView changeText;

    @NonNull
    public final ImageView caIcon;

    @NonNull
    public final TextView impliedVolatilityText;

    @NonNull
    public final TextView latestPriceText;

    @NonNull
    public final TextView openText;

    @NonNull
    public final TextView rocText;

    /**
     * The lookup in bind is assigned to this type, so a view with id scroll_layout of any other
     * class throws ClassCastException at that assignment.
     */
    @NonNull
    public final LinkHorizontalScrollView scrollLayout;

    @NonNull
    public final LinearLayout strikeLayout;

    @NonNull
    public final TextView strikePriceText;

    @NonNull
    public final TextView volumeText;

    /**
     * Parameter order follows field declaration order, not the order bind looks the views up in,
     * so the call at the end of bind must match arguments by name. Reordering parameters here must
     * be mirrored there.
     */
    private ItemOptionChainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountText,
            @NonNull TextView askPriceText, @NonNull TextView askSizeText,
            @NonNull TextView bidPriceText, @NonNull TextView bidSizeText,
            @NonNull TextView changeText, @NonNull ImageView caIcon,
            @NonNull TextView impliedVolatilityText, @NonNull TextView latestPriceText,
            @NonNull TextView openText, @NonNull TextView rocText,
            @NonNull LinkHorizontalScrollView scrollLayout, @NonNull LinearLayout strikeLayout,
            @NonNull TextView strikePriceText, @NonNull TextView volumeText) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.askPriceText = askPriceText;
        this.askSizeText = askSizeText;
        this.bidPriceText = bidPriceText;
        this.bidSizeText = bidSizeText;
        this.changeText = changeText;
        this.caIcon = caIcon;
        this.impliedVolatilityText = impliedVolatilityText;
        this.latestPriceText = latestPriceText;
        this.openText = openText;
        this.rocText = rocText;
        this.scrollLayout = scrollLayout;
        this.strikeLayout = strikeLayout;
        this.strikePriceText = strikePriceText;
        this.volumeText = volumeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOptionChainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach; the caller adds the returned root to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOptionChainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params for the root while attachToRoot is false. Attaching
        // happens separately via addView, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_option_chain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOptionChainBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing child view can be reported by name.
        int id;
        // Lookups run in id-name order: iv_ca, layout_strike, scroll_layout, then tv_amount
        // through tv_volume, which differs from the field order. The first null result breaks out
        // with id set to it. If tv_amount and tv_roc are both missing, tv_amount is the one
        // reported, since it is checked earlier.
        missingId: {
            // Several field names differ from their ids, such as caIcon from iv_ca, strikeLayout
            // from layout_strike and openText from tv_chain_open, so match on the id when editing
            // the layout.
            id = R.id.iv_ca;
            ImageView caIcon = ViewBindings.findChildViewById(rootView, id);
            if (caIcon == null) {
                break missingId;
            }

            id = R.id.layout_strike;
            LinearLayout strikeLayout = ViewBindings.findChildViewById(rootView, id);
            if (strikeLayout == null) {
                break missingId;
            }

            id = R.id.scroll_layout;
            LinkHorizontalScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollLayout == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.tv_chain_ask_price;
            TextView askPriceText = ViewBindings.findChildViewById(rootView, id);
            if (askPriceText == null) {
                break missingId;
            }

            id = R.id.tv_chain_ask_size;
            TextView askSizeText = ViewBindings.findChildViewById(rootView, id);
            if (askSizeText == null) {
                break missingId;
            }

            id = R.id.tv_chain_bid_price;
            TextView bidPriceText = ViewBindings.findChildViewById(rootView, id);
            if (bidPriceText == null) {
                break missingId;
            }

            id = R.id.tv_chain_bid_size;
            TextView bidSizeText = ViewBindings.findChildViewById(rootView, id);
            if (bidSizeText == null) {
                break missingId;
            }

            id = R.id.tv_chain_open;
            TextView openText = ViewBindings.findChildViewById(rootView, id);
            if (openText == null) {
                break missingId;
            }

            id = R.id.tv_change;
            TextView changeText = ViewBindings.findChildViewById(rootView, id);
            if (changeText == null) {
                break missingId;
            }

            id = R.id.tv_implied_volatility;
            TextView impliedVolatilityText = ViewBindings.findChildViewById(rootView, id);
            if (impliedVolatilityText == null) {
                break missingId;
            }

            id = R.id.tv_latest_price;
            TextView latestPriceText = ViewBindings.findChildViewById(rootView, id);
            if (latestPriceText == null) {
                break missingId;
            }

            id = R.id.tv_roc;
            TextView rocText = ViewBindings.findChildViewById(rootView, id);
            if (rocText == null) {
                break missingId;
            }

            id = R.id.tv_strike_price;
            TextView strikePriceText = ViewBindings.findChildViewById(rootView, id);
            if (strikePriceText == null) {
                break missingId;
            }

            id = R.id.tv_volume;
            TextView volumeText = ViewBindings.findChildViewById(rootView, id);
            if (volumeText == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed. The root must be a ConstraintLayout
            // or this cast throws ClassCastException.
            return new ItemOptionChainBinding((ConstraintLayout) rootView, amountText, askPriceText,
                    askSizeText, bidPriceText, bidSizeText, changeText, caIcon,
                    impliedVolatilityText, latestPriceText, openText, rocText, scrollLayout,
                    strikeLayout, strikePriceText, volumeText);
        }
        // Turns the failing numeric id into its full package:type/entry resource name, so the
        // NullPointerException message names the view, e.g. one ending in id/tv_amount.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
