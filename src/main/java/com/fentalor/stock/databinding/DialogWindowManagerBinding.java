package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

/**
 * A view binding class for the dialog_window_manager layout file.
 * This class is used to bind the views in the layout to the Java code.
 * 用于绑定布局文件 dialog_window_manager 中的视图元素到 Java 代码中。
 */
public final class DialogWindowManagerBinding implements ViewBinding {

    /**
     * getRoot returns this LinearLayout, the same view that was passed to bind.
     */
    private final LinearLayout rootLayout;

    public final TextView cancelText;
    public final TextView gotoOpenText;
    public final TextView noRemindText;
    public final TextView contentText;
    public final TextView titleText;

    private DialogWindowManagerBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView cancelTv,
            @NonNull TextView gotoOpenTv,
            @NonNull TextView noRemindTv,
            @NonNull TextView tvContent,
            @NonNull TextView tvTitle
    ) {
        this.rootLayout = rootView;
        this.cancelText = cancelTv;
        this.gotoOpenText = gotoOpenTv;
        this.noRemindText = noRemindTv;
        this.contentText = tvContent;
        this.titleText = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates a DialogWindowManagerBinding object from the given LayoutInflater instance
     *
     * @param inflater The LayoutInflater instance used to inflate the layout.
     * @return A DialogWindowManagerBinding instance.
     */
    @NonNull
    public static DialogWindowManagerBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a DialogWindowManagerBinding object from the given LayoutInflater instance
     * and attaches it to the parent if attachToParent is true.
     *  
     * @param inflater       The LayoutInflater instance used to inflate the layout.
     * @param parent         The parent ViewGroup to attach the inflated layout to.
     * @param attachToParent Whether to attach the inflated layout to the parent ViewGroup.
     * @return A DialogWindowManagerBinding instance.
     */
    @NonNull
    public static DialogWindowManagerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating without attaching keeps the returned view as the layout root, which bind casts
        // and searches.
        View root = inflater.inflate(R.layout.dialog_window_manager, parent, false);
        // A null parent with true here causes a NullPointerException on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views in the given View instance to a DialogWindowManagerBinding object
     *
     * @param rootView The root View instance.
     * @return A DialogWindowManagerBinding instance.
     */
    @NonNull
    public static DialogWindowManagerBinding bind(
            @NonNull View rootView
    ) {
        int id;
        // The block exits at the first null lookup, leaving id as the id of that missing view for
        // the message below.
        missingId:
        {
            id = R.id.cancel_tv;
            TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
            if (cancelTv == null) {
                break missingId;
            }

            id = R.id.goto_open_tv;
            TextView gotoOpenTv = ViewBindings.findChildViewById(rootView, id);
            if (gotoOpenTv == null) {
                break missingId;
            }

            id = R.id.no_remind_tv;
            TextView noRemindTv = ViewBindings.findChildViewById(rootView, id);
            if (noRemindTv == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Fields receive the views in constructor order; swapping two TextView arguments would
            // compile but bind the wrong views.
            return new DialogWindowManagerBinding((LinearLayout) rootView, cancelTv, gotoOpenTv, noRemindTv, tvContent, tvTitle);
        }
        // getResourceName can itself throw if the id is unknown to these resources.
        String missingId2 = rootView.getResources().getResourceName(id);
        // Failing here makes a layout missing one of the five views surface at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
