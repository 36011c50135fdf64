/*
 * Base for profile list adapters that can cap how many rows a list shows. getItemCount trims the
 * row count to maxShowCount only when the data is longer than the cap and businessType is 1. Every
 * other case falls back to the parent's count.
 */
package com.fentalor.stock.module.quote.stockquote.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.views.adapter.SimpleRecyclerAdapter;

import java.util.List;

public abstract class BaseProfileAdapter<VH extends RecyclerView.ViewHolder, T> extends SimpleRecyclerAdapter<VH, T> {

    /**
     * Row cap. It stays at 3 unless the two-argument constructor gets a positive value.
     */
    private int maxShowCount = 3;

    /**
     * 业务类型。为 1 时最多只显示 maxShowCount 条
     */
    private int businessType = 1;

    /**
     * 返回列表item数量，如：
     * 如果内容数量 &gt; maxShowCount 且业务类型为 1，则 显示的数量 = maxShowCount
     * 否则 显示的数量 = 内容数量
     */
    @Override
    public final int getItemCount() {
        // Example with maxShowCount 3 and a list of 5 items: businessType 1 gives 3 rows, and any
        // other type gives all 5. A null list, or one of 3 or fewer items, goes to super.
        if (mDataList != null && mDataList.size() > maxShowCount) {
            if(businessType == 1){
                return maxShowCount;
            }else{
                return mDataList.size();
            }
        }
        return super.getItemCount();
    }

    public BaseProfileAdapter(Context context) {
        super(context);
    }

    /**
     * A zero or negative maxShowCount is ignored, so the default of 3 stays.
     */
    public BaseProfileAdapter(Context context, int maxShowCount) {
        super(context);
        if (maxShowCount > 0) {
            this.maxShowCount = maxShowCount;
        }
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }
}
