/*
 * Keeps five moving-average lines, each a visibility flag and a period, and converts them to and
 * from a JSON array string. setDefaults creates periods 5, 20, 60, 120 and 250, with only the last
 * one hidden. Callers address entries by index; getConfig turns an out-of-range index into null,
 * so getters fall back to 0 or false and setConfig does nothing. setConfig changes the flag and
 * period together and sets dirty2 only on a real change. restore reads the array back by position
 * and clamps periods into 1..250.
 */
package com.fentalor.stock.module.quote.view.kline_chart.settings.config.core;

import android.text.TextUtils;

import com.yx.basic.utils.log.YXLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoreConfigMA extends BaseCoreConfig {

    public CoreConfigMA() {
        super("ma");
    }

    /**
     * key tells whether the line is shown and dirty holds its period; entry i lines up with
     * element i of the stored array.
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
     * Its length of five, fixed in setDefaults, bounds every index accepted by the public methods.
     */
    private ChartConfig[] configs;
    private Integer cache;

    /**
     * For example, index 5 or -1 gives null instead of an ArrayIndexOutOfBoundsException.
     */
    private ChartConfig getConfig(int i) {
        if (i < 0 || i >= this.configs.length) {
            return null;
        }
        return this.configs[i];
    }

    @Override
    protected void setDefaults() {
        configs = new ChartConfig[5];
        configs[0] = new ChartConfig(1, true, 5);
        configs[1] = new ChartConfig(2, true, 20);
        configs[2] = new ChartConfig(3, true, 60);
        configs[3] = new ChartConfig(4, true, 120);
        configs[4] = new ChartConfig(5, false, 250);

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
     * Updates both fields when either differs. For example, (4, true, 250) on the default last
     * entry only turns the flag on, but it still sets dirty2 and clears cache. No range check is
     * applied to num.
     */
    public void setConfig(int i, boolean flag, int num) {
        ChartConfig config = getConfig(i);
        if (config != null && (config.getDirty() != num || config.getKey() != flag)) {
            config.setDirty(num);
            config.setKey(flag);
            dirty2 = true;
            cache = null;
        }
    }


    @Override
    public String serialize() {
        try {
            JSONArray array = new JSONArray();
            // Entries are written in index order, which restore relies on to put each one back in
            // its slot.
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
        // Null or empty data leaves the entries as they are.
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONArray array = new JSONArray(data);
                // Extra elements beyond five are ignored, and missing ones leave their entries
                // unchanged. A bad element ends the loop, while earlier entries keep their
                // restored values.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = array.getJSONObject(i);
                    ChartConfig config = getConfig(i);
                    if (config != null) {
                        config.setKey(json.getBoolean("enable"));
                        config.setDirty(json.getInt("cycle"));
                        // For example, cycle -3 becomes 1 with the line hidden, and cycle 400
                        // becomes 250 with its stored flag unchanged.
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
