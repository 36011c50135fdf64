/*
 * Binds the landscape stall/tick layout: a LinearLayout root that holds a ChangeAnimLayout, two
 * AppbarRecyclerView lists, a RadioGroup with two RadioButtons and a SmartRefreshLayout. Callers
 * either go through inflate, which creates the view tree and then delegates to bind, or hand an
 * existing tree to bind directly. bind looks up all seven children and succeeds only when every
 * one is found, so each public field is non-null once a binding exists.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.AppbarRecyclerView;
import com.fentalor.stock.views.ChangeAnimLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LayoutStallTickLandBinding implements ViewBinding {
    @NonNull
    public final ChangeAnimLayout animationLayout;
    @NonNull
    public final AppbarRecyclerView fivestallRecyclerView;
    @NonNull
    public final RadioGroup radioFallTick;
    @NonNull
    public final RadioButton radioStall;
    @NonNull
    public final RadioButton radioTick;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppbarRecyclerView tickRecyclerView;

    /**
     * The constructor is private, so instances come only from bind, which has already checked that
     * every argument was found.
     */
    private LayoutStallTickLandBinding(@NonNull LinearLayout linearLayout, @NonNull ChangeAnimLayout changeAnimLayout, @NonNull AppbarRecyclerView appbarRecyclerView, @NonNull RadioGroup radioGroup, @NonNull RadioButton radioButton, @NonNull RadioButton radioButton2, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull AppbarRecyclerView appbarRecyclerView2) {
        this.rootView = linearLayout;
        this.animationLayout = changeAnimLayout;
        this.fivestallRecyclerView = appbarRecyclerView;
        this.radioFallTick = radioGroup;
        this.radioStall = radioButton;
        this.radioTick = radioButton2;
        this.refreshLayout = smartRefreshLayout;
        this.tickRecyclerView = appbarRecyclerView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutStallTickLandBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutStallTickLandBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With attachToRoot false, inflate returns the layout's own root, which bind needs.
        // Attaching happens separately below, only when z is true, and that case requires a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.layout_stall_tick_land, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutStallTickLandBinding bind(@NonNull View view) {
        // The lookups run in a fixed order and stop at the first miss, and i keeps the current ID
        // for the error message. For example, a layout without radio_stall fails with that
        // resource name, even though refresh_layout and tick_recycler_view were never checked.
        int i = R.id.animation_layout;
        ChangeAnimLayout changeAnimLayout = (ChangeAnimLayout) ViewBindings.findChildViewById(view, i);
        if (changeAnimLayout != null) {
            i = R.id.fivestall_recycler_view;
            AppbarRecyclerView appbarRecyclerView = (AppbarRecyclerView) ViewBindings.findChildViewById(view, i);
            if (appbarRecyclerView != null) {
                i = R.id.radio_fall_tick;
                RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, i);
                if (radioGroup != null) {
                    i = R.id.radio_stall;
                    RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, i);
                    if (radioButton != null) {
                        i = R.id.radio_tick;
                        RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(view, i);
                        if (radioButton2 != null) {
                            i = R.id.refresh_layout;
                            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, i);
                            if (smartRefreshLayout != null) {
                                i = R.id.tick_recycler_view;
                                AppbarRecyclerView appbarRecyclerView2 = (AppbarRecyclerView) ViewBindings.findChildViewById(view, i);
                                if (appbarRecyclerView2 != null) {
                                    // Casting the root to LinearLayout throws ClassCastException
                                    // if the layout's root is of a different type.
                                    return new LayoutStallTickLandBinding((LinearLayout) view, changeAnimLayout, appbarRecyclerView, radioGroup, radioButton, radioButton2, smartRefreshLayout, appbarRecyclerView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric ID in i
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
