/*
 * Builds and owns the quote connection stack as a lazily created singleton. The constructor wires
 * a ConductRepository, which gets a background HandlerThread, an HTTP loader and an adapter
 * supplying user, device and app data, into a QuoteManager, then selects a TCP node and connects.
 * Static helpers reach the singleton to restart, stop, switch or release it, and after release the
 * next getInstance builds a fresh one. Each node refresh, including one triggered by the
 * repository's switch callback, ends in connectServer with the chosen node's URL and source.
 * userInfoUpdate reconnects only when the user id or quote token differs from the values the
 * adapter last returned.
 */
package com.yx.basic.model.quote;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.widget.Toast;

import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.AppConnEnvMgr;
import com.yx.basic.common.Global;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.AppUtils;
import com.yx.basic.utils.Check;
import com.yx.basic.utils.SharedPrefsUtils;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.QuoteLog;
import com.yx.quote.conduct.ConductRepository;
import com.yx.quote.conduct.http.QuoteHttpLoader;
import com.yx.quote.conduct.packet.PushMessageInPacket;
import com.yx.quote.domainmodel.manager.CodeUtils;
import com.yx.quote.domainmodel.manager.QuoteManager;

/**
 * 行情领域模型帮助类
 */
public class QuoteModelHelper {
    private static final String TAG = "QuoteModelHelper";
    private static volatile QuoteModelHelper sInstance;

    private final boolean mIsTcpDebugging = false;
    private final String mTcpDebugingUrl = "tcp://10.10.10.10:20000";
    private Context mContext;
    private QuoteManager mQuoteManager;
    private ConductRepository mRepository;

    /**
     * Background handler given to the repository; destroy quits its thread.
     */
    protected Handler mBgHandler;
    private HandlerThread mBgHandlerThread;
    /**
     * Passed to the repository and also returned to callers by getQuoteHttpLoader.
     */
    private QuoteHttpLoader mQuoteLoader = new QuoteHttpLoaderImpl();

    /**
     * These hold the last user id and token the adapter returned to the repository. userInfoUpdate
     * compares the current user info against them to decide whether to reconnect.
     */
    private long mUserId;
    private String mQuoteToken;
    private QuoteTcpUrlManager mTcpUrlManager;

    /**
     * The order of steps matters. The log implementation is set before any library logging, and
     * the thread must be started before getLooper. resetTcpUrl runs last, after mRepository is
     * assigned, because its callback reads mRepository.
     */
    private QuoteModelHelper() {
        YXLog.i(TAG, "create");
        QuoteLog.initLogImpl(new QuoteLogImpl());
        mContext = BaseApplication.get();
        // The timestamp suffix gives each instance's thread a distinct name, since release allows
        // a later instance.
        mBgHandlerThread = new HandlerThread("domainmodel_bg_thread" + System.currentTimeMillis());
        mBgHandlerThread.start();
        mBgHandler = new Handler(mBgHandlerThread.getLooper());
        mRepository = new ConductRepository(mContext, mBgHandler, mQuoteLoader, () -> {
            // This is the repository's switch-server callback; it re-runs node selection, which
            // then reconnects.
            YXLog.i(TAG, "switchServer launch quoteSiteChoose");
            refreshTcpUrlNode();
        }, new ConductRepository.ConductAdapter() {
            @Override
            public int getAppType() {
                return Global.getAppType();
            }

            @Override
            public long getAppVersionCode() {
                return AppUtils.getVersionCode(mContext);
            }

            @Override
            public String getDeviceId() {
                return AppUtils.getDeviceId(mContext);
            }

            @Override
            public int getLangType() {
                return Global.getAppLangType();
            }

            @Override
            public long getUserId() {
                // Caching here records the id the connection was opened with, for the comparison
                // in userInfoUpdate.
                mUserId = SingleManager.getUserInfo().getXUid();
                return mUserId;
            }

            @Override
            public String getUserToken() {
                mQuoteToken = SingleManager.getUserInfo().getUserQuotaInfo();
                return mQuoteToken;
            }

            @Override
            public boolean isAppVisible() {
                return BaseApplication.isAppInForeground();
            }

            @Override
            public void receivedPushMsg(PushMessageInPacket messageInPacket) {
                SingleManager.getRxBus().post(messageInPacket);
            }

            @Override
            public void showToast(String messag) {
                // A toast appears only in non-release builds, and only when the tools preference
                // switch is on.
                if (!Global.isReleaseBuildMode()) {
                    if (SharedPrefsUtils.getTools().getBoolean("key_tcp_connecting_toast_switch")) {
                        Toast.makeText(mContext, messag, Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        //新建一个 Domain Model Manager
        mQuoteManager = new QuoteManager();
        mQuoteManager.setRepository(mRepository);
        mQuoteManager.setLogOpen(YXLog.isLogOpen());
        resetTcpUrl();
    }

    private void destroy() {
        // The connection is stopped before the repository is dropped, because stopTcpServer
        // reaches it through sInstance, which release has not yet cleared. Errors are logged by
        // message only.
        YXLog.i(TAG, "destory");
        try {
            stopTcpServer();
            mRepository = null;
            if (mQuoteManager != null) {
                mQuoteManager.release();
                mQuoteManager = null;
            }
            mBgHandlerThread.quitSafely();
        } catch (Exception e) {
            YXLog.e(TAG, e.getMessage());
        }
    }

    /**
     * Uses double-checked locking on the volatile sInstance. In a non-main process it throws,
     * except when the process name comes back empty; in that case creation goes ahead.
     */
    public static QuoteModelHelper getInstance() {
        if (sInstance == null) {
            if (!AppUtils.isMainProcess(BaseApplication.get())) {
                String processName = AppUtils.getProcessName(BaseApplication.get());
                if (!TextUtils.isEmpty(processName))
                    throw new RuntimeException("当前进程(" + processName + ")不是主进程，不能创建DomainHelper实例");
            }
            synchronized (QuoteModelHelper.class) {
                if (sInstance == null) {
                    YXLog.i(TAG, "get");
                    sInstance = new QuoteModelHelper();
                }

            }
        }
        return sInstance;
    }

    public static QuoteHttpLoader getQuoteHttpLoader() {
        return getInstance().mQuoteLoader;
    }

    public static QuoteManager getQuoteManager() {
        return getInstance().mQuoteManager;
    }

    /**
     * Returns null before the singleton exists instead of creating it.
     */
    public static String getTcpConnectingServerUrl() {
        if (sInstance != null)
            return sInstance.mRepository.getConnectingServerUrl();
        return null;
    }

    public static void init() {
        // Creates the singleton, then passes the HK index delay feature flag to QuoteManager.
        getInstance();
        QuoteManager.setOpenHKIndexDelay(isSupportHKIndexDelay());
    }

    public static boolean isHKIndexDelay(String market, String code) {
        // True only when the feature is on and the code is an HK index.
        return isSupportHKIndexDelay() && CodeUtils.isHKIndex(market, code);
    }

    public static boolean isSupportHKIndexDelay() {
        return SingleManager.getFeatureStrategy().isSupportFeature(Feature.MARKET_HK_INDEX_DELAY);
    }

    public static synchronized void reStartTcpServer() {
        YXLog.i(TAG, "reStartTcpServer sInstance = " + sInstance);
        if (sInstance != null && sInstance.mRepository != null) {
            sInstance.mRepository.reConnectServer();
        }
    }

    /**
     * Being static synchronized, this shares the class lock with getInstance's creation block, so
     * a release cannot interleave with construction.
     */
    public static synchronized void release() {
        YXLog.i(TAG, "release");
        if (sInstance != null) {
            sInstance.destroy();
            sInstance = null;
        }
    }

    public static synchronized void stopTcpServer() {
        YXLog.i(TAG, "stopTcpServer sInstance = " + sInstance);
        if (sInstance != null && sInstance.mRepository != null) {
            sInstance.mRepository.stop();
        }
    }

    /**
     * Does nothing while the app is in the background. Unlike the stop and restart helpers, it
     * creates the singleton if none exists.
     */
    public static void switchTcpServer(String tcpUrl, int source) {
        YXLog.i(TAG, "switchTcpServer sInstance = " + sInstance);
        if (!BaseApplication.isAppInForeground()) {      //app in background
            return;
        }
        YXLog.i(TAG, "switchTcpServer url = " + tcpUrl);
        if (getInstance().mRepository != null)
            getInstance().mRepository.connectServer(tcpUrl, source);
    }

    /**
     * Returns early when no singleton exists, when the repository is missing or stopped, or when
     * both id and token match the last values the adapter returned. Otherwise it ends all watches,
     * then stops and reconnects, so the adapter reads the new credentials.
     */
    public static void userInfoUpdate() {
        if (sInstance == null)
            return;
        if (sInstance.mRepository == null || sInstance.mRepository.isStop())
            return;
        if (sInstance.mUserId == SingleManager.getUserInfo().getXUid() && Check.isEquals(sInstance.mQuoteToken, SingleManager.getUserInfo().getUserQuotaInfo()))
            return;
        getQuoteManager().endWatchAll();
        stopTcpServer();
        reStartTcpServer();
    }

    /**
     * Rebuilds the URL manager for the current connection environment and then selects a node.
     */
    public synchronized void resetTcpUrl() {
        mTcpUrlManager = new QuoteTcpUrlManager(mContext, AppConnEnvMgr.getCurrEnvValue());
        refreshTcpUrlNode();
    }

    private synchronized void refreshTcpUrlNode() {
          // Node lookup uses the global domain info. The callback locks this helper and connects
          // only when both a node and a repository exist, so a node that arrives after destroy
          // does nothing.
          mTcpUrlManager.refreshTcpUrlNode(GlobalSettingManager.get().getHzDomainInfo(),(s)->{
              synchronized (QuoteModelHelper.this){
                  QuoteTcpUrlManager.TcpUrlNode tcpUrlNode = mTcpUrlManager.getTcpUrlNode();
                  ConductRepository repository = mRepository;
                  if(null != tcpUrlNode && null != repository){
                      repository.connectServer(tcpUrlNode.getUrl(),tcpUrlNode.getSource());
                  }
              }
          });
    }
}
