/*
 * Rebinds the signed-in user's account to a new phone number after SMS captcha verification.
 * Resending a captcha goes through requestCaptcha, which passes the shared countDownTimer and
 * resend label to UserUtil. Captchas posted on the app's Rx bus are typed into the captcha box
 * automatically. Confirming sends the area code, captcha and RSA-encrypted number.
 * handleReplaceResponse then either updates the cached phone and chains a user-info reload, or
 * shows an error and ends the stream. The screen closes with RESULT_OK only after phoneReplaced
 * has been set.
 */
package com.fentalor.stock.module.user;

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
import com.fentalor.stock.views.PhoneInputView;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.common.rx.WithLoading;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.request.ReplacePhoneRequestBody;
import com.yx.basic.model.http.api.user.response.CaptchaResponse;
import com.yx.basic.model.http.api.user.response.UserInfoResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import com.trello.rxlifecycle4.android.ActivityEvent;
import observer.ResponseObserver;

/**
 * 验证修改新手机号
 */
public class NewPhoneActivity extends BaseActivity {

    private PhoneInputView phoneInput;
    private AuthInputView captchaInput;
    private Button confirmBtn;
    private TextView resendSmsTv;
    private UserLoader userLoader = new UserLoader();
    /**
     * Set only by handleReplaceResponse on a successful reply; the subscriber in replacePhone
     * reads it to decide whether to close the screen.
     */
    private boolean phoneReplaced;
    /**
     * Counts 60 seconds in 1-second ticks; it is handed to UserUtil.sendCaptchaForPhone and
     * cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        // 验证码重发
        @Override
        public void onTick(long millisUntilFinished) {
            resendSmsTv.setEnabled(false);
            resendSmsTv.setTextColor(getResources().getColor(R.color.colorTipHint));
            // Shows whole seconds left, e.g. 42,500 ms remaining gives 42 in the label.
            resendSmsTv.setText(String.format(getString(R.string.reget_captcha_s), millisUntilFinished / 1000));

        }

        // 验证码重发
        @Override
        public void onFinish() {
            // Re-enabling the label lets onResendClick request another captcha.
            resendSmsTv.setEnabled(true);
            resendSmsTv.setTextColor(getResources().getColor(R.color.textColorPrimary));
            resendSmsTv.setText(getString(R.string.reget_captcha));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_phone);

        initViews();

        // 收到新的验证码，将其自动填入验证码输入框中
        SingleManager.getRxBus().toAutoLifecycleObservable(this, CaptchaResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextObserver<CaptchaResponse>() {
                    @Override
                    public void onNext(CaptchaResponse response) {
                        captchaInput.getEditText().setText(response.getCaptcha());
                        // Moves the cursor to the end of the filled-in captcha.
                        captchaInput.getEditText().setSelection(captchaInput.getEditText().length());
                    }
                });
    }

    private void initViews() {
        phoneInput = findViewById(R.id.phone_number_et);
        captchaInput = findViewById(R.id.captcha_et);
        confirmBtn = findViewById(R.id.confirm_btn);
        resendSmsTv = findViewById(R.id.resend_sms_tv);

        // An empty stored area code keeps whatever default the phone input view already has.
        String historyAreaCode = UserUtil.getHistoryAreaCode();
        if (!TextUtils.isEmpty(historyAreaCode))
            phoneInput.setAreaCode(historyAreaCode);

        confirmBtn.setOnClickListener(this::onConfirmClick);
        phoneInput.setAfterTextChangeListener(this::onPhoneTextChanged);
        captchaInput.setAfterTextChangeListener(this::onCaptchaTextChanged);
        resendSmsTv.setOnClickListener(this::onResendClick);
        findViewById(R.id.service_layout).setOnClickListener(this::onServiceClick);
    }

    private void onServiceClick(View view) {
        UserUtil.showBrokerTipForActivity(this);
    }

    private void onResendClick(View view) {
        requestCaptcha();
    }

    private void requestCaptcha() {
        String phoneNumber = phoneInput.getInputString();
        // A blank number is stopped here with a toast, before any captcha request or countdown
        // starts.
        if (TextUtils.isEmpty(phoneNumber)) {
            Tip.showShortToast(getString(R.string.phone_empty));
            return;
        }
        // The fixed value 103 and the org flag from the cached user info are passed as given,
        // along with the timer and label that show the countdown.
        UserUtil.sendCaptchaForPhone(phoneInput.getAreaCode(),
                phoneNumber,
                103,
                countDownTimer,
                this,
                resendSmsTv,
                SingleManager.getUserInfo().isOrg());
    }

    private void onConfirmClick(View view) {
        replacePhone();
    }

    /*
     * 换绑手机号
     */
    private void replacePhone() {
        // Only the phone number is RSA-encrypted; the area code and captcha go as entered, and
        // nothing here checks them, since updateConfirmButton keeps confirm disabled until both
        // inputs are non-empty.
        ReplacePhoneRequestBody request = new ReplacePhoneRequestBody();
        request.setAreaCode(phoneInput.getAreaCode());
        request.setCaptcha(captchaInput.getInputString());
        request.setPhoneNumber(EncryptUtils.encryptRsa(phoneInput.getInputString()));

        // The request is dropped on DESTROY and shows a loading indicator; flatMap swaps a
        // successful reply for the user-info aggregation request, so onNext receives that second
        // response, not the replace reply.
        userLoader.replacePhone(request)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(new WithLoading<>(this))
                .flatMap(this::handleReplaceResponse)
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse resp) {
                        if (resp.isSuccess()) {
                            // Casts the aggregation response's data to UserInfoResponse before
                            // caching it.
                            SingleManager.getUserInfo().saveUserInfo((UserInfoResponse) resp.getData());
                        }

                        // onNext runs only after the success path of handleReplaceResponse, so the
                        // flag is already true here and the screen closes even if the user-info
                        // reload itself failed.
                        if (isPhoneReplaced()) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                });
    }

    /**
     * On success it stores the plaintext input as the cached phone and sets phoneReplaced before
     * returning the follow-up request.
     */
    private ObservableSource handleReplaceResponse(BaseResponse resp) {
        if (resp.isSuccess()) {
            Tip.showShortToast(getString(R.string.replace_success));
            SingleManager.getUserInfo().setPhoneNumber(phoneInput.getInputString());
            phoneReplaced = true;
            return userLoader.getUserInfoAggregation();
        } else {
            // Code 300202 opens a dialog whose action finishes with result 301, 300700 opens a
            // dialog offering customer service, and any other code just toasts the server message.
            if (resp.getCode() == 300202) {
                Tip.showConfirmNoTitle(this, resp.getMsg(), this::returnRetryResult, getString(R.string.retry_verify));
            } else if (resp.getCode() == 300700) {
                Tip.showConfirmWithTitle(this, getString(R.string.phone_number_has_register_tip), getString(R.string.customer_service), this::openCustomerService, getString(R.string.cancel), null);
            } else {
                Tip.showShortToast(resp.getMsg());
            }

            // never() emits nothing and never completes, so the subscriber stays silent and the
            // user remains on this screen.
            return Observable.never();
        }
    }

    private boolean isPhoneReplaced() {
        return phoneReplaced;
    }

    private void returnRetryResult() {
        // Result 301 sets this exit apart from the RESULT_OK of a completed change.
        setResult(301);
        finish();
    }

    private void openCustomerService() {
        UserUtil.showBrokerTipForActivity(this);
    }

    private void onPhoneTextChanged(Editable editable) {
        updateConfirmButton();
    }

    private void onCaptchaTextChanged(Editable editable) {
        updateConfirmButton();
    }

    /**
     * Runs after every edit in either input; the button is enabled only when both inputs are
     * non-empty.
     */
    private void updateConfirmButton() {
        confirmBtn.setEnabled(!TextUtils.isEmpty(phoneInput.getInputString())
                && !TextUtils.isEmpty(captchaInput.getInputString()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onTick and onFinish no longer update the resend label once the
        // activity is destroyed.
        countDownTimer.cancel();
    }
}
