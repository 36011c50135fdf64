/*
 * Binds the common share layout's cancel text, divider line and RecyclerView under a LinearLayout
 * root. inflate builds the tree from R.layout.layout_common_share and passes its root to bind.
 * bind checks the three ids in order and throws for the first missing one. Callers set up the list
 * and the cancel action through the public fields.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutCommonShareBinding implements ViewBinding {

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final View line;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    private final LinearLayout rootView;

    private LayoutCommonShareBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelText, @NonNull View line, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.line = line;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static LayoutCommonShareBinding bind(@NonNull View rootView) {
        // viewId starts at cancel_tv and changes only in the failure branches. Example: if line is
        // absent, viewId becomes R.id.line and the message names it.
        int viewId = R.id.cancel_tv;
        TextView cancelText = (TextView) ViewBindings.findChildViewById(rootView, R.id.cancel_tv);
        if (cancelText != null) {
            View line = ViewBindings.findChildViewById(rootView, R.id.line);
            if (line != null) {
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
                if (recyclerView != null) {
                    // The root is cast only after all lookups succeed, so a non-LinearLayout root
                    // throws ClassCastException rather than the missing-view exception.
                    return new LayoutCommonShareBinding((LinearLayout) rootView, cancelText, line, recyclerView);
                }
                viewId = R.id.recycler_view;
            } else {
                viewId = R.id.line;
            }
        }
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static LayoutCommonShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root's XML layout attributes are not turned into layout parameters
        // until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCommonShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the call returns the layout's own root and parent only
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.layout_common_share, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
