/*
 * Wraps the photo_view_item layout, a ConstraintLayout root holding a PinchImageView and a
 * ProgressBar. inflate produces the view tree, and bind resolves both children by id. bind returns
 * a binding only when both are present and throws otherwise.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.PinchImageView;

public final class PhotoViewItemBinding implements ViewBinding {
    public final PinchImageView photoImage;
    public final ProgressBar progressBar;
    private final ConstraintLayout root;

    private PhotoViewItemBinding(
            @NonNull ConstraintLayout root,
            @NonNull PinchImageView photoImage,
            @NonNull ProgressBar progressBar) {
        this.root = root;
        this.photoImage = photoImage;
        this.progressBar = progressBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static PhotoViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that bind gets the layout root; with attachToParent true it is then
        // added to the parent, which must not be null.
        View root = inflater.inflate(R.layout.photo_view_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoViewItemBinding bind(@NonNull View rootView) {
        // photo_iv is checked before progress_bar, so when both are missing the error names
        // photo_iv.
        int id = R.id.photo_iv;
        PinchImageView photoImage = ViewBindings.findChildViewById(rootView, id);
        if (photoImage != null) {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                // Casting after the lookups means a root of another type fails with
                // ClassCastException only once both children have been found.
                return new PhotoViewItemBinding((ConstraintLayout) rootView, photoImage, progressBar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
