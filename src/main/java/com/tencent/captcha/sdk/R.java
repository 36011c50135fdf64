package com.tencent.captcha.sdk;

public final class R {

    private R() {
        // no-op
    }
}
