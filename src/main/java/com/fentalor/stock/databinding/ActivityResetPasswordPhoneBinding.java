/*
 * Binds the activity_reset_password_phone layout, with a LinearLayout root, to a next button, a
 * TextView from phone_no_use, a PhoneInputView and the TitleBar. Both inflate overloads end in
 * bind, which checks next_btn, phone_no_use, phone_number_et and title_bar in that order; the
 * first missing one aborts binding with a NullPointerException naming its resource. It resolves
 * the same next_btn, phone_number_et and title_bar ids as the register-phone binding, plus
 * phone_no_use.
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
import com.fentalor.stock.views.PhoneInputView;
import com.fentalor.stock.views.TitleBar;

public final class ActivityResetPasswordPhoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button nextButton;

    /**
     * Bound from R.id.phone_no_use.
     */
    @NonNull
    public final TextView phoneNoUseText;

    /**
     * Bound from R.id.phone_number_et.
     */
    @NonNull
    public final PhoneInputView phoneNumberInput;

    @NonNull
    public final TitleBar titleBar;

    /**
     * The private constructor only stores what bind resolved; callers get instances through
     * inflate or bind.
     */
    private ActivityResetPasswordPhoneBinding(@NonNull LinearLayout rootView,
            @NonNull Button nextButton, @NonNull TextView phoneNoUseText,
            @NonNull PhoneInputView phoneNumberInput, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.phoneNoUseText = phoneNoUseText;
        this.phoneNumberInput = phoneNumberInput;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityResetPasswordPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResetPasswordPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false keeps the returned view as the layout root; parent, if non-null, only
        // supplies layout params here.
        View root = inflater.inflate(R.layout.activity_reset_password_phone, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResetPasswordPhoneBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the exception can name the missing view.
        int id;
        // id is updated before each lookup, so a failed check breaks out knowing which view was
        // missing; with phone_no_use and title_bar both absent, phone_no_use is reported.
        missingId: {
            id = R.id.next_btn;
            Button nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.phone_no_use;
            TextView phoneNoUseText = ViewBindings.findChildViewById(rootView, id);
            if (phoneNoUseText == null) {
                break missingId;
            }

            id = R.id.phone_number_et;
            PhoneInputView phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberInput == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view is not a LinearLayout.
            return new ActivityResetPasswordPhoneBinding((LinearLayout) rootView, nextButton,
                    phoneNoUseText, phoneNumberInput, titleBar);
        }
        // getResourceName turns the id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
