/*
 * Maps an IPO center response that holds integer counts and three lists sharing one item type;
 * each item has a stock code and name, ipo and subscribe ids and an exchange type code.
 */
package com.yx.basic.model.privera.api.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class IPOCenterResponse {

    /**
     * list here is an int, and like the other counts it reads as 0 when its key is absent.
     */
    public int list;
    public int waitListing;
    public int applying;
    public int publish;
    public int todayDark;
    public int ecmApplying;
    public List<IpoListBean> ipoAppliyList;
    public List<IpoListBean> ipoGreyList;
    public List<IpoListBean> ipoSubscribeList;

    @Keep
    public static class IpoListBean {
        public String stockCode;
        public String stockName;
        public String ipoId;
        public String subscribeId;
        public int exchangeType;
    }


}
