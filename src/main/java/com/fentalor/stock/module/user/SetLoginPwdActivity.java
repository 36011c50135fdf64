/*
 * Sets the login password, sending the new password RSA-encrypted along with a phone captcha. With
 * needCaptcha false, the captcha passed in by the caller is reused and the captcha inputs are
 * hidden. With needCaptcha true, the user requests an SMS to the logged-in user's phone here, and
 * a 60-second countdown drives the resend label. The confirm button is enabled only when every
 * required field is filled.
 */
package com.fentalor.stock.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.fentalor.stock.R;
import com.fentalor.stock.databinding.ActivitySetLoginPwdBinding;
import com.fentalor.stock.utils.EncryptUtils;
import com.fentalor.stock.utils.UserUtil;
import com.fentalor.stock.utils.tip.Tip;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.OnActivityResultListener;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UserInfo;
import com.yx.basic.common.rx.WithLoading;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.request.SetLoginPasswordRequestBody;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.Check;

import observer.ResponseObserver;

/**
 * 设置登录密码: the new login password goes out with a phone captcha, either the one the caller
 * already verified (needCaptcha false) or one the user fetches here by SMS. RESULT_OK once set.
 */
public class SetLoginPwdActivity extends BaseActivity {

    private ActivitySetLoginPwdBinding binding;
    /**
     * Read once from the intent in onCreate and used by the layout, the button check and the
     * request.
     */
    private boolean needCaptcha;
    /**
     * The caller's already-checked captcha; it is used only when needCaptcha is false.
     */
    private String captcha;
    private boolean isOrg;

    /**
     * Runs 60000 ms, ticking every 1000 ms; the label shows whole seconds left, so 42300 ms
     * remaining shows 42.
     */
    private final CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Resend stays disabled while the countdown runs.
            binding.resendSmsTv.setEnabled(false);
            binding.resendSmsTv.setText(String.format(getString(R.string.reget_captcha_s), millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // Resending is allowed again once the minute is up.
            binding.resendSmsTv.setEnabled(true);
            binding.resendSmsTv.setText(R.string.reget_captcha);
        }
    };

    /**
     * Plain start, not for result: asks for an SMS captcha and takes the org flag from the current
     * user.
     */
    public static void start(BaseActivity activity) {
        activity.startActivity(createIntent(activity, true, null, SingleManager.getUserInfo().isOrg()));
    }

    public static void startForResult(BaseActivity activity, boolean needCaptcha, String captcha, boolean isOrg,
            OnActivityResultListener<? extends BaseActivity> listener) {
        activity.startActivityForResult(createIntent(activity, needCaptcha, captcha, isOrg), listener);
    }

    private static Intent createIntent(BaseActivity activity, boolean needCaptcha, String captcha, boolean isOrg) {
        Intent intent = new Intent(activity, SetLoginPwdActivity.class);
        intent.putExtra("key_need_captcha", needCaptcha);
        intent.putExtra("key_captcha", captcha);
        intent.putExtra("key_is_org", isOrg);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySetLoginPwdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing flag means a captcha is needed, which is the case that shows the SMS inputs.
        needCaptcha = getIntent().getBooleanExtra("key_need_captcha", true);
        captcha = getIntent().getStringExtra("key_captcha");
        isOrg = getIntent().getBooleanExtra("key_is_org", false);

        binding.titleHintTv.setText(R.string.input_login_password);
        // All four captcha views follow needCaptcha together; the resend label stays hidden until
        // the first send.
        binding.captchaContainer.setVisibility(needCaptcha ? View.VISIBLE : View.GONE);
        binding.captchaEt.setVisibility(needCaptcha ? View.VISIBLE : View.GONE);
        binding.smsContainer.setVisibility(needCaptcha ? View.VISIBLE : View.GONE);
        binding.sendSmsTv.setVisibility(needCaptcha ? View.VISIBLE : View.GONE);
        binding.resendSmsTv.setVisibility(View.GONE);
        binding.sendSmsTv.setText(R.string.get_captcha);
        binding.sendSmsTv.setOnClickListener(v -> sendSms());
        binding.resendSmsTv.setOnClickListener(v -> sendSms());

        binding.setBtn.setText(R.string.confirm);
        binding.setBtn.setEnabled(false);
        binding.passwordEt.setAfterTextChangeListener(s -> updateSetButton());
        binding.captchaEt.setAfterTextChangeListener(s -> updateSetButton());
        binding.setBtn.setOnClickListener(v -> setLoginPassword());
    }

    private void sendSms() {
        // After the first send, the send label is swapped for the resend label, which the
        // countdown then drives.
        binding.sendSmsTv.setVisibility(View.GONE);
        binding.resendSmsTv.setVisibility(View.VISIBLE);
        UserInfo userInfo = SingleManager.getUserInfo();
        // The SMS goes to the logged-in user's stored area code and phone; the timer and resend
        // view are handed over so the helper can drive them.
        UserUtil.sendCaptchaForPhone(userInfo.getAreaCode(), userInfo.getPhoneNumber(), 104, countDownTimer, this, binding.resendSmsTv, isOrg);
    }

    private void updateSetButton() {
        // Enabled when a password is typed and, only if a captcha is required, a captcha is typed
        // too; with needCaptcha false, any password enables it.
        binding.setBtn.setEnabled(!Check.isEmpty(binding.passwordEt.getInputString())
                && (!needCaptcha || !Check.isEmpty(binding.captchaEt.getInputString())));
    }

    private void setLoginPassword() {
        SetLoginPasswordRequestBody body = new SetLoginPasswordRequestBody();
        body.setNeedCaptcha(needCaptcha);
        // Uses the captcha typed here when one was required, or otherwise the one passed in by the
        // caller.
        body.setPhoneCaptcha(needCaptcha ? binding.captchaEt.getInputString() : captcha);
        body.setPassword(EncryptUtils.encryptRsa(binding.passwordEt.getInputString()));
        // The response handler shows a toast on success and finishes with RESULT_OK, or shows the
        // server message and stays open.
        new UserLoader().setLoginPassword(body).compose(bindToLifecycle()).compose(new WithLoading<>(this)).subscribe(new ResponseObserver<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                if (response.isSuccess()) {
                    Tip.showShortToastRes(R.string.set_success);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Tip.showShortToast(response.getMsg());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelled before destroy so pending ticks stop touching the views of a closing screen.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
