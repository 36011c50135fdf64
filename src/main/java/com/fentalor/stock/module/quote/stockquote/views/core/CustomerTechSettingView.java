/*
 * Row whose label, range and defaults come from a caller-supplied CustomerTechSettingData rather
 * than from the chart config. setConfigSetting(config, data) copies the data into a new
 * CommonTechConfig and binds it through the inherited path with period 0. setConfigEnable and
 * setConfigValue later change the model and the view together, so they need that call to have run
 * first.
 */
package com.fentalor.stock.module.quote.stockquote.views.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.BaseCoreConfig;

public class CustomerTechSettingView<T extends BaseCoreConfig> extends CommonTechSettingView<T, CommonTechSettingView.CommonTechConfig> {
    public CustomerTechSettingView(@NonNull Context context) {
        super(context);
    }

    public void setConfigEnable(boolean enable) {
        mConfig.setChecked(enable);
        mIndexText.setChecked(mConfig.isChecked2());
    }

    public void setConfigSetting(T config, CustomerTechSettingData data) {
        // With a null config, mConfig stays as it was, so the binding below reuses the previous
        // model or skips if there is none.
        if (config != null) {
            mConfig = new CommonTechConfig();
            mConfig.setLabel(data.getLabel());
            mConfig.setValue(data.getValue());
            mConfig.setChecked(data.isChecked());
            mConfig.setShowButton(data.isShowButton());
            mConfig.setMinValue(data.getMinValue());
            mConfig.setMaxValue(data.getMaxValue());
        }
        setConfigSetting(config);
    }

    /**
     * setText also fires the field's watcher, which parses the same number back into mConfig.
     */
    public void setConfigValue(int value) {
        mConfig.setValue(value);
        mCircleText.setText(String.valueOf(mConfig.getValue()));
    }

    /**
     * Caller-facing description of one row; note that the constructors take max before min.
     */
    public static class CustomerTechSettingData {
        // 显示标题
        String label;
        // 默认选中的值
        int value;
        // 最大值限制
        int maxValue;
        // 最小值限制
        int minValue;
        // 是否显示CheckBox
        boolean showButton;
        // 是否默认选中
        boolean checked;

        /**
         * Short form: no checkbox button, and the row starts checked.
         */
        public CustomerTechSettingData(String label, int value, int max, int min) {
            this(label, value, max, min, false, true);
        }


        public CustomerTechSettingData(String label, int value, int max, int min, boolean showButton, boolean checked) {
            this.label = label;
            this.value = value;
            this.maxValue = max;
            this.minValue = min;
            this.showButton = showButton;
            this.checked = checked;
        }

        String getLabel() {
            return label;
        }

        int getValue() {
            return value;
        }

        public boolean isChecked() {
            return checked;
        }

        int getMinValue() {
            return minValue;
        }

        int getMaxValue() {
            return maxValue;
        }

        public boolean isShowButton() {
            return showButton;
        }
    }
}
