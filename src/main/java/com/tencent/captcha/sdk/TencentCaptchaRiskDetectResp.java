/*
 * Read-only view of a risk-detection result: error code, device token, stage timings and downgrade
 * flag.
 */
package com.tencent.captcha.sdk;

public interface TencentCaptchaRiskDetectResp {

    /**
     * @return 错误码
     */
    long getErrorCode();

    /**
     * @return 设备标识
     */
    String getDeviceToken();

    long getStagePackTimeMillis();

    long getStageReqTimeMillis();

    boolean isDowngrade();
}
