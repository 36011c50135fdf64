/*
 * Binds the dialog_optional_stock_item layout, which has a RelativeLayout root, to eight typed
 * child views. Both inflate overloads build the tree and then call bind. bind resolves the ids one
 * by one and either returns a holder for all of them or throws a NullPointerException naming the
 * first id that is absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

/**
 * Instances are immutable holders. Each field refers to a view inside the tree returned by
 * getRoot, so the fields stay valid only as long as that tree is in use.
 */
public final class DialogOptionalStockItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvStick;

    @NonNull
    public final TextView tvUpdateGroup;

    /**
     * Reached only from bind after every lookup has succeeded, which is why no parameter is
     * checked here.
     */
    private DialogOptionalStockItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout container,
                                           @NonNull View line1, @NonNull View line2, @NonNull View line3,
                                           @NonNull TextView tvDelete, @NonNull TextView tvEdit,
                                           @NonNull TextView tvStick, @NonNull TextView tvUpdateGroup) {
        this.rootView = rootView;
        this.container = container;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
        this.tvStick = tvStick;
        this.tvUpdateGroup = tvUpdateGroup;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOptionalStockItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false, so the root is neither given container
        // layout params nor attached.
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because addView is called on parent directly.
     */
    @NonNull
    public static DialogOptionalStockItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the returned view the layout root itself. This
        // is the view bind expects, whether or not it is added to parent on the next line.
        View root = inflater.inflate(R.layout.dialog_optional_stock_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOptionalStockItemBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the exception after the block can report
        // exactly which view was missing.
        int id;
        // Any null lookup leaves this block at once, and later ids are never checked. If container
        // and tv_edit were both missing, only container would be reported, because it is looked up
        // first.
        missingId:
        {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.line_1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line_2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line_3;
            View line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tv_stick;
            TextView tvStick = ViewBindings.findChildViewById(rootView, id);
            if (tvStick == null) {
                break missingId;
            }

            id = R.id.tv_update_group;
            TextView tvUpdateGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateGroup == null) {
                break missingId;
            }

            // Casting to RelativeLayout ties this binding to a layout whose root is a
            // RelativeLayout; any other root fails here with ClassCastException.
            return new DialogOptionalStockItemBinding((RelativeLayout) rootView, container, line1, line2, line3,
                    tvDelete, tvEdit, tvStick, tvUpdateGroup);
        }
        // Reached only through a break, so id is the resource id of the first view not found under
        // rootView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
