/*
 * Request body carrying a list of security id strings plus an int level, built either from one
 * comma-separated string or from a collection of SecuID, with level 3 whenever the caller leaves
 * it out.
 */
package com.yx.quote.conduct.http.api.request;

import androidx.annotation.Keep;

import com.yx.quote.domainmodel.model.secu.SecuID;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@Keep
public class StatusRequest {

    private List<String> ids;
    private int level;

    public StatusRequest() {
    }

    public List<String> getIds() {
        return ids;
    }

    public int getLevel() {
        return level;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public StatusRequest(String strIds) {
        this(strIds, 3);
    }

    public StatusRequest(String strIds, int level) {
        // A null or empty string leaves ids null rather than an empty list; split keeps interior
        // blanks, so "a,,b" gives three entries with an empty middle one.
        if (strIds != null && strIds.length() > 0) {
            ids = new ArrayList<>();
            String[] idArray = strIds.split(",");
            for (String item : idArray) {
                ids.add(item);
            }
        }
        this.level = level;
    }

    public StatusRequest(Collection<SecuID> idList) {
        this(idList, 3);
    }

    public StatusRequest(Collection<SecuID> idList, int level) {
        if (idList != null && idList.size() > 0) {
            ids = new ArrayList<>();
            for (SecuID sid : idList) {
                ids.add(sid.getId());
            }
        }
        this.level = level;
    }
}
