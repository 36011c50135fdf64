/*
 * Lets a signed-in user change the login password. Submit is enabled only while all three fields
 * are non-empty. On submit it checks that the new password and its confirmation match,
 * RSA-encrypts the old and new values, and sends them; on success it clears the stored user info
 * and offers re-login or cancel. The fields are wiped when the screen returns after more than two
 * minutes stopped, and the forgot-password link opens a reset flow that finishes this screen when
 * it returns OK or cancel.
 */
package com.fentalor.stock.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.trello.rxlifecycle4.android.ActivityEvent;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.EncryptUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.AuthInputView;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.WithLoading;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.request.UpdateLoginPwdRequestBody;
import com.yx.basic.model.http.engine.base.BaseResponse;

import observer.ResponseObserver;

public class ModifyLoginPasswordActivity extends BaseActivity implements AuthInputView.AfterTextChangeListener {

    private Button submitButton;
    private AuthInputView oldPasswordInput;
    private AuthInputView newPasswordInput;
    private AuthInputView confirmPasswordInput;

    /**
     * Wall-clock time of the last onStop; it is 0 before the first stop, so the first onStart
     * always sees more than 120000 ms elapsed and clears the still-empty fields.
     */
    private long lastStopTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_login_password);
        initViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        // E.g. stopped at t and restarted at t+150000 the fields are cleared, at t+60000 they are
        // kept.
        if (System.currentTimeMillis() - lastStopTime > 120_000L) {
            oldPasswordInput.getEditText().setText("");
            newPasswordInput.getEditText().setText("");
            confirmPasswordInput.getEditText().setText("");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        lastStopTime = System.currentTimeMillis();
    }

    private void initViews() {
        oldPasswordInput = findViewById(R.id.old_password_edit);
        newPasswordInput = findViewById(R.id.new_password_edit1);
        confirmPasswordInput = findViewById(R.id.new_password_edit2);
        submitButton = findViewById(R.id.submit_btn);
        oldPasswordInput.setAfterTextChangeListener(this);
        newPasswordInput.setAfterTextChangeListener(this);
        confirmPasswordInput.setAfterTextChangeListener(this);
    }

    /**
     * Shared by all three inputs, so any edit recomputes the enabled state from every field.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        boolean enable = !TextUtils.isEmpty(oldPasswordInput.getInputString())
                && !TextUtils.isEmpty(newPasswordInput.getInputString())
                && !TextUtils.isEmpty(confirmPasswordInput.getInputString());
        submitButton.setEnabled(enable);
    }

    /**
     * Passed as the result callback, so it uses the given activity rather than this; OK and cancel
     * codes are passed on and the screen closes, while any other code leaves it open.
     */
    private static void handleResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK || resultCode == BaseActivity.RESULT_CODE_CANCEL) {
            activity.setResult(resultCode);
            activity.finish();
        }
    }

    public void onClick(View view) {
        // Ids other than these two are ignored.
        switch (view.getId()) {
            case R.id.submit_btn:
                submitPassword();
                break;
            case R.id.forget_password_tv:
                Intent intent = new Intent(this, ResetPasswordPhoneActivity.class);
                // The reset flow receives the stored area code, encrypted phone number and org
                // flag under these string keys.
                intent.putExtra("key_area_code",
                        SingleManager.getUserInfo().getAreaCode());
                intent.putExtra("key_phone",
                        SingleManager.getUserInfo().getEncryptPhoneNumber());
                intent.putExtra("key_is_org",
                        SingleManager.getUserInfo().isOrg());
                startActivityForResult(intent, ModifyLoginPasswordActivity::handleResult);
                break;
        }
    }

    private void submitPassword() {
        UserLoader loader = new UserLoader();
        UpdateLoginPwdRequestBody requestBody = new UpdateLoginPwdRequestBody();

        String oldPassword = oldPasswordInput.getInputString();
        String password = newPasswordInput.getInputString();

        String password2 = confirmPasswordInput.getInputString();
        // Mismatch is caught locally with an exact String.equals, before any request is made.
        if (!password.equals(password2)) {
            Tip.showShortToast(getString(R.string.twise_password_no_match));
            return;
        }
        // Both passwords are sent only in RSA-encrypted form.
        requestBody.setOldPassword(EncryptUtils.encryptRsa(oldPassword));
        requestBody.setPassword(EncryptUtils.encryptRsa(password));
        loader.updateLoginPwd(requestBody)
                .compose(bindUntilEvent(ActivityEvent.STOP))
                .compose(new WithLoading<>(this))
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            // Stored user info is cleared before the dialog appears, so it is gone
                            // whichever button the user picks.
                            SingleManager.getUserInfo().clearUserInfo();
                            Tip.showConfirmDialog(ModifyLoginPasswordActivity.this, "", getString(R.string.modify_login_password_success),
                                    getString(R.string.re_login), this::startLogin,
                                    getString(R.string.cancel), this::finishWithResult, false);
                        } else {
                            Tip.showShortToast(response.getMsg());
                        }
                    }

                    private void startLogin(){
                        Intent intent = new Intent(ModifyLoginPasswordActivity.this, LoginActivity.class);
                        // The login result is handled like the reset flow's: OK or cancel finishes
                        // this screen with that code.
                        ModifyLoginPasswordActivity.this.startActivityForResult(intent,
                                (activity, requestCode, resultCode, data) -> handleLoginResult(activity, requestCode, resultCode, data));
                    }

                    private void handleLoginResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                        if (resultCode == RESULT_OK || resultCode == BaseActivity.RESULT_CODE_CANCEL) {
                            activity.setResult(resultCode);
                            activity.finish();
                        }
                    }

                    // The cancel choice reports RESULT_CODE_CANCEL to the caller and closes the
                    // screen.
                    private void finishWithResult() {
                        ModifyLoginPasswordActivity.this.setResult(BaseActivity.RESULT_CODE_CANCEL);
                        ModifyLoginPasswordActivity.this.finish();
                    }
                });
    }
}
