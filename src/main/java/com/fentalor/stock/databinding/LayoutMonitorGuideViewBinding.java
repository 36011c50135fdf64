/*
 * Binds the layout_monitor_guide_view tree, a ConstraintLayout root with two TextViews, to public
 * final fields. bind only searches inside the view it is given, so the same tv_empty and
 * tv_refresh IDs used in LayoutMonitorEmptyBinding resolve to this layout's own children. The
 * inflate overloads create the tree and always finish through bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutMonitorGuideViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView tvEmpty;
    public final TextView tvRefresh;

    private LayoutMonitorGuideViewBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.tvEmpty = textView;
        this.tvRefresh = textView2;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutMonitorGuideViewBinding bind(@NonNull View view) {
        // i tracks the ID being looked up. With tv_empty found and tv_refresh missing, the
        // exception names tv_refresh.
        int i = R.id.tv_empty;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.tv_refresh;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                // The root is cast, not looked up, so bind must receive this layout's
                // ConstraintLayout root.
                return new LayoutMonitorGuideViewBinding((ConstraintLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutMonitorGuideViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent and false, so the caller gets the unattached root inside the
        // returned binding.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutMonitorGuideViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false keeps the return value as the layout's root for bind.
        // addView then attaches it when z is true, which requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.layout_monitor_guide_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
