/*
 * Base view for one indicator setting row. At construction it inflates the layout from getLayoutId
 * into itself and looks up a checkbox, a number field and two text views. Subclasses build mConfig
 * in setConfigSetting and override isSettingCorrect, which this class leaves empty or false.
 */
package com.fentalor.stock.module.quote.stockquote.views.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.BaseCoreConfig;
import com.brirotix.support.skin.widget.SkinCompatFrameLayout;

public class BaseTechSettingView<T extends BaseCoreConfig, K extends BaseTechSettingView.TechSettingConfig> extends SkinCompatFrameLayout {

    protected CheckBox mIndexText;
    protected EditText mCircleText;
    protected TextView mReduceText;
    protected TextView mIncreaseText;
    protected K mConfig;
    public BaseTechSettingView(@NonNull Context context) {
        this(context, null);
    }

    public BaseTechSettingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTechSettingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // init runs inside the constructor chain, so an overriding getLayoutId runs before the
        // subclass's own fields are initialised and must not depend on them.
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this);

        // The inflated layout has to contain these ids; a missing one leaves its field null.
        mIndexText = findViewById(R.id.ma_index_cb);
        mCircleText = findViewById(R.id.ma_circle_et);
        mReduceText = findViewById(R.id.ma_reduce_tv);
        mIncreaseText = findViewById(R.id.ma_add_tv);
    }


    protected int getLayoutId() {
        return R.layout.item_ma_setting;
    }

    /**
     * Does nothing at this level; subclasses fill mConfig before calling up to it.
     */
    public void setConfigSetting(int period, T config) {

    }

    /**
     * Rows without a period go through index 0.
     */
    public void setConfigSetting(T config) {
        setConfigSetting(0, config);
    }

    /**
     * Reports false unless a subclass overrides it.
     */
    public boolean isSettingCorrect() {
        return false;
    }

    public K getConfig() {
        return mConfig;
    }

    /**
     * Reads the checkbox itself, not mConfig, so it reflects what the user ticked.
     */
    public boolean isChecked() {
        return mIndexText.isChecked();
    }

    /**
     * Empty base type that bounds the K parameter.
     */
    public static abstract class TechSettingConfig {

    }

}
