/*
 * Binds not_support_margin_layout, a LinearLayout root holding one TextView. inflate builds the
 * hierarchy and defers to bind. bind requires hs_stock_margin_tip_tv and exposes the root both
 * through getRoot and as rootLayout.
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

public final class NotSupportMarginLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView; it is taken by casting the bound root, not by an ID lookup.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView hsStockMarginTipTv;

    private NotSupportMarginLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout rootLayout, @NonNull TextView hsStockMarginTipTv) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.hsStockMarginTipTv = hsStockMarginTipTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotSupportMarginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotSupportMarginLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the call returns the LinearLayout root itself, which is what
        // bind expects to cast.
        View root = inflater.inflate(R.layout.not_support_margin_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotSupportMarginLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds its ID.
        int id;
        missingId: {
            // This cast runs before id is first assigned and cannot break out of the block, so a
            // wrong root type surfaces as ClassCastException, not as the missing-view message.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.hs_stock_margin_tip_tv;
            TextView hsStockMarginTipTv = ViewBindings.findChildViewById(rootView, id);
            if (hsStockMarginTipTv == null) {
                break missingId;
            }

            return new NotSupportMarginLayoutBinding((LinearLayout) rootView, rootLayout,
                    hsStockMarginTipTv);
        }
        // The only lookup that can fail is the tip text view, so the message always names
        // hs_stock_margin_tip_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
