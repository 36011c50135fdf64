/*
 * Wraps the layout_tab_2 layout in a typed holder: a RelativeLayout root holding a MsgView tip and
 * an auto-sizing title text view. Both inflate overloads end in bind. bind looks up each required
 * child by ID and either builds the holder or throws, naming the first ID it could not find. The
 * constructor is private, so bind is the only way to get an instance.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.widget.MsgView;
import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class LayoutTab2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MsgView rtvMsgTip;

    @NonNull
    public final AutoSizeAppCompatTextView tvTabTitle;

    private LayoutTab2Binding(@NonNull RelativeLayout rootView, @NonNull MsgView rtvMsgTip,
                              @NonNull AutoSizeAppCompatTextView tvTabTitle) {
        this.rootView = rootView;
        this.rtvMsgTip = rtvMsgTip;
        this.tvTabTitle = tvTabTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTab2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTab2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always passed as false here, so the parent only supplies layout
        // params. Attaching happens separately below, and a true flag with a null parent makes
        // addView throw.
        View root = inflater.inflate(R.layout.layout_tab_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTab2Binding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before the null check, so breaking out of the labeled
        // block leaves id holding the first missing view. If rtv_msg_tip is absent, the search
        // stops before tv_tab_title is ever looked up.
        missingId:
        {
            id = R.id.rtv_msg_tip;
            MsgView rtvMsgTip = ViewBindings.findChildViewById(rootView, id);
            if (rtvMsgTip == null) {
                break missingId;
            }

            id = R.id.tv_tab_title;
            AutoSizeAppCompatTextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTabTitle == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a RelativeLayout, or a ClassCastException
            // is thrown after both children were found.
            return new LayoutTab2Binding((RelativeLayout) rootView, rtvMsgTip, tvTabTitle);
        }
        // getResourceName turns the numeric ID back into its package:id/name form, for example one
        // ending in id/tv_tab_title, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
