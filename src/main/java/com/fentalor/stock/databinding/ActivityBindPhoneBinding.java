/*
 * Binds the activity_bind_phone layout to typed references for its next button, its PhoneInputView
 * and its TitleBar. The inflate overloads inflate the layout and pass the root to bind, which
 * finds all three children beneath it and hands them to the private constructor together with the
 * root. A missing child ends in a NullPointerException naming the id, so a returned binding always
 * has all three views set.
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

/**
 * 绑定手机号页面 activity_bind_phone
 */
public final class ActivityBindPhoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final PhoneInputView phoneInput;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Called only from bind, once all three lookups have returned non-null views.
     */
    private ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button nextButton,
                                     @NonNull PhoneInputView phoneInput, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.phoneInput = phoneInput;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given: the parent only supplies layout
        // parameters here, and the add below happens only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since it is used here
            // without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
        // Looks up each required child; the id of the first missing one is reported.
        int id;
        // Breaking out of this block skips the constructor call; the code after it then runs with
        // id set to the lookup that failed.
        missingId:
        {
            id = R.id.next_btn;
            Button nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.phone_et;
            PhoneInputView phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            // title_bar is the same R.id constant used by the other bindings; findChildViewById
            // searches only beneath this rootView, so it finds this layout's own bar.
            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
            return new ActivityBindPhoneBinding((LinearLayout) rootView, nextButton, phoneInput,
                    titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
