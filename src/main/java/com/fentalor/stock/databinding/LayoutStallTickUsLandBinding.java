/*
 * Binds the US landscape stall/tick layout: a LinearLayout root with a ChangeAnimLayout, two
 * AppbarRecyclerView lists, a SmartRefreshLayout, two label text views and an ImageView
 * (buysellNumberIv). inflate builds the view tree and delegates to bind, which looks up all seven
 * children in field order. A binding exists only when every lookup succeeds, so callers can use
 * every field without a null check.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class LayoutStallTickUsLandBinding implements ViewBinding {
    @NonNull
    public final ChangeAnimLayout animationLayout;
    @NonNull
    public final TextView buysellLabelTv;
    @NonNull
    public final ImageView buysellNumberIv;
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
     * Arguments follow the alphabetical order of the field names, and bind must pass them in this
     * order. The two AppbarRecyclerViews and the two TextViews share types, so a swap between them
     * would compile but bind the wrong views.
     */
    private LayoutStallTickUsLandBinding(@NonNull LinearLayout linearLayout, @NonNull ChangeAnimLayout changeAnimLayout, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull AppbarRecyclerView appbarRecyclerView, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView textView2, @NonNull AppbarRecyclerView appbarRecyclerView2) {
        this.rootView = linearLayout;
        this.animationLayout = changeAnimLayout;
        this.buysellLabelTv = textView;
        this.buysellNumberIv = imageView;
        this.fivestallRecyclerView = appbarRecyclerView;
        this.refreshLayout = smartRefreshLayout;
        this.tickLabelTv = textView2;
        this.tickRecyclerView = appbarRecyclerView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutStallTickUsLandBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent, so the root is neither attached nor given layout params from a
        // container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutStallTickUsLandBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the returned view is the layout root that bind requires. A z of
        // true adds it to viewGroup and so needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.layout_stall_tick_us_land, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutStallTickUsLandBinding bind(@NonNull View view) {
        // i always holds the ID being looked up, so the exception names the first missing child.
        // For example, if buysell_number_iv is absent, the chain stops there and the four later
        // lookups never run.
        int i = R.id.animation_layout;
        ChangeAnimLayout changeAnimLayout = (ChangeAnimLayout) ViewBindings.findChildViewById(view, i);
        if (changeAnimLayout != null) {
            i = R.id.buysell_label_tv;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.buysell_number_iv;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = R.id.fivestall_recycler_view;
                    AppbarRecyclerView appbarRecyclerView = (AppbarRecyclerView) ViewBindings.findChildViewById(view, i);
                    if (appbarRecyclerView != null) {
                        i = R.id.refresh_layout;
                        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, i);
                        if (smartRefreshLayout != null) {
                            i = R.id.tick_label_tv;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                i = R.id.tick_recycler_view;
                                AppbarRecyclerView appbarRecyclerView2 = (AppbarRecyclerView) ViewBindings.findChildViewById(view, i);
                                if (appbarRecyclerView2 != null) {
                                    // The root cast throws ClassCastException if the layout root
                                    // is not a LinearLayout.
                                    return new LayoutStallTickUsLandBinding((LinearLayout) view, changeAnimLayout, textView, imageView, appbarRecyclerView, smartRefreshLayout, textView2, appbarRecyclerView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message gives the resource name of the ID
        // in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
