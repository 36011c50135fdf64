/*
 * Second step of binding a phone: shows the target number, sends an SMS captcha on creation with
 * code 104, allows a resend once a 60-second countdown ends, and submits captcha plus password to
 * bind. A CaptchaResponse arriving on the RxBus is written straight into the captcha field. On
 * success the shared UserInfo gets the new area code and number, and RESULT_OK goes back to the
 * caller, which BindPhoneActivity uses to finish as well. The area code, phone and org flag come
 * from intent extras that start() sets.
 */
package com.fentalor.stock.module.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.EncryptUtils;
import com.fentalor.stock.utils.UserUtil;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.AuthInputView;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UserInfo;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.common.rx.WithLoading;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.response.CaptchaResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.Check;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import observer.ResponseObserver;

import kotlin.Unit;

import ui.clicks.RxViewClicks;

public class BindPhonePwdActivity extends BaseActivity implements AuthInputView.AfterTextChangeListener {
    private String phoneNumber;
    private String areaCode;
    private TextView sendSmsText;
    private AuthInputView captchaInput;
    private TextView resendSmsText;
    private AuthInputView passwordInput;
    private Button bindButton;

    private boolean isOrg ;
    private UserLoader userLoader = new UserLoader();
    /**
     * A 60-second countdown that ticks once per second; it is handed to
     * UserUtil.sendCaptchaForPhone with the resend view. While it ticks, resend stays disabled and
     * shows the seconds left, and onFinish turns it back on.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long l) {
            resendSmsText.setEnabled(false);
            resendSmsText.setTextColor(getResources().getColor(R.color.colorTipHint));
            // l is in milliseconds and the division truncates, so 59999 ms left shows as 59.
            resendSmsText.setText(String.format(getString(R.string.reget_captcha_s), l / 1000));
        }

        @Override
        public void onFinish() {
            resendSmsText.setEnabled(true);
            resendSmsText.setTextColor(getResources().getColor(R.color.textColorPrimary));
            resendSmsText.setText(getString(R.string.reget_captcha));
        }
    };

    private void initViews() {

        sendSmsText = findViewById(R.id.send_sms_tv);
        captchaInput = findViewById(R.id.captcha_et);
        resendSmsText = findViewById(R.id.resend_sms_tv);

        passwordInput = findViewById(R.id.password_et);
        bindButton = findViewById(R.id.bind_btn);

        // Both fields report to the same afterTextChanged, so the bind button depends on both of
        // them together.
        captchaInput.setAfterTextChangeListener(this);
        passwordInput.setAfterTextChangeListener(this);

        sendSmsText.setText(String.format("+%s %s", areaCode, phoneNumber));
        // throttleFirst keeps the first tap and drops any further taps within 500 ms, so a double
        // tap cannot send two captcha requests.
        RxViewClicks.clicks(resendSmsText)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit clickEvent) {
                        // Disabled at once so no second resend can start before the countdown
                        // takes over the view.
                        resendSmsText.setEnabled(false);
                        // resend the captcha to the same area code and phone number
                        UserUtil.sendCaptchaForPhone(areaCode, phoneNumber, 104, countDownTimer, BindPhonePwdActivity.this, resendSmsText,isOrg);
                    }
                });
        // The same 500 ms throttle stops a double tap from submitting the bind request twice.
        RxViewClicks.clicks(bindButton)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit data) {
                        onBindClick(bindButton);
                    }

                    private void onBindClick(View view) {
                        bindPhone();
                    }
                });

        findViewById(R.id.policy_tv).setOnClickListener(view -> onPolicyClick(view));
    }

    private void onPolicyClick(View view) {
        // Opens the agreement page through the shared web-view screen with an empty title.
        String url = HttpDomainPath.buildWebUrl("/webapp/market/generator.html?key=AGR009");
        CommonWebViewActivity.start(this, "", url);
    }

    private void bindPhone() {
        String captcha = captchaInput.getInputString();
        String password = passwordInput.getInputString();
        // Password and phone number are RSA-encrypted, while area code and captcha are sent as
        // typed. bindToLifecycle ends the subscription along with the activity.
        userLoader.bindPhone(areaCode, captcha, EncryptUtils.encryptRsa(password), EncryptUtils.encryptRsa(phoneNumber))
                .compose(this.<BaseResponse<Object>>bindToLifecycle())
                .compose(new WithLoading<BaseResponse<Object>>(this))
                .subscribe(new ResponseObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        super.onNext(objectBaseResponse);
                        if (objectBaseResponse.isSuccess()) {
                            UserInfo userInfo = SingleManager.getUserInfo();
                            userInfo.setAreaCode(areaCode);
                            userInfo.setPhoneNumber(phoneNumber);
                            // OR with 1 sets the lowest bind bit and keeps the rest, so a value of
                            // 2 becomes 3 and a value already holding bit 1 is unchanged.
                            userInfo.setLoginBind(userInfo.getLoginBind()| 1);

                            // bind success
                            Tip.showShortToast(getString(R.string.bind_phone_success));
                            // BindPhoneActivity checks this result for request code 100 and then
                            // closes too.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            Tip.showShortToast(objectBaseResponse.getMsg());
                        }
                    }
                });
    }


    @Override
    public void afterTextChanged(Editable editable) {
        // Enabled only when both fields are non-empty, whichever of the two fields changed.
        boolean enable = !Check.isEmpty(captchaInput.getInputString()) &&
                !Check.isEmpty(passwordInput.getInputString());
        bindButton.setEnabled(enable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone_pwd);
        // The extras must be read before initViews, which formats area code and number into the
        // header text.
        areaCode = getIntent().getStringExtra("key_area_code");
        phoneNumber = getIntent().getStringExtra("key_phone");

        isOrg = getIntent().getBooleanExtra("key_is_org",false);
        initViews();
        // Listens on the RxBus for CaptchaResponse events for as long as the activity lives, and
        // switches to the main thread because the handler writes to a view.
        SingleManager.
                getRxBus()
                .toAutoLifecycleObservable(this, CaptchaResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextObserver<CaptchaResponse>() {
                    @Override
                    public void onNext(CaptchaResponse estimateTodayResponse) {
                        captchaInput.getEditText().setText(estimateTodayResponse.getCaptcha());
                        // Moves the cursor to the end of the filled-in captcha so further typing
                        // appends to it.
                        captchaInput.getEditText().setSelection(captchaInput.getEditText().length());
                    }
                });

        // send captcha
        UserUtil.sendCaptchaForPhone(areaCode, phoneNumber, 104, countDownTimer, this, resendSmsText,isOrg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating the views of a destroyed activity.
        countDownTimer.cancel();
    }

    /**
     * The extra keys here must match the ones onCreate reads, and the caller receives the result
     * under the requestCode it passes.
     */
    public static void start(Activity activity, String areaCode, String phone, int requestCode,boolean isOrg) {
        Intent intent = new Intent(activity, BindPhonePwdActivity.class);
        intent.putExtra("key_area_code", areaCode);
        intent.putExtra("key_phone", phone);
        intent.putExtra("key_is_org",isOrg);
        activity.startActivityForResult(intent, requestCode);
    }
}
