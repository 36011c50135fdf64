package com.tencent.captcha.sdk;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The captcha refuses to start before init or without its view, and asks no device token without a channel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TencentCaptchaTest {

    @Before
    public void setUp() {
        // the SDK's session is the process's: a rerun in this JVM starts before its init again
        CaptchaTaskHandler.SingletonHolder.INSTANCE.initialized.set(false);
    }

    @Test
    public void startNeedsInitAndAViewAndNoChannelMeansNoDeviceToken() {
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

        TencentCaptchaConfig config = new TencentCaptchaConfig.Builder(RuntimeEnvironment.getApplication(),
                () -> true,
                new TencentCaptchaConfig.ICaptchaDeviceInfoProvider() {
                    @Override
                    public String getAndroidId() {
                        return "android-1";
                    }
                }).build();
        assertEquals(RetCode.OK, TencentCaptcha.init(config));
        assertEquals(RetCode.INVALID_WEBVIEW, TencentCaptcha.start(callback, param));

        // Without a channel (as the app configures it) no device token is asked for.
        TencentCaptchaRiskDetectResp resp = TencentCaptcha.reqRiskDetectV3();
        assertEquals(-2014L, resp.getErrorCode());
        assertEquals("", resp.getDeviceToken());
    }
}
