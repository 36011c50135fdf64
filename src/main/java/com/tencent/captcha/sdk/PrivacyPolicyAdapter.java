/*
 * Answers the risk service's privacy check by forwarding userAgreement to the privacy policy held
 * in the captcha config.
 */
package com.tencent.captcha.sdk;

import com.tencent.turingfd.sdk.antibot_oversea.ITuringPrivacyPolicy;

public class PrivacyPolicyAdapter implements ITuringPrivacyPolicy {

    public final TencentCaptchaConfig config;

    public PrivacyPolicyAdapter(CaptchaTaskHandler taskHandler, TencentCaptchaConfig config) {
        this.config = config;
    }

    @Override
    public boolean userAgreement() {
        return config.getPrivacyPolicy().userAgreement();
    }
}
