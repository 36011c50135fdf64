/*
 * Binds the activity_login_bind_phone layout, rooted at a LinearLayout, to a holder for its next
 * button, phone input and title bar. bind checks the three children in a fixed order, next_btn,
 * phone_et and then title_bar, and stops at the first one that is missing. Both inflate overloads
 * create the tree and send it through bind, so a returned holder always has all three views.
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

public final class ActivityLoginBindPhoneBinding implements ViewBinding {

    @NonNull
    public final Button nextBtn;

    @NonNull
    public final PhoneInputView phoneEt;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    private ActivityLoginBindPhoneBinding(@NonNull LinearLayout linearLayout, @NonNull Button button, @NonNull PhoneInputView phoneInputView, @NonNull TitleBar titleBar) {
        this.rootView = linearLayout;
        this.nextBtn = button;
        this.phoneEt = phoneInputView;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityLoginBindPhoneBinding bind(@NonNull View view) {
        // viewId is overwritten before each lookup, so when a lookup returns null and the nested
        // checks fall through, it still holds that lookup's ID; for example, if phone_et is
        // missing the message names phone_et and title_bar is never searched.
        int viewId = R.id.next_btn;
        Button button = (Button) ViewBindings.findChildViewById(view, viewId);
        if (button != null) {
            viewId = R.id.phone_et;
            PhoneInputView phoneInputView = (PhoneInputView) ViewBindings.findChildViewById(view, viewId);
            if (phoneInputView != null) {
                viewId = R.id.title_bar;
                TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, viewId);
                if (titleBar != null) {
                    // Reached only when all three lookups succeed; the root cast fails if the view
                    // is not a LinearLayout.
                    return new ActivityLoginBindPhoneBinding((LinearLayout) view, button, phoneInputView, titleBar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static ActivityLoginBindPhoneBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityLoginBindPhoneBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false here and calling addView below keeps viewGroup's layout parameters while
        // letting the caller choose whether to attach; attachToParent true with a null viewGroup
        // throws.
        View inflate = layoutInflater.inflate(R.layout.activity_login_bind_phone, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
