/*
 * Binds notification_permission_denied, a RelativeLayout root with two ImageViews and a TextView,
 * to typed fields. inflate builds the hierarchy and passes the root to bind. bind looks up each
 * child in a fixed order, throwing at the first one absent, and also exposes the root itself as
 * rootLayout alongside getRoot.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class NotificationPermissionDeniedBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView closeIv;

    /**
     * The same object as rootView; it comes from casting the bound root, not from a lookup.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView permissionDeniedIv;

    @NonNull
    public final TextView permissionDeniedTv;

    /**
     * Private, so every instance comes through bind with all references checked.
     */
    private NotificationPermissionDeniedBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView closeIv, @NonNull RelativeLayout rootLayout,
            @NonNull ImageView permissionDeniedIv, @NonNull TextView permissionDeniedTv) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.rootLayout = rootLayout;
        this.permissionDeniedIv = permissionDeniedIv;
        this.permissionDeniedTv = permissionDeniedTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationPermissionDeniedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationPermissionDeniedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the RelativeLayout root; if attachToParent
        // is true, the next lines add it and parent must be non-null.
        View root = inflater.inflate(R.layout.notification_permission_denied, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationPermissionDeniedBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds its ID.
        int id;
        missingId: {
            // close_iv is checked before the others, so if it and permission_denied_tv are both
            // absent, the message names close_iv.
            id = R.id.close_iv;
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            // A cast, not a lookup, so this step never breaks out; a root of another type throws
            // ClassCastException.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.permission_denied_iv;
            ImageView permissionDeniedIv = ViewBindings.findChildViewById(rootView, id);
            if (permissionDeniedIv == null) {
                break missingId;
            }

            id = R.id.permission_denied_tv;
            TextView permissionDeniedTv = ViewBindings.findChildViewById(rootView, id);
            if (permissionDeniedTv == null) {
                break missingId;
            }

            return new NotificationPermissionDeniedBinding((RelativeLayout) rootView, closeIv,
                    rootLayout, permissionDeniedIv, permissionDeniedTv);
        }
        // Example: with close_iv and permission_denied_iv present but permission_denied_tv absent,
        // id holds permission_denied_tv here and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
