/*
 * Carries the latest hot-currency response. It has no parameters, so every instance equals every
 * other and all share one constant key. clone creates an empty instance, and copyData copies the
 * response reference into it.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.conduct.http.api.response.HotCurrencyResponse;
import com.yx.quote.domainmodel.base.DomainModelStream;

/**
 * 热门货币数据流
 */

public class HotCurrencyStream extends DomainModelStream {

    private HotCurrencyResponse hotCurrencyResponse;

    @Override
    protected void copyData(DomainModelStream stream) {
        if (!equals(stream)) {
            return;
        }
        super.copyData(stream);
        HotCurrencyStream hotCurrencyStream = (HotCurrencyStream) stream;
        this.hotCurrencyResponse = hotCurrencyStream.hotCurrencyResponse;

    }

    @Override
    public boolean equals(DomainModelStream obj) {
        if (this == obj) {
            return true;
        }
        // Any HotCurrencyStream matches, so copyData always proceeds between two instances.
        return obj instanceof HotCurrencyStream;
    }

    public HotCurrencyResponse getHotCurrencyResponse() {
        return hotCurrencyResponse;
    }

    public void setHotCurrencyResponse(HotCurrencyResponse hotCurrencyResponse) {
        this.hotCurrencyResponse = hotCurrencyResponse;
    }

    @Override
    public DomainModelStream clone() {
        HotCurrencyStream hotCurrencyStream = new HotCurrencyStream();
        hotCurrencyStream.copyData(this);
        return hotCurrencyStream;
    }


    @Override
    public String getKeyValue() {
        // The key has no variable part, in line with the equality rule above.
        return "HotCurrencyStream->";
    }
}
