package com.tencent.turingfd.sdk.antibot_oversea;

/**
 * Stand-in for the Turing anti-bot SDK's answer (the SDK is not served): a device token, or an
 * error code, with the time each stage took.
 */
public interface RiskDetectResp {

    long getErrorCode();

    String getDeviceToken();

    long getStagePackTimeMillis();

    long getStageReqTimeMillis();

    boolean isDowngrade();
}
