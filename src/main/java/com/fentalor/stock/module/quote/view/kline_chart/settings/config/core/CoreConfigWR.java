/*
 * Holds the WR indicator's per-line cycle settings as an array of cycle items, seeded by
 * setDefaults with two enabled lines of cycle 10 and 6. setDefaults must run before any accessor,
 * because the array starts null. The setters mark the config dirty only on a real change.
 * serialize writes the items as JSON, and restore reads that JSON back onto the existing items,
 * clamping each cycle.
 */
package com.fentalor.stock.module.quote.view.kline_chart.settings.config.core;

import android.text.TextUtils;

import com.yx.basic.utils.log.YXLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 威廉轧盘 后台保存格式: [{"cycle":10,"enable":true},{"cycle":6,"enable":true}]
 */
public class CoreConfigWR extends BaseCoreConfig {
    private CycleItem[] settings = null;

    public CoreConfigWR() {
        super("wr");
    }

    /**
     * Returns null for any out-of-range position, so the public getters fall back to 0 or false
     * and the setters do nothing.
     */
    private CycleItem getItem(int position) {
        if (0 <= position && position < settings.length) {
            return settings[position];
        }
        return null;
    }

    /**
     * Sets dirty only when the value actually changes, so writing the same value again does not
     * mark the config for saving.
     */
    public void setEnabled(int position, boolean enabled) {
        CycleItem item = getItem(position);
        if (null != item && item.isEnabled() != enabled) {
            item.setEnabled(enabled);
            dirty = true;
        }
    }

    @Override
    protected void setDefaults() {
        // Position 0 is the cycle-10 line and position 1 the cycle-6 line, and this array order is
        // the order serialize writes and restore reads.
        settings = new CycleItem[]{new CycleItem(1, true, 10), new CycleItem(2, true, 6),};
    }

    public int getCycle(int position) {
        CycleItem item = getItem(position);
        return null != item ? item.getCycle() : 0;
    }

    public int getCount() {
        return settings.length;
    }

    /**
     * Applies no range check, unlike restore, so any cycle value is accepted here.
     */
    public void setCycle(int position, int cycle) {

        CycleItem item = getItem(position);
        if (null != item && item.getCycle() != cycle) {
            item.setCycle(cycle);
            dirty = true;
        }
    }

    @Override
    public String serialize() {
        // Output order is position order, which restore relies on because it maps the i-th JSON
        // object to position i.
        try {
            JSONArray array = new JSONArray();
            for (CycleItem item : settings) {
                JSONObject o1 = new JSONObject();
                o1.put("cycle", item.getCycle());
                o1.put("enable", item.isEnabled());
                array.put(o1);
            }
            return array.toString();
        } catch (JSONException e) {
            YXLog.v(tag, "saveDate Error:" + e.toString());
        }
        // Reached only after a JSONException, so callers get an empty string instead of partial
        // JSON.
        return "";
    }

    public boolean isEnabled(int position) {
        CycleItem item = getItem(position);
        return null != item ? item.isEnabled() : false;
    }

    @Override
    protected void restore(String content) {
        // Only overwrites items that already exist: extra JSON entries are ignored, missing ones
        // keep their current values, and dirty is not set.
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONArray array = new JSONArray(content);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    CycleItem ditem = getItem(i);
                    if (ditem != null) {
                        ditem.setEnabled(item.getBoolean("enable"));
                        ditem.setCycle(item.getInt("cycle"));
                        // Clamps the cycle to 2..100, and a cycle below 2 also disables the line;
                        // e.g. {"cycle":1,"enable":true} becomes cycle 2 and disabled, while cycle
                        // 150 becomes 100 and keeps its flag.
                        if (ditem.getCycle() < 2) {
                            ditem.setEnabled(false);
                            ditem.setCycle(2);
                        } else if (ditem.getCycle() > 100) {
                            ditem.setCycle(100);
                        }
                    }
                }
            } catch (Exception e) {
                YXLog.v(tag, e.toString());
            }
        }
    }

    private class CycleItem {
        private int cycle;
        private boolean enabled;
        private final int id;

        public CycleItem(int id, boolean enable, int cycle) {
            this.id = id;
            this.enabled = enable;
            this.cycle = cycle;
        }

        public void setCycle(int cycle) {
            this.cycle = cycle;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public int getCycle() {
            return cycle;
        }
    }
}
