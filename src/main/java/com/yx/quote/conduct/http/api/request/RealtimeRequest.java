/*
 * Describes a realtime quote query as a list of StockIDs, a list of property names and a level.
 * Ids come from a comma-separated string or are copied from a collection, and props always come
 * from a comma-separated string. The two-argument constructors pass level 3.
 */
package com.yx.quote.conduct.http.api.request;

import androidx.annotation.Keep;

import com.yx.quote.conduct.http.api.StockID;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

@Keep
public class RealtimeRequest {
    private List<StockID> ids;
    private List<String>  props;
    private int  level;

    public List<StockID> getIds() {
        return ids;
    }

    public int getLevel() {
        return level;
    }

    public List<String> getProps() {
        return props;
    }

    public void setIds(List<StockID> ids) {
        this.ids = ids;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setProps(List<String> props) {
        this.props = props;
    }

    public RealtimeRequest(String str_ids, String prop) {
        this(str_ids, prop,3);
    }

    public RealtimeRequest(String str_ids, String prop, int level) {
        // A null or empty id string leaves ids null, and a null or empty prop string likewise
        // leaves props null rather than empty.
        if (str_ids != null && str_ids.length() > 0) {
            ids = new ArrayList<>();
            String[] secuIds = str_ids.split(",");
            for (String secuId : secuIds) {
                ids.add(new StockID(secuId));
            }
        }
        if (prop != null && prop.length() > 0) {
            props = new ArrayList<>();
            // Each comma-separated piece becomes one prop: "a,b," gives a and b, since
            // String.split drops trailing empty strings.
            String[] sarr = prop.split(",");
            for (String s : sarr) {
                props.add(s);
            }
        }
        this.level=level;
    }

    /**
     * Leaves ids and props null and level at 0 until the setters fill them.
     */
    public RealtimeRequest(){}

    public RealtimeRequest(Collection<StockID> arrayLists,String props, int level) {
        if(arrayLists!=null&&arrayLists.size()>0){
            ids=new ArrayList<>();
            ids.addAll(arrayLists);
        }
        if(props!=null&&props.length()>0){
            this.props=new ArrayList<>();
            String[] prop=props.split(",");
            // Arrays.asList wraps the array in a fixed-size list, and addAll copies its items into
            // the ArrayList, so props can still grow afterwards.
            this.props.addAll(Arrays.asList(prop));
        }

        this.level = level;
    }

    public RealtimeRequest(Collection<StockID> arrayLists,String props) {
       this(arrayLists,props,3);
    }
}
