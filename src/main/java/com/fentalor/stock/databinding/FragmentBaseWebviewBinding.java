/*
 * Inflates the fragment_base_webview layout and collects its web view, progress bar, refresh
 * layout, title views and content frame into one object of final fields. Both inflate overloads
 * build the view tree and hand it to bind. bind looks up each required child by id in a fixed
 * order and stops at the first one that is absent, throwing with that id's resource name. The root
 * LinearLayout is reachable through both getRoot and contentLayout, because bind casts the root
 * for that field instead of searching for it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.common.webview.YXWebView;

public final class FragmentBaseWebviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView: bind fills this field by casting the root, not by a child lookup,
     * so changing one reference's view changes the other.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FrameLayout fragmentContentLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final FrameLayout titleLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final YXWebView webView;

    private FragmentBaseWebviewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull FrameLayout fragmentContentLayout,
            @NonNull ProgressBar progressBar, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TitleBar titleBar, @NonNull FrameLayout titleLayout,
            @NonNull TextView titleText, @NonNull YXWebView webView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.fragmentContentLayout = fragmentContentLayout;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBaseWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build LayoutParams from, so the root's
        // layout_ attributes are not applied until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBaseWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply matching LayoutParams while the tree stays detached;
        // the separate addView below attaches it only on request. When attachToParent is true,
        // parent must be non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_base_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBaseWebviewBinding bind(@NonNull View rootView) {
        // id always holds the most recent id looked up, so after a break it still names the view
        // that was not found.
        int id;
        // A failed lookup breaks out of this labeled block to the throw below; the block ends in a
        // return, so control reaches the throw only through a break.
        missingId: {
            // The root needs no lookup or null check because it is the view passed in; the cast
            // throws ClassCastException if the inflated root is not a LinearLayout.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.fragment_content_layout;
            // findChildViewById searches below rootView and returns null when no view has this id,
            // and that null triggers the break.
            FrameLayout fragmentContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContentLayout == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.title_layout;
            FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.web_view;
            YXWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded, so every field of the new binding is
            // non-null.
            return new FragmentBaseWebviewBinding((LinearLayout) rootView, contentLayout,
                    fragmentContentLayout, progressBar, refreshLayout, titleBar, titleLayout,
                    titleText, webView);
        }
        // Example: if the layout lacks progress_bar, the break after that lookup arrives here with
        // id equal to R.id.progress_bar. The message then ends with that id's full resource name,
        // in the form package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
