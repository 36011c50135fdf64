/*
 * Holds the app's global configuration: service URLs, TCP connect addresses, a version number and
 * a parameter block. readDefaultSetting seeds it from the environment that AppConnEnvMgr reports,
 * as passed through DomainManager, plus a fresh ParamConfig of built-in defaults. mergeData then
 * lays a server response over it and keeps local values wherever incoming ones are missing or
 * empty. Because mergeData writes into the existing ServerUrls object, readDefaultSetting or
 * setServerUrls has to run first. The nested UrlBean, ServerUrls and IpBean classes map parts of
 * the same JSON payload.
 */
package com.yx.basic.model.setting.api.entity;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.yx.basic.DomainManager;
import com.yx.basic.common.AppConnEnvMgr;
import com.yx.basic.model.http.env.EnvPrd;
import com.yx.basic.model.http.env.EnvSit;
import com.yx.basic.model.http.env.EnvUat;
import com.yx.basic.utils.Check;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Kept because the serializer maps JSON keys onto these fields by reflection through @SerializedName.
 */
@Keep
public class GlobalSetting {

    private static final String TAG = "GlobalSetting";

    @SerializedName("parameter")
    private ParamConfig paramConfig;

    @SerializedName("server_urls")
    private ServerUrls serverUrls ;

    /**
     * Stays 0 until readDefaultSetting, mergeData or setVersion assigns it.
     */
    @SerializedName("version")
    private int version = 0;

    /**
     * Starts as an empty list rather than null, but readDefaultSetting and setTcpConnectIps store
     * whatever reference they are given.
     */
    @SerializedName("tcp_connect_ips")
    private List<IpBean> tcpConnectIps = new ArrayList<>();

    public ParamConfig getParamConfig() {
        return paramConfig;
    }

    public ServerUrls getServerUrls() {
        return serverUrls;
    }

    public List<IpBean> getTcpConnectIps() {
        return tcpConnectIps;
    }

    public int getVersion() {
        return version;
    }

    /**
     * Lays newSetting over this object one section at a time; a null argument changes nothing.
     */
    public void mergeData(GlobalSetting newSetting) {
        if (newSetting == null) return;
        if (newSetting.getParamConfig() != null) {
            // The parameter block is replaced as a whole object, not merged key by key.
            paramConfig = newSetting.getParamConfig();
        }
        // Each endpoint is copied only when the incoming bean exists and has a non-empty url; for
        // example, an incoming jy_center whose url is "" leaves the current jyCenter as it was.
        // aiCenter is not on this list and keeps its current value. The writes target
        // this.serverUrls, so it must be non-null by this point.
        if (newSetting.serverUrls != null) {
            if (ServerUrls.readJyCenter(newSetting.serverUrls) != null && !TextUtils.isEmpty(UrlBean.readUrl(ServerUrls.readJyCenter(newSetting.serverUrls)))) {
                ServerUrls.writeJyCenter(serverUrls, ServerUrls.readJyCenter(newSetting.serverUrls));
            }
            if (ServerUrls.readJyCenterInner(newSetting.serverUrls) != null && !TextUtils.isEmpty(UrlBean.readUrl(ServerUrls.readJyCenterInner(newSetting.serverUrls)))) {
                ServerUrls.writeJyCenterInner(serverUrls, ServerUrls.readJyCenterInner(newSetting.serverUrls));
            }
            if (ServerUrls.readQuoteInfoCenter(newSetting.serverUrls) != null && !TextUtils.isEmpty(UrlBean.readUrl(ServerUrls.readQuoteInfoCenter(newSetting.serverUrls)))) {
                ServerUrls.writeQuoteInfoCenter(serverUrls, ServerUrls.readQuoteInfoCenter(newSetting.serverUrls));
            }
            if (ServerUrls.readWjCenter(newSetting.serverUrls) != null && !TextUtils.isEmpty(UrlBean.readUrl(ServerUrls.readWjCenter(newSetting.serverUrls)))) {
                ServerUrls.writeWjCenter(serverUrls, ServerUrls.readWjCenter(newSetting.serverUrls));
            }
            if (ServerUrls.readWebCenter(newSetting.serverUrls) != null && !TextUtils.isEmpty(UrlBean.readUrl(ServerUrls.readWebCenter(newSetting.serverUrls)))) {
                ServerUrls.writeWebCenter(serverUrls, ServerUrls.readWebCenter(newSetting.serverUrls));
            }
            if (ServerUrls.readWebCenterInner(newSetting.serverUrls) != null && !TextUtils.isEmpty(UrlBean.readUrl(ServerUrls.readWebCenterInner(newSetting.serverUrls)))) {
                ServerUrls.writeWebCenterInner(serverUrls, ServerUrls.readWebCenterInner(newSetting.serverUrls));
            }
        }
        // The address list is replaced only when Check.isNotEmpty accepts the incoming list.
        if (Check.isNotEmpty(newSetting.tcpConnectIps)) {
            tcpConnectIps = newSetting.tcpConnectIps;
        }
        // Copied without any check, so a response that leaves out version resets this to the field
        // default of 0.
        version = newSetting.version;
    }

    /**
     * Rebuilds the object from the built-in config for the current environment, discarding
     * anything merged earlier.
     */
    public void readDefaultSetting() {
        String currentEnvValue = AppConnEnvMgr.getCurrEnvValue();
        GlobalSetting setting;
        // Any value other than "prd" or "uat" falls through to the SIT config. The value must not
        // be null, because a string switch throws NullPointerException on null.
        switch (currentEnvValue) {
            case "prd":
                setting = EnvPrd.INSTANCE.getEnvConfig();
                break;
            case "uat":
                setting = EnvUat.INSTANCE.getEnvConfig();
                break;
            default:
                setting = EnvSit.INSTANCE.getEnvConfig();
        }

        // Everything below reads from the object DomainManager.proxySetting returns, not from the
        // raw environment config.
        setting = DomainManager.INSTANCE.proxySetting(setting);

        version = setting.version;
        tcpConnectIps = setting.tcpConnectIps;
        serverUrls = setting.serverUrls;
        // Server parameters are dropped here, and the ParamConfig field initializers become the
        // defaults again.
        paramConfig = new ParamConfig();
    }

    public void setServerUrls(ServerUrls serverUrls) {
        this.serverUrls = serverUrls;
    }

    public void setTcpConnectIps(List<IpBean> tcpConnectIps) {
        this.tcpConnectIps = tcpConnectIps;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Reloads through readDefaultSetting, so the environment comes from AppConnEnvMgr rather than
     * from envValue.
     */
    public void switchEnvSetting(int envValue) {
        readDefaultSetting();
    }

    @Keep
    public static class UrlBean {

        public UrlBean() {

        }

        public UrlBean(String url) {
            this.url = url;
        }

        /**
         * url
         */
        @SerializedName("url")
        private String url;

        /**
         * Collections.emptyList is immutable, so adding to the list a bean starts with throws
         * UnsupportedOperationException; replace it with setIps instead.
         */
        @SerializedName("ips")
        private List<IpBean> ips = Collections.emptyList();

        /**
         * Static accessor used by mergeData; s must be non-null, which mergeData checks before
         * each call.
         */
        static String readUrl(UrlBean s) {
            return s.url;
        }

        public String getDomain() {
            String domain = url;
            if (domain.contains("https://")) {
                domain = domain.replace("https://", "");
            } else if (domain.contains("http://")) {
                domain = domain.replace("http://", "");
            }
            return domain;
        }

        public List<IpBean> getIps() {
            return this.ips;
        }

        public String getUrl() {
            return this.url;
        }

        public void setIps(List<IpBean> ips) {
            this.ips = ips;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }

    /**
     * Maps seven named endpoints from server_urls. The static read and write helpers give
     * mergeData direct access to six of them, all except aiCenter.
     */
    @Keep
    public static class ServerUrls {

        /**
         * ai_center  服务器域名
         * <p>
         * jy_center 服务器域名
         * <p>
         * jy_center_inner 服务器域名
         * <p>
         * quote_info_center 服务器域名
         * <p>
         * static_page 服务器域名
         * <p>
         * static_page_inner 服务器域名
         * <p>
         * wj_center 服务器域名
         */
        @SerializedName(value = "ai_center")
        private UrlBean aiCenter;
        @SerializedName(value = "jy_center")
        private UrlBean jyCenter;
        @SerializedName(value = "jy_center_inner")
        private UrlBean jyCenterInner;
        @SerializedName(value = "quote_info_center")
        private UrlBean quoteInfoCenter;
        @SerializedName(value = "static_page")
        private UrlBean webCenter;
        @SerializedName(value = "static_page_inner")
        private UrlBean webCenterInner;
        @SerializedName(value = "wj_center")
        private UrlBean wjCenter;


        static UrlBean readQuoteInfoCenter(ServerUrls s) {
            return s.quoteInfoCenter;
        }

        static UrlBean readJyCenterInner(ServerUrls s) {
            return s.jyCenterInner;
        }

        static void writeWebCenter(ServerUrls s, UrlBean bean) {
            s.webCenter = bean;
        }

        static UrlBean readWjCenter(ServerUrls s) {
            return s.wjCenter;
        }

        static UrlBean readWebCenter(ServerUrls s) {
            return s.webCenter;
        }

        static void writeJyCenterInner(ServerUrls s, UrlBean bean) {
            s.jyCenterInner = bean;
        }

        static void writeQuoteInfoCenter(ServerUrls s, UrlBean bean) {
            s.quoteInfoCenter = bean;
        }

        static void writeWjCenter(ServerUrls s, UrlBean bean) {
            s.wjCenter = bean;
        }

        static UrlBean readJyCenter(ServerUrls s) {
            return s.jyCenter;
        }

        static void writeWebCenterInner(ServerUrls s, UrlBean bean) {
            s.webCenterInner = bean;
        }

        static UrlBean readWebCenterInner(ServerUrls s) {
            return s.webCenterInner;
        }

        static void writeJyCenter(ServerUrls s, UrlBean bean) {
            s.jyCenter = bean;
        }

        public UrlBean getAiCenter() {
            return aiCenter;
        }

        public UrlBean getJyCenter() {
            return jyCenter;
        }

        public UrlBean getJyCenterInner() {
            return jyCenterInner;
        }

        public UrlBean getQuoteInfoCenter() {
            return quoteInfoCenter;
        }

        public UrlBean getWebCenter() {
            return webCenter;
        }

        public UrlBean getWebCenterInner() {
            return webCenterInner;
        }

        public UrlBean getWjCenter() {
            return wjCenter;
        }

        public void setAiCenter(UrlBean aiCenter) {
            this.aiCenter = aiCenter;
        }

        public void setJyCenter(UrlBean jyCenter) {
            this.jyCenter = jyCenter;
        }

        public void setJyCenterInner(UrlBean jyCenterInner) {
            this.jyCenterInner = jyCenterInner;
        }

        public void setQuoteInfoCenter(UrlBean quoteInfoCenter) {
            this.quoteInfoCenter = quoteInfoCenter;
        }

        public void setWebCenter(UrlBean webCenter) {
            this.webCenter = webCenter;
        }

        public void setWebCenterInner(UrlBean webCenterInner) {
            this.webCenterInner = webCenterInner;
        }

        public void setWjCenter(UrlBean wjCenter) {
            this.wjCenter = wjCenter;
        }

    }

    @Keep
    public static class IpBean {

        /**
         * name_cn :
         * name_tc :
         * name_en :
         * ip
         */
        @SerializedName("ip")
        private String ip;
        @SerializedName(value = "name_cn")
        private String name_cn;
        @SerializedName("name_tc")
        private String name_tc;
        @SerializedName(value = "name_en")
        private String name_en;

        public String getIp() {
            return ip;
        }

        /**
         * lang 3 prefers name_en and lang 2 prefers name_tc; any other value, or an empty
         * preferred name, falls back to name_cn. If that is also empty, the result is name_tc, or
         * name_en when name_tc is empty. Example: lang 1 with name_cn and name_tc both empty
         * returns name_en.
         */
        public String getName(int lang) {
            String compatName = name_cn;
            if (lang == 3) {
                compatName = !TextUtils.isEmpty(name_en) ? name_en : compatName;
            } else if (lang == 2) {
                compatName = !TextUtils.isEmpty(name_tc) ? name_tc : compatName;
            }

            if (TextUtils.isEmpty(compatName)) {
                compatName = TextUtils.isEmpty(name_tc) ? name_en : name_tc;
            }

            return compatName;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

    }
}
