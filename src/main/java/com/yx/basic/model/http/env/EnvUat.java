/*
 * Supplies the base URLs for the UAT environment as a singleton. Most getters return constants on
 * port 6443, while the quote host is chosen on each call from a feature flag.
 */
package com.yx.basic.model.http.env;

import com.yx.basic.common.SingleManager;
import com.yx.basic.common.feature.Feature;

public final class EnvUat extends Environment {

    public static final EnvUat INSTANCE = new EnvUat();

    private EnvUat() {
        super();
    }

    @Override
    public String getJyBrokerCenterDomain() {
        return "https://jy-partner-uat.apihost.example:6443";
    }

    @Override
    public String getJyCenterDomain() {
        return "https://jy-uat.apihost.example:6443";
    }

    @Override
    public String getQuoteInfoCenterDomain() {

        // The flag is read on every call, so changing STOCK_QUOTE_UAT switches hosts without
        // rebuilding the instance. When the feature is unsupported, it falls back to the same
        // quote host the production class returns.
        boolean isSupport = SingleManager.getFeatureStrategy().isSupportFeature(Feature.STOCK_QUOTE_UAT);
        if (!isSupport){
            return "https://hz.apihost.example";
        }else{
            return "https://hz-uat.apihost.example:6443";
        }

    }

    @Override
    public String getWjCenterDomain() {
        return "https://wj-uat.apihost.example:6443";
    }

    @Override
    public String getWebCenterDomain() {
        return "https://m-partner-uat.apihost.example:6443";
    }
    @Override
    public String getAiCenterDomain() {
        return "https://aigc-front-uat.appsvc.example";
    }
    @Override
    public String getBrokerWebCenterDomain() {
        return "https://m-partner-uat.apihost.example:6443";
    }
}
