/*
 * Shows one logged-in device, passed in as the DEVICE_MODE extra, with its name, model and login
 * history loaded from the server. Tapping the name or the arrow opens the rename screen, and the
 * new name returned is written into the held device and the label. A device other than this phone
 * can be logged out; on success the screen returns RESULT_OK and closes.
 */
package com.fentalor.stock.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fentalor.stock.databinding.ActivityLoginDeviceDetailBinding;
import com.fentalor.stock.databinding.LoginDeviceDetailItemBinding;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.rx.WithLoading;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.response.DeviceLoginBlogResponse;
import com.yx.basic.model.http.api.user.response.LoginDeviceInfoResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.AppUtils;

import observer.ResponseObserver;

/**
 * 登录设备详情：设备名称和型号、该设备的登录记录；可修改设备名称，
 * 其他设备可以下线（本机不能下线自己）。设备由列表页以 DEVICE_MODE 传入。
 */
public class LoginDeviceDetailActivity extends BaseActivity {

    private ActivityLoginDeviceDetailBinding binding;
    /**
     * Held so a rename can update its name in place; later calls read its ID for the requests.
     */
    private LoginDeviceInfoResponse.TokenRespV0Model device;
    private final UserLoader userLoader = new UserLoader();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginDeviceDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Without the extra there is nothing to show, so the screen closes before any view or
        // request uses device.
        device = getIntent().getParcelableExtra("DEVICE_MODE");
        if (device == null) {
            finish();
            return;
        }
        binding.name.setText(device.getDeviceName());
        binding.model.setText(device.getDeviceInfo());
        binding.name.setOnClickListener(this::onNameClick);
        binding.arrowIv.setOnClickListener(this::onNameClick);

        // Compares this phone's device ID with the shown device; the logout button is hidden when
        // they match, so a device cannot log itself out here.
        boolean isThisDevice = AppUtils.getDeviceId(this).equals(device.getDeviceID());
        binding.logoutThisDevice.setVisibility(isThisDevice ? View.GONE : View.VISIBLE);
        binding.logoutThisDevice.setOnClickListener(v -> kickOut());

        loadLoginLog();
    }

    private void onNameClick(View view) {
        Intent intent = new Intent(this, DeviceNameModificationActivity.class);
        intent.putExtra("device_id", device.getDeviceID());
        intent.putExtra("device_name", device.getDeviceName());
        // Only a RESULT_OK carrying data updates the name, and only in memory and on screen; this
        // screen sends nothing to the server.
        startActivityForResult(intent, (activity, requestCode, resultCode, data) -> {
            if (resultCode == RESULT_OK && data != null) {
                String name = data.getStringExtra("device_name");
                device.setDeviceName(name);
                binding.name.setText(name);
            }
        });
    }

    private void loadLoginLog() {
        userLoader.getListLoginLog(device.getDeviceID())
                .compose(this.<BaseResponse<DeviceLoginBlogResponse>>bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponse<DeviceLoginBlogResponse>>() {
                    @Override
                    public void onNext(BaseResponse<DeviceLoginBlogResponse> response) {
                        super.onNext(response);
                        DeviceLoginBlogResponse data = response.getData();
                        // A failed response, or one without data or a list, leaves the current
                        // rows as they are.
                        if (!response.isSuccess() || data == null || data.getList() == null) {
                            return;
                        }
                        // Old rows are cleared first so a repeat load does not append duplicates.
                        binding.loginHistory.removeAllViews();
                        for (DeviceLoginBlogResponse.DeviceLoginDetailModel record : data.getList()) {
                            // Passing true attaches each inflated row straight to loginHistory, so
                            // no addView call is needed.
                            LoginDeviceDetailItemBinding item = LoginDeviceDetailItemBinding.inflate(
                                    getLayoutInflater(), binding.loginHistory, true);
                            item.otherRecordPlace.setText(record.getIpDetails());
                            item.otherRecordTime.setText(record.getCreateTime());
                        }
                    }
                });
    }

    /**
     * Ends the session of the shown device; a failed response keeps the screen open with no
     * message of its own.
     */
    private void kickOut() {
        userLoader.kickoutToken(device.getDeviceID())
                .compose(this.<BaseResponse<Object>>bindToLifecycle())
                .compose(new WithLoading<BaseResponse<Object>>(this))
                .subscribe(new ResponseObserver<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        super.onNext(response);
                        if (response.isSuccess()) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                });
    }
}
