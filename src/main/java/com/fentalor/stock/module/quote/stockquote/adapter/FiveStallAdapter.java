/*
 * Order-book ladder adapter showing 1, 5 or 10 price levels on each side. Sell rows run from the
 * deepest level down to level 1, followed by buy level 1 outward. getItemCount is twice
 * businessNumber, and onBindView maps each row into dataList. That mapping centres a longer list
 * and pads a shorter one with "--" rows. The best sell and buy rows get tinted backgrounds. Prices
 * are colored against closePrice, which must be set before binding for colors to be right.
 */
package com.fentalor.stock.module.quote.stockquote.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.finance.QuoteFormatter;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.BaseTickLayout;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.views.adapter.SimpleRecyclerAdapter;
import com.yx.basic.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps its own dataList and overrides setDataList, so the rows are driven by that copy.
 */
public class FiveStallAdapter extends SimpleRecyclerAdapter<FiveStallAdapter.FiveStallViewHolder, BaseTickLayout.PricePoint> {


    /** 档位数量：1、5、10 */
    private int businessNumber = 5;

    /** 数据 */
    private List dataList = new ArrayList<>();

    /** 股票所在的市场 */
    private String market;

    /** 股票价格保留位数 */
    private int precision = 2;

    /** 昨收 */
    private double closePrice;

    public FiveStallAdapter(Context context) {
        super(context);
    }

    @Override
    protected FiveStallViewHolder onCreateView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_five_hand, parent, false);
        return new FiveStallViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Two rows per level, one sell and one buy: 1 gives 2 rows, 10 gives 20, and any other
        // value gives 10.
        switch (businessNumber) {
            case 1 :
                return 2;
            case 10:
                return 20;
            case 5:
            default:
                return 10;
        }
    }

    /**
     * 卖十、卖九、卖八、卖七、卖六、卖五、卖四、卖三、卖二、卖一、买一、 买二、买三、买四、买五、买六、 买七、买八、买九、买十
     */
    @Override
    protected void onBindView(FiveStallViewHolder holder, int position) {
        // If the list is longer than the rows, its middle slice is taken. With businessNumber 5
        // and 20 points, index = 20/2 + position - 5, so row 0 reads point 5 and row 9 reads point
        // 14. This is sell 5 through buy 5 when the list is ordered like the rows.
        if (getItemCount() <= dataList.size()) {
            if (getItemCount() == dataList.size()) {
                holder.bindTick((BaseTickLayout.PricePoint) dataList.get(position));
            } else {
                holder.bindTick((BaseTickLayout.PricePoint) dataList.get(dataList.size()/2 + position - businessNumber));
            }
        }else {
            // If the list is shorter than the rows, it is centred. With 10 rows and 6 points, the
            // padding is 2. Rows 2 to 7 read points 0 to 5, and rows 0, 1, 8 and 9 show "--" in
            // the flat color. An empty list pads every row this way.
            int scale = (getItemCount() - dataList.size())/2;
            if (position >= scale && position < scale + dataList.size()) {
                holder.bindTick((BaseTickLayout.PricePoint) dataList.get(position - scale));
            } else {
                holder.priceText.setText("--");
                holder.priceText.setTextColor(ContextCompat.getColor(holder.priceText.getContext(),R.color.flat));
                holder.countText.setText("--");
            }
        }
        holder.nameText.setText(getPositionNumber(position));
        // Rows 0/1 cover the 1-level mode, rows 4/5 the 5-level mode, and rows 9/10 the 10-level
        // mode. The sell row gets the first tint and the buy row the second. All other rows get
        // the foreground color, which resets recycled views.
        if (isFirst(position)) {
            if (position == 0 || position == 4 || position == 9) {
                holder.itemView.setBackgroundColor(Color.parseColor("#33D2AB52"));
            }else if (position == 1 || position == 5 || position == 10) {
                holder.itemView.setBackgroundColor(Color.parseColor("#33EC355A"));
            }
        } else {
            holder.itemView.setBackgroundColor(ResourceUtils.getColor(R.color.colorForeground));
        }
    }

    /**
     * 判断是否是卖一或买一的位置
     */
    private boolean isFirst(int position) {
        // In the 1-level mode both rows are best rows. An unrecognised businessNumber marks none,
        // although getItemCount still gives 10 rows.
        if (businessNumber == 1) {
            return true;
        } else if (businessNumber == 5) {
            return position == 4 || position == 5;
        } else if (businessNumber == 10) {
            return position == 9 || position == 10;
        }
        return false;
    }

    /**
     * 清除数据
     */
    public void clearData() {
        // After clearing, the rows do not vanish: getItemCount stays the same and every row shows
        // "--".
        dataList.clear();
        notifyDataSetChanged();
    }

    /**
     * 返回卖十…卖一、买一…买十
     */
    private String getPositionNumber(int position) {
        // The local label string reuses the field's name. The field itself is read as
        // this.businessNumber. The label is the sell or buy text followed by a level number taken
        // from the descending numbers array.
        String businessNumber = ResourceUtils.getString(R.string.sell_gears);
        String number;
        int[] numbers = new int[]{10, 9, 8, 7, 6, 5, 4, 3, 2, 1};
        // First half is sell, counting down toward 1. In the 5-level mode, position 2 reads
        // numbers[7], which is 3. In the 1-level mode, both rows read numbers[9], which is 1.
        if (position < getItemCount() / 2) {
            if (this.businessNumber == 10) {
                number = String.format("%s%d", businessNumber, numbers[position]);
            } else if (this.businessNumber == 5) {
                number = String.format("%s%d", businessNumber, numbers[position + 5]);
            } else {
                number = String.format("%s%d", businessNumber, numbers[9]);
            }
        } else {
            businessNumber =  ResourceUtils.getString(R.string.buy_gears);
            if (this.businessNumber == 10) {
                // Second half is buy, counting up from 1. With 20 rows, position 12 reads
                // numbers[20-12-1], which is 3. In the 5-level mode, position 7 reads
                // numbers[15-7-1], also 3.
                number = String.format("%s%d", businessNumber, numbers[getItemCount()- position - 1]);
            } else if (this.businessNumber == 5) {
                number = String.format("%s%d", businessNumber, numbers[15 - position - 1]);
            } else {
                number = String.format("%s%d", businessNumber, numbers[9]);
            }
        }
        return number;
    }

    /**
     * 设置档位数量：1、5、10
     */
    public void setBusinessNumber(int businessNumber) {
        // Changing the level count also changes the row count, so the whole list is redrawn.
        this.businessNumber = businessNumber;
        notifyDataSetChanged();
    }

    /**
     * 设置昨收
     */
    public void setClosePrice(double closePrice) {
        // No redraw is triggered, so a new value only affects rows bound later. Until it is set,
        // the value is 0 and bindTick compares against zero.
        this.closePrice = closePrice;
    }

    /**
     * 数据
     */
    @Override
    public void setDataList(List list) {
        // A null list is ignored and the old data stays. Otherwise the items are copied into the
        // adapter's own list, so later changes to the caller's list have no effect.
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }



    /**
     * 设置市场和价格保留位数
     */
    public void setMarket(String market, int precision) {
        this.market = market;
        this.precision = precision;
    }

    class FiveStallViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;

        TextView priceText;

        TextView countText;

        public FiveStallViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            priceText = (TextView) itemView.findViewById(R.id.tv_price);
            countText = (TextView) itemView.findViewById(R.id.tv_count);
        }

        /**
         * Price uses 3 decimal places regardless of the precision field. The count column formats
         * the point's getTime() value with formatVolumeShort. Color comes from StockUiUtils using
         * the difference between the price and closePrice.
         */
        public void bindTick(BaseTickLayout.PricePoint pricePoint) {
            priceText.setText(Utils.reBuildNum(3,pricePoint.getPrice()));
            countText.setText(QuoteFormatter.formatVolumeShort(pricePoint.getTime()));
            StockUiUtils.setPriceTextColor(pricePoint.getPrice()- closePrice, priceText);
        }
    }


}
