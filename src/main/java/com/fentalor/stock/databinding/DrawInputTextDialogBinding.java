package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

/**
 * A view binding class for the draw_input_text_dialog layout file.
 * This class is used to bind the views in the layout to the Java code.
 * 用于绑定布局文件 draw_input_text_dialog 中的视图元素到 Java 代码中。
 */
public final class DrawInputTextDialogBinding implements ViewBinding {

    private final ConstraintLayout rootLayout;

    /**
     * Held as a plain View so any widget type with this id is accepted.
     */
    public final View divider;
    public final EditText inputText;
    public final TextView cancelText;
    public final TextView confirmText;
    public final TextView titleText;

    private DrawInputTextDialogBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View divider1,
            @NonNull EditText etInput,
            @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm,
            @NonNull TextView tvTitle
    ) {
        this.rootLayout = rootView;
        this.divider = divider1;
        this.inputText = etInput;
        this.cancelText = tvCancel;
        this.confirmText = tvConfirm;
        this.titleText = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates a DrawInputTextDialogBinding object from the given LayoutInflater instance.
     *
     * @param inflater The LayoutInflater instance used to inflate the layout.
     * @return A DrawInputTextDialogBinding instance.
     */
    @NonNull
    public static DrawInputTextDialogBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a DrawInputTextDialogBinding object from the given LayoutInflater instance
     * and attaches it to the parent if attachToParent is true.
     *
     * @param inflater The LayoutInflater instance used to inflate the layout.
     * @param parent         The parent ViewGroup to attach the inflated layout to.
     * @param attachToParent Whether to attach the inflated layout to the parent ViewGroup.
     * @return A DrawInputTextDialogBinding instance.
     */
    @NonNull
    public static DrawInputTextDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach is false so the layout root is returned for bind; the parent, if any, receives it
        // afterwards.
        View root = inflater.inflate(R.layout.draw_input_text_dialog, parent, false);
        // With a null parent, passing true throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views in the given View instance to a DrawInputTextDialogBinding object.
     *
     * @param rootView The root View instance.
     * @return A DrawInputTextDialogBinding instance.
     */
    @NonNull
    public static DrawInputTextDialogBinding bind(
            @NonNull View rootView
    ) {
        int id;
        // id is set before each lookup so a failed check leaves it naming the missing view.
        missingId:
        {
            id = R.id.divider_1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.et_input;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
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

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws if the root is not a ConstraintLayout; all five children are
            // non-null here.
            return new DrawInputTextDialogBinding((ConstraintLayout) rootView, divider1, etInput, tvCancel, tvConfirm, tvTitle);
        }
        // The full resource name lets the missing view be found in draw_tools and dialog layouts
        // alike.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
