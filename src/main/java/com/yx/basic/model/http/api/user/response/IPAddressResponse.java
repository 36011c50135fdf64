/*
 * Holds an IP lookup reply: three integer codes for attribution, location and real attribution,
 * plus quotation info that reuses the UserQuotationVOList type from LoginResponse.
 */
package com.yx.basic.model.http.api.user.response;

import androidx.annotation.Keep;

@Keep
public final class IPAddressResponse {
    /**
     * Boxed Integers stay null when absent, so compare or unbox them only after a null check.
     */
    private Integer attribution;
    private Integer location;
    /**
     * Shares its type with LoginResponse, so changing that nested type also changes the shape of
     * this reply.
     */
    private LoginResponse.UserQuotationVOList quotationInfos;
    private Integer realAttribution;

    public final Integer getAttribution() {
        return this.attribution;
    }

    public final void setAttribution(Integer attribution) {
        this.attribution = attribution;
    }

    public final Integer getLocation() {
        return this.location;
    }

    public final void setLocation(Integer location) {
        this.location = location;
    }

    public final LoginResponse.UserQuotationVOList getQuotationInfos() {
        return this.quotationInfos;
    }

    public final void setQuotationInfos(LoginResponse.UserQuotationVOList quotationInfos) {
        this.quotationInfos = quotationInfos;
    }

    public final Integer getRealAttribution() {
        return this.realAttribution;
    }

    public final void setRealAttribution(Integer realAttribution) {
        this.realAttribution = realAttribution;
    }

    public IPAddressResponse() {
        super();
    }
}
