/*
 * Answers risk-detection queries without contacting the risk service, for when init chose
 * defaultErrorCode: it reports the session's unknownErrorCode, an empty device token, zero stage
 * times and no downgrade.
 */
package com.tencent.captcha.sdk;

import com.tencent.turingfd.sdk.antibot_oversea.RiskDetectResp;

public class FallbackRiskDetectResp implements RiskDetectResp {

    @Override
    public long getErrorCode() { return CaptchaTaskHandler.SingletonHolder.INSTANCE.unknownErrorCode; }

    @Override
    public String getDeviceToken() {
        return "";
    }

    @Override
    public long getStagePackTimeMillis() {
        return 0;
    }

    @Override
    public long getStageReqTimeMillis() {
        return 0;
    }

    @Override
    public boolean isDowngrade() {
        return false;
    }
}
