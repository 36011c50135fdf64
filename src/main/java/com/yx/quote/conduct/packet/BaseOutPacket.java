/*
 * Base for outgoing packets: packBody asks the subclass for a Wire Message through buildRequest
 * and encodes it as the body. buildRequest can run more than once, from packBody and from
 * getBodyMsg, so each call has to yield the same request.
 */
package com.yx.quote.conduct.packet;

import app.push.Currency;

import com.yx.quote.QuoteLog;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.network.tcp.packet.DataOutPacket;

import java.nio.ByteBuffer;

import com.squareup.wire.Message;

public abstract class BaseOutPacket extends DataOutPacket implements BasePacket {
    private static final String TAG = "BaseOutPacket";

    @Override
    protected ByteBuffer packBody() {
        Message request = buildRequest();
        // A null request leaves the packet without a body instead of failing in the encoder.
        if (request == null) {
            return null;
        }

        QuoteLog.v(TAG, "packBody dataType:" + request.getClass().getSimpleName());
        // Encoding goes through the message's own adapter, so any Message subclass works here.
        byte[] data = request.adapter().encode(request);
        return ByteBuffer.wrap(data);
    }

    protected abstract Message buildRequest();

    /**
     * 获取对应的领域数据流
     */
    @Override
    public DomainModelStream getStream() {
        return null;
    }

    /**
     * 获取协议错误
     */
    @Override
    public Currency getProtolError() {
        return null;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    protected boolean isLogOpen() {
        return QuoteLog.isLogOpen();
    }

    public String getBodyMsg() {
        return buildRequest().toString();
    }
}
