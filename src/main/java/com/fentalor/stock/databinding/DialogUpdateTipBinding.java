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
import com.fentalor.stock.module.update.view.LimitLinearLayout;

/**
 * A view binding class for the dialog_update_tip layout file.
 * This class is used to bind the views in the layout to the Java code.
 * 用于绑定布局文件 dialog_update_tip 中的视图元素到 Java 代码中。
 */
public final class DialogUpdateTipBinding implements ViewBinding {

    /**
     * The root is typed as ConstraintLayout; bind casts to it and fails if the layout's root
     * changes type.
     */
    private final ConstraintLayout rootLayout;

    public final ImageView closeIcon;
    public final ImageView titleIcon;
    /**
     * This child is a LimitLinearLayout, so the lookup below returns that type and a different
     * view class under the same id would fail the cast.
     */
    public final LimitLinearLayout bottomLayout;
    public final TextView contentText;
    public final TextView tipsText;
    public final TextView titleText;
    public final TextView updateText;

    private DialogUpdateTipBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView icClose,
            @NonNull ImageView ivTitler,
            @NonNull LimitLinearLayout layoutBottom,
            @NonNull TextView tvContent,
            @NonNull TextView tvTips,
            @NonNull TextView tvTitle,
            @NonNull TextView tvUpdate
    ) {
        this.rootLayout = rootView;
        this.closeIcon = icClose;
        this.titleIcon = ivTitler;
        this.bottomLayout = layoutBottom;
        this.contentText = tvContent;
        this.tipsText = tvTips;
        this.titleText = tvTitle;
        this.updateText = tvUpdate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates a DialogUpdateTipBinding object from the given LayoutInflater instance
     *
     * @param inflater The LayoutInflater instance used to inflate the layout.
     * @return A DialogUpdateTipBinding instance.
     */
    @NonNull
    public static DialogUpdateTipBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a DialogUpdateTipBinding object from the given LayoutInflater instance
     * and attaches it to the parent if attachToParent is true.
     *
     * @param inflater       The LayoutInflater instance used to inflate the layout.
     * @param parent         The parent ViewGroup to attach the inflated layout to.
     * @param attachToParent Whether to attach the inflated layout to the parent ViewGroup.
     * @return A DialogUpdateTipBinding instance.
     */
    @NonNull
    public static DialogUpdateTipBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach is always false at inflation so the returned view is the layout root, which bind
        // needs; the parent gets it through addView.
        View root = inflater.inflate(R.layout.dialog_update_tip, parent, false);
        // Passing attachToParent true with a null parent throws, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views in the given View instance to a DialogUpdateTipBinding object
     * 
     * @param rootView The root View instance.
     * @return A DialogUpdateTipBinding instance.
     */
    @NonNull
    public static DialogUpdateTipBinding bind(
            @NonNull View rootView
    ) {
        int id;
        // Lookups run in a fixed order and the first missing one ends the block with id still
        // holding that view's id.
        missingId:
        {
            id = R.id.ic_close;
            ImageView icClose = ViewBindings.findChildViewById(rootView, id);
            if (icClose == null) {
                break missingId;
            }

            id = R.id.iv_titler;
            ImageView ivTitler = ViewBindings.findChildViewById(rootView, id);
            if (ivTitler == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            LimitLinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_update;
            TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdate == null) {
                break missingId;
            }

            // All seven children were found, so every field of the new binding is non-null.
            return new DialogUpdateTipBinding((ConstraintLayout) rootView, icClose, ivTitler, layoutBottom, tvContent, tvTips,
                    tvTitle, tvUpdate);
        }
        // The exception names only the first missing view; later ones are not checked once one
        // fails.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
