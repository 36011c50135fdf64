/*
 * Bridges the app's package-list provider into the risk SDK: getPkgs forwards to the config's
 * provider, and any Throwable it raises is printed and turned into null.
 */
package com.tencent.captcha.sdk;

import com.tencent.turingfd.sdk.antibot_oversea.ITuringPkgProvider;

import java.util.List;

public class CaptchaPkgProviderAdapter implements ITuringPkgProvider {

    public final TencentCaptchaConfig config;

    public CaptchaPkgProviderAdapter(CaptchaTaskHandler session, TencentCaptchaConfig config) { this.config = config; }

    @Override
    public List<String> getPkgs() {
        try { return this.config.getCaptchaPkgProvider().getPkgs(); }
        catch (Throwable e) { e.printStackTrace(); }
        return null;
    }
}
