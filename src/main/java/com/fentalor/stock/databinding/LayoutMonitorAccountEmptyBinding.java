/*
 * Binds the layout_monitor_account_empty tree, a ConstraintLayout root holding a
 * MonitorHKMarketGuideView and an ImageView, to public final fields. Callers either inflate the
 * layout through one of the overloads, which both end in bind, or call bind on a view they already
 * hold. bind checks both children in turn before it constructs the binding, whose fields are set
 * once and never reassigned.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.MonitorHKMarketGuideView;

public final class LayoutMonitorAccountEmptyBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MonitorHKMarketGuideView guideView;
    public final ImageView ivEmpty;

    private LayoutMonitorAccountEmptyBinding(ConstraintLayout constraintLayout, MonitorHKMarketGuideView monitorHKMarketGuideView, ImageView imageView) {
        this.rootView = constraintLayout;
        this.guideView = monitorHKMarketGuideView;
        this.ivEmpty = imageView;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutMonitorAccountEmptyBinding bind(@NonNull View view) {
        // guide_view is looked up before iv_empty. If guide_view is absent, iv_empty is never
        // searched and the message names guide_view.
        int i = R.id.guide_view;
        MonitorHKMarketGuideView monitorHKMarketGuideView = (MonitorHKMarketGuideView) ViewBindings.findChildViewById(view, i);
        if (monitorHKMarketGuideView != null) {
            i = R.id.iv_empty;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                // The root is cast to ConstraintLayout, so bind expects the root of this layout. A
                // root of another type fails with ClassCastException, not the NullPointerException
                // below.
                return new LayoutMonitorAccountEmptyBinding((ConstraintLayout) view, monitorHKMarketGuideView, imageView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutMonitorAccountEmptyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root's layout attributes that need a parent are not turned into
        // layout parameters at this point.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutMonitorAccountEmptyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates without attaching so that bind receives the layout's root. addView then
        // attaches it only when z is true.
        View inflate = layoutInflater.inflate(R.layout.layout_monitor_account_empty, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
