/*
 * Holds a risk-level list as public fields, a total beside entries that each carry name, radio,
 * value and desc.
 */
package com.fentalor.stock.module.trade.api.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class RiskLevelResponse {

    public int total;
    public List<ListBean> list;

    @Keep
    public static class ListBean {

        public String name;
        public String radio;
        public int value;
        public String desc;
    }
}
