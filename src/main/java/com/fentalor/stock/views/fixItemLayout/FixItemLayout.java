/*
 * A vertical linear layout that gives each adapter position its own row and does no recycling. A
 * holder is appended to mChilds the first time its position is needed and is kept from then on.
 * Rows beyond the count are set GONE instead of being removed. setAdapter attaches the adapter and
 * fills every position, and later adapter notifications call refreshItem over the full range.
 */
package com.fentalor.stock.views.fixItemLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.brirotix.support.skin.widget.SkinCompatLinearLayout;

import java.util.ArrayList;

public class FixItemLayout extends SkinCompatLinearLayout {
    private BaseListAdapter mAdapter;
    private ArrayList<BaseViewHolder2> mChilds = new ArrayList<>();
    public FixItemLayout(Context context) {
        this(context, null);
    }

    public FixItemLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * This acts only when the count differs from oldcount. Existing rows are rebound only for a
     * non-null payload, while newly created rows are bound with a null payload.
     */
    protected void refreshCount(int oldcount, Object payload) {
        int count = mAdapter.getCount();
        if (count > oldcount) {
            for (int i = 0; i < count; i++) {
                if (i < mChilds.size()) {
                    mChilds.get(i).itemView.setVisibility(View.VISIBLE);
                    if (payload != null) {
                        mAdapter.bindView(mChilds.get(i), i, payload);
                    }
                } else {
                    //创建viewholder
                    BaseViewHolder2 viewHolder = mAdapter.createView(this);
                    addView(viewHolder.itemView);
                    mChilds.add(viewHolder);
                    mAdapter.bindView(mChilds.get(i), i, null);
                }
            }
        } else if (count < oldcount) {
            // This reads mChilds up to oldcount, so oldcount must not exceed the number of
            // holders.
            for (int i = 0; i < oldcount; i++) {
                if (i < count) {
                    mChilds.get(i).itemView.setVisibility(View.VISIBLE);
                    if (payload != null) {
                        mAdapter.bindView(mChilds.get(i), i, payload);
                    }
                } else {
                    mChilds.get(i).itemView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 刷新 [start, end)
     */
    protected void refreshItem(int start, int end) {
        refreshItem(start, end, null);
    }

    public void setAdapter(BaseListAdapter adapter) {
        this.mAdapter = adapter;
        adapter.attachLayout(this);
        refreshItem(0, mAdapter.getCount());
    }

    protected void refreshItem(int start, int end, Object payload) {
        // When growing or equal, rows in [start, end) are bound and each index past mChilds gets a
        // new holder appended. For example, with 2 holders, refreshing 0 to 5 binds rows 0 and 1
        // and creates 3 more.
        if (mAdapter.getCount() >= mChilds.size()) {
            for (int i = start; i < end; i++) {
                if (i < mChilds.size()) {
                    mChilds.get(i).itemView.setVisibility(View.VISIBLE);
                    mAdapter.bindView(mChilds.get(i), i, payload);
                } else {
                    //创建viewholder
                    BaseViewHolder2 viewHolder = mAdapter.createView(this);
                    addView(viewHolder.itemView);
                    mChilds.add(viewHolder);
                    mAdapter.bindView(mChilds.get(i), i, payload);
                }
            }
        } else {
            // When shrinking, start and end are ignored and every holder is visited. For example,
            // with 5 holders and a count of 3, rows 0 to 2 are bound and rows 3 and 4 are hidden.
            for (int i = 0; i < mChilds.size(); i++) {
                if (i < mAdapter.getCount()) {
                    mChilds.get(i).itemView.setVisibility(View.VISIBLE);
                    mAdapter.bindView(mChilds.get(i), i, payload);
                } else {
                    mChilds.get(i).itemView.setVisibility(View.GONE);
                }
            }
        }
    }
}
