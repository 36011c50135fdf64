/*
 * Formats financial figures for display. 999999.999999 acts as a missing-value marker:
 * formatAmount shows it as "--", scaleValue turns it into 0, and resolveUnit skips it. A unit
 * string of "1" means thousands and "2" means millions. resolveUnit chooses a display divisor and
 * a unit label from the largest scaled magnitude and the app language.
 */
package app.finance;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.api.bean.FinancePeriodSummary;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.common.Global;
import com.yx.basic.utils.Utils;

/**
 * 财务数值格式化工具。
 */
public abstract class NumberFormatUtils {

    /**
     * 按单位换算后格式化金额，无效值返回 "--"。
     */
    public static String formatAmount(double numBigPrice2, String unitType) {
        return isValid(numBigPrice2) ? QuoteFormatter.formatAmountPlain(scaleValue(numBigPrice2, unitType)) : "--";
    }

    /**
     * 按单位类型换算数值：1 为千，2 为百万。
     */
    public static double scaleValue(double accumulated, String unitType) {
        if (!isValid(accumulated)) {
            return 0.0d;
        }
        // Integer.parseInt throws NumberFormatException for a null or non-numeric unitType. For
        // example, ("2", 3.5) returns 3,500,000.
        switch (Integer.parseInt(unitType)) {
            case 1:
                return accumulated * 1000.0d;
            case 2:
                return 1000000.0d * accumulated;
            default:
                return accumulated;
        }
    }


    /**
     * 计算百分比。
     */
    public static String formatPercent(double percent, double total) {
        // A zero total is shown as "--"; a zero percent of a nonzero total is formatted normally.
        if (!isValid(percent) || !isValid(total) || total == 0.0d) {
            return "--";
        }
        // For example, percent 25 and total 200 pass 12.5 to Utils.reBuildNum with 2, and then "%"
        // is appended.
        return Utils.reBuildNum(2, (percent * 100.0d) / total) + "%";
    }

    /**
     * 判断是否为有效值。
     */
    public static boolean isValid(double value) {
        return value != 999999.999999d;
    }

    /**
     * 根据最大值和当前语言选择展示单位。
     */
    public static FinancePeriodSummary resolveUnit(String currentUnit, double... values) {
        String valueOf;
        double ACTION = 1.0d;
        String string = ResourceUtils.getString(R.string.stock_finance_unit_default);
        // The same unit string as in scaleValue sets the starting multiplier. This value is used
        // only to scale the inputs before the maximum is taken.
        switch (Integer.parseInt(currentUnit)) {
            case 1:
                ACTION = 1000.0d;
                break;
            case 2:
                ACTION = 1000000.0d;
                break;
            default:
                ACTION = 1.0d;
                break;
        }
        double maxAmount = 0.0d;
        for (int i = 0; i < values.length; i++) {
            double abs = Math.abs(values[i]);
            // Zeros and the marker are skipped. The marker check runs on the absolute value, so a
            // negative marker is skipped as well. If every value is skipped, maxAmount stays 0 and
            // the default label with divisor 1 is chosen.
            if (isValid(abs) && abs != 0.0d) {
                maxAmount = Math.max(abs * ACTION, maxAmount);
            }
        }
        // Language 3 uses billion, million and thousand steps, and other languages use 10^12, 10^8
        // and 10^4. The top step tests with a strict > while the lower steps use >=, so exactly
        // 1e9 in English becomes millions. For example, {1234.5} with unit "2" gives 1.2345e9,
        // which is billions in English and the 1e8 step in other languages.
        if (Global.getAppLangType() == 3) {
            if (maxAmount / 1.0E9d > 1.0d) {
                valueOf = ResourceUtils.getString(R.string.stock_finance_billion);
                ACTION = 1.0E9d;
            } else if (maxAmount / 1000000.0d >= 1.0d) {
                valueOf = ResourceUtils.getString(R.string.stock_finance_million);
                ACTION = 1000000.0d;
            } else if (maxAmount / 1000.0d >= 1.0d) {
                valueOf = ResourceUtils.getString(R.string.stock_finance_thousand);
                ACTION = 1000.0d;
            } else {
                valueOf = string;
                ACTION = 1.0d;
            }
        } else if (maxAmount / 1.0E12d > 1.0d) {
            valueOf = ResourceUtils.getString(R.string.stock_finance_wanyi);
            ACTION = 1.0E12d;
        } else if (maxAmount / 1.0E8d >= 1.0d) {
            valueOf = ResourceUtils.getString(R.string.stock_finance_yi);
            ACTION = 1.0E8d;
        } else if (maxAmount / 10000.0d >= 1.0d) {
            valueOf = ResourceUtils.getString(R.string.stock_finance_wam);
            ACTION = 10000.0d;
        } else {
            valueOf = string;
            ACTION = 1.0d;
        }
        FinancePeriodSummary financePeriodSummary = new FinancePeriodSummary();
        financePeriodSummary.setFormatPattern(valueOf);
        // Every branch overwrites ACTION, so the summary receives the chosen display divisor and
        // not the input multiplier.
        financePeriodSummary.setValue(ACTION);
        return financePeriodSummary;
    }
}
