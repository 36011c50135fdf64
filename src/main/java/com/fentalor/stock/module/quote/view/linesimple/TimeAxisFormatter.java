/*
 * Static helpers for the chart views. One picks a bar colour from a K-line bar's open, close and
 * previous close. The other turns a point's time into an axis label whose form depends on the
 * precision.
 */
package com.fentalor.stock.module.quote.view.linesimple;

import android.content.Context;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.StockUiUtils;
import com.yx.basic.utils.DateUtil;
import com.yx.quote.domainmodel.model.quote.data.KLineData;

public abstract class TimeAxisFormatter {
    //颜色逻辑：开盘等于收盘，跟昨日收盘对比，开盘不等于收盘，跟开盘对比
    public static int barColor(Context context, KLineData data) {
        // A null bar gets the default colour, as does a flat bar whose open also equals the
        // previous close.
        if (data==null){
            return StockUiUtils.getPriceColorDefault();
        }
        if (data.getOpen() == data.getClose()) {
            if (data.getOpen() == data.getPclose()) {
                return StockUiUtils.getPriceColorDefault();
            }
            return StockUiUtils.getPriceColorInContext(context,data.getOpen() - data.getPclose());
        } else
            return StockUiUtils.getPriceTextColor(data.getClose() - data.getOpen());
    }

    public static String formatAxisLabel(Context context, int precision, long time) {
        // Precision 0 uses the HH helper, 1 and 2 the DD helper, 3 and 4 a month name from
        // resources, and any other value the YYYY helper.
        switch (precision) {
            case 0:
                return DateUtil.formatTimeSharingNodeTimeToHH(time);
            case 1:
            case 2:
                return DateUtil.formatTimeSharingNodeTimeToDD(time);
            case 3:
            case 4:
                // The month is the two digits just above the lowest six: 1205000000 / 1000000 is
                // 1205, and 1205 % 100 is 5, which picks month_array[4]. Values outside 1 to 12
                // give "--".
                int month = (int) (time / 1000000 % 100);
                String[] month_array = context.getResources().getStringArray(R.array.month_array);
                return month < 13 && month > 0 ? month_array[month - 1] : "--";
            default:
                return DateUtil.formatTimeSharingNodeTimeToYYYY(time);
        }
    }
}
