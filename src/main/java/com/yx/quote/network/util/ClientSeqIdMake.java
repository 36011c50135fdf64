/*
 * Each call atomically bumps one process-wide counter and returns its new value, so ids start at
 * 1.
 */
package com.yx.quote.network.util;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 功能：生成客户端序列id，每个请求包一个，回包按它匹配
 */
public class ClientSeqIdMake {
    private static final AtomicInteger sSeqId = new AtomicInteger();

    public static int getClientSeqId() {
        return sSeqId.incrementAndGet();
    }
}
