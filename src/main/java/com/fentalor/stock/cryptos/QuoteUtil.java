/*
 * Static helpers that turn quote model objects (QuoteInfo, RelativeStockData, StockWarrant,
 * order-book position items and signal beans) into the strings, colors, drawables and resource ids
 * shown on quote screens. Many getters follow one shape. They walk the object graph with null
 * checks and return NONE_VALUE when a link is missing. When the stock is a crypto coin they read
 * the string-valued crypto quote data; otherwise they format a numeric field through Utils,
 * passing the quote's price base as the precision argument. Colors come from the sign of a change,
 * rate or price difference, routed through getQuoteTextColor or StockUiUtils. The class keeps no
 * state of its own: user settings are read through SingleManager and ConfigProvider, and the app
 * language through Global, at call time.
 */
package com.fentalor.stock.cryptos;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.bean.IpoInfo;
import com.fentalor.stock.module.quote.stockquote.api.bean.StockWarrant;
import com.fentalor.stock.module.quote.stockquote.api.response.StockProfileResponse;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.constant.CurrencyType;
import com.yx.basic.utils.Utils;
import com.yx.quote.conduct.http.api.response.HistorySignalResponse;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.MarketStatusInfo;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.PositionQuoteData;
import com.yx.quote.domainmodel.model.quote.data.QuoteData;
import com.yx.quote.domainmodel.model.quote.data.SimpleQuoteData;
import com.yx.quote.domainmodel.model.quote.data.secu.StockData;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.CASData;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.RelativeStockData;
import com.yx.quote.domainmodel.model.secu.info.WarrantInfo;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.Objects;

import app.kline.ConfigProvider;
import fund.AssetTypeHelper;

public class QuoteUtil {

    /**
     * Placeholder returned by most text getters when the quote, a nested object or the value
     * itself is missing. A few methods write the same "--" literal directly, and the market-code
     * getters return "none" instead.
     */
    public static final String NONE_VALUE = "--";

    /**
     * Reads the adjustment type currently held by ConfigProvider's adjusted config and maps it to
     * its label, so the text follows whatever type the config holds at call time.
     */
    public static String getCurrAdjustedText() {
        int adjusted_type = ConfigProvider.getAdjustedConfig().getAdjustType();
        return getAdjustedText(adjusted_type);
    }

    /**
     * Type 1 maps to the adjusted_forward label and 2 to adjusted_backward. Any other value,
     * including 0 or a negative number, falls back to adjusted_none.
     */
    public static String getAdjustedText(int type) {
        if (type == 1) {
            return ResourceUtils.getString(R.string.adjusted_forward);
        } else if (type == 2) {
            return ResourceUtils.getString(R.string.adjusted_backward);
        } else {
            return ResourceUtils.getString(R.string.adjusted_none);
        }
    }


    /**
     * 形如“涨跌幅比数值颜色”
     */
    public static Drawable getPriceShareBgDrawable(QuoteInfo quoteInfo) {
        Drawable basePriceColorBg;
        // A missing quote, missing quote data, or a change that Utils.doubleEqualsZero treats as
        // zero all use the background for 0.0. Values that helper rounds to zero therefore share
        // the flat background instead of a rise or fall one.
        if (quoteInfo == null || quoteInfo.getQuote_data() == null || Utils.doubleEqualsZero(quoteInfo.getQuote_data().getChange())) {
            basePriceColorBg = StockUiUtils.getPriceBackground(0.0);
        } else {
            basePriceColorBg = StockUiUtils.getPriceBackground(quoteInfo.getQuote_data().getChange());
        }
        return basePriceColorBg;
    }

    // 按用户的港股涨跌颜色设置选择背景色
    public static int getBgColor(double change) {
        // The user's HK line-color setting decides the mapping. When it is 1, a non-negative
        // change gets cbbc_bg_rise and a negative one gets cbbc_bg_fall; any other setting swaps
        // the two. Zero counts as non-negative, so change 0.0 with setting 1 yields the rise
        // background.
        if (SingleManager.getUserInfo().getLineColorHk() == 1) {
            return ResourceUtils.getColor(change >= 0.0 ? R.color.cbbc_bg_rise : R.color.cbbc_bg_fall);
        }
        return ResourceUtils.getColor(change >= 0.0 ? R.color.cbbc_bg_fall : R.color.cbbc_bg_rise);
    }


    /**
     * Change text for the quote's own instrument. Crypto coins carry their change as a server
     * string, which is shown unchanged once it passes the numeric check. Other instruments hold a
     * double that Utils.reBuildNum formats with the quote's price_base.
     */
    public static String getChangeText(QuoteInfo quoteInfo) {
        if (quoteInfo == null) {
            return NONE_VALUE;
        } else if (quoteInfo.getStock() != null && quoteInfo.getStock().isCryptosCoin()) {
            // The coin branch needs both the crypto data object and a non-empty change string; an
            // empty string is reported as NONE_VALUE before any numeric check runs.
            if (quoteInfo.getCryptos_quote_data() == null || TextUtils.isEmpty(quoteInfo.getCryptos_quote_data().getChange())) {
                return NONE_VALUE;
            }
            return getCryptosPriceText(quoteInfo.getCryptos_quote_data().getChange());
        } else {
            if (quoteInfo.getQuote_data() == null) {
                return NONE_VALUE;
            }
            // Non-coin instruments only need quote data; the double change is formatted with the
            // quote's price_base as precision.
            return Utils.reBuildNum(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getChange());
        }
    }

    /**
     * Returns the input string itself when Utils.isNumber accepts it, so no rounding or
     * reformatting is applied. Empty or non-numeric input becomes NONE_VALUE.
     */
    public static String getCryptosPriceText(String string) {
        return TextUtils.isEmpty(string) || !Utils.isNumber(string) ? NONE_VALUE : string;
    }

    /**
     * Same source selection as getChangeText, but with a sign. For coins the sign is added by hand
     * to the server string; for other instruments Utils.reBuildNumWidthSign formats the double
     * with the quote's price_base.
     */
    public static String getChangeTextWithSign(QuoteInfo quoteInfo) {
        if (quoteInfo == null) {
            return NONE_VALUE;
        } else if (quoteInfo.getStock() != null && quoteInfo.getStock().isCryptosCoin()) {
            if (quoteInfo.getCryptos_quote_data() == null || TextUtils.isEmpty(quoteInfo.getCryptos_quote_data().getChange())) {
                return NONE_VALUE;
            }
            String value = quoteInfo.getCryptos_quote_data().getChange();
            // A leading minus or plus is kept as it is, so only unsigned strings gain a plus. For
            // example, "0.35" becomes "+0.35" and "0" becomes "+0", while "-0.35" passes through.
            if (!value.startsWith("-") && !value.startsWith("+")) {
                value = "+" + value;
            }
            return value;
        } else {
            if (quoteInfo.getQuote_data() == null) {
                return NONE_VALUE;
            }
            return Utils.reBuildNumWidthSign(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getChange());
        }
    }

    /**
     * A missing RelativeStockData is colored as a zero change, which getQuoteTextColor maps to the
     * flat color.
     */
    public static int getPriceTextColor(RelativeStockData stockData) {
        double change = 0;
        if (stockData != null) {
            change = stockData.getChange();
        }
        return getQuoteTextColor(change);
    }

    /**
     * The RelativeStockData overloads mirror the QuoteInfo getters for an underlying or related
     * security, using that security's own price_base. They have no crypto branch because this data
     * is numeric.
     */
    public static String getChangeText(RelativeStockData stockData) {
        return stockData == null ? NONE_VALUE : Utils.reBuildNum(stockData.getPrice_base(), stockData.getChange());
    }

    public static String getChangeTextWithSign(int priceBase, SimpleQuoteData simpleQuoteData) {
        return simpleQuoteData == null ? NONE_VALUE : Utils.reBuildNumWidthSign(priceBase, simpleQuoteData.getChange());
    }

    public static String getChangeTextWithSign(RelativeStockData stockData) {
        return stockData == null ? NONE_VALUE : Utils.reBuildNumWidthSign(stockData.getPrice_base(), stockData.getChange());
    }

    /**
     * The rate of change is formatted with a fixed precision argument of 2, independent of the
     * price base, and "%" is appended after the signed number.
     */
    public static String getRocTextWithSign(SimpleQuoteData simpleQuoteData) {
        return simpleQuoteData == null ? NONE_VALUE : Utils.reBuildNumWidthSign(2, simpleQuoteData.getRoc()) + "%";
    }

    public static String getRocTextWithSign(RelativeStockData stockData) {
        return stockData == null ? NONE_VALUE : Utils.reBuildNumWidthSign(2, stockData.getRoc()) + "%";
    }


    /**
     * Colors by rate of change rather than by change; with null data the rate stays 0 and the flat
     * color is returned.
     */
    public static int getRocTextColor(RelativeStockData stockData) {
        double roc = 0;
        if (stockData != null) {
            roc = stockData.getRoc();
        }
        return getQuoteTextColor(roc);
    }

    /**
     * Unsigned rate text for the related security, with precision argument 2 and a trailing "%".
     */
    public static String getRocText(RelativeStockData stockData) {
        return stockData == null ? NONE_VALUE : Utils.reBuildNum(2, stockData.getRoc()) + "%";
    }

    /**
     * Current price of the related security, formatted with its own price_base through the
     * WithoutZero variant of Utils.
     */
    public static String getNowPriceText(RelativeStockData stockData) {
        return stockData == null ? NONE_VALUE : Utils.reBuildNumWithoutZero(stockData.getPrice_base(), stockData.getNow());
    }

    /**
     * Coins return the raw now string from the server without reformatting; other instruments
     * format the double with the quote's price_base. A missing quote, missing data object or empty
     * coin string gives NONE_VALUE.
     */
    public static String getNowPriceText(QuoteInfo quoteInfo) {
        if (quoteInfo == null) {
            return NONE_VALUE;
        } else if (quoteInfo.getStock() != null && quoteInfo.getStock().isCryptosCoin()) {
            if (quoteInfo.getCryptos_quote_data() == null || TextUtils.isEmpty(quoteInfo.getCryptos_quote_data().getNow())) {
                return NONE_VALUE;
            }
            return quoteInfo.getCryptos_quote_data().getNow();
        } else {
            if (quoteInfo.getQuote_data() == null) {
                return NONE_VALUE;
            }
            return Utils.reBuildNumWithoutZero(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getNow());
        }
    }

    /**
     * Previous close, chosen the same way as in getNowPriceText; processPClose returns the
     * identical result.
     */
    public static String getPrevCloseText(QuoteInfo quoteInfo) {
        if (quoteInfo == null) {
            return NONE_VALUE;
        } else if (quoteInfo.getStock() != null && quoteInfo.getStock().isCryptosCoin()) {
            if (quoteInfo.getCryptos_quote_data() == null || TextUtils.isEmpty(quoteInfo.getCryptos_quote_data().getPclose())) {
                return NONE_VALUE;
            }
            return quoteInfo.getCryptos_quote_data().getPclose();
        } else {
            if (quoteInfo.getQuote_data() == null) {
                return NONE_VALUE;
            }
            return Utils.reBuildNumWithoutZero(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getPclose());
        }
    }

    /**
     * Null or non-numeric input yields NONE_VALUE. Values of 1000 and above switch to the K/M
     * format of formatWithUnit(double), so "2500" becomes "2.5K" and "1500000" becomes "1.5M".
     * Smaller values, including all negative numbers, come back as the input string.
     */
    public static String getCryptosNumberUnit(String number) {
        if (number == null || !Utils.isNumber(number)) {
            return NONE_VALUE;
        }
        double value = Utils.stringToDoubleWithZero(number);
        if (value >= 1000) {
            return formatWithUnit(value);
        }
        return number;
    }

    /**
     * Like getCryptosNumberUnit, except that large values use the language-dependent two-decimal
     * unit format instead of K/M, and small values are normalized through BigDecimal.
     */
    public static String getCryptosNumberText(String number) {
        if (number == null || !Utils.isNumber(number)) {
            return NONE_VALUE;
        }
        double value = Utils.stringToDoubleWithZero(number);
        if (value >= 1000) {
            return formatNumWithUnitKeep2Decimal(value);
        }
        // stripTrailingZeros plus toPlainString drops trailing zeros without switching to exponent
        // notation: "12.5000" becomes "12.5" and "0.00010" becomes "0.0001".
        return new BigDecimal(number).stripTrailingZeros().toPlainString();
    }

    /**
     * Central sign-to-color rule used by many color getters here. A value that doubleEqualsZero
     * treats as zero gets R.color.flat, a positive value gets StockUiUtils.getPriceColorDefault,
     * and a negative one gets StockUiUtils.getFallRiseColor.
     */
    public static int getQuoteTextColor(double num) {
        if (Utils.doubleEqualsZero(num)) {
            return ResourceUtils.getColor(R.color.flat);
        } else if (num > 0) {
            return StockUiUtils.getPriceColorDefault();
        } else {
            return StockUiUtils.getFallRiseColor();
        }
    }


    /**
     * The private Double getters below return null when the quote or its data object is missing,
     * so callers can tell missing apart from zero. Coin strings are converted with
     * Utils.stringToDoubleWithZero before boxing.
     */
    @Deprecated
    private static Double getQuoteOpen(QuoteInfo quoteInfo) {
        if (quoteInfo == null) {
            return null;
        } else if (quoteInfo.getStock() != null && quoteInfo.getStock().isCryptosCoin()) {
            return quoteInfo.getCryptos_quote_data() != null ?
                    Utils.stringToDoubleWithZero(quoteInfo.getCryptos_quote_data().getOpen()) : null;
        } else {
            return quoteInfo.getQuote_data() != null ?
                    quoteInfo.getQuote_data().getOpen() : null;
        }
    }

    /**
     * Used together with getQuotePClose by getLowColor; the value is boxed so that a missing low
     * can be detected.
     */
    private static Double getQuoteLow(QuoteInfo quoteInfo) {
        if (quoteInfo == null) {
            return null;
        } else if (quoteInfo.getStock() != null && quoteInfo.getStock().isCryptosCoin()) {
            return quoteInfo.getCryptos_quote_data() != null ?
                    Utils.stringToDoubleWithZero(quoteInfo.getCryptos_quote_data().getLow()) : null;
        } else {
            return quoteInfo.getQuote_data() != null ?
                    quoteInfo.getQuote_data().getLow() : null;
        }
    }

    private static Double getQuoteHigh(QuoteInfo quoteInfo) {
        if (quoteInfo == null) {
            return null;
        } else if (quoteInfo.getStock() != null && quoteInfo.getStock().isCryptosCoin()) {
            return quoteInfo.getCryptos_quote_data() != null ?
                    Utils.stringToDoubleWithZero(quoteInfo.getCryptos_quote_data().getHigh()) : null;
        } else {
            return quoteInfo.getQuote_data() != null ?
                    quoteInfo.getQuote_data().getHigh() : null;
        }
    }

    private static Double getQuotePClose(QuoteInfo quoteInfo) {
        if (quoteInfo == null) {
            return null;
        } else if (quoteInfo.getStock() != null && quoteInfo.getStock().isCryptosCoin()) {
            return quoteInfo.getCryptos_quote_data() != null ?
                    Utils.stringToDoubleWithZero(quoteInfo.getCryptos_quote_data().getPclose()) : null;
        } else {
            return quoteInfo.getQuote_data() != null ?
                    quoteInfo.getQuote_data().getPclose() : null;
        }
    }

    private static Double getQuoteRoc(QuoteInfo quoteInfo) {
        if (quoteInfo == null) {
            return null;
        } else if (quoteInfo.getStock() != null && quoteInfo.getStock().isCryptosCoin()) {
            return quoteInfo.getCryptos_quote_data() != null ?
                    Utils.stringToDoubleWithZero(quoteInfo.getCryptos_quote_data().getRoc()) : null;
        } else {
            return quoteInfo.getQuote_data() != null ?
                    quoteInfo.getQuote_data().getRoc() : null;
        }
    }

    /**
     * Unlike the private getters, a missing quote or missing stock data returns 0.0 here, while a
     * coin quote without crypto data returns null. Callers must therefore handle both a zero and a
     * null result.
     */
    public static Double getQuoteWeek52High(QuoteInfo quoteInfo) {
        if (quoteInfo == null) {
            return 0.0;
        } else if (quoteInfo.getStock() != null && quoteInfo.getStock().isCryptosCoin()) {
            return quoteInfo.getCryptos_quote_data() != null ?
                    Utils.stringToDoubleWithZero(quoteInfo.getCryptos_quote_data().getWeek52_high()) : null;
        } else {
            return quoteInfo.getQuote_data() != null ?
                    quoteInfo.getQuote_data().getWeek52_high() : 0d;
        }
    }

    /**
     * Same three-way result as getQuoteWeek52High, applied to the 52-week low.
     */
    public static Double getQuoteWeek52Low(QuoteInfo quoteInfo) {
        if (quoteInfo == null) {
            return 0.0;
        } else if (quoteInfo.getStock() != null && quoteInfo.getStock().isCryptosCoin()) {
            return quoteInfo.getCryptos_quote_data() != null ?
                    Utils.stringToDoubleWithZero(quoteInfo.getCryptos_quote_data().getWeek52_low()) : null;
        } else {
            return quoteInfo.getQuote_data() != null ?
                    quoteInfo.getQuote_data().getWeek52_low() : 0d;
        }
    }

    /**
     * Current price as a Double; it is null when the quote or the relevant data object is missing.
     */
    public static Double getQuoteNow(QuoteInfo quoteInfo) {
        if (quoteInfo == null) {
            return null;
        } else if (quoteInfo.getStock() != null && quoteInfo.getStock().isCryptosCoin()) {
            return quoteInfo.getCryptos_quote_data() != null ?
                    Utils.stringToDoubleWithZero(quoteInfo.getCryptos_quote_data().getNow()) : null;
        } else {
            return quoteInfo.getQuote_data() != null ?
                    quoteInfo.getQuote_data().getNow() : null;
        }
    }

    /**
     * Change as a Double; getPriceTextColor below replaces a null result with zero before choosing
     * a color.
     */
    public static Double getQuoteChange(QuoteInfo quoteInfo) {
        if (quoteInfo == null) {
            return null;
        } else if (quoteInfo.getStock() != null && quoteInfo.getStock().isCryptosCoin()) {
            return quoteInfo.getCryptos_quote_data() != null ?
                    Utils.stringToDoubleWithZero(quoteInfo.getCryptos_quote_data().getChange()) : null;
        } else {
            return quoteInfo.getQuote_data() != null ?
                    quoteInfo.getQuote_data().getChange() : null;
        }
    }


    /**
     * A null from getQuoteChange is replaced by 0, so getQuoteTextColor never receives null and
     * returns the flat color in that case.
     */
    public static int getPriceTextColor(QuoteInfo quoteInfo) {
        Double change = getQuoteChange(quoteInfo);
        if (change == null) {
            change = 0d;
        }
        return getQuoteTextColor(change);
    }

    /**
     * Same pattern as getPriceTextColor, keyed on the rate of change.
     */
    public static int getRocTextColor(QuoteInfo quoteInfo) {
        Double r = getQuoteRoc(quoteInfo);
        if (r == null) {
            r = 0d;
        }
        return getQuoteTextColor(r);
    }

    /**
     * Coins append "%" to the raw rate string. Other instruments format the double with precision
     * argument 2 through the unsigned reBuildNum, then add "%".
     */
    public static String getRocText(QuoteInfo quoteInfo) {
        if (quoteInfo == null) {
            return NONE_VALUE;
        } else if (quoteInfo.getStock() != null && quoteInfo.getStock().isCryptosCoin()) {
            if (quoteInfo.getCryptos_quote_data() == null || TextUtils.isEmpty(quoteInfo.getCryptos_quote_data().getRoc())) {
                return NONE_VALUE;
            }
            return quoteInfo.getCryptos_quote_data().getRoc() + "%";
        } else {
            if (quoteInfo.getQuote_data() == null) {
                return NONE_VALUE;
            }
            return Utils.reBuildNum(2, quoteInfo.getQuote_data().getRoc()) + "%";
        }
    }

    /**
     * Delegates to getStockVolumeText with no change in behavior.
     */
    @Deprecated
    public static String getVolumeText(QuoteInfo quoteInfo) {
        return getStockVolumeText(quoteInfo);
    }

    /**
     * Coins show the volume string through getCryptosNumberText with no unit suffix. Other
     * instruments scale the volume with formatNumWithUnitKeep2Decimal and wrap it in a unit string
     * resource.
     */
    public static String getStockVolumeText(QuoteInfo quoteInfo) {
        if (quoteInfo == null) {
            return NONE_VALUE;
        } else if (quoteInfo.getStock() != null && quoteInfo.getStock().isCryptosCoin()) {
            if (quoteInfo.getCryptos_quote_data() == null || TextUtils.isEmpty(quoteInfo.getCryptos_quote_data().getVolume())) {
                return NONE_VALUE;
            }
            return getCryptosNumberText(quoteInfo.getCryptos_quote_data().getVolume());
        } else {
            if (quoteInfo.getQuote_data() == null) {
                return NONE_VALUE;
            }
            // 默认显示股
            boolean isUsOption = quoteInfo.getStock() != null && quoteInfo.getStock().isUSStockOpt();
            // US options use the option_chain_unit template and every other non-coin instrument
            // uses stock_detail_unit. Both are filled by String.format with the scaled number.
            int volumeUnit = isUsOption ? R.string.option_chain_unit : R.string.stock_detail_unit;
            return String.format(ResourceUtils.getString(volumeUnit), formatNumWithUnitKeep2Decimal(quoteInfo.getQuote_data().getVolume()));
        }
    }

    /**
     * Post-market volume. A zero volume is shown as "--" rather than "0". Non-zero values use
     * formatNumWithUnit, which prints values below the first unit step with no decimals.
     */
    public static String getPostVolume(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null) {
            return "--";
        }
        if (Utils.doubleEqualsZero(quoteInfo.getQuote_data().getPost_volume())) {
            return "--";
        }
        return ResourceUtils.getFormattedString(R.string.stock_detail_unit, formatNumWithUnit(quoteInfo.getQuote_data().getPost_volume()));
    }

    /**
     * Post-market amount. formatNumWithUnitKeep2DecimalNoZero turns zero into NONE_VALUE and
     * otherwise keeps two decimals.
     */
    public static String getPostAmount(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null) {
            return "--";
        }
        return formatNumWithUnitKeep2DecimalNoZero(quoteInfo.getQuote_data().getPost_amount());
    }

    /**
     * Turnover amount: coins go through getCryptosNumberText and other instruments through
     * formatNumWithUnitKeep2Decimal, with no unit template in either case.
     */
    public static String getAmountText(QuoteInfo quoteInfo) {
        if (quoteInfo == null) {
            return NONE_VALUE;
        } else if (quoteInfo.getStock() != null && quoteInfo.getStock().isCryptosCoin()) {
            if (quoteInfo.getCryptos_quote_data() == null || TextUtils.isEmpty(quoteInfo.getCryptos_quote_data().getAmount())) {
                return NONE_VALUE;
            }
            return getCryptosNumberText(quoteInfo.getCryptos_quote_data().getAmount());
        } else {
            if (quoteInfo.getQuote_data() == null) {
                return NONE_VALUE;
            }
            return formatNumWithUnitKeep2Decimal(quoteInfo.getQuote_data().getAmount());
        }
    }

    /**
     * High and low texts read only the numeric quote data, with no coin branch; processHigh and
     * processLow include one.
     */
    public static String getHeightPriceText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNumWithoutZero(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getHigh());
    }

    public static String getLowPriceText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNumWithoutZero(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getLow());
    }

    /**
     * Colors the day's low by comparing it with the previous close. For example, a low of 9.8
     * against a close of 10.0 gives -0.2, which StockUiUtils.getPriceTextColor colors. A missing
     * value, or a low that doubleEqualsZero treats as zero, is shown flat, so a zero low is never
     * compared with the close.
     */
    public static int getLowColor(QuoteInfo quoteInfo) {
        Double low = getQuoteLow(quoteInfo);
        Double pClose = getQuotePClose(quoteInfo);
        if (low == null || pClose == null || Utils.doubleEqualsZero(low)) {
            return ResourceUtils.getColor(R.color.flat);
        }
        return StockUiUtils.getPriceTextColor(low - pClose);
    }

    /**
     * Same comparison for the high: high minus previous close. The result is flat when either
     * value is missing or the high is zero.
     */
    public static int getHighColor(QuoteInfo quoteInfo) {
        Double high = getQuoteHigh(quoteInfo);
        Double pClose = getQuotePClose(quoteInfo);
        if (high == null || pClose == null || Utils.doubleEqualsZero(high)) {
            return ResourceUtils.getColor(R.color.flat);
        }
        return StockUiUtils.getPriceTextColor(high - pClose);
    }

    /**
     * Amplitude as a percentage with precision argument 2; there is no coin branch.
     */
    public static String getAmpText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNum(2, quoteInfo.getQuote_data().getAmp()) + "%";
    }

    /**
     * Needs the stock's info object rather than quote data. The trading unit is formatted with
     * precision argument 0 and inserted into the stock_detail_unit template.
     */
    public static String getTradingUnitText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getStock() == null || quoteInfo.getStock().getInfo() == null){
            return NONE_VALUE;
        }
        return ResourceUtils.getFormattedString(R.string.stock_detail_unit, Utils.reBuildNumWithoutZero(0,
                quoteInfo.getStock().getInfo().getTrading_unit()));
    }

    /**
     * Turnover rate shown as a percentage with precision argument 2.
     */
    public static String getTurnoverRateText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNum(2, quoteInfo.getQuote_data().getTurnover_rate()) + "%";
    }

    /**
     * The volume ratio is boxed, so a null value is reported as NONE_VALUE instead of being
     * formatted.
     */
    public static String getVolumeRatioText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null
                || quoteInfo.getQuote_data().getVolume_ratio() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNum(2, quoteInfo.getQuote_data().getVolume_ratio());
    }

    /**
     * Takes StockData directly and reads the premium from its AH data; missing AH data gives
     * NONE_VALUE.
     */
    public static String getPremiumText(StockData stockData) {
        if (stockData == null
                || stockData.getAH_stock_data() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNum(2, stockData.getAH_stock_data().getPremium()) + "%";
    }


    /**
     * True when the stock info carries an ADR/H counterpart object; any missing link returns
     * false.
     */
    public static boolean hasADR(QuoteInfo quoteInfo) {
        return quoteInfo != null
                && quoteInfo.getStock() != null
                && quoteInfo.getStock().getStockInfo() != null
                && quoteInfo.getStock().getStockInfo().getAdrh_stock() != null;
    }

    /**
     * Score display requires an HK standard stock that isIpoFlag does not mark and whose grey flag
     * is off. The checks short-circuit left to right, so a null stock stops evaluation before the
     * type tests.
     */
    public static boolean hasScore(QuoteInfo quoteInfo) {
        return quoteInfo != null
                && quoteInfo.getStock() != null
                && quoteInfo.getStock().isStandStock()
                && quoteInfo.getStock().isHKStock()
                && !isIpoFlag(quoteInfo)
                && !quoteInfo.getStock().isGrey_flag();
    }

    /**
     * Conversion ratio from an ADR/H data object, formatted with precision argument 2.
     */
    public static String getConversionRatioText(ADRHStockData adrhStockData) {
        if (adrhStockData == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNumWithoutZero(2, adrhStockData.getConv_ratio());
    }

    /**
     * Winning rate as an unsigned percentage with precision argument 2.
     */
    public static String getWinnngRateText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNum(2, quoteInfo.getQuote_data().getWinningRate()) + "%";
    }

    /**
     * Plates delegate to getPlatMarketValueText. Other instruments use getMarketValue: a value
     * exactly equal to 0 becomes NONE_VALUE, and anything else is scaled with units and two
     * decimals.
     */
    public static String getMarketValueText(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getStock() != null && quoteInfo.getStock().isPlate()) {
            return getPlatMarketValueText(quoteInfo);
        }
        double marketValue = 0;
        if (quoteInfo != null && quoteInfo.getQuote_data() != null) {
            marketValue = getMarketValue(quoteInfo);
        }
        return marketValue == 0 ? NONE_VALUE : formatNumWithUnitKeep2Decimal(marketValue);
    }

    /**
     * Raw market value. Plates read it from sector data and other instruments from stock data. Any
     * missing link yields 0, which getMarketValueText treats as no value.
     */
    public static double getMarketValue(QuoteInfo quoteInfo) {
        if (quoteInfo == null) {
            return 0;
        } else {
            if (quoteInfo.getStock() != null && quoteInfo.getStock().isPlate()) {
                if (quoteInfo.getQuote_data() == null || quoteInfo.getQuote_data().getSectorData() == null) {
                    return 0;
                }
                return quoteInfo.getQuote_data().getSectorData().getMarket_value();
            } else {
                if (quoteInfo.getQuote_data() == null || quoteInfo.getQuote_data().getStockData() == null) {
                    return 0;
                }
                return quoteInfo.getQuote_data().getStockData().getMarket_value();
            }

        }
    }

    /**
     * Returns the Stock of the warrant's underlying security from getWarrantStock, or null when
     * there is no warrant data.
     */
    public static Stock processUnderlineStock(QuoteInfo quoteInfo) {
        RelativeStockData stockData = getWarrantStock(quoteInfo);
        if (stockData != null){
            return stockData.getStock();
        }
        return null;
    }

    /**
     * Name of the underlying security. getStockName(RelativeStockData) supplies NONE_VALUE when
     * the warrant data, its stock or the name is missing.
     */
    public static String processUnderlineStockName(QuoteInfo quoteInfo) {
        return getStockName(getWarrantStock(quoteInfo));
    }

    /**
     * Status label for the header. The quote, its quote data and the market status info must all
     * exist, even when the trading status alone would decide the label.
     */
    public static String processQuoteStatus(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null || quoteInfo.getMarket_status_info() == null) {
            return NONE_VALUE;
        }
        QuoteData quote_data = quoteInfo.getQuote_data();
        // Trading status codes 1, 3, 5 and 4 each map to a fixed label and take priority over the
        // session description. Any other code falls through to the market status text.
        if (quote_data.getTrading_status() == 1) {
            //停牌逻辑 类型为停牌
            return ResourceUtils.getString(R.string.suspended);
        } else if (quote_data.getTrading_status() == 3) {//非上市
            return ResourceUtils.getString(R.string.unlisted);
        } else if (quote_data.getTrading_status() == 5) {//摘牌
            return ResourceUtils.getString(R.string.delisted);
        } else if (quote_data.getTrading_status() == 4) {//暂停上市
            return ResourceUtils.getString(R.string.zanting);
        }
        // The description is looked up in the current app language; an empty description becomes
        // NONE_VALUE.
        MarketStatusInfo marketStausInfo = quoteInfo.getMarket_status_info();
        return TextUtils.isEmpty(marketStausInfo.getStatus_desc(Global.getAppLangType())) ? NONE_VALUE : marketStausInfo
                .getStatus_desc(Global.getAppLangType());
    }

    /**
     * Same selection and formatting as getPrevCloseText: the raw string for coins, price_base
     * formatting for other instruments.
     */
    public static String processPClose(QuoteInfo quoteInfo) {
        if (quoteInfo != null) {
            if (quoteInfo.getStock() != null && quoteInfo.getStock().isCryptosCoin()) {
                if (quoteInfo.getCryptos_quote_data() == null || TextUtils.isEmpty(quoteInfo.getCryptos_quote_data().getPclose())) {
                    return NONE_VALUE;
                }
                return quoteInfo.getCryptos_quote_data().getPclose();
            } else {
                if (quoteInfo.getQuote_data() == null) {
                    return NONE_VALUE;
                }
                return Utils.reBuildNumWithoutZero(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getPclose());
            }
        }
        return NONE_VALUE;
    }

    /**
     * Low, high and open follow the same pattern as processPClose, each reading its own field from
     * the coin string data or from the numeric quote data.
     */
    public static String processLow(QuoteInfo quoteInfo) {
        if (quoteInfo != null) {
            if (quoteInfo.getStock() != null && quoteInfo.getStock().isCryptosCoin()) {
                if (quoteInfo.getCryptos_quote_data() == null || TextUtils.isEmpty(quoteInfo.getCryptos_quote_data().getLow())) {
                    return NONE_VALUE;
                }
                return quoteInfo.getCryptos_quote_data().getLow();
            } else {
                if (quoteInfo.getQuote_data() == null) {
                    return NONE_VALUE;
                }
                return Utils.reBuildNumWithoutZero(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getLow());
            }
        }
        return NONE_VALUE;
    }

    public static String processHigh(QuoteInfo quoteInfo) {
        if (quoteInfo != null) {
            if (quoteInfo.getStock() != null && quoteInfo.getStock().isCryptosCoin()) {
                if (quoteInfo.getCryptos_quote_data() == null || TextUtils.isEmpty(quoteInfo.getCryptos_quote_data().getHigh())) {
                    return NONE_VALUE;
                }
                return quoteInfo.getCryptos_quote_data().getHigh();
            } else {
                if (quoteInfo.getQuote_data() == null) {
                    return NONE_VALUE;
                }
                return Utils.reBuildNumWithoutZero(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getHigh());
            }
        }
        return NONE_VALUE;
    }

    public static String processOpen(QuoteInfo quoteInfo) {
        if (quoteInfo != null) {
            if (quoteInfo.getStock() != null && quoteInfo.getStock().isCryptosCoin()) {
                if (quoteInfo.getCryptos_quote_data() == null || TextUtils.isEmpty(quoteInfo.getCryptos_quote_data().getOpen())) {
                    return NONE_VALUE;
                }
                return quoteInfo.getCryptos_quote_data().getOpen();
            } else {
                if (quoteInfo.getQuote_data() == null) {
                    return NONE_VALUE;
                }
                return Utils.reBuildNumWithoutZero(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getOpen());
            }
        }
        return NONE_VALUE;
    }

    /**
     * Price limits read only numeric quote data and use the quote's price_base.
     */
    public static String processUpperLimit(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNumWithoutZero(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getUpperLimit());
    }

    public static String processLowerLimit(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNumWithoutZero(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getLowerLimit());
    }

    /**
     * Company brief from a profile response. A missing response, a missing profile or an empty
     * brief gives NONE_VALUE.
     */
    public static String processCompanyBrief(StockProfileResponse stockProfileResponse) {
        if (stockProfileResponse == null || stockProfileResponse.getProfile() == null || TextUtils.isEmpty(stockProfileResponse.getProfile().getCompanyBrief())) {
            return NONE_VALUE;
        }
        return stockProfileResponse.getProfile().getCompanyBrief();
    }

    /**
     * Deprecated forwarders to getWeek52LowText and getWeek52HighText.
     */
    @Deprecated
    public static String get52WeekPriceLow(QuoteInfo quoteInfo) {
        return getWeek52LowText(quoteInfo);
    }

    @Deprecated
    public static String get52WeekPriceHigh(QuoteInfo quoteInfo) {
        return getWeek52HighText(quoteInfo);
    }

    /**
     * 52-week high text: coins show the raw server string, and other instruments format the double
     * with price_base.
     */
    public static String getWeek52HighText(QuoteInfo quoteInfo) {
        if (quoteInfo != null) {
            if (quoteInfo.getStock() != null && quoteInfo.getStock().isCryptosCoin()) {
                if (quoteInfo.getCryptos_quote_data() == null || TextUtils.isEmpty(quoteInfo.getCryptos_quote_data().getWeek52_high())) {
                    return NONE_VALUE;
                }
                return quoteInfo.getCryptos_quote_data().getWeek52_high();
            } else {
                if (quoteInfo.getQuote_data() == null) {
                    return NONE_VALUE;
                }
                return Utils.reBuildNumWithoutZero(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getWeek52_high());
            }
        }
        return NONE_VALUE;
    }

    /**
     * 52-week low text, using the same branches and fallbacks as getWeek52HighText.
     */
    public static String getWeek52LowText(QuoteInfo quoteInfo) {
        if (quoteInfo != null) {
            if (quoteInfo.getStock() != null && quoteInfo.getStock().isCryptosCoin()) {
                if (quoteInfo.getCryptos_quote_data() == null || TextUtils.isEmpty(quoteInfo.getCryptos_quote_data().getWeek52_low())) {
                    return NONE_VALUE;
                }
                return quoteInfo.getCryptos_quote_data().getWeek52_low();
            } else {
                if (quoteInfo.getQuote_data() == null) {
                    return NONE_VALUE;
                }
                return Utils.reBuildNumWithoutZero(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getWeek52_low());
            }
        }
        return NONE_VALUE;
    }

    /**
     * Accer3 and Accer values are shown as signed percentages with precision argument 2.
     * getAccer3TextColor colors by the sign of Accer3 and returns the flat color when data is
     * missing.
     */
    public static String getAccer3Text(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNumWidthSign(2, quoteInfo.getQuote_data().getAccer3()) + "%";
    }

    public static int getAccer3TextColor(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null) {
            return getQuoteTextColor(0);
        }
        return getQuoteTextColor(quoteInfo.getQuote_data().getAccer3());
    }

    public static String getAccer5Text(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNumWidthSign(2, quoteInfo.getQuote_data().getAccer()) + "%";
    }

    /**
     * Cittthan is read from the position quote and is boxed, so null is checked before it is
     * formatted as a percentage.
     */
    public static String getCittthanText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getPosition_quote() == null || quoteInfo.getPosition_quote().getCittthan() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNum(2, quoteInfo.getPosition_quote().getCittthan()) + "%";
    }

    /**
     * Best ask and bid prices come from the position quote and use the quote's price_base.
     */
    public static String getAskPriceText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getPosition_quote() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNumWithoutZero(quoteInfo.getPrice_base(), quoteInfo.getPosition_quote().getAsk_price());
    }

    public static String getBidPriceText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getPosition_quote() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNumWithoutZero(quoteInfo.getPrice_base(), quoteInfo.getPosition_quote().getBid_price());
    }

    /**
     * Colors the ask against the previous close. For example, an ask of 10.5 with a close of 10.0
     * gives +0.5, which is passed to StockUiUtils.getPriceTextColor. Both position and quote data
     * are required, and a zero ask is flat, so it is never compared with the close.
     */
    public static int getAskPriceColor(QuoteInfo quoteInfo) {
        int color;
        if (quoteInfo == null || quoteInfo.getPosition_quote() == null || quoteInfo.getQuote_data() == null || Utils.doubleEqualsZero(quoteInfo.getPosition_quote().getAsk_price())) {
            color = ResourceUtils.getColor(R.color.flat);
        } else {
            color = StockUiUtils.getPriceTextColor(quoteInfo.getPosition_quote().getAsk_price() - quoteInfo.getQuote_data().getPclose());
        }
        return color;
    }

    /**
     * Same rule as getAskPriceColor, using the bid price.
     */
    public static int getBidPriceColor(QuoteInfo quoteInfo) {
        int color;
        if (quoteInfo == null || quoteInfo.getPosition_quote() == null || quoteInfo.getQuote_data() == null || Utils.doubleEqualsZero(quoteInfo.getPosition_quote().getBid_price())) {
            color = ResourceUtils.getColor(R.color.flat);
        } else {
            color = StockUiUtils.getPriceTextColor(quoteInfo.getPosition_quote().getBid_price() - quoteInfo.getQuote_data().getPclose());
        }
        return color;
    }

    /**
     * Option contract size with precision argument 0; it needs only the option info, not quote
     * data.
     */
    public static String getContractSizeText(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getStock() != null && quoteInfo.getStock().getOptionInfo() != null) {
            return Utils.reBuildNumWithoutZero(0, quoteInfo.getStock().getOptionInfo().getContractSize());
        }
        return NONE_VALUE;
    }

    public static String getMultiplierText(QuoteInfo quoteInfo) {
        // The quote data and the stock are both checked before the option info lookup.
        if (quoteInfo == null || quoteInfo.getQuote_data() == null || quoteInfo.getStock() == null || quoteInfo.getStock().getOptionInfo() == null) {
            return NONE_VALUE;
        }
        // The multiplier is formatted with precision argument 0, the same as the contract size.
        return Utils.reBuildNumWithoutZero(0, quoteInfo.getStock().getOptionInfo().getMultiplier());
    }

    /**
     * Exercise style codes 1, 2 and 3 map to their option-type labels and 99 maps to the generic
     * "other" label. Any other code gives NONE_VALUE.
     */
    public static String getOptionType(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getStock() == null || quoteInfo.getStock().getOptionInfo() == null) {
            return NONE_VALUE;
        }
        switch (quoteInfo.getStock().getOptionInfo().getExerciseStyle()) {
            case 1:
                return ResourceUtils.getString(R.string.quote_option_eur);
            case 2:
                return ResourceUtils.getString(R.string.quote_option_usa);
            case 3:
                return ResourceUtils.getString(R.string.quote_option_bmd);
            case 99:
                return ResourceUtils.getString(R.string.stock_other);
            default:
                return NONE_VALUE;
        }
    }

    /**
     * The currency code from the stock info is turned into a name by CurrencyType.getName; a null
     * name becomes NONE_VALUE.
     */
    public static String getCurrencyText(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getStock() != null && quoteInfo.getStock().getInfo() != null) {
            int currentType = quoteInfo.getStock().getInfo().getCurrency();
            String currencyText = CurrencyType.getName(currentType);
            return currencyText == null ? NONE_VALUE : currencyText;
        }
        return NONE_VALUE;
    }

    /**
     * The yes/no getters here read a boolean flag of the stock and return the yes or no label.
     * getProfit, getSameRight and getProtocol write the "--" literal for a missing stock; the
     * others return NONE_VALUE, which has the same value.
     */
    public static String getProfit(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getStock() != null) {
            return quoteInfo.getStock().isProfit() ? ResourceUtils.getString(R.string.yes) : ResourceUtils.getString(R.string.no);
        }
        return "--";
    }

    public static String getSameRight(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getStock() != null) {
            return quoteInfo.getStock().isSameRight() ? ResourceUtils.getString(R.string.yes) : ResourceUtils.getString(R.string.no);

        }
        return "--";
    }

    public static String getProtocol(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getStock() != null) {
            return quoteInfo.getStock().isProtocol() ? ResourceUtils.getString(R.string.yes) : ResourceUtils.getString(R.string.no);

        }
        return "--";
    }

    public static String getSystemRegister(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getStock() != null) {
            return quoteInfo.getStock().isRegisterSystem() ? ResourceUtils.getString(R.string.yes) : ResourceUtils.getString(R.string.no);

        }
        return NONE_VALUE;
    }

    public static String getVoteDifferent(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getStock() != null) {
            return quoteInfo.getStock().isVoteDifferent() ? ResourceUtils.getString(R.string.yes) : ResourceUtils.getString(R.string.no);

        }
        return NONE_VALUE;
    }

    /**
     * Maps a numeric exchange code to its English exchange-name string resource. Codes fall into
     * the 100s, 200s, 300s, 400s, 1000s and 2000s ranges, and any code not listed returns
     * NONE_VALUE.
     */
    public static String getExchangeEnName(int code) {
        switch (code) {
            case 101:
                return ResourceUtils.getString(R.string.exchange_SSE_en);
            case 102:
                return ResourceUtils.getString(R.string.exchange_SZSE_en);
            case 111:
                return ResourceUtils.getString(R.string.exchange_NEEQ_en);
            case 201:
                return ResourceUtils.getString(R.string.exchange_HKEX_en);
            case 301:
                return ResourceUtils.getString(R.string.exchange_NASDAQ_en);
            case 302:
                return ResourceUtils.getString(R.string.exchange_NYSE_en);
            case 303:
                return ResourceUtils.getString(R.string.exchange_ARCA_en);
            case 304:
                return ResourceUtils.getString(R.string.exchange_AMEX_en);
            case 305:
                return ResourceUtils.getString(R.string.exchange_BATS_en);
            case 306:
                return ResourceUtils.getString(R.string.exchange_OTC_en);
            case 308:
                return ResourceUtils.getString(R.string.exchange_IEX_en);
            case 309:
                return ResourceUtils.getString(R.string.exchange_FINRA_en);
            case 310:
                return ResourceUtils.getString(R.string.exchange_EDGX_en);
            case 311:
                return ResourceUtils.getString(R.string.exchange_BZX_en);
            case 312:
                return ResourceUtils.getString(R.string.exchange_MEMX_en);
            case 313:
                return ResourceUtils.getString(R.string.exchange_BX_en);
            case 314:
                return ResourceUtils.getString(R.string.exchange_EDGA_en);
            case 315:
                return ResourceUtils.getString(R.string.exchange_PSX_en);
            case 316:
                return ResourceUtils.getString(R.string.exchange_BYX_en);
            case 317:
                return ResourceUtils.getString(R.string.exchange_NSX_en);
            case 318:
                return ResourceUtils.getString(R.string.exchange_MIAX_en);
            case 319:
                return ResourceUtils.getString(R.string.exchange_CHX_en);
            case 2000:
                return ResourceUtils.getString(R.string.exchange_OTCPK_en);
            case 2001:
                return ResourceUtils.getString(R.string.exchange_OTCBB_en);
            case 401:
                return ResourceUtils.getString(R.string.exchange_SGX_en);
            case 1000:
                return ResourceUtils.getString(R.string.exchange_AOE_en);
            case 1001:
                return ResourceUtils.getString(R.string.exchange_PHO_en);
            case 1002:
                return ResourceUtils.getString(R.string.exchange_PAO_en);
            case 1003:
                return ResourceUtils.getString(R.string.exchange_WCB_en);
            case 1004:
                return ResourceUtils.getString(R.string.exchange_ISO_en);
            case 1005:
                return ResourceUtils.getString(R.string.exchange_BOX_en);
            case 1006:
                return ResourceUtils.getString(R.string.exchange_OPQ_en);
            case 1007:
                return ResourceUtils.getString(R.string.exchange_NOX_en);
            case 1008:
                return ResourceUtils.getString(R.string.exchange_C2E_en);
            case 1009:
                return ResourceUtils.getString(R.string.exchange_BTX_en);
            case 1010:
                return ResourceUtils.getString(R.string.exchange_MIA_en);
            case 1011:
                return ResourceUtils.getString(R.string.exchange_NBZ_en);
            case 1012:
                return ResourceUtils.getString(R.string.exchange_ISZ_en);
            case 1013:
                return ResourceUtils.getString(R.string.exchange_ISJ_en);
            case 1014:
                return ResourceUtils.getString(R.string.exchange_BEX_en);
            case 1015:
                return ResourceUtils.getString(R.string.exchange_MPO_en);
            case 1016:
                return ResourceUtils.getString(R.string.exchange_MIX_en);
            default:
                return NONE_VALUE;
        }
    }


    /**
     * Asset type name from AssetTypeHelper for the fund info's asset type; a null name becomes
     * NONE_VALUE.
     */
    public static String getAssetTypeText(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getStock() != null && quoteInfo.getStock().getFundInfo() != null) {
            String currencyText = AssetTypeHelper.getAssetTypeName(quoteInfo.getStock().getFundInfo().getAssetType());
            return currencyText == null ? NONE_VALUE : currencyText;
        }
        return NONE_VALUE;
    }

    /**
     * Total fund assets with units and two decimals; zero shows as NONE_VALUE.
     */
    public static String getTotalAssetText(QuoteInfo quoteInfo) {
        if (quoteInfo != null && quoteInfo.getStock() != null && quoteInfo.getStock().getFundInfo() != null) {
            return formatNumWithUnitKeep2DecimalNoZero(quoteInfo.getStock().getFundInfo().getTotalAsset());
        }
        return NONE_VALUE;
    }

    /**
     * ETF premium as an unsigned percentage. getEtfPremiumTextColor colors it from the same
     * premium value and falls back to a zero color when fund data is missing.
     */
    public static String getEtfPremiumText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null || quoteInfo.getQuote_data().getFundData() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNum(2, quoteInfo.getQuote_data().getFundData().getPremium()) + "%";
    }

    public static int getEtfPremiumTextColor(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null || quoteInfo.getQuote_data().getFundData() == null) {
            return getQuoteTextColor(0);
        }
        return getQuoteTextColor(quoteInfo.getQuote_data().getFundData().getPremium());
    }

    /**
     * Net asset value per share, with a fixed precision argument of 2 rather than the quote's
     * price_base.
     */
    public static String getEtfNavPsText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getStock() == null || quoteInfo.getStock().getFundInfo() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNum(2, quoteInfo.getStock().getFundInfo().getNav_ps());
    }

    /**
     * Fund dividend, formatted with the quote's price_base.
     */
    public static String getFundDividendText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getStock() == null || quoteInfo.getStock().getFundInfo() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNumWithoutZero(quoteInfo.getPrice_base(), quoteInfo.getStock().getFundInfo().getDividend());
    }

    /**
     * Returns the position quote's currency string as it is, without mapping it through
     * CurrencyType.
     */
    public static String getCurrencyText2(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getPosition_quote() == null) {
            return NONE_VALUE;
        }
        return quoteInfo.getPosition_quote().getCurrency();
    }

    /**
     * Scales a volume up: sz with type 4 multiplies by 10, and every other market and type
     * multiplies by 100. For example, ("sh", 1, 12.5) gives 1250. market must be non-null, because
     * equals is called on it.
     */
    public static double revertCaculateVolume(String market, int type, double num) {
        if (market.equals("sz") && (type == 4)) {
            num *= 10;
        } else {
            num *= 100;
        }
        return num;
    }

    /**
     * Scales a raw volume down for display. hk is left unchanged, sz type 4 is divided by 10, sh
     * types 4 and 6 are left unchanged, and everything else is divided by 100. For example, ("sz",
     * 1, 12300) gives 123 and ("sz", 4, 12300) gives 1230. market must be non-null.
     */
    public static double reCaculateVolume(String market, int type, double num) {
        if (market.equals("hk")) {
            // 港股不换算
        } else if (market.equals("sz") && (type == 4)) {
            num /= 10;
        } else if (market.equals("sh") && (type == 4 || type == 6)) {
            // 不换算
        } else {
            num /= 100;
        }
        return num;
    }

    /**
     * Parses a displayed price back to a double. Empty input, or anything Double.parseDouble
     * rejects, returns 0.0 instead of throwing.
     */
    public static double processPriceValue(String current) {
        if (TextUtils.isEmpty(current)) {
            return 0.0d;
        }
        try {
            // Thousands separators are removed first, so "1,234.50" parses to 1234.5. Other
            // symbols are not stripped and make the parse fall back to 0.0.
            String priceWithNoSymbol = current.replace(",", "");
            return Double.parseDouble(priceWithNoSymbol);
        } catch (NumberFormatException e) {
            return 0.0d;
        }
    }

    /**
     * The warrant figures below all require quote data with warrant data. Gearing and effective
     * gearing use precision argument 2, while implied volatility, delta and convert price use the
     * quote's price_base.
     */
    public static String getGearingText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null
                || quoteInfo.getQuote_data().getWarrantData() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNumWithoutZero(2, quoteInfo.getQuote_data().getWarrantData().getGearing());
    }

    public static String getEffectiveGearingText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null
                || quoteInfo.getQuote_data().getWarrantData() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNumWithoutZero(2, quoteInfo.getQuote_data().getWarrantData().getEffgearing());
    }

    public static String getImpliedVolatilityText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null
                || quoteInfo.getQuote_data().getWarrantData() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNumWithoutZero(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getWarrantData().getImplied_volatility());
    }

    public static String getDeltaText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null
                || quoteInfo.getQuote_data().getWarrantData() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNumWithoutZero(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getWarrantData().getDelta());
    }

    public static String getConvertPriceText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null
                || quoteInfo.getQuote_data().getWarrantData() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNumWithoutZero(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getWarrantData().getConvert_price());
    }

    /**
     * Moneyness and diff ratio use the WithoutZero formatter before "%" is appended; the
     * from-lower and from-upper rates use plain reBuildNum.
     */
    public static String getMoneynessText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null
                || quoteInfo.getQuote_data().getWarrantData() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNumWithoutZero(2, quoteInfo.getQuote_data().getWarrantData().getMoneyness()) + "%";
    }

    public static String getFromLowerText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null
                || quoteInfo.getQuote_data().getWarrantData() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNum(2, quoteInfo.getQuote_data().getWarrantData().getFrom_lower_rate()) + "%";
    }

    public static String getFromUpperText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null
                || quoteInfo.getQuote_data().getWarrantData() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNum(2, quoteInfo.getQuote_data().getWarrantData().getFrom_upper_rate()) + "%";

    }

    public static String getDiffRatioText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null
                || quoteInfo.getQuote_data().getWarrantData() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNumWithoutZero(2, quoteInfo.getQuote_data().getWarrantData().getDiff_ratio()) + "%";

    }

    /**
     * Underlying security of a warrant, taken from warrant quote data, or null when any link is
     * missing. Several strike and warrant getters use it to borrow the underlying's price_base.
     */
    public static RelativeStockData getWarrantStock(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null
                || quoteInfo.getQuote_data().getWarrantData() == null) {
            return null;
        }
        return quoteInfo.getQuote_data().getWarrantData().getRelative_stock_data();
    }

    /**
     * US options read the strike from option info, and every other instrument reads it from
     * warrant info. Both use the quote's price_base.
     */
    public static String getStrikePriceText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getStock()==null) {
            return NONE_VALUE;
        }
        Stock stock = quoteInfo.getStock();
        if(stock.isUSStockOpt()){
            if(stock.getOptionInfo() ==null){
                return NONE_VALUE;
            }
            return Utils.reBuildNumWithoutZero(quoteInfo.getPrice_base(), stock.getOptionInfo().getStrikePrice());
        }else{
            if (stock.getWarrantInfo() == null) {
                return NONE_VALUE;
            }
            return Utils.reBuildNumWithoutZero(quoteInfo.getPrice_base(), stock.getWarrantInfo().getStrike_price());
        }
    }

    /**
     * Strike bounds are formatted with the underlying's price_base when warrant quote data
     * provides an underlying, falling back to the quote's own price_base otherwise.
     */
    public static String getStrikeLowerText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getStock() == null || quoteInfo.getStock().getWarrantInfo() == null) {
            return NONE_VALUE;
        }
        int price_base = quoteInfo.getPrice_base();
        RelativeStockData stockData = getWarrantStock(quoteInfo);
        if (stockData != null) {
            price_base = stockData.getPrice_base();
        }
        return Utils.reBuildNumWithoutZero(price_base, quoteInfo.getStock().getWarrantInfo().getStrike_lower());
    }

    /**
     * Upper bound counterpart of getStrikeLowerText, with the same precision fallback.
     */
    public static String getStrikeUpperText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getStock() == null || quoteInfo.getStock().getWarrantInfo() == null) {
            return NONE_VALUE;
        }
        int price_base = quoteInfo.getPrice_base();
        RelativeStockData stockData = getWarrantStock(quoteInfo);
        if (stockData != null) {
            price_base = stockData.getPrice_base();
        }
        return Utils.reBuildNumWithoutZero(price_base, quoteInfo.getStock().getWarrantInfo().getStrike_upper());
    }

    /**
     * The outstanding percentage, outstanding quantity and issued shares come from the stock's
     * warrant info. The two quantities are scaled with units and two decimals.
     */
    public static String getOutstandingRatioText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getStock() == null || quoteInfo.getStock().getWarrantInfo() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNum(2, quoteInfo.getStock().getWarrantInfo().getOutstanding_pct()) + "%";
    }

    public static String getOutstandingQuantityText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getStock() == null || quoteInfo.getStock().getWarrantInfo() == null) {
            return NONE_VALUE;
        }
        return formatNumWithUnitKeep2Decimal(quoteInfo.getStock().getWarrantInfo().getOutstanding_qty());
    }

    public static String getIssueVolText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getStock() == null || quoteInfo.getStock().getWarrantInfo() == null) {
            return NONE_VALUE;
        }
        return formatNumWithUnitKeep2Decimal(quoteInfo.getStock().getWarrantInfo().getIssue_shares());
    }

    /**
     * Break-even point from warrant quote data, formatted with the quote's price_base.
     */
    public static String getBreakEvenPointText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null
                || quoteInfo.getQuote_data().getWarrantData() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNumWithoutZero(quoteInfo.getPrice_base(), (quoteInfo.getQuote_data().getWarrantData().getBreakeven_point()));

    }

    /**
     * Ask and bid sizes are boxed. longValue drops any fraction before scaling, so 1234.9 is
     * formatted as 1234, and the result is wrapped in the stock_detail_unit template.
     */
    public static String getAskVolumeText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getPosition_quote() == null || quoteInfo.getPosition_quote().getAsk_size() == null) {
            return NONE_VALUE;
        }
        return ResourceUtils.getFormattedString(R.string.stock_detail_unit, formatNumWithUnitKeep2Decimal(quoteInfo.getPosition_quote().getAsk_size().longValue()));

    }

    public static String getBidVolumeText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getPosition_quote() == null || quoteInfo.getPosition_quote().getBid_size() == null) {
            return NONE_VALUE;
        }
        return ResourceUtils.getFormattedString(R.string.stock_detail_unit, formatNumWithUnitKeep2Decimal(quoteInfo.getPosition_quote().getBid_size().longValue()));

    }

    /**
     * The last trading date is converted by DateUtil; an empty result becomes NONE_VALUE.
     */
    public static String getTradeLastDateText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getStock() == null || quoteInfo.getStock().getWarrantInfo() == null) {
            return NONE_VALUE;
        }
        String lastTradeDate = DateUtil.formatQuoteTimeToYYYYMMDD(quoteInfo.getStock().getWarrantInfo().getLast_trading_date());
        return TextUtils.isEmpty(lastTradeDate) ? NONE_VALUE : lastTradeDate;
    }

    /**
     * The conversion ratio and call price are fields of WarrantInfo, so the stock's info must be
     * that subtype; other info types give NONE_VALUE.
     */
    public static String getConversionRatioText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getStock() == null || quoteInfo.getStock().getInfo() == null
                || !(quoteInfo.getStock().getInfo() instanceof WarrantInfo)) {
            return NONE_VALUE;
        }
        return Utils.reBuildNumWithoutZero(2, ((WarrantInfo) quoteInfo.getStock().getInfo()).getConversion_ratio());
    }

    public static String getCallPriceText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getStock() == null || quoteInfo.getStock().getInfo() == null
                || !(quoteInfo.getStock().getInfo() instanceof WarrantInfo)) {
            return NONE_VALUE;
        }
        return Utils.reBuildNumWithoutZero(quoteInfo.getPrice_base(), ((WarrantInfo) quoteInfo.getStock().getInfo()).getCall_price());
    }

    /**
     * The CAS getters below read auction data nested under stock data. Prices use the quote's
     * price_base, and volumes are scaled with units and two decimals.
     */
    public static String getCasUpperPriceText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null || quoteInfo.getQuote_data().getStockData() == null
                || quoteInfo.getQuote_data().getStockData().getCas() == null) {
            return NONE_VALUE;
        }
        CASData data = quoteInfo.getQuote_data().getStockData().getCas();
        return Utils.reBuildNumWithoutZero(quoteInfo.getPrice_base(), data.getUpper_price());
    }

    public static String getCasReferencePriceText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null || quoteInfo.getQuote_data().getStockData() == null
                || quoteInfo.getQuote_data().getStockData().getCas() == null) {
            return NONE_VALUE;
        }
        CASData data = quoteInfo.getQuote_data().getStockData().getCas();
        return Utils.reBuildNumWithoutZero(quoteInfo.getPrice_base(), data.getRef_price());
    }

    public static String getCasLowerrPriceText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null || quoteInfo.getQuote_data().getStockData() == null
                || quoteInfo.getQuote_data().getStockData().getCas() == null) {
            return NONE_VALUE;
        }
        CASData data = quoteInfo.getQuote_data().getStockData().getCas();
        return Utils.reBuildNumWithoutZero(quoteInfo.getPrice_base(), data.getLower_price());
    }

    /**
     * Imbalance direction codes 1, 2 and 3 map to the none, buy and sell labels; any other code
     * gives NONE_VALUE.
     */
    public static String getCasDirectionText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null || quoteInfo.getQuote_data().getStockData() == null
                || quoteInfo.getQuote_data().getStockData().getCas() == null) {
            return NONE_VALUE;
        }
        CASData data = quoteInfo.getQuote_data().getStockData().getCas();
        switch (data.getImb_direction()) {
            case 1:
                return ResourceUtils.getString(R.string.cas_direction_none);
            case 2:
                return ResourceUtils.getString(R.string.cas_buy);
            case 3:
                return ResourceUtils.getString(R.string.cas_sell);
            default:
                return NONE_VALUE;
        }
    }

    public static int getOpenColor(QuoteInfo quoteInfo) {
        // Coins compare open and previous close parsed from strings. Both are checked for
        // emptiness before parsing.
        if (quoteInfo != null && quoteInfo.getStock() != null && quoteInfo.getStock().isCryptosCoin()) {
            if (quoteInfo.getCryptos_quote_data() == null || TextUtils.isEmpty(quoteInfo.getCryptos_quote_data().getOpen())
                    || TextUtils.isEmpty(quoteInfo.getCryptos_quote_data().getPclose())) {
                return ResourceUtils.getColor(R.color.flat);
            }
            return StockUiUtils.getPriceTextColor(Double.parseDouble(quoteInfo.getCryptos_quote_data().getOpen()) - Double.parseDouble(quoteInfo.getCryptos_quote_data().getPclose()));
        }
        // Non-coin branch: a zero open is flat. Otherwise the open minus the previous close picks
        // the color; for example, an open of 10.2 against a close of 10.0 gives +0.2.
        if (quoteInfo == null || quoteInfo.getQuote_data() == null || Utils.doubleEqualsZero(quoteInfo.getQuote_data().getOpen())) {
            return ResourceUtils.getColor(R.color.flat);
        }
        return StockUiUtils.getPriceTextColor(quoteInfo.getQuote_data().getOpen() - quoteInfo.getQuote_data().getPclose());
    }

    /**
     * The option greeks (vega, rho, theta, gamma and delta) come from option quote data and use
     * the quote's price_base as precision.
     */
    public static String getVegaText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null || quoteInfo.getQuote_data().getOptionData() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNumWithoutZero(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getOptionData().getVega());
    }

    public static String getRhoText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null || quoteInfo.getQuote_data().getOptionData() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNumWithoutZero(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getOptionData().getRho());
    }

    /**
     * Open interest is scaled by formatNumWithUnit and inserted into the option_chain_unit
     * template.
     */
    public static String getOptionOpenIntText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null || quoteInfo.getQuote_data().getOptionData() == null) {
            return NONE_VALUE;
        }
        return String.format(ResourceUtils.getString(R.string.option_chain_unit), formatNumWithUnit(quoteInfo.getQuote_data().getOptionData().getOpenInt()));
    }

    /**
     * An implied volatility that doubleEqualsZero treats as zero is shown as NONE_VALUE rather
     * than as a zero percentage.
     */
    public static String getOptionImpliedVolatilityText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null || quoteInfo.getQuote_data().getOptionData() == null) {
            return NONE_VALUE;
        }
        if (Utils.doubleEqualsZero(quoteInfo.getQuote_data().getOptionData().getImplied_volatility())) {
            return NONE_VALUE;
        }
        return Utils.reBuildNum(2, quoteInfo.getQuote_data().getOptionData().getImplied_volatility()) + "%";
    }

    /**
     * Auction volume is scaled with two decimals and wrapped in the stock_detail_unit template,
     * while the imbalance volume below has no unit template.
     */
    public static String getIevText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null || quoteInfo.getQuote_data().getStockData() == null
                || quoteInfo.getQuote_data().getStockData().getCas() == null) {
            return NONE_VALUE;
        }
        CASData data = quoteInfo.getQuote_data().getStockData().getCas();
        return String.format(ResourceUtils.getString(R.string.stock_detail_unit), formatNumWithUnitKeep2Decimal(data.getIeVol()));
    }

    public static String getImbVolumeText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null || quoteInfo.getQuote_data().getStockData() == null
                || quoteInfo.getQuote_data().getStockData().getCas() == null) {
            return NONE_VALUE;
        }
        CASData data = quoteInfo.getQuote_data().getStockData().getCas();
        return formatNumWithUnitKeep2Decimal(data.getImb_volume());
    }

    public static String getIepText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null || quoteInfo.getQuote_data().getStockData() == null
                || quoteInfo.getQuote_data().getStockData().getCas() == null) {
            return NONE_VALUE;
        }
        CASData data = quoteInfo.getQuote_data().getStockData().getCas();
        return Utils.reBuildNumWithoutZero(quoteInfo.getPrice_base(), data.getIePrice());
    }

    public static String getThetaText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null || quoteInfo.getQuote_data().getOptionData() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNumWithoutZero(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getOptionData().getTheta());
    }

    public static String getGammaText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null || quoteInfo.getQuote_data().getOptionData() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNumWithoutZero(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getOptionData().getGamma());
    }

    public static String getOptionDeltaText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null || quoteInfo.getQuote_data().getOptionData() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNumWithoutZero(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getOptionData().getDelta());
    }

    /**
     * Intrinsic value and time value use precision argument 2, not the price_base.
     */
    public static String getInValueText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null || quoteInfo.getQuote_data().getOptionData() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNum(2, quoteInfo.getQuote_data().getOptionData().getInValue());
    }

    public static String getTimeValueText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null || quoteInfo.getQuote_data().getOptionData() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNum(2, quoteInfo.getQuote_data().getOptionData().getTimeValue());
    }

    /**
     * The grey rate is boxed, so null is checked before it is formatted as a signed percentage.
     */
    public static String getGreyRocText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null || quoteInfo.getQuote_data().getGreyRoc() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNumWidthSign(2, quoteInfo.getQuote_data().getGreyRoc()) + "%";
    }

    /**
     * A missing quote or missing data is colored as zero. Otherwise Utils.doubleValue converts the
     * boxed grey rate before the sign test.
     */
    public static int getGreyRocTextColor(QuoteInfo quoteInfo) {
        return getQuoteTextColor(quoteInfo == null || quoteInfo.getQuote_data() == null ? 0 : Utils.doubleValue(quoteInfo.getQuote_data().getGreyRoc()));
    }

    /**
     * Accumulated IPO return as a signed percentage; its color helper returns the flat color when
     * data is missing.
     */
    public static String getIpoAccuRocText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNumWidthSign(2, quoteInfo.getQuote_data().getIpo_accu_roc()) + "%";
    }

    public static int getIpoAccuRocTextColor(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null) {
            return ResourceUtils.getColor(R.color.flat);
        }
        return getQuoteTextColor(quoteInfo.getQuote_data().getIpo_accu_roc());
    }

    /**
     * The first-day close uses the quote's price_base. The first-day return is a signed
     * percentage, colored by its sign.
     */
    public static String getIpoFirstCloseText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNumWithoutZero(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getIpo_firstday_close());
    }

    public static int getIpoFirstDayRocTextColor(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null) {
            return ResourceUtils.getColor(R.color.flat);
        }
        return getQuoteTextColor(quoteInfo.getQuote_data().getIpo_firstday_roc());
    }

    public static String getIpoFirstdayRocText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNumWidthSign(2, quoteInfo.getQuote_data().getIpo_firstday_roc()) + "%";
    }

    /**
     * The issue price is boxed and checked for null, then formatted with the quote's price_base
     * through plain reBuildNum.
     */
    public static String getIpoIssuePriceText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null || quoteInfo.getQuote_data().getIpo_issue_price() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNum(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getIpo_issue_price());
    }

    // 上市日期形如 20201231，转为 2020-12-31
    public static String getIpoListDate(QuoteInfo quoteInfo) {
        // A list date of 0 is treated as missing.
        if (quoteInfo == null || quoteInfo.getQuote_data() == null || quoteInfo.getQuote_data().getIpo_list_date() == 0L) {
            return NONE_VALUE;
        }
        String date = "" + quoteInfo.getQuote_data().getIpo_list_date();
        return date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8);
    }

    /**
     * List days are printed with String.valueOf, with no unit or formatting.
     */
    public static String getIpoListDays(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null) {
            return NONE_VALUE;
        }
        return String.valueOf(quoteInfo.getQuote_data().getIpo_list_days());
    }

    /**
     * Bail is boxed: null gives NONE_VALUE, and any other value is formatted with precision
     * argument 2.
     */
    public static String getBailText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null || quoteInfo.getQuote_data().getBail() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNumWithoutZero(2, quoteInfo.getQuote_data().getBail());
    }

    /**
     * stock must be non-null, and quoteInfo is not read. US options are checked first, then the
     * type1 and type3 codes pick the label. The crypto check is reached only when type1 is none of
     * 1, 2, 4, 9, 5 or 6.
     */
    public static String getProductName(Stock stock, QuoteInfo quoteInfo) {
        if (stock.isUSStockOpt()) {
            return ResourceUtils.getString(R.string.product_option);
        }
        if (stock.getType1() == 1) {
            return ResourceUtils.getString(R.string.stock);
        } else if (stock.getType1() == 2) {
            // Within type1 2, type3 20102 and 20106 have their own labels, and the rest fall back
            // to the fund label.
            if (stock.getType3() == 20102) {
                return ResourceUtils.getString(R.string.etf_all);
            }
            if (stock.getType3() == 20106) {
                return ResourceUtils.getString(R.string.product_etn);
            }
            //基金
            return ResourceUtils.getString(R.string.product_fund);
        } else if (stock.getType1() == 4) {
            // Within type1 4, type3 40200 and 40101 have their own labels, and the rest fall back
            // to the bonds label.
            if (stock.getType3() == 40200) {
                return ResourceUtils.getString(R.string.product_etn);
            }
            if (stock.getType3() == 40101) {
                return ResourceUtils.getString(R.string.product_efn);
            }
            return ResourceUtils.getString(R.string.op_bonds);
        } else if (stock.getType1() == 9) {
            return ResourceUtils.getString(R.string.product_sector);
        } else if (stock.getType1() == 5) {
            // Within type1 5, five type3 codes have labels, with 50102 and 50202 sharing one.
            // Other codes fall back to the stock label.
            if (stock.getType3() == 50102) {
                return ResourceUtils.getString(R.string.market_warrant);
            } else if (stock.getType3() == 50103) {
                return ResourceUtils.getString(R.string.cbbc);
            } else if (stock.getType3() == 50104) {
                return ResourceUtils.getString(R.string.inline_warrants);
            } else if (stock.getType3() == 50201) {
                return ResourceUtils.getString(R.string.product_us_right);
            } else if (stock.getType3() == 50202) {
                return ResourceUtils.getString(R.string.market_warrant);
            }
            return ResourceUtils.getString(R.string.stock);
        } else if (stock.getType1() == 6) {
            return ResourceUtils.getString(R.string.index);
        } else if (stock.isCryptosCoin()) {
            // Coins get the quote_l2_desc template, filled with the fixed argument "5".
            return String.format(ResourceUtils.getString(R.string.quote_l2_desc), "5");
        }
        return ResourceUtils.getString(R.string.stock);
    }

    /**
     * Default precision for a stock: null and US stocks give 2, and HK stocks give 3. SH_GGT
     * stocks get 3 for type1 2, or for type1 1 with type3 10102. SZ stocks get 3 for type1 4 or 2.
     * All other cases give 2.
     */
    public static int getPriceBaseWithStock(Stock stock) {
        if (stock == null) {
            return 2;
        }
        if (stock.isHKStock()) {
            return 3;
        }
        if (stock.isUSStock()) {
            return 2;
        }
        if (stock.isSH_GGT()) {
            if (stock.getType1() == 2) {
                return 3;
            }
            if (stock.getType1() == 1 && stock.getType3() == 10102) {
                return 3;
            }
        } else if (stock.isSZStock() && (stock.getType1() == 4 || stock.getType1() == 2)) {
            return 3;
        }
        return 2;
    }

    /**
     * Depth-row prices use the price base supplied by the caller rather than one read from a
     * quote.
     */
    public static String processBidPriceText(PositionQuoteData.PositionItem positionItem, int priceBase) {
        if (positionItem == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNumWithoutZero(priceBase, positionItem.getBid_price());
    }

    public static String processAskPriceText(PositionQuoteData.PositionItem positionItem, int priceBase) {
        if (positionItem == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNumWithoutZero(priceBase, positionItem.getAsk_price());
    }

    /**
     * Depth sizes use the compact K/M format with one decimal; for example, 15300 becomes "15.3K".
     */
    public static String processBidSizeText(PositionQuoteData.PositionItem positionItem) {
        if (positionItem == null) {
            return NONE_VALUE;
        }
        return formatWithUnit(positionItem.getBid_size());
    }

    public static String processAskSizeText(PositionQuoteData.PositionItem positionItem) {
        if (positionItem == null) {
            return NONE_VALUE;
        }
        return formatWithUnit(positionItem.getAsk_size());
    }

    /**
     * Broker order counts are printed as plain integers.
     */
    public static String processBrokerBidCountText(PositionQuoteData.PositionItem positionItem) {
        if (positionItem == null) {
            return NONE_VALUE;
        }
        return String.valueOf(positionItem.getBid_order_count());
    }

    public static String processBrokerAskCountText(PositionQuoteData.PositionItem positionItem) {
        if (positionItem == null) {
            return NONE_VALUE;
        }
        return String.valueOf(positionItem.getAsk_order_count());
    }

    /**
     * The same* checks return true only when both rows exist and the field compares equal with ==.
     * A missing old or new row always counts as different.
     */
    public static boolean sameBidPrice(PositionQuoteData.PositionItem oldItem, PositionQuoteData.PositionItem newItem) {
        return oldItem != null && newItem != null && oldItem.getBid_price() == newItem.getBid_price();
    }

    public static boolean sameAskPrice(PositionQuoteData.PositionItem oldItem, PositionQuoteData.PositionItem newItem) {
        return oldItem != null && newItem != null && oldItem.getAsk_price() == newItem.getAsk_price();
    }

    public static boolean sameBidSize(PositionQuoteData.PositionItem oldItem, PositionQuoteData.PositionItem newItem) {
        return oldItem != null && newItem != null && oldItem.getBid_size() == newItem.getBid_size();
    }

    public static boolean sameAskSize(PositionQuoteData.PositionItem oldItem, PositionQuoteData.PositionItem newItem) {
        return oldItem != null && newItem != null && oldItem.getAsk_size() == newItem.getAsk_size();
    }

    public static boolean sameBrokerBidSize(PositionQuoteData.PositionItem oldItem, PositionQuoteData.PositionItem newItem) {
        return oldItem != null && newItem != null && oldItem.getBid_order_count() == newItem.getBid_order_count();
    }

    public static boolean sameBrokerAskSize(PositionQuoteData.PositionItem oldItem, PositionQuoteData.PositionItem newItem) {
        return oldItem != null && newItem != null && oldItem.getAsk_order_count() == newItem.getAsk_order_count();
    }

    /**
     * Signal change values up to and including 3 use the default price color, and larger ones use
     * the fall/rise color. This split matches getSignalTypeText, so buy labels share one color. A
     * null bean is flat.
     */
    public static int getSignalColor(HistorySignalResponse.SignalBean bean) {
        if (bean != null) {
            if (bean.getSignalChg() <= 3) {
                return StockUiUtils.getPriceColorDefault();
            } else {
                return StockUiUtils.getFallRiseColor();
            }
        } else {
            return ResourceUtils.getColor(R.color.flat);
        }
    }

    /**
     * Same threshold as getSignalColor: 3 or below gives the buy label and above 3 gives the sell
     * label. A null bean returns an empty string rather than NONE_VALUE.
     */
    public static String getSignalTypeText(HistorySignalResponse.SignalBean bean) {
        if (bean != null) {
            if (bean.getSignalChg() <= 3) {
                return ResourceUtils.getString(R.string.zaldavex_channel_buy);
            } else {
                return ResourceUtils.getString(R.string.zaldavex_channel_sell);
            }
        } else {
            return "";
        }
    }

    /**
     * Precision for the quote: a null quote gives 2, and non-coins use the quote's price_base.
     * Coins derive it from the current price through getCryptosQuotePriceBase, or get 8 when no
     * crypto data exists.
     */
    public static int getQuotePriceBase(QuoteInfo quoteInfo) {
        if (quoteInfo == null) {
            return 2;
        } else {
            if (quoteInfo.getStock() != null && quoteInfo.getStock().isCryptosCoin()) {
                if (quoteInfo.getCryptos_quote_data() == null) {
                    return 8;
                }
                return getCryptosQuotePriceBase(Utils.stringToDoubleWithZero(quoteInfo.getCryptos_quote_data().getNow()));
            }
            return quoteInfo.getPrice_base();
        }
    }

    // 价格越小保留的小数位越多
    public static int getCryptosQuotePriceBase(double qualityPrice) {
        // Taking the absolute value first makes negative prices use the same bands. For example,
        // 0.005 gives 8, 0.5 gives 6, 50 gives 4 and 150 gives 2. The boundaries 0.01, 1 and 100
        // fall into the next coarser band.
        qualityPrice = Math.abs(qualityPrice);
        if (qualityPrice < 0.01) {
            return 8;
        } else if (qualityPrice < 1) {
            return 6;
        } else if (qualityPrice < 100) {
            return 4;
        }
        return 2;
    }

    /**
     * Returns Object because the coin and stock order-book types differ. Coins get the crypto
     * position quote and everything else gets the regular one, so callers must check the runtime
     * type.
     */
    public static Object getValidPositionQuote(QuoteInfo quoteInfo) {
        if (quoteInfo == null) {
            return null;
        }
        if (quoteInfo.getStock() != null && quoteInfo.getStock().isCryptosCoin()) {
            return quoteInfo.getCryptos_position_quote();
        }
        return quoteInfo.getPosition_quote();
    }

    /**
     * The code, id and name getters return the stock's value when it is non-empty and NONE_VALUE
     * otherwise.
     */
    public static String getStockCode(QuoteInfo quoteInfo) {
        return quoteInfo != null && quoteInfo.getStock() != null
                && !TextUtils.isEmpty(quoteInfo.getStock().getCode()) ? quoteInfo.getStock().getCode() : NONE_VALUE;
    }

    public static String getStockId(QuoteInfo quoteInfo) {
        return quoteInfo != null && quoteInfo.getStock() != null
                && !TextUtils.isEmpty(quoteInfo.getStock().getId()) ? quoteInfo.getStock().getId() : NONE_VALUE;
    }

    /**
     * The market getters fall back to "none" instead of NONE_VALUE; getMarketId returns the same
     * market string as getStockMarket.
     */
    public static String getStockMarket(QuoteInfo quoteInfo) {
        return quoteInfo != null && quoteInfo.getStock() != null
                && !TextUtils.isEmpty(quoteInfo.getStock().getMarket()) ? quoteInfo.getStock().getMarket() : "none";
    }

    public static String getMarketId(QuoteInfo quoteInfo) {
        return quoteInfo != null && quoteInfo.getStock() != null
                && !TextUtils.isEmpty(quoteInfo.getStock().getMarket()) ? quoteInfo.getStock().getMarket() : "none";
    }

    public static String getStockName(QuoteInfo quoteInfo) {
        return quoteInfo != null && quoteInfo.getStock() != null
                && !TextUtils.isEmpty(quoteInfo.getStock().getName()) ? quoteInfo.getStock().getName() : NONE_VALUE;
    }

    /**
     * The RelativeStockData overloads apply the same emptiness checks to the related security's
     * stock.
     */
    public static String getStockCode(RelativeStockData relativeStockData) {
        return relativeStockData != null && relativeStockData.getStock() != null
                && !TextUtils.isEmpty(relativeStockData.getStock().getCode()) ? relativeStockData.getStock().getCode()
                : NONE_VALUE;
    }

    public static String getStockMarket(RelativeStockData relativeStockData) {
        return relativeStockData != null && relativeStockData.getStock() != null
                && !TextUtils.isEmpty(relativeStockData.getStock().getMarket())
                ? relativeStockData.getStock().getMarket() : "none";
    }

    public static String getStockName(RelativeStockData relativeStockData) {
        return relativeStockData != null && relativeStockData.getStock() != null
                && !TextUtils.isEmpty(relativeStockData.getStock().getName())
                ? relativeStockData.getStock().getName() : NONE_VALUE;
    }

    /**
     * A missing market gives "--" in both modes. With isAdapterMarket set, the label depends only
     * on the market: hk and us have their own labels, and every other market, including coins,
     * gets the relative_hs_stock label. Without it, the stock name is returned, or "--" when the
     * name is empty.
     */
    public static String getRelativeStockName(QuoteInfo quoteInfo, boolean isAdapterMarket) {
        if (quoteInfo == null || quoteInfo.getStock() == null || TextUtils.isEmpty(quoteInfo.getStock().getMarket())) {
            return "--";
        }
        if (isAdapterMarket) {
            if ("hk".equals(quoteInfo.getStock().getMarket())) {
                return ResourceUtils.getString(R.string.relative_hk_stock);
            } else if ("us".equals(quoteInfo.getStock().getMarket())) {
                return ResourceUtils.getString(R.string.relative_us_stock);
            } else {//其余的都按照沪深的
                return ResourceUtils.getString(R.string.relative_hs_stock);
            }
        } else {
            return TextUtils.isEmpty(quoteInfo.getStock().getName()) ? "--" : quoteInfo.getStock().getName();
        }
    }

    public static String processDaysRemain(StockWarrant stockWarrant) {
        if (stockWarrant == null) {
            return NONE_VALUE;
        }
        // A nonzero day count is reduced by one before it fills the prefix_day template, so 10
        // remaining days shows 9, while 0 stays 0.
        return String.format(ResourceUtils.getString(R.string.prefix_day), stockWarrant.getDays_remain() == 0 ? 0 : stockWarrant.getDays_remain() - 1);
    }

    /**
     * Floor and ceiling prices use the underlying's price_base when the quote carries warrant
     * data, and 3 otherwise. quoteInfo may be null, since getWarrantStock checks it.
     */
    public static String processWarrantFloorPrice(QuoteInfo quoteInfo, StockWarrant stockWarrant) {
        if (stockWarrant == null) {
            return NONE_VALUE;
        }
        RelativeStockData underlinestock = QuoteUtil.getWarrantStock(quoteInfo);
        return Utils.reBuildNumWithoutZero(underlinestock != null ? underlinestock.getPrice_base() : 3, stockWarrant.getPrice_floor());
    }

    /**
     * Entitlement ratio with precision argument 2.
     */
    public static String processWarrantEntRatio(StockWarrant stockWarrant) {
        if (stockWarrant == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNum(2, stockWarrant.getEnt_ratio());
    }

    public static String processWarrantCeilPrice(QuoteInfo quoteInfo, StockWarrant stockWarrant) {
        if (stockWarrant == null) {
            return NONE_VALUE;
        }
        RelativeStockData underlinestock = QuoteUtil.getWarrantStock(quoteInfo);
        return Utils.reBuildNumWithoutZero(underlinestock != null ? underlinestock.getPrice_base() : 3, stockWarrant.getPrice_ceiling());
    }

    /**
     * Maturity and listing dates go through DateUtil.formatDateStringYmd after an emptiness check.
     */
    public static String processWarrantDeadLine(StockWarrant stockWarrant) {
        if (stockWarrant == null || TextUtils.isEmpty(stockWarrant.getMaturity_date())) {
            return NONE_VALUE;
        }
        return DateUtil.formatDateStringYmd(stockWarrant.getMaturity_date());
    }

    /**
     * Name, code and issuer are passed through unchanged when non-empty.
     */
    public static String processWarrantStockName(StockWarrant stockWarrant) {
        if (stockWarrant == null || TextUtils.isEmpty(stockWarrant.getSecu_name())) {
            return NONE_VALUE;
        }
        return stockWarrant.getSecu_name();
    }

    public static String processWarrantStockCode(StockWarrant stockWarrant) {
        if (stockWarrant == null || TextUtils.isEmpty(stockWarrant.getSecu_code())) {
            return NONE_VALUE;
        }
        return stockWarrant.getSecu_code();
    }

    public static String processWarrantIssuer(StockWarrant stockWarrant) {
        if (stockWarrant == null || TextUtils.isEmpty(stockWarrant.getIssuer())) {
            return NONE_VALUE;
        }
        return stockWarrant.getIssuer();
    }

    /**
     * Issue volume, scaled with units and two decimals.
     */
    public static String processPublishCount(StockWarrant stockWarrant) {
        if (stockWarrant == null) {
            return NONE_VALUE;
        }
        return formatNumWithUnitKeep2Decimal(stockWarrant.getIssue_vol());
    }

    public static String processListState(StockWarrant stockWarrant) {
        if (stockWarrant == null || TextUtils.isEmpty(stockWarrant.getListed_date())) {
            return NONE_VALUE;
        }
        return DateUtil.formatDateStringYmd(stockWarrant.getListed_date());
    }

    /**
     * Converts the raw volume with reCaculateVolume, using the stock's market and type1, then
     * scales it with formatNumWithUnit. A null stock or a zero volume skips the conversion but is
     * still formatted, so zero prints as "0".
     */
    public static String reBuildVolume(Stock stock, double num) {
        if (stock != null && !Utils.doubleEqualsZero(num)) {
            num = QuoteUtil.reCaculateVolume(stock.getMarket(), stock.getType1(), num);
        }
        return formatNumWithUnit(num);
    }

    /**
     * String-market variant with no zero or null shortcut; market must be non-null for
     * reCaculateVolume.
     */
    public static String reBuildVolume(String market, int type, double num) {
        return formatNumWithUnit(reCaculateVolume(market, type, num));
    }

    /**
     * Same conversion as reBuildVolume, but scaled with two decimals.
     */
    public static String reBuildVolumeKeep2Decimal(Stock stock, double num) {
        if (stock != null && !Utils.doubleEqualsZero(num)) {
            num = QuoteUtil.reCaculateVolume(stock.getMarket(), stock.getType1(), num);
        }
        return formatNumWithUnitKeep2Decimal(num);
    }

    /**
     * 股票为空或数量为零时返回--
     */
    public static String reBuildVolumeKeep2DecimalNoZero(Stock stock, double num) {
        if (stock != null && !Utils.doubleEqualsZero(num)) {
            num = QuoteUtil.reCaculateVolume(stock.getMarket(), stock.getType1(), num);
        } else {
            return NONE_VALUE;
        }
        return formatNumWithUnitKeep2Decimal(num);
    }

    /**
     * Float value: plates use sector data. Other instruments need quote data whose secu data is a
     * StockData instance, and a zero float value shows as NONE_VALUE.
     */
    public static String getCirculaitonValue(QuoteInfo quoteInfo) {
        if(quoteInfo !=null && quoteInfo.getStock()!= null&&quoteInfo.getStock()
                .isPlate()){
            return getPlatFloatValueText(quoteInfo);
        }
        if (quoteInfo == null || quoteInfo.getQuote_data() == null ||
                quoteInfo.getQuote_data().getSecu_data() == null ||
                quoteInfo.getQuote_data().getSecu_data() instanceof StockData == false) {
            return NONE_VALUE;
        }
        StockData stockData = (StockData) quoteInfo.getQuote_data().getSecu_data();
        return formatNumWithUnitKeep2DecimalNoZero(stockData.getFloat_value());
    }

    /**
     * Period returns over 250, 120, 60, 30, 10 and 5 days and one year are each shown as a signed
     * percentage with precision argument 2.
     */
    public static String getPctChg250dayText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNumWidthSign(2, quoteInfo.getQuote_data().getPctChg250day()) + "%";
    }

    public static String getPctChg120dayText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNumWidthSign(2, quoteInfo.getQuote_data().getPctChg120day()) + "%";
    }

    public static String getPctChg60dayText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNumWidthSign(2, quoteInfo.getQuote_data().getPctChg60day()) + "%";
    }

    public static String getPctChg30dayText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNumWidthSign(2, quoteInfo.getQuote_data().getPctChg30day()) + "%";
    }

    public static String getPctChg10dayText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNumWidthSign(2, quoteInfo.getQuote_data().getPctChg10day()) + "%";
    }

    public static String getPctChg5dayText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNumWidthSign(2, quoteInfo.getQuote_data().getPctChg5day()) + "%";
    }

    public static String getPctChg1YearText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNumWidthSign(2, quoteInfo.getQuote_data().getPctChg1year()) + "%";
    }

    /**
     * EPS and EPS TTM use the unit formatter with two decimals, and zero shows as NONE_VALUE.
     */
    public static String getEpsText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getStock() == null  || quoteInfo.getStock().getStockInfo() == null) {
            return NONE_VALUE;
        }
        return formatNumWithUnitKeep2DecimalNoZero(quoteInfo.getStock().getStockInfo().getEps());
    }
    public static String getEpsTTMText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getStock() == null  || quoteInfo.getStock().getStockInfo() == null) {
            return NONE_VALUE;
        }
        return formatNumWithUnitKeep2DecimalNoZero(quoteInfo.getStock().getStockInfo().getEps_ttm());
    }

    /**
     * Issued shares come from stock info when present, otherwise from fund info. Zero, including
     * the case where neither exists, gives NONE_VALUE. Non-zero counts are scaled and put into the
     * stock_detail_unit template.
     */
    public static String getIssuedShareText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getStock() == null ) {
            return NONE_VALUE;
        }
        long issued_share = 0;
        if (quoteInfo.getStock().getStockInfo() != null) {
            issued_share = quoteInfo.getStock().getStockInfo().getIssued_share();
        } else if (quoteInfo.getStock().getFundInfo() != null) {
            issued_share = quoteInfo.getStock().getFundInfo().getIssued_share();
        }
        if (issued_share == 0) {
            return NONE_VALUE;
        }
        return String.format(ResourceUtils.getString(R.string.stock_detail_unit), formatNumWithUnitKeep2Decimal(issued_share));
    }

    /**
     * Float shares follow the same stock-info-then-fund-info order as getIssuedShareText.
     */
    public static String getFloatShareText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getStock() == null) {
            return NONE_VALUE;
        }
        long float_share = 0;
        if (quoteInfo.getStock().getStockInfo() != null) {
            float_share = quoteInfo.getStock().getStockInfo().getFloat_share();
        } else if (quoteInfo.getStock().getFundInfo() != null) {
            float_share = quoteInfo.getStock().getFundInfo().getFloat_share();
        }
        if (float_share == 0) {
            return NONE_VALUE;
        }
        return String.format(ResourceUtils.getString(R.string.stock_detail_unit), formatNumWithUnitKeep2Decimal(float_share));
    }

    /**
     * US options with option info use the expiry date. Everything else, including a US option
     * without option info, tries the warrant maturity date. A null or empty converted date gives
     * NONE_VALUE.
     */
    public static String getDueDateText(QuoteInfo quoteInfo) {
        String text = null;
        if (quoteInfo == null || quoteInfo.getStock() == null) {
            return NONE_VALUE;
        } else {
            Stock stock = quoteInfo.getStock();
            if (stock.isUSStockOpt() && stock.getOptionInfo() != null) {
                text = DateUtil.formatQuoteTimeToYYYYMMDD(stock.getOptionInfo().getExpDate());
            } else if (stock.getWarrantInfo() != null) {
                text = DateUtil.formatQuoteTimeToYYYYMMDD(stock.getWarrantInfo().getMaturity_date());
            }
            if (!TextUtils.isEmpty(text)) {
                return text;
            }
            return NONE_VALUE;
        }
    }

    /**
     * Fund info takes priority over stock info, and both dividends use the quote's price_base.
     */
    public static String getDividendText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getStock() == null) {
            return NONE_VALUE;
        } else {
            Stock stock = quoteInfo.getStock();
            if (stock.getFundInfo() != null) {
                return Utils.reBuildNumWithoutZero(quoteInfo.getPrice_base(), stock.getFundInfo().getDividend());
            } else {
                if (stock.getStockInfo() != null) {
                    return Utils.reBuildNumWithoutZero(quoteInfo.getPrice_base(),stock.getStockInfo().getDividend());
                }
            }
            return NONE_VALUE;
        }
    }
    /**
     * Dividend yield without a percent sign; a null or exactly zero ratio gives NONE_VALUE.
     * getYieldRatio and getDividendYieldText apply the same checks and append "%".
     */
    public static String getYieldRatioNoPercent(QuoteInfo quoteInfo) {
        if (quoteInfo == null  ||  quoteInfo.getQuote_data() ==null|| quoteInfo.getQuote_data().getStockData() ==null||
                quoteInfo.getQuote_data().getStockData().getDividend_yield_ratio()==null
                || quoteInfo.getQuote_data().getStockData().getDividend_yield_ratio()==0) {
            return NONE_VALUE;
        } else {
            return Utils.reBuildNum(2, quoteInfo.getQuote_data().getStockData().getDividend_yield_ratio());
        }
    }
    public static String getYieldRatio(QuoteInfo quoteInfo) {
        if (quoteInfo == null  ||  quoteInfo.getQuote_data() ==null|| quoteInfo.getQuote_data().getStockData() ==null||
                quoteInfo.getQuote_data().getStockData().getDividend_yield_ratio()==null
                || quoteInfo.getQuote_data().getStockData().getDividend_yield_ratio()==0) {
            return NONE_VALUE;
        } else {
            return Utils.reBuildNum(2, quoteInfo.getQuote_data().getStockData().getDividend_yield_ratio()) + "%";
        }
    }
    /**
     * PE TTM: a negative value is replaced by the deficit label instead of a number. For example,
     * -12.3 shows the label, while 12.3 is formatted with precision argument 2.
     */
    public static String getPemText(QuoteInfo quoteInfo ) {
        if (quoteInfo == null  ||  quoteInfo.getQuote_data() ==null|| quoteInfo.getQuote_data().getStockData() ==null||
                quoteInfo.getQuote_data().getStockData().getPe_ttm()==null) {
            return NONE_VALUE;
        } else {
            if (quoteInfo.getQuote_data().getStockData().getPe_ttm() < 0) {
                return ResourceUtils.getString(R.string.deficit);
            }
            return Utils.reBuildNumWithoutZero(2, quoteInfo.getQuote_data().getStockData().getPe_ttm());
        }
    }
    /**
     * Plates delegate to getPlatPeText. Otherwise the static PE follows the same
     * negative-to-deficit rule as getPemText.
     */
    public static String getPeText(QuoteInfo quoteInfo  ) {
        if(quoteInfo !=null && quoteInfo.getStock()!= null&&quoteInfo.getStock().isPlate()){
            return getPlatPeText(quoteInfo);
        }
        if (quoteInfo == null  ||  quoteInfo.getQuote_data() ==null|| quoteInfo.getQuote_data().getStockData() ==null||
                quoteInfo.getQuote_data().getStockData().getPe()==null) {
            return NONE_VALUE;
        } else {
            Double pe =quoteInfo.getQuote_data().getStockData().getPe();
            if (pe < 0) {
                return ResourceUtils.getString(R.string.deficit);
            }
            return Utils.reBuildNumWithoutZero(2,pe);
        }
    }
    /**
     * PB has no negative special case; plates read it from sector data through getPlatPbText.
     */
    public static String getPbText(QuoteInfo quoteInfo  ) {
        if(quoteInfo !=null && quoteInfo.getStock()!= null&&quoteInfo.getStock().isPlate()){
            return getPlatPbText(quoteInfo);
        }
        if (quoteInfo == null  ||  quoteInfo.getQuote_data() ==null|| quoteInfo.getQuote_data().getStockData() ==null||
                quoteInfo.getQuote_data().getStockData().getPb() ==null) {
            return NONE_VALUE;
        } else {
            return Utils.reBuildNumWithoutZero(2,quoteInfo.getQuote_data().getStockData().getPb());
        }
    }
    public static String getPlatPbText(QuoteInfo quoteInfo) {
        if (quoteInfo == null  ||  quoteInfo.getQuote_data() ==null|| quoteInfo.getQuote_data().getSectorData() ==null||
                quoteInfo.getQuote_data().getSectorData().getPb() ==null) {
            return NONE_VALUE;
        } else {
            return Utils.reBuildNumWithoutZero(2,quoteInfo.getQuote_data().getSectorData().getPb());
        }
    }

    /**
     * Sector PE mirrors getPeText, including the deficit label for negative values.
     */
    public static String getPlatPeText(QuoteInfo quoteInfo  ) {
        if (quoteInfo == null  || quoteInfo.getQuote_data() ==null|| quoteInfo.getQuote_data().getSectorData() ==null||
                quoteInfo.getQuote_data().getSectorData().getPe() ==null) {
            return NONE_VALUE;
        } else {
           Double pe =quoteInfo.getQuote_data().getSectorData().getPe();
            if (pe < 0) {
                return ResourceUtils.getString(R.string.deficit);
            }
            return Utils.reBuildNumWithoutZero(2,pe);
        }
    }

    /**
     * Sector market value and float value: zero shows as NONE_VALUE, and other values get units
     * and two decimals.
     */
    public static String getPlatMarketValueText(QuoteInfo quoteInfo  ) {
        if (quoteInfo == null  || quoteInfo.getQuote_data() ==null|| quoteInfo.getQuote_data().getSectorData() ==null) {
            return NONE_VALUE;
        } else {
            return formatNumWithUnitKeep2DecimalNoZero(quoteInfo.getQuote_data().getSectorData().getMarket_value());
        }
    }
    public static String getPlatFloatValueText(QuoteInfo quoteInfo  ) {
        if (quoteInfo == null  || quoteInfo.getQuote_data() ==null|| quoteInfo.getQuote_data().getSectorData() ==null) {
            return NONE_VALUE;
        } else {
            return formatNumWithUnitKeep2DecimalNoZero(quoteInfo.getQuote_data().getSectorData().getFloat_value());
        }
    }

    /**
     * Open and close read numeric quote data only, without the coin branch of processOpen.
     */
    public static String getOpenText(QuoteInfo quoteInfo){
        if (quoteInfo == null || quoteInfo.getQuote_data() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNumWithoutZero(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getOpen());
    }

    public static String getCloseText(QuoteInfo quoteInfo){
        if (quoteInfo == null || quoteInfo.getQuote_data() == null) {
            return NONE_VALUE;
        }
        return Utils.reBuildNumWithoutZero(quoteInfo.getPrice_base(), quoteInfo.getQuote_data().getClose());
    }
    /**
     * Warrant premium as an unsigned percentage.
     */
    public static String getWarrantPremiumText(QuoteInfo quoteInfo){
        if (quoteInfo == null  ||  quoteInfo.getQuote_data() ==null|| quoteInfo.getQuote_data().getWarrantData() ==null) {
            return NONE_VALUE;
        } else {
            return Utils.reBuildNum(2, quoteInfo.getQuote_data().getWarrantData().getPremium())+"%";
        }
    }

    public static String getDividendYieldText(QuoteInfo quoteInfo) {
        if (quoteInfo == null  ||  quoteInfo.getQuote_data() ==null|| quoteInfo.getQuote_data().getStockData() ==null) {
            return NONE_VALUE;
        } else {
            Double dividend_yield_ratio = quoteInfo.getQuote_data().getStockData().getDividend_yield_ratio();
            if(dividend_yield_ratio == null || dividend_yield_ratio == 0d) {
                return NONE_VALUE;
            }else {
                return Utils.reBuildNum(2, dividend_yield_ratio)+"%";
            }
        }
    }

    /**
     * The margin ratio is boxed: null gives NONE_VALUE, and any other value gets precision
     * argument 2 plus "%".
     */
    public static String getMarginRatioText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null || quoteInfo.getQuote_data().getMarginRatio() == null) {
            return NONE_VALUE;
        }else{
            return Utils.reBuildNumWithoutZero(2, quoteInfo.getQuote_data().getMarginRatio())+"%";
        }
    }

    /**
     * Main inflow and net inflow: zero shows as NONE_VALUE, and other values are scaled with units
     * and two decimals, with negative values keeping a leading minus.
     */
    public static String getMainInflowText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null ) {
            return NONE_VALUE;
        }else{
            return  formatNumWithUnitKeep2DecimalNoZero(quoteInfo.getQuote_data().getMainInflow());
        }
    }

    public static String getNetInflowText(QuoteInfo quoteInfo) {
        if (quoteInfo == null || quoteInfo.getQuote_data() == null ) {
            return NONE_VALUE;
        }else{
            return  formatNumWithUnitKeep2DecimalNoZero(quoteInfo.getQuote_data().getNetInflow());
        }
    }

    /**
     * Status 1 is the same code that processQuoteStatus labels as suspended.
     */
    public static boolean isSuspended(QuoteInfo quoteInfo) {
        // The stock and the quote data are both null-checked; missing quote data is not suspended.
        return quoteInfo != null && quoteInfo.getStock() != null && quoteInfo.getQuote_data() != null && quoteInfo.getQuote_data().getTrading_status() == 1;
    }

    /**
     * The IPO state is true either from the explicit ipo flag or from trading status 3, the code
     * processQuoteStatus labels as unlisted.
     */
    public static boolean isIpoFlag(QuoteInfo quoteInfo) {
        return quoteInfo != null && quoteInfo.getQuote_data() != null && (quoteInfo.getQuote_data().isIpo_flag() || quoteInfo.getQuote_data().getTrading_status() == 3);
    }

    /**
     * Quotes count as delayed when the user's quote permission for the stock's market is 0.
     */
    public static boolean isDelay(QuoteInfo quoteInfo) {
        return quoteInfo != null && quoteInfo.getStock() != null && SingleManager.getUserInfo().getQuotePermission(quoteInfo.getStock().getMarket()) == 0;
    }

    /**
     * Returns 0 when the status is unavailable.
     */
    public static int getTradingStatus(QuoteInfo quoteInfo) {
        return quoteInfo == null || quoteInfo.getQuote_data() == null ? 0 : quoteInfo.getQuote_data().getTrading_status();
    }

    /**
     * The market checks require a non-null market string before delegating to the Stock's own
     * test, and return false otherwise.
     */
    public static boolean isHkMarket(QuoteInfo quoteInfo) {
        return quoteInfo != null && quoteInfo.getStock() != null && quoteInfo.getStock().getMarket() != null ? quoteInfo.getStock().isHKStock() : false;
    }

    public static boolean isHSMarket(QuoteInfo quoteInfo) {
        return quoteInfo != null && quoteInfo.getStock() != null && quoteInfo.getStock().getMarket() != null ? quoteInfo.getStock().isHSStock() : false;
    }

    public static boolean isUsMarket(QuoteInfo quoteInfo) {
        return quoteInfo != null && quoteInfo.getStock() != null && quoteInfo.getStock().getMarket() != null ? quoteInfo.getStock().isUSStock() : false;
    }

    public static boolean isCryptosMarket(QuoteInfo quoteInfo) {
        return quoteInfo != null && quoteInfo.getStock() != null && quoteInfo.getStock().getMarket() != null ? quoteInfo.getStock().isCryptosCoin() : false;
    }

    public static boolean isUsOptionMarket(QuoteInfo quoteInfo) {
        return quoteInfo != null && quoteInfo.getStock() != null && quoteInfo.getStock().getMarket() != null ? quoteInfo.getStock().isUSStockOpt() : false;
    }

    /**
     * Requires an HK or US standard stock that is not flagged as a low ADR.
     */
    public static boolean isZaldavexChannelSupported(QuoteInfo quoteInfo) {
        return quoteInfo != null && quoteInfo.getStock() != null
                && (quoteInfo.getStock().isHKStock() || quoteInfo.getStock().isUSStock())
                && quoteInfo.getStock().isStandStock() && !quoteInfo.getStock().isLowAdr();
    }

    /**
     * Derivatives are type1 5 or 3; a null stock gives false.
     */
    public static boolean isDerivativesTrade(Stock stock) {
        return stock == null ? false : stock.getType1() == 5 || stock.getType1() == 3;
    }

    /**
     * An AH pairing exists when the stock info has an AH stock object.
     */
    public static boolean isAH(QuoteInfo quoteInfo) {
        return quoteInfo != null && quoteInfo.getStock() != null && quoteInfo.getStock().getStockInfo() != null && quoteInfo.getStock().getStockInfo().getAh_stock()!= null;
    }

    public static boolean isGrey(QuoteInfo quoteInfo) {
        return quoteInfo != null && quoteInfo.getStock() != null ? quoteInfo.getStock().isGrey_flag() : false;
    }

    /**
     * Lead stock of an index, taken from index quote data, or null.
     */
    public static RelativeStockData getLeadStock(QuoteInfo quoteInfo) {
        return quoteInfo == null || quoteInfo.getQuote_data() == null || quoteInfo.getQuote_data().getIndexData() == null ?
                null : quoteInfo.getQuote_data().getIndexData().getLead_stock();
    }

    /**
     * Shows the underlying's change as text but colors it by the underlying's rate of change. Both
     * values come from getWarrantStock, which is called twice. tv must be non-null.
     */
    public static void showUnderlneStockChange(TextView tv, QuoteInfo quoteInfo) {
        tv.setText(QuoteUtil.getChangeText(getWarrantStock(quoteInfo)));
        tv.setTextColor(QuoteUtil.getRocTextColor(getWarrantStock(quoteInfo)));
    }

    public static void setTextColorIfChanged(TextView textView, @ColorInt int textColor) {
        if (!(textView.getTextColors() == ColorStateList.valueOf(textColor))) {
            textView.setTextColor(textColor);
        }
    }
    /**
     * Objects.equals tolerates a null text, which never matches the current text string, so null
     * is always passed on to setText.
     */
    public static void setTextIfChanged(TextView textView, String text) {
        if (!Objects.equals(text, textView.getText().toString())) {
            textView.setText(text);
        }
    }

    /**
     * Only a ColorDrawable background can be compared. A matching ColorDrawable is left untouched,
     * while a null or any other drawable is always replaced with a color.
     */
    public static void setBackgroundColorIfChanged(final View v, @ColorInt int color) {
        Drawable bg = v.getBackground();
        if (bg instanceof ColorDrawable) {
            ColorDrawable colorDrawable = (ColorDrawable)bg;
            if(colorDrawable.getColor() != color){
                v.setBackgroundColor(color);
            }
        }else{
            v.setBackgroundColor(color);
        }
    }

    /**
     * An empty market defaults to hk. The switch is case-sensitive, unlike the icon lookups below,
     * which lower-case the market, so "HK" or any unknown value also lands on the default HK
     * label.
     */
    public static void setMarketLabelIcon(TextView textView, String market) {
        if (TextUtils.isEmpty(market)) {
            market = "hk";
        }
        int colorResId;
        String label;
        switch (market) {
            case "cryptoosl":
            case "cryptohash":
            case "cryptobn":
                label = NONE_VALUE;
                // The -1 marks coin markets, which the check below hides instead of labeling.
                colorResId = -1;
                break;
            case "us":
            case "usoption":
                colorResId = R.color.label_us_bg;
                label = "US";
                break;
            case "sh":
                colorResId = R.color.label_hs_bg;
                label = "SH";
                break;
            case "sz":
                colorResId = R.color.label_hs_bg;
                label = "SZ";
                break;
            case "hk":
            case "hkfuture":
            default:
                colorResId = R.color.label_hk_bg;
                label = "HK";
                break;
        }
        // 数字货币不显示市场标签
        if (colorResId == -1) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(label);
            // The label color is applied as a background tint, so the view's own background shape
            // is kept.
            textView.setBackgroundTintList(ColorStateList.valueOf(ResourceUtils.getColor(colorResId)));
        }
    }

    public static String formatNumWithUnit(double volume) {
        return formatNumWithUnit(volume, false);
    }

    /**
     * Compact K/M format that does not depend on the language, with one decimal at 1000 and above
     * and none below. For example, 1234567 gives "1.2M", 1500 gives "1.5K", 999 gives "999" and
     * -2500 gives "-2.5K". Locale.CHINA fixes the decimal separator as a dot.
     */
    public static String formatWithUnit(double volume) {
        double abs = Math.abs(volume);
        String result;
        if (abs / 1000000 >= 1) {
            result = String.format(Locale.CHINA, "%1$.1fM", abs / 1000000);
        } else if (abs / 1000 >= 1) {
            result = String.format(Locale.CHINA, "%1$.1fK", abs / 1000);
        } else {
            result = String.format(Locale.CHINA, "%1$.0f", abs);
        }
        if (volume < 0) {
            result = "-" + result;
        }
        return result;
    }

    /**
     * Language-dependent scaling with two decimals above the first step and none below it.
     * Non-Chinese languages step at 10^9, 10^6 and 10^3 with the billion, million and thousand
     * templates. Chinese steps at 10^12, 10^8 and 10^4 with the trillion, yi and wan templates.
     * For example, 123456 becomes 123.46 in the thousand template, or 12.35 in the wan template.
     */
    public static String formatNumWithUnit(double volume, boolean showUnit) {
        String unitValue = "";
        double abs = Math.abs(volume);
        if (!Global.isChineseLangType()) {
            if (abs / 1000000000 >= 1) {
                unitValue = String.format(ResourceUtils.getString(R.string.prefix_billion), String.format("%1$.2f", abs / 1000000000));
            } else if (abs / 1000000 >= 1) {
                unitValue = String.format(ResourceUtils.getString(R.string.prefix_million), String.format("%1$.2f", abs / 1000000));
            } else if (abs / 1000 >= 1) {
                unitValue = String.format(ResourceUtils.getString(R.string.prefix_thousand), String.format("%1$.2f", abs / 1000));
            } else {
                unitValue = String.format("%1$.0f", abs);
            }
        } else {
            if (abs / 1000000000000D >= 1) {
                unitValue = String.format(ResourceUtils.getString(R.string.prefix_trillion), String.format("%1$.2f", abs / 1000000000000D));
            } else if (abs / 100000000 >= 1) {
                unitValue = String.format(ResourceUtils.getString(R.string.prefix_yi), String.format("%1$.2f", abs / 100000000));
            } else if (abs / 10000 >= 1) {
                unitValue = String.format(ResourceUtils.getString(R.string.prefix_wan), String.format("%1$.2f", abs / 10000));
            } else {
                unitValue = String.format("%1$.0f", abs);
            }
        }
        // Scaling works on the absolute value, and a minus is prefixed afterwards. showUnit adds a
        // plus only for strictly positive values, so zero stays unsigned.
        if (volume < 0) {
            unitValue = "-" + unitValue;
        }
        if (showUnit && volume > 0) {
            unitValue = "+" + unitValue;
        }
        return unitValue;
    }

    /**
     * Two-decimal variant of formatNumWithUnitPriceBase, without a plus sign.
     */
    public static String formatNumWithUnitKeep2Decimal(double volume) {
        return formatNumWithUnitPriceBase(volume, 2, false);
    }

    /**
     * Returns NONE_VALUE for values that doubleEqualsZero treats as zero; several getters above
     * rely on this to hide empty amounts.
     */
    public static String formatNumWithUnitKeep2DecimalNoZero(double volume) {
        if (Utils.doubleEqualsZero(volume)) {
            return NONE_VALUE;
        } else {
            return formatNumWithUnitKeep2Decimal(volume);
        }
    }

    /**
     * Variant with a caller-chosen decimal count and no plus sign.
     */
    public static String formatNumWithUnitKeepDecimal(double volume, int priceBase) {
        return formatNumWithUnitPriceBase(volume, priceBase, false);
    }

    /**
     * Same scaling as formatNumWithUnit(double, boolean), except that priceBase sets the decimal
     * count at every step, including the unscaled one, and Japanese uses the Chinese steps too.
     * For example, with priceBase 2, 2500000000 becomes 2.50 in the billion template, or 25.00 in
     * the yi template for Chinese or Japanese.
     */
    public static String formatNumWithUnitPriceBase(double volume, int priceBase, boolean showUnit) {
        String result = "";
        double abs = Math.abs(volume);
        if (!Global.isChineseLangType() && !Global.isJapanLangType()) {
            if (abs / 1000000000 >= 1) {
                result = String.format(ResourceUtils.getString(R.string.prefix_billion), String.format("%1$." + priceBase + "f", abs / 1000000000));
            } else if (abs / 1000000 >= 1) {
                result = String.format(ResourceUtils.getString(R.string.prefix_million), String.format("%1$." + priceBase + "f", abs / 1000000));
            } else if (abs / 1000 >= 1) {
                result = String.format(ResourceUtils.getString(R.string.prefix_thousand), String.format("%1$." + priceBase + "f", abs / 1000));
            } else {
                result = String.format("%1$." + priceBase + "f", abs);
            }
        } else {
            if (abs / 1000000000000D >= 1) {
                result = String.format(ResourceUtils.getString(R.string.prefix_trillion), String.format("%1$." + priceBase + "f", abs / 1000000000000D));
            } else if (abs / 100000000 >= 1) {
                result = String.format(ResourceUtils.getString(R.string.prefix_yi), String.format("%1$." + priceBase + "f", abs / 100000000));
            } else if (abs / 10000 >= 1) {
                result = String.format(ResourceUtils.getString(R.string.prefix_wan), String.format("%1$." + priceBase + "f", abs / 10000));
            } else {
                result = String.format("%1$." + priceBase + "f", abs);
            }
        }
        if (volume < 0) {
            result = "-" + result;
        }
        if (showUnit && volume > 0) {
            result = "+" + result;
        }
        return result;
    }

    /**
     * @param timestamp 形如 20161214 23 40 35000 将返回 23:40
     */
    public static String formatQuoteTimeToHHmm(long timestamp) {
        // These timestamps are 17-digit longs in the layout shown by the examples; any other digit
        // count returns an empty string.
        StringBuilder result = new StringBuilder(timestamp + "");
        if (result.length() != 17) {
            return "";
        }
        // Colons are inserted from the right so that the earlier index stays valid.
        // 20161221093400000 becomes 2016122109:34:00000, and substring(8, 13) keeps 09:34.
        result.insert(12, ":").insert(10, ":");
        result = new StringBuilder(result.substring(8, 13));
        return result.toString();
    }

    /**
     * @param timestamp 形如 20161221093400000 将返回 12-21
     */
    public static String formatQuoteTimeToMMDD(long timestamp) {
        StringBuilder result = new StringBuilder(timestamp + "");
        if (result.length() != 17) {
            return "";
        }
        // Inserting at index 6 gives 201612-21093400000, and substring(4, 9) keeps 12-21.
        result.insert(6, "-");
        result = new StringBuilder(result.substring(4, 9));
        return result.toString();
    }

    /**
     * @param timestamp 形如 20161221093400000 将返回 2016-12-21 09:34
     */
    public static String formatQuoteTimeToYYYYMMDDHHmm(long timestamp) {
        StringBuilder result = new StringBuilder(timestamp + "");
        if (result.length() != 17) {
            return "";
        }
        // The insertions run from right to left, so each index still points into the untouched
        // prefix. The string becomes 2016-12-21 09:3400000, and the first 16 characters are kept.
        result.insert(10, ":").insert(8, " ").insert(6, "-").insert(4, "-");
        result = new StringBuilder(result.substring(0, 16));
        return result.toString();
    }

    /**
     * @param timestamp 形如 20161221093400000 将返回 2016-12-21 09:34:00
     */
    public static String formatQuoteTimeToYYYYMMDDHHmmss(long timestamp) {
        StringBuilder result = new StringBuilder(timestamp + "");
        if (result.length() != 17) {
            return "";
        }
        // After all five insertions the string is 2016-12-21 09:34:00000; keeping the first 19
        // characters drops the trailing milliseconds.
        result.insert(12, ":").insert(10, ":").insert(8, " ").insert(6, "-").insert(4, "-");
        result = new StringBuilder(result.substring(0, 19));
        return result.toString();
    }

    /**
     * @param timestamp 形如 20161221093400000 将返回 2016-12-21
     */
    public static String formatQuoteTimeToYYYYMMDD(long timestamp) {
        StringBuilder result = new StringBuilder(timestamp + "");
        if (result.length() != 17) {
            return "";
        }
        // The two dashes give 2016-12-21093400000, and the first 10 characters are the date.
        result.insert(6, "-").insert(4, "-");
        result = new StringBuilder(result.substring(0, 10));
        return result.toString();
    }

    /**
     * @param timestamp 形如 20161221093400000 将返回 09:34:00
     */
    public static String formatQuoteTimeToHHmmss(long timestamp) {
        StringBuilder result = new StringBuilder(timestamp + "");
        if (result.length() != 17) {
            return "";
        }
        // The two colons give 2016122109:34:00000, and substring(8, 16) is the time without the
        // trailing digits.
        result.insert(12, ":").insert(10, ":");
        result = new StringBuilder(result.substring(8, 16));
        return result.toString();
    }

    /**
     * @param timestamp 形如 20161214 23 40 35000 将返回 12-14 23:40:35
     */
    public static String formatQuoteTimeToMMDDHHmmss(long timestamp) {
        StringBuilder result = new StringBuilder(timestamp + "");
        if (result.length() != 17) {
            return "";
        }
        // For 20161214234035000 the inserts give 201612-14 23:40:35000, and substring(4, 18)
        // yields 12-14 23:40:35.
        result.insert(12, ":").insert(10, ":").insert(8, " ").insert(6, "-");
        result = new StringBuilder(result.substring(4, 18));
        return result.toString();
    }

    /**
     * Signed rate of change in percent. Coins must also pass Utils.isNumber, because the string is
     * parsed with Double.parseDouble and reformatted; getRocText, by contrast, shows the coin
     * string unchanged.
     */
    public static String getRocTextWithSign(QuoteInfo quoteInfo) {
        if (quoteInfo == null) {
            return NONE_VALUE;
        } else if (quoteInfo.getStock() != null && quoteInfo.getStock().isCryptosCoin()) {
            if (quoteInfo.getCryptos_quote_data() == null || TextUtils.isEmpty(quoteInfo.getCryptos_quote_data().getRoc())
                    || !Utils.isNumber(quoteInfo.getCryptos_quote_data().getRoc())) {
                return NONE_VALUE;
            }
            return Utils.reBuildNumWidthSign(2, Double.parseDouble(quoteInfo.getCryptos_quote_data().getRoc()))+"%";
        } else {
            if (quoteInfo.getQuote_data() == null) {
                return NONE_VALUE;
            }
            return Utils.reBuildNumWidthSign(2, quoteInfo.getQuote_data().getRoc()) + "%";
        }
    }

    /**
     * @return 是否处于港股暗盘的非交易时段
     */
    public static boolean isGreyNoOpen(QuoteInfo quoteInfo) {
        // Reads the market status code only (55 here, 57 in isGreyClosed) without looking at the
        // stock's grey flag.
        return quoteInfo != null && quoteInfo.getMarket_status_info() != null && quoteInfo.getMarket_status_info().getStatus() == 55;
    }

    /**
     * @return 是否处于港股暗盘的非交易时段
     */
    public static boolean isGreyClosed(QuoteInfo quoteInfo) {
        return quoteInfo != null && quoteInfo.getMarket_status_info() != null && quoteInfo.getMarket_status_info().getStatus() == 57;
    }

    /**
     * Requires the stock's grey flag as well as market status 55. A missing quote, stock or status
     * info returns false.
     */
    public static boolean isGreyPreTrading(QuoteInfo quoteInfo) {
        if (quoteInfo == null) {
            return false;
        }
        Stock stock = quoteInfo.getStock();
        if (stock == null) {
            return false;
        }
        MarketStatusInfo marketStatusInfo = quoteInfo.getMarket_status_info();
        if (marketStatusInfo == null) {
            return false;
        }
        return stock.isGrey_flag() && marketStatusInfo.getStatus() == 55;
    }

    /**
     * Like isGreyPreTrading, but status 56 also qualifies, so any state isGreyPreTrading accepts
     * is accepted here too.
     */
    public static boolean isGreyTrading(QuoteInfo quoteInfo) {
        if (quoteInfo == null) {
            return false;
        }
        Stock stock = quoteInfo.getStock();
        if (stock == null) {
            return false;
        }
        MarketStatusInfo marketStatusInfo = quoteInfo.getMarket_status_info();
        if (marketStatusInfo == null) {
            return false;
        }
        return stock.isGrey_flag() && (marketStatusInfo.getStatus() == 55 || marketStatusInfo.getStatus() == 56);
    }

    // 服务器时间形如 yyyy-MM-dd HH:mm:ss，取时分秒与暗盘结束时间比较
    public static boolean isGreyClosed(IpoInfo ipoInfo) {
        // Compares only the time of day. The part of the 19-character server time from index 11
        // onward gives HH:mm:ss; colons are removed and both sides are compared as numbers. For
        // example, a server time ending in 18:31:00 gives 183100, which is above an end time of
        // 18:30:00 (183000), so the result is true. Wrong lengths or null fields return false
        // before any parsing.
        return ipoInfo != null && ipoInfo.getServerTime() != null && ipoInfo.getGreyTimeEnd() != null
                && ipoInfo.getServerTime().length() == 19 && ipoInfo.getGreyTimeEnd().length() == 8
                && Long.parseLong(ipoInfo.getServerTime().substring(11).replaceAll(":", ""))
                > Long.parseLong(ipoInfo.getGreyTimeEnd().replaceAll(":", ""));
    }

    // 服务器时间形如 yyyy-MM-dd HH:mm:ss，取时分秒与暗盘开始时间比较
    public static boolean isGreyNoOpen(IpoInfo ipoInfo) {
        // Mirrors the IpoInfo isGreyClosed check against the begin time. For example, a server
        // time ending in 09:15:00 gives 91500, which is below a begin time of 16:15:00 (161500),
        // so the result is true.
        return ipoInfo != null && ipoInfo.getServerTime() != null && ipoInfo.getGreyTimeBegin() != null
                && ipoInfo.getServerTime().length() == 19 && ipoInfo.getGreyTimeBegin().length() == 8
                && Long.parseLong(ipoInfo.getServerTime().substring(11).replaceAll(":", ""))
                < Long.parseLong(ipoInfo.getGreyTimeBegin().replaceAll(":", ""));
    }

    /**
     * Light-theme icon lookup: an empty market defaults to hk, and the match is case-insensitive.
     * Unlike getMarketIconResId, it has no hgt or sgt case, so those fall to the default HK light
     * icon.
     */
    public static int getMarketIconResIdLight( String market) {
        market = TextUtils.isEmpty(market) ? "hk" : market;
        int imageResId;
        switch (market.toLowerCase()) {
            case "hk":
            case "hkfuture"://港股期货
                imageResId = R.drawable.ic_hk_light;
                break;
            case "us":
            case "usoption":
                imageResId = R.drawable.ic_us_light;
                break;
            case "sh":
                imageResId = R.drawable.ic_market_sh;
                break;
            case "sz":
                imageResId = R.drawable.ic_market_sz;
                break;
            case "cryptoosl":
            case "cryptohash":
            case "cryptobn":
                imageResId = R.drawable.ic_market_cryptos;
                break;
            case "sg":
                imageResId = R.drawable.ic_market_small_sg_light;
                break;
            case "fx":
                imageResId = R.drawable.ic_market_small_fx;
                break;
            default:
                imageResId = R.drawable.ic_hk_light;
                break;
        }
        return imageResId;
    }

    /**
     * Besides the shared cases, hgt maps to the sh icon and sgt to the sz icon; unknown markets
     * get the HK icon.
     */
    public static int getMarketIconResId( String market) {
        market = TextUtils.isEmpty(market) ? "hk" : market;
        int imageResId;
        switch (market.toLowerCase()) {
            case "hk":
            case "hkfuture"://港股期货
                imageResId = R.drawable.ic_hk;
                break;
            case "us":
            case "usoption":
                imageResId = R.drawable.ic_us;
                break;
            case "sh":
            case "hgt":
                imageResId = R.drawable.ic_market_sh;
                break;
            case "sz":
            case "sgt":
                imageResId = R.drawable.ic_market_sz;
                break;
            case "cryptoosl":
            case "cryptohash":
            case "cryptobn":
                imageResId = R.drawable.ic_market_cryptos;
                break;
            case "sg":
                imageResId = R.drawable.ic_market_small_sg;
                break;
            case "fx":
                imageResId = R.drawable.ic_market_small_fx;
                break;
            default:
                imageResId = R.drawable.ic_hk;
                break;
        }
        return imageResId;
    }

    /**
     * Numeric variant using the same codes as getMarketByExchangeType: 5 is us, 6 is sh and 7 is
     * sz. Anything else, including 0, gets the HK icon.
     */
    public static int getMarketIconResId(int type) {
        switch (type) {
            case 5:
                return R.drawable.ic_us;
            case 6:
                return R.drawable.ic_market_sh;
            case 7:
                return R.drawable.ic_market_sz;
            default:
                return R.drawable.ic_hk;
        }
    }
    /**
     * Same mapping as getMarketIconResId without the hgt and sgt cases, resolved to a Drawable
     * through the application context from BaseApplication.
     */
    public static Drawable getMarketIconDrawable(String market) {
        market = TextUtils.isEmpty(market) ? "hk" : market;
        int imageResId;
        switch (market.toLowerCase()) {
            case "hk":
            case "hkfuture"://港股期货
                imageResId = R.drawable.ic_hk;
                break;
            case "us":
            case "usoption":
                imageResId = R.drawable.ic_us;
                break;
            case "sh":
                imageResId = R.drawable.ic_market_sh;
                break;
            case "sz":
                imageResId = R.drawable.ic_market_sz;
                break;
            case "cryptoosl":
            case "cryptohash":
            case "cryptobn":
                imageResId = R.drawable.ic_market_cryptos;
                break;
            case "sg":
                imageResId = R.drawable.ic_market_small_sg;
                break;
            case "fx":
                imageResId = R.drawable.ic_market_small_fx;
                break;
            default:
                imageResId = R.drawable.ic_hk;
                break;
        }
        return ContextCompat.getDrawable(BaseApplication.get(), imageResId);
    }


    /**
     * Always uses the 10^4, 10^8 and 10^12 steps regardless of the app language, with the caller's
     * decimal count. For example, 123456789 with decimal 1 becomes 1.2 in the yi template, and
     * -50000 with decimal 0 becomes -5 in the wan template.
     */
    public static String formatWithUnit(double amount, int decimal) {
        double abs = Math.abs(amount);
        String result = "";
        if (abs / 1000000000000D >= 1) {
            result = String.format(ResourceUtils.getString(R.string.prefix_trillion), String.format("%." + decimal + "f", abs / 1000000000000D));
        } else if (abs / 100000000 >= 1) {
            result = String.format(ResourceUtils.getString(R.string.prefix_yi), String.format("%." + decimal + "f", abs / 100000000));
        } else if (abs / 10000 >= 1) {
            result = String.format(ResourceUtils.getString(R.string.prefix_wan), String.format("%." + decimal + "f", abs / 10000));
        } else {
            result = String.format("%." + decimal + "f", abs);
        }
        if (amount < 0) {
            result = "-" + result;
        }
        return result;
    }

    /**
     * False for a null quote or stock; otherwise returns the stock's low-ADR flag.
     */
    public static boolean isLowAdr(QuoteInfo quoteInfo) {
        return quoteInfo != null && quoteInfo.getStock() != null ? quoteInfo.getStock().isLowAdr() : false;
    }

    /**
     * Exchange type codes 7, 6, 0 and 5 map to sz, sh, hk and us. Any other code gives an empty
     * string, which the icon lookups above treat as hk.
     */
    public static String getMarketByExchangeType(int exchangeType) {
        switch (exchangeType) {
            case 7:
                return "sz";
            case 6:
                return "sh";
            case 0:
                return "hk";
            case 5:
                return "us";
            default:
                return "";

        }
    }
}
