/*
 * Shows order-book price levels in a RecyclerView, with rows from the first half of the list
 * labelled by the sell_gears string and rows from the second half by buy_gears. mBusinessNumber
 * decides the row count, the level numbers and which middle rows get highlighted. onBindView maps
 * each row to an entry of mDataList: it reads rows straight across, takes the middle slice when
 * there are more entries than rows, or pads both ends with "--" rows when there are fewer. Prices
 * are shown with mPriceBase decimals and coloured by their difference from mClosePrice; both come
 * from setClosePrice.
 */
package com.fentalor.stock.cryptos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.views.adapter.SimpleRecyclerAdapter;
import com.yx.basic.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class FiveStallAdapter extends SimpleRecyclerAdapter<FiveStallAdapter.ViewHolder, BaseTickLayout.FiveStallBean> {

    /**
     * The default of 5 gives 10 rows; see getItemCount for how each value maps to a row count.
     */
    private int mBusinessNumber = 5;
    /**
     * Owned by the adapter and filled only by copying in setDataList; its size compared with
     * getItemCount decides how rows map to entries.
     */
    private List<BaseTickLayout.FiveStallBean> mDataList = new ArrayList<>();

    private String mMarket;
    private double mClosePrice;

    //保留小数位 默认3位
    private int mPriceBase = 3;
    private int mUsLevel = 2;

    public FiveStallAdapter(Context context) {
        super(context);
    }

    public FiveStallAdapter(Context context, int businessNumber) {
        super(context);
        this.mBusinessNumber = businessNumber;
    }

    /**
     * An empty list makes every row blank: needBlankNum becomes getItemCount()/2, so each position
     * is either below it or at or above 0 + needBlankNum.
     */
    public void clearData() {
        mDataList.clear();
        notifyDataSetChanged();
    }


    protected int getLayoutId() {
        return R.layout.item_five_hand;
    }

    /**
     * Both highlight colours can be overridden by subclasses; here they equal the default
     * foreground, so highlighted rows look like the others.
     */
    protected int getBidBackgroundColor() {
        return ResourceUtils.getColor(R.color.colorForeground);
    }

    protected int getAskBackgroundColor() {
        return ResourceUtils.getColor(R.color.colorForeground);
    }

    @Override
    public int getItemCount() {
        // 1 gives 2 rows, 10 gives 20, and 5 or any other value gives 10.
        if (mBusinessNumber != 1) {
            if (mBusinessNumber != 10) {
                return 10;
            }
            return 20;
        }
        return 2;
    }


    public void setBusinessNumber(int businessNumber) {
        this.mBusinessNumber = businessNumber;
        notifyDataSetChanged();
    }


    /**
     * Also resets the decimals to 3, replacing any precision set through the two-argument
     * overload; neither overload rebinds rows, so new values show up on the next bind.
     */
    public void setClosePrice(double closePrice) {
        setClosePrice(closePrice, 3);
    }


    @Override
    protected ViewHolder onCreateView(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindView(ViewHolder holder, int position) {
        // With more entries than rows the middle slice is used. Example: 5 levels, 10 rows, 20
        // entries gives an offset of 20/2 - 5 = 5, so rows 0 to 9 show entries 5 to 14.
        if (getItemCount() <= mDataList.size()) {
            if (getItemCount() == mDataList.size()) {
                holder.bindData(mDataList.get(position));
            } else {
                //数据档数多于显示档数时，以数据中间为准取对应档位
                holder.bindData(mDataList.get(position + mDataList.size() / 2 - mBusinessNumber));
            }
        } else {
            // Blank rows go at both ends. Example: 10 rows and 5 entries gives needBlankNum 2, so
            // positions 0 and 1 and 7 to 9 show "--", and position 2 shows entry 0.
            int needBlankNum = (getItemCount() - mDataList.size()) / 2;
            if (position < needBlankNum || position >= mDataList.size() + needBlankNum) {
                holder.mPrice.setText("--");
                holder.mPrice.setTextColor(ContextCompat.getColor(holder.mPrice.getContext(),R.color.flat));
                holder.mCount.setText("--");
            } else {
                holder.bindData(mDataList.get(position - needBlankNum));
            }
        }

        // Set after the data branch so that blank rows still carry their level label.
        holder.mName.setText(getPositionNumber(position));

        // Rows 0, 4 and 9 get the ask colour and rows 1, 5 and 10 the bid colour, but only when
        // isFirst accepts the position. For 5 levels that means rows 4 and 5; for 10 levels rows 9
        // and 10.
        if (isFirst(position)) {
            if (position == 0 || position == 4 || position == 9) {
                holder.itemView.setBackgroundColor(getAskBackgroundColor());
            } else if (position == 1 || position == 5 || position == 10) {
                holder.itemView.setBackgroundColor(getBidBackgroundColor());

            }
        } else {
            holder.itemView.setBackgroundColor(ResourceUtils.getColor(R.color.colorForeground));

        }
    }

    /**
     * Worked values for 10 levels: row 0 gives gears[0]=10 and row 9 gives 1, then row 10 gives
     * gears[9]=1 and row 19 gives 10. For 5 levels, row 0 gives gears[5]=5 and row 5 gives
     * gears[9]=1. For any other level count every label number is 1.
     */
    private String getPositionNumber(int positon) {
        String prefix;
        int number;
        int[] gears = new int[] { 10, 9, 8, 7, 6, 5, 4, 3, 2, 1 };
        if (positon < getItemCount() / 2) {
            prefix = ResourceUtils.getString(R.string.sell_gears);
            if (mBusinessNumber == 10) {
                number = gears[positon];
            } else if (mBusinessNumber == 5) {
                number = gears[positon + 5];
            } else {
                number = gears[9];
            }
        } else {
            prefix = ResourceUtils.getString(R.string.buy_gears);
            if (mBusinessNumber == 10) {
                number = gears[getItemCount() - positon - 1];
            } else if (mBusinessNumber == 5) {
                number = gears[15 - positon - 1];
            } else {
                number = gears[9];
            }
        }
        return String.format("%s%d", prefix, number);
    }

    @Override
    public void setDataList(List<BaseTickLayout.FiveStallBean> dataList) {
        // A null list is ignored, so the rows keep their previous data.
        if (dataList != null) {
            mDataList.clear();
            mDataList.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    /**
     * With 1 level every position counts, so both rows are highlighted.
     */
    private boolean isFirst(int position) {
        if (mBusinessNumber == 1) {
            return true;
        } else {
            if (mBusinessNumber == 5) {
                if (position == 4 || position == 5) {
                    return true;
                }
            } else if (mBusinessNumber == 10) {
                if (position == 9 || position == 10) {
                    return true;
                }
            }
        }
        return false;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mName;
        TextView mPrice;
        TextView mCount;


        public ViewHolder(View view) {
            super(view);
            mName = view.findViewById(R.id.tv_name);
            mPrice = view.findViewById(R.id.tv_price);
            mCount = view.findViewById(R.id.tv_count);
        }

        /**
         * The price text colour is set from the sign of price minus mClosePrice, which is passed
         * to setPriceTextColor.
         */
        public void bindData(BaseTickLayout.FiveStallBean stallBean) {
            mPrice.setText(Utils.reBuildNum(mPriceBase, stallBean.getPrice()));
            mCount.setText(processStallCount(stallBean, mPriceBase));
            StockUiUtils.setPriceTextColor(stallBean.getPrice() - mClosePrice, mPrice);
        }
    }

    protected String processStallCount(BaseTickLayout.FiveStallBean bean, int usLevel) {
        // A missing entry shows "--"; otherwise the size is formatted with a unit by QuoteUtil.
        if (bean == null) {
            return "--";
        }
        return QuoteUtil.formatWithUnit(bean.getSize());
    }

    /**
     * Only stores the values; no rows are rebound.
     */
    public void setMarket(String market, int usQuoteLevel) {
        this.mMarket = market;
        this.mUsLevel = usQuoteLevel;
    }

    public void setClosePrice(double closePrice, int priceBase) {
        this.mClosePrice = closePrice;
        this.mPriceBase = priceBase;
    }
}
