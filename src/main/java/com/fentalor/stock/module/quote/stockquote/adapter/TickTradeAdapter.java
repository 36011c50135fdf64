/*
 * Keeps a time-ordered list of trade ticks and renders each as time, price, volume and a direction
 * mark. Incoming ticks are stored in a TreeMap keyed by "time-seq" strings, so a tick with a
 * repeated key replaces the earlier one and the map stays sorted oldest first. mDataList is
 * rebuilt from the map's values after every update. addDataList and addDataListAutoScroll apply
 * changes through DiffUtil, while setDataList may first drop stale ticks and then refreshes every
 * row. Price colour compares each tick with a reference close chosen, for US stocks, by time of
 * day. Holders read market, status, closes and priceBase when they bind, so these setters should
 * run before data arrives.
 */
package com.fentalor.stock.module.quote.stockquote.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.views.adapter.SimpleRecyclerAdapter;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.DateUtil;
import com.yx.basic.utils.Utils;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.data.TickData;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import app.finance.QuoteFormatter;

import stocktype.StockTypeUtil;

/**
 * 逐笔交易、五档 价格盘前盘后
 */
public class TickTradeAdapter extends SimpleRecyclerAdapter<TickTradeAdapter.TickViewHolder, TickData> {

    /**
     * Passed as the first argument to Utils.reBuildNumWithoutZero for every tick price; defaults
     * to 3.
     */
    private int priceBase = 3;
    /**
     * Reference price used by getClosePrice outside the US regular session; pClosePrice is used in
     * every other case.
     */
    private double closePrice;
    private int riseColor;
    private Drawable riseIcon;
    private int fallColor;
    private Drawable fallIcon;
    private int flatColor;
    private Drawable flatIcon;

    /**
     * Read only in the TickViewHolder constructor, so changing it later affects only holders
     * created afterwards.
     */
    private boolean showingDirection;
    /**
     * Keyed by TickData.getKey; the comparator requires keys of the form "time-seq".
     */
    protected TreeMap<String, TickData> ticks;

    private double pClosePrice;
    private String market;
    private Integer marketStatus;

    public TickTradeAdapter(Context context) {
        super(context);

        initTreeMap();

        // Line colour setting 2 swaps the icon colours: rise uses the green icon and fall the red
        // one; otherwise rise is red and fall is green.
        int lineColor = SingleManager.getUserInfo().getLineColorHk();
        int riseResId = lineColor == 2 ? R.drawable.ic_tick_rise_green : R.drawable.ic_tick_rise_red;
        int fallResId = lineColor == 2 ? R.drawable.ic_tick_fall_red : R.drawable.ic_tick_fall_green;

        riseColor = StockUiUtils.getPriceColorDefault();
        riseIcon = ResourceUtils.getDrawable(riseResId);

        fallColor = StockUiUtils.getFallRiseColor();
        fallIcon =  ResourceUtils.getDrawable(fallResId);

        flatColor = ContextCompat.getColor(
                mContext,
                R.color.flat
        );
        flatIcon = ResourceUtils.getDrawable(R.drawable.ic_tick_flat);

    }


    public void setMarket(String market) {
        this.market = market;
    }

    public void setMarketStatus(Integer status) {
        this.marketStatus = status;
    }

    public void setShowingDirection(boolean state) {
        this.showingDirection = state;
    }

    public void setPClosePrice(double price) {
        this.pClosePrice = price;
    }

    public void setPriceBase(int base) {
        this.priceBase = base;
    }


    /**
     * priceP becomes pClosePrice and pricePP becomes closePrice.
     */
    public void setClosePrice(double priceP, double pricePP) {
        setPClosePrice(priceP);
        this.closePrice = pricePP;
    }

    /**
     * Compares keys numerically, by time and then by sequence, so "93000-5" sorts before
     * "93000-12", whereas plain string order would put "12" first. Keys with the same time and
     * sequence are the same map entry. A key whose parts are not numeric throws, and so does a key
     * with no "-" when its time ties with another key's time.
     */
    protected void initTreeMap() {
        ticks = new TreeMap<>((s, s1) -> {
            String[] split = s.split("-");
            String[] split1 = s1.split("-");
            final long time1 = Long.valueOf(split[0]);
            final long time2 = Long.valueOf(split1[0]);
            if (time1 == time2) {
                final long seq1 = Long.valueOf(split[1]);
                final long seq2 = Long.valueOf(split1[1]);
                return Long.compare(seq1, seq2);
            }
            return Long.compare(time1, time2);
        });
    }


    @Override
    public void addDataList(List<TickData> dataList) {
        // A null list is ignored.
        if (dataList != null) {
            for (TickData data : dataList) {
                ticks.put(data.getKey(), data);
            }
            List<TickData> newDataList = new ArrayList<>(ticks.values());

            // The diff is computed against the current mDataList, so it must run before mDataList
            // is overwritten below.
            DiffUtil.Callback callback = new TickTradeAdapter.TickDiffCallBack(mDataList, newDataList);
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(callback);

            diffResult.dispatchUpdatesTo(TickTradeAdapter.this);

            mDataList.clear();
            mDataList.addAll(newDataList);
        }
    }

    public void addDataListAutoScroll(List<TickData> dataList, Consumer<Integer> consumer) {
        if (dataList != null) {
            for (TickData data : dataList) {
                ticks.put(data.getKey(), data);
            }

            List<TickData> newDataList = new ArrayList<>(ticks.values());
            // Net number of new rows; for example, 50 shown, 3 new keys and 1 replaced key give 53
            // - 50 = 3.
            int dd = newDataList.size() - mDataList.size();

            // consumer must be non-null. It is told the row delta before the updates are
            // dispatched, so the caller can decide whether to scroll.
            consumer.accept(dd);

            DiffUtil.Callback callback = new TickTradeAdapter.TickDiffCallBack(mDataList, newDataList);
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(callback);
            diffResult.dispatchUpdatesTo(TickTradeAdapter.this);

            mDataList.clear();
            mDataList.addAll(newDataList);
        }
    }



    @Override
    public void setDataList(List<TickData> dataList) {
        // A null list leaves the stored ticks untouched.
        if (dataList == null) return;
        if (ticks.size() > 0) {
            // The newest stored tick, because the map is sorted by key.
            TickData last = ticks.lastEntry().getValue();

            if (dataList.size() > 0) {
                // The incoming list's order is not assumed, so the later of its two ends is taken
                // as its newest; for example, end times 100 and 200 give 200.
                TickData latest = dataList.get(0);
                TickData eldest = dataList.get(dataList.size() - 1);
                if (eldest.getTime() > latest.getTime()) {
                    latest = eldest;
                }
                // If the batch reaches past the newest stored tick, the map is cleared and
                // replaced by the batch; otherwise the batch is merged into the stored ticks.
                if (last.getTime() < latest.getTime()) {
                    ticks.clear();
                }
            } else if (!DateUtil.isToday(last.getTime())) {
                ticks.clear();
            }
        }
        for (TickData data : dataList) {
            ticks.put(data.getKey(), data);
        }
        List<TickData> newList = new ArrayList<>(ticks.values());

        // A full refresh with no diff, in contrast to the add methods.
        super.setDataList(newList);
        notifyDataSetChanged();
    }


    /**
     * Empties only the map; mDataList and the rows on screen stay until the next set or add.
     */
    public void clearData() {
        ticks.clear();
    }

    // 获取最新的tick的方向标志
    public double getAnimDirection() {
        // The last element is the newest tick, and an empty list throws here. Direction 1 maps to
        // 1, direction 2 to -1, and anything else to 0.
        TickData data = mDataList.get(mDataList.size() - 1);
        if (data.getDirect() == 1) {
            return 1;
        } else if (data.getDirect() == 2)  {
            return -1;
        } else {
            return 0;
        }
    }

    @Override
    protected TickViewHolder onCreateView(ViewGroup parent) {
        YXLog.d("TickTradeAdapter", "onCreateView");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_five_hand, parent, false);
        return new TickViewHolder(view);
    }

    @Override
    protected void onBindView(TickViewHolder holder, int position) {
        YXLog.d("TickTradeAdapter", "onBindView");
        holder.bindData(mDataList.get(position), position);
    }




    /**
     * Two ticks are the same item when time and seqId match; their contents are equal only if
     * price, volume and direction also match.
     */
    public static class TickDiffCallBack extends DiffUtil.Callback {

        private List newList, oldList;

        public TickDiffCallBack(List oldList, List newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            // A null list counts as empty.
            return oldList != null ? oldList.size() : 0;
        }

        @Override
        public int getNewListSize() {
            return newList != null ? newList.size() : 0;
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            TickData oldTick = (TickData) oldList.get(oldItemPosition);
            TickData newTick = (TickData) newList.get(newItemPosition);
            return oldTick.getTime() == newTick.getTime() && oldTick.getSeqId() == newTick.getSeqId();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            TickData oldTick = (TickData) oldList.get(oldItemPosition);
            TickData newTick = (TickData) newList.get(newItemPosition);
            if (oldTick.getTime() != newTick.getTime()) {
                return false;
            }
            if (oldTick.getSeqId() != newTick.getSeqId()) {
                return false;
            }
            // Prices are compared exactly as doubles.
            if (oldTick.getPrice() != newTick.getPrice()) {
                return false;
            }
            if (oldTick.getVolume() != newTick.getVolume()) {
                return false;
            }
            if (oldTick.getDirect() != newTick.getDirect()) {
                return false;
            }
            return true;
        }
    }

    /**
     * Non-static so it can read the adapter's colours, icons, closes, market and price base.
     */
    class TickViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView priceView;
        TextView countView;
        ImageView directionView;

        public TickViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tv_name);
            priceView = itemView.findViewById(R.id.tv_price);
            countView = itemView.findViewById(R.id.tv_count);
            directionView = itemView.findViewById(R.id.iv_direction);

            // Visibility is fixed when the holder is created and not updated on bind.
            directionView.setVisibility(showingDirection ? View.VISIBLE : View.GONE);
        }

        /**
         * Division by 100000 followed by modulo 10000 extracts HHmm; for example, 93015000 gives
         * 930. For US stocks, 930 to 1600 inclusive uses pClosePrice. From 400 to before 930,
         * closePrice is used in pre-market status and pClosePrice otherwise, and every other time
         * uses closePrice. Other markets always use pClosePrice.
         */
        private double getClosePrice(TickData data) {

            long time =  data.getTime() / 100000;

            long hhmm = time % 10000;

            if (Stock.isUSStock(market)) {
                if (hhmm >= 930 && hhmm <= 1600) {
                    return pClosePrice;
                } else if (hhmm >= 400 && hhmm < 930) {
                    if (StockTypeUtil.isPreMarket(market, marketStatus)) {
                        return closePrice;
                    } else {
                        return pClosePrice;
                    }
                } else {
                    return closePrice;
                }
            } else {
                return pClosePrice;
            }
        }

        public void bindData(TickData data, int position) {
            nameView.setText(DateUtil.formatQuoteTimeToHHmm(data.getTime()));
            priceView.setText(Utils.reBuildNumWithoutZero(priceBase, data.getPrice()));
            // A volume of zero is shown as "--" instead of a formatted number.
            if (data.getVolume() == 0) {
                countView.setText("--");
            } else {
                countView.setText(QuoteFormatter.formatVolumeShort(data.getVolume()));
            }

            // The sign of price minus the chosen close decides the price colour.
            StockUiUtils.setPriceTextColor(data.getPrice() - getClosePrice(data), priceView);
            // Direction 1 is a rise and 2 a fall; any other value is flat. The choice sets both
            // the volume colour and the icon.
            if (data.getDirect() == 1) {
                countView.setTextColor(riseColor);
                directionView.setImageDrawable(riseIcon);
            } else if (data.getDirect() == 2) {
                countView.setTextColor(fallColor);
                directionView.setImageDrawable(fallIcon);
            } else {
                countView.setTextColor(flatColor);
                directionView.setImageDrawable(flatIcon);
            }
        }
    }


}
