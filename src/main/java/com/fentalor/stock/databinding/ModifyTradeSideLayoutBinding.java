/*
 * Wraps the modify_trade_side_layout tree, whose LinearLayout root must contain a business_more_tv
 * child. Both inflate overloads go through bind, which checks that single child. The root is then
 * exposed through getRoot and through the rootLayout field, which hold the same object.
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

public final class ModifyTradeSideLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView businessMoreTv;

    @NonNull
    public final LinearLayout rootLayout;

    private ModifyTradeSideLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView businessMoreTv, @NonNull LinearLayout rootLayout) {
        this.rootView = rootView;
        this.businessMoreTv = businessMoreTv;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModifyTradeSideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then calls addView only when attachToParent is true, so parent
     * must be non-null in that case.
     */
    @NonNull
    public static ModifyTradeSideLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.modify_trade_side_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With only one required child, no labeled block is needed: the lookup fails at once with a
     * NullPointerException naming business_more_tv. The root cast comes after that check, so a
     * root of the wrong type surfaces as ClassCastException only once the child exists.
     */
    @NonNull
    public static ModifyTradeSideLayoutBinding bind(@NonNull View rootView) {
        TextView businessMoreTv = ViewBindings.findChildViewById(rootView, R.id.business_more_tv);
        if (businessMoreTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.business_more_tv)));
        }

        LinearLayout rootLayout = (LinearLayout) rootView;
        return new ModifyTradeSideLayoutBinding(rootLayout, businessMoreTv, rootLayout);
    }
}
