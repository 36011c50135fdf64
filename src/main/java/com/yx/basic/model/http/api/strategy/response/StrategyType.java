/*
 * Integer codes for the strategy kinds, compared against each model's strategy_type field.
 */
package com.yx.basic.model.http.api.strategy.response;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * With SOURCE retention the annotation is dropped at compile time, and the constant values are
 * inlined where they are used.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface StrategyType {
    int FUND = 5;
     int MANUAL = 4;
     int ETF = 3;
     int LONG = 1;
     int SHORT = 2;
}
