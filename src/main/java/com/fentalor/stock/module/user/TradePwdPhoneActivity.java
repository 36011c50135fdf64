/*
 * Second step of the trade-password reset, which verifies an SMS captcha for the user's stored
 * phone. A captcha request goes out automatically on creation, a single 60-second CountDownTimer
 * controls the resend link, and any captcha posted on the app's Rx bus is filled into the input. A
 * verified captcha is passed to ResetTradePwdActivity, and that screen's OK or 301 result is
 * forwarded back to TradePwdIdentifyActivity.
 */
package com.fentalor.stock.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.UserUtil;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.AuthInputView;
import com.fentalor.stock.views.TitleBar;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.common.rx.WithLoading;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.response.CaptchaResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import observer.ResponseObserver;

import kotlin.Unit;

import ui.clicks.RxViewClicks;

public class TradePwdPhoneActivity extends BaseActivity {

    private TextView phoneNumberView, resendView;
    private Button nextButton;

    private AuthInputView captchaInput;

    /**
     * Counts down 60 seconds in one-second ticks and is handed to the UserUtil captcha senders.
     * Each tick keeps the resend link disabled and shows the remaining whole seconds; for example,
     * 42700 ms left displays 42.
     */
    private CountDownTimer resendTimer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            resendView.setEnabled(false);
            resendView.setTextColor(getResources().getColor(R.color.colorTipHint));
            resendView.setText(String.format(getString(R.string.reget_captcha_s), millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the link becomes clickable again with the normal colour and
            // the plain resend text.
            resendView.setEnabled(true);
            resendView.setTextColor(getResources().getColor(R.color.textColorPrimary));
            resendView.setText(getString(R.string.reget_captcha));
        }
    };

    private UserLoader userLoader = new UserLoader();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_pwd_phone);
        initializeViews();

        // Any CaptchaResponse posted on the bus is written into the input on the main thread, with
        // the cursor moved to the end. The auto-lifecycle variant ties the subscription to this
        // activity.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, CaptchaResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextObserver<CaptchaResponse>() {

                    @Override
                    public void onNext(CaptchaResponse t) {
                        captchaInput.getEditText().setText(t.getCaptcha());
                        captchaInput.getEditText().setSelection(captchaInput.getEditText().length());
                    }
                });

        //自动获取
        UserUtil.sendCaptchaWithToken(201, resendTimer, this, resendView);
    }

    private void initializeViews() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        phoneNumberView = (TextView) findViewById(R.id.phone_number_tv);
        // Displays "+<area code> <encrypted phone number>" from the cached user info; the plain
        // phone number is used only when resending.
        phoneNumberView.setText(String.format("+%s %s", SingleManager.getUserInfo().getAreaCode(), SingleManager.getUserInfo().getEncryptPhoneNumber()));
        resendView = (TextView) findViewById(R.id.resend_sms_tv);
        captchaInput = (AuthInputView) findViewById(R.id.captcha_et);
        nextButton = (Button) findViewById(R.id.next_btn);

        titleBar.getLeftView().setOnClickListener(this::onBackClicked);
        findViewById(R.id.phone_no_use).setOnClickListener(this::onPhoneNoUseClicked);
        findViewById(R.id.service_layout).setOnClickListener(this::onServiceClicked);
        // Clicks that come less than 500 ms apart are dropped, and the link is disabled before the
        // request so it can't be tapped again while sending. A resend uses the area code, the
        // phone number and the org flag, unlike the token-based automatic send in onCreate.
        RxViewClicks.clicks(resendView)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {

                    @Override
                    public void onNext(Unit clickEvent) {
                        resendView.setEnabled(false);
                        UserUtil.sendCaptchaForPhone(SingleManager.getUserInfo().getAreaCode(), SingleManager.getUserInfo().getPhoneNumber(), 201, resendTimer, TradePwdPhoneActivity.this, resendView,SingleManager.getUserInfo().isOrg());
                    }
                });

        nextButton.setOnClickListener(this::onNextClicked);
        captchaInput.setAfterTextChangeListener(this::onCaptchaChanged);
    }

    /**
     * Both the title back arrow and the system back button ask for confirmation first. The arrow
     * then calls finish directly, while system back runs the normal back handling; choosing no
     * does nothing in either case.
     */
    private void onBackClicked(View v) {
        Tip.showConfirmWithTitle(this, getString(R.string.give_up_reset_trade_password), getString(R.string.yes), this::finish, getString(R.string.no), null);
    }

    @Override
    public void onBackPressed() {
        Tip.showConfirmWithTitle(this, getString(R.string.give_up_reset_trade_password), getString(R.string.yes), super::onBackPressed, getString(R.string.no), null);
    }

    private void onPhoneNoUseClicked(View v) {
        Tip.showConfirmWithTitle(this, getString(R.string.if_phone_no_use), getString(R.string.customer_service), this::openCustomerService, getString(R.string.cancel), null);
    }

    private void onServiceClicked(View v) {
        UserUtil.showBrokerTipForActivity(this);
    }

    private void openCustomerService() {
        UserUtil.showBrokerTipForActivity(this);
    }

    /**
     * Next is enabled whenever the captcha field holds any text; its length is not checked here.
     */
    private void onCaptchaChanged(Editable etCaptcha) {
        nextButton.setEnabled(!TextUtils.isEmpty(etCaptcha));
    }

    private void onNextClicked(View v) {
        submitCaptcha();
    }

    /**
     * The captcha is read once, before the request, so the exact verified value can go to
     * ResetTradePwdActivity as key_phone_captcha.
     */
    private void submitCaptcha() {
        String captcha = captchaInput.getInputString();
        userLoader.verifyCaptcha(captcha, 201).compose(bindToLifecycle())
                .compose(new WithLoading<>(TradePwdPhoneActivity.this)).subscribe(new ResponseObserver<BaseResponse>() {
            @Override
            public void onNext(BaseResponse t) {
                super.onNext(t);
                if (t.isSuccess()) {
                    Intent second = new Intent(TradePwdPhoneActivity.this, ResetTradePwdActivity.class);
                    second.putExtra("key_phone_captcha", captcha);
                    startActivityForResult(second, (activity, requestCode, resultCode, data) -> {
                        // OK and 301 are both passed up unchanged and close this screen, which
                        // lets TradePwdIdentifyActivity either finish or clear its number. Any
                        // other result keeps the user on the captcha step.
                        if (resultCode == RESULT_OK || resultCode == 301) {
                            setResult(resultCode);
                            finish();
                        }
                    });
                } else {
                    Tip.showShortToast(t.getMsg());
                }
            }
        });
    }

    /**
     * Cancelling the timer stops further onTick and onFinish calls, which would otherwise touch
     * resendView after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        resendTimer.cancel();
    }
}
