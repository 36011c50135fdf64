/*
 * Stores the main chart type, the indicator chart type and an optional US option indicator type as
 * one JSON string in AppConfig. setDefaults parses the stored string through restore, setters mark
 * the object dirty, and saveIfChanged writes serialize's output back only when dirty.
 */
package com.fentalor.stock.module.quote.view.kline_chart.settings.config;

import android.text.TextUtils;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.utils.log.YXLog;

import org.json.JSONException;
import org.json.JSONObject;

import app.kline.AppConfig;

public class KLineConfig extends ChartConfig {

    public String getKlineType() {
        return klineType;
    }

    public void setKlineType(String klineType) {
        dirty = true;
        // A display name that matches the zaldavex channel string, ignoring case, is stored as the
        // fixed key "zaldavex_channel".
        this.klineType = ResourceUtils.getString(R.string.zaldavex_channel).equalsIgnoreCase(klineType) ? "zaldavex_channel" : klineType;
    }

    public String getTechType() {
        return techType;
    }

    public void setTechType(String techType) {
        dirty = true;
        this.techType = techType;
    }

    private String klineType;
    private String techType;
    private String usOptionTech;

    /**
     * Null when no US option type was stored or set; an empty value falls back to techType, e.g.
     * usOptionTech "" with techType "macd" returns "macd".
     */
    public String getUsOptionTechOrTech() {
        if (usOptionTech == null) return null;
        if (usOptionTech.isEmpty()) return techType;
        return usOptionTech;
    }

    public KLineConfig() {
        super("kline");
    }

    @Override
    protected void setDefaults() {
        restore(AppConfig.getKlineCoreConfig());
    }

    @Override
    protected void restore(String value) {

        // Empty or unparsable data both give the defaults ma and mavol; a parsed object missing
        // klineChartType yields an empty klineType, not ma.
        if (TextUtils.isEmpty(value)) {
            klineType = "ma";
            techType = "mavol";
        } else {
            try {
                JSONObject jsonObject = new JSONObject(value);
                klineType = jsonObject.optString("klineChartType", "");
                techType = jsonObject.optString("techChartType", "mavol");
                // Read only when the key is present, so usOptionTech stays null on a first load
                // without it.
                if (jsonObject.has("usoptionTechType")) {
                    usOptionTech = jsonObject.getString("usoptionTechType");
                }
            } catch (Exception e) {
                // If parsing fails partway, klineType and techType are reset but usOptionTech
                // keeps whatever it already held.
                YXLog.v("KLineConfig", e.toString());
                klineType = "ma";
                techType = "mavol";
            }
        }
    }

    public boolean saveIfChanged() {
        if (dirty) {
            AppConfig.setKlineCoreConfig(serialize());
            dirty = false;
            return true;
        }
        return false;
    }

    @Override
    public String serialize() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("klineChartType", klineType);
            jsonObject.put("techChartType", techType);
            // Omitted when null so that restore leaves usOptionTech null on the next load.
            if(usOptionTech != null) {
                jsonObject.put("usoptionTechType", usOptionTech);
            }
            return jsonObject.toString();
        } catch (JSONException e) {
            YXLog.e("KLineConfig", "saveDate Error:" + e.toString());
        }
        // Reached only after a JSONException; saveIfChanged then stores this empty string, which
        // restore turns back into the defaults ma and mavol.
        return "";
    }

    public void setUsOptionTech(String usOptionTech) {
        this.dirty = true;
        this.usOptionTech = usOptionTech;
    }
}
