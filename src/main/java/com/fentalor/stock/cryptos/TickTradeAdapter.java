/*
 * RecyclerView adapter for time-and-sales ticks. Incoming TickData are merged into a TreeMap keyed
 * by each tick's key and ordered by time, then sequence id, so a repeated key replaces the older
 * copy and the rows stay sorted ascending. The map's values are then copied into mDataList,
 * through DiffUtil for incremental adds or by a full reset in setDataList. Each row shows time,
 * price coloured against a reference close chosen by market and trading hour, volume, and a
 * direction arrow and colour.
 */
package com.fentalor.stock.cryptos;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.views.adapter.SimpleRecyclerAdapter;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.Utils;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.data.TickData;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class TickTradeAdapter extends SimpleRecyclerAdapter<TickTradeAdapter.ViewHolder, TickData> {
    /**
     * The merge point for all incoming ticks; mDataList is rebuilt from its values after each add
     * or set.
     */
    protected TreeMap<String, TickData> mStockDataTreeMap;
    private Drawable mRiseDrawable;
    private int mRiseColor;
    private Drawable mFallDrawable;
    private int mFallColor;
    private Drawable mFlatDrawable;
    private int mFlatColor;

    private double mPClosePrice;
    /**
     * Number of decimals used for price text. It stays 3 until setPriceBase or
     * setClosePrice(double, int) changes it.
     */
    private int mPriceBase = 3;
    private String mMarket;
    private double mClosePrice;
    private Integer mMarketStatus;

    private boolean mIsShowingDirection;
    public static final String TAG = "TickTradeAdapter";

    public TickTradeAdapter(Context context) {
        super(context);
        initTreeMap();

        // A line-colour setting of 2 swaps the arrow assets to a green rise and a red fall; any
        // other value gives a red rise and a green fall.
        int lineColorHk = SingleManager.getUserInfo().getLineColorHk();
        int flag_rise_direction = lineColorHk == 2 ? R.drawable.ic_tick_rise_green : R.drawable.ic_tick_rise_red;
        int flag_fall_direction = lineColorHk == 2 ? R.drawable.ic_tick_fall_red : R.drawable.ic_tick_fall_green;

        mRiseColor = StockUiUtils.getPriceColorDefault();
        // 上涨箭头
        mRiseDrawable = ResourceUtils.getDrawable(flag_rise_direction);

        //下跌颜色
        mFallColor = StockUiUtils.getFallRiseColor();
        //下跌箭头
        mFallDrawable = ResourceUtils.getDrawable(flag_fall_direction);

        mFlatColor = ContextCompat.getColor(mContext, R.color.flat);
        // This is an overridable hook. Since it runs from the constructor, a subclass override
        // runs before that subclass's own fields are initialised.
        mFlatDrawable = getFlatDrawable();
    }

    protected Drawable getFlatDrawable() {
        return ResourceUtils.getDrawable(R.drawable.ic_tick_flat);
    }

    protected int getLayoutId() {
        return R.layout.item_five_hand;
    }

    protected void initTreeMap() {
        // Keys have the form time-seqId, and both parts compare as numbers rather than strings, so
        // 100-5 sorts before 100-12. Two keys with equal time and seqId count as the same entry,
        // so the later put wins. Non-numeric parts throw NumberFormatException when inserted.
        mStockDataTreeMap = new TreeMap<>((o1, o2) -> {
            String[] strings = o1.split("-");
            String[] strings1 = o2.split("-");
            long time1 = Long.valueOf(strings[0]);
            long time2 = Long.valueOf(strings1[0]);
            if (time1 != time2) {
                // Compared as longs, so any difference in time keeps its sign.
                return Long.compare(time1, time2);
            } else {
                long seqId1 = Long.valueOf(strings[1]);
                long seqId2 = Long.valueOf(strings1[1]);
                return Long.compare(seqId1, seqId2);
            }
        });
    }

    /**
     * Empties only the map. Rows already shown stay until the next add or set rebuilds mDataList
     * from the map.
     */
    public void clearData() {
        mStockDataTreeMap.clear();
    }

    /**
     * Prepends straight into mDataList and leaves the map untouched. The next add or set rebuilds
     * the list only from the map's contents.
     */
    public void addHeaderDataList(List<TickData> list) {
        if (mDataList != null) {
            mDataList.addAll(0, list);
            notifyDataSetChanged();
        }
    }

    @Override
    public void addDataList(List<TickData> list) {
        if (list != null) {

            for (TickData tickData : list) {
                mStockDataTreeMap.put(tickData.getKey(), tickData);
            }
            // DiffUtil compares the old mDataList with the merged snapshot. mDataList is replaced
            // within this same call, right after dispatch, so the bind pass that follows reads the
            // new rows.
            ArrayList<TickData> list1 = new ArrayList<>(mStockDataTreeMap.values());
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new TickDiffCallBack(mDataList, list1));
            diffResult.dispatchUpdatesTo(this);

            mDataList.clear();
            mDataList.addAll(list1);

        }
    }
    public void addDataListAutoScroll(List<TickData> list, Consumer<Integer> con) {
        if (list != null) {

            for (TickData tickData : list) {
                mStockDataTreeMap.put(tickData.getKey(), tickData);
            }
            ArrayList<TickData> list1 = new ArrayList<>(mStockDataTreeMap.values());
            // Reports the row-count growth before the list changes, so the caller can adjust
            // scrolling. For example, 40 rows before and 43 after gives 3; ticks with repeated
            // keys only replace and add 0.
            con.accept(list1.size() - mDataList.size());
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new TickDiffCallBack(mDataList, list1));
            diffResult.dispatchUpdatesTo(this);

            mDataList.clear();
            mDataList.addAll(list1);

        }
    }


    /**
     * Reads the newest tick, which is last because the map sorts ascending, and maps direct 1 to
     * 1, 2 to -1 and anything else to 0. An empty list throws IndexOutOfBoundsException.
     */
    public double getAnimDirection() {
        TickData tickData = mDataList.get(mDataList.size() - 1);

        if (tickData.getDirect() == 1) {
            return 1.f;
        } else if (tickData.getDirect() == 2) {
            return -1.f;
        } else {
            return 0f;
        }
    }

    /**
     * @param pClosePrice 昨收
     * @param priceBase   小数位
     */
    public void setClosePrice(double pClosePrice, int priceBase) {
        setPClosePrice(pClosePrice);
        setPriceBase(priceBase);
    }

    /**
     * @param pClosePrice 昨收
     * @param closePrice  收盘价
     */
    public void setClosePrice(double pClosePrice, double closePrice) {
        setPClosePrice(pClosePrice);
        mClosePrice = closePrice;
    }

    @Override
    public void setDataList(List<TickData> list) {
        if (list == null) {
            return;
        }
        // Decides whether the cache is stale. If the newest cached tick is older than the later
        // end of the incoming list, the cache is dropped: cached last time 100 with incoming ends
        // 90 and 120 clears it, while ends 90 and 95 keep it. An empty list drops the cache unless
        // its last tick is from today.
        if (mStockDataTreeMap.size() > 0) {

            TickData tickData = mStockDataTreeMap.lastEntry().getValue();
            if (list.size() > 0) {
                TickData firstData = list.get(0);
                TickData lastData = list.get(list.size() - 1);
                // Uses whichever end is later, so the incoming list may arrive in ascending or
                // descending order.
                TickData target = firstData.getTime() >= lastData.getTime() ? firstData : lastData;
                if (tickData.getTime() < target.getTime()) {
                    mStockDataTreeMap.clear();
                }
            } else {
                if (!com.yx.basic.utils.DateUtil.isToday(tickData.getTime())) {
                    mStockDataTreeMap.clear();
                }
            }

        }
        for (TickData tickData : list) {
            mStockDataTreeMap.put(tickData.getKey(), tickData);
        }
        // Hands the adapter a new list, so the map's value view and the adapter's list do not
        // share storage.
        super.setDataList(new ArrayList<>(mStockDataTreeMap.values()));
        notifyDataSetChanged();
    }

    public void setMarket(String market) {
        this.mMarket = market;

    }

    public void setMarketStatus(Integer marketStatus) {
        this.mMarketStatus = marketStatus;
    }

    public void setPClosePrice(double pClosePrice) {
        this.mPClosePrice = pClosePrice;
    }

    public void setPriceBase(int priceBase) {
        this.mPriceBase = priceBase;
    }

    public void setShowingDirection(boolean showingDirection) {
        this.mIsShowingDirection = showingDirection;
    }

    @Override
    protected void onBindView(ViewHolder viewHolder, int position) {
        YXLog.d(TAG, "onBindView");
        viewHolder.bindData(mDataList.get(position), position);
    }

    @Override
    protected ViewHolder onCreateView(@NonNull ViewGroup parent) {
        YXLog.d(TAG, "onCreateView");
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTime;
        TextView mPrice;
        TextView mCount;
        ImageView mDirection;

        public ViewHolder(View itemView) {
            super(itemView);

            mTime = itemView.findViewById(R.id.tv_name);
            mPrice = itemView.findViewById(R.id.tv_price);
            mCount = itemView.findViewById(R.id.tv_count);
            mDirection = itemView.findViewById(R.id.iv_direction);
            // Arrow visibility is fixed when the holder is created. Calling setShowingDirection
            // later only affects holders created after that.
            mDirection.setVisibility(mIsShowingDirection ? View.VISIBLE : View.GONE);
        }

        /**
         * Chooses the price that colouring compares against. For US stocks, the regular session
         * from 930 to 1600 uses the previous close. From 400 to before 930, the close is used only
         * when the market is in simple pre-hours, otherwise the previous close. All other hours
         * use the close. Every other market always uses the previous close.
         */
        private double getClosePrice(TickData data) {
            // HHmm part of the tick time
            long tradeTime = (data.getTime() / 100000L) % 10000L;
            if (Stock.isUSStock(mMarket)) {
                if (tradeTime >= 930L && tradeTime <= 1600L) {
                    return mPClosePrice;
                } else if (tradeTime >= 400L && tradeTime < 930L) {
                    if (QuoteExtKt.isSimplePreHours(mMarket, mMarketStatus)) {
                        return mClosePrice;
                    } else {
                        return mPClosePrice;
                    }
                } else {
                    return mClosePrice;
                }
            } else {
                return mPClosePrice;
            }
        }

        public void bindData(TickData data, int position) {
            mTime.setText(DateUtils2.formatTime17(data.getTime(),R.string.format_HH_MM));

            mPrice.setText(processTickPrice(data, mPriceBase));

            // A zero volume shows "--" instead of a formatted 0.
            if (data.getVolume() == 0) {
                mCount.setText("--");
            } else {
                mCount.setText(processTickVolume(data, mPriceBase));
            }
            // The sign of diff sets the price colour. For example, price 10.2 against a reference
            // of 10.0 gives +0.2.
            double diff = data.getPrice() - getClosePrice(data);
            StockUiUtils.setPriceTextColor(diff, mPrice);

            // direct 1 means rise and 2 means fall, and any other value is flat, the same mapping
            // getAnimDirection uses.
            if (data.getDirect() == 1) {
                mCount.setTextColor(mRiseColor);
                mDirection.setImageDrawable(mRiseDrawable);
            } else if (data.getDirect() == 2) {
                mCount.setTextColor(mFallColor);
                mDirection.setImageDrawable(mFallDrawable);
            } else {
                mCount.setTextColor(mFlatColor);
                mDirection.setImageDrawable(mFlatDrawable);
            }
        }


    }

    protected String processTickVolume(TickData item, int priceBase) {
        // A null item shows "--"; otherwise the volume is formatted with a unit.
        return null == item ? "--" : QuoteUtil.formatWithUnit(item.getVolume());
    }

    protected String processTickPrice(TickData item, int priceBase) {
        // Formats the price using priceBase as the decimal setting.
        return Utils.reBuildNumWithoutZero(priceBase, item.getPrice());
    }

    public static class TickDiffCallBack extends DiffUtil.Callback {
        private List<TickData> mOldDatas;
        private List<TickData> mNewDatas;

        public TickDiffCallBack(List<TickData> oldDatas, List<TickData> newDatas) {
            this.mOldDatas = oldDatas;
            this.mNewDatas = newDatas;
        }

        @Override
        public int getOldListSize() {
            return mOldDatas != null ? mOldDatas.size() : 0;
        }

        @Override
        public int getNewListSize() {
            return mNewDatas != null ? mNewDatas.size() : 0;
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Identity is time plus sequence id, the same two parts the map's comparator orders
            // by.
            TickData tickData_old = mOldDatas.get(oldItemPosition);
            TickData tickData_new = mNewDatas.get(newItemPosition);
            return tickData_old.getTime() == tickData_new.getTime()
                    && tickData_old.getSeqId() == tickData_new.getSeqId();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            TickData tickData_old = mOldDatas.get(oldItemPosition);
            TickData tickData_new = mNewDatas.get(newItemPosition);

            // Rechecks identity, then price, volume and direction. Price is compared exactly as a
            // double, so any difference rebinds that row.
            if (tickData_old.getTime() != tickData_new.getTime()) {
                return false;
            }
            if (tickData_old.getSeqId() != tickData_new.getSeqId()) {
                return false;
            }
            if (tickData_old.getPrice() != tickData_new.getPrice()) {
                return false;
            }

            if (tickData_old.getVolume() != tickData_new.getVolume()) {
                return false;
            }
            return tickData_old.getDirect() == tickData_new.getDirect();
        }
    }
}
