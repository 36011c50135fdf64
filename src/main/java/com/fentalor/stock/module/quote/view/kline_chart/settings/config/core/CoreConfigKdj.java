/*
 * Holds the KDJ settings, three periods plus visibility flags for the K, D and J lines, and
 * converts them to and from a flat JSON object. setDefaults sets K and D to 3, RSV to 9, and shows
 * all lines. Each setter sets the inherited dirty2 flag only when the value changes, and none of
 * them checks ranges. restore applies only the keys present, clamping K and D into 2..30 and RSV
 * into 2..90.
 */
package com.fentalor.stock.module.quote.view.kline_chart.settings.config.core;

import android.text.TextUtils;

import com.yx.basic.utils.log.YXLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CoreConfigKdj extends BaseCoreConfig {

    public CoreConfigKdj() {
        super("kdj");
    }

    /**
     * Stored under the key "k"; restore clamps it into 2..30.
     */
    private int kPeriod;
    private int dPeriod;
    /**
     * Stored under the key "rsv" and given the wider restore range of 2..90.
     */
    private int rsvPeriod;
    private boolean kLine;
    private boolean dLine;
    private boolean jLine;


    /**
     * The parameter shadows the field, so the comparison needs this.rsvPeriod to reach the stored
     * value.
     */
    public void setRsvPeriod(int rsvPeriod) {
        if (rsvPeriod != this.rsvPeriod) {
            this.rsvPeriod = rsvPeriod;
            dirty2 = true;
        }
    }


    public int getRsvPeriod() {
        return rsvPeriod;
    }

    public boolean isKLine() {
        return kLine;
    }

    public void setDPeriod(int i) {
        if (dPeriod != i) {
            dPeriod = i;
            dirty2 = true;
        }
    }

    public void setKPeriod(int i) {
        if (kPeriod != i) {
            kPeriod = i;
            dirty2 = true;
        }
    }

    @Override
    protected void setDefaults() {
        kPeriod = 3;
        dPeriod = 3;
        rsvPeriod = 9;
        kLine = true;
        dLine = true;
        jLine = true;
    }

    public int getDPeriod() {
        return dPeriod;
    }

    public int getKPeriod() {
        return kPeriod;
    }

    public void setKLine(boolean flag) {
        if (kLine != flag) {
            kLine = flag;
            dirty2 = true;
        }
    }

    public boolean isJLine() {
        return jLine;
    }

    public void setJLine(boolean flag) {
        if (jLine != flag) {
            jLine = flag;
            dirty2 = true;
        }
    }



    /**
     * Writes all six values, so restore can rebuild the whole state from the string.
     */
    @Override
    public String serialize() {
        try {
            JSONObject json = new JSONObject();
            json.put("k", kPeriod);
            json.put("d", dPeriod);
            json.put("rsv", rsvPeriod);
            json.put("k_line", kLine);
            json.put("d_line", dLine);
            json.put("j_line", jLine);
            return json.toString();
        } catch (JSONException e) {
            YXLog.v(tag, "saveDate Error:" + e.toString());
        }
        return "";
    }

    public boolean isDLine() {
        return dLine;
    }

    @Override
    protected void restore(String data) {
        // Null or empty data leaves the defaults or the current values in place.
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject json = new JSONObject(data);
                // An absent key keeps the current period; for example k 1 becomes 2 and k 45
                // becomes 30.
                if (json.has("k")) {
                    kPeriod = json.getInt("k");
                    if (kPeriod < 2) {
                        kPeriod = 2;
                    } else if (kPeriod > 30) {
                        kPeriod = 30;
                    }
                }
                if (json.has("d")) {
                    dPeriod = json.getInt("d");
                    if (dPeriod < 2) {
                        dPeriod = 2;
                    } else if (dPeriod > 30) {
                        dPeriod = 30;
                    }
                }
                // RSV uses an upper bound of 90, so rsv 100 becomes 90.
                if (json.has("rsv")) {
                    rsvPeriod = json.getInt("rsv");
                    if (rsvPeriod < 2) {
                        rsvPeriod = 2;
                    } else if (rsvPeriod > 90) {
                        rsvPeriod = 90;
                    }
                }

                // Absent flags are set to true by optBoolean, whatever they were before.
                kLine = json.optBoolean("k_line", true);
                dLine = json.optBoolean("d_line", true);
                jLine = json.optBoolean("j_line", true);
            } catch (Exception e) {
                YXLog.v(tag, e.toString());
            }
        }
    }

    public void setDLine(boolean flag) {
        if (dLine != flag) {
            dLine = flag;
            dirty2 = true;
        }
    }
}
