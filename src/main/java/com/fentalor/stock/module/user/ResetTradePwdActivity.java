/*
 * Resets the trade password through two entries on one GridPasswordView. The first completed entry
 * is kept as the new password, and the grid clears for a confirmation entry. The two entries are
 * then compared and, if equal, the new password is RSA-encrypted and sent with the phone captcha
 * from the launching intent. step tracks which entry is in progress, and each failure path returns
 * it to 1 with a cleared grid. Success turns off the account biometric lock switch and finishes
 * with RESULT_OK, while code 300202 leads to finishing with result 301. Leaving via the title bar
 * or back button asks for confirmation first.
 */
package com.fentalor.stock.module.user;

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
import com.yx.basic.model.http.api.user.request.ResetTradePwdRequestBody;
import com.yx.basic.model.http.engine.base.BaseResponse;

import observer.ResponseObserver;

/**
 * 重置交易密码
 */

public class ResetTradePwdActivity extends BaseActivity {
    /**
     * Current entry: 1 for the new password, 2 for the confirmation; no other value is ever
     * assigned.
     */
    private int step = 1;
    private TextView stepText;
    private GridPasswordView passwordView;
    private String newPassword;
    private String confirmPassword;
    private UserLoader userLoader = new UserLoader();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_trade_pwd);
        initResetViews();
    }

    private void initResetViews() {
        TitleBar titleBar = findViewById(R.id.title_bar);
        stepText = findViewById(R.id.step_tv);
        passwordView = findViewById(R.id.grid_password_view);
        titleBar.getLeftView().setOnClickListener(this::onGiveUpClicked);
        // 监听密码变化
        passwordView.setOnPasswordChangedListener(new GridPasswordView.PasswordChangedListener() {
            @Override public void onPasswordChanged(String psw) {
            }

            // In step 2, step stays 2 while the request runs; the mismatch dialog or the response
            // handlers set it back to 1 on failure.
            @Override public void onPasswordComplete(String pwd) {
                if (step==1) {
                    newPassword=pwd;
                    step=2;
                    // Clearing the grid lets the same view take the confirmation entry.
                    passwordView.clearPassword();
                    updateStepText();
                } else if (step==2) {
                    confirmPassword=pwd;
                    submitResetPwd();
                    updateStepText();
                }
            }
        });
    }

    private void onGiveUpClicked(View view) {
        Tip.showConfirmWithTitle(this
                , getString(R.string.give_up_reset_trade_password)
                , getString(R.string.yes), ()-> finish()
                , getString(R.string.no)
                , null);
    }

    private void submitResetPwd() {
        // On mismatch nothing is sent, and confirming the dialog restarts from step 1 so both
        // entries are typed again.
        if (!TextUtils.equals(newPassword, confirmPassword)) {
            Tip.showConfirmNoTitle(this
                    , getString(R.string.twise_password_no_match)
                    , ()-> {
                step = 1;
                passwordView.clearPassword();
                updateStepText();
            }
                    , getString(R.string.trade_pwd_input_again));
            return;
        }
        ResetTradePwdRequestBody body = new ResetTradePwdRequestBody();
        body.setNewTraderPwd(EncryptUtils.encryptRsa(this.newPassword));
        // The captcha comes from the key_phone_captcha extra of the launching intent.
        body.setPhoneCaptcha(getIntent().getStringExtra("key_phone_captcha"));
        // The request is composed with the activity lifecycle binding and a WithLoading
        // transformer before subscribing.
        this.userLoader.resetTradePwd(body)
                .compose(bindToLifecycle())
                .compose(new WithLoading<>(this))
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // An error also restarts entry from step 1 with a cleared grid.
                        super.onError(e);
                        step = 1;
                        passwordView.clearPassword();
                        updateStepText();
                    }

                    @Override
                    public void onNext(BaseResponse resp) {
                        super.onNext(resp);
                        if (resp.isSuccess()) {
                            SecureManager.instance.setAccountBiometricLockSwitch(false);
                            Tip.showShortToastRes(R.string.reset_trade_pwd_success);
                            setResult(RESULT_OK);
                            finish();
                        } else if (resp.getCode() == 300202) {
                            Tip.showConfirmNoTitle(ResetTradePwdActivity.this
                                    , resp.getMsg()
                                    , ()-> finishWithRetry(), getString(R.string.retry_verify));
                        } else {
                            Tip.showShortToast(resp.getMsg());
                            step = 1;
                            passwordView.clearPassword();
                            updateStepText();
                        }
                    }

                    private void finishWithRetry() {
                        setResult(301);
                        finish();
                    }
                });
    }

    private void updateStepText() {
        if (step == 1) {
            stepText.setText(R.string.new_trade_password);
        } else if (step == 2) {
            stepText.setText(R.string.confirm_new_trade_password);
        }
    }

    /**
     * Back is acted on only after the user confirms giving up.
     */
    @Override public void onBackPressed () {
        Tip.showConfirmWithTitle(this
                , getString(R.string.give_up_reset_trade_password)
                , getString(R.string.yes), ()-> super.onBackPressed()
                , getString(R.string.no)
                , null);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus){
            // 加入监听，等输入框达到可见状态时弹出键盘
            passwordView.post(this::focusPasswordInput);
        }
    }

    private void focusPasswordInput() {
        passwordView.forceInputViewGetFocus();
    }
}
