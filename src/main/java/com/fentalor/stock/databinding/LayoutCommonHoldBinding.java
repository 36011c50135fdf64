/*
 * Binds the common hold layout: a bottom line, an HVSRecyclerView, a nested title binding and an
 * empty-state text view. inflate adds the layout's views into a required parent and binds that
 * parent, so the parent becomes the binding's root. bind looks up the children under the given
 * view and wraps the title view in its own LayoutHoldRecordTitle2Binding.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;

public final class LayoutCommonHoldBinding implements ViewBinding {

    @NonNull
    public final View bottomLine;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final HVSRecyclerView recyclerView;

    @NonNull
    public final LayoutHoldRecordTitle2Binding recyclerViewTitle;

    @NonNull
    private final View rootView;

    private LayoutCommonHoldBinding(@NonNull View rootView, @NonNull View bottomLine, @NonNull HVSRecyclerView recyclerView, @NonNull LayoutHoldRecordTitle2Binding recyclerViewTitle, @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.recyclerView = recyclerView;
        this.recyclerViewTitle = recyclerViewTitle;
        this.emptyText = emptyText;
    }

    @NonNull
    public static LayoutCommonHoldBinding bind(@NonNull View rootView) {
        // viewId starts at line_bottom and changes only in the failure branches, so the throw
        // names the first missing view. If line_bottom itself is absent no branch runs and the
        // starting value is reported.
        int viewId = R.id.line_bottom;
        View bottomLine = ViewBindings.findChildViewById(rootView, R.id.line_bottom);
        if (bottomLine != null) {
            HVSRecyclerView recyclerView = (HVSRecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
            if (recyclerView != null) {
                View recyclerViewTitle = ViewBindings.findChildViewById(rootView, R.id.recycler_view_title);
                if (recyclerViewTitle != null) {
                    // The nested bind runs before tv_empty is checked, so a title missing its own
                    // children fails inside LayoutHoldRecordTitle2Binding.bind with that class's
                    // exception.
                    LayoutHoldRecordTitle2Binding binding = LayoutHoldRecordTitle2Binding.bind(recyclerViewTitle);
                    TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_empty);
                    if (emptyText != null) {
                        return new LayoutCommonHoldBinding(rootView, bottomLine, recyclerView, binding, emptyText);
                    }
                    viewId = R.id.tv_empty;
                } else {
                    viewId = R.id.recycler_view_title;
                }
            } else {
                viewId = R.id.recycler_view;
            }
        }
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static LayoutCommonHoldBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Explicit check because the annotation does not stop a null at runtime, so a null parent
        // fails here with the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Passing a parent without a flag attaches the inflated views to the parent.
        inflater.inflate(R.layout.layout_common_hold, parent);
        // The parent becomes the root, so getRoot() returns the caller's container rather than a
        // view defined by this layout.
        return bind(parent);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Held as a plain View because the root is whatever container bind received.
        return this.rootView;
    }
}
