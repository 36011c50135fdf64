package com.fentalor.stock.module.debug;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fentalor.stock.databinding.ActivityDebugBinding;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.tip.Tip;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.AppUtils;

/**
 * 调试页：版本信息、用户ID、环境/线路切换、功能开关配置、H5 测试页。
 */
public class DebugActivity extends BaseActivity {

    /**
     * 版本名和版本号，例如 "1.2.0(120)"
     */
    public static String getVersionDisplay(Context context) {
        return AppUtils.getVersionName(context) + "(" + AppUtils.getVersionCode(context) + ")";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDebugBinding binding = ActivityDebugBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.versionInfo.setMessage(getVersionDisplay(this));
        binding.userIdItem.setMessage(String.valueOf(SingleManager.getUserInfo().getXUid()));
        binding.connectEnv.setOnClickListener(v -> Tip.showDomainSwitchDialog(this));
        binding.featureConfig.setOnClickListener(v ->
                startActivity(new Intent(this, FeatureSettingTestActivity.class)));
        binding.h5Test.setOnClickListener(v -> openH5Test());
    }

    /**
     * 编辑测试页地址后，按所选的标题栏/关闭按钮设置打开网页
     */
    private void openH5Test() {
        startActivityForResult(new Intent(this, WebTestEditActivity.class), (activity, requestCode, resultCode, data) -> {
            if (resultCode != RESULT_OK || data == null) {
                return;
            }
            Intent intent = new Intent(activity, CommonWebViewActivity.class);
            intent.putExtra(CommonWebViewActivity.KEY_TITLE, data.getStringExtra(WebTestEditActivity.KEY_NAME));
            intent.putExtra(CommonWebViewActivity.KEY_URL, data.getStringExtra(WebTestEditActivity.KEY_URL));
            intent.putExtra(CommonWebViewActivity.KEY_CLOSE_BTN_VISIBLE,
                    data.getBooleanExtra(WebTestEditActivity.KEY_CLOSE_BTN_VISIBLE, true));
            intent.putExtra(CommonWebViewActivity.KEY_TITLEBAR_VISIBLE,
                    data.getBooleanExtra(WebTestEditActivity.KEY_TITLEBAR_VISIBLE, true));
            activity.startActivity(intent);
        });
    }
}
