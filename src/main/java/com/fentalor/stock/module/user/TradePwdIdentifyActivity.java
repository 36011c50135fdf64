/*
 * Lets a user confirm their identity document number, as a step before resetting or setting a
 * trade password. Callers come in through launch, launchWithoutSetting or
 * fetchIdentifyTypeAndLaunch, which first fetch the account's identify type from the server and
 * only then start the activity with that type and a setting flag as extras. onCreate reads both
 * extras, and the flag picks the layout, the hint, the label text and what happens after the
 * number is verified. In reset mode a verified number leads on to TradePwdPhoneActivity, and that
 * screen's result is passed back; in setting mode the trade-password dialog opens directly.
 */
package com.fentalor.stock.module.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.UserCallbackUtils;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.UserUtil;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.NumberFormatView;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.dialog.YXDialog;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.OnActivityResultListener;
import com.yx.basic.common.rx.WithLoading;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.response.IdentifyTypeResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;

import observer.ResponseObserver;

public class TradePwdIdentifyActivity extends BaseActivity {

    private TextView identifyTypeView, remarkView, messageView;
    private Button nextButton;
    private NumberFormatView identifyInput;

    /**
     * Identify type received from the launcher. It defaults to 1 when the extra is absent, and
     * updateIdentifyTypeHint uses it to choose the label, the remark and the input content type.
     */
    private int identifyType;

    /**
     * When true the screen runs in set-trade-password mode, which means a different layout, no
     * hint or type label, errors shown inline, and the password dialog in place of the phone step.
     */
    private boolean settingTradePassword;

    private UserLoader userLoader = new UserLoader();

    /**
     * Passes a null result listener, so a caller using this entry point gets no result callback.
     */
    public static void launch(Activity activity, boolean isSetting){
        fetchIdentifyTypeAndLaunch(activity,isSetting,null);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These extra keys must match the ones written in fetchIdentifyTypeAndLaunch; if they
        // don't, the defaults of type 1 and reset mode apply.
        identifyType = getIntent().getIntExtra("key_identify_type", 1);
        settingTradePassword = getIntent().getBooleanExtra("KEY_IS_SETTING_TRADE_PASSWORD", false);

        if (settingTradePassword) {
            setContentView(R.layout.activity_trade_pwd_identify_setting_trade_password);
        } else {
            setContentView(R.layout.activity_trade_pwd_identify);
        }
        initializeViews();
    }

    private void initializeViews() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        identifyTypeView = (TextView) findViewById(R.id.identify_type_tv);
        identifyInput = (NumberFormatView) findViewById(R.id.identify_et);
        remarkView = (TextView) findViewById(R.id.tvRemark);

        if (settingTradePassword) {
            // Setting mode shows an empty hint, while reset mode shows the generic identify-id
            // prompt, which updateIdentifyTypeHint then backs up with a type-specific label.
            identifyInput.getEditText().setHint("");
        } else {
            identifyInput.getEditText().setHint(ResourceUtils.getString(R.string.input_identify_id));
        }
        identifyInput.setTitleVisibility(View.GONE);
        nextButton = (Button) findViewById(R.id.next_btn);
        messageView = (TextView) findViewById(R.id.tv_message);

        titleBar.getLeftView().setOnClickListener(this::onBackClicked);
        identifyInput.setAfterTextChangeListener(this::onInputChanged);
        findViewById(R.id.service_layout).setOnClickListener(this::onServiceClicked);
        setupNextClick();
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void onServiceClicked(View v) {
        UserUtil.showBrokerTipForActivity(this);
    }

    /**
     * Any edit clears an earlier server error shown inline, and Next is enabled only while the
     * input string is non-empty, so an empty number is never submitted. messageView is guarded
     * because findViewById gives null if the inflated layout has no tv_message.
     */
    private void onInputChanged(Editable etInput) {
        if (messageView != null) {
            messageView.setText("");
        }
        nextButton.setEnabled(!TextUtils.isEmpty(identifyInput.getInputString()));
    }

    /**
     * The type-specific label is filled in only in reset mode; in setting mode identifyTypeView
     * keeps whatever the setting layout defines.
     */
    private void setupNextClick() {
        if (!settingTradePassword) {
            updateIdentifyTypeHint();
        }

        nextButton.setOnClickListener((View v) -> submitIdentifyId());
    }

    /**
     * Maps the numeric identify type to a label and a remark string, then makes the label visible.
     * Every branch except type 5 also sets content type 3 on the input, while type 5 leaves the
     * input's current content type as it is. Types 2 and 4 share a remark but have different
     * labels. An unknown type such as 0 falls through to the last branch, which uses the generic
     * prompt and the default remark.
     */
    private void updateIdentifyTypeHint() {
        if (identifyType == 1) {
            identifyTypeView.setText(ResourceUtils.getString(R.string.input_mainland_id_card));
            remarkView.setText(ResourceUtils.getString(R.string.remark_mainland_id_card));
            identifyInput.setContentType(3);
        } else if (identifyType == 2) {
            identifyTypeView.setText(ResourceUtils.getString(R.string.input_hk_id_card));
            remarkView.setText(ResourceUtils.getString(R.string.remark_hk_id_card));
            identifyInput.setContentType(3);
        } else if (identifyType == 4) {
            identifyTypeView.setText(ResourceUtils.getString(R.string.input_hk_permanent_id_card));
            remarkView.setText(ResourceUtils.getString(R.string.remark_hk_id_card));
            identifyInput.setContentType(3);
        } else if (identifyType == 3) {
            identifyTypeView.setText(ResourceUtils.getString(R.string.input_passport));
            remarkView.setText(ResourceUtils.getString(R.string.remark_passport_id_card));
            identifyInput.setContentType(3);
        } else if (identifyType == 6) {
            identifyTypeView.setText(ResourceUtils.getString(R.string.input_taiwan_id_card));
            remarkView.setText(ResourceUtils.getString(R.string.remark_tw_id_card));
            identifyInput.setContentType(3);
        }  else if (identifyType == 7) {
            identifyTypeView.setText(ResourceUtils.getString(R.string.input_aomen_id_card));
            remarkView.setText(ResourceUtils.getString(R.string.remark_aomen_id_card));
            identifyInput.setContentType(3);
        }else if (identifyType == 5) {
            identifyTypeView.setText(ResourceUtils.getString(R.string.input_org_id_card));
            remarkView.setText(ResourceUtils.getString(R.string.remark_org_id_card));
        } else {
            identifyTypeView.setText(ResourceUtils.getString(R.string.input_identify_id));
            remarkView.setText(ResourceUtils.getString(R.string.remark_default_id_card));
            identifyInput.setContentType(3);
        }

        identifyTypeView.setVisibility(View.VISIBLE);
    }


    /**
     * Sends the raw input string for server verification; the request is bound to the activity
     * lifecycle and shown with a loading indicator.
     */
    private void submitIdentifyId() {
        userLoader.verifyIdentifyId(identifyInput.getInputString())
                .compose(bindToLifecycle())
                .compose(new WithLoading<>(this))
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse t) {
                        super.onNext(t);
                        // On success the path depends on the mode: setting mode asks for the new
                        // trade password at once, while reset mode goes through phone captcha
                        // verification first.
                        if (t.isSuccess()) {
                            if (settingTradePassword) {
                                runVerification();
                            } else {
                                Intent first = new Intent(TradePwdIdentifyActivity.this, TradePwdPhoneActivity.class);
                                // RESULT_OK from the phone step means the reset is complete, so
                                // this screen also reports OK and closes. Result 301 keeps the
                                // screen open but clears the entered number so it has to be typed
                                // again. Any other result leaves the screen unchanged.
                                startActivityForResult(first, (activity, requestCode, resultCode, data) -> {
                                    if (resultCode == RESULT_OK) {
                                        setResult(RESULT_OK);
                                        finish();
                                    } else if (resultCode == 301) {
                                        identifyInput.getEditText().setText("");
                                    }
                                });
                            }
                        } else {
                            // In setting mode the failure text goes to the inline message view; in
                            // reset mode, or when that view is missing, it is shown as a toast
                            // instead.
                            if (settingTradePassword && messageView != null) {
                                messageView.setText(t.getMsg());
                            } else {
                                Tip.showShortToast(t.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Each callback delegates to UserCallbackUtils and passes this, which inside the anonymous
     * class is the TradePwdCallback instance, not the activity.
     */
    private void runVerification() {
        UserUtil.showSetTradePwdDialog(this, new UserUtil.TradePwdCallback() {
            @Override
            public void onSuccessResponse(BaseResponse t) { UserCallbackUtils.onResponse(this, t); }
            @Override
            public boolean isForgetPasswordVisible() { return UserCallbackUtils.canRetry(this); }
            @Override
            public boolean shouldShowErrorTip() { return UserCallbackUtils.canProceed(this); }
            @Override
            public void onBioUnlock(YXDialog dialog) { UserCallbackUtils.onDialogShow(this, dialog); }
            @Override
            public void onFailed(int code, String msg) { UserCallbackUtils.onError(this, code, msg); }
            @Override
            public boolean isBioUnlockVisible() { return UserCallbackUtils.isLoginRequired(this); }
            @Override
            public void onSuccess() {
                // Only onSuccess ends the screen, and it reports RESULT_OK to whoever launched it.
                UserCallbackUtils.onStart(this);
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Does nothing, without any message, unless the caller is a BaseActivity, because both the
     * lifecycle binding and the listener-based startActivityForResult come from that class. On a
     * failed response only a toast appears and no screen opens.
     */
    public static void fetchIdentifyTypeAndLaunch(final Activity activity, final boolean isSetting, OnActivityResultListener onActivityResultListener) {
        if (!(activity instanceof BaseActivity)) {
            return;
        }
        new UserLoader()
                .getIdentifyType()
                .compose(((BaseActivity) activity).bindToLifecycle())
                .compose(new WithLoading<>(activity))
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse t) {
                        if (t.isSuccess()) {
                            Intent identifyIntent = new Intent(activity, TradePwdIdentifyActivity.class);
                            // Casts the response data to IdentifyTypeResponse, so this step
                            // depends on getIdentifyType delivering that payload type.
                            identifyIntent.putExtra("key_identify_type", ((IdentifyTypeResponse) t.getData()).getIdentifyType());
                            identifyIntent.putExtra("KEY_IS_SETTING_TRADE_PASSWORD", isSetting);
                            ((BaseActivity) activity).startActivityForResult(identifyIntent, onActivityResultListener);
                        } else {
                            Tip.showShortToast(t.getMsg());
                        }
                    }
                });
    }

    /**
     * Same as launch with isSetting set to false, which is the reset flow.
     */
    public static void launchWithoutSetting(Activity activity) {
        launch(activity,false);
    }
}
