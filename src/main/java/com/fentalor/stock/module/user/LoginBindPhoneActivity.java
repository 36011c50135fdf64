/*
 * Collects a phone number for an account login that must bind one, then hands off to
 * CaptchaActivity. The caller's service type, account and org flag pass through unchanged, and the
 * area code and phone come from the input. This screen sets RESULT_OK and closes only when the
 * captcha screen returns RESULT_OK.
 */
package com.fentalor.stock.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.fentalor.stock.databinding.ActivityLoginBindPhoneBinding;
import com.fentalor.stock.utils.UserUtil;
import com.yx.basic.base.BaseActivity;

/**
 * 资金账号登录时需要先绑定手机号：输入手机号后进入验证码页（沿用调用方传入的 key_service_type 和
 * key_account），验证码登录成功后返回 RESULT_OK。
 */
public class LoginBindPhoneActivity extends BaseActivity {

    private ActivityLoginBindPhoneBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBindPhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Prefills the area code used last time. When there is none, the input keeps its own
        // default.
        String areaCode = UserUtil.getHistoryAreaCode();
        if (!TextUtils.isEmpty(areaCode)) {
            binding.phoneEt.setAreaCode(areaCode);
        }
        // Next stays disabled until the phone field holds any text; the length and format are not
        // checked here.
        binding.nextBtn.setEnabled(false);
        binding.phoneEt.setAfterTextChangeListener(editable -> binding.nextBtn.setEnabled(!TextUtils.isEmpty(editable)));
        binding.nextBtn.setOnClickListener(v -> openCaptcha());
    }

    private void openCaptcha() {
        Intent intent = new Intent(this, CaptchaActivity.class);
        // The service type defaults to 6 when the caller did not pass one.
        intent.putExtra("key_service_type", getIntent().getIntExtra("key_service_type", 6));
        intent.putExtra("key_account", getIntent().getStringExtra("key_account"));
        intent.putExtra("key_area_code", binding.phoneEt.getAreaCode());
        intent.putExtra("key_phone", binding.phoneEt.getInputString());
        intent.putExtra("key_is_org", getIntent().getBooleanExtra("key_is_org", false));
        // Any result other than RESULT_OK leaves this screen open so the number can be changed and
        // sent again.
        startActivityForResult(intent, (activity, requestCode, resultCode, data) -> {
            if (resultCode == RESULT_OK) {
                activity.setResult(RESULT_OK);
                activity.finish();
            }
        });
    }
}
