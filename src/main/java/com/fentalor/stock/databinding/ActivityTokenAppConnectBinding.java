/*
 * Holds typed references to the views of the activity_token_app_connect layout, including a
 * SwitchCompat and a nested LayoutDownloadTokenBinding for an included layout. inflate inflates
 * that layout and passes it to bind. bind looks up each required child by id in order and wraps
 * the included layout's root in its own binding. It throws NullPointerException naming the first
 * id it could not find. The root must be a LinearLayout for the final cast to succeed.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ActivityTokenAppConnectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivTokenApp;

    @NonNull
    public final LinearLayout layoutBind;

    /**
     * Binding for the included layout, so its inner views are reached through this object rather
     * than as direct fields here.
     */
    @NonNull
    public final LayoutDownloadTokenBinding layoutDownloadToken;

    @NonNull
    public final LinearLayout layoutStatus;

    @NonNull
    public final SwitchCompat sw;

    @NonNull
    public final TextView tvBind;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTip;

    /**
     * Private so instances come only from bind once every lookup has succeeded.
     */
    private ActivityTokenAppConnectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTokenApp,
                                           @NonNull LinearLayout layoutBind,
                                           @NonNull LayoutDownloadTokenBinding layoutDownloadToken,
                                           @NonNull LinearLayout layoutStatus, @NonNull SwitchCompat sw,
                                           @NonNull TextView tvBind, @NonNull TextView tvDescription,
                                           @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.ivTokenApp = ivTokenApp;
        this.layoutBind = layoutBind;
        this.layoutDownloadToken = layoutDownloadToken;
        this.layoutStatus = layoutStatus;
        this.sw = sw;
        this.tvBind = tvBind;
        this.tvDescription = tvDescription;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; the caller adds getRoot to a container.
     */
    @NonNull
    public static ActivityTokenAppConnectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTokenAppConnectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root; when attachToParent is true
        // the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_token_app_connect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTokenAppConnectBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id in id before the null check, so breaking out leaves the id of
        // the first missing view for the error below.
        missingId: {
            id = R.id.iv_token_app;
            ImageView ivTokenApp = ViewBindings.findChildViewById(rootView, id);
            if (ivTokenApp == null) {
                break missingId;
            }

            id = R.id.layout_bind;
            LinearLayout layoutBind = ViewBindings.findChildViewById(rootView, id);
            if (layoutBind == null) {
                break missingId;
            }

            id = R.id.layoutDownloadToken;
            View layoutDownloadToken = ViewBindings.findChildViewById(rootView, id);
            if (layoutDownloadToken == null) {
                break missingId;
            }
            // The included root is handed to LayoutDownloadTokenBinding.bind before the remaining
            // ids are checked, so that binding is built even if a later lookup here fails.
            LayoutDownloadTokenBinding binding_layoutDownloadToken = LayoutDownloadTokenBinding.bind(layoutDownloadToken);

            id = R.id.layout_status;
            LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
            if (layoutStatus == null) {
                break missingId;
            }

            id = R.id.sw;
            SwitchCompat sw = ViewBindings.findChildViewById(rootView, id);
            if (sw == null) {
                break missingId;
            }

            id = R.id.tv_bind;
            TextView tvBind = ViewBindings.findChildViewById(rootView, id);
            if (tvBind == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout.
            return new ActivityTokenAppConnectBinding((LinearLayout) rootView, ivTokenApp, layoutBind,
                    binding_layoutDownloadToken, layoutStatus, sw, tvBind, tvDescription, tvTip);
        }
        // Only reached by a break; the resource name identifies which required view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
