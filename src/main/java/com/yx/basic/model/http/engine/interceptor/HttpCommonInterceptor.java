/*
 * Adds common headers to each OkHttp request that passes through and stamps the final X-Request-Id
 * onto the response. A Builder fills a private header map once. When the device reports no
 * network, intercept throws NetworkNotConnectedException; otherwise it copies the map's entries,
 * then sets per-request identity, device, language and signing headers taken from the current user
 * info and app globals. Because header() replaces earlier values, per-request headers override a
 * preset header of the same name, while a preset X-Ver gives way to one already on the request.
 * buildTransId is synchronized, so the shared tail counter advances once per call across threads.
 */
package com.yx.basic.model.http.engine.interceptor;

import android.text.TextUtils;

import okhttp3.Response;
import okhttp3.Request;
import okhttp3.Interceptor;

import com.tencent.cos.xml.utils.SharePreferenceUtils;
import com.zaldavex.safety.Safety;
import com.yx.basic.Organization;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.Global;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UserInfo;
import com.yx.basic.model.http.engine.exception.NetworkNotConnectedException;
import com.yx.basic.utils.AppUtils;
import com.yx.basic.utils.NetUtil;
import com.yx.basic.utils.SharedPrefsUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * http请求的公共参数拦截器
 */
public class HttpCommonInterceptor implements Interceptor {
    /**
     * Filled only through Builder.addHeaderParams; a repeated key keeps the last value, and all
     * entries are copied onto every request.
     */
    private Map<String, String> mHeaderParamsMap = new HashMap<>();
    //事务ID尾巴
    private volatile long mTransIdTail;

    /**
     * 构建当前事务ID：用户id（为0时取雪花ID）+ 当前时间戳 + 尾巴数字
     *
     * @param userId 用户id
     * @return 事务ID
     */
    private synchronized String buildTransId(long userId) {

        // A user id of 0 is replaced by a snowflake request id, so the transaction id still starts
        // with a nonzero number.
        if (userId == 0) {
            userId = SingleManager.getSnowflakeIdTools().getRequestId(0L);
        }

        StringBuilder transId = new StringBuilder(50);

        // Digits are joined without separators: userId 1234, time 1000 and tail 5 give
        // "123410005". The tail is post-incremented, so the next call uses 6.
        transId.append(userId).append(System.currentTimeMillis()).append(mTransIdTail++);

        return transId.toString();
    }
    //首字母大写
    private String capitalize(String s) {
        // Null or empty input gives an empty string. Otherwise only the first char is upper-cased,
        // so "abc" becomes "Abc" and "Abc" is returned as is.
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }
    //获取当前设备名，未取到时保存并返回默认值
    private String getDeviceName() {
        String deviceName = SharePreferenceUtils.instance(BaseApplication.get()).getValue("X-Dev-Name");
        if (deviceName != null) {
            try {
                // URL-encoding keeps spaces and non-ASCII characters legal in a header value; a
                // stored "My Phone" is sent as "My+Phone".
                return URLEncoder.encode(deviceName, "UTF-8");
            } catch (Exception e) {
                //编码失败时使用默认设备名
            }
        }
        // Reached when nothing is stored or encoding threw. The default is written back, so later
        // calls read "Android" from storage.
        SharePreferenceUtils.instance(BaseApplication.get()).updateValue("X-Dev-Name", "Android");
        return "Android";
    }
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        //网络未连接时直接抛出异常
        if (!NetUtil.isNetWorkConnected(BaseApplication.get())){
            throw new NetworkNotConnectedException();
        }

        BaseApplication application = BaseApplication.get();

        Request originalRequest = chain.request();

        Request.Builder requestBuilder = originalRequest.newBuilder();
        // Keeps the original method and body, so only the headers differ from the incoming
        // request.
        requestBuilder.method(originalRequest.method(), originalRequest.body());
        if (mHeaderParamsMap.size() > 0) {
            for (Map.Entry<String, String> params : mHeaderParamsMap.entrySet()) {
                // An X-Ver already on the request wins over the preset one. Any other preset key
                // overwrites a request header of the same name.
                if (TextUtils.equals(params.getKey(),"X-Ver")&&originalRequest.header("X-Ver")!=null){
                    continue;
                }
                requestBuilder.header(params.getKey(), params.getValue());
            }
        }

        UserInfo userInfo = SingleManager.getUserInfo();
        long xUid = userInfo.getXUid();
        String token = userInfo.getToken();
        // transId, requestId and xTime are computed once and passed both to the signer and to the
        // headers, so the signed values are the ones sent.
        String transId = buildTransId(xUid);
        long requestId = SingleManager.getSnowflakeIdTools().getRequestId(xUid);
        long xTime = System.currentTimeMillis();
        String xDevId = AppUtils.getDeviceId(application);
        String xDevInfo = AppUtils.getEquipment();
        String XType = "" + Global.getAppType();
        String xNetType = NetUtil.getNetWorkType(application);
        int xLang = Global.getAppLangType();
        String userQuotaInfo = userInfo.getUserQuotaInfo();
        String clientId = userInfo.getClientId();
        String fundAccount = userInfo.getFundAccount();
        String cryptoFundAccount = userInfo.getCryptoFundAccount();
        String xTokenTemp = Safety.signHttpRequest(application, Global.isDebugBuildMode(), Global.getAppType(),
                xLang, xUid, token, AppUtils.getVersionName(application), "t1", xDevId, xDevInfo,
                xNetType, transId, requestId, xTime);

        // The signature is lower-cased here; the second toLowerCase in the X-Token header leaves
        // it unchanged.
        xTokenTemp = xTokenTemp.toLowerCase();
        Request.Builder builder = requestBuilder.header("X-Uid", String.valueOf(xUid))
                .header("X-Time", String.valueOf(xTime))
                .header("X-Trans-Id", transId)
                .header("X-Net-Type", xNetType)
                .header("X-Lang", String.valueOf(xLang))
                .header("X-Dev-Info", xDevInfo)
                .header("X-Dev-Id", xDevId)
                .header("X-Dev-Name", getDeviceName())
                .header("X-Token", xTokenTemp.toLowerCase());
        builder.header("X-Type", XType);
        //添加扩展请求头的token
        String extend_token = originalRequest.header("Authorization");
        // An Authorization header set by the caller takes precedence; otherwise the user's token
        // is sent.
        if (!TextUtils.isEmpty(extend_token)){
            requestBuilder.header("Authorization", extend_token);
        }else {
            requestBuilder.header("Authorization", token);
        }
        // Each account header is set only when its value is non-empty, so a missing value sends no
        // header rather than an empty one.
        if (!TextUtils.isEmpty(userQuotaInfo)) {
            requestBuilder.header("X-QuotesToken", userQuotaInfo);
        }
        if (!TextUtils.isEmpty(clientId)) {
            requestBuilder.header("X-Client-Id", clientId);
        }
        if (!TextUtils.isEmpty(fundAccount)) {
            requestBuilder.header("X-Fund-Account", fundAccount);
        }
        if (!TextUtils.isEmpty(cryptoFundAccount)) {
            requestBuilder.header("X-Crypto-Fund-Account", cryptoFundAccount);
        }


        //指定机构添加公网ip
        int currentAppType = Global.getAppType();
        // X-Net is added only for the FUCHANG and FUCHANG_HS app types, and only when a value is
        // stored under key_public_network_ip.
        if (currentAppType == Organization.FUCHANG.getAppType() || currentAppType == Organization.FUCHANG_HS.getAppType()) {
            String referer = SharedPrefsUtils.getTools().getString("key_public_network_ip", "");
            if (!TextUtils.isEmpty(referer)) {
                requestBuilder.header("X-Net", referer);
            }
        }
        // 添加扩展请求头的X-Request-Id
        String extend_xRequestId = originalRequest.header("X-Request-Id");
        // A caller-supplied X-Request-Id is kept; otherwise the snowflake requestId computed above
        // is used.
        if (!TextUtils.isEmpty(extend_xRequestId)) {
            requestBuilder.header("X-Request-Id", extend_xRequestId);
        } else {
            requestBuilder.header("X-Request-Id", String.valueOf(requestId));
        }
        Request request = requestBuilder.build();
        Response proceed = chain.proceed(request);
        // Read back from the built request, so the response carries exactly the id that was sent.
        // The null fallback sets it to an empty string.
        String xRequestId = request.header("X-Request-Id");
        if (xRequestId == null)
            xRequestId = "";
        return proceed.newBuilder().header("X-Request-Id", xRequestId).build();
    }

    /**
     * Private, so instances come only from Builder.
     */
    private HttpCommonInterceptor() {
    }

    /**
     * Creates one interceptor up front and mutates it in place. build returns that same instance,
     * so addHeaderParams called after build still changes the returned interceptor's headers.
     */
    public static class Builder {
        HttpCommonInterceptor mHttpCommonInterceptor;

        public Builder() {
            mHttpCommonInterceptor = new HttpCommonInterceptor();
        }

        public Builder addHeaderParams(String key, String value) {
            getHeaderParamsMap(mHttpCommonInterceptor).put(key, value);
            return this;
        }

        /**
         * Numeric overloads convert with String.valueOf; for example, 2.5f becomes "2.5".
         */
        public Builder addHeaderParams(String key, int value) {
            return addHeaderParams(key, String.valueOf(value));
        }

        public Builder addHeaderParams(String key, float value) {
            return addHeaderParams(key, String.valueOf(value));
        }

        public Builder addHeaderParams(String key, long value) {
            return addHeaderParams(key, String.valueOf(value));
        }

        public Builder addHeaderParams(String key, double value) {
            return addHeaderParams(key, String.valueOf(value));
        }
        public HttpCommonInterceptor build() {
            return mHttpCommonInterceptor;
        }

    }

    /**
     * Returns the live map rather than a copy; Builder adds entries through it.
     */
    static Map getHeaderParamsMap(HttpCommonInterceptor httpCommonInterceptor) {
        return httpCommonInterceptor.mHeaderParamsMap;
    }
}
