package com.tencent.captcha.sdk;

/**
 * 上报记录：保存在偏好 "k4" 中，以 ';' 结尾、逐条拼接
 */
public final class ReportStore {

    private ReportStore() {
    }

    public static class LockHolder {
        /**
         * Guards every read-modify-write of the stored reports.
         */
        public static final Object LOCK = new Object();
    }

    public static class ReportRecord {
        public final String appid;
        public final int platform;
        public final String deviceInfo;
        public final int state;
        public final int statusCode;
        public final String response;
        public final long costMillis;
        public final long time;
        public final String extra;

        public ReportRecord(String appid, int platform, String deviceInfo, int state, int statusCode,
                            String response, long costMillis, long time, String extra) {
            this.appid = appid;
            this.platform = platform;
            this.deviceInfo = deviceInfo;
            this.state = state;
            this.statusCode = statusCode;
            this.response = response;
            this.costMillis = costMillis;
            this.time = time;
            this.extra = extra;
        }

        /**
         * One entry: the fields joined by ',' and closed by ';'. A ';' inside the response would
         * split the entry, so it becomes ','.
         */
        @Override
        public String toString() {
            return appid + "," + platform + "," + deviceInfo + "," + state + "," + statusCode + ","
                    + String.valueOf(response).replace(';', ',') + "," + costMillis + "," + time + ","
                    + extra + ";";
        }
    }
}
