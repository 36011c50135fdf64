/*
 * Row for one MA line. It takes the cycle length and the enabled flag for the given index from the
 * chart config, labels the row "MA" plus the 1-based index, shows the checkbox and bounds the
 * value to 1–250. The file also holds the period-carrying config type and a helper that turns a
 * 0-based index into a Chinese numeral.
 */
package com.fentalor.stock.module.quote.stockquote.views.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigMA;

public class MASettingView extends CommonTechSettingView<CoreConfigMA, MASettingView.MATechConfig> {
    public MASettingView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setConfigSetting(int period, CoreConfigMA config) {

        if (config != null) {
            mConfig = new MATechConfig();
            mConfig.setPeriod(period);
            // For example, period 2 gives "MA3".
            mConfig.setLabel("MA" + (period + 1));
            mConfig.setValue(config.getCycle(period));
            mConfig.setChecked(config.isEnabled(period));
            mConfig.setShowButton(true);
            mConfig.setMinValue(1);
            mConfig.setMaxValue(250);
        }
        super.setConfigSetting(period, config);
    }

    public static class MATechConfig extends CommonTechConfig {
        /**
         * The 0-based line index this config was built for.
         */
        int period;

        public void setPeriod(int period) {
            this.period = period;
        }
    }

    /**
     * Maps 0 to 9 onto the Chinese numerals for one to ten, so toLabel(2) returns "三"; any other
     * number, negatives included, returns "-".
     */
    public static String toLabel(int num) {
        String label = "-";
        switch (num) {
            case 0:
                label = "一";
                break;
            case 1:
                label = "二";
                break;
            case 2:
                label = "三";
                break;
            case 3:
                label = "四";
                break;
            case 4:
                label = "五";
                break;
            case 5:
                label = "六";
                break;
            case 6:
                label = "七";
                break;
            case 7:
                label = "八";
                break;
            case 8:
                label = "九";
                break;
            case 9:
                label = "十";
                break;
        }
        return label;
    }
}
