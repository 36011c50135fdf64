/*
 * Runs a three-step trade-password change using one GridPasswordView: the old password is verified
 * with the server, then a new one is entered, then it is entered again to confirm. The int step
 * (0, 1 or 2) decides what a completed entry means, and updateStepView maps it to the prompt text
 * and the visibility of the forgot-password link. Step 0 advances only after checkTradePwd2FA
 * returns code 0. Step 2 compares the two entries locally before calling updateTradePwd2FA with
 * the old and new passwords RSA-encrypted. Both forgot-password paths lead to the identify flow,
 * and this screen finishes with RESULT_OK when that flow succeeds.
 */
package com.fentalor.stock.module.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.common.secure.SecureManager;
import com.fentalor.stock.utils.EncryptUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.GridPasswordView;
import com.fentalor.stock.views.TitleBar;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.rx.WithLoading;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.request.UpdateTradePwdRequestBody;
import com.yx.basic.model.http.engine.base.BaseResponse;

import observer.ResponseObserver;

public class ModifyTradePwdActivity extends BaseActivity {

    private TextView stepView;
    private GridPasswordView passwordView;
    private TextView forgetPasswordView;

    /**
     * Current stage: 0 verifies the old password, 1 takes the new one, 2 confirms it. It starts at
     * 0. Failures after the old-password check return it to 1, never to 0, so the verified
     * oldPassword is kept.
     */
    private int step;
    private String oldPassword;
    private String newPassword;
    private String confirmPassword;

    private UserLoader userLoader = new UserLoader();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_modify_trade_pwd);
        initViews();
    }

    private void initViews() {
        TitleBar titleBar = findViewById(R.id.title_bar);
        stepView = findViewById(R.id.step_tv);
        passwordView = findViewById(R.id.grid_password_view);
        forgetPasswordView = findViewById(R.id.forget_password_tv);

        titleBar.getLeftView().setOnClickListener(view -> onCancelClick(view));
        forgetPasswordView.setOnClickListener(view -> onForgetPasswordClick(view));

        // onPasswordComplete fires when the grid is full. The same grid is reused for every step
        // and cleared between steps.
        passwordView.setOnPasswordChangedListener(new GridPasswordView.PasswordChangedListener() {
            @Override
            public void onPasswordChanged(String inputText) {

            }

            @Override
            public void onPasswordComplete(String password) {
                if (step == 0) {
                    oldPassword = password;
                    // step stays 0 here, because checkOldPasswordRemote sets it to 1 only on a
                    // code 0 reply. The updateStepView call below therefore still shows the verify
                    // prompt.
                    checkOldPasswordRemote();
                } else if (step == 1) {
                    // Nothing is sent to the server yet; the new password is held until the
                    // confirm entry matches it.
                    newPassword = password;
                    step = 2;
                    passwordView.clearPassword();
                } else if (step == 2) {
                    confirmPassword = password;
                    submitUpdateTradePwd();
                }
                // Refreshes the prompt after the branch above; after a step-1 entry it shows the
                // confirm prompt.
                updateStepView();
            }
        });
    }

    private void onCancelClick(View view) {
        Tip.showConfirmWithTitle(this, getString(R.string.give_up_modify_trade_password),
                getString(R.string.yes), () -> finish(), getString(R.string.no), null);
    }

    /**
     * Looks up the identify type. IdentifyTypeObserver then opens the identify screen, and this
     * activity finishes only if that screen returns RESULT_OK.
     */
    private void onForgetPasswordClick(View view) {
        userLoader.getIdentifyType()
                .compose(bindToLifecycle())
                .compose(new WithLoading<>(this))
                .subscribe(new IdentifyTypeObserver(this));
    }

    /**
     * Called from the error dialogs of the old-password check. Unlike onForgetPasswordClick, it
     * goes through TradePwdIdentifyActivity.fetchIdentifyTypeAndLaunch with false, and finishes
     * this screen with its caller only on RESULT_OK.
     */
    private void startTradePwdIdentify() {
        TradePwdIdentifyActivity.fetchIdentifyTypeAndLaunch(this, false,
                (activity, requestCode, resultCode, data) -> {
                    if (resultCode == Activity.RESULT_OK) {
                        activity.setResult(resultCode);
                        activity.finish();
                    }
                });
    }

    private void checkOldPasswordRemote() {
        // The old password is RSA-encrypted before the check. On a request error the grid is
        // cleared so the user can type the password again.
        userLoader.checkTradePwd2FA(EncryptUtils.encryptRsa(oldPassword)).compose(bindToLifecycle())
                .compose(new WithLoading<>(this))
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        passwordView.clearPassword();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        int code = response.getCode();
                        // Only code 0 advances to step 1. Codes 600006 and 301003 show a dialog
                        // offering the identify flow, and any other code is shown as a toast.
                        if (code == 0) {
                            step = 1;
                            updateStepView();
                        } else if (code == 600006) {
                            Tip.showConfirmWithTitle(ModifyTradePwdActivity.this, response.getMsg(),
                                    getString(R.string.find_password), () -> startTradePwdIdentify(),
                                    getString(R.string.close), () -> {
                                        passwordView.clearPassword();
                                    });
                        } else if(code == 301003){
                            Tip.showConfirmWithTitle(ModifyTradePwdActivity.this, response.getMsg(),
                                    getString(R.string.find_password), () -> startTradePwdIdentify(),
                                    getString(R.string.trade_pwd_input_again), () -> {
                                        passwordView.clearPassword();
                                    });
                        } else {
                            Tip.showShortToast(response.getMsg());
                        }
                        // This runs for every reply, including code 0, so the grid is empty for
                        // the next entry. The dialogs' secondary actions clear it again when
                        // chosen.
                        passwordView.clearPassword();
                    }
                });
    }

    /**
     * The forgot-password link shows only at step 0. INVISIBLE keeps the link's space, so the
     * layout does not shift between steps.
     */
    private void updateStepView() {
        if (step == 0) {
            stepView.setText(R.string.verify_old_trade_password);
            forgetPasswordView.setVisibility(View.VISIBLE);
        } else if (step == 1) {
            stepView.setText(R.string.new_trade_password);
            forgetPasswordView.setVisibility(View.INVISIBLE);
        } else if(step == 2) {
            stepView.setText(R.string.confirm_new_trade_password);
            forgetPasswordView.setVisibility(View.INVISIBLE);
        }
    }

    private void submitUpdateTradePwd() {
        // TextUtils.equals treats two nulls as equal. A mismatch such as 123456 against 123465
        // sends the user back to step 1 after the dialog, and the verified old password is kept.
        if (!TextUtils.equals(newPassword, confirmPassword)) {
            Tip.showConfirmNoTitle(ModifyTradePwdActivity.this, getString(R.string.twise_password_no_match),
                    () -> {
                        step = 1;
                        passwordView.clearPassword();
                        updateStepView();
                    }, getString(R.string.trade_pwd_input_again));
            return;
        }

        UpdateTradePwdRequestBody requestBody = new UpdateTradePwdRequestBody();
        // The server receives the old and new passwords; the confirm value is used only for the
        // local comparison above.
        requestBody.setTraderPwd(EncryptUtils.encryptRsa(oldPassword));
        requestBody.setNewTraderPwd(EncryptUtils.encryptRsa(newPassword));

        userLoader.updateTradePwd2FA(requestBody).compose(bindToLifecycle()).compose(new WithLoading<>(this))
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Both a request error and a rejected reply return to step 1 for a new
                        // password, without checking the old password again.
                        step = 1;
                        passwordView.clearPassword();
                        updateStepView();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            // On success the account biometric lock switch is turned off before
                            // RESULT_OK is set and the screen finishes.
                            SecureManager.instance.setAccountBiometricLockSwitch(false);
                            Tip.showShortToastRes(R.string.modify_success);
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            Tip.showShortToast(response.getMsg());
                            step = 1;
                            passwordView.clearPassword();
                            updateStepView();
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation first, and only the yes action calls super.onBackPressed.
        Tip.showConfirmWithTitle(this, getString(R.string.give_up_modify_trade_password),
                getString(R.string.yes), () -> ModifyTradePwdActivity.super.onBackPressed(),
                getString(R.string.no), null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Each time the window regains focus, for example after a dialog closes, the grid's
            // input view is focused again 200 ms later.
            passwordView.postDelayed(() -> passwordView.forceInputViewGetFocus(), 200);
        }
    }
}
