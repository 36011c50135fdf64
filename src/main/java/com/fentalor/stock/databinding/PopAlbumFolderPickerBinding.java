/*
 * Wraps the pop_album_folder_picker layout, a RelativeLayout root holding a RecyclerView and a
 * top_line view. bind finds both by id and returns the binding only when both exist. The inflate
 * overloads build the tree and delegate to bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class PopAlbumFolderPickerBinding implements ViewBinding {
    public final RecyclerView listLayout;
    private final RelativeLayout root;
    /**
     * Typed as plain View, so any view type carrying the top_line id satisfies bind.
     */
    public final View topLine;

    private PopAlbumFolderPickerBinding(
            @NonNull RelativeLayout root,
            @NonNull RecyclerView listLayout,
            @NonNull View topLine) {
        this.root = root;
        this.listLayout = listLayout;
        this.topLine = topLine;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static PopAlbumFolderPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopAlbumFolderPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; the view is added by hand when attachToParent
        // is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.pop_album_folder_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopAlbumFolderPickerBinding bind(@NonNull View rootView) {
        // layout_list is resolved first, so if both children are missing the error names
        // layout_list.
        int id = R.id.layout_list;
        RecyclerView listLayout = ViewBindings.findChildViewById(rootView, id);
        if (listLayout != null) {
            id = R.id.top_line;
            View topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine != null) {
                return new PopAlbumFolderPickerBinding((RelativeLayout) rootView, listLayout, topLine);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
