/*
 * Formats quote values for the intraday and K-line info panels. The show methods write a formatted
 * number and a rise/fall colour into a KInfoView or TextView. Each uses "--" in the flat colour
 * when its data is null. The process methods return strings for one KLineNode: a non-empty string
 * field goes through the cryptos formatters, and otherwise the numeric field is formatted with a
 * decimal count. Other methods map a label code to a time format and a market plus minute type to
 * a chart point count.
 */
package com.fentalor.stock.cryptos;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.KInfoView;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.StockUiUtils;
import com.yx.basic.utils.Utils;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.data.KLineData;
import com.yx.quote.domainmodel.model.quote.data.TimeSharingData;

/**
 * 分时和K线的共同逻辑处理
 */
public class LineChartUtil {

    //处理分时或K线的主要数据
    public static void showOpen(KLineData kLineData, int dCount, KInfoView klInfoView) {
        // A null record shows the "--" placeholder in the flat colour instead of failing.
        if (kLineData == null) {
            klInfoView.setValue("--");
            klInfoView.setColor(ResourceUtils.getColor(R.color.flat));
        } else {
            klInfoView.setValue(Utils.reBuildNum(dCount, kLineData.getOpen()));
            // The colour follows the sign of open minus previous close, so an open above, below or
            // equal to the prior close picks the matching price colour.
            klInfoView.setColor(
                    StockUiUtils.getPriceTextColor(kLineData.getOpen() - kLineData.getPclose()));
        }
    }

    public static void showClose(KLineData kLineData, int dCount, KInfoView klInfoView) {
        if (kLineData == null) {
            klInfoView.setValue("--");
            klInfoView.setColor(ResourceUtils.getColor(R.color.flat));
        } else {
            klInfoView.setValue(Utils.reBuildNum(dCount, kLineData.getClose()));
            klInfoView.setColor(
                    StockUiUtils
                            .getPriceTextColor(kLineData.getClose() - kLineData.getPclose()));
        }
    }

    public static void showChange(KLineData kLineData, int dCount, KInfoView klInfoView) {
        if (kLineData == null) {
            klInfoView.setValue("--");
            klInfoView.setColor(ResourceUtils.getColor(R.color.flat));
        } else {
            klInfoView.setValue(Utils.reBuildNumWidthSign(dCount, kLineData.getChange()));
            klInfoView.setColor(StockUiUtils.getPriceTextColor(kLineData.getChange()));
        }
    }

    public static void showChangeRate(KLineData kLineData, int dCount, KInfoView klInfoView) {
        if (kLineData == null) {
            klInfoView.setValue("--");
            klInfoView.setColor(ResourceUtils.getColor(R.color.flat));
        } else {
            // The rate always uses two decimals whatever dCount is, then a "%" is appended.
            klInfoView.setValue(Utils.reBuildNumWidthSign(2, kLineData.getRoc()) + "%");
            klInfoView.setColor(StockUiUtils.getPriceTextColor(kLineData.getRoc()));
        }
    }

    public static void showPriceNow(TimeSharingData timeSharingData, TextView tvNow) {
        if (timeSharingData == null) {
            tvNow.setText("--");
            tvNow.setTextColor(ResourceUtils.getColor(R.color.flat));
        } else {
            // The intraday price uses a fixed three decimals, and its colour follows the change
            // rather than the price itself.
            tvNow.setText(Utils.reBuildNum(3, timeSharingData.getPrice()));
            tvNow.setTextColor(
                    StockUiUtils.getPriceTextColor(timeSharingData.getChange()));
        }
    }

    public static void showChangePrice(TimeSharingData timeSharingData, TextView tvChange) {
        if (timeSharingData == null) {
            tvChange.setText("--");
            tvChange.setTextColor(ResourceUtils.getColor(R.color.flat));
        } else {
            tvChange.setText(Utils.reBuildNumWidthSign(3, timeSharingData.getChange()));
            tvChange.setTextColor(
                    StockUiUtils.getPriceTextColor(timeSharingData.getChange()));
        }
    }

    public static void showChangeRate(TimeSharingData timeSharingData, TextView tvRate) {
        if (timeSharingData == null) {
            tvRate.setText("--");
            tvRate.setTextColor(ResourceUtils.getColor(R.color.flat));
        } else {
            // Three decimals here, where the KLineData overload uses two.
            tvRate.setText(Utils.reBuildNumWidthSign(3, timeSharingData.getRoc()) + "%");
            tvRate.setTextColor(
                    StockUiUtils.getPriceTextColor(timeSharingData.getRoc()));
        }
    }

    /**
     * Picks the axis label format by labelName: 0 shows the hour, 1 and 2 the day, 3 and 4 a month
     * name from the resource array, and any other code the year.
     */
    public static String formatAxisTime(Context context, int labelName, long time) {
        String axisTime;
        String[] month_array;
        switch (labelName) {
            case 0:
                axisTime = DateUtils2.formatTime12(time, R.string.format_HH);
                break;
            case 1:
            case 2:
                axisTime = DateUtils2.formatTime12(time, R.string.format_DD);
                break;
            case 3:
            case 4:
                // 时间格式中的月份位
                int me = (int) (time / 1000000 % 100);
                month_array = context.getResources().getStringArray(R.array.month_array);
                // Only 1 to 12 are valid array positions; any other digit pair shows "--".
                axisTime = (me < 13 && me > 0) ? month_array[me - 1] : "--";
                break;
            default:
                axisTime = DateUtils2.formatTime12(time, R.string.format_YYYY);
                break;
        }
        return axisTime;
    }

    /**
     * Labels 0 to 2 get a month-day-hour-minute string, and any other label gets year-month-day.
     */
    public static String formatTime(int labelName, long time) {
        String axisTime;
        switch (labelName) {
            case 0:
            case 1:
            case 2:
                axisTime = DateUtils2.formatTime12(time, R.string.format_MM_DD_HH_MM);
                break;
            default:
                axisTime = DateUtils2.formatTime12(time, R.string.format_YYYY_MM_DD);
                break;
        }
        return axisTime;
    }

    /**
     * Stock设置的分钟K和时时分时的点数
     */
    public static int processKLineNodeCount(Stock s, int minuteType) {
        // Returns fixed point counts per minute type for HK and US stocks. The two markets differ
        // only for types 0 and 1 (66 and 55 against 78 and 65). Any other market or minute type
        // leaves the count at 0.
        int count = 0;
        if (Stock.isHKStock(s.getMarket())) {
            switch (minuteType) {
                case 0:
                    count = 66;
                    break;
                case 1:
                    count = 55;
                    break;
                case 2:
                    count = 22;
                    break;
                case 3:
                    count = 26;
                    break;
                case 4:
                    count = 52;
                    break;
                case 5:
                    count = 60;
                    break;
            }
        } else if (Stock.isUSStock(s.getMarket())) {
            switch (minuteType) {
                case 0:
                    count = 78;
                    break;
                case 1:
                    count = 65;
                    break;
                case 2:
                    count = 22;
                    break;
                case 3:
                    count = 26;
                    break;
                case 4:
                    count = 52;
                    break;
                case 5:
                    count = 60;
                    break;
            }
        }

        return count;
    }

    /**
     * Stock设置的时时分钟K和时时分时的 时分的点数和
     */
    public static int processLineNodeCount(Stock s, int minuteType) {
        // Types 0 and 1 come from the stock's trading-time node count, with type 1 being five
        // times type 0. Types 2 to 5 are fixed. The HK and US branches give the same results, and
        // other markets or types return 0.
        int count = 0;
        if (Stock.isHKStock(s.getMarket())) {
            switch (minuteType) {
                case 0:
                    count = TimeSharingUtil.getTradeTimeNodeCount(s, 0);
                    break;
                case 1:
                    count = 5 * TimeSharingUtil.getTradeTimeNodeCount(s, 0);
                    break;
                case 2:
                    count = 22;
                    break;
                case 3:
                    count = 132;
                    break;
                case 4:
                    count = 264;
                    break;
                case 5:
                    count = 260;
                    break;
            }
        } else if (Stock.isUSStock(s.getMarket())) {
            switch (minuteType) {
                case 0:
                    count = TimeSharingUtil.getTradeTimeNodeCount(s, 0);
                    break;
                case 1:
                    count = 5 * TimeSharingUtil.getTradeTimeNodeCount(s, 0);
                    break;
                case 2:
                    count = 22;
                    break;
                case 3:
                    count = 132;
                    break;
                case 4:
                    count = 264;
                    break;
                case 5:
                    count = 260;
                    break;
            }
        }

        return count;
    }

    /**
     * A doji (open equal to close) is coloured by open against previous close and gets the default
     * colour when those also match. Otherwise close minus open decides. For example, open 10,
     * close 10, pclose 9.5 calls getPriceColorInContext with 0.5, and open 10, close 11 calls
     * getPriceTextColor with 1.
     */
    public static int processCandleColor(Context context, KLineData kLineData) {
        if (kLineData == null) {
            return StockUiUtils.getPriceColorDefault();
        }
        return kLineData.getOpen() == kLineData.getClose() ? kLineData.getOpen()
                == kLineData.getPclose() ? StockUiUtils.getPriceColorDefault()
                : StockUiUtils.getPriceColorInContext(context,
                        kLineData.getOpen() - kLineData.getPclose())
                : StockUiUtils.getPriceTextColor(kLineData.getClose() - kLineData.getOpen());
    }

    public static String processChangeWithSign(KLineNode kLineNode, int dCount) {
        if (kLineNode == null) {
            return "--";
        }
        // A non-empty server string takes priority over the numeric change and dCount.
        if (!TextUtils.isEmpty(kLineNode.mChangeString)) {
            String formatChange = QuoteUtil.getCryptosPriceText(kLineNode.mChangeString);
            // A leading "+" is added when the formatted text has no sign, so "1.5" becomes "+1.5"
            // while "-1.5" stays as is.
            if (!formatChange.startsWith("-") && !formatChange.startsWith("+")) {
                formatChange = "+" + formatChange;
            }
            return formatChange;
        }
        return Utils.reBuildNumWidthSign(dCount, kLineNode.mChange);
    }

    public static String processRocWithSign(KLineNode kLineNode) {
        if (kLineNode == null) {
            return "--";
        }
        if (!TextUtils.isEmpty(kLineNode.mRocString)) {
            // The rate string is reformatted to two decimals before the sign check, and "%" is
            // added after it.
            String formatRoc = Utils.reBuildNum(2, kLineNode.mRocString);
            if (!formatRoc.startsWith("-") && !formatRoc.startsWith("+")) {
                formatRoc = "+" + formatRoc;
            }
            return formatRoc + "%";
        }
        return Utils.reBuildNumWidthSign(2, kLineNode.mRoc) + "%";
    }

    public static String processAmount(KLineNode kLineNode) {
        if (kLineNode == null) {
            return "--";
        }
        if (!TextUtils.isEmpty(kLineNode.mAmountString)) {
            return QuoteUtil.getCryptosNumberText(kLineNode.mAmountString);
        }
        // Without a string value, the numeric amount is shown with a unit and two decimals kept.
        return QuoteUtil.formatNumWithUnitKeep2Decimal(kLineNode.mAmount);
    }

    public static String processOpen(KLineNode kLineNode, int dCount) {
        if (kLineNode == null) {
            return "--";
        }
        if (!TextUtils.isEmpty(kLineNode.mOpenString)) {
            return QuoteUtil.getCryptosPriceText(kLineNode.mOpenString);
        }

        return Utils.reBuildNum(dCount, kLineNode.mOpen);
    }

    public static String processHigh(KLineNode kLineNode, int dCount) {
        if (kLineNode == null) {
            return "--";
        }
        if (!TextUtils.isEmpty(kLineNode.mHighString)) {
            return QuoteUtil.getCryptosPriceText(kLineNode.mHighString);
        }
        // High and low use reBuildNumWithoutZero, where open and close use reBuildNum.
        return Utils.reBuildNumWithoutZero(dCount, kLineNode.mHigh);
    }

    public static String processLow(KLineNode kLineNode, int dCount) {
        if (kLineNode == null) {
            return "--";
        }
        if (!TextUtils.isEmpty(kLineNode.mLowString)) {
            return QuoteUtil.getCryptosPriceText(kLineNode.mLowString);
        }
        return Utils.reBuildNumWithoutZero(dCount, kLineNode.mLow);
    }

    public static String processClose(KLineNode kLineNode, int dCount) {
        if (kLineNode == null) {
            return "--";
        }
        if (!TextUtils.isEmpty(kLineNode.mCloseString)) {
            return QuoteUtil.getCryptosPriceText(kLineNode.mCloseString);
        }

        return Utils.reBuildNum(dCount, kLineNode.mClose);
    }


    /**
     * With isVol, only the formatted number is returned. Otherwise the number is placed into a
     * unit format string, option_trade_unit2 when usFlag is set and stock_detail_unit otherwise.
     */
    public static String processVolume(KLineNode kLineNode, boolean usFlag, boolean isVol) {
        if (kLineNode == null) {
            return "--";
        }
        if (!TextUtils.isEmpty(kLineNode.mVolumeString)) {
            if (isVol) {
                return QuoteUtil.getCryptosNumberText(kLineNode.mVolumeString);
            }
            return String.format(
                    ResourceUtils.getString(
                            usFlag ? R.string.option_trade_unit2 : R.string.stock_detail_unit),
                    QuoteUtil.getCryptosNumberText(kLineNode.mVolumeString));
        }
        if (isVol) {
            return QuoteUtil.formatNumWithUnitKeep2Decimal(kLineNode.mVolume);
        }
        return String.format(
                ResourceUtils.getString(usFlag ? R.string.option_trade_unit2 : R.string.stock_detail_unit),
                QuoteUtil.formatNumWithUnitKeep2Decimal(kLineNode.mVolume));
    }

    /**
     * Same as the three-argument overload with isVol false: the volume is always wrapped in the
     * unit string.
     */
    public static String processVolume(KLineNode kLineNode, boolean usFlag) {
        if (kLineNode == null) {
            return "--";
        }
        if (!TextUtils.isEmpty(kLineNode.mVolumeString)) {
            return String.format(
                    ResourceUtils.getString(
                            usFlag ? R.string.option_trade_unit2 : R.string.stock_detail_unit),
                    QuoteUtil.getCryptosNumberText(kLineNode.mVolumeString));
        }
        return String.format(
                ResourceUtils.getString(usFlag ? R.string.option_trade_unit2 : R.string.stock_detail_unit),
                QuoteUtil.formatNumWithUnitKeep2Decimal(kLineNode.mVolume));
    }
}
