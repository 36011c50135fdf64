/*
 * Binds the views of the activity_album layout: a FrameLayout, a LinearLayout, a RecyclerView, a
 * TitleBar and a TextView under a LinearLayout root. bind looks up those five ids under the given
 * root in order and builds the binding only when all exist. inflate creates the layout from
 * scratch and delegates to bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

/**
 * Several field names differ from their ids: bottomLayout, confirmLayout and listLayout come from
 * layout_bottom, layout_confirm and layout_list. titleBar comes from layout_title and count from
 * tv_count.
 */
public final class ActivityAlbumBinding implements ViewBinding {

    @NonNull
    public final FrameLayout bottomLayout;

    @NonNull
    public final LinearLayout confirmLayout;

    @NonNull
    public final RecyclerView listLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView count;

    @NonNull
    private final LinearLayout rootLayout;

    private ActivityAlbumBinding(@NonNull LinearLayout rootLayout, @NonNull FrameLayout bottomLayout, @NonNull LinearLayout confirmLayout, @NonNull RecyclerView listLayout, @NonNull TitleBar titleBar, @NonNull TextView count) {
        this.rootLayout = rootLayout;
        this.bottomLayout = bottomLayout;
        this.confirmLayout = confirmLayout;
        this.listLayout = listLayout;
        this.titleBar = titleBar;
        this.count = count;
    }

    @NonNull
    public static ActivityAlbumBinding bind(@NonNull View view) {
        int id = R.id.layout_bottom;
        FrameLayout bottomLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (bottomLayout != null) {
            id = R.id.layout_confirm;
            LinearLayout confirmLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (confirmLayout != null) {
                id = R.id.layout_list;
                RecyclerView listLayout = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (listLayout != null) {
                    id = R.id.layout_title;
                    TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, id);
                    if (titleBar != null) {
                        id = R.id.tv_count;
                        TextView count = (TextView) ViewBindings.findChildViewById(view, id);
                        if (count != null) {
                            // Reached only after all five lookups succeed; the root is cast to
                            // LinearLayout, so the layout's root element must be one.
                            return new ActivityAlbumBinding((LinearLayout) view, bottomLayout, confirmLayout, listLayout, titleBar, count);
                        }
                    }
                }
            }
        }
        // For example, with a missing tv_count the first four checks pass, id is last set to
        // R.id.tv_count, and that name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityAlbumBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivityAlbumBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false, so the returned view is the layout root that bind
        // expects, not viewGroup.
        View view = layoutInflater.inflate(R.layout.activity_album, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
