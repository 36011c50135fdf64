/*
 * Holds the in-memory watchlist groups keyed by id: system groups (0 for all, 1, 2, 3 and 8 per
 * market, 4 for positions, 6 for options) and custom groups with ids 11 to 20. Group 0 is the
 * master list. refreshSystemGroup either rebuilds the market and option groups from it, or fills
 * it from them when it is empty. initGroups must run before the other methods, since it guarantees
 * group 0 exists and several methods read group 0 without a null check. reSortStocks applies a
 * user reorder, either verbatim or by slotting ids into same-market positions, then resyncs the
 * system groups.
 */
package com.yx.basic.model.privera;

import android.util.SparseArray;

import com.yx.basic.R;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.common.feature.IFeatureStrategy;
import com.yx.basic.utils.KotlinExtKt;
import com.yx.quote.domainmodel.model.Stock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class OptStorage {

    private static final String TAG = "OptStorage";
    public static final int SORT_MIX = 0;
    public static final int SORT_SMART = 1;

    /**
     * Keyed by group id; display order comes from each group's sort value, not from key order.
     */
    private SparseArray<OptGroup> mGroups = new SparseArray<>();
    int mVersion;
    int mQuoteType;
    long mXUid;
    boolean mIsVisitor;
    /**
     * Set to true by clear and sortGroups; nothing in this class resets it.
     */
    boolean mIsChange;
    /**
     * Chooses how reSortStocks applies a reorder; SORT_MIX stores some groups verbatim, while the
     * smart default always reorders by market slot.
     */
    int mSortFlag = SORT_SMART;

   /**
    * Keeps each market's slots in the target group fixed and reorders only which stock of that
    * market fills them. Example: the group holds [HK a, US x, HK b] and the reordered HK ids are
    * [b, a], so the result is [b, x, a]. groupId must name an existing group.
    */
   private void resetByPosition(int groupId,List<Stock> stocks){
        List<String> hkIds=new ArrayList<>();
        List<String> usIds=new ArrayList<>();
        List<String> hsIds=new ArrayList<>();
        List<String> fundIds=new ArrayList<>();
        // The incoming list runs opposite to stored order, so reversing aligns them; this also
        // mutates the caller's list.
        Collections.reverse(stocks);
        for (Stock stock : stocks) {
            // Fund is tested first and US includes options; a stock goes only to the first bucket
            // it matches.
            if (stock.isOtcFundStock()){
                fundIds.add(stock.getId());
            } else if (stock.isHKStock()) {
                hkIds.add(stock.getId());
            }else if (stock.isUSStock()||stock.isUSStockOpt()){
                usIds.add(stock.getId());
            }else if (stock.isHSStock()){
                hsIds.add(stock.getId());
            }
        }
        OptGroup group = this.mGroups.get(groupId);
        // Read before clear so the slot walk below follows the group's old order.
        List<Stock> stockList = group.getStocks();
        int hkIndex=0,usIndex=0,hsIndex=0,fundIndex=0;
        group.clear();
        for (Stock stock : stockList) {
            String key = null;
            if (stock.isOtcFundStock()){
                // Each market's index is bounds-checked. Slots beyond the reordered ids of that
                // market keep their existing stock.
                if (!fundIds.isEmpty()&&fundIndex<fundIds.size()){
                    key=fundIds.get(fundIndex);
                    fundIndex+=1;
                }else {
                    key=stock.getId();
                }
            } else if (stock.isHKStock()) {
                if (!hkIds.isEmpty()&&hkIndex<hkIds.size()){
                    key=hkIds.get(hkIndex);
                    hkIndex+=1;
                }else {
                    key=stock.getId();
                }
            }else if (stock.isUSStock()||stock.isUSStockOpt()){
                if (!usIds.isEmpty()&&usIndex<usIds.size()){
                    key=usIds.get(usIndex);
                    usIndex+=1;
                }else {
                    key=stock.getId();
                }
            }else if (stock.isHSStock()){
                if (!hsIds.isEmpty()&&hsIndex<hsIds.size()){
                    key=hsIds.get(hsIndex);
                    hsIndex+=1;
                }else {
                    key=stock.getId();
                }
            }
            // key stays null only for a stock matching no market, and such a stock is dropped from
            // the group; kept entries are rebuilt from the id alone.
            if (null!=key){
                group.put(key, KotlinExtKt.newSecuType(Stock.newStock(key)));
                key=null;
            }
        }

   }

    /**
     * Takes the first free custom id and places the group last. removeGroup renumbers sort values
     * to 0..n-1, so the current count is the next sort index. Returns null once ids 11 to 20 are
     * all taken.
     */
    OptGroup addGroup(String name) {
        int newGroupId = getNewGroupId();
        if (newGroupId > 0) {
            OptGroup group = new OptGroup(newGroupId, name);
            group.setSort(mGroups.size());
            mGroups.put(group.getId(), group);
            return group;
        }
        return null;
    }


    void clear() {
        mIsChange = true;
        mGroups.clear();
    }


    List<OptGroup> getAllGroupList() {
        List<OptGroup> list = new ArrayList<>();
        for (int i = 0; i < mGroups.size(); i++) {
            list.add(mGroups.valueAt(i));
        }
        // The subtraction comparator is adequate because sort values are small list indexes.
        Collections.sort(list, (o1, o2) -> o1.getSort() - o2.getSort());
        return list;
    }

    OptGroup getGroup(int groupId) {
        OptGroup result = null;
        if (mGroups != null) {
            result = mGroups.get(groupId);
        }
        return result;
    }

    /**
     * Same ordering as getAllGroupList, but visitors also lose groups 4 and 5.
     */
    List<OptGroup> getGroupList() {
        List<OptGroup> list = new ArrayList<>();
        for (int i = 0; i < mGroups.size(); i++) {
            OptGroup group = mGroups.valueAt(i);

            //游客模式下过滤持仓分组(4)和分组5
            if (mIsVisitor) {
                if (group.getId() != 4 && group.getId() != 5) {
                    list.add(group);
                }
            } else {
                list.add(group);
            }
        }
        Collections.sort(list, (o1, o2) -> o1.getSort() - o2.getSort());
        return list;
    }

    int getGroupSize() {
        return mGroups.size();
    }

    /**
     * Scans custom ids 11 to 20 in order and returns the first gap, or -1 when all ten exist.
     */
    int getNewGroupId() {
        int newId = -1;
        for (int id = 11; id <= 20; id++) {
            if (mGroups.get(id) == null) {
                return id;
            }
        }
        return newId;
    }

    /**
     * Rebuilds storage from a loaded list. Groups 0 and 4 are always kept. Market, option, fund
     * and custom groups are kept only when their feature is enabled, and group 5 and any other id
     * are dropped. Missing system groups are then created, sort values are rewritten to list
     * positions, and the market groups are resynced with group 0 when needed.
     */
    void initGroups(List<OptGroup> list) {
        mGroups.clear();
        boolean isNeedInsert = false;
        boolean containAll = false;
        boolean containOption = false;
        boolean containPos = false;
        boolean containHK = false;
        boolean containUS = false;
        boolean containHS = false;
        boolean containFund = false;
        IFeatureStrategy featureStrategy = SingleManager.getFeatureStrategy();
        List<OptGroup> resultList = new ArrayList<>();
        if (list != null) {
            for (OptGroup group : list) {
                if (group.getId() == 0) {
                    containAll = true;
                    resultList.add(group);
                } else if (group.getId() == 1) {
                    // The contain flag is set even when the feature is off, so a disabled group is
                    // neither kept nor recreated below.
                    containHK = true;
                    if (featureStrategy.isSupportFeature(Feature.OPTIONAL_HK)) {
                        resultList.add(group);
                    }
                } else if (group.getId() == 2) {
                    containUS = true;
                    if (featureStrategy.isSupportFeature(Feature.OPTIONAL_US)) {
                        resultList.add(group);
                    }
                } else if (group.getId() == 3) {
                    containHS = true;
                    if (featureStrategy.isSupportFeaturesOr(Feature.OPTIONAL_CN, Feature.OPTIONAL_ZHT)) {
                        resultList.add(group);
                    }
                }else if (group.getId() == 8) {
                    containFund = true;
                    if (featureStrategy.isSupportFeature(Feature.OPTIONAL_FUND)) {
                        resultList.add(group);
                    }
                } else if (group.getId() == 4) {
                    containPos = true;
                    resultList.add(group);
                } else if (group.getId() == 5) {
                    // 分组5被丢弃
                } else if (group.getId() == 6) {
                    containOption = true;
                    if (featureStrategy.isSupportFeature(Feature.OPTION_OPTIONAL)) {
                        resultList.add(group);
                    }
                } else if (group.getId() >= 11 && group.getId() <= 20) {
                    if (featureStrategy.isSupportFeature(Feature.OPTIONAL_CUSTOM)) {
                        resultList.add(group);
                    }
                }
            }
        }
        if (!containAll) {
            // Group 0 is always present after this, which the count check and refreshSystemGroup
            // rely on.
            resultList.add(0, new OptGroup(0, BaseApplication.get().getString(R.string.basic_all)));
            isNeedInsert = true;
        }
        if (!containHK && featureStrategy.isSupportFeature(Feature.OPTIONAL_HK)) {
            // Math.min clamps the insert index to the list end. Example: if the list holds only
            // group 0, HK goes in at min(1, 1) = 1.
            resultList.add(Math.min(resultList.size(), 1), new OptGroup(1, BaseApplication.get().getString(R.string.basic_hk_stock)));
            isNeedInsert = true;
        }
        if (!containUS && featureStrategy.isSupportFeature(Feature.OPTIONAL_US)) {
            resultList.add(Math.min(resultList.size(), 2), new OptGroup(2, BaseApplication.get().getString(R.string.basic_us_stock)));
            isNeedInsert = true;
        }
        if (!containHS && featureStrategy.isSupportFeaturesOr(Feature.OPTIONAL_CN, Feature.OPTIONAL_ZHT)) {
            resultList.add(Math.min(resultList.size(), 3), new OptGroup(3, BaseApplication.get().getString(R.string.basic_hs_stock)));
            isNeedInsert = true;
        }
        if (!containPos) {
            resultList.add(Math.min(resultList.size(), 4), new OptGroup(4, BaseApplication.get().getString(R.string.basic_stock_hold)));
            isNeedInsert = true;
        }
        if (!containOption && featureStrategy.isSupportFeature(Feature.OPTION_OPTIONAL)) {
            // The option group has id 6 but is inserted at position 5, and the fund group (id 8)
            // at position 6.
            resultList.add(Math.min(resultList.size(), 5), new OptGroup(6, BaseApplication.get().getString(R.string.basic_us_option)));
            isNeedInsert = true;
        }
        if (!containFund && featureStrategy.isSupportFeature(Feature.OPTIONAL_FUND)) {
            resultList.add(Math.min(resultList.size(), 6), new OptGroup(8, BaseApplication.get().getString(R.string.basic_fund)));
            isNeedInsert = true;
        }
        for (int i = 0; i < resultList.size(); i++) {
            OptGroup group = resultList.get(i);
            group.setSort(i);
            mGroups.put(group.getId(), group);
        }
        // Group 0 should equal the sum of the market groups. Options are excluded because they
        // already sit inside the US group. Example: all 5, HK 2, US 2, HS 0, fund 0 gives 4 ≠ 5,
        // so a sync runs.
        int allCount = mGroups.get(0).size();
        int hkCount = mGroups.get(1) == null ? 0 : mGroups.get(1).size();
        int usCount = mGroups.get(2) == null ? 0 : mGroups.get(2).size();
        int hsCount = mGroups.get(3) == null ? 0 : mGroups.get(3).size();
        int fundCount = mGroups.get(8) == null ? 0 : mGroups.get(8).size();
        boolean isNeedSync = allCount != hkCount + usCount + hsCount+fundCount;
        if (isNeedInsert || isNeedSync) {
            refreshSystemGroup();
        }
    }

    /**
     * stocks is the new order, reversed relative to storage. For the option group, the reorder is
     * written into the US group's option slots and then pushed into group 0 by market slot. For
     * other groups, mSortFlag and the id decide whether the list is stored verbatim or slotted
     * into group 0.
     */
    public void reSortStocks(int groupId, List<Stock> stocks) {
        if (groupId == 6){
            // The loop below takes one entry from stocks for each option in the US group, so
            // stocks must hold at least that many.
            Collections.reverse(stocks);
            OptGroup usGroup = mGroups.get(2);
            List<Stock> usList = usGroup.getStocks();
            usGroup.clear();
            int index=0;
            for (Stock stock : usList) {
                if (stock.isUSStockOpt()){
                    Stock usNewStock = stocks.get(index);
                    usGroup.put(usNewStock.getId(), KotlinExtKt.newSecuType(usNewStock));
                    index++;
                }else{
                    usGroup.put(stock.getId(), KotlinExtKt.newSecuType(stock));
                }
            }
            // Reversed so that resetByPosition's own reversal restores the stored US order.
            List<Stock> stockList = usGroup.getStocks();
            Collections.reverse(stockList);
            resetByPosition(0,stockList);
        }else {
            if (mSortFlag == SORT_MIX) {
                // In mix mode, group 0, the position group and ids of 11 or more take the list
                // exactly as given. Market groups reorder group 0 by slot instead.
                if (groupId == 0 || groupId == 4 || groupId >= 11) {
                    OptGroup group = mGroups.get(groupId);
                    group.clear();
                    Collections.reverse(stocks);
                    for (Stock stock : stocks) {
                        group.put(stock.getId(), KotlinExtKt.newSecuType(stock));
                    }
                } else {
                    resetByPosition(0,stocks);
                }
            } else {
                // In smart mode, order is kept per market slot, so the position group and custom
                // groups reshuffle themselves and other system groups reshuffle group 0.
                if (groupId == 4 || groupId >= 11) {
                    resetByPosition(groupId,stocks);
                } else {
                    resetByPosition(0,stocks);
                }
            }
        }

        // System groups other than 4 changed group 0, so the market groups derived from it are
        // rebuilt. The position and custom groups stand alone.
        if (groupId != 4 && groupId < 11) {
            refreshSystemGroup();
        }
    }

    /**
     * Works in two directions. When group 0 is empty and the others are not, group 0 is filled
     * from them. Otherwise the market and option groups are cleared and refilled from group 0.
     */
    void refreshSystemGroup() {
        OptGroup allGroup = mGroups.get(0);
        OptGroup hkGroup = mGroups.get(1);
        OptGroup usGroup = mGroups.get(2);
        OptGroup hsGroup = mGroups.get(3);
        OptGroup optionGroup = mGroups.get(6);
        OptGroup fundGroup = mGroups.get(8);
        boolean isAllEmpty = allGroup.isEmpty();
        // This is true only when all five groups exist and are empty; a missing group makes it
        // false, so an empty group 0 takes the fill branch.
        boolean isOtherEmpty = hkGroup != null && hkGroup.isEmpty() && usGroup != null && usGroup.isEmpty()
                && hsGroup != null && hsGroup.isEmpty() && optionGroup != null && optionGroup.isEmpty()&& fundGroup != null && fundGroup.isEmpty();

        if (isAllEmpty && !isOtherEmpty) {
            if (usGroup != null) {
                // Group 0 is filled in the order US, HK, HS, fund. The option group then takes the
                // US options.
                allGroup.putAll(usGroup.getStocksMap());
            }
            if (hkGroup != null) {
                allGroup.putAll(hkGroup.getStocksMap());
            }
            if (hsGroup != null) {
                allGroup.putAll(hsGroup.getStocksMap());
            }
            if (fundGroup!=null){
                allGroup.putAll(fundGroup.getStocksMap());
            }
            if (usGroup != null && optionGroup != null) {
                for (Stock stock : usGroup.getStocks()) {
                    if (stock.isUSStockOpt()) {
                        optionGroup.put(stock.getId(), KotlinExtKt.newSecuType(stock));
                    }
                }
            }
        } else {
            if (hkGroup != null) {
                hkGroup.clear();
            }
            if (usGroup != null) {
                usGroup.clear();
            }
            if (hsGroup != null) {
                hsGroup.clear();
            }
            if (fundGroup != null) {
                fundGroup.clear();
            }
            if (optionGroup != null) {
                optionGroup.clear();
            }
            // Checks run in this order, so a stock matching an earlier test never reaches a later
            // group. A US option that is not also isUSStock lands in both the US and option
            // groups.
            List<Stock> stocks = allGroup.getStocks();
            for (Stock stock : stocks) {
                if (stock.isHKStock() && hkGroup != null) {
                    hkGroup.put(stock.getId(), KotlinExtKt.newSecuType(stock));
                } else if (stock.isUSStock() && usGroup != null) {
                    usGroup.put(stock.getId(), KotlinExtKt.newSecuType(stock));
                } else if (stock.isHSStock() && hsGroup != null) {
                    hsGroup.put(stock.getId(), KotlinExtKt.newSecuType(stock));
                } else if (stock.isUSStockOpt() && usGroup != null) {
                    usGroup.put(stock.getId(), KotlinExtKt.newSecuType(stock));
                    if (optionGroup != null) {
                        optionGroup.put(stock.getId(), KotlinExtKt.newSecuType(stock));
                    }
                }else if (stock.isOtcFundStock()&&fundGroup!=null){
                    fundGroup.put(stock.getId(), KotlinExtKt.newSecuType(stock));

                }
            }
        }
    }

    /**
     * Any id can be removed, system ones included. The rest are renumbered so sort values stay
     * 0..n-1. Returns the removed group, or null if the id was absent.
     */
    OptGroup removeGroup(int groupId) {
        OptGroup group = mGroups.get(groupId);
        if (group != null) {
            mGroups.remove(groupId);
        }
        if (group != null) {
            sortGroups(getAllGroupList());
        }
        return group;
    }

    /**
     * Each group's sort is set to its index in list. An id not in storage is skipped but still
     * uses an index. A null list changes nothing, including mIsChange.
     */
    void sortGroups(List<OptGroup> list) {
        if (list == null) {
            return;
        }
        mIsChange = true;
        for (int i = 0; i < list.size(); i++) {
            OptGroup group = list.get(i);
            OptGroup originGroup = mGroups.get(group.getId());
            if (originGroup != null) {
                originGroup.setSort(i);
            }
        }
    }
}
