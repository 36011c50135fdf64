/*
 * Binds the dialog_open_daily_margin layout to typed view references. inflate builds the view tree
 * from that layout and passes its root to bind. bind looks up thirteen child ids in a fixed order
 * and either returns an object holding all of them or throws, naming the first id it could not
 * find. After construction the object only hands out these same references and keeps no other
 * state.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

/**
 * Every public field is final and non-null once built, so callers can read them directly without
 * checks. The only way to get an instance is through bind, called either directly or through one
 * of the inflate methods.
 */
public final class DialogOpenDailyMarginBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot, so the ViewBinding contract returns the layout's
     * top-level ConstraintLayout and not a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View dot1;

    @NonNull
    public final View dot2;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ConstraintLayout layoutUpdate;

    @NonNull
    public final View line;

    @NonNull
    public final TextView tvMarginIntro;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvOpen;

    @NonNull
    public final TextView tvTitle1;

    @NonNull
    public final TextView tvTitle2;

    @NonNull
    public final TextView tvTrade;

    @NonNull
    public final TextView tvUpdate;

    /**
     * Private so that instances come only from bind, which has already confirmed that each
     * argument was found.
     */
    private DialogOpenDailyMarginBinding(@NonNull ConstraintLayout rootView, @NonNull View dot1, @NonNull View dot2,
                                         @NonNull ImageView ivClose, @NonNull ImageView ivLogo,
                                         @NonNull ConstraintLayout layoutUpdate, @NonNull View line,
                                         @NonNull TextView tvMarginIntro, @NonNull TextView tvMsg,
                                         @NonNull TextView tvOpen, @NonNull TextView tvTitle1,
                                         @NonNull TextView tvTitle2, @NonNull TextView tvTrade,
                                         @NonNull TextView tvUpdate) {
        this.rootView = rootView;
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.ivClose = ivClose;
        this.ivLogo = ivLogo;
        this.layoutUpdate = layoutUpdate;
        this.line = line;
        this.tvMarginIntro = tvMarginIntro;
        this.tvMsg = tvMsg;
        this.tvOpen = tvOpen;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.tvTrade = tvTrade;
        this.tvUpdate = tvUpdate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOpenDailyMarginBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached anywhere; the caller places it, for example as a dialog's content.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must not be null, because parent.addView
     * is called on it with no check.
     */
    @NonNull
    public static DialogOpenDailyMarginBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the layout's own root rather
        // than parent, while a given parent still supplies layout params. Attaching by hand
        // afterwards keeps root as the view that bind searches.
        View root = inflater.inflate(R.layout.dialog_open_daily_margin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOpenDailyMarginBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when a lookup returns null and the block is left, id
        // still holds the id that failed.
        int id;
        // Breaking out of this labelled block skips the constructor and falls through to the
        // exception, so only a complete set of thirteen views reaches the return. Lookups run in
        // the order below: if tv_msg and tv_open were both absent, the message would name tv_msg.
        missingId:
        {
            id = R.id.dot_1;
            View dot1 = ViewBindings.findChildViewById(rootView, id);
            if (dot1 == null) {
                break missingId;
            }

            id = R.id.dot_2;
            View dot2 = ViewBindings.findChildViewById(rootView, id);
            if (dot2 == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.layout_update;
            ConstraintLayout layoutUpdate = ViewBindings.findChildViewById(rootView, id);
            if (layoutUpdate == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tv_margin_intro;
            TextView tvMarginIntro = ViewBindings.findChildViewById(rootView, id);
            if (tvMarginIntro == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tv_open;
            TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvOpen == null) {
                break missingId;
            }

            id = R.id.tv_title_1;
            TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle1 == null) {
                break missingId;
            }

            id = R.id.tv_title_2;
            TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2 == null) {
                break missingId;
            }

            id = R.id.tv_trade;
            TextView tvTrade = ViewBindings.findChildViewById(rootView, id);
            if (tvTrade == null) {
                break missingId;
            }

            id = R.id.tv_update;
            TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdate == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a ConstraintLayout; any other root
            // type throws ClassCastException here, even when every child id is found.
            return new DialogOpenDailyMarginBinding((ConstraintLayout) rootView, dot1, dot2, ivClose, ivLogo,
                    layoutUpdate, line, tvMarginIntro, tvMsg, tvOpen, tvTitle1, tvTitle2, tvTrade, tvUpdate);
        }
        // getResourceName turns the numeric id into its full name in the form package:id/entry, so
        // the message reads for example "Missing required view with ID: …:id/tv_msg".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
