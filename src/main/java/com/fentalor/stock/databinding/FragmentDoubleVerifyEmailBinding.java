/*
 * Binds the views of the fragment_double_verify_email layout, rooted in a ConstraintLayout, into
 * final typed fields: two AuthInputView inputs, a button, two text views and two guidelines.
 * inflate builds the tree and passes the root to bind. bind resolves each id in a fixed order,
 * then either builds the binding through the private constructor or throws, naming the first
 * missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AuthInputView;

public final class FragmentDoubleVerifyEmailBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Field names do not follow the ids: loginButton is btnLogin, codeInput is etCode, accountText
     * is tvAccount and descText is tvDesc.
     */
    public final Button loginButton;

    public final AuthInputView emailInputView;

    public final AuthInputView codeInput;

    /**
     * Guidelines are invisible positioning aids for ConstraintLayout, yet bind still requires both
     * to be present.
     */
    public final Guideline guidelineEnd;

    public final Guideline guidelineStart;

    public final TextView accountText;

    public final TextView descText;

    private FragmentDoubleVerifyEmailBinding(@NonNull ConstraintLayout rootView, @NonNull Button loginButton,
            @NonNull AuthInputView emailInputView, @NonNull AuthInputView codeInput, @NonNull Guideline guidelineEnd,
            @NonNull Guideline guidelineStart, @NonNull TextView accountText, @NonNull TextView descText) {
        this.rootView = rootView;
        this.loginButton = loginButton;
        this.emailInputView = emailInputView;
        this.codeInput = codeInput;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.accountText = accountText;
        this.descText = descText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDoubleVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDoubleVerifyEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the return is the layout's own root, and attaches by hand
        // only when asked; attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.fragment_double_verify_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDoubleVerifyEmailBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the exception below can name the missing view.
        int id;
        // A null lookup exits the block with id still set to the failed id; for example, if etCode
        // and tvDesc are both absent, the message names etCode because it is checked first.
        missingId: {
            id = R.id.btnLogin;
            Button loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.emailInputView;
            AuthInputView emailInputView = ViewBindings.findChildViewById(rootView, id);
            if (emailInputView == null) {
                break missingId;
            }

            id = R.id.etCode;
            AuthInputView codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }

            id = R.id.guidelineEnd;
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guidelineStart;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.tvAccount;
            TextView accountText = ViewBindings.findChildViewById(rootView, id);
            if (accountText == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new FragmentDoubleVerifyEmailBinding((ConstraintLayout) rootView, loginButton,
                    emailInputView, codeInput, guidelineEnd, guidelineStart, accountText, descText);
        }
        // getResourceName maps the failed id back to its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
