/*
 * Binds the stock footer layout, whose root is a LinearLayout, to typed fields for a divider, an
 * ETF row container and its text view. Both inflate overloads create the layout unattached and
 * hand the new root to bind. bind looks up the three children by id and throws with the name of
 * the first id it cannot find.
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

/** @noinspection ALL*/
public final class FooterStockDapanBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView etfTv;

    @NonNull
    public final LinearLayout llEtf;

    @NonNull
    public final LinearLayout rootLayout;

    private FooterStockDapanBinding(@NonNull LinearLayout rootView, @NonNull View divider,
            @NonNull LinearLayout llEtf, @NonNull TextView etfTv,
            @NonNull LinearLayout rootLayout) {
        this.rootView = rootView;
        this.divider = divider;
        this.llEtf = llEtf;
        this.etfTv = etfTv;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterStockDapanBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent means the root's layout attributes get no parent to produce
        // layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FooterStockDapanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while always inflating unattached lets the parent supply layout params,
        // and attaching is then done by hand. Calling with attachToParent true and a null parent
        // throws from addView.
        View root = inflater.inflate(R.layout.footer_stock_dapan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FooterStockDapanBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        missingId: {
            // The divider field is filled from id div1 and etfTv from id mEtfTv, so these field
            // names do not match their ids.
            id = R.id.div1;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.ll_etf;
            LinearLayout llEtf = ViewBindings.findChildViewById(rootView, id);
            if (llEtf == null) {
                break missingId;
            }

            id = R.id.mEtfTv;
            TextView etfTv = ViewBindings.findChildViewById(rootView, id);
            if (etfTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind is given a root that is not a
            // LinearLayout; rootLayout and rootView end up as the same object.
            LinearLayout rootLayout = (LinearLayout) rootView;

            return new FooterStockDapanBinding((LinearLayout) rootView, divider, llEtf, etfTv,
                    rootLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
