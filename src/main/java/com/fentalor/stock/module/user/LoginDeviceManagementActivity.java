/*
 * Lists the account's logged-in devices with a count such as "2/3" of used against allowed logins.
 * onCreate wires the adapter to a list this activity owns, and every onResume fetches the devices
 * again and refills that list in place. Because of the reload on resume, a device logged out from
 * the detail screen drops off when the user comes back.
 */
package com.fentalor.stock.module.user;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fentalor.stock.databinding.ActivityDeviceManagementBinding;
import com.fentalor.stock.databinding.FragmentLoginDeviceManagementBinding;
import com.fentalor.stock.module.user.adapter.LoginDeviceManagementAdapter;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.response.LoginDeviceInfoResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import observer.ResponseObserver;

/**
 * 登录设备管理：列出当前登录的设备（已登录数/上限），点击进入设备详情。
 * 每次回到页面都重新拉取，详情页下线设备后列表随之更新。
 */
public class LoginDeviceManagementActivity extends BaseActivity {

    private FragmentLoginDeviceManagementBinding contentBinding;
    /**
     * The adapter is given this same list object, so it is refilled in place and never replaced.
     */
    private final List<LoginDeviceInfoResponse.TokenRespV0Model> devices = new ArrayList<>();
    private LoginDeviceManagementAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDeviceManagementBinding binding = ActivityDeviceManagementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The content layout is inflated straight into the fragmentView container, so no fragment
        // transaction is used.
        contentBinding = FragmentLoginDeviceManagementBinding.inflate(getLayoutInflater(), binding.fragmentView, true);

        adapter = new LoginDeviceManagementAdapter(devices, this);
        contentBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        contentBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume covers the first show and every return from the detail screen.
        loadDevices();
    }

    private void loadDevices() {
        new UserLoader().getAllLoginDevice()
                .compose(this.<BaseResponse<LoginDeviceInfoResponse>>bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponse<LoginDeviceInfoResponse>>() {
                    @Override
                    public void onNext(BaseResponse<LoginDeviceInfoResponse> response) {
                        super.onNext(response);
                        LoginDeviceInfoResponse data = response.getData();
                        // On failure or empty data the old list and count stay on screen.
                        if (!response.isSuccess() || data == null) {
                            return;
                        }
                        devices.clear();
                        if (data.getTokenRespVOList() != null) {
                            // A null device array leaves the list empty, and the count then reads
                            // "0/max".
                            devices.addAll(Arrays.asList(data.getTokenRespVOList()));
                        }
                        adapter.notifyDataSetChanged();
                        // Shows the devices held against the server limit: two devices with a
                        // maximum of 3 give "2/3".
                        contentBinding.totalDevice.setText(devices.size() + "/" + data.getMaxLoginCount());
                    }
                });
    }
}
