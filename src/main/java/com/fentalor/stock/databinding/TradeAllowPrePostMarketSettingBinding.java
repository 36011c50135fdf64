/*
 * Binds the trade_allow_pre_post_market_setting tree into one object with typed fields: a
 * LinearLayout root holding a title, a radio group and two radio buttons. Each inflate method ends
 * in bind. bind finds all four children before building the binding, and throws with the name of
 * the first id it cannot find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class TradeAllowPrePostMarketSettingBinding implements ViewBinding {
    public final RadioButton allowPrePostRb;
    public final RadioGroup allowPrePostRg;
    /**
     * Public alias of the root: bind passes the same LinearLayout for both rootLayout and this
     * field, so layout and getRoot() return one object.
     */
    public final LinearLayout layout;
    public final RadioButton disallowPrePostRb;
    public final TextView prePostTitle;
    private final LinearLayout rootLayout;

    private TradeAllowPrePostMarketSettingBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout layout, @NonNull RadioButton allowPrePostRb, @NonNull RadioGroup allowPrePostRg, @NonNull RadioButton disallowPrePostRb, @NonNull TextView prePostTitle) {
        this.rootLayout = rootLayout;
        this.layout = layout;
        this.allowPrePostRb = allowPrePostRb;
        this.allowPrePostRg = allowPrePostRg;
        this.disallowPrePostRb = disallowPrePostRb;
        this.prePostTitle = prePostTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static TradeAllowPrePostMarketSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TradeAllowPrePostMarketSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot as false keeps the returned view as the layout's own root rather
        // than the parent. Attaching happens below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.trade_allow_pre_post_market_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TradeAllowPrePostMarketSettingBinding bind(@NonNull View rootView) {
        RadioButton disallowPrePostRb;
        // The root is cast before any lookup, so a root of another type throws ClassCastException
        // even when every child is present.
        LinearLayout layout = (LinearLayout) rootView;
        int id = R.id.allow_pre_post_rb;
        RadioButton allowPrePostRb = (RadioButton) ViewBindings.findChildViewById(rootView, id);
        if (allowPrePostRb != null) {
            id = R.id.allow_pre_post_rg;
            RadioGroup allowPrePostRg = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            // Because && short-circuits, the disallow button is looked up, and id moved to its id,
            // only when the group was found. If allow_pre_post_rg is missing, id still names it
            // when the exception is built below.
            if (allowPrePostRg != null && (disallowPrePostRb = (RadioButton) ViewBindings.findChildViewById(rootView, (id = R.id.disallow_pre_post_rb))) != null) {
                id = R.id.pre_post_title;
                TextView prePostTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (prePostTitle != null) {
                    return new TradeAllowPrePostMarketSettingBinding(layout, layout, allowPrePostRb, allowPrePostRg, disallowPrePostRb, prePostTitle);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
