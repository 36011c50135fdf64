/*
 * Keeps the settings of three EMA lines, each a visibility flag and a period, and converts them to
 * and from a JSON array string. setDefaults fills the array with periods 5, 10 and 20, all shown.
 * Callers then read and change entries by index through getCycle, isEnabled, setEnabled and
 * setCycle, and getConfig range-checks every index. The setters set the inherited dirty2 flag only
 * when a value actually changes. serialize writes the entries in array order, and restore reads
 * them back by position, clamping periods into 1..250.
 */
package com.fentalor.stock.module.quote.view.kline_chart.settings.config.core;

import android.text.TextUtils;

import com.yx.basic.utils.log.YXLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoreConfigEMA extends BaseCoreConfig {

    public CoreConfigEMA() {
        super("ema");
    }

    /**
     * Each entry pairs key, whether the line is shown, with dirty, its period; entry i of configs
     * matches element i of the JSON array.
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
     * Created with a fixed length in setDefaults, so its length sets the valid indices for all
     * index-based methods.
     */
    private ChartConfig[] configs;
    private Integer cache;

    /**
     * Returns null instead of throwing for an index outside 0..length-1, for example getConfig(3)
     * on the three-entry array, so callers fall back to 0 or false.
     */
    private ChartConfig getConfig(int i) {
        if (i < 0 || i >= this.configs.length) {
            return null;
        }
        return this.configs[i];
    }

    /**
     * An unchanged value leaves dirty2 and cache as they are; a real change sets dirty2 and clears
     * cache.
     */
    public void setEnabled(int i, boolean enabled) {
        ChartConfig config = getConfig(i);
        if (config != null && config.getKey() != enabled) {
            config.setKey(enabled);
            dirty2 = true;
            cache = null;
        }
    }


    @Override
    protected void setDefaults() {
        configs = new ChartConfig[3];
        configs[0] = new ChartConfig(1, true, 5);
        configs[1] = new ChartConfig(2, true, 10);
        configs[2] = new ChartConfig(3, true, 20);

        cache = null;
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
     * No range check is done here, so a period outside 1..250 stays until the next restore clamps
     * it.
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
            // Array order matters because restore maps element i back to configs[i].
            for (ChartConfig config : configs) {
                JSONObject json = new JSONObject();
                json.put("cycle", config.getDirty());
                json.put("enable", config.getKey());
                array.put(json);
            }
            return array.toString();
        } catch (JSONException e) {
            // On JSONException the error is logged and an empty string is returned.
            YXLog.v(tag, "saveDate Error:" + e.toString());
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
        // Null or empty data leaves the current entries untouched.
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONArray array = new JSONArray(data);
                // Elements past the third are skipped because getConfig returns null for them, and
                // a shorter array leaves the later entries unchanged. An exception stops the loop
                // but keeps the entries already applied.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = array.getJSONObject(i);
                    ChartConfig config = getConfig(i);
                    if (config != null) {
                        config.setKey(json.getBoolean("enable"));
                        config.setDirty(json.getInt("cycle"));
                        // For example, cycle 0 becomes 1 with the line hidden, and cycle 300
                        // becomes 250 with its stored flag kept.
                        if (config.getDirty() < 1) {
                            config.setKey(false);
                            config.setDirty(1);    //TODO:出错处理
                        } else if (config.getDirty() > 250) {
                            config.setDirty(250);//TODO:出错处理
                        }
                    }
                }
            } catch (Exception e) {
                YXLog.v(tag, e.toString());
            }
        }
    }
}
