/*
 * Binds a layout whose only view is a CommonTabLayout root, so the same view is exposed both as
 * the root and as tabLayout. bind does no ID lookups; it only checks for null and casts.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.fentalor.stock.R;

public final class LayoutOptionCommonTabBinding implements ViewBinding {

    @NonNull
    private final CommonTabLayout rootView;

    @NonNull
    public final CommonTabLayout tabLayout;

    /**
     * bind passes the same instance for both parameters, so rootView and tabLayout always refer to
     * one view.
     */
    private LayoutOptionCommonTabBinding(@NonNull CommonTabLayout commonTabLayout, @NonNull CommonTabLayout commonTabLayout2) {
        this.rootView = commonTabLayout;
        this.tabLayout = commonTabLayout2;
    }

    @NonNull
    public static LayoutOptionCommonTabBinding bind(@NonNull View rootView) {
        // This explicit check turns a null argument into a NullPointerException naming rootView. A
        // non-null view of any other type fails at the cast with ClassCastException instead.
        if (rootView != null) {
            // The root view is the tab layout itself
            CommonTabLayout commonTabLayout = (CommonTabLayout) rootView;
            return new LayoutOptionCommonTabBinding(commonTabLayout, commonTabLayout);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static LayoutOptionCommonTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOptionCommonTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated root itself goes to bind, so the layout's root element must be a
        // CommonTabLayout for the cast to succeed.
        View inflate = inflater.inflate(R.layout.layout_option_common_tab, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public CommonTabLayout getRoot() {
        return this.rootView;
    }
}
