/*
 * Declares the integer keys for the quote fields a ranked list can sort on, as a source-retained
 * annotation usable on fields, locals, parameters and methods.
 */
package com.yx.basic.model.privera.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ ElementType.FIELD, ElementType.LOCAL_VARIABLE, ElementType.PARAMETER, ElementType.METHOD})
public @interface RankIndex  {
    // OptSortUtil.sortByObject handles keys 0 to 12. PRICE_QUOTE has no case there, so it compares
    // as equal.
    int NOW = 0,
            ROC = 1,
            CHANGE = 2,
            TURNOVER_RATE = 3,
            VOLUME = 4,
            AMOUNT = 5,
            AMP = 6,
            VOLUME_RATIO = 7,
            MARKET_VALUE = 8,
            PE = 9,
            PB = 10,
            THIS_YEAR_ROC = 11,
            DAY_5_ROC = 12,
            PRICE_QUOTE = 20;
}
