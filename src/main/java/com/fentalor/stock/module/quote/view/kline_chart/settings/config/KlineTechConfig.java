/*
 * Keeps the ordered main-chart and sub-chart indicator lists the user arranged, drawn from fixed
 * option lists built in setDefaults. restore reads the stored AppConfig JSON, whose mainTech and
 * subTech values are themselves Gson-encoded list strings, and merges each with its option list so
 * that unknown entries drop out and missing options are appended. Setters mark the object dirty
 * only on a real change, and saveIfChanged writes serialize's output back. Items are compared by
 * techRes alone, which drives both the merge and the change checks.
 */
package com.fentalor.stock.module.quote.view.kline_chart.settings.config;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.utils.GsonUtils;
import com.yx.basic.utils.log.YXLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.kline.AppConfig;

public class KlineTechConfig extends ChartConfig {

    /**
     * Fixed catalogues of selectable indicators; their order is the default order when nothing
     * usable is stored.
     */
    private List<TechItem> mainOptions;
    private List<TechItem> subOptions;

    private List<TechItem> mainTech;
    private List<TechItem> subTech;

    public KlineTechConfig() {
        super("kline_tech");
    }

    @Override
    protected void setDefaults() {

        mainOptions = new ArrayList<>();
        mainOptions.add(new TechItem(R.string.ma, R.string.ma_tech));
        mainOptions.add(new TechItem(R.string.zaldavex_channel, R.string.zaldavex_channel_tech));
        mainOptions.add(new TechItem(R.string.ema, R.string.ema_tech));
        mainOptions.add(new TechItem(R.string.boll, R.string.boll_tech));
        mainOptions.add(new TechItem(R.string.sar, R.string.sar_tech));

        subOptions = new ArrayList<>();
        subOptions.add(new TechItem(R.string.arbr, R.string.arbr_tech));
        subOptions.add(new TechItem(R.string.dma, R.string.dma_tech));
        subOptions.add(new TechItem(R.string.macd, R.string.macd_tech));
        subOptions.add(new TechItem(R.string.kdj, R.string.kdj_tech));
        subOptions.add(new TechItem(R.string.mavol, R.string.mavol_tech));
        subOptions.add(new TechItem(R.string.rsi, R.string.rsi_tech));
        subOptions.add(new TechItem(R.string.emv, R.string.emv_tech));
        subOptions.add(new TechItem(R.string.wr, R.string.wr_tech));
        subOptions.add(new TechItem(R.string.cr, R.string.cr_tech));

        // Must run after both option lists exist, because restore merges against them.
        restore(AppConfig.getTechConfig());
    }

    @Override
    protected void restore(String value) {

        if (!TextUtils.isEmpty(value)) {
            try {
                JSONObject jsonObject = new JSONObject(value);

                String kLineTechMainTypeString0 = jsonObject.optString("mainTech", "");

                if (!TextUtils.isEmpty(kLineTechMainTypeString0)) {
                    // The value is a string holding a JSON array, so Gson decodes it in a second
                    // step.
                    mainTech = GsonUtils.getGson().fromJson(kLineTechMainTypeString0, new TypeToken<List<TechItem>>() {
                    }.getType());
                }

                String kLineTechMainTypeString1 = jsonObject.optString("subTech", "");
                if (!TextUtils.isEmpty(kLineTechMainTypeString1)) {
                    subTech = GsonUtils.getGson().fromJson(kLineTechMainTypeString1, new TypeToken<List<TechItem>>() {
                    }.getType());
                }

            } catch (Exception e) {
                // A parse failure keeps whatever list was already decoded; the merge below still
                // runs, so each list ends up drawn from its options.
                YXLog.v("KlineTechConfig", e.getLocalizedMessage());
            }
        }

        // Runs even when nothing is stored, which sets both lists to the option lists.
        mainTech = mergeTechList(mainOptions, mainTech);
        subTech = mergeTechList(subOptions, subTech);
    }

    // 缓存为空时使用默认列表；否则按缓存顺序保留默认列表中仍有的项，再补上缓存中缺少的默认项。
    private List<TechItem> mergeTechList(List<TechItem> defaultList, List<TechItem> userCacheList) {
        // Returns the option list object itself, so mainTech and mainOptions can be the same
        // instance until a setter replaces it.
        if (userCacheList == null || userCacheList.isEmpty())
            return defaultList;
        // Same size and containing every option means the cache is only a reordering, so it is
        // kept as stored.
        if (userCacheList.size() == defaultList.size() && userCacheList.containsAll(defaultList))
            return userCacheList;
        // Example with options [A,B,C] and cache [C,X,A]: the first loop keeps [C,A] and drops X,
        // the second appends B, giving [C,A,B].
        List<TechItem> mergeList = new ArrayList<>();
        for (TechItem techItem : userCacheList) {
            if (defaultList.contains(techItem))
                mergeList.add(techItem);
        }
        for (TechItem techItem : defaultList) {
            if (!mergeList.contains(techItem))
                mergeList.add(techItem);
        }
        return mergeList;
    }

    public List<TechItem> getMainOptions() {
        return mainOptions;
    }

    public List<TechItem> getSubOptions() {
        return subOptions;
    }

    public List<TechItem> getMainTech() {
        return mainTech;
    }

    public List<TechItem> getSubTech() {
        return subTech;
    }

    /**
     * Names are resolved from string resources on each call rather than stored.
     */
    public List<String> getMainTechNames() {
        List<String> result = new ArrayList<>();
        for (TechItem item : getMainTech()) {
            result.add(item.getName());
        }
        return result;
    }

    public List<String> getSubTechNames() {
        List<String> result = new ArrayList<>();
        for (TechItem item : getSubTech()) {
            result.add(item.getName());
        }
        return result;
    }

    public void setMainTech(List<TechItem> mainTech) {
        if (mainTech == null) return;
        // List.equals compares element by element with TechItem.equals, so a reordering counts as
        // a change and marks dirty, while an equal list is ignored.
        if (mainTech.size() != this.mainTech.size() || !mainTech.equals(getMainTech())) {
            dirty = true;
            this.mainTech = mainTech;
        }
    }

    public void setSubTech(List<TechItem> subTech) {
        if (subTech == null) return;
        if (subTech.size() != this.subTech.size() || !subTech.equals(getSubTech())) {
            dirty = true;
            this.subTech = subTech;
        }
    }

    public boolean saveIfChanged() {
        if (dirty) {
            AppConfig.setTechConfig(serialize());
            dirty = false;
            return true;
        }
        return false;
    }

    @Override
    public String serialize() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Each list is written as a JSON string inside the object, matching the optString
            // reads in restore.
            jsonObject.put("mainTech", GsonUtils.getGson().toJson(mainTech));
            jsonObject.put("subTech", GsonUtils.getGson().toJson(subTech));
            return jsonObject.toString();
        } catch (JSONException e) {
            YXLog.e("KlineTechConfig", "saveDate Error:" + e.toString());
        }
        return "";
    }

    /**
     * One indicator entry: nameRes gives its display name and techRes its identity.
     */
    public static class TechItem {
        private int nameRes;
        private int techRes;

        public TechItem(int nameRes, int techRes) {
            this.nameRes = nameRes;
            this.techRes = techRes;
        }

        public int getTechRes() {
            return techRes;
        }

        @Override
        public boolean equals(Object obj) {
            return (obj instanceof TechItem)
                    && ((TechItem) obj).techRes == this.techRes;
        }

        public String getName() {
            return ResourceUtils.getString(nameRes);
        }
    }
}
