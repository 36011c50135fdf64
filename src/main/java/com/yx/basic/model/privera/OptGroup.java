/*
 * Models one watchlist group as an id, a name, a sort value and an insertion-ordered map from
 * security id to SecuType. The protected mutators let same-package code edit the map, and
 * getStocks turns the map into Stock objects in that order. Ids below GROUP_DIY_START mark
 * built-in fixed groups.
 */
package com.yx.basic.model.privera;

import com.yx.basic.bean.SecuType;
import com.yx.basic.utils.KotlinExtKt;
import com.yx.quote.domainmodel.model.Stock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OptGroup {

    private int mId;
    private String mName;
    private int mSort;

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    protected int getSort() {
        return mSort;
    }

    public void setName(String name) {
        mName = name;
    }

    protected void setSort(int sort) {
        mSort = sort;
    }

    protected boolean containsKey(String secuId) {
        return mStocksMap.containsKey(secuId);
    }

    protected int size() {
        return mStocksMap.size();
    }

    protected boolean isEmpty() {
        return mStocksMap.isEmpty();
    }

    protected SecuType remove(String secuId) {
        return mStocksMap.remove(secuId);
    }

    protected void put(String secuId, SecuType secuType) {
        mStocksMap.put(secuId, secuType);
    }

    protected void clear() {
        mStocksMap.clear();
    }

    protected void putAll(Map<String, SecuType> map) {
        mStocksMap.putAll(map);
    }

    /**
     * Returns the live map rather than a copy, so changes made through it alter the group.
     */
    protected LinkedHashMap<String, SecuType> getStocksMap() {
        return mStocksMap;
    }

    /**
     * Builds a new list on each call. Ids for which Stock.newStock returns null are skipped, so
     * the list can be shorter than size().
     */
    public List<Stock> getStocks() {
        List<Stock> list = new ArrayList<Stock>();
        for (Iterator<Map.Entry<String, SecuType>> it = mStocksMap.entrySet().iterator(); it.hasNext();) {
            Map.Entry<String, SecuType> item = it.next();
            Stock stock = Stock.newStock(item.getKey());
            if (stock != null) {
                KotlinExtKt.setTypeInfo(stock, item.getValue());
                list.add(stock);
            }
        }
        return list;
    }

    /**
     * LinkedHashMap keeps insertion order, and putting an id that is already present replaces its
     * type without moving it.
     */
    private LinkedHashMap<String, SecuType> mStocksMap = new LinkedHashMap<String, SecuType>();

    protected OptGroup(int id, String name) {
        mId = id;
        mName = name;
    }

    public static final int GROUP_ID_ALL = 0;// 全部
    public static final int GROUP_ID_HK  = 1;// 港股
    public static final int GROUP_ID_US  = 2;// 美股
    public static final int GROUP_ID_HS  = 3;// 陆股

    public static final int GROUP_ID_HOLDING = 4; // 持仓股票
    public static final int GROUP_ID_RECENT_TRADE = 5; // 最近成交
    public static final int GROUP_ID_USO = 6; // USO股票

    public static final int GROUP_ID_FUND = 8; //基金自选

    public static final int GROUP_ID_STRATEGY  = 9; //策略自选
    public static final int GROUP_DIY_START = 11;

    public static final int GROUP_ID_MAX = 20;

    /**
     * For example, id 9 is fixed and id 11 is the first non-fixed id. There is no lower bound, so
     * negative ids also count as fixed.
     */
    public static boolean isFixedGroup(int groupId) {
        if (groupId < GROUP_DIY_START) {
            return true;
        }
        return false;
    }

    public boolean isFixed() {
        return isFixedGroup(mId);
    }

}
