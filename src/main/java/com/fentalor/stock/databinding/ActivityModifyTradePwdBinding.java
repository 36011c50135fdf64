/*
 * Binds the views of the activity_modify_trade_pwd layout into typed final fields: a LinearLayout
 * root holding a title bar, a step label, a grid password view and a forget-password label.
 * Callers either inflate the layout with one of the two inflate overloads or pass an already
 * inflated view to bind. Both paths end in bind, which finds every child before the private
 * constructor stores them, so an instance never exists with a missing view.
 */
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
import com.fentalor.stock.views.GridPasswordView;
import com.fentalor.stock.views.TitleBar;

public final class ActivityModifyTradePwdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Each public field is set once by the constructor, and none is null once bind has returned.
     */
    @NonNull
    public final TextView forgetPasswordTv;
    @NonNull
    public final GridPasswordView gridPasswordView;
    @NonNull
    public final TextView stepTv;
    @NonNull
    public final TitleBar titleBar;

    private ActivityModifyTradePwdBinding(@NonNull LinearLayout rootLayout, @NonNull TextView forgetPasswordTv, @NonNull GridPasswordView gridPasswordView, @NonNull TextView stepTv, @NonNull TitleBar titleBar) {
        this.rootLayout = rootLayout;
        this.forgetPasswordTv = forgetPasswordTv;
        this.gridPasswordView = gridPasswordView;
        this.stepTv = stepTv;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivityModifyTradePwdBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the inflated root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityModifyTradePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the root's layout params are built from it; attach is always
        // false here, and joining the parent happens in the addView step below.
        View root = inflater.inflate(R.layout.activity_modify_trade_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityModifyTradePwdBinding bind(@NonNull View rootView) {
        // id always holds the ID of the current lookup, so after a failure it names the first
        // missing view. For example, if step_tv is absent, the first two lookups succeed, id is
        // left at R.id.step_tv, and the exception names that resource.
        int id = R.id.forget_password_tv;
        TextView forgetPasswordTv = ViewBindings.findChildViewById(rootView, id);
        if (forgetPasswordTv != null) {
            id = R.id.grid_password_view;
            GridPasswordView gridPasswordView = ViewBindings.findChildViewById(rootView, id);
            if (gridPasswordView != null) {
                id = R.id.step_tv;
                TextView stepTv = ViewBindings.findChildViewById(rootView, id);
                if (stepTv != null) {
                    id = R.id.title_bar;
                    TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
                    if (titleBar != null) {
                        // The root is cast to LinearLayout, so binding a view whose root is
                        // another type throws ClassCastException.
                        return new ActivityModifyTradePwdBinding((LinearLayout) rootView, forgetPasswordTv, gridPasswordView, stepTv, titleBar);
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/name form, which makes the
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
