/*
 * Turns the raw trade-date strings into TradeDay objects, each keeping the raw text, a reformatted
 * date and a weekday-based key.
 */
package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

import com.yx.basic.utils.Check;
import com.yx.basic.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

import app.finance.QuoteFormatter;

@Keep
public class TradeDayResponse {
    public String market;
    public List<String> tradeDataList;

    public static class TradeDay {
        public String rawDate;
        public String date;
        public String dateKey;

        /**
         * Reads the input with pattern yyyy-MM-dd twice: once to write it back in that pattern,
         * and once as a yyyyMMddHHmmssSSS string that QuoteFormatter.weekdayText turns into
         * dateKey.
         */
        public TradeDay(String date) {
            this.rawDate = date;
            this.date = DateUtil.changeDateFormat(date,"yyyy-MM-dd","yyyy-MM-dd");
            this.dateKey = QuoteFormatter.weekdayText(DateUtil.changeDateFormat(date,"yyyy-MM-dd","yyyyMMddHHmmssSSS"));
        }
    }

    /**
     * Builds a new list on every call; a null or empty tradeDataList gives an empty list, never
     * null.
     */
    public List<TradeDay> getDateInfo(){
        List<TradeDay> list = new ArrayList<>();
        if(Check.isNotEmpty(tradeDataList)){
            for (String date : tradeDataList){
                list.add(new TradeDay(date));
            }
        }
        return list;
    }
}
