package com.yx.basic.utils;

import androidx.core.util.Consumer;

import com.yx.basic.bean.KeyValue;
import com.yx.basic.bean.SecuType;
import com.yx.quote.domainmodel.model.Stock;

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
     * Puts the saved type codes back onto a stock rebuilt from its id.
     */
    public static void setTypeInfo(Stock stock, SecuType secuType) {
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
}
