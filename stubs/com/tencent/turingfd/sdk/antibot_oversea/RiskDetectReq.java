package com.tencent.turingfd.sdk.antibot_oversea;

/**
 * Stand-in for the Turing anti-bot SDK's request (the SDK is not served): whether a token made
 * earlier may be reused, and the time limits of the two stages (0 keeps the defaults).
 */
public class RiskDetectReq {
    public final boolean cache;
    public final int reqTimeoutMillis;
    public final int packTimeoutMillis;

    private RiskDetectReq(Builder builder) {
        cache = builder.cache;
        reqTimeoutMillis = builder.reqTimeoutMillis;
        packTimeoutMillis = builder.packTimeoutMillis;
    }

    public static final class Builder {
        private boolean cache = true;
        private int reqTimeoutMillis;
        private int packTimeoutMillis;

        public Builder cache(boolean cache) {
            this.cache = cache;
            return this;
        }

        public Builder reqTimeoutMillis(int millis) {
            reqTimeoutMillis = millis;
            return this;
        }

        public Builder packTimeoutMillis(int millis) {
            packTimeoutMillis = millis;
            return this;
        }

        public RiskDetectReq build() {
            return new RiskDetectReq(this);
        }
    }
}
