package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.update.view.LimitLinearLayout;

/**
 * A view binding class for the dialog_update_download layout file.
 * This class is used to bind the views in the layout to the Java code.
 * 用于绑定布局文件 dialog_update_download 中的视图元素到 Java 代码中。
 */
public final class DialogUpdateDownloadBinding implements ViewBinding {

    /**
     * The root is kept as LimitLinearLayout so callers get the specific type from getRoot without
     * a cast.
     */
    private final LimitLinearLayout rootLayout;

    public final ImageView downloadLogo;
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final TextView updateText;

    private DialogUpdateDownloadBinding(
            @NonNull LimitLinearLayout rootView,
            @NonNull ImageView ivDownloadLogo,
            @NonNull ProgressBar pbProgressbar,
            @NonNull TextView tvProgress,
            @NonNull TextView tvUpdate
    ) {
        this.rootLayout = rootView;
        this.downloadLogo = ivDownloadLogo;
        this.progressBar = pbProgressbar;
        this.progressText = tvProgress;
        this.updateText = tvUpdate;
    }

    @Override
    @NonNull
    public LimitLinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates a DialogUpdateDownloadBinding object from the given LayoutInflater instance
     *
     * @param inflater The LayoutInflater instance used to inflate the layout.
     * @return A DialogUpdateDownloadBinding instance.
     */
    @NonNull
    public static DialogUpdateDownloadBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a DialogUpdateDownloadBinding object from the given LayoutInflater instance
     * and attaches it to the parent if attachToParent is true.
     *
     * @param inflater       The LayoutInflater instance used to inflate the layout.
     * @param parent         The parent ViewGroup to attach the inflated layout to.
     * @param attachToParent Whether to attach the inflated layout to the parent ViewGroup.
     * @return A DialogUpdateDownloadBinding instance.
     */
    @NonNull
    public static DialogUpdateDownloadBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater is always called with attach false so the root comes back itself rather
        // than the parent; attaching is done by hand below.
        View root = inflater.inflate(R.layout.dialog_update_download, parent, false);
        // A null parent with attachToParent true throws a NullPointerException here, so the
        // one-argument overload always passes false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views in the given View instance to a DialogUpdateDownloadBinding object
     *
     * @param rootView The root View instance.
     * @return A DialogUpdateDownloadBinding instance.
     */
    @NonNull
    public static DialogUpdateDownloadBinding bind(
            @NonNull View rootView
    ) {
        int id;
        // Each lookup stores its id before checking, so a break leaves id naming the first view
        // that was not found.
        missingId:
        {
            id = R.id.iv_download_logo;
            ImageView ivDownloadLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivDownloadLogo == null) {
                break missingId;
            }

            id = R.id.pb_progressbar;
            ProgressBar pbProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (pbProgressbar == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tv_update;
            TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdate == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LimitLinearLayout.
            return new DialogUpdateDownloadBinding((LimitLinearLayout) rootView, ivDownloadLogo, pbProgressbar, tvProgress, tvUpdate);
        }
        // getResourceName gives the full package:type/name form, which makes the error point at
        // the exact missing view.
        String missingIdName = rootView.getResources().getResourceName(id);
        // A missing view fails at bind time instead of leaving a null field that would fail later
        // at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
