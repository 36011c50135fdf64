/*
 * Connects the item_scm layout to a title view, two title/value text pairs and a container field.
 * The container field holds the same ConstraintLayout that getRoot returns. inflate creates the
 * tree and calls bind. bind casts the root, looks up five required children in order, and either
 * builds the instance or throws, naming the first missing view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class ItemScmBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView titleFirst;

    @NonNull
    public final TextView titleSecond;

    @NonNull
    public final AutoSizeAppCompatTextView tvTitle;

    @NonNull
    public final TextView tvValueFirst;

    @NonNull
    public final TextView tvValueSecond;

    private ItemScmBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
            @NonNull TextView titleFirst, @NonNull TextView titleSecond,
            @NonNull AutoSizeAppCompatTextView tvTitle, @NonNull TextView tvValueFirst,
            @NonNull TextView tvValueSecond) {
        this.rootView = rootView;
        this.container = container;
        this.titleFirst = titleFirst;
        this.titleSecond = titleSecond;
        this.tvTitle = tvTitle;
        this.tvValueFirst = tvValueFirst;
        this.tvValueSecond = tvValueSecond;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params. addView attaches only when asked, and that needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.item_scm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScmBinding bind(@NonNull View rootView) {
        int id;
        // The container cast runs before any lookup, so a root that is not a ConstraintLayout
        // throws ClassCastException before any missing view can be reported. id is then set before
        // each search so a break names the view that was absent.
        missingId: {
            // The root layout doubles as the container view.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.title_first;
            TextView titleFirst = ViewBindings.findChildViewById(rootView, id);
            if (titleFirst == null) {
                break missingId;
            }

            id = R.id.title_second;
            TextView titleSecond = ViewBindings.findChildViewById(rootView, id);
            if (titleSecond == null) {
                break missingId;
            }

            id = R.id.tv_title;
            // Typed as the app's AutoSizeAppCompatTextView. A view with this id of any other type
            // throws ClassCastException on assignment.
            AutoSizeAppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_value_first;
            TextView tvValueFirst = ViewBindings.findChildViewById(rootView, id);
            if (tvValueFirst == null) {
                break missingId;
            }

            id = R.id.tv_value_second;
            TextView tvValueSecond = ViewBindings.findChildViewById(rootView, id);
            if (tvValueSecond == null) {
                break missingId;
            }

            // rootView is cast again here, so the rootView and container fields refer to the same
            // object.
            return new ItemScmBinding((ConstraintLayout) rootView, container, titleFirst, titleSecond, tvTitle,
                    tvValueFirst, tvValueSecond);
        }
        // Reached only through a break, with id naming the missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
