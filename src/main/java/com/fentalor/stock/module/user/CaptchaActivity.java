/*
 * Shows a verification-code screen and sends the entered code to one of several server calls,
 * chosen by the integer service type passed in the intent. The calls cover checking a code before
 * registration or password reset, logging in by code, registering and logging in, organization
 * login, fund account verification and unbinding a token app. onCreate reads the intent extras,
 * finds the views and asks for a first code to be sent. The shared countdown timer and resend
 * label are handed to the UserUtil send helpers. Codes arrive by typing or from the event bus
 * while the screen is started. Outcomes end in setResult plus finish, or in child screens whose
 * results come back through OnActivityResultListener callbacks.
 */
package com.fentalor.stock.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.util.Consumer;

import com.fentalor.stock.R;
import com.fentalor.stock.bean.ExtraMap;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsPrefs;
import com.fentalor.stock.module.user.login.LoginHelper;
import com.fentalor.stock.utils.ColorUtils2;
import com.fentalor.stock.utils.EncryptUtils;
import com.fentalor.stock.utils.UserUtil;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.AuthInputView;
import com.fentalor.stock.views.GridPasswordView;
import com.fentalor.stock.views.TitleBar;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.OnActivityResultListener;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UserInfo;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.common.rx.WithLoading;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.request.CaptchaLoginRequestBody;
import com.yx.basic.model.http.api.user.response.CaptchaResponse;
import com.yx.basic.model.http.api.user.response.LoginResponse;
import com.yx.basic.model.http.api.user.response.QueryFundAccountForgetPwdRes;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.SharedPrefsUtils;
import com.yx.basic.utils.Utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.trello.rxlifecycle4.android.ActivityEvent;

import app.feature.FeatureGate;

import biometric.BiometricLoginManager;

import observer.ResponseObserver;

import kotlin.Unit;

/**
 * Each instance serves one code entry: contact details and flags from the intent, the service type
 * that picks both the send call and the verify call, and view references filled in by initViews.
 */
public class CaptchaActivity extends BaseActivity {
    /**
     * Invite code field. When it holds text, onConfirmClicked has the server check it before the
     * captcha is handled.
     */
    private AuthInputView inviteCodeInput;
    /**
     * Shows the server's message when the invite code check fails. It is hidden again on any edit
     * of the field.
     */
    private TextView inviteCodeMsgView;

    //验证码
    private GridPasswordView passwordView;

    //提示语
    private TextView phoneNumberView;

    //重新发送验证码
    private TextView resendView;

    //切换验证码类型
    private TextView otherStyleView;
    /**
     * Area code read from the register bundle or the intent. In the phone channel of sendCaptcha
     * it is replaced with the value returned by the fund account query.
     */
    private String areaCode;
    private String phone;
    /**
     * Email from the intent, or the address returned by queryFundAccountEmail. It is shown masked
     * only when updateForType gets type 2.
     */
    private String email;
    /**
     * Fund account used by the service type 7 queries and by verifyFundAccountCaptcha.
     */
    private String fundAccount;
    /**
     * Set once a code arrives from the event bus, so that later window focus gains no longer force
     * focus into the code grid.
     */
    private boolean focusRequested;
    /**
     * Channel for service type 7: 2 means email and any other value means phone. It is also sent
     * as the account type in verifyFundAccountCaptcha.
     */
    private int forgetPwdType = 1;
    /**
     * When true, the phone number shown is masked through Utils.encryptPhoneNumber instead of
     * printed in full.
     */
    private boolean encryptPhone;

    /**
     * Optional consent settings. Its map entries are copied into the register request in
     * submitRegisterCaptcha.
     */
    private ExtraMap privacyCode;

    //服务类型    0：注册  1：忘记密码  2:（密码登录）   5:机构开户 4：万能账户 6:UT开户 7:基辅账户忘记密码 8:igm开户手机绑定app
    private int serviceType;
    /**
     * Stops submitRegisterCaptcha from sending a second request while one is pending. The response
     * and error handlers set it back to false.
     */
    private boolean submitting = false;

    private TextView titleView;

    private View confirmButton;

    private View inviteCodeLayout;

    /**
     * Sent as user type 1 when true and 0 when false, in the requests and in the saved biometric
     * credentials.
     */
    private boolean isOrg = false;

    /**
     * Read once when the activity object is built, so a later change to the gate does not affect
     * an open screen.
     */
    private boolean invitationCodeShown = FeatureGate.isEnabled(Feature.INVITATION_CODE_SHOW);

    /**
     * When the invite code is shown and this is true, finishing the code does not submit it. The
     * user must press confirm, so an invite code can be entered first.
     */
    private boolean isRegister = false;

    /**
     * 60-second countdown with one-second ticks, handed to the UserUtil send helpers together with
     * resendView.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onFinish() {
            // On finish, resend becomes tappable again with the primary text colour.
            resendView.setEnabled(true);
            resendView.setTextColor(getResources().getColor(R.color.textColorPrimary));
            resendView.setText(getString(R.string.resend));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick removes any compound drawables and disables the label, so it cannot be
            // tapped during the countdown.
            resendView.setCompoundDrawables(null, null, null, null);

            resendView.setEnabled(false);
            resendView.setTextColor(getResources()
                    .getColor(R.color.dark_third_text_color));

            // Integer division drops the remainder; for example, 45800 ms left gives 45 in the
            // formatted text.
            resendView.setText(String.format(getString(R.string.get_again), millisUntilFinished / 1000));
        }
    };

    /**
     * Shared loader used for the invite code check and the fund account queries. Other requests
     * create their own UserLoader.
     */
    private final UserLoader userLoader = new UserLoader();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_captcha;
    }


    @Override
    public void onBackPressed() {
        // Back reports RESULT_CODE_CANCEL. The listener in verifyPhoneCaptcha passes that code on
        // to this activity's own caller.
        setResult(BaseActivity.RESULT_CODE_CANCEL);
        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0, the register-verification path, when the extra is missing.
        serviceType = getIntent().getIntExtra("key_service_type", 0);
        encryptPhone = getIntent().getBooleanExtra("key_encrypt_phone", false);
        privacyCode = (ExtraMap) getIntent().getSerializableExtra("key_privacy_code");
        isOrg = getIntent().getBooleanExtra("key_is_org", false);

        // A register bundle takes precedence over the top-level area code and phone extras. The
        // same bundle is later passed on, with the captcha added, in verifyPhoneCaptcha.
        Bundle bundle = getIntent().getBundleExtra("key_register_info");
        if (bundle != null) {
            areaCode = bundle.getString("key_area_code");
            phone = bundle.getString("key_phone");
        } else {
            areaCode = getIntent().getStringExtra("key_area_code");
            phone = getIntent().getStringExtra("key_phone");
        }
        email = getIntent().getStringExtra("key_email");
        fundAccount = getIntent().getStringExtra("KEY_FUND_ACCOUNT");
        isRegister = getIntent().getBooleanExtra("KEY_IS_REGISTER", false);
        // Views must exist before resendCaptcha, because the send helpers receive resendView.
        initViews();
        // Asks for a code as soon as the screen opens. For service type 7 resendCaptcha has no
        // branch, so nothing is sent here; codes are requested through the channel picker instead.
        resendCaptcha();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick calls from touching views of a destroyed activity.
        countDownTimer.cancel();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Focus is cleared 200 ms later through the view's message queue rather than at once.
        if (passwordView != null) {
            passwordView.postDelayed(this::clearPasswordFocus, 200);
        }
    }

    private void clearPasswordFocus() {
        passwordView.forceInputViewClearFocus();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each focus gain re-requests input focus after 200 ms until a code has been auto-filled
        // from the bus.
        if (hasFocus && !focusRequested) {
            passwordView.postDelayed(this::requestPasswordFocus, 200);
        }
    }

    private void requestPasswordFocus() {
        passwordView.forceInputViewGetFocus();
    }

    @Override
    public void onStart() {
        // Subscribes on every start and is disposed at STOP, so bus codes are taken only while the
        // screen is started.
        super.onStart();
        //自动填充验证码功能
        SingleManager
                .getRxBus()
                .toAutoLifecycleObservable(this, CaptchaResponse.class)
                .compose(bindUntilEvent(ActivityEvent.STOP))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextObserver<CaptchaResponse>() {
                    @Override
                    public void onNext(final CaptchaResponse event) {
                        // Marks focus as handled, then fills the grid 100 ms later. Filling may
                        // fire onPasswordComplete and so submit the code.
                        focusRequested = true;
                        passwordView.postDelayed(() -> passwordView.setPassword(event.getCaptcha()), 100);
                    }
                });
    }


    /**
     * Finds all views, applies the layout for the channel type, and wires the code grid, invite
     * field and confirm button.
     */
    private void initViews() {
        ((TitleBar) findViewById(R.id.title_bar)).setLeftViewOnClickListener(this::onBackClicked);
        phoneNumberView = findViewById(R.id.phone_number_tv);
        titleView = findViewById(R.id.tv_title_captcha);
        passwordView = findViewById(R.id.grid_password_view);
        resendView = findViewById(R.id.resend_tv);
        otherStyleView = findViewById(R.id.tvOtherStyle);

        inviteCodeLayout = findViewById(R.id.layout_invite_code);
        inviteCodeInput = findViewById(R.id.et_invite_code);
        inviteCodeMsgView = findViewById(R.id.tv_invite_code_msg);
        confirmButton = findViewById(R.id.bt_confirm);

        // Read before updateForType, which needs the views found above.
        forgetPwdType = getIntent().getIntExtra("key_fund_account_forget_pwd_type", 1);
        updateForType(forgetPwdType);

        passwordView.setOnPasswordChangedListener(new GridPasswordView.PasswordChangedListener() {
            @Override
            public void onPasswordComplete(String password) {
                // On a register screen with the invite code shown, completion is ignored;
                // submission then goes through the confirm button.
                if (invitationCodeShown && isRegister) {
                    return;
                }
                handleCaptchaInput(password);
            }

            @Override
            public void onPasswordChanged(String password) {
                // Confirm is enabled only when exactly six characters are entered.
                confirmButton.setEnabled(password.length() == 6);
            }
        });

        inviteCodeInput.setAfterTextChangeListener(this::onInviteCodeChanged);
        confirmButton.setOnClickListener(this::onConfirmClicked);

        // The invite code section is visible only when the feature is on and this is a
        // registration. The title switches between the register and login wording.
        if (invitationCodeShown) {
            if (isRegister) {
                titleView.setText(R.string.fetch_register_captcha_code);
                inviteCodeLayout.setVisibility(View.VISIBLE);
            } else {
                titleView.setText(R.string.fetch_login_captcha_code);
                inviteCodeLayout.setVisibility(View.GONE);
            }
        } else {
            inviteCodeLayout.setVisibility(View.GONE);
        }
    }

    private void onInviteCodeChanged(Editable s) {
        // Any edit of the invite code clears the error border and hides the old message.
        inviteCodeInput.resetBorder();
        inviteCodeMsgView.setVisibility(View.GONE);
    }


    /**
     * 刷新布局样式
     */
    private void updateForType(final int type) {
        // Stores the type so that verifyFundAccountCaptcha and showChannelPicker use the channel
        // now shown.
        this.forgetPwdType = type;
        // Only type 2 shows the masked email; every other type shows the phone line.
        final boolean isEmail = type == 2;
        if (isEmail) {
            phoneNumberView.setText(Utils.encryptEmail(email));
        } else {
            if (!encryptPhone) {
                // For example, area code 852 produces "+852 " followed by the number.
                phoneNumberView.setText(String.format("+%s %s", areaCode, phone));
            } else {
                phoneNumberView.setText(String.format("+%s %s", areaCode, Utils.encryptPhoneNumber(phone)));
            }
        }

        // Service type 7 turns resend into a customer-service prompt and may show a switch to the
        // other channel.
        if (serviceType == 7) {
            TextView tvSendTo = findViewById(R.id.captcha_send_to_tv);
            TextView tvSendTips = findViewById(R.id.tvSendTips);
            String tvSendToStr = getString(isEmail ? R.string.email_captcha_send_to : R.string.captcha_send_to);
            String tipsStr = getString(isEmail ? R.string.verification_email_code_limit : R.string.verification_code_limit);

            tvSendTo.setText(tvSendToStr);
            tvSendTips.setText(tipsStr);

            resendView.setText(R.string.cant_get_email_code);
            resendView.setTextColor(ColorUtils2.getColor(R.color.colorPrimary));
            String tip = getString(isEmail ? R.string.if_email_no_use : R.string.if_phone_no_use);
            resendView.setOnClickListener(v -> showCustomerService(tip, v));
            // The channel switch is visible only when FeatureGate.isEnabled returns true for the
            // SMS and mail 2FA feature pair.
            boolean should2Fa = FeatureGate.isEnabled(Feature.SETTING_LOGIN2FA_SMS_VERIFICATION, Feature.SETTING_LOGIN2FA_MAIL_VERIFICATION);
            otherStyleView.setVisibility(should2Fa ? View.VISIBLE : View.GONE);
            otherStyleView.setOnClickListener(this::showChannelPicker);
        } else {
            // All other types use the label to ask for a new code through resendCaptcha.
            resendView.setOnClickListener(this::onResendClicked);
            otherStyleView.setVisibility(View.GONE);
        }
    }

    private void contactService() {
        UserUtil.showBrokerTipForActivity(this);
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void onConfirmClicked(View view) {
        // A non-empty invite code is checked first and the captcha is submitted from
        // onInviteCodeChecked. An empty one submits the typed code directly.
        String code = inviteCodeInput.getInputString();
        if (!TextUtils.isEmpty(code)) {
            userLoader.checkInviteCode(code).compose(bindToLifecycle()).compose(new WithLoading<>(this)).subscribe(this::onInviteCodeChecked);
        } else {
            handleCaptchaInput(passwordView.getPassword());
        }
    }

    private void onInviteCodeChecked(BaseResponse response) {
        if (response.isSuccess()) {
            String password = passwordView.getPassword();
            // The captcha is read now, before the delay, so the value submitted is the one present
            // when the invite code passed. The 500 ms delay runs on the RxJava computation
            // scheduler; the captcha is then handled on the main thread.
            Observable.just(1).delay(500L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> onVerifiedDelayed(password, integer));
        } else {
            // On failure the captcha is not submitted. The field gets an error border and the
            // server message is shown below it.
            inviteCodeInput.showErrorBorder();
            inviteCodeMsgView.setVisibility(View.VISIBLE);
            inviteCodeMsgView.setText(response.getMsg());
        }
    }

    private void onVerifiedDelayed(String captcha, Integer id) {
        handleCaptchaInput(captcha);
    }

    private void showCustomerService(String tip, View view) {
        Tip.showConfirmWithTitle(this, tip, getString(R.string.customer_service), this::contactService, getString(R.string.cancel), null);
    }

    /**
     * Maps service type to handler: 0 verifies with purpose 101, 1 with 102, 2 logs in by phone, 3
     * registers and logs in, 5 does organization login, 6 binds and logs in, 7 verifies the fund
     * account, 8 unbinds the token app. Any other value, including 4, does nothing.
     */
    private void handleCaptchaInput(String captcha) {
        if (serviceType == 0) {
            verifyPhoneCaptcha(captcha, 101);
        } else if (serviceType == 1) {
            verifyPhoneCaptcha(captcha, 102);
        } else if (serviceType == 2) {
            phoneCaptchaLogin(captcha);
        } else if (serviceType == 3) {
            //注册并登陆
            submitRegisterCaptcha(captcha, false);
        } else if (serviceType == 5) {
            //机构注册并登陆
            orgCaptchaLogin2(captcha);
        } else if (serviceType == 6) {
            loginWithCaptcha(captcha);
        } else if (serviceType == 7) {
            //忘记密码
            verifyFundAccountCaptcha(captcha, forgetPwdType);
        } else if (serviceType == 8) {
            unbindTokenApp2(captcha);
        }

    }

    /**
     * 绑定账户并使用验证码登录
     *
     * @param captcha
     */
    private void loginWithCaptcha(String captcha) {
        // The trade account comes from the intent at submit time, not from a field.
        String tradeAccount = getIntent().getStringExtra("key_account");
        CaptchaLoginRequestBody body = new CaptchaLoginRequestBody();
        body.setAccount(tradeAccount);
        body.setAreaCode(areaCode);
        body.setCaptcha(captcha);
        // Captcha type 104 matches the mode resendCaptcha sends for service type 6.
        body.setCaptchaType(104);
        // The phone number is RSA-encrypted for the request; the area code is sent as is.
        body.setPhoneNumber(EncryptUtils.encryptRsa(phone));
        body.setUserType(isOrg ? 1 : 0);
        // The user's language, line colour and chart preferences travel with the login request.
        UserInfo userInfo = SingleManager.getUserInfo();
        body.setLanguageHk(userInfo.getLanguageHk());
        body.setLineColorHk(userInfo.getLineColorHk());
        body.setQuoteChartHk(userInfo.getChartType());
        new UserLoader().bindLoginCounter(body).compose(new WithLoading<>(this)).compose(bindToLifecycle()).subscribe(new ResponseObserver<BaseResponse>() {

            @Override
            public void onNext(BaseResponse baseResponse) {
                // Cleared so that a later forceRegister from the dialogs below is not blocked by
                // the submitRegisterCaptcha guard.
                submitting = false;
                switch (baseResponse.getCode()) {
                    case 0:
                        // On success, the area code and phone are saved as login history and
                        // stored for biometric login with an empty last argument. The response is
                        // marked with login mode 2 before UserUtil finishes the login.
                        SettingsPrefs.getSettingsPrefs().saveString("key_user_history_area_code", areaCode);
                        SharedPrefsUtils.getTools().saveString("key_user_history_phone", phone);
                        BiometricLoginManager.INSTANCE.saveCredentials(body.getUserType(), body.getAreaCode(), phone, "");
                        LoginResponse loginResponse = (LoginResponse) baseResponse.getData();
                        loginResponse.setLoginMode(2);
                        UserUtil.onLoginResponseWithRetry(CaptchaActivity.this, true, false, baseResponse, null);
                        break;
                    // These codes all show the same network-retry toast.
                    case 108000:
                    case 108007:
                    case 108008:
                    case 108009:
                    case 108010:
                    case 108011:
                    case 108014:
                    case 108015:
                        Tip.showShortToastRes(R.string.network_error_try_again);
                        break;
                    case 300102:
                        Tip.showConfirmNoTitle(CaptchaActivity.this, baseResponse.getMsg(), null, getString(R.string.i_know));
                        break;
                    // A rejected code is shown and the grid is cleared so the user can type again.
                    case 300202:
                        Tip.showShortToast(baseResponse.getMsg());
                        passwordView.clearPassword();
                        break;
                    // 300706 offers a choice: activate through identity verification, or confirm
                    // registering again.
                    case 300706: {
                        Tip.showActivateDialog(CaptchaActivity.this, baseResponse.getMsg(), () -> {
                            openIdentifyActivate(captcha);
                        }, () -> {
                            showRegisterConfirm(captcha);
                        });
                        break;
                    }
                    // 300707 goes straight to identity activation with the same captcha.
                    case 300707: {
                        openActivate(captcha);
                        break;
                    }
                    default:
                        Tip.showShortToast(baseResponse.getMsg());
                        break;
                }
            }

            // Confirm dialog: finishing registration resubmits with forceRegister true; the other
            // button opens activation.
            private void showRegisterConfirm(String captcha) {
                Tip.showConfirmDialog(CaptchaActivity.this, getString(R.string.warm_prompt), getString(R.string.make_sure_register_again), getString(R.string.finish_register)
                        , () -> {
                            //注册激活
                            forceRegister(captcha);
                        }, getString(R.string.to_activate), () -> {
                            openActivateFromDialog(captcha);
                        }, false);
            }

            private void openActivateFromDialog(String captcha) {
                openIdentifyActivate(captcha);
            }

            private void openActivate(String captcha) {
                openIdentifyActivate(captcha);
            }

            // Calls the outer submitRegisterCaptcha with the force flag set, reusing the code
            // already entered.
            private void forceRegister(String captcha) {
                submitRegisterCaptcha(captcha, true);
            }
        });
    }


    /**
     * 开户验证码登陆
     *
     * @param captcha
     */
    private void orgCaptchaLogin2(String captcha) {
        // Unlike the other login bodies, this one carries no user type or display preferences.
        CaptchaLoginRequestBody body = new CaptchaLoginRequestBody();
        body.setPhoneNumber(EncryptUtils.encryptRsa(phone));
        body.setAreaCode(areaCode);
        body.setCaptcha(captcha);
        new UserLoader().orgCaptchaLogin(body).compose(bindToLifecycle()).compose(new WithLoading<>(this, getString(R.string.logining))).subscribe(new ResponseObserver<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                super.onNext(baseResponse);
                switch (baseResponse.getCode()) {
                    case 0:
                        // Biometric credentials are saved with user type 1 regardless of isOrg.
                        BiometricLoginManager.INSTANCE.saveCredentials(1, areaCode, phone, "");
                        // Logs in through the user manager directly, then returns RESULT_OK.
                        SingleManager.getUserManager().login((LoginResponse) baseResponse.getData());
                        setResult(RESULT_OK);
                        finish();
                        break;
                    case 108000:
                    case 108007:
                    case 108008:
                    case 108009:
                    case 108010:
                    case 108011:
                    case 108014:
                    case 108015:
                        Tip.showShortToastRes(R.string.network_error_try_again);
                        break;
                    default:
                        Tip.showShortToast(baseResponse.getMsg());
                        break;
                }
            }
        });
    }

    /**
     * captchaPurpose is 101 for registration or 102 for reset, matching the mode resendCaptcha
     * sent for the same service type.
     */
    private void verifyPhoneCaptcha(String captcha, final int captchaPurpose) {
        new UserLoader().verifyCaptchaWithPhone(
                areaCode,
                captcha,
                EncryptUtils.encryptRsa(phone),
                captchaPurpose,
                isOrg ? 1 : 0
        ).compose(new WithLoading<>(this)).subscribe(new ResponseObserver<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // On success the next screen depends on serviceType: 0 opens
                // RegisterPasswordActivity; any other value opens ResetPasswordPasswordActivity.
                if (baseResponse.isSuccess()) {
                    Intent intent;
                    if (serviceType == 0) {
                        intent = new Intent(CaptchaActivity.this, RegisterPasswordActivity.class);
                        intent.putExtra("key_is_org", isOrg);
                    } else {
                        intent = new Intent(CaptchaActivity.this, ResetPasswordPasswordActivity.class);
                        intent.putExtra("key_is_org", isOrg);
                    }
                    // The captcha is added to the register bundle only when the intent carried
                    // one; otherwise the next screen gets no captcha extra.
                    Bundle bundle = getIntent().getBundleExtra("key_register_info");
                    if (bundle != null) {
                        bundle.putString("key_captcha", captcha);
                        intent.putExtra("key_register_info", bundle);
                    }
                    // RESULT_OK or cancel from the next screen is passed up and this screen
                    // closes. Code 300305 asks for a new code. Any other result leaves the screen
                    // open.
                    startActivityForResult(intent, (OnActivityResultListener<CaptchaActivity>) (activity, requestCode, resultCode, data) -> {
                        if (resultCode == RESULT_OK || resultCode == BaseActivity.RESULT_CODE_CANCEL) {
                            activity.setResult(resultCode);
                            activity.finish();
                        } else if (resultCode == 300305) {
                            activity.resendCaptcha();
                        }

                    });
                    // The grid is cleared right after launching, so returning to this screen shows
                    // an empty code.
                    passwordView.clearPassword();
                } else {
                    Tip.showShortToast(baseResponse.getMsg());
                }
            }
        });
    }


    /**
     * @param captcha      验证码
     */
    private void phoneCaptchaLogin(final String captcha) {
        // Same request shape as loginWithCaptcha, minus the account and captcha type.
        CaptchaLoginRequestBody body = new CaptchaLoginRequestBody();
        body.setAreaCode(areaCode);
        body.setPhoneNumber(EncryptUtils.encryptRsa(phone));
        body.setCaptcha(captcha);
        UserInfo userInfo = SingleManager.getUserInfo();
        body.setLanguageHk(userInfo.getLanguageHk());
        body.setLineColorHk(userInfo.getLineColorHk());
        body.setQuoteChartHk(userInfo.getChartType());
        body.setUserType(isOrg ? 1 : 0);
        new UserLoader().phoneCaptchaLoginAggregation(body).compose(bindToLifecycle()).compose(new WithLoading<>(this)).subscribe(new ResponseObserver<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                switch (baseResponse.getCode()) {
                    case 0:
                        Tip.showShortToastRes(R.string.login_success);
                        SettingsPrefs.getSettingsPrefs().saveString("key_user_history_area_code", areaCode);
                        SharedPrefsUtils.getTools().saveString("key_user_history_phone", phone);
                        // The result is set before the login settings step; finish happens only
                        // when handleLoginSettings calls back.
                        setResult(RESULT_OK);
                        BiometricLoginManager.INSTANCE.saveCredentials(body.getUserType(), body.getAreaCode(), phone, "");
                        LoginResponse loginResponse = (LoginResponse) baseResponse.getData();
                        loginResponse.setLoginMode(2);
                        UserUtil.handleLoginSettings(CaptchaActivity.this, loginResponse, (Consumer<LoginResponse>) response -> finish());
                        break;
                    case 300202:
                        // 300202 shows the message. Its action returns result 301 and closes,
                        // letting the caller restart verification.
                        Tip.showConfirmNoTitle(CaptchaActivity.this, baseResponse.getMsg(), () -> {
                            setResult(301);
                            finish();
                        }, getString(R.string.retry_verify));
                        break;
                    case 108000:
                    case 108007:
                    case 108008:
                    case 108009:
                    case 108010:
                    case 108011:
                    case 108014:
                    case 108015:
                        Tip.showShortToastRes(R.string.network_error_try_again);
                        break;
                    default:
                        Tip.showShortToast(baseResponse.getMsg());
                        break;
                }
            }
        });
    }


    private void onResendClicked(View view) {
        resendCaptcha();
    }

    /**
     * Send mode by service type: 0 uses 101, 1 uses 102, 2 uses 105, and 3 or 5 use 106, each
     * after Tip.showCaptchaIfNeeded supplies a token and random string. Types 4 and 6 send 104 and
     * type 8 sends 302 directly. Type 7 and other values send nothing.
     */
    private void resendCaptcha() {
        if (serviceType == 0) {
            Tip.showCaptchaIfNeeded(this, (s, s2) -> sendCaptchaByMode101((String) s, (String) s2), null);
        } else if (serviceType == 1) {
            Tip.showCaptchaIfNeeded(this, (s, s2) -> sendCaptchaByMode102((String) s, (String) s2), null);
        } else if (serviceType == 2) {
            Tip.showCaptchaIfNeeded(this, (s, s2) -> sendCaptchaByMode105((String) s, (String) s2), null);
        } else if (serviceType == 3 || serviceType == 5) {
            Tip.showCaptchaIfNeeded(this, (s, s2) -> sendCaptchaByMode106((String) s, (String) s2), null);
        } else if (serviceType == 4) {
            UserUtil.sendCaptchaForPhone(areaCode, phone, 104, countDownTimer, CaptchaActivity.this, resendView, isOrg);
        } else if (serviceType == 6) {
            // UT开户  获取验证码
            UserUtil.sendCaptchaForPhone(areaCode, phone, 104, countDownTimer, CaptchaActivity.this, resendView, isOrg);
        } else if (serviceType == 8) {
            UserUtil.sendCaptchaForPhone(areaCode, phone, 302, countDownTimer, CaptchaActivity.this, resendView, isOrg);
        }
    }

    /**
     * Returns Unit for the Kotlin callback type; null is returned because the caller does not use
     * the value.
     */
    private Unit sendCaptchaByMode101(String token, String randomStr) {
        UserUtil.sendCaptchaWithTicket(areaCode, phone, 101, countDownTimer, this, resendView, isOrg, token, randomStr);
        return null;
    }

    private Unit sendCaptchaByMode102(String token, String randomStr) {
        UserUtil.sendCaptchaWithTicket(areaCode, phone, 102, countDownTimer, this, resendView, isOrg, token, randomStr);
        return null;
    }

    /**
     * Mode 105 ignores the token and random string and uses the plain phone send helper.
     */
    private Unit sendCaptchaByMode105(String token, String randomStr) {
        UserUtil.sendCaptchaForPhone(areaCode, phone, 105, countDownTimer, CaptchaActivity.this, resendView, isOrg);
        return null;
    }

    private Unit sendCaptchaByMode106(String token, String randomStr) {
        UserUtil.sendCaptchaWithTicket(areaCode, phone, 106, countDownTimer, this, resendView, isOrg, token, randomStr);
        return null;
    }


    /**
     * 验证基辅账号手机验证码
     *
     * @param smsVerifyCode
     */
    private void verifyFundAccountCaptcha(String smsVerifyCode, int accountType) {
        // accountType is the current forgetPwdType, so the server checks the channel now on
        // screen.
        new UserLoader().verifyFundAccountPhoneCaptcha(fundAccount, smsVerifyCode, accountType).compose(new WithLoading<>(this)).compose(bindToLifecycle()).subscribe(new ResponseObserver<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                super.onNext(baseResponse);
                if (baseResponse.isSuccess()) {
                    //验证成功
                    Tip.showSimpleConfirm(CaptchaActivity.this, getString(R.string.authentication_successful), getString(R.string.reset_fund_account_password_result_tip), () -> {
                        setResult(RESULT_OK);
                        finish();
                    });
                } else {
                    Tip.showTips(CaptchaActivity.this, baseResponse.getMsg());
                }
            }
        });
    }

    /**
     * 使用验证码解绑令牌App
     *
     * @param captcha
     */
    private void unbindTokenApp2(String captcha) {
        // Calls unbindTokenApp with the fixed first argument 2 and the typed code. Success returns
        // RESULT_OK.
        new UserLoader().unbindTokenApp(2, captcha).compose(new WithLoading<>(this)).subscribe(new ResponseObserver<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                super.onNext(baseResponse);
                if (baseResponse.isSuccess()) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Tip.showShortToast(baseResponse.getMsg());
                }
            }
        });
    }

    /**
     * 注册登录激活 使用验证码
     *
     * @param captcha
     */
    private void openIdentifyActivate(String captcha) {
        // Opens identity activation with the current phone and code. Its result is handled by
        // onIdentifyResult.
        IdentifyActivateLoginActivity.start(this, areaCode, phone, captcha, (OnActivityResultListener<CaptchaActivity>) (activity, requestCode, resultCode, data) -> onIdentifyResult(activity, requestCode, resultCode, data));
    }

    /**
     * Static, so it acts only through the activity passed in. RESULT_OK is passed up and closes
     * the screen. 10086 clears the code grid. Other codes are ignored.
     */
    private static void onIdentifyResult(CaptchaActivity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            //激活成功
            activity.setResult(resultCode);
            activity.finish();
        } else if (resultCode == 10086) {
            activity.passwordView.clearPassword();
        }
    }

    /**
     * Offers only the other channel: with phone (1) shown the choice is "EMAIL"; otherwise it is
     * "SMS".
     */
    private void showChannelPicker(View source) {
        List<String> modes = new ArrayList<>();
        modes.add(forgetPwdType == 1 ? "EMAIL" : "SMS");
        LoginHelper.showVerifyTypeDialog(this, modes, mode -> onChannelChosen(mode));
    }

    private void onChannelChosen(String mode) {
        // SMS goes through Tip.showCaptchaIfNeeded first. EMAIL sends type 2 at once, and any
        // other mode sends type 1.
        if (mode.equals("SMS")) {
            Tip.showCaptchaIfNeeded(CaptchaActivity.this, (s, s2) -> dispatchChannel(mode, (String) s, (String) s2), null);
        } else {
            sendCaptcha(mode.equals("EMAIL") ? 2 : 1);
        }

    }

    private Unit dispatchChannel(String mode, String token, String randomStr) {
        // The token and random string are not forwarded; only the mode decides the type.
        int forgetType = mode.equals("EMAIL") ? 2 : 1;
        sendCaptcha(forgetType);
        return null;
    }

    /**
     * 基辅账户发送验证码
     */
    private void sendCaptcha(int type) {
        // Type 2 queries the account's email and shows it masked. Any other type queries the phone
        // and replaces areaCode and phone before updateForType redraws. The countdown is not
        // started on this path.
        if (type == 2) {
            //邮箱验证码
            userLoader.queryFundAccountEmail(fundAccount).compose(new WithLoading<>(this)).compose(bindToLifecycle()).subscribe(new ResponseObserver<BaseResponse<QueryFundAccountForgetPwdRes>>() {
                @Override
                public void onNext(BaseResponse<QueryFundAccountForgetPwdRes> response) {
                    if (response.isSuccess()) {
                        CaptchaActivity.this.email = response.getData().getEmail();
                        updateForType(type);
                        Tip.showShortMessageRes(R.string.sent_successfully);
                    } else {
                        Tip.showShortMessage(response.getMsg());
                    }
                }
            });
        } else {
            //手机验证码
            userLoader.queryFundAccountPhone(fundAccount).compose(new WithLoading<>(this)).compose(bindToLifecycle()).subscribe(new ResponseObserver<BaseResponse<QueryFundAccountForgetPwdRes>>() {
                @Override
                public void onNext(BaseResponse<QueryFundAccountForgetPwdRes> response) {
                    if (response.isSuccess()) {
                        CaptchaActivity.this.areaCode = response.getData().getAreaCode();
                        CaptchaActivity.this.phone = response.getData().getPhoneNumber();
                        updateForType(type);
                        Tip.showShortMessageRes(R.string.sent_successfully);
                    } else {
                        Tip.showShortMessage(response.getMsg());
                    }
                }
            });
        }
    }

    /**
     * Opens the set-login-password screen with the code. clientList and clientId are kept for the
     * client choice after it returns.
     */
    private void goSetLoginPwd(final String captcha, final List clientList, final String clientId) {
        SetLoginPwdActivity.startForResult(this, false, captcha, isOrg, (OnActivityResultListener<CaptchaActivity>) (host, requestCode, resultCode, intent) -> handleSetPwdResult(clientList, clientId, host, requestCode, resultCode, intent));
    }

    private void handleSetPwdResult(List clientList, String clientId, CaptchaActivity host, int requestCode, int resultCode, Intent intent) {
        // On success, a logged-in, opened account on its first login device has its user info
        // cleared and is sent back to login. Otherwise zero or one client finishes at once, and
        // several clients open a client picker.
        if (resultCode == RESULT_OK) {
            final UserInfo userInfo = SingleManager.getUserInfo();
            if (userInfo.isLogin() && userInfo.isOpenedAccount() && userInfo.isFirstLoginDevice()) {
                SingleManager.getUserInfo().clearUserInfo();
                Tip.showConfirmDialog(CaptchaActivity.this, "", ColorUtils2.getString(R.string.pwd_set_success_dialog_msg), ColorUtils2.getString(R.string.confirm),
                        CaptchaActivity.this::goToLogin, "", null, false);
            } else {
                // A null list counts as a single client.
                if (clientList == null || clientList.size() <= 1) {
                    Tip.showShortToast(getString(R.string.login_success));
                    setResult(RESULT_OK);
                    finish();
                } else {
                    UserUtil.selectClientForLogin(CaptchaActivity.this, clientId, clientList, (Consumer<Boolean>) result -> onLoginResult(result));
                }
            }
        } else {
            // Any non-OK result logs out into guest mode and then closes this screen.
            UserUtil.logoutAndGuestLogin(CaptchaActivity.this, () -> {
                closeActivity();
            }, false);
        }
    }

    private void onLoginResult(Boolean result) {
        // Boolean.TRUE.equals treats null as false, so a null result keeps the screen open.
        if (Boolean.TRUE.equals(result)) {
            Tip.showShortToast(getString(R.string.login_success));
            setResult(RESULT_OK);
            finish();
        }
    }

    private void goToLogin() {
        // SINGLE_TOP with CLEAR_TOP reuses an existing LoginActivity and drops the screens above
        // it.
        startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    private void closeActivity() {
        finish();
    }

    private void submitRegisterCaptcha(final String captcha, boolean forceRegister) {
        // Drops repeat calls, for example a grid completion and a confirm tap, while a request is
        // pending.
        if (submitting) {
            return;
        }
        submitting = true;

        CaptchaLoginRequestBody body = new CaptchaLoginRequestBody();
        UserInfo userInfo = SingleManager.getUserInfo();
        body.setLanguageHk(userInfo.getLanguageHk());
        body.setLineColorHk(userInfo.getLineColorHk());
        body.setQuoteChartHk(userInfo.getChartType());
        body.setAreaCode(areaCode);
        body.setPhoneNumber(EncryptUtils.encryptRsa(phone));
        body.setCaptcha(captcha);
        body.setForceRegister(forceRegister);
        body.setUserType(isOrg ? 1 : 0);
        // Captcha type 106 matches the mode resendCaptcha sends for service types 3 and 5.
        body.setCaptchaType(106);
        // Consent values are copied only when both the extra and its map exist. A missing key
        // yields null from map.get.
        if (privacyCode != null && privacyCode.getMap() != null) {
            Map<String, Integer> map = privacyCode.getMap();
            body.setPhoneSet(map.get("phoneSet"));
            body.setSmsSet(map.get("smsSet"));
            body.setEmailSet(map.get("emailSet"));
            body.setMailSet(map.get("mailSet"));
        }

        // The invite code is sent only when the feature is on and the field is not empty.
        String inviteCode = inviteCodeInput.getInputString();
        if (invitationCodeShown && !TextUtils.isEmpty(inviteCode)) {
            body.setInviterCode(inviteCode);
        }

        new UserLoader().captchaRegisterLoginAggregation(body)
                .compose(bindToLifecycle())
                .compose(new WithLoading<>(this, getString(R.string.logining)))
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Clearing the flag on error allows the user to retry.
                        submitting = false;
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        // Cleared before the switch so that the dialog paths below can call
                        // submitRegisterCaptcha again.
                        submitting = false;
                        switch (baseResponse.getCode()) {
                            case 0: {
                                SettingsPrefs.getSettingsPrefs().saveString("key_user_history_area_code", areaCode);
                                SharedPrefsUtils.getTools().saveString("key_user_history_phone", phone);
                                BiometricLoginManager.INSTANCE.saveCredentials(isOrg ? 1 : 0, areaCode, phone, "");
                                LoginResponse loginResponse = (LoginResponse) baseResponse.getData();
                                loginResponse.setLoginMode(2);
                                // After the shared login handling, the callback opens the
                                // password-setup screen with the client list and id from this
                                // response.
                                UserUtil.onLoginResponseWithRetry(CaptchaActivity.this, true, true, baseResponse, () -> {
                                    goSetLoginPwd(captcha, loginResponse.getUserClientInfolist(), loginResponse.getClientId());
                                    return null;
                                });
                                break;
                            }
                            case 108000:
                            case 108007:
                            case 108008:
                            case 108009:
                            case 108010:
                            case 108011:
                            case 108014:
                            case 108015:
                                Tip.showShortToastRes(R.string.network_error_try_again);
                                break;
                            case 300102:
                                Tip.showConfirmNoTitle(CaptchaActivity.this, baseResponse.getMsg(), null, getString(R.string.i_know));
                                break;
                            case 300202:
                                Tip.showShortToast(baseResponse.getMsg());
                                passwordView.clearPassword();
                                break;
                            case 300706: {
                                Tip.showActivateDialog(CaptchaActivity.this, baseResponse.getMsg(), () -> {
                                    openActivateFromDialog(captcha);
                                }, () -> {
                                    showRegisterConfirm(captcha);
                                });
                                break;
                            }
                            case 300707: {
                                openActivate(captcha);
                                break;
                            }
                            default:
                                Tip.showShortToast(baseResponse.getMsg());
                                break;
                        }
                    }

                    // Same dialog helpers as in loginWithCaptcha. The force-register branch
                    // re-enters submitRegisterCaptcha with forceRegister true.
                    private void showRegisterConfirm(String captcha) {
                        Tip.showConfirmDialog(CaptchaActivity.this, getString(R.string.warm_prompt), getString(R.string.make_sure_register_again), getString(R.string.finish_register)
                                , () -> {
                                    //注册激活
                                    forceRegister(captcha);
                                }, getString(R.string.to_activate), () -> {
                                    openActivateFromDialog(captcha);
                                }, false);
                    }

                    private void openActivateFromDialog(String captcha) {
                        openIdentifyActivate(captcha);
                    }

                    private void openActivate(String captcha) {
                        openIdentifyActivate(captcha);
                    }

                    private void forceRegister(String captcha) {
                        submitRegisterCaptcha(captcha, true);
                    }
                });
    }

}
