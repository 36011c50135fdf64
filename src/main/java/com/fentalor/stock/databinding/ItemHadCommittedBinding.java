/*
 * Binds one item_had_committed row: a LinearLayout root plus five TextViews for date, name, status
 * label, status and the tv_book view. bind looks the five ids up in order and fails on the first
 * missing one, while contentLayout takes no lookup of its own and is the root itself. Callers fill
 * the text fields and hand getRoot to the list or container.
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

public final class ItemHadCommittedBinding implements ViewBinding {

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView dateTv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView statusLabelTv;

    @NonNull
    public final TextView statusTv;

    @NonNull
    public final TextView tvBook;

    private ItemHadCommittedBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull LinearLayout linearLayout2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5) {
        this.rootView = linearLayout;
        this.dateTv = textView;
        this.nameTv = textView2;
        this.contentLayout = linearLayout2;
        this.statusLabelTv = textView3;
        this.statusTv = textView4;
        this.tvBook = textView5;
    }

    @NonNull
    public static ItemHadCommittedBinding bind(@NonNull View view) {
        int i = R.id.date_tv;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.name_tv;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                // The root is cast here, between the name_tv and statusLabelTv lookups, so a root
                // that isn't a LinearLayout throws ClassCastException before statusLabelTv,
                // status_tv and tv_book are checked.
                LinearLayout linearLayout = (LinearLayout) view;
                i = R.id.statusLabelTv;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView3 != null) {
                    i = R.id.status_tv;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView4 != null) {
                        i = R.id.tv_book;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView5 != null) {
                            // linearLayout is passed twice, so contentLayout and getRoot() are the
                            // same object; changing the padding, background or children of
                            // contentLayout changes the whole row.
                            return new ItemHadCommittedBinding(linearLayout, textView, textView2, linearLayout, textView3, textView4, textView5);
                        }
                    }
                }
            }
        }
        // i names the id that failed, e.g. a missing tv_book after the other four were found
        // reports tv_book.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemHadCommittedBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemHadCommittedBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z true requires a non-null viewGroup, since addView is called on it directly.
        View inflate = layoutInflater.inflate(R.layout.item_had_committed, viewGroup, false);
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
