/*
 * Plain data holder for one record: company name, publication date text, integer status code and
 * status text, each read and written through its own getter and setter.
 */
package com.yx.basic.model.http.api.ipo.response;

import androidx.annotation.Keep;

@Keep
public class IpoDelivered {
    private String companyName;
    private String pubDate;
    /**
     * Primitive int, so it reads 0 if never set; statusDesc is kept separately and is not derived
     * from it.
     */
    private int status;
    private String statusDesc;

    public String getCompanyName() {
        return companyName;
    }

    public String getPubDate() {
        return pubDate;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }


}
