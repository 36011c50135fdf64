/*
 * Binds the trade lock screen, a ConstraintLayout holding a DialogAuthInputView, a
 * GridPasswordView, two LinearLayout sections, and several text and image views. bind looks up all
 * twelve required children in a fixed nested order, each check running only if every earlier one
 * succeeded. It throws naming the first missing ID, so only a complete set yields a binding.
 * inflate builds the tree from the layout and passes it to bind, optionally attaching it to a
 * parent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.DialogAuthInputView;
import com.fentalor.stock.views.GridPasswordView;

public final class LayoutTradeLockBinding implements ViewBinding {
    /**
     * bind casts the given view to ConstraintLayout, so any other root type is rejected with
     * ClassCastException before this is set.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The generic lookup result is cast to this type on assignment in bind, so a view of another
     * class under this ID would throw ClassCastException.
     */
    @NonNull
    public final DialogAuthInputView etPassword;

    @NonNull
    public final GridPasswordView etPassword2fa;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final LinearLayout layoutBiometric;

    @NonNull
    public final LinearLayout layoutTradePasswordLogin;

    @NonNull
    public final TextView tvBioUnlock;

    @NonNull
    public final TextView tvForgetPassword;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPasswordDesc;

    @NonNull
    public final TextView tvTradeLoginConfirm;

    @NonNull
    public final TextView tvVerifyByPassword;

    /**
     * Private so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private LayoutTradeLockBinding(@NonNull ConstraintLayout rootView, @NonNull DialogAuthInputView etPassword, @NonNull GridPasswordView etPassword2fa, @NonNull ImageView ivBack, @NonNull ImageView ivLogo, @NonNull LinearLayout layoutBiometric, @NonNull LinearLayout layoutTradePasswordLogin, @NonNull TextView tvBioUnlock, @NonNull TextView tvForgetPassword, @NonNull TextView tvName, @NonNull TextView tvPasswordDesc, @NonNull TextView tvTradeLoginConfirm, @NonNull TextView tvVerifyByPassword) {
        this.rootView = rootView;
        this.etPassword = etPassword;
        this.etPassword2fa = etPassword2fa;
        this.ivBack = ivBack;
        this.ivLogo = ivLogo;
        this.layoutBiometric = layoutBiometric;
        this.layoutTradePasswordLogin = layoutTradePasswordLogin;
        this.tvBioUnlock = tvBioUnlock;
        this.tvForgetPassword = tvForgetPassword;
        this.tvName = tvName;
        this.tvPasswordDesc = tvPasswordDesc;
        this.tvTradeLoginConfirm = tvTradeLoginConfirm;
        this.tvVerifyByPassword = tvVerifyByPassword;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload with no parent and no attachment, so the returned root has no layout
     * params from a container.
     */
    @NonNull
    public static LayoutTradeLockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTradeLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching is requested. The parent only supplies layout
        // params, and inflate returns the layout's own root for bind to cast.
        View root = inflater.inflate(R.layout.layout_trade_lock, parent, false);
        // Precondition: attachToParent true needs a non-null parent, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTradeLockBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the throw. id is overwritten
        // before every lookup, so it always matches the last view searched.
        missingId: {
            // Order of checks matters. For example, if et_password and et_password_2fa are found
            // but iv_back is not, id stays at iv_back and the remaining nine views are never
            // looked up.
            id = R.id.et_password;
            DialogAuthInputView etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword != null) {
                id = R.id.et_password_2fa;
                GridPasswordView etPassword2fa = ViewBindings.findChildViewById(rootView, id);
                if (etPassword2fa != null) {
                    id = R.id.iv_back;
                    ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
                    if (ivBack != null) {
                        id = R.id.iv_logo;
                        ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
                        if (ivLogo != null) {
                            id = R.id.layout_biometric;
                            LinearLayout layoutBiometric = ViewBindings.findChildViewById(rootView, id);
                            if (layoutBiometric != null) {
                                id = R.id.layout_trade_password_login;
                                LinearLayout layoutTradePasswordLogin = ViewBindings.findChildViewById(rootView, id);
                                if (layoutTradePasswordLogin != null) {
                                    id = R.id.tvBioUnlock;
                                    TextView tvBioUnlock = ViewBindings.findChildViewById(rootView, id);
                                    if (tvBioUnlock != null) {
                                        id = R.id.tv_forget_password;
                                        TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
                                        if (tvForgetPassword != null) {
                                            id = R.id.tv_name;
                                            TextView tvName = ViewBindings.findChildViewById(rootView, id);
                                            if (tvName != null) {
                                                id = R.id.tv_password_desc;
                                                TextView tvPasswordDesc = ViewBindings.findChildViewById(rootView, id);
                                                if (tvPasswordDesc != null) {
                                                    id = R.id.tv_trade_login_confirm;
                                                    TextView tvTradeLoginConfirm = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvTradeLoginConfirm != null) {
                                                        id = R.id.tv_verify_by_password;
                                                        TextView tvVerifyByPassword = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvVerifyByPassword != null) {
                                                            // Reached only with all twelve references non-null,
                                                            // matching the @NonNull fields.
                                                            return new LayoutTradeLockBinding((ConstraintLayout) rootView, etPassword, etPassword2fa, ivBack, ivLogo, layoutBiometric, layoutTradePasswordLogin, tvBioUnlock, tvForgetPassword, tvName, tvPasswordDesc, tvTradeLoginConfirm, tvVerifyByPassword);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName gives the entry name of the missing ID, so the message identifies the
        // view in layout terms rather than as a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
