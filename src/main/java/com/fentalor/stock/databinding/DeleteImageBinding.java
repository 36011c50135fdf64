/*
 * Binds the delete_image layout, a RelativeLayout holding an ImageView and a SquareImgView.
 * inflate builds the tree, then bind looks up both children by ID and returns the binding or
 * throws naming the missing ID.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.SquareImgView;

public final class DeleteImageBinding implements ViewBinding {
    @NonNull
    public final ImageView deleteImage;
    @NonNull
    public final SquareImgView picImage;
    @NonNull
    private final RelativeLayout rootView;

    private DeleteImageBinding(@NonNull RelativeLayout rootView2, @NonNull ImageView deleteImage2, @NonNull SquareImgView picImage2) {
        this.rootView = rootView2;
        this.deleteImage = deleteImage2;
        this.picImage = picImage2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DeleteImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeleteImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies LayoutParams; when attachToParent is
        // true, the parent is attached with addView below and must be non-null.
        View root = inflater.inflate(R.layout.delete_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeleteImageBinding bind(@NonNull View rootView2) {
        View view = rootView2;
        // delete_iv is checked first, so when both children are missing the message names
        // delete_iv; id moves to pic_iv only after delete_iv was found.
        int id = R.id.delete_iv;
        ImageView deleteImage2 = (ImageView) ViewBindings.findChildViewById(view, R.id.delete_iv);
        if (deleteImage2 != null) {
            id = R.id.pic_iv;
            SquareImgView picImage2 = (SquareImgView) ViewBindings.findChildViewById(view, R.id.pic_iv);
            if (picImage2 != null) {
                // Reached only when both children are non-null; casting the root to RelativeLayout
                // is the last step.
                return new DeleteImageBinding((RelativeLayout) view, deleteImage2, picImage2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
