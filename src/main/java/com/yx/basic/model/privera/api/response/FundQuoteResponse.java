/*
 * Maps a fund quote list response in which each entry carries its quote fields as strings.
 */
package com.yx.basic.model.privera.api.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class FundQuoteResponse {

    public List<ListDTO> list;

    @Keep
    public static class ListDTO {
        public String netPrice;
        public String dayRoc;
        public String dayAmount;
        public String isin;
        public String yearRoc;
        public String fundName;
        public String market;

        /**
         * Builds the id as market + isin. A market of "FUND" is first rewritten to "of" in the
         * field itself, so later reads also see "of"; for example, "FUND" and "X1" give "ofX1".
         */
        public String getFundId(){
            if ("FUND".equals(market)){
                market = "of";
            }
            return market + isin;
        }
    }
}
