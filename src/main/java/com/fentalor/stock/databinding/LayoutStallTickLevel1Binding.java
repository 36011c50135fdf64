/*
 * Binds the level-1 stall/tick layout: a LinearLayout root with a ChangeAnimLayout, two
 * AppbarRecyclerView lists, a SmartRefreshLayout and three text views (buysellLabelTv,
 * buysellNumberTv and tickLabelTv). inflate builds the view tree and passes it to bind, which
 * finds all seven children by ID or throws. Because the constructor is private and bind only calls
 * it once every lookup has succeeded, every public field is non-null for the life of the binding.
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
import com.fentalor.stock.module.quote.stockquote.views.AppbarRecyclerView;
import com.fentalor.stock.views.ChangeAnimLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LayoutStallTickLevel1Binding implements ViewBinding {
    @NonNull
    public final ChangeAnimLayout animationLayout;
    @NonNull
    public final TextView buysellLabelTv;
    @NonNull
    public final TextView buysellNumberTv;
    @NonNull
    public final AppbarRecyclerView fivestallRecyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tickLabelTv;
    @NonNull
    public final AppbarRecyclerView tickRecyclerView;

    /**
     * Parameters follow the alphabetical order of the field names, and bind passes its arguments
     * in this same order. Swapping two arguments of the same type, such as the two
     * AppbarRecyclerViews or the TextViews, would still compile but would bind the wrong views.
     */
    private LayoutStallTickLevel1Binding(@NonNull LinearLayout linearLayout, @NonNull ChangeAnimLayout changeAnimLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull AppbarRecyclerView appbarRecyclerView, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView textView3, @NonNull AppbarRecyclerView appbarRecyclerView2) {
        this.rootView = linearLayout;
        this.animationLayout = changeAnimLayout;
        this.buysellLabelTv = textView;
        this.buysellNumberTv = textView2;
        this.fivestallRecyclerView = appbarRecyclerView;
        this.refreshLayout = smartRefreshLayout;
        this.tickLabelTv = textView3;
        this.tickRecyclerView = appbarRecyclerView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutStallTickLevel1Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutStallTickLevel1Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the returned view is the layout root that bind expects.
        // Attaching happens only when z is true, which requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.layout_stall_tick_level1, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutStallTickLevel1Binding bind(@NonNull View view) {
        // i tracks the ID of the current lookup, so the first missing view is the one named in the
        // exception. For example, if tick_label_tv is absent, the chain stops there and
        // tick_recycler_view is never searched.
        int i = R.id.animation_layout;
        ChangeAnimLayout changeAnimLayout = (ChangeAnimLayout) ViewBindings.findChildViewById(view, i);
        if (changeAnimLayout != null) {
            i = R.id.buysell_label_tv;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.buysell_number_tv;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = R.id.fivestall_recycler_view;
                    AppbarRecyclerView appbarRecyclerView = (AppbarRecyclerView) ViewBindings.findChildViewById(view, i);
                    if (appbarRecyclerView != null) {
                        i = R.id.refresh_layout;
                        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, i);
                        if (smartRefreshLayout != null) {
                            i = R.id.tick_label_tv;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView3 != null) {
                                i = R.id.tick_recycler_view;
                                AppbarRecyclerView appbarRecyclerView2 = (AppbarRecyclerView) ViewBindings.findChildViewById(view, i);
                                if (appbarRecyclerView2 != null) {
                                    // Casting to LinearLayout throws ClassCastException if the
                                    // layout root is some other type.
                                    return new LayoutStallTickLevel1Binding((LinearLayout) view, changeAnimLayout, textView, textView2, appbarRecyclerView, smartRefreshLayout, textView3, appbarRecyclerView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the message carries the resource name of the ID in
        // i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
