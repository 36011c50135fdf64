/*
 * Subclasses supply one domain per service center, and getEnvConfig builds a new GlobalSetting
 * from them on every call. Each domain is wrapped in a UrlBean.
 */
package com.yx.basic.model.http.env

import com.yx.basic.model.setting.api.entity.GlobalSetting
import com.yx.basic.model.setting.api.entity.GlobalSetting.IpBean
import com.yx.basic.model.setting.api.entity.GlobalSetting.UrlBean

abstract class Environment {
    abstract val jyCenterDomain:String
    abstract val brokerWebCenterDomain:String
    abstract val jyBrokerCenterDomain:String
    abstract val wjCenterDomain:String
    abstract val webCenterDomain:String
    abstract val aiCenterDomain: String
    abstract val quoteInfoCenterDomain: String

    fun getEnvConfig(): GlobalSetting {
        return GlobalSetting().apply {
            serverUrls=GlobalSetting.ServerUrls().apply {
                jyCenterInner = UrlBean(jyCenterDomain)
                // The broker domains fill the public jyCenter and webCenter slots. The plain
                // domains fill the matching Inner slots.
                jyCenter = UrlBean(jyBrokerCenterDomain)
                quoteInfoCenter = UrlBean(quoteInfoCenterDomain)
                wjCenter = UrlBean(wjCenterDomain)
                webCenterInner = UrlBean(webCenterDomain)
                webCenter = UrlBean(brokerWebCenterDomain)
                aiCenter = UrlBean(aiCenterDomain)
            }
            // The TCP address list is fixed here and is the same for every subclass.
            tcpConnectIps = mutableListOf(IpBean().apply { ip = "203.0.113.1:36000" },IpBean().apply { ip = "203.0.113.2:36000" })
        }
    }
}
