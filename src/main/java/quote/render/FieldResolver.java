/*
 * Looks up display data for a stock quote by the string resource id that names a column: a color
 * and a text from a StockQuoteBean, and a numeric field code for sorting. The ids are compared in
 * if/else chains. A key that no branch matches gives the dark default text color, an empty string
 * or 1. Only matched keys read from tick, so an unmatched key works even with a null tick.
 */
package quote.render;

import com.fentalor.stock.R;
import com.fentalor.stock.bean.market.StockQuoteBean;
import com.fentalor.stock.utils.ColorUtils2;

public abstract class FieldResolver {

    public static int getFieldColor(StockQuoteBean tick, int key) {
        // Only two keys take their color from the bean; every other key, including the text-only
        // ones below, uses the theme color.
        if (key == R.string.optionalStockManager_roc) {
            return tick.color;
        } else if (key == R.string.rank_speed_change_5) {
            return tick.acceleration;
        } else {
            return ColorUtils2.getColor(R.color.dark_default_text_color);
        }
    }

    public static String getFieldText(StockQuoteBean tick, int key) {
        if (key == R.string.optionalStockManager_roc) {
            return tick.changeText;
        } else if (key == R.string.rank_speed_change_5) {
            return tick.industry;
        } else if (key == R.string.stock_detail_vol2) {
            return tick.tradingVolume;
        } else if (key == R.string.stock_detail_sum_trade2) {
            return tick.amount;
        } else if (key == R.string.main_inflow) {
            return tick.fullName;
        } else if (key == R.string.net_inflow) {
            return tick.shortName;
        } else if (key == R.string.stock_detail_turnover2) {
            return tick.openPrice;
        } else if (key == R.string.stock_detail_mkt_cap2 || key == R.string.stock_detail_mkt_cap) {
            return tick.prevClosePrice;
        } else if (key == R.string.stock_detail_amplitude) {
            return tick.lowPrice;
        } else if (key == R.string.optionalStockManager_pe_ratio) {
            return tick.highPrice;
        } else if (key == R.string.stock_detail_pb) {
            return tick.peRatio;
        } else if (key == R.string.stock_detail_div_yield) {
            return tick.exDividendDate;
        } else if (key == R.string.stock_detail_vol_ratio) {
            return tick.changeRate;
        }

        return "";
    }

    /**
     * 将字段的字符串资源 id 转成对应的字段代码, 未匹配时返回 1
     */
    public static int getFieldCode(int sortField) {
        // optionalStockManager_roc has text and color branches above but none here, so sorting by
        // it yields 1, the same as an unknown id. Both market-cap ids give 20.
        if (sortField == R.string.rank_speed_change_5) {
            return 15;
        } else if (sortField == R.string.stock_detail_vol2) {
            return 4;
        } else if (sortField == R.string.stock_detail_sum_trade2) {
            return 5;
        } else if (sortField == R.string.main_inflow) {
            return 62;
        } else if (sortField == R.string.net_inflow) {
            return 16;
        } else if (sortField == R.string.stock_detail_turnover2) {
            return 10;
        } else if (sortField == R.string.stock_detail_mkt_cap2 || sortField == R.string.stock_detail_mkt_cap) {
            return 20;
        } else if (sortField == R.string.stock_detail_amplitude) {
            return 14;
        } else if (sortField == R.string.optionalStockManager_pe_ratio) {
            return 11;
        } else if (sortField == R.string.stock_detail_pb) {
            return 21;
        } else if (sortField == R.string.stock_detail_div_yield) {
            return 61;
        } else if (sortField == R.string.stock_detail_vol_ratio) {
            return 40;
        } else {
            return 1;
        }
    }
}
