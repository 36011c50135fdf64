/*
 * Binds the level-2 stall/tick layout, whose ConstraintLayout root holds a ChangeAnimLayout, a
 * nested ConstraintLayout, a SmartRefreshLayout, a text view and a single AppbarRecyclerView for
 * ticks. Unlike the level-1 and land bindings, it has no second list for stalls. inflate creates
 * the view tree and hands it to bind, which finds the five children in order or throws naming the
 * first one missing.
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
import com.fentalor.stock.module.quote.stockquote.views.AppbarRecyclerView;
import com.fentalor.stock.views.ChangeAnimLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LayoutStallTickLevel2Binding implements ViewBinding {
    @NonNull
    public final ChangeAnimLayout animationLayout;
    @NonNull
    public final ConstraintLayout layoutBmpInfo;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView textTickRecordMore;
    @NonNull
    public final AppbarRecyclerView tickRecyclerView;

    /**
     * There are two ConstraintLayout parameters: the first is the root and the second is the
     * layout_bmp_info child. bind must pass them in that order, since swapping them would still
     * compile.
     */
    private LayoutStallTickLevel2Binding(@NonNull ConstraintLayout constraintLayout, @NonNull ChangeAnimLayout changeAnimLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView textView, @NonNull AppbarRecyclerView appbarRecyclerView) {
        this.rootView = constraintLayout;
        this.animationLayout = changeAnimLayout;
        this.layoutBmpInfo = constraintLayout2;
        this.refreshLayout = smartRefreshLayout;
        this.textTickRecordMore = textView;
        this.tickRecyclerView = appbarRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutStallTickLevel2Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutStallTickLevel2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so that bind receives the layout's own root. A z of true adds it
        // to viewGroup and therefore needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.layout_stall_tick_level2, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutStallTickLevel2Binding bind(@NonNull View view) {
        // The lookup order matches the fields, and i holds the current ID for the error message.
        // For example, if text_tick_record_more is missing, the message names it and
        // tick_recycler_view is never checked.
        int i = R.id.animation_layout;
        ChangeAnimLayout changeAnimLayout = (ChangeAnimLayout) ViewBindings.findChildViewById(view, i);
        if (changeAnimLayout != null) {
            i = R.id.layout_bmp_info;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (constraintLayout != null) {
                i = R.id.refresh_layout;
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, i);
                if (smartRefreshLayout != null) {
                    i = R.id.text_tick_record_more;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = R.id.tick_recycler_view;
                        AppbarRecyclerView appbarRecyclerView = (AppbarRecyclerView) ViewBindings.findChildViewById(view, i);
                        if (appbarRecyclerView != null) {
                            // The root cast throws ClassCastException unless the layout root is a
                            // ConstraintLayout.
                            return new LayoutStallTickLevel2Binding((ConstraintLayout) view, changeAnimLayout, constraintLayout, smartRefreshLayout, textView, appbarRecyclerView);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of i identifies the missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
