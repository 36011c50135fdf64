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

/**
 * A view binding class for the download_notification layout.
 * This class is used to bind the views in the layout to the Java code.
 */
public final class DownloadNotificationBinding implements ViewBinding {

    private final LinearLayout rootLayout;

    public final ImageView logoImage;
    /**
     * This container is the root view itself, the same object getRoot returns.
     */
    public final LinearLayout container;
    public final TextView progressText;
    public final TextView tipsText;

    private DownloadNotificationBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView ivLogo,
            @NonNull LinearLayout llMain,
            @NonNull TextView progressText,
            @NonNull TextView tvTips
    ) {
        this.rootLayout = rootView;
        this.logoImage = ivLogo;
        this.container = llMain;
        this.progressText = progressText;
        this.tipsText = tvTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates a new instance of this view binding from the specified layout resource.
     *
     * @param inflater The LayoutInflater instance.
     * @return A new instance of this view binding.
     */
    @NonNull
    public static DownloadNotificationBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of this view binding from the specified layout resource
     * and attaches it to the given parent ViewGroup if attachToParent is true.
     *
     * @param inflater       The LayoutInflater instance.
     * @param parent         The parent ViewGroup to attach the inflated layout to.
     * @param attachToParent Whether to attach the inflated layout to the parent ViewGroup.
     * @return A new instance of this view binding.
     */
    @NonNull
    public static DownloadNotificationBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The root is returned, not the parent, because attach is false; bind relies on that to
        // cast and search it.
        View root = inflater.inflate(R.layout.download_notification, parent, false);
        // A null parent with true throws on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views in the given root view to the fields of a new instance of this view binding.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of this view binding.
     * @throws NullPointerException If any required view is missing in the root view.
     */
    @NonNull
    public static DownloadNotificationBinding bind(
            @NonNull View rootView
    ) {
        int id;
        // On a break id names the first missing child, used for the error below.
        missingId:
        {
            id = R.id.iv_logo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            // The root is reused here without a lookup, so the cast fails if the layout root is
            // not a LinearLayout.
            LinearLayout llMain = (LinearLayout) rootView;

            id = R.id.tv_progress;
            TextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // rootView fills both the root and the container field.
            return new DownloadNotificationBinding((LinearLayout) rootView, ivLogo, llMain, progressText, tvTips);
        }
        // The message names only the first missing view, which speeds tracking it down in the
        // layout.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
