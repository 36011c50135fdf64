/*
 * Holds the CR indicator settings: its period, whether the CR line is shown, and four
 * moving-average lines, each with an enabled flag and period. Defaults are set first and
 * BaseCoreConfig then overlays the stored JSON, where the lines are an array under "ma" matched to
 * the lines by position. Index-based accessors bound-check through getLine, and every setter marks
 * dirty2 only when the value changes.
 */
package com.fentalor.stock.module.quote.view.kline_chart.settings.config.core;

import android.text.TextUtils;

import com.yx.basic.utils.log.YXLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: 能量线配置
 */
public class CoreConfigCR extends BaseCoreConfig {

    /**
     * CR 周期
     */
    private int crPeriod;
    public boolean isCrLineEnabled() {
        return crLineEnabled;
    }

    public void setCrLineEnabled(boolean crLineEnabled) {
        if(this.crLineEnabled != crLineEnabled) {
            this.crLineEnabled = crLineEnabled;
            dirty2 = true;
        }
    }

    /**
     * 是否显示能量线
     */
    private boolean crLineEnabled;

    private CrLine[] lines;

    public CoreConfigCR() {
        super("cr");
    }

    @Override
    protected void setDefaults() {
        crPeriod = 26;
        crLineEnabled = true;
        // Fixed at four entries; getLineCount, serialize and restore all follow this length, so
        // extra entries in a longer stored array are ignored.
        lines = new CrLine[4];
        lines[0] = new CrLine(1,true,6);
        lines[1] = new CrLine(2,true,10);
        lines[2] = new CrLine(3,true,20);
        lines[3] = new CrLine(4,true,60);
    }

    @Override
    protected void restore(String value) {
        if (!TextUtils.isEmpty(value)) {
            try {
                JSONObject jsonObject = new JSONObject(value);
                // The stored period is clamped to 2..100, e.g. 1 becomes 2.
                if (jsonObject.has("cr")) {
                    crPeriod = jsonObject.getInt("cr");
                    if (crPeriod < 2) {
                        crPeriod = 2;
                    } else if (crPeriod > 100) {
                        crPeriod = 100;
                    }
                }
                crLineEnabled = jsonObject.optBoolean("cr_line",true);
                // getJSONArray throws when "ma" is missing, which skips the line settings but
                // keeps the period and flag already read above.
                JSONArray jsonArray = jsonObject.getJSONArray("ma");
                for(int i = 0; i < jsonArray.length(); ++i) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    CrLine line = getLine(i);
                    if(line != null) {
                        // getBoolean and getInt throw on a missing key, ending the loop: earlier
                        // lines keep their stored values, later ones their defaults.
                        line.setEnabled(object.getBoolean("enable"));
                        line.setPeriod(object.getInt("cycle"));
                        // A period below 1 disables the line and sets it to 1; above 100 is
                        // capped, e.g. {"cycle":0,"enable":true} loads as disabled with period 1,
                        // and 150 loads as 100.
                        if(line.getPeriod() < 1) {
                            line.setEnabled(false);
                            line.setPeriod(1);
                        }else if(line.getPeriod() > 100) {
                            line.setPeriod(100);
                        }
                    }
                }

            } catch (Exception e) {
                YXLog.v(tag, e.toString());
            }
        }
    }

    @Override
    public String serialize() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cr", crPeriod);
            jsonObject.put("cr_line",crLineEnabled);
            JSONArray jsonArray = new JSONArray();
            // Written in array order so that position i is read back into line i by restore.
            for(CrLine line : lines) {
                JSONObject object = new JSONObject();
                object.put("cycle",line.getPeriod());
                object.put("enable",line.isEnabled());
                jsonArray.put(object);
            }
            jsonObject.put("ma",jsonArray);
            return jsonObject.toString();
        } catch (JSONException e) {
            YXLog.v(tag, "saveDate Error:" + e.toString());
        }
        return "";
    }

    public int getCrPeriod() {
        return crPeriod;
    }

    public void setCrPeriod(int crPeriod) {
        if (crPeriod != this.crPeriod) {
            this.crPeriod = crPeriod;
            dirty2 = true;
        }
    }

    public int getLineCount() {
        return lines.length;
    }

    /**
     * Out-of-range indexes read as disabled and, in getLinePeriod, as period 0; the setters ignore
     * them.
     */
    public boolean isLineEnabled(int i) {
        CrLine line = getLine(i);
        if(line != null) return line.isEnabled();
        return false;
    }
    public void setLineEnabled(int i, boolean isEnabled) {
        CrLine line = getLine(i);
        if(line != null && line.isEnabled() != isEnabled) {
            line.setEnabled(isEnabled);
            dirty2 = true;
        }
    }

    public int getLinePeriod(int i) {
        CrLine line = getLine(i);
        if(line != null) return line.getPeriod();
        else return 0;
    }

    public void setLinePeriod(int i, int period) {
        CrLine line = getLine(i);
        if(line != null && line.getPeriod() != period) {
            line.setPeriod(period);
            dirty2 = true;
        }
    }

    private CrLine getLine(int index) {
        // Returns null for any index outside 0..3, which each caller checks before use.
        if(index >= 0 && index < lines.length) return lines[index];
        else return null;
    }

    private class CrLine {
        private final int index;
        private boolean enabled;
        private int period;

        public CrLine(int index,boolean enabled,int period) {
            this.index = index;
            this.enabled = enabled;
            this.period = period;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public int getPeriod() {
            return period;
        }
    }
}
