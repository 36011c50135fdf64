/*
 * Starts replacing the signed-in user's phone number. The screen shows the current area code and
 * phone value, requests an SMS captcha on open, and needs both the captcha and a password before
 * it calls verifyReplacePhone. One countDownTimer is handed to UserUtil.sendCaptchaWithToken along
 * with the resend view, and it drives that view's enabled state and label. Captchas posted on the
 * RxBus as CaptchaResponse are filled in automatically. A successful check opens NewPhoneActivity,
 * whose result decides whether this screen resets its inputs or closes with RESULT_OK for the
 * caller that used start().
 */
package com.fentalor.stock.module.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.EncryptUtils;
import com.fentalor.stock.utils.UserUtil;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.AuthInputView;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.OnActivityResultListener;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.common.rx.WithLoading;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.request.VerifyReplaceRequestBody;
import com.yx.basic.model.http.api.user.response.CaptchaResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;

import ui.clicks.RxViewClicks;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import observer.ResponseObserver;

import kotlin.Unit;

public class ModifyPhoneActivity extends BaseActivity {

    private TextView phoneNumberView;
    private TextView resendSmsView;
    private AuthInputView captchaInput;
    private AuthInputView passwordInput;
    private Button nextButton;

    private UserLoader userLoader = new UserLoader();
    /**
     * Holds the wall-clock time of the last onStop. It starts at 0, so the first onStart always
     * sees a gap of more than two minutes and clears the password field, which is still empty at
     * that point.
     */
    private long lastStopTime;

    /**
     * Counts down 60 seconds in 1-second ticks and keeps the resend link disabled while it shows
     * the seconds left. Integer division means a tick with 42,300 ms left shows 42. No code in
     * this class calls start(); the timer is only passed to UserUtil.sendCaptchaWithToken.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            resendSmsView.setEnabled(false);
            resendSmsView.setTextColor(getResources().getColor(R.color.colorTipHint));
            resendSmsView.setText(String.format(getString(R.string.reget_captcha_s), millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            resendSmsView.setEnabled(true);
            resendSmsView.setTextColor(getResources().getColor(R.color.textColorPrimary));
            resendSmsView.setText(getString(R.string.reget_captcha));
        }
    };

    /**
     * The screen is opened for a result, so the caller gets RESULT_OK when the phone change
     * completes. The caller can also get the result code forwarded from the reset-password flow.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ModifyPhoneActivity.class), requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_modify_phone);
        initViews();

        // The subscription is tied to this activity's lifecycle. Each CaptchaResponse event writes
        // its captcha into the field and moves the cursor to the end.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, CaptchaResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextObserver<CaptchaResponse>() {
                    @Override
                    public void onNext(CaptchaResponse response) {
                        captchaInput.getEditText().setText(response.getCaptcha());
                        captchaInput.getEditText().setSelection(captchaInput.getEditText().length());
                    }
                });

        // A captcha is requested as soon as the screen opens, so the user does not have to tap
        // resend first.
        UserUtil.sendCaptchaWithToken(202, countDownTimer, this, resendSmsView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling drops any pending ticks that would otherwise update the resend view after the
        // activity is destroyed.
        countDownTimer.cancel();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The typed password is cleared if more than 120,000 ms (two minutes) passed since the
        // last onStop. A return after 90 seconds keeps it.
        if (System.currentTimeMillis() - lastStopTime > 2 * 60 * 1000) {
            passwordInput.getEditText().setText("");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        lastStopTime = System.currentTimeMillis();
    }

    private void initViews() {
        phoneNumberView = findViewById(R.id.phone_number_tv);
        captchaInput = findViewById(R.id.captcha_et);
        passwordInput = findViewById(R.id.password_et);
        resendSmsView = findViewById(R.id.resend_sms_tv);
        nextButton = findViewById(R.id.next_btn);

        captchaInput.setAfterTextChangeListener(editable -> onCaptchaTextChanged(editable));
        passwordInput.setAfterTextChangeListener(editable -> onPasswordTextChanged(editable));
        findViewById(R.id.service_layout).setOnClickListener(view -> onServiceClick(view));

        // The "+%s %s" format puts a plus sign before the area code and then a space before the
        // phone value from user info.
        phoneNumberView.setText(String.format("+%s %s",
                SingleManager.getUserInfo().getAreaCode(), SingleManager.getUserInfo().getEncryptPhoneNumber()));

        // throttleFirst ignores taps within 500 ms of the last accepted one. The view is also
        // disabled at once, so one captcha request cannot be triggered twice from the link.
        RxViewClicks.clicks(resendSmsView).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {
                    @Override
                    public void onNext(Unit event) {
                        resendSmsView.setEnabled(false);
                        UserUtil.sendCaptchaWithToken(202, countDownTimer, ModifyPhoneActivity.this, resendSmsView);
                    }
                });
        nextButton.setOnClickListener(view -> onNextButtonClick(view));
        findViewById(R.id.phone_no_use).setOnClickListener(view -> onPhoneNoUseClick(view));
    }

    private void onServiceClick(View view) {
        callCustomerService();
    }

    private void onCaptchaTextChanged(Editable editable) {
        updateNextButtonState();
    }

    private void onPasswordTextChanged(Editable editable) {
        updateNextButtonState();
    }

    /**
     * This runs after every text change in either field. Next is enabled only when both the
     * captcha and the password are non-empty.
     */
    private void updateNextButtonState() {
        nextButton.setEnabled(!TextUtils.isEmpty(captchaInput.getInputString())
                && !TextUtils.isEmpty(passwordInput.getInputString()));
    }

    private void onNextButtonClick(View view) {
        submitReplacePhone();
    }

    private void onPhoneNoUseClick(View view) {
        Tip.showConfirmWithTitle(ModifyPhoneActivity.this,
                getString(R.string.if_phone_no_use),
                getString(R.string.customer_service), () -> callCustomerService(),
                getString(R.string.cancel), null);
    }

    private void callCustomerService() {
        UserUtil.showBrokerTipForActivity(ModifyPhoneActivity.this);
    }

    /**
     * userLoader is set where it is declared; this check only rebuilds it if it has become null.
     */
    private void submitReplacePhone() {
        if (userLoader == null) {
            userLoader = new UserLoader();
        }

        String captcha = captchaInput.getInputString();
        String password = passwordInput.getInputString();

        VerifyReplaceRequestBody requestBody = new VerifyReplaceRequestBody();
        requestBody.setCaptcha(captcha);
        // The password is sent RSA-encrypted through EncryptUtils, while the captcha is sent
        // exactly as typed.
        requestBody.setPassword(EncryptUtils.encryptRsa(password));

        // The request is bound to this activity's lifecycle and wrapped with WithLoading. In the
        // reply, code 0 moves on to NewPhoneActivity, three other codes each get their own dialog,
        // and any other code is shown as a toast.
        userLoader.verifyReplacePhone(requestBody).compose(bindToLifecycle())
                .compose(new WithLoading<>(this))
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        int code = response.getCode();
                        if(code == 0) {
                            Intent intent = new Intent(ModifyPhoneActivity.this, NewPhoneActivity.class);
                            // The listener receives the activity as a parameter and uses it rather
                            // than the captured outer instance. Result 301 clears both inputs and
                            // focuses the captcha for a new entry. RESULT_OK is passed to this
                            // screen's caller and the screen closes. Any other result leaves the
                            // screen as it is.
                            startActivityForResult(intent, (OnActivityResultListener<ModifyPhoneActivity>) (activity, requestCode, resultCode, data) -> {
                                if(resultCode == 301) {
                                    activity.captchaInput.getEditText().setText(null);
                                    activity.passwordInput.getEditText().setText(null);
                                    activity.captchaInput.getEditText().requestFocus();
                                } else if (resultCode == Activity.RESULT_OK) {
                                    activity.setResult(resultCode);
                                    activity.finish();
                                }
                            });
                        } else if(code == 300305){
                            // Once the user confirms, the captcha field is emptied and a new
                            // captcha is requested with the same timer and resend view.
                            Tip.showConfirmNoTitle(ModifyPhoneActivity.this,
                                    response.getMsg(),
                                    () -> {
                                        captchaInput.getEditText().setText("");
                                        UserUtil.sendCaptchaWithToken(202, countDownTimer, ModifyPhoneActivity.this, resendSmsView);
                                    },
                                    getString(R.string.ok));
                        } else if(code == 300702){
                            // The dialog offers a find-password action that opens
                            // ResetPasswordPhoneActivity; the close button has no action.
                            Tip.showConfirmWithTitle(ModifyPhoneActivity.this, response.getMsg(), getString(R.string.find_password),
                                    () -> openResetPasswordPhone(), getString(R.string.close), null);
                        } else if(code == 300102){
                         // This dialog has no confirm action, so the user can only dismiss it.
                         Tip.showConfirmNoTitle(ModifyPhoneActivity.this, response.getMsg(), null,
                                 getString(R.string.i_know));
                        } else {
                            Tip.showShortToast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Passes the area code, phone value and isOrg flag from SingleManager's user info. If the
     * reset flow returns RESULT_OK or RESULT_CODE_CANCEL, that code is forwarded to this screen's
     * caller and this screen closes as well.
     */
    private void openResetPasswordPhone(){
        Intent intent = new Intent(this, ResetPasswordPhoneActivity.class);
        intent.putExtra("key_area_code", SingleManager.getUserInfo().getAreaCode());
        intent.putExtra("key_phone", SingleManager.getUserInfo().getEncryptPhoneNumber());
        intent.putExtra("key_is_org", SingleManager.getUserInfo().isOrg());
        startActivityForResult(intent, (activity, requestCode, resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK || resultCode == BaseActivity.RESULT_CODE_CANCEL) {
                activity.setResult(resultCode);
                activity.finish();
            }
        });
    }
}
