package com.tencent.captcha.sdk;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The captcha refuses to start before init or without its views, and no device token is made before consent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TencentCaptchaTest {

    @Test
    public void startNeedsInitAndAViewAndTheTokenNeedsPrivacyConsent() {
        TencentCaptchaCallback callback = new TencentCaptchaCallback() {
            @Override
            public void finish(RetCode returnCode, JSONObject result) {
            }

            @Override
            public void exception(Throwable e) {
            }
        };
        TencentCaptchaParam param = new TencentCaptchaParam.Builder().setCaptchaAppid("app").build();
        assertEquals(RetCode.INVALID_PARAMS, TencentCaptcha.start(null, param));
        assertEquals(RetCode.NOT_INIT, TencentCaptcha.start(callback, param));

        boolean[] agreed = {false};
        TencentCaptchaConfig config = new TencentCaptchaConfig.Builder(RuntimeEnvironment.getApplication(),
                () -> agreed[0],
                new TencentCaptchaConfig.ICaptchaDeviceInfoProvider() {
                    @Override
                    public String getAndroidId() {
                        return "android-1";
                    }
                }).channel(7).build();
        assertEquals(RetCode.OK, TencentCaptcha.init(config));
        assertEquals(RetCode.INVALID_WEBVIEW, TencentCaptcha.start(callback, param));

        assertEquals(-10019L, TencentCaptcha.reqRiskDetectV3().getErrorCode());
        agreed[0] = true;
        TencentCaptchaRiskDetectResp first = TencentCaptcha.reqRiskDetectV3();
        assertEquals(0L, first.getErrorCode());
        assertEquals(64, first.getDeviceToken().length());
        assertEquals(first.getDeviceToken(), TencentCaptcha.reqRiskDetectV3().getDeviceToken());
    }
}
