/*
 * Holds typed references to the children of the view_cryptos_deal_grade layout so callers can
 * reach the ask, bid and stall views without looking them up again. inflate adds the layout into a
 * caller-supplied parent and passes that parent to bind. bind resolves each child by id and
 * returns a binding only when all seven are present; otherwise it throws and names the first id it
 * could not find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

/**
 * The constructor is private, so every instance comes from bind and each public field holds a view
 * that bind has already checked for null.
 */
public final class ViewCryptosDealGradeBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView askAmountTv;

    @NonNull
    public final LinearLayout askLayout;

    @NonNull
    public final TextView askPriceTv;

    @NonNull
    public final TextView bidAmountTv;

    @NonNull
    public final LinearLayout bidLayout;

    @NonNull
    public final TextView bidPriceTv;

    @NonNull
    public final TextView stallPosTv;

    private ViewCryptosDealGradeBinding(@NonNull View rootView, @NonNull TextView askAmountTv, @NonNull LinearLayout askLayout, @NonNull TextView askPriceTv, @NonNull TextView bidAmountTv, @NonNull LinearLayout bidLayout, @NonNull TextView bidPriceTv, @NonNull TextView stallPosTv) {
        this.rootView = rootView;
        this.askAmountTv = askAmountTv;
        this.askLayout = askLayout;
        this.askPriceTv = askPriceTv;
        this.bidAmountTv = bidAmountTv;
        this.bidLayout = bidLayout;
        this.bidPriceTv = bidPriceTv;
        this.stallPosTv = stallPosTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        // When the binding comes from inflate, this is the parent the layout was added to, not a
        // new view made by the inflater.
        return rootView;
    }

    @NonNull
    public static ViewCryptosDealGradeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // @NonNull is not enforced at run time, so a null parent is rejected here, with "parent"
        // as the message, before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to parent, which is why bind receives
        // parent and not the value inflate returns.
        inflater.inflate(R.layout.view_cryptos_deal_grade, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewCryptosDealGradeBinding bind(@NonNull View rootView) {
        // Stops at the first required child that is missing; id then holds its resource id.
        int id;
        missingId: {
            // id is assigned before each lookup so that a break leaves it naming the view that
            // failed; for example, a missing ask_layout breaks with id equal to R.id.ask_layout.
            id = R.id.ask_amount_tv;
            // The generic result is cast to the assigned type, so a view with this id but a
            // different class throws ClassCastException instead of breaking.
            TextView askAmountTv = ViewBindings.findChildViewById(rootView, id);
            if (askAmountTv == null) {
                break missingId;
            }

            id = R.id.ask_layout;
            LinearLayout askLayout = ViewBindings.findChildViewById(rootView, id);
            if (askLayout == null) {
                break missingId;
            }

            id = R.id.ask_price_tv;
            TextView askPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (askPriceTv == null) {
                break missingId;
            }

            id = R.id.bid_amount_tv;
            TextView bidAmountTv = ViewBindings.findChildViewById(rootView, id);
            if (bidAmountTv == null) {
                break missingId;
            }

            id = R.id.bid_layout;
            LinearLayout bidLayout = ViewBindings.findChildViewById(rootView, id);
            if (bidLayout == null) {
                break missingId;
            }

            id = R.id.bid_price_tv;
            TextView bidPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (bidPriceTv == null) {
                break missingId;
            }

            id = R.id.stall_pos_tv;
            TextView stallPosTv = ViewBindings.findChildViewById(rootView, id);
            if (stallPosTv == null) {
                break missingId;
            }

            return new ViewCryptosDealGradeBinding(rootView, askAmountTv, askLayout, askPriceTv,
                    bidAmountTv, bidLayout, bidPriceTv, stallPosTv);
        }
        // This point is reached only through a break. getResourceName turns the int id into its
        // full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
