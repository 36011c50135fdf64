/*
 * Binds the market notification layout to typed fields. inflate turns the layout resource into
 * views and hands the root to bind. bind looks up the close icon, the detail text and the title
 * text by id, then wraps them with the root in one holder whose fields cannot be reassigned.
 * Callers read the public fields, and getRoot gives the view to put into a hierarchy.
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

public final class MarketNotificationBinding implements ViewBinding {
    /**
     * Holds the root view; getRoot returns it, and bind passes the same object in as llContainer.
     */
    @NonNull
    private final LinearLayout comLinelayoutMessage;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final TextView tvDetail;
    @NonNull
    public final TextView tvTitle;
    private MarketNotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull LinearLayout llContainer, @NonNull TextView tvDetail, @NonNull TextView tvTitle) {
        this.comLinelayoutMessage = rootView;
        this.ivClose = ivClose;
        this.llContainer = llContainer;
        this.tvDetail = tvDetail;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return comLinelayoutMessage;
    }

    @NonNull
    public static MarketNotificationBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build the root's layout params from parent
        // without attaching it; attachToParent true needs a non-null parent, or addView fails.
        View root = inflater.inflate(R.layout.market_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketNotificationBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the one that was not found.
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // There is no lookup for the container: it is the root itself, cast to LinearLayout,
            // so a root of any other type throws ClassCastException instead of the missing-view
            // error.
            LinearLayout llContainer = (LinearLayout) rootView;

            id = R.id.tv_detail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new MarketNotificationBinding((LinearLayout) rootView, ivClose, llContainer,
                    tvDetail, tvTitle);
        }
        // Reached only through a break. For example, if tv_detail is absent, id still holds
        // R.id.tv_detail and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
