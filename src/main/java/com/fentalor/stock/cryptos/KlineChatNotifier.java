/*
 * Static hooks that take a chart listener with an index or three double values. Both bodies are
 * empty.
 */
package com.fentalor.stock.cryptos;

public abstract class KlineChatNotifier {
    public static void notifyChatIndex(KLineView.IKlineChatListener iKlineChatListener, int i) {
    }

    public static void notifyChatValues(KLineView.IKlineChatListener iKlineChatListener, double d, double d2, double d3) {
    }
}
