/*
 * Holds the SAR settings, three integer parameters and one flag, and converts them to and from a
 * flat JSON object. setDefaults sets na to 4, nb to 2, nc to 20 and bbFlag to true. Every setter
 * sets the inherited dirty2 flag only when the value changes, with no range check. restore
 * overlays the keys present, clamping each integer into 1..100, and sets bbFlag to true when its
 * key is missing.
 */
package com.fentalor.stock.module.quote.view.kline_chart.settings.config.core;

import android.text.TextUtils;

import com.yx.basic.utils.log.YXLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CoreConfigSar extends BaseCoreConfig {

    public CoreConfigSar() {
        super("sar");
    }

    /**
     * Stored under "na"; restore clamps it into 1..100.
     */
    private int naPeriod;
    private int nbPeriod;
    private int ncPeriod;
    private boolean bbFlag;

    public int getNc() {
        return ncPeriod;
    }

    /**
     * For example, setNa(4) right after setDefaults changes nothing, while setNa(5) stores 5 and
     * sets dirty2.
     */
    public void setNa(int i) {
        if (i != naPeriod) {
            naPeriod = i;
            dirty2 = true;
        }
    }

    public void setNb(int i) {
        if (i != nbPeriod) {
            nbPeriod = i;
            dirty2 = true;
        }
    }

    @Override
    protected void setDefaults() {
        naPeriod = 4;
        nbPeriod = 2;
        ncPeriod = 20;
        bbFlag = true;
    }

    public int getNa() {
        return naPeriod;
    }

    public int getNb() {
        return nbPeriod;
    }

    public void setBbFlag(boolean flag) {
        if (bbFlag != flag) {
            bbFlag = flag;
            dirty2 = true;
        }
    }

    @Override
    public String serialize() {
        try {
            JSONObject json = new JSONObject();
            json.put("na", naPeriod);
            json.put("nb", nbPeriod);
            json.put("nc", ncPeriod);
            json.put("bb", bbFlag);
            return json.toString();
        } catch (JSONException e) {
            // On JSONException the error is logged and an empty string is returned.
            YXLog.v(tag, "saveDate Error:" + e.toString());
        }
        return "";
    }

    public boolean isBbFlag() {
        return bbFlag;
    }

    @Override
    protected void restore(String data) {
        // Null or empty data keeps the current values.
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject json = new JSONObject(data);
                // A missing key keeps the current value. For example, na 0 becomes 1, and nc 150
                // becomes 100.
                if (json.has("na")) {
                    naPeriod = json.getInt("na");
                    if (naPeriod < 1) {
                        naPeriod = 1;
                    } else if (naPeriod > 100) {
                        naPeriod = 100;
                    }
                }
                if (json.has("nb")) {
                    nbPeriod = json.getInt("nb");
                    if (nbPeriod < 1) {
                        nbPeriod = 1;
                    } else if (nbPeriod > 100) {
                        nbPeriod = 100;
                    }
                }
                if (json.has("nc")) {
                    ncPeriod = json.getInt("nc");
                    if (ncPeriod < 1) {
                        ncPeriod = 1;
                    } else if (ncPeriod > 100) {
                        ncPeriod = 100;
                    }
                }
                // optBoolean gives true when "bb" is absent, even if the flag had been turned off
                // before.
                bbFlag = json.optBoolean("bb", true);
            } catch (Exception e) {
                YXLog.v(tag, e.toString());
            }
        }
    }

    public void setNc(int i) {
        if (i != ncPeriod) {
            ncPeriod = i;
            dirty2 = true;
        }
    }

}
