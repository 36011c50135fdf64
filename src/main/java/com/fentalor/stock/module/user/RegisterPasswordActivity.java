/*
 * Last step of sign-up, where the user picks a login password and registers with the phone, area
 * code and captcha from the earlier steps. Success logs the user in with the returned data and
 * sets RESULT_OK. If the server reports an expired captcha, the screen closes with
 * RESULT_CAPTCHA_EXPIRED. Any other failure shows the server message and keeps the screen open.
 */
package com.fentalor.stock.module.user;

import android.os.Bundle;
import android.text.Editable;

import com.fentalor.stock.databinding.ActivityRegisterPasswordBinding;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.EncryptUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.AuthInputView;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.WithLoading;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.request.RegisterRequestBody;
import com.yx.basic.model.http.api.user.response.LoginResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.Check;

import observer.ResponseObserver;

/**
 * 注册最后一步：验证码通过后设置登录密码并注册，成功即登录，返回 RESULT_OK。
 * 手机号、区号和验证码来自 CaptchaActivity 转交的 key_register_info。
 */
public class RegisterPasswordActivity extends BaseActivity implements AuthInputView.AfterTextChangeListener {

    // 验证码失效，CaptchaActivity 收到后重新发送验证码
    static final int RESULT_CAPTCHA_EXPIRED = 300305;

    private ActivityRegisterPasswordBinding binding;
    private String areaCode;
    private String phone;
    private String captcha;
    private boolean isOrg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        isOrg = getIntent().getBooleanExtra("key_is_org", false);
        // When the bundle is missing, the area code, phone and captcha stay null and go into the
        // request as null.
        Bundle bundle = getIntent().getBundleExtra("key_register_info");
        if (bundle != null) {
            areaCode = bundle.getString("key_area_code");
            phone = bundle.getString("key_phone");
            captcha = bundle.getString("key_captcha");
        }

        binding.passwordInput.setAfterTextChangeListener(this);
        // Disabled until afterTextChanged sees a non-empty password; neither strength nor length
        // is checked here.
        binding.registerButton.setEnabled(false);
        binding.registerButton.setOnClickListener(v -> register());
        // Opens the user agreement page with an empty title.
        binding.policyText.setOnClickListener(v -> CommonWebViewActivity.start(this, "",
                HttpDomainPath.buildWebUrl("/webapp/market/generator.html?key=AGR009")));
    }

    @Override
    public void afterTextChanged(Editable editable) {
        binding.registerButton.setEnabled(!Check.isEmpty(binding.passwordInput.getInputString()));
    }

    private void register() {
        RegisterRequestBody body = new RegisterRequestBody();
        body.setAreaCode(areaCode);
        // Only the phone and the password are RSA-encrypted; the area code and captcha are sent as
        // they are.
        body.setPhoneNumber(EncryptUtils.encryptRsa(phone));
        body.setPassword(EncryptUtils.encryptRsa(binding.passwordInput.getInputString()));
        body.setCaptcha(captcha);
        // User type is 1 for an organisation sign-up and 0 otherwise.
        body.setUserType(isOrg ? 1 : 0);
        new UserLoader().register(body)
                .compose(this.<BaseResponse<LoginResponse>>bindToLifecycle())
                .compose(new WithLoading<BaseResponse<LoginResponse>>(this))
                .subscribe(new ResponseObserver<BaseResponse<LoginResponse>>() {
                    @Override
                    public void onNext(BaseResponse<LoginResponse> response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            // The session is stored before the result is set, so the caller finds
                            // the user already logged in.
                            SingleManager.getUserManager().login(response.getData());
                            setResult(RESULT_OK);
                            finish();
                        } else if (response.getCode() == RESULT_CAPTCHA_EXPIRED) {
                            setResult(RESULT_CAPTCHA_EXPIRED);
                            finish();
                        } else {
                            Tip.showShortToast(response.getMsg());
                        }
                    }
                });
    }
}
