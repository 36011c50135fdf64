/*
 * Holds three volume moving-average lines, each a visibility flag and a period, and converts them
 * to and from a JSON array string. setDefaults sets periods 5, 10 and 20, all shown. Index-based
 * getters and setConfig go through getConfig, which returns null for any index outside the array.
 * setConfig writes the flag and period together and sets dirty2 and clears cache only when one of
 * them differs. restore reads elements back by position and clamps periods into 1..250.
 */
package com.fentalor.stock.module.quote.view.kline_chart.settings.config.core;

import android.text.TextUtils;

import com.yx.basic.utils.log.YXLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoreConfigMAVol extends BaseCoreConfig {

    public CoreConfigMAVol() {
        super("mavol");
    }

    /**
     * key marks whether the line is drawn and dirty is its period; position i in configs matches
     * position i in the JSON array.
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

        public void setDirty(int num) {
            this.dirty = num;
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
     * Given a fixed length of three in setDefaults; that length is what count reports.
     */
    private ChartConfig[] configs;
    private Integer cache;

    /**
     * An index outside 0..length-1 gives null, so getCycle(3) returns 0 and isEnabled(-1) returns
     * false.
     */
    private ChartConfig getConfig(int i) {
        if (i < 0 || i >= this.configs.length) {
            return null;
        }
        return this.configs[i];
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
     * Either difference triggers the update. For example, (1, true, 12) on the default second
     * entry changes only the period, yet it still sets dirty2 and clears cache. num is stored
     * without range checks.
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
            // Writes one object per entry in index order, with the same cycle and enable keys that
            // restore reads.
            for (ChartConfig config : configs) {
                JSONObject json = new JSONObject();
                json.put("cycle", config.getDirty());
                json.put("enable", config.getKey());
                array.put(json);
            }
            return array.toString();
        } catch (JSONException e) {
            // On JSONException the error is logged and an empty string is returned.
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
        // Null or empty data skips parsing and keeps the current entries.
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONArray array = new JSONArray(data);
                // An array longer than three has its extra items skipped, and a shorter one leaves
                // the later entries untouched. An exception ends the loop after the earlier
                // entries have been applied.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = array.getJSONObject(i);
                    ChartConfig config = getConfig(i);
                    if (config != null) {
                        config.setKey(json.getBoolean("enable"));
                        config.setDirty(json.getInt("cycle"));
                        // For example, cycle 0 is raised to 1 and the line is hidden, while cycle
                        // 260 is lowered to 250 and the flag stays as stored.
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
