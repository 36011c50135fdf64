/*
 * Fills the entries of a map the caller has already built, in place, from one KLineNode and the
 * stock's type. Each entry's integer key picks which node field is formatted, using the given
 * precision where the formatter takes one. The key also picks which value is passed to
 * getPriceTextColor for the text color. Keys that match no branch leave their entry untouched. A
 * null node gives "--" and the flat color on the price rows, and level decides whether the
 * POST_AMOUNT and POST_VOLUME rows are visible.
 */
package com.fentalor.stock.cryptos;

import android.view.View;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.StockUiUtils;
import com.yx.quote.domainmodel.model.Stock;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds only a static method. Because the class is abstract, it cannot be instantiated directly.
 */
public abstract class PankouDataFiller2 {

    /**
     * Walks the map in insertion order and changes each PankouData value; no entries are added or
     * removed. stock is dereferenced in the volume and amount branches, so it must be non-null
     * whenever those keys are present, while node may be null.
     */
    public static void fillPankouValues(IKInfoStrategy strategies, int level, Stock stock, KLineNode node, int mPrecision, LinkedHashMap<Integer, PankouData> pankouItemMap) {
        for (Map.Entry<Integer, PankouData> entry : pankouItemMap.entrySet()) {
            int key = entry.getKey();
            PankouData item = entry.getValue();

            // OPEN and CRYPTOS_OPEN share this branch, so both show the same value. The color
            // input is open minus previous close: for example, mOpen 10.5 and mPClose 10.0 pass
            // 0.5.
            if (key == IKInfoKey.OPEN || key == IKInfoKey.CRYPTOS_OPEN) {
                if (node != null) {
                    item.setValue(LineChartUtil.processOpen(node, mPrecision));

                    item.setColor(StockUiUtils.getPriceTextColor(node.mOpen - node.mPClose));
                } else {
                    // Without a node the row shows the placeholder "--" and the flat color
                    // resource, the same fallback the other price rows use.
                    item.setValue("--");
                    item.setColor(ResourceUtils.getColor(R.color.flat));
                }
            } else if (key == IKInfoKey.CLOSE) {
                if (node != null) {
                    item.setValue(LineChartUtil.processClose(node, mPrecision));
                    // Close is compared with the previous close, not with the open: for example,
                    // mClose 9.8 and mPClose 10.0 pass -0.2.
                    item.setColor(StockUiUtils.getPriceTextColor(node.mClose - node.mPClose));
                } else {
                    item.setValue("--");
                    item.setColor(ResourceUtils.getColor(R.color.flat));
                }
            } else if (key == IKInfoKey.CHANGE) {
                if (node != null) {
                    item.setValue(LineChartUtil.processChangeWithSign(node, mPrecision));
                    // The change and change-rate rows take their color input straight from the
                    // node's mChange and mRoc fields, not from a computed difference.
                    item.setColor(StockUiUtils.getPriceTextColor(node.mChange));
                } else {
                    item.setValue("--");
                    item.setColor(ResourceUtils.getColor(R.color.flat));
                }
            } else if (key == IKInfoKey.ChANGE_RATE) {
                if (node != null) {
                    // processRocWithSign takes no precision argument, unlike the price formatters
                    // around it.
                    item.setValue(LineChartUtil.processRocWithSign(node));
                    item.setColor(StockUiUtils.getPriceTextColor(node.mRoc));
                } else {
                    item.setValue("--");
                    item.setColor(ResourceUtils.getColor(R.color.flat));
                }
            } else if (key == IKInfoKey.VOL_TRADE || key == IKInfoKey.CRYPTOS_VOLUME) {
                // When isFXStock() is true the volume row always shows "--". Otherwise the
                // formatter also gets the isUSStockOpt() and isCryptosCoin() flags. Neither this
                // branch nor the amount branch sets a color, so the item keeps whatever color it
                // already had.
                if (!stock.isFXStock()) {
                    item.setValue(LineChartUtil.processVolume(node, stock.isUSStockOpt(), stock.isCryptosCoin()));
                } else {
                    item.setValue("--");
                }
            } else if (key == IKInfoKey.SUM_TRADE || key == IKInfoKey.CRYPTOS_AMOUNT) {
                // Amount follows the same isFXStock() rule as volume, and its formatter takes only
                // the node.
                if (!stock.isFXStock()) {
                    item.setValue(LineChartUtil.processAmount(node));
                } else {
                    item.setValue("--");
                }
            } else if (key == IKInfoKey.POST_AMOUNT) {
                if (node == null) {
                    item.setValue("--");
                } else {
                    item.setValue(QuoteUtil.formatNumWithUnitKeep2Decimal(node.mPostAmount));
                }
                // Visibility is set whether or not node is null. A level of 6 gives View.GONE, and
                // a level of 7 or more gives View.VISIBLE.
                item.setVisibility(level < 7 ? View.GONE : View.VISIBLE);
            } else if (key == IKInfoKey.POST_VOLUME) {
                if (node == null) {
                    item.setValue("--");
                } else {
                    // The volume figure is wrapped in the unit_amount string resource; the
                    // POST_AMOUNT row above shows its number without it.
                    item.setValue(ResourceUtils.getFormattedString(R.string.unit_amount, QuoteUtil.formatNumWithUnitKeep2Decimal(node.mPostVolume)));
                }
                item.setVisibility(level < 7 ? View.GONE : View.VISIBLE);
            } else if (key == IKInfoKey.HIGH || key == IKInfoKey.CRYPTOS_HIGH) {
                if (node != null) {
                    // HIGH and CRYPTOS_HIGH share this branch and color by mHigh minus mPClose.
                    // The LOW branch below mirrors it with mLow.
                    item.setValue(LineChartUtil.processHigh(node, mPrecision));
                    item.setColor(StockUiUtils.getPriceTextColor(node.mHigh - node.mPClose));
                } else {
                    item.setValue("--");
                    item.setColor(ResourceUtils.getColor(R.color.flat));
                }
            } else if (key == IKInfoKey.LOW || key == IKInfoKey.CRYPTOS_LOW) {
                if (node != null) {
                    item.setValue(LineChartUtil.processLow(node, mPrecision));
                    item.setColor(StockUiUtils.getPriceTextColor(node.mLow - node.mPClose));
                } else {
                    item.setValue("--");
                    item.setColor(ResourceUtils.getColor(R.color.flat));
                }
            }
        }
    }
}
