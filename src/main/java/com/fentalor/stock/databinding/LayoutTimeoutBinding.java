/*
 * Binds layout_timeout, a NestedScrollView root containing the ll_timeout LinearLayout and two
 * text views, tv_refresh and tv_timeout. bind resolves the three children in ID order and passes
 * them, with the cast root, to the private constructor. The first missing ID ends the search and
 * becomes part of the exception message.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutTimeoutBinding implements ViewBinding {
    /**
     * Typed as NestedScrollView so getRoot returns the scroll container without a cast.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LinearLayout llTimeout;

    @NonNull
    public final TextView tvRefresh;

    @NonNull
    public final TextView tvTimeout;

    private LayoutTimeoutBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout llTimeout,
                                 @NonNull TextView tvRefresh, @NonNull TextView tvTimeout) {
        this.rootView = rootView;
        this.llTimeout = llTimeout;
        this.tvRefresh = tvRefresh;
        this.tvTimeout = tvTimeout;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no parent layout params and stays detached until a
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTimeoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; the addView below does it, so the root is added
        // at most once.
        View root = inflater.inflate(R.layout.layout_timeout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTimeoutBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so after a break it names the missing view. If
        // tv_refresh is absent, the message names tv_refresh and tv_timeout is skipped.
        missingId:
        {
            id = R.id.ll_timeout;
            LinearLayout llTimeout = ViewBindings.findChildViewById(rootView, id);
            if (llTimeout == null) {
                break missingId;
            }

            id = R.id.tv_refresh;
            TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
            if (tvRefresh == null) {
                break missingId;
            }

            id = R.id.tv_timeout;
            TextView tvTimeout = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeout == null) {
                break missingId;
            }

            // The cast requires the root to be a NestedScrollView; any other root throws
            // ClassCastException after all three children were found.
            return new LayoutTimeoutBinding((NestedScrollView) rootView, llTimeout, tvRefresh,
                    tvTimeout);
        }
        // getResourceName turns the numeric ID into its package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
