/*
 * Holds the AR/BR indicator's calculation period and whether each of its two lines is shown.
 * Defaults come first, then BaseCoreConfig overlays the stored JSON; each setter sets dirty2 only
 * when the value actually changes, so saveIfChanged writes only real edits.
 */
package com.fentalor.stock.module.quote.view.kline_chart.settings.config.core;

import android.text.TextUtils;

import com.yx.basic.utils.log.YXLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: 人气意愿线配置
 */
public class CoreConfigArbr extends BaseCoreConfig {

    /**
     * 计算周期
     */
    private int cycle;

    public boolean isArEnabled() {
        return arEnabled;
    }

    public void setArEnabled(boolean arEnabled) {
        if (this.arEnabled != arEnabled) {
            this.arEnabled = arEnabled;
            dirty2 = true;
        }
    }

    public boolean isBrEnabled() {
        return brEnabled;
    }

    public void setBrEnabled(boolean brEnabled) {
        if (this.brEnabled != brEnabled) {
            this.brEnabled = brEnabled;
            dirty2 = true;
        }
    }

    /**
     * 是否显示人气线
     */
    private boolean arEnabled;
    /**
     * 是否显示意愿线
     */
    private boolean brEnabled;

    public CoreConfigArbr() {
        super("arbr");
    }

    @Override
    protected void setDefaults() {
        cycle = 26;
        arEnabled = true;
        brEnabled = true;
    }

    @Override
    protected void restore(String value) {
        if (!TextUtils.isEmpty(value)) {
            try {
                JSONObject jsonObject = new JSONObject(value);
                if (jsonObject.has("cycle")) {
                    cycle = jsonObject.getInt("cycle");
                    // Stored periods are clamped to 2..120: e.g. 150 becomes 120 and 0 becomes 2.
                    if (cycle < 2) {
                        cycle = 2;
                    } else if (cycle > 120) {
                        cycle = 120;
                    }
                }
                // A missing flag means the line is shown. If parsing throws, fields not yet read
                // keep their defaults.
                arEnabled = jsonObject.optBoolean("ar", true);
                brEnabled = jsonObject.optBoolean("br", true);
            } catch (Exception e) {
                YXLog.e(tag, e.toString());
            }
        }
    }

    @Override
    public String serialize() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cycle", cycle);
            jsonObject.put("ar", arEnabled);
            jsonObject.put("br", brEnabled);
            return jsonObject.toString();
        } catch (JSONException e) {
            YXLog.e(tag, "saveDate Error:" + e.toString());
        }
        return "";
    }

    public int getCycle() {
        return cycle;
    }

    /**
     * No clamping here, so an out-of-range period is saved as set and only brought into 2..120 by
     * restore on the next load.
     */
    public void setCycle(int cycle) {
        if (cycle != this.cycle) {
            this.cycle = cycle;
            dirty2 = true;
        }
    }
}
