/*
 * Describes a net-capital request for one security over a number of days and holds the resulting
 * list of CapNetData. equals compares only the SecuID through equalsId, and the key string is
 * built from market and code only, so days and price_base never distinguish two streams. clone
 * constructs a copy from id and days, then copyData pulls in price_base and the list.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.model.quote.data.CapNetData;
import com.yx.quote.domainmodel.model.secu.SecuID;

import java.util.List;

public class CapNetStream extends DomainModelStream {

    private SecuID id;

    private int days;
    private int price_base;

    private List<CapNetData> datas;


    public CapNetStream(String market, String code, int days) {
        this(new SecuID(market, code), days);
    }


    public CapNetStream(SecuID id, int days) {
        this.id = id;
        this.days = days;
    }

    @Override
    protected void copyData(DomainModelStream original) {
        // Returning early on a non-equal original guards the cast and stops data for a different
        // security from being copied; the list itself is shared, so changes to it show in both
        // streams.
        if (!this.equals(original)) {
            return;
        }
        super.copyData(original);
        CapNetStream originalStream = (CapNetStream) original;
        this.days = originalStream.days;
        this.price_base = originalStream.price_base;
        this.datas = originalStream.datas;

    }

    @Override
    public String getKeyValue() {
        return "CapNetStream->" + id.getMarket() + ":" + id.getCode();
    }

    @Override
    public DomainModelStream clone() {
        CapNetStream stream = new CapNetStream(id, days);
        stream.copyData(this);
        return stream;
    }

    @Override
    public boolean equals(DomainModelStream that) {
        if (this == that) return true;
        if (that instanceof CapNetStream) {
            CapNetStream stream = (CapNetStream) that;
            return this.id.equalsId(stream.id);
        }
        return false;
    }

    public SecuID getId() {
        return id;
    }

    public int getDays() {
        return days;
    }

    public int getPrice_base() {
        return price_base;
    }

    public List<CapNetData> getDatas() {
        return datas;
    }

    public void setDatas(List<CapNetData> datas) {
        this.datas = datas;
    }

    public void setPrice_base(int price_base) {
        this.price_base = price_base;
    }
}
