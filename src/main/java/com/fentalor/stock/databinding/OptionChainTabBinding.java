/*
 * Binds option_chain_tab, a ConstraintLayout root holding an ImageView, a plain View, a
 * LinearLayout and three TextViews, to typed fields. inflate builds the hierarchy and hands it to
 * bind. bind checks each ID in turn and throws naming the first one absent, so the private
 * constructor only ever receives non-null views.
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

public final class OptionChainTabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivChainType;

    /**
     * Typed as plain View, so any view class with the ID line_top satisfies the lookup.
     */
    @NonNull
    public final View lineTop;

    /**
     * findChildViewById returns whatever type the assignment expects, so a view with the ID
     * tab_container that is not a LinearLayout throws ClassCastException at the lookup rather than
     * breaking out.
     */
    @NonNull
    public final LinearLayout tabContainer;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvCall;

    @NonNull
    public final TextView tvPut;

    /**
     * Private, so every instance comes from bind with all six children resolved.
     */
    private OptionChainTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivChainType,
            @NonNull View lineTop, @NonNull LinearLayout tabContainer, @NonNull TextView tvAll,
            @NonNull TextView tvCall, @NonNull TextView tvPut) {
        this.rootView = rootView;
        this.ivChainType = ivChainType;
        this.lineTop = lineTop;
        this.tabContainer = tabContainer;
        this.tvAll = tvAll;
        this.tvCall = tvCall;
        this.tvPut = tvPut;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OptionChainTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionChainTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's own ConstraintLayout root;
        // any attachment happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.option_chain_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionChainTabBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds its ID.
        int id;
        missingId: {
            // Order matters only for the message. Example: if iv_chain_type exists but line_top
            // and tv_put are absent, the second lookup breaks out and line_top is named.
            id = R.id.iv_chain_type;
            ImageView ivChainType = ViewBindings.findChildViewById(rootView, id);
            if (ivChainType == null) {
                break missingId;
            }

            id = R.id.line_top;
            View lineTop = ViewBindings.findChildViewById(rootView, id);
            if (lineTop == null) {
                break missingId;
            }

            id = R.id.tab_container;
            LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
            if (tabContainer == null) {
                break missingId;
            }

            id = R.id.tv_all;
            TextView tvAll = ViewBindings.findChildViewById(rootView, id);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.tv_call;
            TextView tvCall = ViewBindings.findChildViewById(rootView, id);
            if (tvCall == null) {
                break missingId;
            }

            id = R.id.tv_put;
            TextView tvPut = ViewBindings.findChildViewById(rootView, id);
            if (tvPut == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new OptionChainTabBinding((ConstraintLayout) rootView, ivChainType, lineTop,
                    tabContainer, tvAll, tvCall, tvPut);
        }
        // Reached only after a break, so id holds the first absent ID and its full resource name
        // goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
