/*
 * Sets the trade password on a digit grid in two passes, entry and then confirmation, both handled
 * in onPasswordComplete. A mismatch offers a dialog that starts over from the first entry. A
 * matching pair is sent RSA-encrypted. On success the cached user info is marked as having a trade
 * password and the screen returns RESULT_OK. On a server failure or an error it goes back to the
 * first step.
 */
package com.fentalor.stock.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.fentalor.stock.R;
import com.fentalor.stock.databinding.ActivitySetTradePwdBinding;
import com.fentalor.stock.utils.EncryptUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.GridPasswordView;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.WithLoading;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.request.SetTradePwdRequestBody;
import com.yx.basic.model.http.engine.base.BaseResponse;

import observer.ResponseObserver;

/**
 * 设置交易密码: the trade password is typed twice on the grid, then sent RSA-encrypted.
 * RESULT_OK once it is set.
 */
public class SetTradePwdActivity extends BaseActivity {

    private ActivitySetTradePwdBinding binding;
    /**
     * 1 while entering the password, 2 while confirming it.
     */
    private int step = 1;
    /**
     * Holds the step-1 entry until the confirmation arrives; a restart keeps it, but the next
     * step-1 entry overwrites it.
     */
    private String firstPassword;

    public static void start(BaseActivity activity) {
        activity.startActivity(new Intent(activity, SetTradePwdActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySetTradePwdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        updateStepText();
        binding.gridPasswordView.setOnPasswordChangedListener(new GridPasswordView.PasswordChangedListener() {
            // Partial input is ignored; only a complete entry moves the flow on.
            @Override public void onPasswordChanged(String psw) {
            }

            @Override public void onPasswordComplete(String psw) {
                // The first full entry is saved and the grid cleared, so the same field takes the
                // confirmation.
                if (step == 1) {
                    firstPassword = psw;
                    step = 2;
                    binding.gridPasswordView.clearPassword();
                    updateStepText();
                } else if (!TextUtils.equals(firstPassword, psw)) {
                    Tip.showConfirmNoTitle(SetTradePwdActivity.this, getString(R.string.twise_password_no_match),
                            () -> restart(), getString(R.string.trade_pwd_input_again));
                } else {
                    setTradePwd(psw);
                }
            }
        });
    }

    /**
     * Returns to step 1 with an empty grid; it is used after a mismatch, a failure or an error.
     */
    private void restart() {
        step = 1;
        binding.gridPasswordView.clearPassword();
        updateStepText();
    }

    private void setTradePwd(String pwd) {
        SetTradePwdRequestBody body = new SetTradePwdRequestBody();
        body.setAppTraderPwd(EncryptUtils.encryptRsa(pwd));
        new UserLoader().setTradePwd(body).compose(bindToLifecycle()).compose(new WithLoading<>(this)).subscribe(new ResponseObserver<BaseResponse>() {
            // A request error also resets to step 1, so both entries must be typed again.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                restart();
            }

            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    // The cached flag is updated so other screens see the trade password as set
                    // without a reload.
                    SingleManager.getUserInfo().setTradePassword(true);
                    Tip.showShortToastRes(R.string.set_success);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Tip.showShortToast(response.getMsg());
                    restart();
                }
            }
        });
    }

    private void updateStepText() {
        binding.stepTv.setText(step == 1 ? R.string.input_trade_password : R.string.confirm_trade_password);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Each time the window regains focus, the grid is told to take input focus again,
            // queued with post so it runs after the current message.
            binding.gridPasswordView.post(() -> binding.gridPasswordView.forceInputViewGetFocus());
        }
    }
}
