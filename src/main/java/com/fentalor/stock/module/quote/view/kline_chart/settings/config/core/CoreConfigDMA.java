/*
 * Holds the DMA indicator settings: short and long periods, the averaging period and whether the
 * fast and slow DMA lines are shown. Defaults (10, 50, 10, both lines on) are applied first, then
 * BaseCoreConfig overlays the stored JSON; setters mark dirty2 only on change, and serialize
 * writes the keys restore reads.
 */
package com.fentalor.stock.module.quote.view.kline_chart.settings.config.core;

import android.text.TextUtils;

import com.yx.basic.utils.log.YXLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: DMA配置
 */
public class CoreConfigDMA extends BaseCoreConfig {

    /**
     * 短周期
     */
    private int shortPeriod;

    public boolean isDddmaEnabled() {
        return dddmaEnabled;
    }

    public void setDddmaEnabled(boolean dddmaEnabled) {
        if(this.dddmaEnabled != dddmaEnabled) {
            this.dddmaEnabled = dddmaEnabled;
            dirty2 = true;
        }
    }

    public boolean isDddEnabled() {
        return dddEnabled;
    }

    public void setDddEnabled(boolean dddEnabled) {
        if(this.dddEnabled != dddEnabled) {
            this.dddEnabled = dddEnabled;
            dirty2 = true;
        }
    }

    /**
     * 长周期
     */
    private int longPeriod;
    /**
     * 平行周期
     */
    private int amaPeriod;
    /**
     * 是否显示DMA快线
     */
    private boolean dddEnabled;
    /**
     * 是否显示DMA慢线
     */
    private boolean dddmaEnabled;

    public CoreConfigDMA() {
        super("dma");
    }

    @Override
    protected void setDefaults() {
        shortPeriod = 10;
        longPeriod = 50;
        amaPeriod = 10;
        dddEnabled = true;
        dddmaEnabled = true;
    }

    @Override
    protected void restore(String value) {
        if (!TextUtils.isEmpty(value)) {
            try {
                JSONObject jsonObject = new JSONObject(value);
                // Each period is clamped on its own; short goes to 2..60, e.g. 75 becomes 60.
                if (jsonObject.has("short")) {
                    shortPeriod = jsonObject.getInt("short");
                    if (shortPeriod < 2) {
                        shortPeriod = 2;
                    } else if (shortPeriod > 60) {
                        shortPeriod = 60;
                    }
                }
                // Long goes to 2..250, e.g. 1 becomes 2, independently of the short value.
                if (jsonObject.has("long")) {
                    longPeriod = jsonObject.getInt("long");
                    if (longPeriod < 2) {
                        longPeriod = 2;
                    } else if (longPeriod > 250) {
                        longPeriod = 250;
                    }
                }
                // The averaging period goes to 2..100, e.g. 300 becomes 100.
                if (jsonObject.has("ama")) {
                    amaPeriod = jsonObject.getInt("ama");
                    if (amaPeriod < 2) {
                        amaPeriod = 2;
                    } else if (amaPeriod > 100) {
                        amaPeriod = 100;
                    }
                }
                // The key ddd sets dddEnabled and dddma sets dddmaEnabled; absent keys mean shown.
                dddEnabled = jsonObject.optBoolean("ddd", true);
                dddmaEnabled = jsonObject.optBoolean("dddma", true);
            } catch (Exception e) {
                // A parse failure keeps the defaults for every field not yet read.
                YXLog.v(tag, e.toString());
            }
        }
    }

    @Override
    public String serialize() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("short", shortPeriod);
            jsonObject.put("long", longPeriod);
            jsonObject.put("ama", amaPeriod);
            jsonObject.put("ddd", dddEnabled);
            jsonObject.put("dddma", dddmaEnabled);
            return jsonObject.toString();
        } catch (JSONException e) {
            // On failure an empty string is returned, which saveIfChanged still stores and restore
            // then treats as nothing stored, leaving the defaults.
            YXLog.v(tag, "saveDate Error:" + e.toString());
        }
        return "";
    }

    public int getShortPeriod() {
        return shortPeriod;
    }

    /**
     * Setters do not clamp; restore brings stored values back into range on the next load.
     */
    public void setShortPeriod(int shortPeriod) {
        if (shortPeriod != this.shortPeriod) {
            this.shortPeriod = shortPeriod;
            dirty2 = true;
        }
    }

    public int getLongPeriod() {
        return longPeriod;
    }

    public void setLongPeriod(int longPeriod) {
        if (longPeriod != this.longPeriod) {
            this.longPeriod = longPeriod;
            dirty2 = true;
        }
    }

    public int getAmaPeriod() {
        return amaPeriod;
    }

    public void setAmaPeriod(int amaPeriod) {
        if (amaPeriod != this.amaPeriod) {
            this.amaPeriod = amaPeriod;
            dirty2 = true;
        }
    }
}
