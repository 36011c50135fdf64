/*
 * Keeps two lists of alternative broker and web domains, fetched from remote config hosts, and
 * persists the domain currently chosen for each. fetchConfig asks the config hosts in turn, fills
 * the lists from the first answer that passes the rstcode check, then listKnownDomains orders
 * them. proxySetting records the source domains that listKnownDomains, proxyDns and DomainLoader
 * read, so it must run first. A chosen name replaces the setting URLs, while a chosen broker IP
 * leaves them alone and is applied by proxyDns. resetDomain evicts HttpEngine, re-initialises the
 * global setting and posts a DomainChangeEvent.
 */
package com.yx.basic

import okhttp3.Dns
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.ResponseBody
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.yx.basic.base.BaseActivity
import com.yx.basic.bean.DomainChangeEvent
import com.yx.basic.common.AppConnEnvMgr
import com.yx.basic.common.Global
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.WithLoading
import com.yx.basic.model.http.engine.HttpEngine
import com.yx.basic.model.http.engine.base.BaseUnSafeLoader
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.basic.model.setting.api.entity.GlobalSetting
import com.yx.basic.utils.SharedPrefsUtils
import com.yx.basic.utils.Utils
import io.reactivex.rxjava3.core.Observable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import java.net.InetAddress

object DomainManager {

    /**
     * Exactly one of the three subscribe handlers fires on the Maybe from firstElement, so the
     * callback runs once per call whatever the outcome.
     */
    fun fetchConfig(activity: BaseActivity? = null, withLoading: Boolean = false, callback: (() -> Unit)? = null) {
        // Hosts saved under KEY_CONFIG_HOSTS take precedence, and only when none are saved does
        // the current environment pick a built-in set.
        val host = configHosts.ifEmpty { if (AppConnEnvMgr.getCurrEnvValue() == "prd") {
            arrayOf("203.0.113.10", "203.0.113.11", "config.example")
        } else {
            arrayOf("203.0.113.12:6443", "10.200.50.135:6443", "config-uat.example:6443")
        } }
        var observable =
            Observable.concatDelayError(host.map { domainLoader.fetchConfig(it) }).filter { resp -> resp.isSuccessful }
        if (activity != null) {
            observable = observable.compose(activity.bindToLifecycle())
        }
        if (withLoading && activity != null) {
            observable = observable.compose(WithLoading(activity))
        }
        observable.firstElement().subscribe({ resp ->
            val rst = resp.body()?.string() ?: ""
            val ob: JsonObject? = runCatching { JsonParser.parseString(rst).asJsonObject }.getOrNull()
            // On a failed check the lists are not cleared, so domains from an earlier successful
            // fetch stay listed.
            if (ob == null || runCatching { ob["rstcode"].asString }.getOrNull() != RST_CODE_CHECK) {
                dnsSwitch = false
                listKnownDomains()
                callback?.invoke()
                return@subscribe
            }
            // Each key is parsed in its own runCatching, so a missing or malformed key leaves only
            // its own part empty.
            _brokerJyDomainList.clear()
            _webDomainList.clear()
            runCatching {
                val dmList = ob["jy-dm"].asJsonArray.map { it.asString }
                _brokerJyDomainList.addAll(dmList)
            }
            runCatching {
                val ipList = ob["jy-ip"].asJsonArray.map { it.asString }
                // Broker IPs are appended after the broker domain names.
                _brokerJyDomainList.addAll(ipList)
            }
            runCatching {
                val dmList = ob["m-dm"].asJsonArray.map { it.asString }
                _webDomainList.addAll(dmList)
            }
            runCatching {
                // Only the exact value "on" enables the switch, and a missing key keeps the
                // previous value.
                dnsSwitch = "on" == ob["switch-dns"].asString
            }

            listKnownDomains()
            callback?.invoke()
        }, {
            // no config host answered: the domains known now are listed all the same
            listKnownDomains()
            callback?.invoke()
        }, {
            // Reached when every host answered but none with a 2xx status.
            listKnownDomains()
            callback?.invoke()
        })
    }

    private fun listKnownDomains() {
        // the source domain always comes first, the currently chosen one second if not already listed
        _brokerJyDomainList.apply {
            remove(sourceBrokerJyDomain)
            // Both forms are removed so the source is not listed twice, e.g. source
            // "a.example:443" removes "a.example:443" and "a.example".
            remove(sourceBrokerJyDomain.replace(":443",""))
            add(0, sourceBrokerJyDomain)
            if (firstOrNull {isSameDomain(it, brokerJyDomain)} == null){
                add(1,brokerJyDomain)
            }
        }

        _webDomainList.apply {
            remove(sourceBrokerWebDomain)
            remove(sourceBrokerWebDomain.replace(":443",""))
            add(0, sourceBrokerWebDomain)
            if (firstOrNull {isSameDomain(it, webDomain)} == null){
                add(1,webDomain)
            }
        }
    }


    /**
     * Held in memory only and set false again by clear and by a failed check.
     */
    private var dnsSwitch: Boolean = false

    @JvmName("getSwitch")
    fun switch() = dnsSwitch


    /**
     * The https prefix makes a missing port default to 443, so "a.example" and "a.example:443"
     * match but "a.example:6443" does not.
     */
    fun isSameDomain(domain1: String, domain2: String) = try {
        val host1 = "https://${domain1}".toHttpUrlOrNull()
        val host2 = "https://${domain2}".toHttpUrlOrNull()
        host1?.host == host2?.host && host1?.port == host2?.port
    } catch (e: Throwable) {
        false
    }

    /**
     * Mutates and returns the same setting object, and toHttpUrl throws if a source URL is
     * malformed.
     */
    fun proxySetting(sourceSetting: GlobalSetting): GlobalSetting {
        val urls = sourceSetting.serverUrls
        val jyC = urls.jyCenter.url.toHttpUrl()
        sourceBrokerJyDomain = "${jyC.host}:${jyC.port}"
        val webC = urls.webCenter.url.toHttpUrl()
        sourceBrokerWebDomain = "${webC.host}:${webC.port}"
        // An empty stored value counts as unset and is seeded with the source domain.
        if (brokerJyDomain.isEmpty()) brokerJyDomain = sourceBrokerJyDomain
        if (webDomain.isEmpty()) webDomain = sourceBrokerWebDomain
        // An IP choice keeps the source URL so the hostname stays in the request, and proxyDns
        // redirects its lookup.
        if (!Utils.isIp(brokerJyDomain)) urls.jyCenter = GlobalSetting.UrlBean("https://${brokerJyDomain}")
        if (!Utils.isIp(webDomain)) {
            urls.webCenter = GlobalSetting.UrlBean("https://${webDomain}")
            urls.webCenterInner = GlobalSetting.UrlBean("https://${webDomain}")
        }
        return sourceSetting
    }


    private val _brokerJyDomainList: MutableList<String> = mutableListOf()

    @JvmName("getBrokerJyDomainList")
    fun getBrokerJyDomainList(): List<String> {
        // Returns a copy, so callers never see later changes.
        return _brokerJyDomainList.toList()
    }

    @Volatile
    private var sourceBrokerJyDomain: String = ""


    private val _webDomainList: MutableList<String> = mutableListOf()

    @JvmName("getWebDomainList")
    fun getWebDomainList(): List<String> {
        return _webDomainList.toList()
    }

    @Volatile
    private var sourceBrokerWebDomain: String = ""


    fun clear() {
        // The lists are left as they are, and the next proxySetting reseeds both choices from the
        // source domains.
        brokerJyDomain = ""
        webDomain = ""
        dnsSwitch = false
    }


    private const val KEY_BROKER_JY_DOMAIN = "KEY_BROKER_JY_DOMAIN"

    const val KEY_CONFIG_HOSTS = "KEY_CONFIG_HOSTS"

    // the domain-config hosts ("host:port", comma separated) that replace the built-in ones when set
    private val configHosts: Array<String>
        get() = SharedPrefsUtils.getTools().getString(KEY_CONFIG_HOSTS).split(",").filter { it.isNotBlank() }.toTypedArray()


    var brokerJyDomain: String
        get() = SharedPrefsUtils.getTools().getString(KEY_BROKER_JY_DOMAIN)
        set(value) = SharedPrefsUtils.getTools().saveString(KEY_BROKER_JY_DOMAIN, value)

    private const val KEY_BROKER_WEB_DOMAIN = "KEY_BROKER_WEB_DOMAIN"


    var webDomain: String
        get() = SharedPrefsUtils.getTools().getString(KEY_BROKER_WEB_DOMAIN)
        set(value) = SharedPrefsUtils.getTools().saveString(KEY_BROKER_WEB_DOMAIN, value)


    fun resetDomain() {
        // Should follow a change to brokerJyDomain or webDomain so that new requests use it.
        HttpEngine.evictAll()
        GlobalSettingManager.get().initGlobalSetting()
        SingleManager.getRxBus().post(DomainChangeEvent())
    }


    // resolves the source broker host to the stored IP when an IP has been chosen
    val proxyDns: Dns = object : Dns {
        // Ports are stripped before comparing. Only the source broker host is redirected, and only
        // when the stored choice is an IP, while every other lookup goes to system DNS.
        override fun lookup(hostname: String): List<InetAddress> {
            val ipTest = brokerJyDomain.split(":")[0]
            val host = sourceBrokerJyDomain.split(":")[0]
            if (hostname == host && Utils.isIp(ipTest)) {
                return listOf(InetAddress.getByName(ipTest))
            }
            return Dns.SYSTEM.lookup(hostname)
        }
    }


    private val domainLoader by lazy { DomainLoader() }

    class DomainLoader : BaseUnSafeLoader<DomainService>() {

        init {
            mBaseServices = HttpEngine.get().createUnSafeNoDnsSkipHostVerify(getServiceClass())
        }

        /**
         * For an IP target, the Host header carries the source broker name so the server sees the
         * domain, and for a name no header is set.
         */
        fun checkDomain(host: String): Observable<Response<ResponseBody>> {
            if (Utils.isIp(host)) {
                val domain = sourceBrokerJyDomain.split(":")[0]
                return observe(mBaseServices.checkDomain(domain, host))
            }
            return observe(mBaseServices.checkDomain(null, host))
        }

        fun fetchConfig(host: String): Observable<Response<ResponseBody>> {
            // The app type becomes a path segment selecting which list is served.
            return observe(mBaseServices.requestHostConfig(host, Global.getAppType().toString()))
        }

    }

    /**
     * Both endpoints are absolute URLs with the host as a path parameter, so each request goes to
     * the given host.
     */
    interface DomainService {

        @GET("https://{host}/2f303d8a0b9e840c85834a259feed7c6/hai-check")
        fun checkDomain(
            @Header("Host") host: String?,
            @Path("host") url: String
        ): Observable<Response<ResponseBody>>

        @GET("https://{host}/2f303d8a0b9e840c85834a259feed7c6/{appType}/dnlst.json")
        fun requestHostConfig(
            @Path("host") host: String,
            @Path("appType") appType: String
        ): Observable<Response<ResponseBody>>

    }

    /**
     * Compared with the rstcode field of a config response.
     */
    const val RST_CODE_CHECK = "4912c803196616d04bfc945ccbb6eb79"

}
