/*
 * Binds one rela_stock_item row: a LinearLayout root holding three text views under the ids
 * stock_chg_tv, stock_code_tv and stock_name_tv. Either inflate overload creates the row and
 * passes its root to bind. bind looks up the three views by id in that order and returns a binding
 * holding all of them. If one is absent, it throws, naming the first view it did not find.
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

public final class RelaStockItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView stockChgTv;

    /**
     * stock_code_tv and stock_name_tv are also bound by the range rank row; each bind searches
     * only its own root, so the shared ids do not clash.
     */
    @NonNull
    public final TextView stockCodeTv;

    @NonNull
    public final TextView stockNameTv;

    private RelaStockItemBinding(@NonNull LinearLayout rootView, @NonNull TextView stockChgTv,
            @NonNull TextView stockCodeTv, @NonNull TextView stockNameTv) {
        this.rootView = rootView;
        this.stockChgTv = stockChgTv;
        this.stockCodeTv = stockCodeTv;
        this.stockNameTv = stockNameTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelaStockItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent: the row is neither attached nor
        // given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelaStockItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent supplies layout params for the row, while false returns the row itself;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.rela_stock_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelaStockItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run change, code, name; the first null ends the block with id naming it.
            id = R.id.stock_chg_tv;
            TextView stockChgTv = ViewBindings.findChildViewById(rootView, id);
            if (stockChgTv == null) {
                break missingId;
            }

            id = R.id.stock_code_tv;
            TextView stockCodeTv = ViewBindings.findChildViewById(rootView, id);
            if (stockCodeTv == null) {
                break missingId;
            }

            id = R.id.stock_name_tv;
            TextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
            if (stockNameTv == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the row root is not a LinearLayout.
            return new RelaStockItemBinding((LinearLayout) rootView, stockChgTv, stockCodeTv,
                    stockNameTv);
        }
        // e.g. if stock_code_tv and stock_name_tv are both absent, stock_code_tv is checked first,
        // so the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
