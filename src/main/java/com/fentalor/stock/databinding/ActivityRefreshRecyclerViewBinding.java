/*
 * Binds the activity_refresh_recycler_view layout, exposing only its LinearLayout root and its
 * TitleBar. inflate builds the tree unattached and passes the root to bind, which has a single
 * required lookup, title_bar, and throws a NullPointerException naming that id if it is absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

public final class ActivityRefreshRecyclerViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only child view this binding resolves; any other view has to be reached through getRoot.
     */
    @NonNull
    public final TitleBar titleBar;

    private ActivityRefreshRecyclerViewBinding(@NonNull LinearLayout rootView,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRefreshRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRefreshRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the result is the layout root, not parent; attaching, if
        // asked, happens on the next line and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_refresh_recycler_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRefreshRecyclerViewBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the exception can name the missing view.
        int id;
        // With one lookup, breaking out of this block can only report title_bar.
        missingId: {
            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new ActivityRefreshRecyclerViewBinding((LinearLayout) rootView, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
