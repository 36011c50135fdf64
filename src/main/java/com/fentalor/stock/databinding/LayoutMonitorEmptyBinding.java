/*
 * Binds the layout_monitor_empty tree, a NestedScrollView root containing a LinearLayout and two
 * TextViews, to public final fields. bind checks ll_empty, tv_empty and tv_refresh in that order,
 * nesting each check inside the previous one, and builds the binding only when all three exist.
 * The inflate overloads produce the tree and route it through bind, so every path gets the same
 * checks.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutMonitorEmptyBinding implements ViewBinding {
    private final NestedScrollView rootView;
    public final LinearLayout llEmpty;
    public final TextView tvEmpty;
    public final TextView tvRefresh;

    private LayoutMonitorEmptyBinding(NestedScrollView nestedScrollView, LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootView = nestedScrollView;
        this.llEmpty = linearLayout;
        this.tvEmpty = textView;
        this.tvRefresh = textView2;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutMonitorEmptyBinding bind(@NonNull View view) {
        // Worked case: if ll_empty and tv_empty are found but tv_refresh is not, i ends as
        // R.id.tv_refresh and that name appears in the thrown message.
        int i = R.id.ll_empty;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.tv_empty;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.tv_refresh;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    // The root itself is not searched for. It is cast to NestedScrollView and kept
                    // as rootView, which getRoot returns with the narrowed type.
                    return new LayoutMonitorEmptyBinding((NestedScrollView) view, linearLayout, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutMonitorEmptyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and no attaching, leaving the caller to add the returned root
        // to a container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutMonitorEmptyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is fixed to false so that the inflated root, not the parent, is returned
        // and passed to bind. addView attaches it afterwards when z is true.
        View inflate = layoutInflater.inflate(R.layout.layout_monitor_empty, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
