/*
 * Static helpers for the packet layer: one picks the incoming packet class from tid, one turns a
 * subscribable stream into a subscribe request, and two read stream or protocol error from any
 * BasePacket, else null.
 */
package com.yx.quote.conduct.packet;

import app.push.Currency;

import com.yx.quote.QuoteLog;
import com.yx.quote.conduct.common.SubscribeQuoteCounter;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.network.tcp.packet.base.InPacket;
import com.yx.quote.network.tcp.packet.base.Packet;

public class PacketHelper {
    private static final String TAG = "PacketHelper";

    /**
     * Ids 1 and 2 share the subscribe reply class and only id 3 uses cmd; any other tid returns
     * null, which callers must handle.
     */
    public static InPacket createInPacket(int tid, int cmd) {
        switch (tid) {
            case 1:
            case 2:
                return new QuoteSubscribeInPacket();
            case 3:
                return new QuotePushInPacket(cmd);
            case 4:
                return new PushMessageInPacket();
            case 5:
                return new AuthInPacket();
        }
        return null;
    }

    /**
     * 创建订阅请求包
     *
     * @param stream    领域数据流
     * @param sessionId 会话ID
     * @param counter   订阅计数器
     */
    public static QuoteSubscribeOutPacket createSubscribeOutPacket(DomainModelStream stream, int sessionId,
                                                                   SubscribeQuoteCounter counter) {
        QuoteLog.i(TAG, "createSubscribeOutPacket stream = " + stream + " mode = " + sessionId);
        QuoteSubscribeOutPacket packet = null;
        // A null stream fails instanceof, so isSubscribe is never called on null.
        if (stream instanceof SubscribableStream && stream.isSubscribe()) {
            SubscribableStream subscribableStream = (SubscribableStream) stream;
            // Quote level 3 is treated as an L2 subscription; every other level passes false.
            boolean isL2Subscribe = subscribableStream.getQuoteLevel() == 3;
            packet = new QuoteSubscribeOutPacket(subscribableStream, sessionId, counter, isL2Subscribe);
        }

        // Callers get null both for unsupported streams and for built packets that fail isValid.
        if (packet != null && !packet.isValid()) {
            packet = null;
        }
        return packet;
    }

    public static DomainModelStream getDomainModelStream(Packet packet) {
        if (packet != null && packet instanceof BasePacket) {
            return ((BasePacket) packet).getStream();
        }
        return null;
    }

    public static Currency getProtolError(Packet packet) {
        if (packet != null && packet instanceof BasePacket) {
            return ((BasePacket) packet).getProtolError();
        }
        return null;
    }
}
