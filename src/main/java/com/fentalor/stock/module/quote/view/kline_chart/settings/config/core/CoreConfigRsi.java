/*
 * Keeps three RSI lines, each a visibility flag and a period, and converts them to and from a JSON
 * array string. setDefaults creates periods 6, 12 and 24, all shown. Callers use indexes through
 * getCycle, isEnabled, setEnabled and setCycle, and getConfig range-checks each one. The setters
 * change a single field and set dirty2 only when it differs. restore reads entries back by
 * position and clamps periods into 2..250.
 */
package com.fentalor.stock.module.quote.view.kline_chart.settings.config.core;

import android.text.TextUtils;

import com.yx.basic.utils.log.YXLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoreConfigRsi extends BaseCoreConfig {

    public CoreConfigRsi() {
        super("rsi");
    }


    /**
     * key says whether the line is drawn and dirty holds its period; entry i corresponds to
     * element i of the JSON array.
     */
    private class ChartConfig {
        private final int tag;
        private boolean key;    //判断当前k线是否显示
        private int dirty; //计算周期


        public ChartConfig(int tag, boolean key, int dirty) {
            this.tag = tag;
            this.key = key;
            this.dirty = dirty;
        }

        public void setDirty(int dirty) {
            this.dirty = dirty;
        }

        public boolean getKey() {
            return this.key;
        }

        public void setKey(boolean key) {
            this.key = key;

        }

        public int getDirty() {
            return this.dirty;
        }
    }

    /**
     * Its length of three, set in setDefaults, bounds every accepted index.
     */
    private ChartConfig[] configs;

    /**
     * An index outside the array, such as 3 or -1, gives null, so callers can ignore it instead of
     * throwing.
     */
    private ChartConfig getConfig(int i) {
        if (i < 0 || i >= this.configs.length) {
            return null;
        }
        return this.configs[i];
    }

    /**
     * Changes only the flag. An equal value leaves dirty2 untouched, and an out-of-range index
     * does nothing.
     */
    public void setEnabled(int i, boolean enabled) {
        ChartConfig config = getConfig(i);
        if (config != null && config.getKey() != enabled) {
            config.setKey(enabled);
            dirty2 = true;
        }
    }

    @Override
    protected void setDefaults() {
        configs = new ChartConfig[3];
        configs[0] = new ChartConfig(1, true, 6);
        configs[1] = new ChartConfig(2, true, 12);
        configs[2] = new ChartConfig(3, true, 24);
    }

    public int getCycle(int d) {
        ChartConfig config = getConfig(d);
        if (config == null) {
            return 0;
        }
        return config.getDirty();
    }

    public int count() {
        return configs.length;
    }

    /**
     * The period is stored as given, with no range check; restore applies the 2..250 range only to
     * stored data.
     */
    public void setCycle(int i, int num) {
        ChartConfig config = getConfig(i);
        if (config != null && config.getDirty() != num) {
            config.setDirty(num);
            dirty2 = true;
        }
    }

    @Override
    public String serialize() {
        try {
            JSONArray array = new JSONArray();
            // Entries are written in index order because restore matches element i to configs[i].
            for (ChartConfig config : configs) {
                JSONObject json = new JSONObject();
                json.put("cycle", config.getDirty());
                json.put("enable", config.getKey());
                array.put(json);
            }
            return array.toString();
        } catch (JSONException e) {
            // On JSONException the exception is logged and an empty string is returned.
            YXLog.e(tag, e);
        }
        return "";
    }

    public boolean isEnabled(int i) {
        ChartConfig config = getConfig(i);
        if (config == null) {
            return false;
        }
        return config.getKey();
    }

    @Override
    protected void restore(String data) {
        // Null or empty data leaves the entries unchanged.
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONArray array = new JSONArray(data);
                // Extra elements beyond three are skipped, and a short array leaves the remaining
                // entries as they are. An exception stops the loop with the earlier entries
                // already applied.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = array.getJSONObject(i);
                    ChartConfig config = getConfig(i);
                    if (config != null) {
                        config.setKey(json.getBoolean("enable"));
                        config.setDirty(json.getInt("cycle"));
                        // The lower bound here is 2, not 1. For example, cycle 1 becomes 2 with
                        // the line hidden, and cycle 999 becomes 250 with its stored flag kept.
                        if (config.getDirty() < 2) {
                            config.setKey(false);
                            config.setDirty(2);    //TODO:出错处理
                        } else if (config.getDirty() > 250) {
                            config.setDirty(250);//TODO:出错处理
                        }
                    }
                }
            } catch (Exception e) {
                YXLog.e(tag, e);
            }
        }
    }

}
