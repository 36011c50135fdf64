/*
 * Common base for incoming packets that holds the protocol error subclasses set while parsing and
 * exposes it through BasePacket. The error and parse-failure hooks are empty here, so reporting
 * happens only where subclasses override them; getStream returns null unless overridden.
 */
package com.yx.quote.conduct.packet;

import app.push.Currency;

import com.yx.quote.QuoteLog;
import com.yx.quote.conduct.common.DomainModelDataUtil;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.network.tcp.packet.DataInPacket;

public abstract class BaseInPacket extends DataInPacket implements BasePacket {
    private Currency mError;

    @Override
    public Currency getProtolError() {
        return mError;
    }

    protected boolean isLogOpen() {
        return QuoteLog.isLogOpen();
    }

    public void setProtolError(Currency error, String requestStr) {
        this.mError = error;
        // The error is stored even when its code is 0, so getProtolError can return a non-null
        // Currency for a successful reply; only nonzero codes reach dataError.
        if (mError != null && DomainModelDataUtil.intValue(this.mError.errorCode) != 0) {
            dataError(mError.toString(), requestStr);
        }
    }

    protected void dataError(String errorMsg, String requestStr) {

    }

    protected void parserError(String errorMsg, String parserType, String requestStr) {
    }

    protected void parserFailed(String errorMsg, String parserType, String requestStr) {
    }

    /**
     * 获取对应的领域数据流
     */
    @Override
    public DomainModelStream getStream() {
        return null;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
