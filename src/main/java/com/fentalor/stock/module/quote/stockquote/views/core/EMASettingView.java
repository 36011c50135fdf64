/*
 * Row for one EMA period. It builds an MATechConfig from the chart config's cycle at that index,
 * with range 1 to 250 and no checkbox button, then binds it through the parent.
 */
package com.fentalor.stock.module.quote.stockquote.views.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigEMA;
import com.fentalor.stock.utils.ResourceUtils;

public class EMASettingView extends CommonTechSettingView<CoreConfigEMA, MASettingView.MATechConfig> {
    public EMASettingView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setConfigSetting(int period, CoreConfigEMA config) {
        if (config != null) {
            mConfig = new MASettingView.MATechConfig();
            mConfig.setPeriod(period);
            // ma_cycle is formatted with the 1-based period, so period 0 gives a label numbered 1;
            // checked is never set here, so it stays false.
            mConfig.setLabel(ResourceUtils.getFormattedString(R.string.ma_cycle, period + 1));
            mConfig.setValue(config.getCycle(period));
            mConfig.setMinValue(1);
            mConfig.setMaxValue(250);
            mConfig.setShowButton(false);
        }
        super.setConfigSetting(period, config);
    }

}
