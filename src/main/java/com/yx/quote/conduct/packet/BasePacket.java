/*
 * Shared contract PacketHelper uses to read a domain stream or protocol error from any packet.
 */
package com.yx.quote.conduct.packet;

import app.push.Currency;

import com.yx.quote.domainmodel.base.DomainModelStream;

public interface BasePacket {
    /**
     * 获取对应的领域数据流
     */
    DomainModelStream getStream();

    /**
     * 获取协议错误
     */
    Currency getProtolError();
}
