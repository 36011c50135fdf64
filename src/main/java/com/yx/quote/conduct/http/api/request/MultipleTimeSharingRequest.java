/*
 * Carries ids, a days string and a level for a multi-security time-sharing query. The ids come
 * either from a comma-separated id string, each piece parsed by the StockID string constructor, or
 * from a copied collection. The shorter constructors default days to "1" and level to 3.
 */
package com.yx.quote.conduct.http.api.request;

import androidx.annotation.Keep;

import com.yx.quote.conduct.http.api.StockID;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@Keep
public class MultipleTimeSharingRequest {

    private List<StockID> ids;
    private String days;
    private int level;

    public MultipleTimeSharingRequest(String str_ids) {
        this(str_ids,"1",3);
    }

    public MultipleTimeSharingRequest(String str_ids, String days, int level) {
        // A null or empty string leaves ids null, but days and level are still stored.
        if (str_ids != null && str_ids.length() > 0) {
            ids = new ArrayList<>();
            String[] secuIds = str_ids.split(",");
            for (String secuId : secuIds) {
                ids.add(new StockID(secuId));
            }
        }
        this.days = days;
        this.level=level;
    }

    public MultipleTimeSharingRequest(Collection<StockID> arrayLists,String days, int level) {
        // Copies the collection into a new list, so later changes to the caller's collection are
        // not seen. An empty collection leaves ids null.
        if(arrayLists!=null&&arrayLists.size()>0){
            ids=new ArrayList<>();
            ids.addAll(arrayLists);
        }
        this.days = days;
        this.level = level;
    }

    public MultipleTimeSharingRequest(Collection<StockID> arrayLists) {
        this(arrayLists,"1",3);
    }

    public String getDays() {
        return days;
    }

    public List<StockID> getIds() {
        return ids;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setIds(List<StockID> ids) {
        this.ids = ids;
    }


    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
