/*
 * Last step of password recovery, where a new login password is sent with the phone, area code and
 * captcha from the earlier steps. Organisation users go to a separate reset endpoint. Success
 * shows a toast and sets RESULT_OK, an expired captcha closes with the result code shared with
 * sign-up, and any other failure shows the server message.
 */
package com.fentalor.stock.module.user;

import android.os.Bundle;
import android.text.Editable;

import com.fentalor.stock.R;
import com.fentalor.stock.databinding.ActivityResetPasswordPasswordBinding;
import com.fentalor.stock.utils.EncryptUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.AuthInputView;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.rx.WithLoading;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.request.ResetLoginPwdRequestBody;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.Check;

import io.reactivex.rxjava3.core.Observable;

import observer.ResponseObserver;

/**
 * 找回登录密码最后一步：验证码通过后设置新的登录密码，成功返回 RESULT_OK。
 * 手机号、区号和验证码来自 CaptchaActivity 转交的 key_register_info；机构用户走机构重置接口。
 */
public class ResetPasswordPasswordActivity extends BaseActivity implements AuthInputView.AfterTextChangeListener {

    private ActivityResetPasswordPasswordBinding binding;
    private String areaCode;
    private String phone;
    private String captcha;
    private boolean isOrg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityResetPasswordPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        isOrg = getIntent().getBooleanExtra("key_is_org", false);
        // Uses the same bundle key and fields as sign-up; when the bundle is missing the values
        // stay null.
        Bundle bundle = getIntent().getBundleExtra("key_register_info");
        if (bundle != null) {
            areaCode = bundle.getString("key_area_code");
            phone = bundle.getString("key_phone");
            captcha = bundle.getString("key_captcha");
        }

        binding.passwordInput.setAfterTextChangeListener(this);
        // Stays disabled until afterTextChanged sees a non-empty password.
        binding.setButton.setEnabled(false);
        binding.setButton.setOnClickListener(v -> resetPassword());
    }

    @Override
    public void afterTextChanged(Editable editable) {
        binding.setButton.setEnabled(!Check.isEmpty(binding.passwordInput.getInputString()));
    }

    private void resetPassword() {
        ResetLoginPwdRequestBody body = new ResetLoginPwdRequestBody();
        body.setAreaCode(areaCode);
        // The phone and password are RSA-encrypted before sending; the area code and captcha are
        // not.
        body.setPhoneNumber(EncryptUtils.encryptRsa(phone));
        body.setPassword(EncryptUtils.encryptRsa(binding.passwordInput.getInputString()));
        body.setCaptcha(captcha);
        UserLoader userLoader = new UserLoader();
        // The flag picks the endpoint, and both return the same response type, so the handling
        // below is shared.
        Observable<BaseResponse<Object>> request = isOrg
                ? userLoader.resetOrgLoginPwd(body) : userLoader.resetLoginPwd(body);
        request.compose(this.<BaseResponse<Object>>bindToLifecycle())
                .compose(new WithLoading<BaseResponse<Object>>(this))
                .subscribe(new ResponseObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            Tip.showShortToast(getString(R.string.set_success));
                            setResult(RESULT_OK);
                            finish();
                        } else if (response.getCode() == RegisterPasswordActivity.RESULT_CAPTCHA_EXPIRED) {
                            setResult(RegisterPasswordActivity.RESULT_CAPTCHA_EXPIRED);
                            finish();
                        } else {
                            Tip.showShortToast(response.getMsg());
                        }
                    }
                });
    }
}
