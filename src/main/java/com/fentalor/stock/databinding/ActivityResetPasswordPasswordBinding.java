/*
 * Binds the activity_reset_password_password layout, with a LinearLayout root, to a password
 * input, a tip TextView, a set button and the TitleBar. inflate builds the tree without attaching,
 * then bind looks up password_et, regular_tip_tv, set_btn and title_bar in that order, throwing a
 * NullPointerException with the first missing id's resource name. It resolves the same password_et
 * and regular_tip_tv ids as the register-password binding.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AuthInputView;
import com.fentalor.stock.views.TitleBar;

public final class ActivityResetPasswordPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from R.id.password_et.
     */
    @NonNull
    public final AuthInputView passwordInput;

    /**
     * Bound from R.id.regular_tip_tv.
     */
    @NonNull
    public final TextView regularTipText;

    /**
     * Bound from R.id.set_btn.
     */
    @NonNull
    public final Button setButton;

    @NonNull
    public final TitleBar titleBar;

    private ActivityResetPasswordPasswordBinding(@NonNull LinearLayout rootView,
            @NonNull AuthInputView passwordInput, @NonNull TextView regularTipText,
            @NonNull Button setButton, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.passwordInput = passwordInput;
        this.regularTipText = regularTipText;
        this.setButton = setButton;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityResetPasswordPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResetPasswordPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind gets the layout's own root rather than parent.
        View root = inflater.inflate(R.layout.activity_reset_password_password, parent, false);
        if (attachToParent) {
            // Manual attach; parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResetPasswordPasswordBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the exception can name the missing view.
        int id;
        // A null lookup breaks out with id still set to that view's id; if set_btn alone is
        // absent, the message names set_btn.
        missingId: {
            id = R.id.password_et;
            AuthInputView passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.regular_tip_tv;
            TextView regularTipText = ViewBindings.findChildViewById(rootView, id);
            if (regularTipText == null) {
                break missingId;
            }

            id = R.id.set_btn;
            Button setButton = ViewBindings.findChildViewById(rootView, id);
            if (setButton == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Reached only when all four views were found; the root must be a LinearLayout for the
            // cast.
            return new ActivityResetPasswordPasswordBinding((LinearLayout) rootView, passwordInput,
                    regularTipText, setButton, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
