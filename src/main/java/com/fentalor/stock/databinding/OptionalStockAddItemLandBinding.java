/*
 * Binds the views of the optional_stock_add_item_land layout to typed fields, so callers can reach
 * them without repeated lookups. Callers get an instance from an inflate overload, which inflates
 * the layout and hands the root to bind, or they call bind directly on a view that is already
 * inflated. bind finds each required child by ID and throws if any is absent, so a constructed
 * binding holds every field non-null.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class OptionalStockAddItemLandBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView emptyIcon;
    @NonNull
    public final TextView emptyTipText;
    @NonNull
    public final LinearLayout addLayout;
    @NonNull
    public final RelativeLayout tipsLayout;
    @NonNull
    public final TextView quotePermissionButton;
    @NonNull
    public final TextView quotePermissionTip;
    @NonNull
    public final TextView quotePermissionTitle;

    /**
     * Private, so instances come only from bind, after every child lookup has succeeded.
     */
    private OptionalStockAddItemLandBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageView emptyIcon, @NonNull TextView emptyTipText,
            @NonNull LinearLayout addLayout, @NonNull RelativeLayout tipsLayout,
            @NonNull TextView quotePermissionButton, @NonNull TextView quotePermissionTip,
            @NonNull TextView quotePermissionTitle) {
        this.rootLayout = rootLayout;
        this.emptyIcon = emptyIcon;
        this.emptyTipText = emptyTipText;
        this.addLayout = addLayout;
        this.tipsLayout = tipsLayout;
        this.quotePermissionButton = quotePermissionButton;
        this.quotePermissionTip = quotePermissionTip;
        this.quotePermissionTitle = quotePermissionTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static OptionalStockAddItemLandBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionalStockAddItemLandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always false here because inflating with attach set to true would return
        // the parent, not the inflated root that bind needs. A non-null parent still supplies the
        // root's layout params.
        View root = inflater.inflate(R.layout.optional_stock_add_item_land, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionalStockAddItemLandBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Each break leaves this block with id still holding the ID whose lookup returned null, so
        // the code after the block can name it. Reaching the return means all seven children were
        // found.
        missingId: {
            id = R.id.empty_iv;
            // A child whose type differs from the cast throws ClassCastException here, not the
            // missing-view exception.
            ImageView emptyIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (emptyIcon == null) {
                break missingId;
            }

            id = R.id.empty_tip_tv;
            TextView emptyTipText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyTipText == null) {
                break missingId;
            }

            id = R.id.layout_add;
            LinearLayout addLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (addLayout == null) {
                break missingId;
            }

            id = R.id.tips_layout;
            RelativeLayout tipsLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (tipsLayout == null) {
                break missingId;
            }

            id = R.id.tv_btn_for_quote_permission;
            TextView quotePermissionButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (quotePermissionButton == null) {
                break missingId;
            }

            id = R.id.tv_tip_for_quote_permission;
            TextView quotePermissionTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (quotePermissionTip == null) {
                break missingId;
            }

            id = R.id.tv_title_quote_permission;
            TextView quotePermissionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (quotePermissionTitle == null) {
                break missingId;
            }

            // The root itself is cast to LinearLayout, so a root of any other type throws
            // ClassCastException.
            return new OptionalStockAddItemLandBinding((LinearLayout) rootView, emptyIcon,
                    emptyTipText, addLayout, tipsLayout, quotePermissionButton, quotePermissionTip,
                    quotePermissionTitle);
        }
        // For example, if tv_tip_for_quote_permission is absent, the first five lookups succeed,
        // id holds R.id.tv_tip_for_quote_permission, and the message ends with that ID's full
        // package:id/name resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
