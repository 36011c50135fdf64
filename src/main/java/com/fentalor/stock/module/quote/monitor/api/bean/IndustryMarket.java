/*
 * Holds one market's industries grouped under map keys, together with a version number, and
 * flattens them into a single list.
 */
package com.fentalor.stock.module.quote.monitor.api.bean;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Keep
public class IndustryMarket {

    private Map<String, List<Industry>> map;
    private int version;

    /**
     * Walks the entries in the map's iteration order, tags each industry with its key as
     * pinyinFirst, and keeps only the first industry per code. If one code appears under "A" and
     * then "B", it is kept once, tagged "A". The Industry objects are changed in place. A null or
     * empty map returns null, not an empty list.
     */
    public List<Industry> getIndustries() {
        List<Industry> data = null;
        if (map != null && map.size() > 0) {
            data = new ArrayList<>();
            for (Map.Entry<String, List<Industry>> entry : map.entrySet()) {
                for (Industry indus : entry.getValue()) {
                    if (data.contains(indus)) {
                        continue;
                    }
                    indus.setPinyinFirst(entry.getKey());
                    data.add(indus);
                }
            }
        }
        return data;
    }

    public void setMap(Map<String, List<Industry>> map) {
        this.map = map;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public Map<String, List<Industry>> getMap() {
        return map;
    }

    public int getVersion() {
        return version;
    }

}
