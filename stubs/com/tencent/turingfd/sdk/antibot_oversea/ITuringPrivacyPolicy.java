package com.tencent.turingfd.sdk.antibot_oversea;

/**
 * Stand-in for the Turing anti-bot SDK's privacy hook (the SDK is not served): whether the user
 * has agreed to the privacy policy, asked before any device data is read.
 */
public interface ITuringPrivacyPolicy {

    boolean userAgreement();
}
