/*
 * Holds direct references to the children of the share_content_bottom_view layout, so callers
 * reach the logo, the code image and the tips text without repeated lookups. Both inflate
 * overloads end in bind, and a caller can also pass an already inflated root straight to bind.
 * bind looks up each required child in turn and throws if one is absent, so a returned binding
 * never carries a null view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

/**
 * <p>
 * 功能：分享底部视图
 */
public final class ShareContentBottomViewBinding implements ViewBinding {

    public final ImageView ivLogo;

    public final ImageView qrCode;
    /**
     * Exposed only through getRoot(); container refers to this same ConstraintLayout object
     * because bind passes the root for both.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout container;

    public final TextView tvShareTips;

    private ShareContentBottomViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivLogo, @NonNull ImageView mQrCode,
            @NonNull ConstraintLayout container, @NonNull TextView tvShareTips
    ) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.qrCode = mQrCode;
        this.container = container;
        this.tvShareTips = tvShareTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareContentBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached anywhere, so the caller adds the returned root to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareContentBottomViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the parent only supplies layout params here; addView
        // below does the attaching. This makes inflate return the layout's own root for bind, not
        // the parent.
        View root = inflater.inflate(R.layout.share_content_bottom_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareContentBottomViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.mQrCode;
            ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
            if (qrCode == null) {
                break missingId;
            }
            // The root also serves as container, so the layout's top element must be a
            // ConstraintLayout; any other type raises ClassCastException here.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            id = R.id.tvShareTips;
            TextView tvShareTips = ViewBindings.findChildViewById(rootView, id);
            if (tvShareTips == null) {
                break missingId;
            }

            return new ShareContentBottomViewBinding((ConstraintLayout) rootView, ivLogo,
                    qrCode, constraintLayout, tvShareTips
            );
        }
        // Reached only through a break, with id holding the lookup that failed. For example, if
        // ivLogo is found but mQrCode is not, the message names the mQrCode resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
