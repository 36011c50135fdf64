/*
 * Snapshot bean that turns one QuoteInfo into ready-to-show strings and color ints, all computed
 * once in the constructor. The constructor tolerates a null quote or null quote data, while
 * getQuoteLevel does not.
 */
package com.fentalor.stock.bean.market;

import app.finance.QuoteFormatter;

import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.QuoteData;

//每个个股信息实体
public class StockQuoteBean extends TaggedBean {
    public final int color;
    public final QuoteInfo quoteInfo;
    public final String code;
    public final String name;
    public final String market;
    public final String priceText;
    public final String changeText;
    public final String turnoverText;
    public final String tradingVolume;
    public final String amount;
    public final String openPrice;
    public final String highPrice;
    public final String lowPrice;
    public final String prevClosePrice;
    public final String changeRate;
    public final String turnoverRate;
    public final String peRatio;
    public final String pbRatio;
    public final String marketCap;
    public final String circulatingCap;
    public final String totalShares;
    public final String circulatingShares;
    public final String currency;

    public final String hkFlag;
    public final String tradeRule;
    public final int precision;
    public final int quoteType;

    public final boolean suspended;
    public final String stockType;
    public final int tradeStatusCode;
    public final String industry;
    public final String exDividendDate;
    public final String shortName;
    public final String fullName;
    public final String securityCode;
    public final String lotSize;
    public final String sector;
    public final String board;
    public final String exchangeCode;
    public final String currencyUnit;
    public final String dividendYield;
    public final String valueText;
    public final String volumeRatio;
    public final String avgPrice;
    public final String limitUp;
    public final int marketState;
    public final int pctChange5Day;
    public final int pctChange10Day;
    public final int pctChange30Day;
    public final int pctChange60Day;
    public final int pctChange120Day;
    public final int pctChange250Day;
    public final int pctChange1Year;

    public final int acceleration;
    /**
     * Left at 0 when the quote or its quote data is null.
     */
    public int gearingRatio = 0;
    /**
     * Left at its default of 1.0 when the quote or its quote data is null.
     */
    public float week52Ratio = 1.0f;
    public String memo;//52周最低价

    public String remark;//52周最高价

    /**
     * si may be null: every formatter receives it as is, and the direct quote-data reads are
     * guarded.
     */
    public StockQuoteBean(String tag, QuoteInfo si) {
        setTag(tag);
        this.quoteInfo = si;

        // 获取涨跌颜色样式
        color = QuoteFormatter.changeColor(si);

        // These three ints come from color formatters (IPO accumulated, IPO first-day, grey), not
        // from values with the fields' names.
        precision = QuoteFormatter.ipoAccuRocColor(si);
        quoteType = QuoteFormatter.ipoFirstdayRocColor(si);
        marketState = QuoteFormatter.greyRocColor(si);

        code = QuoteFormatter.stockNameText(si);
        name = QuoteFormatter.stockCode(si);
        market = QuoteFormatter.marketCode(si);
        priceText = QuoteFormatter.nowText(si);
        changeText = QuoteFormatter.rocText(si);
        turnoverText = QuoteFormatter.changeText(si);
        tradingVolume = QuoteFormatter.volumeWithUnit(si);
        amount = QuoteFormatter.amountText(si);
        openPrice = QuoteFormatter.turnoverRateText(si);
        highPrice = QuoteFormatter.peText(si);
        lowPrice = QuoteFormatter.amplitudeText(si);
        prevClosePrice = QuoteFormatter.marketValueText(si);
        changeRate = QuoteFormatter.volumeRatioText(si);
        turnoverRate = QuoteFormatter.cittthanText(si);
        peRatio = QuoteFormatter.pbText(si);
        pbRatio = QuoteFormatter.ipoIssuePriceText(si);
        marketCap = QuoteFormatter.ipoAccuRocText(si);
        circulatingCap = QuoteFormatter.ipoFirstdayCloseText(si);
        totalShares = QuoteFormatter.ipoFirstdayRocText(si);
        circulatingShares = QuoteFormatter.ipoListDateText(si);

        currency = QuoteFormatter.ipoListDaysText(si);
        suspended = QuoteFormatter.isIpoOrUnlisted(si);
        stockType = QuoteFormatter.days3AccerText(si);
        tradeStatusCode = QuoteFormatter.accer3Color(si);
        industry = QuoteFormatter.daysAccerText(si);
        // Each of these color ints uses the same guard and falls back to 0 when the quote or its
        // data is missing.
        acceleration =  QuoteFormatter.changeColorOf(si!=null && si.getQuote_data()!=null ? si.getQuote_data().getAccer() : 0);
        exDividendDate = QuoteFormatter.dividendYieldPercent(si);
        shortName = QuoteFormatter.netInflowText(si);
        fullName = QuoteFormatter.mainInflowText(si);
        securityCode = QuoteFormatter.marginRatioText(si);
        lotSize = QuoteFormatter.bailText(si);
        sector = QuoteFormatter.winningRateText(si);
        board = QuoteFormatter.greyRocText(si);
        exchangeCode = QuoteFormatter.days5PctChangeText(si);
        pctChange5Day = QuoteFormatter.changeColorOf(si!=null && si.getQuote_data()!=null ? si.getQuote_data().getPctChg5day() : 0);
        currencyUnit = QuoteFormatter.days10PctChangeText(si);
        pctChange10Day = QuoteFormatter.changeColorOf(si!=null && si.getQuote_data()!=null ? si.getQuote_data().getPctChg10day() : 0);
        dividendYield = QuoteFormatter.days30PctChangeText(si);
        pctChange30Day = QuoteFormatter.changeColorOf(si!=null && si.getQuote_data()!=null ? si.getQuote_data().getPctChg30day() : 0);
        valueText = QuoteFormatter.days60PctChangeText(si);
        pctChange60Day = QuoteFormatter.changeColorOf(si!=null && si.getQuote_data()!=null ? si.getQuote_data().getPctChg60day() : 0);
        volumeRatio = QuoteFormatter.days120PctChangeText(si);
        pctChange120Day = QuoteFormatter.changeColorOf(si!=null && si.getQuote_data()!=null ? si.getQuote_data().getPctChg120day() : 0);
        avgPrice = QuoteFormatter.days250PctChangeText(si);
        pctChange250Day = QuoteFormatter.changeColorOf(si!=null && si.getQuote_data()!=null ? si.getQuote_data().getPctChg250day() : 0);
        limitUp = QuoteFormatter.days1YearPctChangeText(si);

        pctChange1Year = QuoteFormatter.changeColorOf(si!=null && si.getQuote_data()!=null ? si.getQuote_data().getPctChg1year() : 0);

        if(si!=null && si.getQuote_data()!=null){
            QuoteData qd = si.getQuote_data();
            gearingRatio = qd.getGearingRatio();
            // Places the current price within the 52-week range. For example, low 10, high 20, now
            // 20 gives 1, and now 30 gives 2, because the value is not clamped. When the range is
            // zero or inverted, it is set to 1 to avoid dividing by zero or a negative span.
            if(qd.getWeek52_high() > qd.getWeek52_low()) {
                week52Ratio = (float)((qd.getNow() - qd.getWeek52_low()) / (qd.getWeek52_high() - qd.getWeek52_low()));
            }else{
                week52Ratio = 1f;
            }
        }

        hkFlag = QuoteFormatter.prevCloseText(si);
        tradeRule = QuoteFormatter.closeText(si);

        remark = QuoteFormatter.week52HighPriceText(si);
        memo = QuoteFormatter.week52LowPriceText(si);
    }

    /**
     * Throws NullPointerException if the bean was built with a null quote.
     */
    public int getQuoteLevel() {
        return quoteInfo.getQuote_level();
    }
}
