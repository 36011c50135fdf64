/*
 * Turns a QuoteInfo into display text for quote-panel rows that the caller keeps in a
 * LinkedHashMap from integer row key to PankouData. fillPankouValues walks that map and writes
 * each row's value, and for some rows also a color, a tip icon or a click handler. Most values
 * come straight from QuoteUtil or QuoteExtKt getters, and the rows whose handling varies are
 * handed to the IPankouStrategy passed in. The smaller fill methods each set one PankouData from a
 * single getter. The two dialog helpers build tip pop-ups from a clicked view's context. No state
 * is kept between calls; everything written lives in the PankouData objects the caller supplies.
 */
package com.fentalor.stock.cryptos;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.dialog.YXDialog;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class PankouDataFiller {

    /**
     * Returns null for every input, without reading the ADR data or changing the map, so any
     * caller must cope with a null row.
     */
    public static PankouData createAdrPankouData(IPankouStrategy strategy, ADRHStockData aDRHStockData, LinkedHashMap<Integer, PankouData> linkedHashMap) {
        return null;
    }

    /**
     * Updates the PankouData objects already in the map in place and adds or removes no entries,
     * so the map's key set alone decides which rows get filled. Only the first branch that matches
     * a key runs. A key that matches no branch keeps whatever value, color and listener it already
     * had. A null key throws NullPointerException at intValue(). A null PankouData throws as soon
     * as a matching branch writes to it.
     */
    public static void fillPankouValues(IPankouStrategy strategy, QuoteInfo quoteInfo, LinkedHashMap<Integer, PankouData> linkedHashMap) {
        // LinkedHashMap iterates in insertion order, so rows are filled in the order the caller
        // inserted them.
        for (Map.Entry<Integer, PankouData> entry : linkedHashMap.entrySet()) {
            Integer keyInt = entry.getKey();
            PankouData value = entry.getValue();
            // Stock keys and crypto keys share branches, so a crypto panel gets the same open,
            // close, high, low, volume and amount handling as a stock panel. Open, high and low
            // also take a color from the quote. Previous close sets no color, so that row keeps
            // the color it already had.
            if (keyInt.intValue() == IPankouKey.OPEN || keyInt.intValue() == IPankouKey.CRYPTOS_OPEN) {
                value.setValue(QuoteUtil.processOpen(quoteInfo));
                value.setColor(QuoteUtil.getOpenColor(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.P_CLOSE || keyInt.intValue() == IPankouKey.CRYPTOS_PRE_CLOSE) {
                value.setValue(QuoteUtil.processPClose(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.HIGH_PRICE || keyInt.intValue() == IPankouKey.CRYPTOS_HIGH) {
                value.setValue(QuoteUtil.processHigh(quoteInfo));
                value.setColor(QuoteUtil.getHighColor(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.LOW_PRICE || keyInt.intValue() == IPankouKey.CRYPTOS_LOW) {
                value.setValue(QuoteUtil.processLow(quoteInfo));
                value.setColor(QuoteUtil.getLowColor(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.HIGH_LOW_TODAY) {
                // Joins low and high with a hyphen, low first: a low text of 98.10 and a high of
                // 102.50 give 98.10-102.50. If either getter returns null, String.format writes
                // the word null in its place.
                value.setValue(String.format("%s-%s", QuoteUtil.processLow(quoteInfo), QuoteUtil.processHigh(quoteInfo)));
            } else if (keyInt.intValue() == IPankouKey.VOL_TRADE || keyInt.intValue() == IPankouKey.CRYPTOS_VOLUME) {
                value.setValue(QuoteUtil.getStockVolumeText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.SUM_TRADE || keyInt.intValue() == IPankouKey.CRYPTOS_AMOUNT) {
                // Trade sum, both PE kinds, dividend, market value, float value and premium are
                // delegated to the strategy, which gets the same PankouData to write into. The
                // argument order varies: trade sum and market value put the row first, while PE,
                // dividend, float value and premium put the quote first.
                strategy.processTradeSum(value, quoteInfo);
            } else if (keyInt.intValue() == IPankouKey.PE_TTM) {
                strategy.processPeTTM(quoteInfo, value);
            } else if (keyInt.intValue() == IPankouKey.PE_STATIC) {
                strategy.processPe(quoteInfo, value);
            } else if (keyInt.intValue() == IPankouKey.HIGHEST_52) {
                value.setValue(QuoteUtil.getWeek52HighText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.LOWEST_52) {
                value.setValue(QuoteUtil.getWeek52LowText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.HIGH_LOW_52) {
                // Uses the same low-hyphen-high layout as the daily range, with the 52-week texts;
                // for example, 80.00 and 120.00 give 80.00-120.00.
                value.setValue(String.format("%s-%s", QuoteUtil.getWeek52LowText(quoteInfo), QuoteUtil.getWeek52HighText(quoteInfo)));
            } else if (keyInt.intValue() == IPankouKey.TURNOVER_RATE) {
                value.setValue(QuoteUtil.getTurnoverRateText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.YIELD_RATIO) {
                value.setValue(QuoteUtil.getYieldRatio(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.DIVIDEND) {
                strategy.processDividendValue(quoteInfo, value);
            } else if (keyInt.intValue() == IPankouKey.PERHAND) {
                value.setValue(QuoteUtil.getTradingUnitText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.DELEGATION_RATIO) {
                value.setValue(QuoteUtil.getCittthanText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.VOL_RATIO) {
                value.setValue(QuoteUtil.getVolumeRatioText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.AMPLITUDE) {
                value.setValue(QuoteUtil.getAmpText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.PB) {
                value.setValue(QuoteUtil.getPbText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.MARKET_VALUE) {
                strategy.processMarketValue(value, quoteInfo);
            } else if (keyInt.intValue() == IPankouKey.CIRCULATING_CAP) {
                strategy.processFloatValue(quoteInfo, value);
            } else if (keyInt.intValue() == IPankouKey.TOTAL_SHARE_CAPITAL) {
                value.setValue(QuoteUtil.getIssuedShareText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.CIRCUlATING_SHARE) {
                value.setValue(QuoteUtil.getFloatShareText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.GEARING) {
                value.setValue(QuoteUtil.getEffectiveGearingText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.OUTSTANDING_QUANTITY) {
                value.setValue(QuoteUtil.getOutstandingQuantityText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.PREMIUM) {
                strategy.processPremium(quoteInfo, value);
            } else if (keyInt.intValue() == IPankouKey.OUTSTANDiNG_RATIO) {
                value.setValue(QuoteUtil.getOutstandingRatioText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.IMPLIED_VOLATILITY) {
                value.setValue(QuoteUtil.getImpliedVolatilityText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.CONV_PRICE) {
                value.setValue(QuoteUtil.getConvertPriceText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.STRIKE) {
                value.setValue(QuoteUtil.getStrikePriceText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.BREAK_EVEN_POINT) {
                value.setValue(QuoteUtil.getBreakEvenPointText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.LAST_TRADE) {
                value.setValue(QuoteUtil.getTradeLastDateText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.DUE_DATE) {
                value.setValue(QuoteUtil.getDueDateText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.CONVERTION_RATIO) {
                // Unlike the other strategy calls, this one receives the conversion ratio already
                // rendered as text, plus the row, rather than the QuoteInfo.
                strategy.processCoversionRation(value, QuoteUtil.getConversionRatioText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.GEARING_RATE) {
                value.setValue(QuoteUtil.getGearingText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.CALL_PRICE) {
                value.setValue(QuoteUtil.getCallPriceText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.INLINE_PRICE_CEIL) {
                value.setValue(QuoteUtil.getStrikeUpperText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.INLINE_PRICE_FLLOR) {
                value.setValue(QuoteUtil.getStrikeLowerText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.INLINE_TO_CEIL) {
                // The distance-to-ceiling and distance-to-floor rows both get the same tip icon
                // and open the same ceiling/floor dialog through the strategy, passing on the
                // tapped view. Each listener lambda holds the strategy reference for as long as
                // the row keeps that listener.
                value.setValue(QuoteUtil.getFromUpperText(quoteInfo));
                value.setIconId(R.drawable.ic_tip_normal);
                value.setOnClickListener(view -> strategy.showCeilFloorDialog(view));
            } else if (keyInt.intValue() == IPankouKey.INLINE_TO_FLOOR) {
                value.setValue(QuoteUtil.getFromLowerText(quoteInfo));
                value.setIconId(R.drawable.ic_tip_normal);
                value.setOnClickListener(view -> strategy.showCeilFloorDialog(view));
            } else if (keyInt.intValue() == IPankouKey.PUBLISH_VOLUME) {
                value.setValue(QuoteUtil.getIssueVolText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.POST_AMOUNT) {
                value.setValue(QuoteUtil.getPostAmount(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.POST_VOLUME) {
                value.setValue(QuoteUtil.getPostVolume(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.UPPER_LIMIT) {
                value.setValue(QuoteUtil.processUpperLimit(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.LOWER_LIMIT) {
                value.setValue(QuoteUtil.processLowerLimit(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.UP_NUM) {
                // Rise, fall and draw counts, history high and low, and average price come from
                // QuoteExtKt instead of QuoteUtil.
                value.setValue(QuoteExtKt.getRiseNumText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.DOWN_NUM) {
                value.setValue(QuoteExtKt.getFallNumText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.DRAW_NUM) {
                value.setValue(QuoteExtKt.getDrawNumText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.HISTORY_HIGH) {
                value.setValue(QuoteExtKt.getHistoryHighText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.HISTORY_LOW) {
                value.setValue(QuoteExtKt.getHistoryLowText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.AVERRAGE_PRICE) {
                value.setValue(QuoteExtKt.getAveragePriceText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.DELTA) {
                value.setValue(QuoteUtil.getDeltaText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.SPOT_VS_CALL) {
                value.setValue(QuoteUtil.getDiffRatioText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.CB_IN_OUT) {
                value.setValue(QuoteUtil.getMoneynessText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.IS_PROFIT) {
                value.setValue(QuoteUtil.getProfit(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.IS_SAME_RIGHTS) {
                value.setValue(QuoteUtil.getSameRight(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.VOTE_DIFFERENT) {
                value.setValue(QuoteUtil.getVoteDifferent(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.PROTOCOL_CONTROL_ARCHITECTURE) {
                value.setValue(QuoteUtil.getProtocol(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.IS_REGISTER_SYSTEM) {
                value.setValue(QuoteUtil.getSystemRegister(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.OPTION_OPEN_COUNT) {
                value.setValue(QuoteUtil.getOptionOpenIntText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.OPTION_IMPLIED_VOLATILITY) {
                value.setValue(QuoteUtil.getOptionImpliedVolatilityText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.OPTION_PER_CONTRACT) {
                // Both this row and OPTION_CONTRACT_SIZE read getContractSizeText, so the two show
                // identical text.
                value.setValue(QuoteUtil.getContractSizeText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.ETF_NET_PS) {
                value.setValue(QuoteUtil.getEtfNavPsText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.ETF_ASSET_TYPE) {
                value.setValue(QuoteUtil.getAssetTypeText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.ETF_ASSET_TOTAL) {
                value.setValue(QuoteUtil.getTotalAssetText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.ETF_TRADE_CURRENCY || keyInt.intValue() == IPankouKey.TRADE_CURRENCY) {
                value.setValue(QuoteUtil.getCurrencyText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.OPTION_TYPE) {
                value.setValue(QuoteUtil.getOptionType(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.EPS_TTM) {
                value.setValue(QuoteUtil.getEpsTTMText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.EPS_STATIC) {
                value.setValue(QuoteUtil.getEpsText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.OPTION_DELTA) {
                value.setValue(QuoteUtil.getOptionDeltaText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.OPTION_GAMMA) {
                value.setValue(QuoteUtil.getGammaText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.OPTION_VEGA) {
                value.setValue(QuoteUtil.getVegaText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.OPTION_THETA) {
                value.setValue(QuoteUtil.getThetaText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.OPTION_RHO) {
                value.setValue(QuoteUtil.getRhoText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.OPTION_IN_VALUE) {
                value.setValue(QuoteUtil.getInValueText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.OPTION_TIME_VALUE) {
                value.setValue(QuoteUtil.getTimeValueText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.OPTION_MULTIPLIER) {
                value.setValue(QuoteUtil.getMultiplierText(quoteInfo));
            } else if (keyInt.intValue() == IPankouKey.OPTION_CONTRACT_SIZE) {
                value.setValue(QuoteUtil.getContractSizeText(quoteInfo));
            }
        }
    }

    /**
     * Builds the warrant tip dialog only when the view's context is an Activity; with any other
     * context the method does nothing. The submit button's listener captures the dialog, so a tap
     * dismisses the very dialog that owns the button.
     */
    public static void showWarrantDialog(IPankouStrategy strategy, View view) {
        if (view.getContext() instanceof Activity) {
            YXDialog create = Tip.createDialog((Activity) view.getContext(), R.layout.dialog_inline_warrant, true);
            create.findViewById(R.id.tv_submit).setOnClickListener(view2 -> {
                create.dismiss();
            });
        }
    }

    /**
     * Always writes the amount text. Only US-market quotes also get the tip icon and a click
     * handler, so for any other market an icon or listener already on the row stays as it was.
     */
    public static void fillAmount(IPankouStrategy strategy, PankouData pankouData, QuoteInfo quoteInfo) {
        pankouData.setValue(QuoteUtil.getAmountText(quoteInfo));
        if (QuoteUtil.isUsMarket(quoteInfo)) {
            pankouData.setIconId(R.drawable.ic_tip_normal);
            pankouData.setOnClickListener(view -> {
                // Unlike showWarrantDialog, this casts the clicked view's context to Activity
                // without checking. The row must therefore sit in a view hosted by an Activity, or
                // the cast throws ClassCastException when the row is tapped. The dialog is built
                // anew on every tap.
                YXDialog create = YXDialog.newBuilder((Activity) view.getContext()).setContent(ResourceUtils.getString(R.string.us_amount_tips)).setCancelText(null).setConfirmText(ResourceUtils.getString(R.string.confirm)).create();
                ((TextView) create.findViewById(R.id.tv_content)).setTextSize(16.0f);
                create.show();
            });
        }
    }

    /**
     * This helper and the others below each write one getter's text into the given row and touch
     * nothing else. Their parameter order differs: fillAmount, fillMarketValue and fillStringValue
     * take the row before the quote or string, while the rest take the quote first.
     */
    public static void fillMarketValue(IPankouStrategy strategy, PankouData pankouData, QuoteInfo quoteInfo) {
        pankouData.setValue(QuoteUtil.getMarketValueText(quoteInfo));
    }

    public static void fillCirculationValue(IPankouStrategy strategy, QuoteInfo quoteInfo, PankouData pankouData) {
        pankouData.setValue(QuoteUtil.getCirculaitonValue(quoteInfo));
    }

    public static void fillDividend(IPankouStrategy strategy, QuoteInfo quoteInfo, PankouData pankouData) {
        pankouData.setValue(QuoteUtil.getDividendText(quoteInfo));
    }

    /**
     * fillPe reads getPemText while fillPeText reads getPeText, so the two helpers are not
     * interchangeable.
     */
    public static void fillPe(IPankouStrategy strategy, QuoteInfo quoteInfo, PankouData pankouData) {
        pankouData.setValue(QuoteUtil.getPemText(quoteInfo));
    }

    public static void fillWarrantPremium(IPankouStrategy strategy, QuoteInfo quoteInfo, PankouData pankouData) {
        pankouData.setValue(QuoteUtil.getWarrantPremiumText(quoteInfo));
    }

    public static void fillPeText(IPankouStrategy strategy, QuoteInfo quoteInfo, PankouData pankouData) {
        pankouData.setValue(QuoteUtil.getPeText(quoteInfo));
    }

    /**
     * Passes the given string through unchanged, null included, with no formatting.
     */
    public static void fillStringValue(IPankouStrategy strategy, PankouData pankouData, String str) {
        pankouData.setValue(str);
    }
}
