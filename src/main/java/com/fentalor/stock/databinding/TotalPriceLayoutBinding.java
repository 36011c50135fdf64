/*
 * Holds typed references to the four required children of the total_price_layout tree, so callers
 * can update its text views without repeated lookups. Both inflate methods end in bind, which
 * finds every child first and only then calls the private constructor. A binding therefore never
 * exists with a missing child, and a broken layout fails when it is bound rather than when a view
 * is first used.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class TotalPriceLayoutBinding implements ViewBinding {
    public final TextView marginTipTv;
    private final ConstraintLayout rootLayout;
    public final TextView totalPriceCurrencyTv;
    public final TextView totalPriceTipTv;
    public final AutoSizeAppCompatTextView totalPriceTv;

    private TotalPriceLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView marginTipTv, @NonNull TextView totalPriceCurrencyTv, @NonNull TextView totalPriceTipTv, @NonNull AutoSizeAppCompatTextView totalPriceTv) {
        this.rootLayout = rootLayout;
        this.marginTipTv = marginTipTv;
        this.totalPriceCurrencyTv = totalPriceCurrencyTv;
        this.totalPriceTipTv = totalPriceTipTv;
        this.totalPriceTv = totalPriceTv;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static TotalPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TotalPriceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, because the inflater would then return the
        // parent instead of the layout's own root, and bind needs that root. The next lines attach
        // it by hand, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.total_price_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TotalPriceLayoutBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so on failure it names the first missing child.
        // If margin_tip_tv is found but total_price_currency_tv is not, the message ends with the
        // full resource name of total_price_currency_tv.
        int id = R.id.margin_tip_tv;
        TextView marginTipTv = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (marginTipTv != null) {
            id = R.id.total_price_currency_tv;
            TextView totalPriceCurrencyTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalPriceCurrencyTv != null) {
                id = R.id.total_price_tip_tv;
                TextView totalPriceTipTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (totalPriceTipTv != null) {
                    id = R.id.total_price_tv;
                    AutoSizeAppCompatTextView totalPriceTv = (AutoSizeAppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (totalPriceTv != null) {
                        // The root must itself be a ConstraintLayout, or this cast throws
                        // ClassCastException after all four lookups have succeeded.
                        return new TotalPriceLayoutBinding((ConstraintLayout) rootView, marginTipTv, totalPriceCurrencyTv, totalPriceTipTv, totalPriceTv);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
