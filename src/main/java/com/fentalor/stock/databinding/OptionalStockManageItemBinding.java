/*
 * Binds the optional_stock_manage_item layout's views to typed fields: action, select-state,
 * to-top, stock name and stock code texts. The inflate overloads inflate the layout and pass the
 * root to bind, which can also wrap a view inflated elsewhere. bind resolves five children by ID
 * and throws on the first missing one, so a built binding holds every field non-null. itemLayout
 * and getRoot refer to the same root LinearLayout.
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
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class OptionalStockManageItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView actionText;
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final TextView selectStateText;
    /**
     * Typed as the app's AutoSizeAppCompatTextView, so the layout must declare that class or a
     * subclass under stock_code.
     */
    @NonNull
    public final AutoSizeAppCompatTextView stockCode;
    @NonNull
    public final TextView stockName;
    @NonNull
    public final TextView toTopText;

    /**
     * Private, so instances come only from bind once every lookup has succeeded.
     */
    private OptionalStockManageItemBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView actionText, @NonNull LinearLayout itemLayout,
            @NonNull TextView selectStateText, @NonNull AutoSizeAppCompatTextView stockCode,
            @NonNull TextView stockName, @NonNull TextView toTopText) {
        this.rootLayout = rootLayout;
        this.actionText = actionText;
        this.itemLayout = itemLayout;
        this.selectStateText = selectStateText;
        this.stockCode = stockCode;
        this.stockName = stockName;
        this.toTopText = toTopText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static OptionalStockManageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionalStockManageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below so bind receives the inflated root rather than the
        // parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.optional_stock_manage_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionalStockManageItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // A break leaves this block with id naming the lookup that failed, for the exception code
        // after it.
        missingId: {
            id = R.id.action;
            // R.id.action is one app-wide ID that OptionalStockGroupManageItemBinding binds as an
            // ImageView. In this layout the view under it must be a TextView, or the cast throws
            // ClassCastException.
            TextView actionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            // Taken from the root without a lookup, so it cannot be missing, but the cast fails if
            // the root is not a LinearLayout.
            LinearLayout itemLayout = (LinearLayout) rootView;

            id = R.id.select_state;
            TextView selectStateText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (selectStateText == null) {
                break missingId;
            }

            id = R.id.stock_code;
            AutoSizeAppCompatTextView stockCode = (AutoSizeAppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (stockCode == null) {
                break missingId;
            }

            id = R.id.stock_name;
            TextView stockName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (stockName == null) {
                break missingId;
            }

            id = R.id.to_top;
            TextView toTopText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toTopText == null) {
                break missingId;
            }

            return new OptionalStockManageItemBinding((LinearLayout) rootView, actionText,
                    itemLayout, selectStateText, stockCode, stockName, toTopText);
        }
        // For example, a missing to_top means the other four lookups succeeded, id holds
        // R.id.to_top, and the message names its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
