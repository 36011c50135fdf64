/*
 * Holds a fund home page payload of four sections, each with a master title and a list of fund
 * entries, and turns an entry's raw string and code fields into display text. getTypeDesc joins
 * the asset type name, a whole-number initial investment with its currency name, and a fund size
 * segment from getFundSizeDesc that appears only when the size converts to a non-zero number.
 * getProfit and getProfitColor both read apy: the first renders it scaled by 100 as a percent
 * string, and the second picks a price colour from its unscaled value.
 */
package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.StockAccountUtils;
import com.yx.basic.utils.Utils;

import java.util.List;

import app.finance.QuoteFormatter;

@Keep
public class FundHomePageResponse {
    public NormalFundBean fundHomepageOne;
    public NormalFundBean fundHomepageTwo;
    public NormalFundBean fundHomepageThree;
    public NormalFundBean fundHomepageFour;

    @Keep
    public static class NormalFundBean {
        public String masterTitle;
        public List<DataBean> data;

        @Keep
        public static class DataBean {
            public String title;
            /**
             * Currency code turned into a name by StockAccountUtils.getCurrencyName inside
             * getTypeDesc; fundSizeCurrency plays the same part for the size segment.
             */
            public int tradeCurrency;
            public String initialInvestAmount;

            public int position;
            public String fundId;
            public String apy;
            public String apyTypeName;
            public String assetTypeName;
            public String bannerUrl;

            public String fundSize;
            public int assetType;
            public int apyType;
            public int fundSizeCurrency;

            /**
             * Day and point pairs carried as raw strings; no method here parses them.
             */
            public List<FundHomepagePointListBean> fundHomepagePointList;

            /**
             * Returns an empty string when fundSize converts to 0, so getTypeDesc adds nothing;
             * otherwise it starts with " | " so it can be appended directly after the initial
             * amount.
             */
            private String getFundSizeDesc() {
                double firstPrice = Utils.stringToDoubleWithZero(fundSize);
                if (firstPrice == 0) {
                    return "";
                }
                return " | " + ResourceUtils.getFormattedString(R.string.fund_size_Amount,
                        QuoteFormatter.formatAmountPlain(firstPrice), StockAccountUtils.getCurrencyName(fundSizeCurrency));
            }

            /**
             * apy is multiplied by 100 before formatting, for example "0.5" becomes "50.0" and is
             * passed to addCommaForStr with 2 and true, then "%" is appended; any apy that
             * Utils.isDouble rejects shows "--".
             */
            public String getProfit() {
                if (Utils.isDouble(apy)) {
                    return Utils.addCommaForStr(2, (Double.parseDouble(apy) * 100) + "", true) + "%";
                }
                return "--";
            }

            /**
             * Uses apy without the ×100 scaling, so only its sign and size as a number drive the
             * colour.
             */
            public int getProfitColor() {
                return StockUiUtils.getPriceTextColor(Utils.stringToDoubleWithZero(apy));
            }

            /**
             * The initial amount is cast to int, so "1000.9" shows as 1000.
             */
            public String getTypeDesc() {
                return assetTypeName + " | " + ResourceUtils.getFormattedString(R.string.fund_initial_Amount,
                        (int) Utils.stringToDoubleWithZero(initialInvestAmount), StockAccountUtils.getCurrencyName(tradeCurrency)) +
                        getFundSizeDesc();
            }

            @Keep
            public static class FundHomepagePointListBean {
                public String belongDay;
                public String pointData;
            }
        }
    }
}
