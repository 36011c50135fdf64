/*
 * Describes a capital-flow request for one security over a number of days and carries its
 * CapFlowData result. Identity rests on the security alone: equals and getKeyValue ignore days and
 * price_base, so two streams for the same security with different day counts count as the same
 * stream. clone rebuilds from id and days, and copyData then fills in the rest.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.model.quote.data.CapFlowData;
import com.yx.quote.domainmodel.model.secu.SecuID;

public class CapFlowStream extends DomainModelStream {

    private SecuID id;
    private int days;
    private int price_base;
    private CapFlowData data;


    public CapFlowStream(String market, String code, int days) {
        this(new SecuID(market, code), days);
    }

    public CapFlowStream(SecuID id, int days) {
        this(id, days, false);
    }

    private CapFlowStream(SecuID id, int days, boolean unused) {
        this.id = id;
        this.days = days;
    }

    @Override
    protected void copyData(DomainModelStream original) {
        // copyData does nothing unless the original is an equal stream, which also makes the cast
        // below succeed; only then are days, price_base and the data reference taken over, with
        // both streams pointing at the same CapFlowData object.
        if (!this.equals(original)) {
            return;
        }
        super.copyData(original);
        CapFlowStream originalStream = (CapFlowStream) original;
        this.days = originalStream.days;
        this.price_base = originalStream.price_base;
        this.data = originalStream.data;
    }

    @Override
    public String getKeyValue() {
        return "CapFlowStream->" + id.getMarket() + ":" + id.getCode();
    }

    @Override
    public DomainModelStream clone() {
        CapFlowStream stream = new CapFlowStream(id, days);
        stream.copyData(this);
        return stream;
    }

    @Override
    public boolean equals(DomainModelStream that) {
        if (this == that) return true;
        if (that instanceof CapFlowStream) {
            CapFlowStream stream = (CapFlowStream) that;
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

    public CapFlowData getData() {
        return data;
    }

    public void setData(CapFlowData data) {
        this.data = data;
    }

    public void setPrice_base(int price_base) {
        this.price_base = price_base;
    }
}
