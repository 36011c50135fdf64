/*
 * Wraps the layout_mix_sort_tips view tree so that its LinearLayout root and its two TextViews can
 * be reached as typed fields. Each inflate overload builds the tree from the layout resource and
 * hands the root to bind. bind looks up each child by ID and either builds the binding or throws
 * if a child is absent.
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

public final class LayoutMixSortTipsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView descTv;
    public final TextView smartSortSwitchTv;

    private LayoutMixSortTipsBinding(LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.descTv = textView;
        this.smartSortSwitchTv = textView2;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutMixSortTipsBinding bind(@NonNull View view) {
        // i always holds the ID currently being looked up. If a lookup fails, the exception
        // therefore names that ID, and the lookups after it are never attempted.
        int i = R.id.desc_tv;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.smart_sort_switch_tv;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                // The root is not searched for itself; it is cast to LinearLayout, so a root of
                // another type fails here with ClassCastException.
                return new LayoutMixSortTipsBinding((LinearLayout) view, textView, textView2);
            }
        }
        // This point is reached only after a lookup returned null. getResourceName turns the
        // numeric ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutMixSortTipsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutMixSortTipsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is fixed to false so that inflate returns the layout's own root rather than
        // the parent. Passing viewGroup still lets that root take layout parameters from it. When
        // z is true, addView attaches the root, so z true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.layout_mix_sort_tips, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
