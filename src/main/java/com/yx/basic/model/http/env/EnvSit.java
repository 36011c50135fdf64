/*
 * Supplies the fixed base URLs for the SIT environment as a singleton. Every getter returns a
 * constant, and the web and broker-web getters share one host.
 */
package com.yx.basic.model.http.env;

public final class EnvSit extends Environment {

    public static final EnvSit INSTANCE = new EnvSit();

    private EnvSit() {
        super();
    }

    @Override
    public String getJyBrokerCenterDomain() {
        return "https://jy-broker-sit.apihost.example";
    }

    @Override
    public String getJyCenterDomain() {
        return "https://jy-sit.apihost.example";
    }

    /**
     * Unlike the other SIT getters, the quote host points at a UAT address on port 6443.
     */
    @Override
    public String getQuoteInfoCenterDomain() {
        return "https://hz-uat.apihost.example:6443";
    }

    @Override
    public String getWjCenterDomain() {
        return "https://wj-sit.apihost.example";
    }

    @Override
    public String getWebCenterDomain() {
        return "https://m-broker-sit.apihost.example";
    }

    @Override
    public String getAiCenterDomain() {
        return "https://aigc-front-sit.appsvc.example";
    }

    @Override
    public String getBrokerWebCenterDomain() {
        return "https://m-broker-sit.apihost.example";
    }
}
