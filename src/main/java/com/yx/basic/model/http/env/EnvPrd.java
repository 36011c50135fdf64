/*
 * Supplies the fixed base URLs for the production environment as a singleton subclass of
 * Environment. Each getter returns a constant string, and the web and broker-web getters return
 * the same host.
 */
package com.yx.basic.model.http.env;

public final class EnvPrd extends Environment {

    /**
     * This is the only instance, because the constructor is private, so every caller shares this
     * one object.
     */
    public static final EnvPrd INSTANCE = new EnvPrd();

    private EnvPrd() {
        super();
    }

    @Override
    public String getJyBrokerCenterDomain() {
        return "https://jy-partner.apihost.example";
    }

    @Override
    public String getJyCenterDomain() {
        return "https://jy.apihost.example";
    }

    @Override
    public String getQuoteInfoCenterDomain() {
        return "https://hz.apihost.example";
    }

    @Override
    public String getWjCenterDomain() {
        return "https://wj.apihost.example";
    }

    @Override
    public String getWebCenterDomain() {
        return "https://m-partner.webportal.example";
    }
    @Override
    public String getAiCenterDomain() {
        return "https://aigc-front.appsvc.example";
    }
    @Override
    public String getBrokerWebCenterDomain() {
        return "https://m-partner.webportal.example";
    }
}
