/*
 * Gives typed access to the activity_feature_setting_test layout: a text input with a clear icon,
 * a list and a title bar under a LinearLayout root. bind resolves the four children by ID and
 * throws on the first one missing. The inflate methods build the tree and bind it, and getRoot
 * returns the root.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

public final class ActivityFeatureSettingTestBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleBar titleBar;

    private ActivityFeatureSettingTestBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull EditText searchInput,
            @NonNull ImageView clearIcon,
            @NonNull RecyclerView recyclerView,
            @NonNull TitleBar titleBar
    ) {
        this.rootLayout = rootLayout;
        this.searchInput = searchInput;
        this.clearIcon = clearIcon;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityFeatureSettingTestBinding bind(@NonNull View rootView) {
        // The IDs are short forms that differ from the field names: et_search, iv_clear and rv.
        // For example, a missing list reports its ID as rv, not recycler_view.
        int viewId = R.id.et_search;
        EditText searchInput = ViewBindings.findChildViewById(rootView, viewId);
        if (searchInput != null) {
            viewId = R.id.iv_clear;
            ImageView clearIcon = ViewBindings.findChildViewById(rootView, viewId);
            if (clearIcon != null) {
                viewId = R.id.rv;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, viewId);
                if (recyclerView != null) {
                    viewId = R.id.title_bar;
                    TitleBar titleBar = ViewBindings.findChildViewById(rootView, viewId);
                    if (titleBar != null) {
                        // Reached only when all four lookups succeed. The cast requires the
                        // layout's top element to be a LinearLayout.
                        return new ActivityFeatureSettingTestBinding((LinearLayout) rootView, searchInput, clearIcon, recyclerView, titleBar);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        // viewId names the lookup that returned null; the exception stops construction so no field
        // is left null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityFeatureSettingTestBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned detached and without container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeatureSettingTestBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.activity_feature_setting_test, parent, false);
        // The view was inflated unattached, so it is added here by hand. This branch needs a
        // non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
