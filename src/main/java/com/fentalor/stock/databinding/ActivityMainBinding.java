/*
 * Binds the activity_main layout, a FrameLayout root, to a holder with a content FrameLayout and a
 * nested binding for an included bottom tab bar. bind first finds the bottom_tab view and wraps it
 * with LayoutMainBottomBarTabBinding.bind, then finds content, and builds the holder only after
 * both steps succeed.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ActivityMainBinding implements ViewBinding {

    /**
     * Holds a nested binding rather than a raw view, so callers reach the tab bar's children
     * through it.
     */
    @NonNull
    public final LayoutMainBottomBarTabBinding bottomTab;

    @NonNull
    public final FrameLayout content;

    @NonNull
    private final FrameLayout rootView;

    private ActivityMainBinding(@NonNull FrameLayout frameLayout, @NonNull LayoutMainBottomBarTabBinding layoutMainBottomBarTabBinding, @NonNull FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.bottomTab = layoutMainBottomBarTabBinding;
        this.content = frameLayout2;
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        int viewId = R.id.bottom_tab;
        View bottomTabView = ViewBindings.findChildViewById(view, viewId);
        if (bottomTabView != null) {
            // The nested bind runs on the found view before content is searched, so anything it
            // throws surfaces ahead of this method's own check for content.
            LayoutMainBottomBarTabBinding bottomTabBinding = LayoutMainBottomBarTabBinding.bind(bottomTabView);
            viewId = R.id.content;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
            if (frameLayout != null) {
                // The root cast needs a FrameLayout; content is a separate FrameLayout found below
                // it.
                return new ActivityMainBinding((FrameLayout) view, bottomTabBinding, frameLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_main, viewGroup, false);
        // Only with attachToParent true is the inflated tree added, and viewGroup must then be
        // non-null.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
