/*
 * Keeps one shared Stock instance per id in a static map for the whole process, where an id is a
 * market prefix followed by a code. newStock(String) reads the map first. On a miss it splits off
 * the prefix with getMarket, builds a Stock and passes it to newStock(Stock), which stores it or
 * returns the instance already stored. The other overloads join market and code and delegate to
 * newStock(String).
 */
package com.yx.quote.domainmodel.model;

import android.text.TextUtils;

import com.yx.quote.domainmodel.model.constant.Market;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class StockCache {
    /**
     * Keyed by getId() of each stored stock. newStock(String) reads it without the lock, which the
     * concurrent map allows.
     */
    private static Map<String, Stock> sStocksCacheMap = new ConcurrentHashMap<>();

    /**
     * Prefixes are tested in a fixed order so that longer ones win: "usoptionX" must match
     * usoption before us, and "hkfutureX" must match hkfuture before hk. Empty input or an unknown
     * prefix gives null.
     */
    protected static String getMarket(String code) {
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        if (code.startsWith(Market.CRYPTO_OSL))
            return Market.CRYPTO_OSL;
        if (code.startsWith(Market.CRYPTO_HASH))
            return Market.CRYPTO_HASH;
        if (code.startsWith(Market.CRYPTO_BN))
            return Market.CRYPTO_BN;
        if (code.startsWith(Market.HKFUTURE))
            return Market.HKFUTURE;
        if (code.startsWith(Market.USOPTION))
            return Market.USOPTION;
        if (code.startsWith(Market.HK))
            return Market.HK;
        if (code.startsWith(Market.US))
            return Market.US;
        if (code.startsWith(Market.HS))
            return Market.HS;
        if (code.startsWith(Market.SH))
            return Market.SH;
        if (code.startsWith(Market.SZ))
            return Market.SZ;
        if (code.startsWith(Market.SG))
            return Market.SG;
        if (code.startsWith(Market.FX))
            return Market.FX;
        if (code.startsWith(Market.OF))
            return Market.OF;
        return null;
    }

    protected static Stock newStock(String market, String code) {
        return newStock(market + code);
    }

    /**
     * The name is set on whatever instance the cache returns, and that instance may already be
     * shared with other callers.
     */
    protected static Stock newStock(String market, String code, String name) {
        Stock r = newStock(market, code);
        if (r != null)
            r.setName(name);
        return r;
    }

    /**
     * Returns the already cached instance when the id exists, otherwise caches and returns the one
     * passed in. Callers must use the return value. The get-then-put runs under a lock, so
     * concurrent callers for one id get the same instance.
     */
    protected static Stock newStock(Stock s) {
        synchronized (StockCache.class) {
            Stock result = sStocksCacheMap.get(s.getId());
            if (result == null) {
                sStocksCacheMap.put(s.getId(), s);
            } else {
                s = result;
            }
        }
        return s;
    }


    /**
     * Example: "hk00700" misses the map, getMarket gives "hk" and the code becomes "00700". Ids
     * shorter than two characters, or with no known prefix, give null and are not cached.
     */
    protected static Stock newStock(String stockId) {
        if (stockId == null || stockId.length() < 2)
            return null;
        Stock s = sStocksCacheMap.get(stockId);
        if (s == null) {
            String market = getMarket(stockId);
            if (market != null) {
                String code = stockId.substring(market.length());
                // Another thread may insert the same id between the lookup above and this call.
                // newStock(Stock) then returns that earlier instance and drops the one built here.
                s = newStock(new Stock(market, code));
            }
        }
        return s;
    }
}
