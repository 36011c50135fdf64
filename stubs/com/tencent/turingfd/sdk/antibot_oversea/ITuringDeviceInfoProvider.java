package com.tencent.turingfd.sdk.antibot_oversea;

/**
 * Stand-in for the Turing anti-bot SDK's device hook (the SDK is not served): the app hands over
 * the device ids it may read.
 */
public interface ITuringDeviceInfoProvider {

    String getAndroidId();

    String getImei();

    String getImsi();
}
