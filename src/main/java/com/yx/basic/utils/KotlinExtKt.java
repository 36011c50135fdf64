package com.yx.basic.utils;

import androidx.core.util.Consumer;

import com.yx.basic.bean.KeyValue;
import com.yx.basic.bean.SecuType;
import com.yx.basic.model.privera.api.OptGetResponse;
import com.yx.quote.domainmodel.model.Stock;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

/**
 * Small helpers shared by the watchlist model.
 */
public class KotlinExtKt {

    /**
     * The three security type codes of a stock, as kept in a watchlist group.
     */
    public static SecuType newSecuType(Stock stock) {
        return new SecuType(stock.getType1(), stock.getType2(), stock.getType3());
    }

    /**
     * The type codes of a stock in the server's watchlist.
     */
    public static SecuType newSecuType(OptGetResponse.GroupBean.StockBean stock) {
        return new SecuType(stock.type1, stock.type2, stock.type3);
    }

    /**
     * Puts the saved type codes back onto a stock rebuilt from its id. An entry saved without its
     * types (a default watchlist code) leaves the stock's own types, which a quote may have set.
     */
    public static void setTypeInfo(Stock stock, SecuType secuType) {
        if (secuType.getType1() == 0) {
            return;
        }
        stock.setType1(secuType.getType1());
        stock.setType2(secuType.getType2());
        stock.setType3(secuType.getType3());
    }

    /**
     * Hands each entry of the map to the consumer as a KeyValue, in the map's iteration order.
     */
    public static <K, V> void forEach(Map<K, V> map, Consumer<KeyValue<K, V>> consumer) {
        for (Map.Entry<K, V> entry : map.entrySet()) {
            consumer.accept(KeyValue.create(entry.getKey(), entry.getValue()));
        }
    }

    /**
     * Lower-case hex MD5 of the string's UTF-8 bytes, 32 characters long.
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
