/*
 * Holds the Bollinger band settings: the moving-average period, the band offset width and whether
 * the upper, middle and lower lines are drawn. Defaults (20, 2, all lines on) are set first and
 * then overlaid by the stored JSON through BaseCoreConfig; each setter marks dirty2 only on a real
 * change, and serialize writes the same keys restore reads.
 */
package com.fentalor.stock.module.quote.view.kline_chart.settings.config.core;

import android.text.TextUtils;

import com.yx.basic.utils.log.YXLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: 布林线配置
 */
public class CoreConfigBoll extends BaseCoreConfig {

    /**
     * 移动平均日期
     */
    private int maPeriod;
    /**
     * 上下虚线偏离
     */
    private int width;
    public boolean isUpperEnabled() {
        return upperEnabled;
    }

    public void setUpperEnabled(boolean upperEnabled) {
        if (this.upperEnabled != upperEnabled) {
            this.upperEnabled = upperEnabled;
            dirty2 = true;
        }
    }

    public boolean isMidEnabled() {
        return midEnabled;
    }

    public void setMidEnabled(boolean midEnabled) {
        if (this.midEnabled != midEnabled) {
            this.midEnabled = midEnabled;
            dirty2 = true;
        }
    }



    public boolean isDownEnabled() {
        return downEnabled;
    }

    public void setDownEnabled(boolean downEnabled) {
        if (this.downEnabled != downEnabled) {
            this.downEnabled = downEnabled;
            dirty2 = true;
        }
    }

    /**
     * 是否显示上线
     */
    private boolean upperEnabled;
    /**
     * 是否显示中线
     */
    private boolean midEnabled;
    /**
     * 是否显示下限
     */
    private boolean downEnabled;

    public CoreConfigBoll() {
        super("boll");
    }

    @Override
    protected void setDefaults() {
        maPeriod = 20;
        width = 2;
        upperEnabled = true;
        midEnabled = true;
        downEnabled = true;
    }

    @Override
    protected void restore(String value) {
        if (!TextUtils.isEmpty(value)) {
            try {
                JSONObject jsonObject = new JSONObject(value);
                // Only keys that are present replace the defaults; the period is clamped to
                // 2..120, e.g. a stored 1 becomes 2 and 200 becomes 120.
                if (jsonObject.has("ma")) {
                    maPeriod = jsonObject.getInt("ma");
                    if (maPeriod < 2) {
                        maPeriod = 2;
                    } else if (maPeriod > 120) {
                        maPeriod = 120;
                    }
                }
                // Width is clamped to 1..100, e.g. 0 becomes 1 and 250 becomes 100.
                if (jsonObject.has("width")) {
                    width = jsonObject.getInt("width");
                    if (width < 1) {
                        width = 1;
                    } else if (width > 100) {
                        width = 100;
                    }
                }
                // Absent flags mean drawn. An exception stops reading, so later fields keep their
                // defaults while earlier ones keep the parsed values.
                upperEnabled = jsonObject.optBoolean("upper", true);
                midEnabled = jsonObject.optBoolean("mid", true);
                downEnabled = jsonObject.optBoolean("down", true);
            } catch (Exception e) {
                YXLog.e(tag, e.toString());
            }
        }
    }

    @Override
    public String serialize() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ma", maPeriod);
            jsonObject.put("width", width);
            jsonObject.put("upper", upperEnabled);
            jsonObject.put("mid", midEnabled);
            jsonObject.put("down", downEnabled);
            return jsonObject.toString();
        } catch (JSONException e) {
            YXLog.e(tag, "saveDate Error:" + e.toString());
        }
        return "";
    }

    public int getMaPeriod() {
        return maPeriod;
    }

    /**
     * No clamping here: a value outside 2..120 is saved as set and only brought into range by
     * restore on the next load.
     */
    public void setMaPeriod(int maPeriod) {
        if (maPeriod != this.maPeriod) {
            this.maPeriod = maPeriod;
            dirty2 = true;
        }
    }

    public int getWidth() {
        return width;
    }

    /**
     * Likewise unclamped; restore limits it to 1..100 when read back.
     */
    public void setWidth(int width) {
        if (width != this.width) {
            this.width = width;
            dirty2 = true;
        }
    }
}
