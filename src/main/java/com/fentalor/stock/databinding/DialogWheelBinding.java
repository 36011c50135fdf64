package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antistatic.spinnerwheel.WheelVerticalView;

import com.fentalor.stock.R;

/**
 * A view binding class for the dialog_wheel layout file.
 * This class is used to bind the views in the layout to the Java code.
 * 用于绑定布局文件 dialog_wheel 中的视图元素到 Java 代码中。
 */
public final class DialogWheelBinding implements ViewBinding {

    /**
     * The root field is never null; it is the cast rootView passed to bind.
     */
    private final ConstraintLayout rootLayout;

    /**
     * This is held as a plain View, so any view type with this id satisfies the lookup.
     */
    public final View centerLine;
    public final TextView cancelText;
    public final TextView confirmText;
    public final WheelVerticalView wheelOptions;

    private DialogWheelBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View lineCenter,
            @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm,
            @NonNull WheelVerticalView wheelOptions
    ) {
        this.rootLayout = rootView;
        this.centerLine = lineCenter;
        this.cancelText = tvCancel;
        this.confirmText = tvConfirm;
        this.wheelOptions = wheelOptions;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates a DialogWheelBinding object from the given LayoutInflater instance
     *    
     * @param inflater The LayoutInflater instance used to inflate the layout.
     * @return A DialogWheelBinding instance.
     */
    @NonNull
    public static DialogWheelBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a DialogWheelBinding object from the given LayoutInflater instance
     * and attaches it to the parent if attachToParent is true.
     *
     * @param inflater       The LayoutInflater instance used to inflate the layout.
     * @param parent         The parent ViewGroup to attach the inflated layout to.
     * @param attachToParent Whether to attach the inflated layout to the parent ViewGroup.
     * @return A DialogWheelBinding instance.
     */
    @NonNull
    public static DialogWheelBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The layout root itself is returned because attach is false; adding to the parent is done
        // separately so bind receives the root.
        View root = inflater.inflate(R.layout.dialog_wheel, parent, false);
        // With a null parent this call throws, so only use true when a parent is given.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views in the given View instance to a DialogWheelBinding object
     *
     * @param rootView The root View instance.
     * @return A DialogWheelBinding instance.
     */
    @NonNull
    public static DialogWheelBinding bind(
            @NonNull View rootView
    ) {
        int id;
        // id is updated before each lookup so that a break reports the view that could not be
        // found.
        missingId:
        {
            id = R.id.line_center;
            View lineCenter = ViewBindings.findChildViewById(rootView, id);
            if (lineCenter == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.wheel_options;
            WheelVerticalView wheelOptions = ViewBindings.findChildViewById(rootView, id);
            if (wheelOptions == null) {
                break missingId;
            }

            // The cast to ConstraintLayout throws if the layout root is a different class.
            return new DialogWheelBinding((ConstraintLayout) rootView, lineCenter, tvCancel, tvConfirm, wheelOptions);
        }
        // The resource name in the message includes the package, so the failing id can be traced
        // directly.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
