/*
 * Holds the EMV settings, two periods and two line-visibility flags, and stores them as a flat
 * JSON object. setDefaults sets periods 14 and 9 with both lines shown. Each setter sets the
 * inherited dirty2 flag only when the value differs. restore overlays whatever keys are present,
 * clamping both periods into 2..90.
 */
package com.fentalor.stock.module.quote.view.kline_chart.settings.config.core;

import android.text.TextUtils;

import com.yx.basic.utils.log.YXLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CoreConfigEMV extends BaseCoreConfig {

    public CoreConfigEMV() {
        super("emv");
    }


    /**
     * Period written under the key "maemv"; restore clamps it into 2..90.
     */
    private int maEmvPeriod;
    /**
     * Period written under the key "emv"; restore clamps it into the same 2..90 range.
     */
    private int emvPeriod;
    private boolean emvLine;
    private boolean emvaLine;

    public boolean isEmvLine() {
        return emvLine;
    }

    public void setEmvLine(boolean flag) {
        if (emvLine != flag) {
            emvLine = flag;
            dirty2 = true;
        }
    }

    public void setEmvaLine(boolean flag) {
        if (emvaLine != flag) {
            emvaLine = flag;
            dirty2 = true;
        }
    }


    @Override
    protected void setDefaults() {
        emvPeriod = 14;
        maEmvPeriod = 9;
        emvLine = true;
        emvaLine = true;
    }

    public int getEmvPeriod() {
        return emvPeriod;
    }


    public int getMaEmvPeriod() {
        return maEmvPeriod;
    }

    /**
     * Takes any int as given; the range is enforced only when restore reads stored data.
     */
    public void setEmvPeriod(int i) {
        if (emvPeriod != i) {
            emvPeriod = i;
            dirty2 = true;
        }
    }



    @Override
    public String serialize() {
        try {
            JSONObject json = new JSONObject();
            json.put("emv", emvPeriod);
            json.put("maemv", maEmvPeriod);
            json.put("emv_line", emvLine);
            json.put("emva_line", emvaLine);
            return json.toString();
        } catch (JSONException e) {
            YXLog.v(tag, "saveDate Error:" + e.toString());
        }
        return "";
    }

    public boolean isEmvaLine() {
        return emvaLine;
    }

    @Override
    protected void restore(String data) {
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject json = new JSONObject(data);
                // A missing key keeps the current period; for example emv 1 becomes 2 and emv 120
                // becomes 90.
                if (json.has("emv")) {
                    emvPeriod = json.getInt("emv");
                    if (emvPeriod < 2) {
                        emvPeriod = 2;
                    } else if (emvPeriod > 90) {
                        emvPeriod = 90;
                    }
                }
                if (json.has("maemv")) {
                    maEmvPeriod = json.getInt("maemv");
                    if (maEmvPeriod < 2) {
                        maEmvPeriod = 2;
                    } else if (maEmvPeriod > 90) {
                        maEmvPeriod = 90;
                    }
                }
                // optBoolean sets an absent flag to true, not to its previous value.
                emvLine = json.optBoolean("emv_line", true);
                emvaLine = json.optBoolean("emva_line", true);
            } catch (Exception e) {
                YXLog.v(tag, e.toString());
            }
        }
    }

    public void setMaEmvPeriod(int i) {
        if (maEmvPeriod != i) {
            maEmvPeriod = i;
            dirty2 = true;
        }
    }

}
