/*
 * Binds the optional_stock_group_manage_item layout's views to typed fields: an action icon,
 * delete and edit-name icons, a placeholder view and a group-name text. The inflate overloads
 * inflate the layout and pass the root to bind, which can also be called on an already inflated
 * view. bind looks up five children by ID and throws on the first one missing, so every field of a
 * built binding is non-null.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class OptionalStockGroupManageItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView actionIcon;
    /**
     * The same view as rootLayout; bind assigns the root to it instead of looking up a child.
     */
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final ImageView deleteIcon;
    @NonNull
    public final ImageView editNameIcon;
    /**
     * Typed as a plain View, so bind applies no cast and any view type under place_view is
     * accepted.
     */
    @NonNull
    public final View placeView;
    @NonNull
    public final TextView stockGroupName;

    /**
     * Private, so only bind creates instances, after all lookups succeed.
     */
    private OptionalStockGroupManageItemBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageView actionIcon, @NonNull LinearLayout itemLayout,
            @NonNull ImageView deleteIcon, @NonNull ImageView editNameIcon,
            @NonNull View placeView, @NonNull TextView stockGroupName) {
        this.rootLayout = rootLayout;
        this.actionIcon = actionIcon;
        this.itemLayout = itemLayout;
        this.deleteIcon = deleteIcon;
        this.editNameIcon = editNameIcon;
        this.placeView = placeView;
        this.stockGroupName = stockGroupName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static OptionalStockGroupManageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionalStockGroupManageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView call below, so that the inflated root, not the parent,
        // is passed to bind. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.optional_stock_group_manage_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionalStockGroupManageItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // A break carries id, still set to the ID that failed, to the exception code after this
        // block.
        missingId: {
            id = R.id.action;
            // Under this ID the view must be an ImageView, or the cast throws ClassCastException
            // before the null check.
            ImageView actionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (actionIcon == null) {
                break missingId;
            }

            // Needs no lookup and cannot be missing, but the cast throws ClassCastException if the
            // root is not a LinearLayout.
            LinearLayout itemLayout = (LinearLayout) rootView;

            id = R.id.iv_delete;
            ImageView deleteIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (deleteIcon == null) {
                break missingId;
            }

            id = R.id.iv_edit_name;
            ImageView editNameIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (editNameIcon == null) {
                break missingId;
            }

            id = R.id.place_view;
            View placeView = ViewBindings.findChildViewById(rootView, id);
            if (placeView == null) {
                break missingId;
            }

            id = R.id.stock_group_name;
            TextView stockGroupName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (stockGroupName == null) {
                break missingId;
            }

            return new OptionalStockGroupManageItemBinding((LinearLayout) rootView, actionIcon,
                    itemLayout, deleteIcon, editNameIcon, placeView, stockGroupName);
        }
        // For example, a missing iv_edit_name means the action and iv_delete lookups succeeded and
        // the message names R.id.iv_edit_name's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
