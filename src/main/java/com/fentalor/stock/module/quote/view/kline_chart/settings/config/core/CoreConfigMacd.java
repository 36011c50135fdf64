/*
 * Holds the MACD settings, three periods and three display flags. setDefaults sets periods 12, 26
 * and 9 and turns all flags on. Every setter sets the inherited dirty2 flag only when the value
 * changes, and none of them checks ranges. serialize writes only the three periods to a JSON
 * object, and restore reads back whichever of them are present, clamping each into 2..250. The
 * flags take part in neither method, so a restore never changes them.
 */
package com.fentalor.stock.module.quote.view.kline_chart.settings.config.core;

import android.text.TextUtils;

import com.yx.basic.utils.log.YXLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CoreConfigMacd extends BaseCoreConfig {

    public CoreConfigMacd() {
        super("macd");
    }

    /**
     * Stored under the key "short" and clamped into 2..250 on restore.
     */
    private int shortPeriod;
    private int longPeriod;
    private int deaPeriod;
    /**
     * Reset by setDefaults and changed only through setFlagA; it is not part of the stored string.
     */
    private boolean flagA;
    private boolean flagB;
    private boolean flagC;

    /**
     * For example, setShortPeriod(12) right after setDefaults changes nothing and leaves dirty2 as
     * it is.
     */
    public void setShortPeriod(int i) {
        if (i != shortPeriod) {
            shortPeriod = i;
            dirty2 = true;
        }
    }

    public int getShortPeriod() {
        return shortPeriod;
    }

    public boolean isFlagA() {
        return flagA;
    }

    public void setDeaPeriod(int i) {
        if (i != deaPeriod) {
            deaPeriod = i;
            dirty2 = true;
        }
    }

    public void setLongPeriod(int i) {
        if (i != longPeriod) {
            longPeriod = i;
            dirty2 = true;
        }
    }

    @Override
    protected void setDefaults() {
        shortPeriod = 12;
        longPeriod = 26;
        deaPeriod = 9;
        flagB = true;
        flagC = true;
        flagA = true;
    }

    public int getDeaPeriod() {
        return deaPeriod;
    }

    public int getLongPeriod() {
        return longPeriod;
    }

    public void setFlagA(boolean flag) {
        if (flagA != flag) {
            flagA = flag;
            dirty2 = true;
        }
    }

    public boolean isFlagB() {
        return flagB;
    }

    public void setFlagB(boolean flag) {
        if (flagB != flag) {
            flagB = flag;
            dirty2 = true;
        }
    }

    @Override
    public String serialize() {
        try {
            JSONObject json = new JSONObject();
            json.put("short", shortPeriod);
            json.put("long", longPeriod);
            json.put("dea", deaPeriod);
            return json.toString();
        } catch (JSONException e) {
            // On JSONException the error is logged under a fixed tag string and an empty string is
            // returned.
            YXLog.v("TechMacdConfig", "saveDate Error:" + e.toString());
        }
        return "";
    }

    public boolean isFlagC() {
        return flagC;
    }

    @Override
    protected void restore(String data) {
        // Null or empty data keeps the current periods.
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject json = new JSONObject(data);
                // An absent key keeps the current value. For example, short 0 becomes 2, and a
                // long of 300 becomes 250.
                if (json.has("short")) {
                    shortPeriod = json.getInt("short");
                    if (shortPeriod < 2) {
                        shortPeriod = 2;
                    } else if (shortPeriod > 250) {
                        shortPeriod = 250;
                    }
                }
                if (json.has("long")) {
                    longPeriod = json.getInt("long");
                    if (longPeriod < 2) {
                        longPeriod = 2;
                    } else if (longPeriod > 250) {
                        longPeriod = 250;
                    }
                }
                if (json.has("dea")) {
                    deaPeriod = json.getInt("dea");
                    if (deaPeriod < 2) {
                        deaPeriod = 2;
                    } else if (deaPeriod > 250) {
                        deaPeriod = 250;
                    }
                }
            } catch (Exception e) {
                YXLog.v("TechMacdConfig", e.toString());
            }
        }
    }

    public void setFlagC(boolean flag) {
        if (flagC != flag) {
            flagC = flag;
            dirty2 = true;
        }
    }
}
