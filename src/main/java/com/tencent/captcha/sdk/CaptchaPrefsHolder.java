/*
 * Keeps the SharedPreferences that init opens under "tencentCaptcha" in one lazily created shared
 * instance.
 */
package com.tencent.captcha.sdk;

import android.content.SharedPreferences;

// 持有验证码 SharedPreferences 的单例
public final class CaptchaPrefsHolder {

    public SharedPreferences preferences;

    public static class InstanceHolder {

        public static final CaptchaPrefsHolder instance = new CaptchaPrefsHolder();
    }
}
