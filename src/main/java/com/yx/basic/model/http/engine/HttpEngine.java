/*
 * Builds the app's shared OkHttp/Retrofit clients once, on the first get(), and hands out Retrofit
 * service proxies from them. A base OkHttp builder holds the timeouts, the logging interceptor,
 * the RetrofitUrlManager wrapping and the optional proxy bypass, and it feeds mAloneRetrofit
 * directly. A second builder, getBuilder, adds the app's extra interceptors, common headers, token
 * and xlog interceptors and the proxy DNS, and it backs mUnSafeRetrofit and mSafelyRetrofit.
 * Switching getBuilder to system DNS afterwards yields the client for
 * mUnSafeNoDnsRetrofitSkipHostVerify. Static helpers register per-service base URLs and tear down
 * pooled connections on all four clients.
 */
package com.yx.basic.model.http.engine;

import okhttp3.Call;
import okhttp3.Dns;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import com.yx.basic.DomainManager;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.Global;
import com.yx.basic.model.http.engine.interceptor.HttpCommonInterceptor;
import com.yx.basic.model.http.engine.interceptor.TokenInterceptor;
import com.yx.basic.model.http.engine.interceptor.XlogInterceptor;
import com.yx.basic.utils.AppUtils;
import com.yx.basic.utils.Check;
import com.yx.basic.utils.SharedPrefsUtils;
import com.yx.basic.utils.log.YXLog;

import java.net.Proxy;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.platform.Platform;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 网络引擎适配层
 *
 */
public class HttpEngine {

    private static final String TAG = "HttpEngine";

    // 默认的消息传输过程的时间最大值
    private static final int DEFAULT_READ_TIME_OUT = 15;
    /**
     * Both values are seconds: DEFAULT_TIME_OUT sets the connect timeout, and
     * DEFAULT_READ_TIME_OUT sets both the read and the write timeout.
     */
    private static final int DEFAULT_TIME_OUT = 15;

    /**
     * Service names to pass to putDomain, which maps each one to a base URL inside
     * RetrofitUrlManager.
     */
    public static final String RETROFIT_DOMAIN_NAME_AI_CENTER = "ai_center";
    public static final String RETROFIT_DOMAIN_NAME_QUOTE_INFO_CENTER = "quote_info_center";
    public static final String RETROFIT_DOMAIN_NAME_WJ_CENTER = "wj_center";
    public static final String RETROFIT_DOMAIN_NAME_TRADE_CENTER = "trade_center";
    public static final String RETROFIT_DOMAIN_NAME_TRADE_CENTER_INNER = "trade_center_inner";

    /**
     * Request header names; of these, only VERSION_KEY, DEVICE_TYPE_KEY and X_TYPE are set in this
     * file, through the common header interceptor.
     */
    public static final String NET_TYPE_KEY = "X-Net-Type";    // 网络类型
    public static final String X_NET = "X-Net";    // 网络类型
    public static final String DEV_INFO_KEY = "X-Dev-Info"; // 设备信息
    public static final String X_DEVICE_NAME = "X-Dev-Name";   // 设备型号
    public static final String TRANS_ID_KEY = "X-Trans-Id"; // 业务标识
    public static final String VERSION_KEY = "X-Ver"; // 版本号
    public static final String DEVICE_TYPE_KEY = "X-Dt"; // 业务端类型

    public static final String DEVICE_ID_KEY = "X-Dev-Id"; // 设备ID

    public static final String TIMESTAMP_KEY = "X-Time";    // 时间戳
    public static final String X_CLIENT_ID = "X-Client-Id";
    public static final String X_CRYPTO_FUND_ACCOUNT = "X-Crypto-Fund-Account";
    public static final String X_FUND_ACCOUNT = "X-Fund-Account";

    public static final String X_LANG = "X-Lang";

    public static final String X_QUOTESTOKEN = "X-QuotesToken";

    public static final String X_TYPE = "X-Type";

    public static final String X_UID_KEY = "X-Uid";    // 账号 ID

    public static final String TOKEN_HEADER_KEY = "Authorization"; // 票据
    public static final String RESPONSE_SIGN = "resp-sign";    // 响应签名
    public static final String REQUEST_ID_KEY = "X-Request-Id"; // 请求ID
    public static final String X_TOKEN = "X-Token";

    /**
     * Runs on a new thread, so the caller never blocks; calling get() there also builds the engine
     * if it does not exist yet.
     */
    public static void evictAll() {
        new Thread(() -> {
            evictAll(get().mUnSafeRetrofit.callFactory());
            evictAll(get().mSafelyRetrofit.callFactory());
            evictAll(get().mAloneRetrofit.callFactory());
            evictAll(get().mUnSafeNoDnsRetrofitSkipHostVerify.callFactory());
        }).start();
    }

    /**
     * The first call runs the private constructor through the holder class; later calls return
     * that same instance.
     */
    public static HttpEngine get() {
        return HttpEngine.SingletonHolder.getInstance();
    }

    /**
     * Registers or replaces the base URL for serviceName; the interceptor that with() installs on
     * every client here reads these mappings when requests are made.
     */
    public static synchronized void putDomain(String serviceName, String baseUrl) {
        RetrofitUrlManager.getInstance().putDomain(serviceName, baseUrl);
    }

    /**
     * Each field is assigned once in the constructor and never replaced, so any service proxy
     * created earlier stays bound to the same client.
     */
    private final Retrofit mSafelyRetrofit;
    private final Retrofit mAloneRetrofit;
    private final Retrofit mUnSafeRetrofit;
    private final Retrofit mUnSafeNoDnsRetrofitSkipHostVerify;

    /**
     * This is the default path: the BaseLoader constructor uses it for every loader that does not
     * override the choice.
     */
    public <T> T create(Class<T> service) {
        return mSafelyRetrofit.create(service);
    }

    /**
     * The alone client has no converter factory and none of the header, token or DNS interceptors,
     * so its service methods must return raw bodies such as ResponseBody.
     */
    public <T> T createAlone(Class<T> service) {
        return mAloneRetrofit.create(service);
    }

    public <T> T createUnSafe(Class<T> service) {
        return mUnSafeRetrofit.create(service);
    }

    public <T> T createUnSafeNoDnsSkipHostVerify(Class<T> service) {
        return mUnSafeNoDnsRetrofitSkipHostVerify.create(service);
    }

    /**
     * BaseApplication.get() must already return the application, because both the version header
     * and the extra interceptors are read from it here.
     */
    private HttpEngine() {
        BaseApplication context = BaseApplication.get();

        // Okhttp日志
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(message -> {
            // Checked on every message, so turning logging off after start-up stops the output
            // even though the level chosen below stays BODY.
            if (YXLog.isLogOpen()) {
                Platform.get().log(message, 4, null);
            }
        });

        // The level is fixed once, at construction, from the log switch as it stands at that
        // moment.
        if (YXLog.isLogOpen()) {
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }
        // with() returns the same builder with the URL-manager interceptor added, so every client
        // derived from it below inherits domain switching.
        OkHttpClient.Builder builder = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder())
                .connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(logInterceptor);

        // The KEY_PROXY preference defaults to the build's debug flag; when it is false, NO_PROXY
        // makes every client here connect directly and ignore any system proxy.
        if (!SharedPrefsUtils.getTools().getBoolean("KEY_PROXY", Global.isDebugBuildMode())) {
            builder.proxy(Proxy.NO_PROXY);
        }

        // Built from the base builder before any of the interceptors below are added, so this
        // client sends only what callers put on each request.
        mAloneRetrofit = new Retrofit.Builder()
                .client(builder.build())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .baseUrl("http://api.example")
                .build();

        // 添加公共请求头
        HttpCommonInterceptor mHttpCommonInterceptor = new HttpCommonInterceptor.Builder()
                .addHeaderParams(VERSION_KEY, AppUtils.getVersionName(context))
                .addHeaderParams(DEVICE_TYPE_KEY, "t1")
                .addHeaderParams(X_TYPE, Global.getAppType())
                .build();

        // 拦截器
        OkHttpClient.Builder getBuilder = builder.build().newBuilder();
        // App-supplied interceptors are added first, so they run before the common headers, the
        // token and xlog interceptors.
        List<Interceptor> extInterceptors = BaseApplication.get().getExtInterceptors();
        if (Check.isNotEmpty(extInterceptors)){
            for (Interceptor extInterceptor : extInterceptors) {
                getBuilder.addInterceptor(extInterceptor);
            }
        }
        getBuilder.addInterceptor(mHttpCommonInterceptor);
        getBuilder.addInterceptor(new TokenInterceptor());
        getBuilder.addInterceptor(new XlogInterceptor());
        // Removing and re-adding moves the logger to the end of the application interceptor list,
        // so it logs each request after every earlier interceptor has changed it.
        getBuilder.interceptors().remove(logInterceptor);
        getBuilder.addInterceptor(logInterceptor);
        // Both mUnSafeRetrofit and mSafelyRetrofit resolve hosts through this DNS, because their
        // clients are built before the switch to system DNS further down.
        getBuilder.dns(DomainManager.INSTANCE.getProxyDns());

        mUnSafeRetrofit = new Retrofit.Builder()
                .client(getBuilder.build())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://api.example")
                .build();

        // Copies the fully configured client, so mSafelyRetrofit gets the same interceptors and
        // DNS as mUnSafeRetrofit as this code stands.
        OkHttpClient.Builder builder2 = getBuilder.build().newBuilder();

        mSafelyRetrofit = new Retrofit.Builder()
                .client(builder2.build())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://api.example")
                .build();
        // OkHttpClient instances are immutable, so changing DNS on the builder here affects only
        // the client built next.
        getBuilder.dns(Dns.SYSTEM);

        mUnSafeNoDnsRetrofitSkipHostVerify = new Retrofit.Builder()
                .client(getBuilder.build())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("http://api.example")
                .build();
    }

    /**
     * Retrofit's callFactory() returns the client that was passed to client(), and the instanceof
     * check guards the cast. It closes idle pooled connections and cancels both queued and running
     * calls.
     */
    private static void evictAll(Call.Factory client) {
        if (client instanceof OkHttpClient) {
            OkHttpClient okHttpClient = (OkHttpClient) client;
            okHttpClient.connectionPool().evictAll();
            okHttpClient.dispatcher().cancelAll();
        }
    }

    /**
     * Class initialization runs only once, so concurrent first calls to get() still construct a
     * single HttpEngine.
     */
    private static class SingletonHolder {
        private static final HttpEngine INSTANCE = new HttpEngine();

        static HttpEngine getInstance() {
            return INSTANCE;
        }
    }
}
