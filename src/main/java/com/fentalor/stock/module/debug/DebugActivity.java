/*
 * Builds the debug screen from its view binding and wires each row to an action. The rows show the
 * version and the user id, open the domain switch dialog, the feature settings screen or an H5
 * test flow, post a test crash report, reload the language cache, or toggle flags. Most switches
 * are backed by a preference key through bindSwitch, while the log and ratels switches read and
 * write Global directly.
 */
package com.fentalor.stock.module.debug;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fentalor.stock.databinding.ActivityDebugBinding;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsPrefs;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.CommonNextItemSwitchView;
import com.tencent.bugly.crashreport.CrashReport;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.Global;
import com.yx.basic.common.SharedPrefsTools;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.AppUtils;
import com.yx.basic.utils.SharedPrefsUtils;

import i18n.lang.CacheManager;

/**
 * 调试页：版本信息、用户ID、环境/线路切换、功能开关配置、H5 测试页、崩溃上报测试、清除语言包和各调试开关。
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
        // The exception is only created and handed to Bugly as a caught exception, so it is
        // reported without being thrown and the app keeps running.
        binding.buglyTest.setOnClickListener(v -> CrashReport.postCatchedException(new RuntimeException("crash report test")));
        binding.clearLanguage.setOnClickListener(v -> CacheManager.getInstance(this).reload());
        // The last argument is used only when the key was never written: captcha filling defaults
        // to on, and the proxy switch defaults to on in debug builds and off otherwise.
        bindSwitch(binding.captchaSwitch, SettingsPrefs.getSettingsPrefs(), "key_fill_captcha", true);
        bindSwitch(binding.globalSettingSwitch, SharedPrefsUtils.getTools(), SharedPrefsUtils.KEY_GLOBAL_SETTING_OPEN, false);
        bindSwitch(binding.proxySwitch, SharedPrefsUtils.getTools(), SharedPrefsUtils.KEY_PROXY, Global.isDebugBuildMode());
        bindSwitch(binding.tcpConnectingToastSwitch, SharedPrefsUtils.getTools(), SharedPrefsUtils.KEY_TCP_CONNECTING_TOAST_SWITCH, false);
        // These two flags are read from and written to Global instead of a preferences key, so
        // they are wired by hand rather than through bindSwitch.
        binding.logSwitch.setSwitchChecked(Global.isLogOpen());
        binding.logSwitch.setSwitchCheckedListener((button, checked) -> Global.setLogOpen(checked));
        binding.ratelsSwitch.setSwitchChecked(Global.isRatelsOpen());
        binding.ratelsSwitch.setSwitchCheckedListener((button, checked) -> Global.setRatelsOpen(checked));
    }

    /**
     * 开关显示已存的值，切换时存回同一个键
     */
    private static void bindSwitch(CommonNextItemSwitchView view, SharedPrefsTools prefs, String key, boolean def) {
        // The stored value is read once at setup; later writes to the same key from elsewhere do
        // not show until the screen is built again.
        view.setSwitchChecked(prefs.getBoolean(key, def));
        view.setSwitchCheckedListener((button, checked) -> prefs.saveBoolean(key, checked));
    }

    /**
     * 编辑测试页地址后，按所选的标题栏/关闭按钮设置打开网页
     */
    private void openH5Test() {
        startActivityForResult(new Intent(this, WebTestEditActivity.class), (activity, requestCode, resultCode, data) -> {
            // A cancelled edit, or a result without data, opens nothing.
            if (resultCode != RESULT_OK || data == null) {
                return;
            }
            Intent intent = new Intent(activity, CommonWebViewActivity.class);
            intent.putExtra(CommonWebViewActivity.KEY_TITLE, data.getStringExtra(WebTestEditActivity.KEY_NAME));
            intent.putExtra(CommonWebViewActivity.KEY_URL, data.getStringExtra(WebTestEditActivity.KEY_URL));
            // Both visibility extras default to true, so a result that leaves them unset shows the
            // close button and the title bar.
            intent.putExtra(CommonWebViewActivity.KEY_CLOSE_BTN_VISIBLE,
                    data.getBooleanExtra(WebTestEditActivity.KEY_CLOSE_BTN_VISIBLE, true));
            intent.putExtra(CommonWebViewActivity.KEY_TITLEBAR_VISIBLE,
                    data.getBooleanExtra(WebTestEditActivity.KEY_TITLEBAR_VISIBLE, true));
            activity.startActivity(intent);
        });
    }
}
