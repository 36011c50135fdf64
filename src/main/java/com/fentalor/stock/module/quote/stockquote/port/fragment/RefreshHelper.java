/*
 * Static register, unregister and isRefreshing hooks with empty bodies: registration is ignored
 * and isRefreshing always returns false.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment;

/**
 * No-op refresh hooks.
 */
public abstract class RefreshHelper {
    public static void unregister(Refreshable refreshable) {
    }

    public static void register(Refreshable refreshable) {
    }

    public static boolean isRefreshing(Refreshable refreshable){
        return false;
    }
}
