/*
 * Binds the activity_biometric_login layout to typed references for an avatar image, a nested
 * LinearLayout, and two text views. The inflate overloads produce the view tree and pass it to
 * bind, which resolves the four children beneath the root and builds the binding only when all are
 * found. Otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

/**
 * 生物解锁登录页面 activity_biometric_login
 */
public final class ActivityBiometricLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like every public field here, set once in the constructor and never reassigned.
     */
    @NonNull
    public final ImageView avatarImage;

    /**
     * A child LinearLayout distinct from rootView, though both share the same type.
     */
    @NonNull
    public final LinearLayout biometricLayout;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView nameText;

    /**
     * Reached only from bind after all four children have been found.
     */
    private ActivityBiometricLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage,
                                          @NonNull LinearLayout biometricLayout, @NonNull TextView cancelText,
                                          @NonNull TextView nameText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.biometricLayout = biometricLayout;
        this.cancelText = cancelText;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBiometricLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent for layout parameters without attaching, then attaches only when
     * attachToParent is true, in which case parent must be non-null.
     */
    @NonNull
    public static ActivityBiometricLoginBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_biometric_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBiometricLoginBinding bind(@NonNull View rootView) {
        // Looks up each required child; the id of the first missing one is reported.
        int id;
        // Each lookup below writes id first, so a break reports exactly the view that stopped the
        // chain.
        missingId:
        {
            id = R.id.iv_avatar;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            // findChildViewById searches beneath rootView rather than matching the root itself, so
            // layout_biometric must be an inner view, not the top element.
            id = R.id.layout_biometric;
            LinearLayout biometricLayout = ViewBindings.findChildViewById(rootView, id);
            if (biometricLayout == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // Casting the root to LinearLayout means bind fails with ClassCastException if it is
            // given a view of another class.
            return new ActivityBiometricLoginBinding((LinearLayout) rootView, avatarImage,
                    biometricLayout, cancelText, nameText);
        }
        // With iv_avatar present but layout_biometric absent, id still holds R.id.layout_biometric
        // here, and that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
