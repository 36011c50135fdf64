/*
 * Lets the user rename one device: initBaseData takes the device id and current name from the
 * launching intent, and onCreate shows that name in the input and sets the title bar's right
 * action colour from whether it is blank. A text watcher then keeps the shared inputEmpty flag and
 * that colour in step as the user types. The right action sends the new name through UserLoader
 * with a lifecycle-bound loading indicator. On success the name goes back to the caller in the
 * result intent and the activity finishes; on failure the server message appears in a dialog.
 */
package com.fentalor.stock.module.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.TitleBar;
import com.tencent.cos.xml.utils.SharePreferenceUtils;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.rx.WithLoading;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.AppUtils;

import observer.ResponseObserver;

public class DeviceNameModificationActivity extends BaseActivity{

    private EditText deviceNameInput;
    private TitleBar titleBar;
    private TextWatcher textWatcher;
    private String deviceId;
    private String deviceName;
    private UserLoader userLoader = new UserLoader();
    /**
     * Starts true and changes only in afterTextChanged. The watcher is attached after the initial
     * setText, so an untouched prefilled name still counts as empty and submitModification ignores
     * the tap until the user edits.
     */
    private boolean inputEmpty = true;

    @Override
    protected void initBaseData() {
        super.initBaseData();
        deviceId = getIntent().getStringExtra("device_id");
        deviceName = getIntent().getStringExtra("device_name");
    }

    /**
     * The close icon empties the input, which fires the watcher and marks it empty, then hides the
     * keyboard. A click on any other view except the input itself only hides the keyboard.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close_iv) {
            deviceNameInput.setText("");
            hideKeyboard(v);
        } else if (id != R.id.device_name_input) {
            hideKeyboard(v);
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_name_modification);
        deviceNameInput = findViewById(R.id.device_name_input);
        deviceNameInput.setText(deviceName);
        titleBar = findViewById(R.id.title_bar);
        // Colour for the prefilled name: a blank or whitespace-only name such as "  " trims to
        // empty and gets the cancel colour, and anything else gets the primary colour.
        titleBar.setRightIvTextColorResId(deviceName.trim().isEmpty() ?
                R.color.dialogCancelBtnTextColor : R.color.textColorPrimary);
        titleBar.setRightViewOnClickListener(this::onTitleRightClick);
        textWatcher = new TextWatcher() {
            private void updateTitleBarColor() {
                titleBar.setRightIvTextColorResId(inputEmpty ?
                        R.color.dialogCancelBtnTextColor : R.color.textColorPrimary);
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field and trims it, so a name made only of spaces counts as empty and
                // cannot be submitted.
                inputEmpty = (deviceNameInput.getText().toString().trim().isEmpty());
                runOnUiThread(this::updateTitleBarColor);
            }
        };
        deviceNameInput.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        deviceNameInput.removeTextChangedListener(textWatcher);
    }
    private void onTitleRightClick(View view) {
        submitModification();
    }
    /**
     * Clears focus before hiding the keyboard so the cursor does not stay in the input. The
     * keyboard is hidden using the window token of the view that was passed in.
     */
    public void hideKeyboard(View view) {
        deviceNameInput.clearFocus();
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @SuppressLint("CheckResult")
    private void submitModification() {
        if (inputEmpty) return;
        // Sends the text untrimmed, exactly as typed.
        userLoader.modifyDeviceName(deviceId, deviceNameInput.getText().toString())
                .compose(bindToLifecycle())
                .compose(new WithLoading<>(this))
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        if (baseResponse.isSuccess()) {
                            // Reads the name again when the response arrives, and the same string
                            // goes to both local storage and the result intent.
                            String deviceName = deviceNameInput.getText().toString();
                            // Only the current device's stored name is updated locally
                            if (AppUtils.getDeviceId(DeviceNameModificationActivity.this)
                                    .equals(deviceId)) {
                                // The "X-Dev-Name" preference is rewritten only when the renamed
                                // device matches this device's id.
                                SharePreferenceUtils.instance(DeviceNameModificationActivity.this)
                                        .updateValue("X-Dev-Name", deviceName);
                            }
                            // Hands the new name back under the same "device_name" key that
                            // initBaseData reads.
                            setResult(RESULT_OK, new Intent()
                                    .putExtra("device_name", deviceName));
                            finish();
                        } else {
                            Tip.showConfirmDialog(DeviceNameModificationActivity.this, "",
                                    baseResponse.getMsg(),
                                    getString(R.string.i_know),
                                    null, null, null,
                                    true);
                        }
                    }
                });
    }
}
