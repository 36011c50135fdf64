/*
 * Binds a CommonTechConfig to the row: label and checkbox, a number field with a min–max hint, and
 * minus and plus buttons that step the value by one inside that range. Every path that changes the
 * number, whether a button or typing, also writes it into mConfig, so getConfigValue and
 * isSettingCorrect read the model rather than the field. Subclasses have to assign mConfig before
 * calling setConfigSetting here, otherwise nothing is bound.
 */
package com.fentalor.stock.module.quote.stockquote.views.core;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.BaseCoreConfig;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.DecimalTextWatcher;

public abstract class CommonTechSettingView<T extends BaseCoreConfig, K extends CommonTechSettingView.CommonTechConfig> extends BaseTechSettingView<T, K> {
    public CommonTechSettingView(@NonNull Context context) {
        super(context);
    }

    public int getConfigValue() {
        return mConfig.getValue();
    }

    @Override
    public void setConfigSetting(int period, T config) {
        super.setConfigSetting(period, config);

        if (mConfig != null) {
            mIndexText.setText(mConfig.getLabel());
            mIndexText.setChecked(mConfig.isChecked2());
            // Without a button the checkbox keeps only its text, and clearing the padding removes
            // the gap left for the box.
            if (!mConfig.isShowButton()) {
                mIndexText.setButtonDrawable(null);
                mIndexText.setPadding(0, 0, 0, 0);
            }

            mCircleText.setText(String.valueOf(mConfig.getValue()));
            // For example, min 1 and max 250 give the hint "1 ~ 250".
            mCircleText.setHint(String.format("%d ~ %d", mConfig.getMinValue(), mConfig.getMaxValue()));
            mCircleText.setSelection(mCircleText.length());
            mReduceText.setOnClickListener(v -> {
                // An empty field counts as 0. With min 1, text "5" becomes 4 in both the field and
                // the model, while text "1" only shows the range warning.
                int circleNum = 0;
                if (!TextUtils.isEmpty(mCircleText.getText())) {
                    circleNum = Integer.parseInt(mCircleText.getText().toString());
                }
                if (circleNum <= mConfig.getMinValue()) {
                    Tip.showLongToast(ResourceUtils.getFormattedString(R.string.kline_warning, mConfig.getMinValue(), mConfig.getMaxValue()));
                    return;
                }
                mCircleText.setText(String.valueOf(circleNum - 1));
                mCircleText.setSelection(mCircleText.length());
                mConfig.setValue(circleNum - 1);
            });

            mIncreaseText.setOnClickListener(v -> {
                // Mirror of the minus button: with max 250, "249" becomes 250, while "250" only
                // shows the warning.
                int circleNum = 0;
                if (!TextUtils.isEmpty(mCircleText.getText())) {
                    circleNum = Integer.parseInt(mCircleText.getText().toString());
                }
                if (circleNum >= mConfig.getMaxValue()) {
                    Tip.showLongToast(ResourceUtils
                            .getFormattedString(R.string.kline_warning, mConfig.getMinValue(), mConfig.getMaxValue()));
                    return;
                }
                mCircleText.setText(String.valueOf(circleNum + 1));
                mCircleText.setSelection(mCircleText.length());
                mConfig.setValue(circleNum + 1);
            });

            // Added after the initial setText, so writing the stored value does not fire it; the
            // buttons' setText calls do fire it, so the model receives the same number twice.
            // Clearing the field stores 0 and shows the warning.
            mCircleText.addTextChangedListener(new DecimalTextWatcher(0L, mConfig.getMaxValue(), mCircleText) {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    if (TextUtils.isEmpty(s)) {
                        Tip.showLongToast(ResourceUtils
                                .getFormattedString(R.string.kline_warning, mConfig.getMinValue(), mConfig.getMaxValue()));
                        mConfig.setValue(0);
                    } else {
                        mConfig.setValue(Integer.parseInt(mCircleText.getText().toString()));
                    }
                }
            }) ;
        }
    }


    @Override
    public boolean isSettingCorrect() {
        // Checks the model, not the field text. For example, a cleared field leaves value 0, which
        // fails against min 1, so focus moves back to the field and the warning shows.
        if (mConfig.getValue() < mConfig.getMinValue() || mConfig.getValue() > mConfig.getMaxValue()) {
            mCircleText.requestFocus();
            Tip.showLongToast(ResourceUtils
                    .getFormattedString(R.string.kline_warning, mConfig.getMinValue(), mConfig.getMaxValue()));
            return false;
        } else {
            mCircleText.setError(null);
        }
        return true;
    }

    /**
     * Plain model for one row; isChecked2 is the getter for checked.
     */
    public static class CommonTechConfig extends BaseTechSettingView.TechSettingConfig {
        // 是否显示CheckBox
        boolean showButton;
        // 显示文字
        String label;
        // 是否默认选中
        boolean checked;
        // 最小值
        int minValue;
        // 最大值
        int maxValue;
        // 设置值
        int value;

        public int getMinValue() {
            return minValue;
        }

        public int getMaxValue() {
            return maxValue;
        }

        public void setMaxValue(int maxValue) {
            this.maxValue = maxValue;
        }

        public boolean isChecked2() {
            return checked;
        }

        public int getValue() {
            return value;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public void setMinValue(int minValue) {
            this.minValue = minValue;
        }

        public boolean isShowButton() {
            return showButton;
        }

        public void setShowButton(boolean showButton) {
            this.showButton = showButton;
        }
    }
}
