package com.tencent.turingfd.sdk.antibot_oversea;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the Turing anti-bot SDK's risk service (Tencent's, not served, and its server
 * cannot be had). The device token is made here: the SHA-256 of the app, the channel and the
 * device ids that the app's provider hands over, so one device and channel always get the same
 * token. Nothing is read before the user agreed to the privacy policy.
 */
public final class TuringRiskService {
    /** No TuringSDK.init has succeeded yet. */
    public static final long ERROR_NOT_INIT = -10002;
    /** The user has not agreed to the privacy policy. */
    public static final long ERROR_POLICY_NOT_AGREED = -10019;

    private static volatile String cachedToken;

    private TuringRiskService() {
    }

    public static RiskDetectResp reqRiskDetectV3() {
        return reqRiskDetectV3(new RiskDetectReq.Builder().build());
    }

    public static RiskDetectResp reqRiskDetectV3(RiskDetectReq req) {
        TuringSDK sdk = TuringSDK.current;
        if (sdk == null) {
            return new Resp(ERROR_NOT_INIT, "", 0);
        }
        if (!sdk.privacyPolicy.userAgreement()) {
            return new Resp(ERROR_POLICY_NOT_AGREED, "", 0);
        }
        String token = cachedToken;
        if (req.cache && token != null) {
            return new Resp(0, token, 0);
        }
        long start = System.currentTimeMillis();
        ITuringDeviceInfoProvider info = sdk.deviceInfoProvider;
        String source = sdk.context.getPackageName() + '|' + sdk.channel + '|'
                + (info == null ? "" : info.getAndroidId() + '|' + info.getImei() + '|' + info.getImsi());
        token = sha256Hex(source);
        cachedToken = token;
        return new Resp(0, token, System.currentTimeMillis() - start);
    }

    private static String sha256Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A token made on the device: no request stage, and always a downgrade from the remote service.
     */
    private static final class Resp implements RiskDetectResp {
        private final long errorCode;
        private final String deviceToken;
        private final long packTimeMillis;

        Resp(long errorCode, String deviceToken, long packTimeMillis) {
            this.errorCode = errorCode;
            this.deviceToken = deviceToken;
            this.packTimeMillis = packTimeMillis;
        }

        @Override
        public long getErrorCode() {
            return errorCode;
        }

        @Override
        public String getDeviceToken() {
            return deviceToken;
        }

        @Override
        public long getStagePackTimeMillis() {
            return packTimeMillis;
        }

        @Override
        public long getStageReqTimeMillis() {
            return 0;
        }

        @Override
        public boolean isDowngrade() {
            return true;
        }
    }
}
