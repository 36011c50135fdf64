/*
 * Keeps the quote TCP node address for one connection environment and picks a starting node when
 * it is constructed. It first reads a node cached in SharedPreferences for that environment;
 * failing that, it draws a random IP from the global settings. refreshTcpUrlNode asks a domain's
 * node endpoint through the nested Retrofit loader. On success it replaces the node, tags its
 * source and writes it back to the cache. If the domain cannot be resolved and fallback IPs were
 * supplied, it repeats the query once against one of those IPs. mDisposable lets only one query
 * run at a time, and TcpUrlNode serves as both the response body and the cached value.
 */
package com.yx.basic.model.quote;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.model.setting.api.entity.GlobalSetting;
import com.yx.basic.utils.log.YXLog;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

import com.google.gson.annotations.SerializedName;

class QuoteTcpUrlManager {
    private static final String TAG = "TcpUrlManager";
    private static final String SP_KEY_TCP_NODES = "key_tcp_nodes_";
    private static final String SP_FILE_NAME = "domain_model_quote_tcp";

    private Context mContext;
    private TcpUrlNode mTcpUrlNode;
    private TcpNodesLoader mTcpNodesLoader = new TcpNodesLoader();
    private volatile Disposable mDisposable;
    private SharedPreferences mSharedPreferences;
    private String mAppConnEnv;

    /**
     * Loads the cached node first and the settings IP only when the cache gives nothing, so
     * getTcpUrlNode can still return null if both are empty.
     */
    public QuoteTcpUrlManager(Context context, String appConnectEnv) {
        mContext = context;
        mAppConnEnv = appConnectEnv;
        mSharedPreferences = mContext.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);

        mTcpUrlNode = readTcpUrlNodeFromCache();
        if (mTcpUrlNode == null) {
            mTcpUrlNode = getTcpUrlNodeFormLocal();
        }
    }

    public TcpUrlNode getTcpUrlNode() {
        return mTcpUrlNode;
    }


    private TcpUrlNode getTcpUrlNodeFormLocal() {
        String tcpNode = null;
        try {
            List<GlobalSetting.IpBean> tcpConnectIps = GlobalSettingManager.get().getTcpConnectIps();
            if (tcpConnectIps != null && tcpConnectIps.size() > 0) {
                // nextInt's bound keeps the draw non-negative; e.g. three IPs and a draw of 10
                // give 10 % 3 = 1, the second IP.
                int index = Math.abs(new SecureRandom().nextInt(Integer.MAX_VALUE)) % tcpConnectIps.size();
                tcpNode = tcpConnectIps.get(index).getIp();
            }
        } catch (Throwable t) {
            YXLog.e(TAG, t.getMessage());
        }
        if (!TextUtils.isEmpty(tcpNode)) {
            TcpUrlNode tcpUrlNode = new TcpUrlNode(tcpNode);
            TcpUrlNode.setSource(tcpUrlNode, 2);
            return tcpUrlNode;
        }
        return null;
    }

    private TcpUrlNode readTcpUrlNodeFromCache() {
        TcpUrlNode ret = null;

        // The key is the prefix followed by the connection environment, so each environment reads
        // and writes its own cached node.
        String res = mSharedPreferences.getString(SP_KEY_TCP_NODES + mAppConnEnv, "");
        if (!TextUtils.isEmpty(res)) {
            try {
                ret = new Gson().fromJson(res, TcpUrlNode.class);
                TcpUrlNode.setSource(ret, 3);
            } catch (Throwable e) {
                YXLog.e(TAG, e);
            }
        }
        return ret;
    }

    private void saveTcpUrlNodeToCache(TcpUrlNode node) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // Gson writes the whole node, source included; on reading back, readTcpUrlNodeFromCache
        // overwrites the source with 3.
        editor.putString(SP_KEY_TCP_NODES + mAppConnEnv, new Gson().toJson(node));
        editor.apply();
    }

    /**
     * Anything that is not a UrlBean is used through toString() as the domain with a null IP list,
     * so such a refresh has no IP fallback.
     */
    public synchronized void refreshTcpUrlNode(Object obj, OnRefreshCallback callback) {
        if (obj instanceof GlobalSetting.UrlBean) {
            refreshTcpUrlNode((GlobalSetting.UrlBean) obj, callback);
        } else {
            refreshTcpUrlNode(obj.toString(), callback);
        }
    }

    private synchronized void refreshTcpUrlNode(String mainDomain, OnRefreshCallback callback) {
        refreshTcpUrlNode(true, mainDomain, null, callback);
    }

    public synchronized void refreshTcpUrlNode(GlobalSetting.UrlBean urlBean, OnRefreshCallback callback) {
        refreshTcpUrlNode(true, urlBean.getUrl(), urlBean.getIps(), callback);
    }

    private synchronized void refreshTcpUrlNode(final boolean isTryByip, final String mDomain, List<GlobalSetting.IpBean> ips, final OnRefreshCallback callback) {
        // While a query is still running, a new call returns at once and its callback is never
        // invoked.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            return;
        }
        String url = mDomain + "/quotes-tcpslb/api/v1/tcpnodes";
        // The request is retried up to 3 more times before the error handler runs. doFinally
        // clears mDisposable on both success and failure while it still refers to this query, so
        // a later call can start a new query.
        final Disposable[] self = new Disposable[1];
        mDisposable = self[0] = mTcpNodesLoader.queryNodes(url)
                .retry(3L)
                .doFinally(() -> {
                    if (mDisposable == self[0]) {
                        mDisposable = null;
                    }
                })
                .subscribe(res -> {
                            // A successful response only replaces the node when its address is
                            // non-empty, but the callback still reports true either way.
                            if (res.isSuccess() && res.getData().getUrl() != null) {
                                mTcpUrlNode = res.getData();
                                TcpUrlNode.setSource(mTcpUrlNode, 1);

                                saveTcpUrlNodeToCache(mTcpUrlNode);
                            }
                            callback.onRefreshFinished(true);
                        },
                        e -> {
                            // domain could not be resolved: retry once through a random fallback IP
                            if (isTryByip && e instanceof UnknownHostException) {
                                try {
                                    String ipUrl = null;
                                    if (ips != null && ips.size() > 0) {
                                        // The fallback query passes isTryByip as false, so a
                                        // second unresolved host ends in failure instead of
                                        // another IP attempt.
                                        int index = Math.abs(new SecureRandom().nextInt(Integer.MAX_VALUE)) % ips.size();
                                        ipUrl = ips.get(index).getIp();
                                    }
                                    if (!TextUtils.isEmpty(ipUrl)) {
                                        ipUrl = "https://" + ipUrl;
                                        refreshTcpUrlNode(false, ipUrl, ips, callback);
                                        return;
                                    }
                                } catch (Throwable t) {
                                    YXLog.e(TAG, t.getMessage());
                                }
                            }

                            // Reached for any error other than UnknownHostException, when no
                            // usable IP exists, or after the IP attempt has already failed.
                            callback.onRefreshFinished(false);
                        });
    }

    public interface OnRefreshCallback {
        void onRefreshFinished(boolean success);
    }

    private static class TcpNodesLoader extends BaseLoader<TcpNodesLoader.TcpNodesService> {

        public Observable<BaseResponse<TcpUrlNode>> queryNodes(String url) {
            return observe(mBaseServices.queryNodes(url));
        }

        interface TcpNodesService {
            @Headers("Content-Type: application/x-www-form-urlencoded")
            @GET
            Observable<BaseResponse<TcpUrlNode>> queryNodes(@Url String url);
        }
    }

    public static class TcpUrlNode {
        @SerializedName("masterAddr")
        private String ipPort;
        /**
         * Source is 0 until set: 1 after a network refresh, 2 for a settings IP, 3 when read from
         * cache.
         */
        private int source = 0;

        static void setSource(TcpUrlNode node, int source) {
            node.source = source;
        }

        public int getSource() {
            return source;
        }

        public String getUrl() {
            return buildUrl(ipPort);
        }

        public static String buildUrl(String ip) {
            if (!TextUtils.isEmpty(ip)) {
                return "tcp://" + ip;
            }
            return null;
        }

        /**
         * Needed by Gson, which fills ipPort from the JSON.
         */
        public TcpUrlNode() {
        }

        public TcpUrlNode(String ipPort) {
            this.ipPort = ipPort;
        }
    }
}
