package com.fentalor.stock.views;

/**
 * The default reactions of a NotificationBar.MarqueeListener, which listeners hand their events
 * to when they add nothing of their own: the bar has already opened the item's link or strategy
 * text (click) and removed the item (close), so nothing further happens.
 */
public final class NoticeBarHelper {

    private NoticeBarHelper() {
    }

    public static void handleClick(NotificationBar.MarqueeListener listener, Object item, int position) {
    }

    public static void onClose(NotificationBar.MarqueeListener listener, Object item, int position) {
    }
}
