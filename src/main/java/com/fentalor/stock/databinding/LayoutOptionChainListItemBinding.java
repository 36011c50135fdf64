/*
 * Binds a single-sided option chain row under a ConstraintLayout root: one OptionChainCallItem
 * cell, an icon, and a strike column with its text. For the shared children it uses the same IDs
 * as the two-sided row binding (item_call, iv_ca, layout_strike, tv_strike), but it inflates a
 * different layout resource. bind walks the four IDs in order and either returns a complete
 * binding or throws, naming the first missing ID.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.option.view.OptionChainCallItem;

public final class LayoutOptionChainListItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final OptionChainCallItem callItem;

    @NonNull
    public final ImageView callIcon;

    @NonNull
    public final LinearLayout strikeLayout;

    @NonNull
    public final TextView strikeText;

    /**
     * Only bind calls this, passing the four children it found. The argument order follows the
     * lookup order.
     */
    private LayoutOptionChainListItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull OptionChainCallItem optionChainCallItem, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.callItem = optionChainCallItem;
        this.callIcon = imageView;
        this.strikeLayout = linearLayout;
        this.strikeText = textView;
    }

    @NonNull
    public static LayoutOptionChainListItemBinding bind(@NonNull View view) {
        // Each lookup reassigns i first, so when a later findChildViewById returns null the
        // message uses that view's ID. For example, a missing layout_strike reports layout_strike
        // even though item_call and iv_ca were found.
        int i = R.id.item_call;
        OptionChainCallItem optionChainCallItem = (OptionChainCallItem) ViewBindings.findChildViewById(view, i);
        if (optionChainCallItem != null) {
            i = R.id.iv_ca;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.layout_strike;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout != null) {
                    i = R.id.tv_strike;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        // The root is cast to ConstraintLayout only after every child is found, so
                        // a root of another type fails with ClassCastException rather than the
                        // missing-view message.
                        return new LayoutOptionChainListItemBinding((ConstraintLayout) view, optionChainCallItem, imageView, linearLayout, textView);
                    }
                }
            }
        }
        // getResourceName turns the numeric ID in i into its package:type/name string for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutOptionChainListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOptionChainListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params. Attaching is done by addView below,
        // which needs a non-null parent when attachToParent is true.
        View inflate = inflater.inflate(R.layout.layout_option_chain_list_item, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
