/*
 * Selects which backend environment the app talks to, one of "sit", "uat" or "prd", and maps it to
 * a display label. Release builds are pinned to "prd" and cannot switch. Other builds read the
 * stored choice and fall back to the manifest default from Global. Switching clears cached
 * domains, saves the value, then reloads global settings, customer info and the quote TCP address,
 * so each reload reads the new environment.
 */
package com.yx.basic.common;

import android.text.TextUtils;

import com.yx.basic.DomainManager;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.SharedPrefsUtils;

/**
 * App 连接环境管理器
 */
public class AppConnEnvMgr {

    public static String getCurrEnvName() {
        return getEnvName(getCurrEnvValue());
    }

    public static String getCurrEnvValue() {
        if (Global.isReleaseBuildMode()) {
            return "prd";
        }

        return SharedPrefsUtils.getTools().getString("key_app_conn_env", Global.getAppConnEnvDefault());
    }

    public static String getEnvName(String envValue) {
        // A null envValue throws NullPointerException here, since Java switches on String cannot
        // take null; any other unmatched string yields the unknown-environment label.
        switch (envValue) {
            case "sit":
                return "测试环境";

            case "uat":
                return "UAT环境";

            case "prd":
                return "生产环境";

            default:
                return "未知环境";
        }
    }

    public static boolean isTestEnv() {
        String currEnvValue = getCurrEnvValue();
        return TextUtils.equals("sit", currEnvValue) || TextUtils.equals("uat", currEnvValue);
    }

    public static void setCurrEnvValue(String envValue) {
        if (Global.isReleaseBuildMode()) {
            return;
        }

        // 清空域名
        DomainManager.INSTANCE.clear();

        // 设置环境
        SharedPrefsUtils.getTools().saveString("key_app_conn_env", envValue);

        // 重新获取应用配置
        GlobalSettingManager.get().initGlobalSetting();
        GlobalSettingManager.get().loadCustomerInfo();
        // 重置行情 TCP 地址
        QuoteModelHelper.getInstance().resetTcpUrl();
    }
}
