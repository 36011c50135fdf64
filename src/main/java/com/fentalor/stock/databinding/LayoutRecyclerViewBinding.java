/*
 * Binds R.layout.layout_recycler_view, a FrameLayout holding an ImageView and a RecyclerView, to
 * typed fields. inflate builds the tree and passes its root to bind. bind finds the two children
 * by id in order and throws, naming the first one missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutRecyclerViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView goHeadIv;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private; bind is the only caller, and it passes views it has already checked for null.
     */
    private LayoutRecyclerViewBinding(@NonNull FrameLayout rootView,
                                      @NonNull ImageView goHeadIv,
                                      @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.goHeadIv = goHeadIv;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the layout root and not parent comes back for bind; parent
        // must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.layout_recycler_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRecyclerViewBinding bind(@NonNull View rootView) {
        // When the block is left by break, id still holds the lookup that failed.
        int id;
        missingId:
        {
            id = R.id.go_head_iv;
            ImageView goHeadIv = ViewBindings.findChildViewById(rootView, id);
            if (goHeadIv == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            // If go_head_iv was found but recycler_view is not, the break leaves id as
            // R.id.recycler_view and the message names that resource.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout.
            return new LayoutRecyclerViewBinding((FrameLayout) rootView, goHeadIv, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
