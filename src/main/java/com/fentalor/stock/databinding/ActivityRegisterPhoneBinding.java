/*
 * Binds the activity_register_phone layout, with a LinearLayout root, to its next button,
 * PhoneInputView and TitleBar. Both inflate overloads end in bind, which checks next_btn,
 * phone_number_et and title_bar in that order and throws a NullPointerException naming the first
 * id not found; otherwise it returns a binding whose three fields are all set.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.PhoneInputView;
import com.fentalor.stock.views.TitleBar;

public final class ActivityRegisterPhoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from R.id.next_btn.
     */
    @NonNull
    public final Button nextButton;

    /**
     * Bound from R.id.phone_number_et and typed as the app's PhoneInputView.
     */
    @NonNull
    public final PhoneInputView phoneNumberInput;

    @NonNull
    public final TitleBar titleBar;

    private ActivityRegisterPhoneBinding(@NonNull LinearLayout rootView,
            @NonNull Button nextButton, @NonNull PhoneInputView phoneNumberInput,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.phoneNumberInput = phoneNumberInput;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root that bind expects; attaching
        // follows separately and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_register_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterPhoneBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the exception can name the missing view.
        int id;
        // id holds the lookup in progress, so breaking out reports exactly the view that failed,
        // e.g. phone_number_et when the button was found but the input was not.
        missingId: {
            id = R.id.next_btn;
            Button nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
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

            return new ActivityRegisterPhoneBinding((LinearLayout) rootView, nextButton,
                    phoneNumberInput, titleBar);
        }
        // Builds the message from the resource name of that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
