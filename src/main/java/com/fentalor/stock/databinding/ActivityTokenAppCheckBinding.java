/*
 * Holds typed references to the four required child views of the activity_token_app_check layout,
 * including an AuthInputView. The inflate overloads inflate that layout without attaching and pass
 * its root to bind. bind looks up each child by id in a fixed order and throws
 * NullPointerException naming the first missing one. The root itself must be a LinearLayout.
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
import com.fentalor.stock.views.AuthInputView;

public final class ActivityTokenAppCheckBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AuthInputView inputCode;

    @NonNull
    public final LinearLayout layoutCheckCode;

    @NonNull
    public final TextView tvCanNotVerify;

    @NonNull
    public final TextView tvCheckContinue;

    /**
     * Private so every instance comes through bind, after all four lookups have succeeded.
     */
    private ActivityTokenAppCheckBinding(@NonNull LinearLayout rootView, @NonNull AuthInputView inputCode,
                                         @NonNull LinearLayout layoutCheckCode, @NonNull TextView tvCanNotVerify,
                                         @NonNull TextView tvCheckContinue) {
        this.rootView = rootView;
        this.inputCode = inputCode;
        this.layoutCheckCode = layoutCheckCode;
        this.tvCanNotVerify = tvCanNotVerify;
        this.tvCheckContinue = tvCheckContinue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attachment; the caller adds getRoot to a container.
     */
    @NonNull
    public static ActivityTokenAppCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTokenAppCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Passing parent while not attaching keeps its layout parameters on the root; attaching
        // happens below so the returned view is the new root.
        View root = inflater.inflate(R.layout.activity_token_app_check, parent, false);
        // An attachToParent of true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTokenAppCheckBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being checked, so a break leaves the missing view's id for the
        // message below.
        missingId: {
            id = R.id.input_code;
            AuthInputView inputCode = ViewBindings.findChildViewById(rootView, id);
            if (inputCode == null) {
                break missingId;
            }

            id = R.id.layout_check_code;
            LinearLayout layoutCheckCode = ViewBindings.findChildViewById(rootView, id);
            if (layoutCheckCode == null) {
                break missingId;
            }

            id = R.id.tv_can_not_verify;
            TextView tvCanNotVerify = ViewBindings.findChildViewById(rootView, id);
            if (tvCanNotVerify == null) {
                break missingId;
            }

            id = R.id.tv_check_continue;
            TextView tvCheckContinue = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckContinue == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ActivityTokenAppCheckBinding((LinearLayout) rootView, inputCode, layoutCheckCode,
                    tvCanNotVerify, tvCheckContinue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
