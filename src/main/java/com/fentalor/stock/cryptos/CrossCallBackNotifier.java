/*
 * Static hooks that take a cross callback together with a time-sharing or K-line node and an
 * index. Both bodies are empty, so a call has no effect.
 */
package com.fentalor.stock.cryptos;

public abstract class CrossCallBackNotifier {

    public static void notifyCrossTimeSharing(BaseChartsLayout.CrossCallBack crossCallBack, TimeSharingNode timeSharingNode, int i) {
    }

    public static void notifyCrossKLine(BaseChartsLayout.CrossCallBack crossCallBack, KLineNode kLineNode, int i) {
    }
}
