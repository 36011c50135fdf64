/*
 * Static entry points over the shared CaptchaTaskHandler session. init configures and starts the
 * Turing risk SDK, opens a worker thread registered in CaptchaWorkerRegistry and opens
 * preferences; it must succeed before start is accepted. start checks its input, splits the
 * overall timeout and posts one message to the worker unless a run is already in progress. stop
 * resets that state, and the reqRiskDetectV3 methods query the risk service or return a fixed
 * fallback.
 */
package com.tencent.captcha.sdk;

import android.os.HandlerThread;
import android.os.Message;

import com.tencent.turingfd.sdk.antibot_oversea.RiskDetectReq;
import com.tencent.turingfd.sdk.antibot_oversea.RiskDetectResp;
import com.tencent.turingfd.sdk.antibot_oversea.TuringRiskService;
import com.tencent.turingfd.sdk.antibot_oversea.TuringSDK;

import java.util.UUID;

/**
 * 腾讯云验证码主类
 * <p>初始化SDK</p>
 * <p>调用验证码</p>
 */
public final class TencentCaptcha {

    private TencentCaptcha() {
    }

    /**
     * 初始化专用方法
     *
     * @param config 配置类，具体可以参考 {@link TencentCaptchaConfig}
     */
    public static RetCode init(TencentCaptchaConfig config) {
        int state = 0;
        CaptchaTaskHandler session = CaptchaTaskHandler.SingletonHolder.INSTANCE;
        // A second init after success returns OK without touching the existing configuration or
        // worker.
        if (session.initialized.get()) { return RetCode.OK; }
        PrivacyPolicyAdapter policy = new PrivacyPolicyAdapter(session, config); // 初始化隐私政策回调
        int channel = config.getChannel();
        // Channel 0 selects session.defaultErrorCode, and any other channel is stored as is; this
        // value later decides whether hostUrl, DRM and the package provider are applied and
        // whether reqRiskDetectV3 calls the risk service.
        session.verifyTimeoutMillis = channel == state ? session.defaultErrorCode : channel;
        DeviceInfoAdapter info = new DeviceInfoAdapter(session, config); // Device info
        TuringSDK.Builder sdk = TuringSDK.createConf(config.getContext(), policy).channel(session.verifyTimeoutMillis).turingDeviceInfoProvider(info).enableClickRisk(); // configure
        String[] hostUrl = config.getHostUrl();
        // Custom hosts are used only with a nonzero channel and a non-null list; otherwise the
        // session's riskServerUrl is set.
        if (session.verifyTimeoutMillis != session.defaultErrorCode && hostUrl != null) { sdk.hostUrl(hostUrl); }
        else { sdk.hostUrl(session.riskServerUrl); }
        if (config.getEnableDRM() && session.verifyTimeoutMillis != session.defaultErrorCode) { sdk.enableDRM(); }
        if (config.getCaptchaPkgProvider() != null && session.verifyTimeoutMillis != session.defaultErrorCode) { sdk.turingPkgProvider(new CaptchaPkgProviderAdapter(session, config)); }
        // A nonzero result returns INIT_FAILED with that code as its message and leaves
        // initialized false, so init can be run again.
        int retCode = sdk.build().init();
        if (retCode != 0) {
            RetCode runtime = RetCode.INIT_FAILED;
            runtime.setMsg(String.valueOf(retCode));
            return runtime;
        }
        session.context = config.getContext(); // get context
        CaptchaWorkerRegistry factory = CaptchaWorkerRegistry.RegistryHolder.instance; // 启动Worker线程
        // The random UUID names the new worker thread, keys its handler in the registry and is
        // saved as session.taskId, which start uses to find the handler.
        String taskId = UUID.randomUUID().toString();
        HandlerThread workerThread = new HandlerThread("CAPTCHA-ASYNC-WORKER-" + taskId);
        workerThread.start();
        CaptchaWorkerRegistry.WorkerHandler handler = new CaptchaWorkerRegistry.WorkerHandler(workerThread, session);
        factory.handlers.put(taskId, handler);
        session.taskId = taskId;
        CaptchaPrefsHolder.InstanceHolder.instance.preferences = session.context.getSharedPreferences("tencentCaptcha", 0); // 初始化Preferences
        // Set last, so start accepts the session only after the handler and preferences exist.
        session.initialized.set(true); // init success
        return RetCode.OK;
    }

    /**
     * 专用方法获取验证票据
     */
    public static TencentCaptchaRiskDetectResp reqRiskDetectV3() {
        CaptchaTaskHandler handler = CaptchaTaskHandler.SingletonHolder.INSTANCE;
        if (handler.verifyTimeoutMillis == handler.defaultErrorCode) {
            FallbackRiskDetectResp fallback = new FallbackRiskDetectResp();
            return new CaptchaTaskHandler.RiskResponseWrapper(fallback);
        }
        RiskDetectResp resp = TuringRiskService.reqRiskDetectV3();
        return new CaptchaTaskHandler.RiskResponseWrapper(resp);
    }

    /**
     * 启动配置
     *
     * @param callback 回调，具体可以参考 {@link TencentCaptchaCallback}
     * @param param    验证码参数 {@link TencentCaptchaParam}
     */
    public static RetCode start(TencentCaptchaCallback callback, TencentCaptchaParam param) {
        int state = 1;
        CaptchaTaskHandler session = CaptchaTaskHandler.SingletonHolder.INSTANCE;
        // Checks run in this order and the first failure is returned; the callback is checked
        // before init, so a null callback reports INVALID_PARAMS even when the SDK is not
        // initialized.
        if (callback == null) {
            RetCode e = RetCode.INVALID_PARAMS;
            e.setMsg("callback required.");
            return e;
        }
        if (!session.initialized.get()) {
            RetCode e = RetCode.NOT_INIT;
            e.setMsg("init first.");
            return e;
        }
        if (param == null) {
            RetCode e = RetCode.INVALID_PARAMS;
            e.setMsg("empty TencentCaptchaParam.");
            return e;
        }
        if (param.getWebView() == null) {
            RetCode e = RetCode.INVALID_WEBVIEW;
            e.setMsg("tcaptchaWebView null.");
            return e;
        }
        if (param.getCaptchaAppid() == null || param.getCaptchaAppid().isEmpty()) {
            RetCode e = RetCode.INVALID_PARAMS;
            e.setMsg("empty captchaAppid.");
            return e;
        }
        // Split in ms: the default 60000 stays 60000, 60% gives 36000, the remaining 24000 is
        // capped at 20000, native gets min(6666, 4000)=4000 and webview 16000. With 5000, the
        // total becomes 10000, the 7000 floor leaves 3000, split into 1000 and 2000.
        int ct = param.getCaptchaTimeout();
        int ctmPrefix = ct < 10000 ? 10000 : ct; // 总超时至少10000
        int webviewTimeout = Math.max((int) (ctmPrefix * 0.6), 7000);
        int remaining = ctmPrefix - webviewTimeout;
        remaining = Math.min(remaining, 20000); // 取最大上限20000
        int hardCodeLimitDelay = Math.max(3, remaining);
        int newNativeTimeout = Math.min(hardCodeLimitDelay / 3, 4000);
        int newWebviewTimeout = hardCodeLimitDelay - newNativeTimeout;
        session.finished.get();
        // getAndSet lets only one caller through while a run is in progress; later calls still
        // return OK but post nothing until stop or a worker error resets finished.
        if (!session.finished.getAndSet(true)) { // 投递到线程处理
            session.callback = callback;
            session.param = param;
            CaptchaTaskHandler.TaskContext ctx = new CaptchaTaskHandler.TaskContext();
            ctx.state = state;
            // Params go in a fixed order: param, a true flag, total timeout, native timeout,
            // webview timeout.
            ctx.params.add(param);
            ctx.params.add(true);
            ctx.params.add(ctmPrefix);
            ctx.params.add(newNativeTimeout);
            ctx.params.add(newWebviewTimeout);
            CaptchaWorkerRegistry factory = CaptchaWorkerRegistry.RegistryHolder.instance;
            CaptchaWorkerRegistry.WorkerHandler handler = factory.handlers.get(session.taskId);
            if (handler != null) {
                // what and arg1 both carry the state value 1, arg2 is 0 and the task context
                // travels as obj; a delay of 0 queues it at once.
                Message msg = Message.obtain(handler, state, state, 0, ctx);
                handler.sendMessageDelayed(msg, 0L);
            }
        }
        return RetCode.OK;
    }

    /**
     * 专用结束方法
     */
    public static void stop() {
        // Clears the callback and resets finished to false, the same reset the worker does after
        // an exception, so the next start can post a new run.
        CaptchaTaskHandler session = CaptchaTaskHandler.SingletonHolder.INSTANCE;
        try { session.callback = null; }
        catch (Exception e) { throw new RuntimeException(e); }
        TencentCaptchaParam pt = session.param;
        if (pt != null) {
            pt.getOptionsCallback();
        }
        session.finished.set(false);
    }

    public static TencentCaptchaRiskDetectResp reqRiskDetectV3(TencentCaptchaRiskDetectReq req) {
        CaptchaTaskHandler handler = CaptchaTaskHandler.SingletonHolder.INSTANCE;
        if (handler.verifyTimeoutMillis == handler.defaultErrorCode) {
            FallbackRiskDetectResp fallback = new FallbackRiskDetectResp();
            return new CaptchaTaskHandler.RiskResponseWrapper(fallback);
        }
        // Copies cache and both timeouts from the request into the risk SDK's request builder,
        // after the same fallback check as the no-argument overload.
        RiskDetectResp resp = TuringRiskService.reqRiskDetectV3(new RiskDetectReq.Builder().cache(req.cache).reqTimeoutMillis(req.reqTimeoutMillis).packTimeoutMillis(req.packTimeoutMillis).build());
        return new CaptchaTaskHandler.RiskResponseWrapper(resp);
    }
}
