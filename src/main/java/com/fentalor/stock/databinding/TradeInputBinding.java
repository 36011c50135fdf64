/*
 * Gives typed access to the eight required children of the trade_input tree under a
 * ConstraintLayout root: two ImageViews, five TextViews and one TradeEditText. Both inflate paths
 * end in bind. bind resolves each child by id in alphabetical order and only then builds the
 * binding; otherwise it throws with the name of the first missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TradeEditText;

public final class TradeInputBinding implements ViewBinding {
    public final ImageView addIv;
    public final TextView addTextTv;
    /**
     * The only child typed as TradeEditText; bind casts to that class, so the layout must use it
     * for input_et.
     */
    public final TradeEditText inputEt;
    public final TextView priceTypeTv;
    private final ConstraintLayout rootLayout;
    public final ImageView subIv;
    public final TextView subTextTv;
    public final TextView subTitleTv;
    public final TextView titleTv;

    private TradeInputBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView addIv, @NonNull TextView addTextTv, @NonNull TradeEditText inputEt, @NonNull TextView priceTypeTv, @NonNull ImageView subIv, @NonNull TextView subTextTv, @NonNull TextView subTitleTv, @NonNull TextView titleTv) {
        this.rootLayout = rootLayout;
        this.addIv = addIv;
        this.addTextTv = addTextTv;
        this.inputEt = inputEt;
        this.priceTypeTv = priceTypeTv;
        this.subIv = subIv;
        this.subTextTv = subTextTv;
        this.subTitleTv = subTitleTv;
        this.titleTv = titleTv;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static TradeInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TradeInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the inflater returns this layout's root instead of the
        // parent. When attachToParent is true, the root is added by hand and parent must be
        // non-null.
        View root = inflater.inflate(R.layout.trade_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TradeInputBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress and is read only if a check fails. If add_iv and
        // add_text_tv are found but input_et is not, the exception names input_et even when later
        // ids are also absent.
        int id = R.id.add_iv;
        ImageView addIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (addIv != null) {
            id = R.id.add_text_tv;
            TextView addTextTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (addTextTv != null) {
                id = R.id.input_et;
                // A view under input_et that is not a TradeEditText throws ClassCastException here
                // rather than the missing-view exception.
                TradeEditText inputEt = (TradeEditText) ViewBindings.findChildViewById(rootView, id);
                if (inputEt != null) {
                    id = R.id.price_type_tv;
                    TextView priceTypeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (priceTypeTv != null) {
                        id = R.id.sub_iv;
                        ImageView subIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (subIv != null) {
                            id = R.id.sub_text_tv;
                            TextView subTextTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (subTextTv != null) {
                                id = R.id.sub_title_tv;
                                TextView subTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (subTitleTv != null) {
                                    id = R.id.title_tv;
                                    TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (titleTv != null) {
                                        // All eight children were found; the root must itself be a
                                        // ConstraintLayout, or this cast throws.
                                        return new TradeInputBinding((ConstraintLayout) rootView, addIv, addTextTv, inputEt, priceTypeTv, subIv, subTextTv, subTitleTv, titleTv);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name that is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
