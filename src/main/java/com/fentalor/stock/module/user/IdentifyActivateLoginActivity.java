/*
 * Takes a phone activation login from launch to result. start packs the area code, phone and
 * captcha into intent extras and launches through the base activity's listener-based
 * startActivityForResult. onCreate reads the three extras back and keeps the login button disabled
 * until the identity field has text. activateLogin sends the encrypted phone, the captcha, the
 * typed identity number and the user's display preferences, then branches on the response code. On
 * success the login response goes to UserUtil, and the screen closes only when that call finishes.
 */
package com.fentalor.stock.module.user;

import android.content.Intent;
import android.os.Bundle;

import com.fentalor.stock.R;
import com.fentalor.stock.databinding.ActivityIdentifyActivateLoginBinding;
import com.fentalor.stock.utils.EncryptUtils;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsPrefs;
import com.fentalor.stock.utils.UserUtil;
import com.fentalor.stock.utils.tip.Tip;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.OnActivityResultListener;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.WithLoading;
import com.yx.basic.common.UserInfo;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.request.CaptchaActivateLoginRequestBody;
import com.yx.basic.model.http.api.user.response.LoginResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.Check;
import com.yx.basic.utils.SharedPrefsUtils;

import observer.ResponseObserver;

/**
 * 身份激活登录: a phone account that still needs activating logs in with the code it just received
 * and its identity number. RESULT_OK after a login; 10086 when the code was refused, so the
 * captcha screen clears its grid for a new one.
 */
public class IdentifyActivateLoginActivity extends BaseActivity {

    private ActivityIdentifyActivateLoginBinding binding;
    private String areaCode;
    private String phone;
    private String captcha;

    public static void start(BaseActivity activity, String areaCode, String phone, String captcha,
            OnActivityResultListener<? extends BaseActivity> listener) {
        Intent intent = new Intent(activity, IdentifyActivateLoginActivity.class);
        intent.putExtra("key_area_code", areaCode);
        intent.putExtra("key_phone", phone);
        intent.putExtra("key_captcha", captcha);
        activity.startActivityForResult(intent, listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIdentifyActivateLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        areaCode = getIntent().getStringExtra("key_area_code");
        phone = getIntent().getStringExtra("key_phone");
        captcha = getIntent().getStringExtra("key_captcha");

        // Starts disabled because the identity field starts empty; the listener then tracks
        // whether it has input.
        binding.loginBtn.setEnabled(false);
        binding.identifyEt.setAfterTextChangeListener(
                s -> binding.loginBtn.setEnabled(!Check.isEmpty(binding.identifyEt.getInputString())));
        binding.loginBtn.setOnClickListener(v -> activateLogin());
    }

    private void activateLogin() {
        CaptchaActivateLoginRequestBody body = new CaptchaActivateLoginRequestBody();
        body.setAreaCode(areaCode);
        // Only the phone number is RSA-encrypted; the area code, captcha and identity number go as
        // entered.
        body.setPhoneNumber(EncryptUtils.encryptRsa(phone));
        body.setCaptcha(captcha);
        body.setIdentifyCode(binding.identifyEt.getInputString());
        UserInfo userInfo = SingleManager.getUserInfo();
        body.setLanguageHk(userInfo.getLanguageHk());
        body.setLineColorHk(userInfo.getLineColorHk());
        body.setQuoteChartHk(userInfo.getChartType());
        new UserLoader().phoneCaptchaActivateLoginAggregation(body).compose(bindToLifecycle()).compose(new WithLoading<>(this)).subscribe(new ResponseObserver<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                switch (baseResponse.getCode()) {
                    case 0:
                        Tip.showShortToastRes(R.string.login_success);
                        // Area code and phone are kept as login history in two separate stores,
                        // before the login settings are handled.
                        SettingsPrefs.getSettingsPrefs().saveString("key_user_history_area_code", areaCode);
                        SharedPrefsUtils.getTools().saveString("key_user_history_phone", phone);
                        // The result is set now, while finish waits for the UserUtil callback
                        // below.
                        setResult(RESULT_OK);
                        LoginResponse loginResponse = (LoginResponse) baseResponse.getData();
                        // The login mode is set on the response before it is passed on, so
                        // UserUtil sees this value.
                        loginResponse.setLoginMode(2);
                        UserUtil.handleLoginSettings(IdentifyActivateLoginActivity.this, loginResponse, response -> finish());
                        break;
                    case 300202:
                        Tip.showShortToast(baseResponse.getMsg());
                        // Unlike other failures, this code closes the screen, and the typed
                        // identity number is dropped.
                        setResult(10086);
                        finish();
                        break;
                    default:
                        // Any other code keeps the screen and its input open, so the user can
                        // correct the identity number and retry.
                        Tip.showShortToast(baseResponse.getMsg());
                        break;
                }
            }
        });
    }
}
