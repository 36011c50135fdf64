/*
 * Returns a new DateTimeFormatterBuilder on each call, so no two callers ever share a mutable
 * builder.
 */
package com.fentalor.stock.cryptos;

import java.time.format.DateTimeFormatterBuilder;

public abstract class DateTimeFormatterFactory {

    public static DateTimeFormatterBuilder newDateTimeFormatterBuilder() {
        return new DateTimeFormatterBuilder();
    }
}
