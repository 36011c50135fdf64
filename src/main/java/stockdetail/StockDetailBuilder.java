/*
 * Fills the detail rows of a quote screen from a QuoteInfo. fillAll walks a LinkedHashMap from id
 * to DetailItem in insertion order and writes text, and sometimes a color, icon or click listener,
 * into each existing item. Most rows are formatted directly with QuoteFormatter or StockTypeUtil,
 * while a few are passed to the DetailCallbacks implementation. The other static helpers each
 * format one row in the same style. Items are changed in place rather than replaced, so callers
 * keep the same map and objects across refreshes.
 */
package stockdetail;

import android.app.Activity;
import android.view.View;

import com.fentalor.stock.R;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.dialog.YXDialog;
import com.yx.basic.common.HttpDomainPath;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.finance.QuoteFormatter;
import stocktype.StockTypeUtil;

/**
 * The class is abstract and has only static members, so it is used through its static methods and
 * never instantiated directly.
 */
public abstract class StockDetailBuilder {


    public static DetailItem buildModel(DetailCallbacks detailCallbacks, ADRHStockData data, LinkedHashMap<Integer, DetailItem> map) {
        return null;
    }

    /**
     * Stores the text exactly as passed.
     */
    public static void fillText(DetailCallbacks detailCallbacks, DetailItem model, String text) {
        model.setValue(text);
    }


    public static void fillDivYield(DetailCallbacks detailCallbacks, QuoteInfo info, DetailItem model) {
        model.setValue(QuoteFormatter.warrantPremiumText(info));
    }

    public static void fillVolume(DetailCallbacks detailCallbacks, QuoteInfo info, DetailItem model) {
        model.setValue(QuoteFormatter.floatValueText(info));
    }

    /**
     * Every key must be non-null, because each comparison unboxes the Integer key against an int
     * constant, so values are compared, not references. A key with no matching branch is left
     * untouched. The first matching branch wins.
     */
    public static void fillAll(DetailCallbacks detailCallbacks, QuoteInfo info, LinkedHashMap<Integer, DetailItem> map) {
        Set<Map.Entry<Integer, DetailItem>> entrySet = map.entrySet();
        Iterator<Map.Entry<Integer, DetailItem>> it = entrySet.iterator();
        // Iteration follows the map's insertion order. Only the items are changed and the map is
        // never structurally modified, so the iterator stays valid throughout the loop.
        while (it.hasNext()) {
            Map.Entry<Integer, DetailItem> entry = it.next();
            Integer key = entry.getKey();
            // value is the row object, not its text; every setter below changes it directly.
            DetailItem value = entry.getValue();

            // Only open, high and low set a color here; every other row keeps the color it already
            // had.
            if (key == DetailIds.openPrice) {
                value.setValue(QuoteFormatter.openText(info));
                value.setColor(QuoteFormatter.openColor(info));

            } else if (key == DetailIds.prevClose) {
                value.setValue(QuoteFormatter.preCloseText(info));

            } else if (key == DetailIds.highPrice) {
                value.setValue(QuoteFormatter.highText(info));
                value.setColor(QuoteFormatter.highColor(info));

            } else if (key == DetailIds.lowPrice) {
                value.setValue(QuoteFormatter.lowText(info));
                value.setColor(QuoteFormatter.lowColor(info));

            } else if (key == DetailIds.todayHighLow) {
                // For example, with a low text of 10.20 and a high text of 11.50, the value
                // becomes 10.20-11.50; the low side always comes first.
                value.setValue(String.format("%s-%s", QuoteFormatter.lowText(info), QuoteFormatter.highText(info)));

            } else if (key == DetailIds.volume) {
                value.setValue(QuoteFormatter.volumeUnitText(info));

            } else if (key == DetailIds.totalTrade) {
                // Delegated to the callbacks, which receive the live item and must set its value
                // themselves; in this call the item comes before the quote.
                detailCallbacks.fillTotalTrade(value, info);

            } else if (key == DetailIds.ttmPe) {
                detailCallbacks.fillTtmPe(info, value);

            } else if (key == DetailIds.staticPe) {
                detailCallbacks.fillStaticPe(info, value);

            } else if (key == DetailIds.high52w) {
                value.setValue(QuoteFormatter.week52HighText(info));

            } else if (key == DetailIds.low52w) {
                value.setValue(QuoteFormatter.week52LowText(info));

            } else if (key == DetailIds.quote52HighLow) {
                // Uses the same low-first format as todayHighLow, but with the 52-week texts.
                value.setValue(String.format("%s-%s", QuoteFormatter.week52LowText(info), QuoteFormatter.week52HighText(info)));

            } else if (key == DetailIds.turnover) {
                value.setValue(QuoteFormatter.turnoverRateText(info));

            } else if (key == DetailIds.dividendYield) {
                value.setValue(QuoteFormatter.dividendYieldText(info));

            } else if (key == DetailIds.dividend) {
                detailCallbacks.fillDividend(info, value);

            } else if (key == DetailIds.tradingUnit || key == DetailIds.lotSize) {
                value.setValue(QuoteFormatter.tradingUnitText(info));

            } else if (key == DetailIds.rateRatio) {
                value.setValue(QuoteFormatter.cittthanText(info));

            } else if (key == DetailIds.volumeRatio) {
                value.setValue(QuoteFormatter.volumeRatioText(info));

            } else if (key == DetailIds.amplitude) {
                value.setValue(QuoteFormatter.amplitudeText(info));

            } else if (key == DetailIds.priceToBook) {
                value.setValue(QuoteFormatter.pbText(info));

            } else if (key == DetailIds.marketCap) {
                // The icon is set after the callback returns, so it replaces any icon the callback
                // may have set.
                detailCallbacks.fillMarketCap(value, info);
                value.setIconRes(R.drawable.ic_market_value_question);

            } else if (key == DetailIds.circulatingCap) {
                // circulatingCap, premium and dividend are delegated as well; if a callback writes
                // nothing, the row keeps its previous text.
                detailCallbacks.fillCircCap(info, value);

            } else if (key == DetailIds.totalShares) {
                value.setValue(QuoteFormatter.issuedShareText(info));

            } else if (key == DetailIds.circulatingShares) {
                value.setValue(QuoteFormatter.floatShareText(info));

            } else if (key == DetailIds.effectiveGear) {
                value.setValue(QuoteFormatter.effGearingText(info));

            } else if (key == DetailIds.outstandingQty) {
                value.setValue(QuoteFormatter.outstandingQtyText(info));

            } else if (key == DetailIds.premium) {
                detailCallbacks.fillPremium(info, value);

            } else if (key == DetailIds.outstandingShares) {
                value.setValue(QuoteFormatter.outstandingPctText(info));

            } else if (key == DetailIds.impliedVolatility) {
                value.setValue(QuoteFormatter.warrantImpliedVolText(info));

            } else if (key == DetailIds.conversionPrice) {
                value.setValue(QuoteFormatter.convertPriceText(info));

            } else if (key == DetailIds.strike || key == DetailIds.exercisePrice) {
                value.setValue(QuoteFormatter.strikePriceText(info));

            } else if (key == DetailIds.breakeven) {
                value.setValue(QuoteFormatter.breakevenText(info));

            } else if (key == DetailIds.lastTradingDate) {
                value.setValue(QuoteFormatter.lastTradingDateText(info));

            } else if (key == DetailIds.maturity) {
                value.setValue(QuoteFormatter.expiryDateText(info));

            } else if (key == DetailIds.enterpriseRatio) {
                // The conversion ratio text is computed here and passed to fillStrike, which
                // decides how it lands in the item.
                detailCallbacks.fillStrike(value, QuoteFormatter.conversionRatioText(info));

            } else if (key == DetailIds.gearing) {
                value.setValue(QuoteFormatter.gearingText(info));

            } else if (key == DetailIds.call) {
                value.setValue(QuoteFormatter.callPriceText(info));

            } else if (key == DetailIds.upperStrike) {
                value.setValue(QuoteFormatter.strikeUpperText(info));

            } else if (key == DetailIds.lowerStrike) {
                value.setValue(QuoteFormatter.strikeLowerText(info));

            } else if (key == DetailIds.toUpperStrike) {
                value.setValue(QuoteFormatter.fromUpperRateText(info));
                value.setIconRes(R.drawable.ic_tip_normal);
                // Each refresh installs a new lambda that captures detailCallbacks, and the
                // clicked View is passed through unchanged.
                value.setClickListener(v -> detailCallbacks.showCeilFloorDialog(v));

            } else if (key == DetailIds.toLowerStrike) {
                value.setValue(QuoteFormatter.fromLowerRateText(info));
                value.setIconRes(R.drawable.ic_tip_normal);
                // This row gets the same tip icon and dialog hook as the upper row; only the text
                // formatter differs.
                value.setClickListener(v -> detailCallbacks.showCeilFloorDialog(v));

            } else if (key == DetailIds.offVolume) {
                value.setValue(QuoteFormatter.issueSharesText(info));

            } else if (key == DetailIds.postAmount) {
                value.setValue(QuoteFormatter.postAmountText(info));

            } else if (key == DetailIds.postVolume) {
                value.setValue(QuoteFormatter.postVolumeText(info));

            } else if (key == DetailIds.upperLimit) {
                value.setValue(QuoteFormatter.upperLimitText(info));

            } else if (key == DetailIds.lowerLimit) {
                value.setValue(QuoteFormatter.lowerLimitText(info));

            } else if (key == DetailIds.upCount) {
                value.setValue(StockTypeUtil.upCountText(info));

            } else if (key == DetailIds.downCount) {
                value.setValue(StockTypeUtil.downCountText(info));

            } else if (key == DetailIds.drawCount) {
                value.setValue(StockTypeUtil.drawCountText(info));

            } else if (key == DetailIds.historyHigh) {
                value.setValue(StockTypeUtil.historyHighText(info));

            } else if (key == DetailIds.historyLow) {
                value.setValue(StockTypeUtil.historyLowText(info));

            } else if (key == DetailIds.averagePrice) {
                value.setValue(StockTypeUtil.averagePriceText(info));

            } else if (key == DetailIds.delta) {
                value.setValue(QuoteFormatter.warrantDeltaText(info));

            } else if (key == DetailIds.spotVsCall) {
                value.setValue(QuoteFormatter.diffRatioText(info));

            } else if (key == DetailIds.inOut) {
                value.setValue(QuoteFormatter.moneynessText(info));

            } else if (key == DetailIds.isProfit) {
                value.setValue(QuoteFormatter.isProfitText(info));

            } else if (key == DetailIds.isSameRights) {
                value.setValue(QuoteFormatter.isSameRightText(info));

            } else if (key == DetailIds.voteDifferent) {
                value.setValue(QuoteFormatter.isVoteDifferentText(info));

            } else if (key == DetailIds.protocolControlArch) {
                value.setValue(QuoteFormatter.isProtocolText(info));

            } else if (key == DetailIds.isRegisterSystem) {
                value.setValue(QuoteFormatter.registerSystemText(info));

            } else if (key == DetailIds.optionOpenCount) {
                value.setValue(QuoteFormatter.openIntText(info));

            } else if (key == DetailIds.optionChainIv) {
                // This option IV row uses impliedVolText, which is a different method from the
                // warrantImpliedVolText used for impliedVolatility.
                value.setValue(QuoteFormatter.impliedVolText(info));

            } else if (key == DetailIds.optionPerContract) {
                // Shares contractSizeText with optionContractSize below, so both rows show the
                // same text.
                value.setValue(QuoteFormatter.contractSizeText(info));

            } else if (key == DetailIds.netPs) {
                value.setValue(QuoteFormatter.navText(info));

            } else if (key == DetailIds.assetType) {
                value.setValue(QuoteFormatter.fundAssetTypeText(info));

            } else if (key == DetailIds.assetTotal) {
                value.setValue(QuoteFormatter.totalAssetText(info));

            } else if (key == DetailIds.tradeCurrency) {
                value.setValue(QuoteFormatter.currencyText(info));


            } else if (key == DetailIds.optionType) {
                value.setValue(QuoteFormatter.exerciseStyleText(info));


            } else if (key == DetailIds.optionInValue) {
                value.setValue(QuoteFormatter.inValueText(info));

            } else if (key == DetailIds.optionTimeValue) {
                value.setValue(QuoteFormatter.timeValueText(info));

            } else if (key == DetailIds.optionMultiplier) {
                value.setValue(QuoteFormatter.multiplierText(info));

            } else if (key == DetailIds.optionContractSize) {
                value.setValue(QuoteFormatter.contractSizeText(info));

            } else if (key == DetailIds.optionDelta) {
                // optionDelta uses optionDeltaText, while the delta row above uses
                // warrantDeltaText, so the two delta ids are formatted by different methods.
                value.setValue(QuoteFormatter.optionDeltaText(info));

            } else if (key == DetailIds.optionGamma) {
                value.setValue(QuoteFormatter.gammaText(info));

            } else if (key == DetailIds.optionVega) {
                value.setValue(QuoteFormatter.vegaText(info));

            } else if (key == DetailIds.optionTheta) {
                value.setValue(QuoteFormatter.thetaText(info));

            } else if (key == DetailIds.optionRho) {
                value.setValue(QuoteFormatter.rhoText(info));
                // This is the only option row with an icon; clicking it opens a web view with an
                // empty title on a page that HttpDomainPath.buildWebUrl builds from a relative
                // path.
                value.setIconRes(R.drawable.ic_tip_normal);
                value.setClickListener((view -> {
                    CommonWebViewActivity.start(view.getContext(), "", HttpDomainPath.buildWebUrl("/webapp/market/generator.html?key=RHO&intel_source=1"));
                }));
            }
        }
    }

    /**
     * A standalone helper for static PE. fillAll routes staticPe through the callbacks instead, so
     * changes here do not affect fillAll.
     */
    public static void fillStaticPe(DetailCallbacks detailCallbacks, QuoteInfo info, DetailItem model) {
        model.setValue(QuoteFormatter.peText(info));
    }

    /**
     * TTM PE is split the same way: this helper writes peTtmText, while fillAll calls
     * detailCallbacks.fillTtmPe.
     */
    public static void fillTtmPe(DetailCallbacks detailCallbacks, QuoteInfo info, DetailItem model) {
        model.setValue(QuoteFormatter.peTtmText(info));
    }

    /**
     * Does nothing unless the view's context is an Activity; otherwise it builds the inline
     * warrant dialog and wires its submit button to dismiss it.
     */
    public static void showWarrantDialog(DetailCallbacks detailCallbacks, View v) {
        if (v.getContext() instanceof Activity) {
            YXDialog dialog = Tip.createDialog((Activity) v.getContext(), R.layout.dialog_inline_warrant, true);
            // The listener captures dialog, so pressing submit closes this same instance.
            dialog.findViewById(R.id.tv_submit).setOnClickListener(view -> {
                dialog.dismiss();
            });
        }
    }

    /**
     * Delegates to detailCallbacks.initModel and returns that array directly.
     */
    public static int[] createModelArray(DetailCallbacks detailCallbacks, int arrayId, int lengthId, boolean isPo) {
        return detailCallbacks.initModel();
    }

    /**
     * Writes the amount text for every quote, then adds a tip icon and a click that shows the
     * us_amount_tips string, but only for US-market quotes.
     */
    public static void fillTurnover(DetailCallbacks detailCallbacks, DetailItem model, QuoteInfo info) {
        model.setValue(QuoteFormatter.amountText(info));
        // The icon and listener are only ever set, never cleared, so an item reused for a non-US
        // quote keeps whatever it had before.
        if (QuoteFormatter.isUsMarket(info)) {
            model.setIconRes(R.drawable.ic_tip_normal);
            // The cast requires the clicked view's context to be an Activity.
            model.setClickListener(view -> Tip.showTipsRes((Activity) view.getContext(), R.string.us_amount_tips));
        }
    }

    public static void fillCircShares(DetailCallbacks detailCallbacks, QuoteInfo info, DetailItem model) {
        model.setValue(QuoteFormatter.stockDividendText(info));
    }

    public static void fillTradeSum(DetailCallbacks detailCallbacks, DetailItem model, QuoteInfo info) {
        model.setValue(QuoteFormatter.marketValueText(info));
    }



}
