/*
 * Collects the phone number for a forgotten-password reset and routes to CaptchaActivity. For a
 * logged-in user the field is locked and Next opens the reset captcha directly with the account's
 * org flag. Otherwise Next sends area code and number to a CheckPhonePresenter, whose callback
 * either opens the reset captcha or, for unregistered numbers or code 300708, offers a register or
 * activate path through a captcha with a different service type. A RESULT_OK from either captcha
 * flow is passed back to the caller and this screen finishes. A prefilled number containing '*' is
 * treated as masked and replaced by the stored account number when read.
 */
package com.fentalor.stock.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import ui.clicks.RxViewClicks;

import com.fentalor.stock.R;
import com.fentalor.stock.module.user.login.CheckPhonePresenter;
import com.fentalor.stock.utils.UserUtil;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.PhoneInputView;
import com.fentalor.stock.views.SimpleTextWatcher;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.api.user.response.CheckPhoneResp;
import com.yx.basic.model.http.engine.base.BaseResponse;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * 忘记密码输入手机号
 *
 */

public class ResetPasswordPhoneActivity extends BaseActivity {

    private PhoneInputView phoneInput;
    /**
     * Phone number from the launching intent's key_phone extra; onCreate reads it before initViews
     * so the field can be prefilled.
     */
    private String initialPhone;
    /** 记录是否显示带*号的手机号 */
    private boolean passwordMasked;
    /**
     * Created in initPhoneChecker, which initViews calls first, so it exists before the Next
     * button can be tapped.
     */
    private CheckPhonePresenter phoneChecker;

    /** 用户点击手机输入不可用，弹出客服提示框 */
    private void onNoUseClicked(View view) {
        Tip.showConfirmWithTitle(this
                , getString(R.string.if_phone_no_use)
                , getString(R.string.customer_service)
                , ()-> openCustomerService()
                , getString(R.string.cancel)
                , null);
    }

    private void openCustomerService() {
        UserUtil.showBrokerTipForActivity(this);
    }


    private void initViews() {
        initPhoneChecker();

        phoneInput = findViewById(R.id.phone_number_et);

        Button nextBtn = findViewById(R.id.next_btn);
        // step.1 初始化国家区号。
        String areaCode = getIntent().getStringExtra("key_area_code");
        if (!TextUtils.isEmpty(areaCode)) {
            phoneInput.setAreaCode(areaCode);
        }

        // Next stays disabled while the field is empty; see updateButtonEnabled.
        phoneInput.setAfterTextChangeListener(s ->updateButtonEnabled(nextBtn, s));
        // A '*' in the prefilled number marks it as masked, so the field switches to plain text
        // input, which can show the asterisks.
        if (!TextUtils.isEmpty(initialPhone) && initialPhone.contains("*")) {
            passwordMasked = true;
            phoneInput.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
        }
        phoneInput.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                // While the masked flag is set, the first change clears the field, restores phone
                // input type and resets the flag, so this branch runs at most once.
                if (passwordMasked) {
                    passwordMasked = false;
                    phoneInput.getEditText().setText(null);
                    phoneInput.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
                }
            }
        });
        phoneInput.getEditText().setText(initialPhone);
        phoneInput.getEditText().setSelection(phoneInput.getInputString().length());
        // 如果是登录状态，那么不允许编辑手机号，且不允许清除。
        if (SingleManager.getUserInfo().isLogin()) {
            phoneInput.getAreaCodeContainer().setEnabled(false);
            phoneInput.getEditText().setEnabled(false);
            phoneInput.getClearView().setVisibility(View.GONE);
            phoneInput.findViewById(R.id.label_clear_iv).setVisibility(View.GONE);
        }

        // throttleFirst passes the first tap and drops further taps within the following 500 ms,
        // so a burst of taps acts only once.
        RxViewClicks.clicks(nextBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit event) {
                        // A logged-in user skips the phone check and goes straight to the reset
                        // captcha. Anyone else is checked by the presenter, whose callback decides
                        // the next screen.
                        if (SingleManager.getUserInfo().isLogin()) {
                            boolean org = SingleManager.getUserInfo().isOrg();
                            openCaptchaForReset(org);
                        } else {
                            phoneChecker.checkPhoneNumber(getAreaCode(), getInputPhone());
                        }

                    }
                });
        findViewById(R.id.phone_no_use).setOnClickListener(this::onNoUseClicked);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password_phone);
        initialPhone = getIntent().getStringExtra("key_phone");
        initViews();
    }

    /**
     * 当前区号
     */
    private String getAreaCode() {
        return phoneInput.getAreaCode();
    }

    /**
     * Returns the typed number. If it contains any '*', the masked prefill is still shown, so the
     * stored account number is returned instead.
     */
    private String getInputPhone() {
        String pwd = phoneInput.getInputString();
        if (pwd.contains("*")){
            pwd = SingleManager.getUserInfo().getPhoneNumber();
        }
        return pwd;
    }

    /**
     * The reset captcha uses service type 1 and packs phone and area code into a Bundle under
     * key_register_info, unlike gotoCaptcha, which puts them directly on the intent.
     */
    private void openCaptchaForReset(boolean org) {
        Intent intent = new Intent(this, CaptchaActivity.class);
        intent.putExtra("key_service_type", 1);
        Bundle bundle = new Bundle();
        bundle.putString("key_phone", getInputPhone());
        bundle.putString("key_area_code", getAreaCode());

        intent.putExtra("key_register_info", bundle);
        intent.putExtra("KEY_ORG_RESET_PWD_TYPE", 1);
        intent.putExtra("key_is_org", org);
        // Success (RESULT_OK) from the captcha flow is passed on to this screen's caller and
        // this screen finishes; any other result leaves it open.
        startActivityForResult(intent, (activity, requestCode, resultCode, data) -> handleResetResult(activity, requestCode, resultCode, data));
    }

    /**
     * The register/activate captcha uses service type 3. A userType of 1 sets key_is_org; any
     * other value, including the 0 fallback, does not.
     */
    private void gotoCaptcha(int userType) {
        Intent intent = new Intent(this, CaptchaActivity.class);
        intent.putExtra("key_service_type", 3);
        intent.putExtra("key_area_code", getAreaCode());
        intent.putExtra("key_phone", getInputPhone());
        intent.putExtra("key_is_org", userType == 1);
        startActivityForResult(intent, (activity, requestCode, resultCode, data) -> handleCaptchaResult(activity, requestCode, resultCode, data));
    }

        private void initPhoneChecker() {
        phoneChecker = new CheckPhonePresenter(this);
        phoneChecker.setCallback(new CheckPhonePresenter.CheckPhoneCallback() {
            @Override
            public boolean onInterceptResponse(BaseResponse response) {
                // unRegistered is true when the data or its list is null, the list is empty, or
                // its first entry is not registered. For example, null data gives a null list and
                // so true.
                CheckPhoneResp data = (CheckPhoneResp) response.getData();
                List<CheckPhoneResp.CheckPhoneBean> list = data != null ? data.getList() : null;
                boolean unRegistered = list == null || list.isEmpty() || !list.get(0).isRegistered();
                // For code 300708, logged-in users get only a toast, unregistered numbers get an
                // activate dialog, and registered ones get the server message. Every 300708
                // response returns true.
                if (response.getCode() == 300708) {
                    if (SingleManager.getUserInfo().isLogin()) {
                        Tip.showShortToast(getString(R.string.captcha_login_to_activate));
                    } else if (unRegistered){
                        Tip.showConfirmDialog(ResetPasswordPhoneActivity.this, getString(R.string.warm_prompt)
                                , getString(R.string.captcha_login_to_activate)
                                , getString(R.string.to_activate), ()-> navigateToActivate(list)
                                , getString(R.string.cancel)
                                , null, false);
                    } else {
                        Tip.showShortToast(response.getMsg());
                    }
                    return true;
                } else if (response.isSuccess() && unRegistered) {
                    if (SingleManager.getUserInfo().isLogin()) {
                        Tip.showShortToast(getString(R.string.phone_no_registered));
                    } else {
                        Tip.showConfirmWithTitle(ResetPasswordPhoneActivity.this
                                , getString(R.string.phone_number_no_register)
                                , getString(R.string.go_to_register)
                                , ()-> navigateToRegister(list)
                                , getString(R.string.cancel)
                                , null);
                    }
                    return  true;
                }
                return  false;
            }

            @Override
            public boolean onBrokerSwitch(int errorCode) {
                return  false;
            }

            @Override
            public void onCheckPhoneSuccess(CheckPhoneResp data) {
                // The presenter reported success, so the reset captcha opens as a non-org user.
                openCaptchaForReset(false);
            }

            @Override
            public void onRequireOrgLogin() {
                // Same reset captcha, with the org flag set.
                openCaptchaForReset(true);
            }

            private void navigateToRegister(List<CheckPhoneResp.CheckPhoneBean> list) {
                // userType comes from the first list entry; a null or empty list falls back to 0,
                // which gotoCaptcha treats as non-org.
                int userType = list != null && !list.isEmpty() ? list.get(0).getUserType() : 0;
                gotoCaptcha(userType);
            }

            private void navigateToActivate(List<CheckPhoneResp.CheckPhoneBean> list) {
                int userType = list != null && !list.isEmpty() ? list.get(0).getUserType() : 0;
                gotoCaptcha(userType);
            }
        });
    }

    private static void updateButtonEnabled(Button btn, Editable text) {
        // TextUtils.isEmpty treats null and zero-length text alike, so both disable the button.
        btn.setEnabled(!TextUtils.isEmpty(text));
    }

    private static void handleResetResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            activity.setResult(resultCode);
            activity.finish();
        }
    }

    /**
     * Same handling as handleResetResult: only RESULT_OK is forwarded, and other results leave
     * this screen open.
     */
    private static void handleCaptchaResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            activity.setResult(resultCode);
            activity.finish();
        }

    }
}
