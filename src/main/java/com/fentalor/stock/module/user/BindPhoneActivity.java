/*
 * Collects a phone number, asks the server through UserLoader whether it is already registered,
 * and either offers a customer-service prompt or moves on to BindPhonePwdActivity with request
 * code 100. onCreate reads the org flag from the intent before initViews wires the input listener
 * and the next button, and that flag goes to both the validation request and the next screen. When
 * the password screen comes back with RESULT_OK for request 100, this screen returns RESULT_OK to
 * its own caller and closes.
 */
package com.fentalor.stock.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.EncryptUtils;
import com.fentalor.stock.utils.UserUtil;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.PhoneInputView;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.rx.WithLoading;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.response.ValidatePhoneResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;

import com.trello.rxlifecycle4.android.ActivityEvent;

import observer.ResponseObserver;

public class BindPhoneActivity extends BaseActivity {

    private PhoneInputView phoneInputView;
    private Button nextButton;
    private String phoneNumber;
    private boolean isOrg;

    private void initViews() {
        phoneInputView = findViewById(R.id.phone_et);
        nextButton = findViewById(R.id.next_btn);

        // The saved area code is applied only when it is non-empty; otherwise the input view keeps
        // whatever area code it already has.
        String areaCode = UserUtil.getHistoryAreaCode();
        if (!TextUtils.isEmpty(areaCode)) {
            phoneInputView.setAreaCode(areaCode);
        }
        // Each text change re-evaluates the button, so clearing the field disables next again.
        phoneInputView.setAfterTextChangeListener(editable -> onPhoneTextChanged(editable));

        nextButton.setOnClickListener(view -> onNextClick(view));
    }

    private void validatePhone2() {
        // The number is kept in a field so the value forwarded to the next screen is the one that
        // was validated, even if the user edits the field while the request runs.
        phoneNumber = phoneInputView.getInputString();
        UserLoader loader = new UserLoader();
        // Only the phone number is RSA-encrypted; the area code and org flag go as they are. The
        // subscription is disposed at STOP, and WithLoading wraps it with a loading indicator.
        loader.validatePhone(phoneInputView.getAreaCode(), EncryptUtils.encryptRsa(phoneNumber),isOrg)
                .compose(this.bindUntilEvent(ActivityEvent.STOP))
                .compose(new WithLoading<>(this))
                .subscribe(new ResponseObserver<BaseResponse<ValidatePhoneResponse>>() {
                    @Override
                    public void onNext(BaseResponse<ValidatePhoneResponse> response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            // A registered number cannot be bound here, so the dialog offers only
                            // customer service or a cancel that has no action.
                            if (response.getData().isRegistered()) {
                                Tip.showConfirmWithTitle(BindPhoneActivity.this,
                                        getString(R.string.phone_number_has_register_tip),
                                        getString(R.string.customer_service),
                                        this::contactCustomerService,
                                        getString(R.string.cancel),
                                        null);
                            } else {
                                // Request code 100 is the value onActivityResult checks.
                                BindPhonePwdActivity.start(BindPhoneActivity.this,
                                        phoneInputView.getAreaCode(), phoneNumber, 100,isOrg);
                            }
                        } else {
                            Tip.showShortToast(response.getMsg());
                        }
                    }

                    private void contactCustomerService() {
                        UserUtil.showBrokerTipForActivity(BindPhoneActivity.this);
                    }
                });

    }


    private void onPhoneTextChanged(Editable editable) {
        nextButton.setEnabled(!TextUtils.isEmpty(editable));
    }

    private void onNextClick(View view) {
        validatePhone2();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, or a cancelled password screen, leave this screen open.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        isOrg = getIntent().getBooleanExtra("key_is_org",false);
        initViews();
    }

}
