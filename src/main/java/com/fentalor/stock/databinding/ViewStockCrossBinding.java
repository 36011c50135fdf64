/*
 * Binds the view_stock_cross layout, whose root this code requires to be a LinearLayout holding a
 * StockKInfoView, a HandicapView and a time TextView. Both inflate overloads create the layout
 * unattached and pass the new root to bind. bind then resolves the three IDs, or throws a
 * NullPointerException naming the first one that is missing.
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
import com.fentalor.stock.cryptos.StockKInfoView;
import com.fentalor.stock.module.quote.stockquote.views.HandicapView;

public final class ViewStockCrossBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final StockKInfoView kInfoView;

    @NonNull
    public final HandicapView tInfoView;

    @NonNull
    public final TextView tvTime;

    private ViewStockCrossBinding(@NonNull LinearLayout rootView, @NonNull StockKInfoView kInfoView,
            @NonNull HandicapView tInfoView, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.kInfoView = kInfoView;
        this.tInfoView = tInfoView;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStockCrossBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent and no attachment, so the caller must add getRoot() to a view
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewStockCrossBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies layout parameters. Attaching
        // is done by addView below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_stock_cross, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewStockCrossBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.k_info_view;
            StockKInfoView kInfoView = ViewBindings.findChildViewById(rootView, id);
            if (kInfoView == null) {
                break missingId;
            }

            id = R.id.t_info_view;
            HandicapView tInfoView = ViewBindings.findChildViewById(rootView, id);
            if (tInfoView == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast comes after all three lookups succeed, so a root that is not a LinearLayout
            // fails with ClassCastException rather than with the missing-view message.
            return new ViewStockCrossBinding((LinearLayout) rootView, kInfoView, tInfoView, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
