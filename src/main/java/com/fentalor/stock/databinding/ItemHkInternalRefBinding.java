/*
 * Binds one item_hk_internal_ref row: a LinearLayout root and three TextViews for the title, the
 * tv_paid text and the tv_yx_note text. bind checks the three ids in order and throws on the first
 * missing one, and every inflate path goes through bind.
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

public final class ItemHkInternalRefBinding implements ViewBinding {

    @NonNull
    public final TextView newsTitleText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView paidText;

    @NonNull
    private final LinearLayout rootView;

    /**
     * All three text arguments share the TextView type, so their order must match bind's call:
     * title, then tv_paid, then tv_yx_note; a swap would still compile but point fields at the
     * wrong views.
     */
    private ItemHkInternalRefBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = linearLayout;
        this.newsTitleText = textView;
        this.paidText = textView2;
        this.noteText = textView3;
    }

    @NonNull
    public static ItemHkInternalRefBinding bind(@NonNull View view) {
        int i = R.id.news_title_tv;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.tv_paid;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                // tv_yx_note is stored as noteText, just as tv_paid above is stored as paidText.
                i = R.id.tv_yx_note;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView3 != null) {
                    return new ItemHkInternalRefBinding((LinearLayout) view, textView, textView2, textView3);
                }
            }
        }
        // For example, if news_title_tv and tv_paid exist but tv_yx_note does not, i still holds
        // tv_yx_note's id here and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemHkInternalRefBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemHkInternalRefBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_hk_internal_ref, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
