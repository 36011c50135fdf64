/*
 * Wraps one item_mine_center_banner layout as typed references to its FrameLayout root and a
 * single poster image view. inflate builds the tree and hands it to bind. bind looks up poster_iv
 * and either returns the binding or throws a NullPointerException that names the missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemMineCenterBannerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView posterIv;

    private ItemMineCenterBannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView posterIv) {
        this.rootView = rootView;
        this.posterIv = posterIv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMineCenterBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMineCenterBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the item root is returned and parent only supplies layout
        // params.
        View root = inflater.inflate(R.layout.item_mine_center_banner, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMineCenterBannerBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id at the missing view.
        int id;
        missingId: {
            id = R.id.poster_iv;
            ImageView posterIv = ViewBindings.findChildViewById(rootView, id);
            if (posterIv == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root; any other root type throws ClassCastException.
            return new ItemMineCenterBannerBinding((FrameLayout) rootView, posterIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
