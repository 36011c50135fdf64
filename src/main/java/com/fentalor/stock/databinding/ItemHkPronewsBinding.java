/*
 * Binds one item_hk_pronews row, a LinearLayout root whose single required child is the
 * news_title_tv TextView. inflate builds the tree and passes it to bind, so a returned binding
 * always has a non-null title field.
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

public final class ItemHkPronewsBinding implements ViewBinding {

    @NonNull
    public final TextView newsTitleText;

    @NonNull
    private final LinearLayout rootView;

    private ItemHkPronewsBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.newsTitleText = textView;
    }

    @NonNull
    public static ItemHkPronewsBinding bind(@NonNull View view) {
        int i = R.id.news_title_tv;
        // This one lookup decides the outcome: null goes straight to the throw naming
        // news_title_tv, otherwise the root is cast to LinearLayout.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            return new ItemHkPronewsBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemHkPronewsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemHkPronewsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated without attaching; the row is added to viewGroup only when z is true, which
        // requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.item_hk_pronews, viewGroup, false);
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
