package com.fentalor.stock.module.quote.stockquote.api.response;

import androidx.annotation.Keep;

import com.fentalor.stock.module.quote.stockquote.api.bean.Broker;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Broker list response; version has no @SerializedName, so it binds to the JSON key "version" by its
 * field name.
 */
@Keep
public class BrokerReleaseListResponse {

    @SerializedName("broker_list")
    private List<Broker> mBrokerList;
    private int version;

    public List<Broker> getBrokerList() {
        return mBrokerList;
    }

    public void setBrokerList(List<Broker> brokerList) {
        mBrokerList = brokerList;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Printing the list relies on Broker's own toString, and a null list prints as "null".
     */
    @Override
    public String toString() {
        return "BrokerReleaseListResponse{" +
                "mBrokerList=" + mBrokerList +
                ", version=" + version +
                '}';
    }
}
