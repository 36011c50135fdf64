/*
 * Connects the item_search_ai_view layout, inflated straight into a caller's container, to two
 * image views and a text view. inflate is the only factory and needs a parent. After inflating, it
 * binds the parent itself, so getRoot returns that container and not a view from the layout.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemSearchAiViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView aiView;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final TextView tvAiDes;

    private ItemSearchAiViewBinding(@NonNull View rootView, @NonNull ImageView aiView, @NonNull ImageView ivNext,
            @NonNull TextView tvAiDes) {
        this.rootView = rootView;
        this.aiView = aiView;
        this.ivNext = ivNext;
        this.tvAiDes = tvAiDes;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchAiViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent fails here with a NullPointerException named "parent" rather than inside
        // the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's contents to parent immediately, so there
        // is no unattached form of this binding.
        inflater.inflate(R.layout.item_search_ai_view, parent);
        // The parent is passed as the root, so the lookups below search the container the views
        // were added to.
        return bind(parent);
    }

    @NonNull
    public static ItemSearchAiViewBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a break names the first absent view. For example, a
        // missing ivNext stops the second lookup and the message below names ivNext.
        missingId: {
            id = R.id.aiView;
            ImageView aiView = ViewBindings.findChildViewById(rootView, id);
            if (aiView == null) {
                break missingId;
            }

            id = R.id.ivNext;
            ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.tvAiDes;
            TextView tvAiDes = ViewBindings.findChildViewById(rootView, id);
            if (tvAiDes == null) {
                break missingId;
            }

            return new ItemSearchAiViewBinding(rootView, aiView, ivNext, tvAiDes);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
