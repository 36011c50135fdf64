/*
 * Builds a transparent popup that shows a RecyclerView list inside a bubble-shaped frame with an
 * arrow, and serves as the base for the dropdown pickers. Subclasses fill mData in initItemData,
 * attach their own adapter after this constructor returns, and report a row size through
 * getItemHeight and getItemWidth. getRealHeight uses that row size to decide whether the popup
 * opens above or below the anchor. Row taps go to the ItemSelectCallback, and dismiss restores
 * full window opacity when alpha dimming is on.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.views.bubble.ArrowDirection;
import com.fentalor.stock.views.bubble.BubbleLayout;
import com.fentalor.stock.views.itemdivider.HorizontalDividerItemDecoration;
import com.yx.basic.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BubbleDropDownPopup extends PopupWindow {
    protected ItemSelectCallback mCallback;
    protected RecyclerView mRecyclerView;
    protected BubbleLayout mBubbleLayout;
    protected List<Object> mData;
    /**
     * When true, dismiss resets the host activity's background alpha to 1.0; the subclasses that
     * read it dim the background on show.
     */
    protected boolean mIsAlphaBack = false;

    public BubbleDropDownPopup(Context context) {
        super(context);
        // Runs inside this constructor, before any subclass field initializer and before
        // mRecyclerView exists, so overrides may only fill mData.
        initItemData(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_pop_recycler_view, null);
        mBubbleLayout = contentView.findViewById(R.id.bubble_layout);
        mRecyclerView = contentView.findViewById(R.id.recycler_view);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).colorResId(R.color.dividerColor).sizeResId(R.dimen.divider_height).margin(context.getResources().getDimensionPixelSize(R.dimen.divider_margin)).build());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        contentView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        // Outside touches arrive as ACTION_OUTSIDE because outside touches are enabled; they are
        // consumed and sent through the overridden dismiss, so dimming is undone too.
        setTouchInterceptor((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                this.dismiss();
                return true;
            }
            return false;
        });
    }

    public BubbleDropDownPopup(Context context, ItemSelectCallback itemSelectCallback) {
        this(context);
        mCallback = itemSelectCallback;
    }

    protected void initItemData(Context context) {

    }

    /**
     * Zero means no fixed row size, which makes getRealHeight fall back to getHeight.
     */
    protected int getItemHeight(Context context) {
        return 0;
    }

    protected int getItemWidth(Context context) {
        return 0;
    }

    @Override
    public void dismiss() {
        if (mIsAlphaBack) {
            // The cast requires the popup to be built with an Activity context.
            UIUtil.setBackgroundAlpha((Activity) this.getContentView().getContext(), 1.0f);
        }
        super.dismiss();
    }

    public interface ItemSelectCallback {
        void onItemSelected(int position, Object value);
    }

    public void setCallback(ItemSelectCallback callback) {
        mCallback = callback;
    }

    /**
     * Example: 40px rows, 3 items, a 20px arrow, 2px dividers and 10px shadow give 120 + 20 + 2*2
     * + 20 = 164. Otherwise it returns getHeight(), which is WRAP_CONTENT unless changed.
     */
    protected int getRealHeight(Context context) {
        if (getItemHeight(context) > 0 && mData != null && !mData.isEmpty()) {
            return getItemHeight(context) * mData.size() + (int) mBubbleLayout.getArrowHeight() + (mData.size() - 1) * context.getResources().getDimensionPixelSize(R.dimen.divider_height) + mBubbleLayout.getShadowSize() * 2;
        }
        return getHeight();
    }

    public void setData(List data) {
        // A null list becomes an empty ArrayList; any other list is kept by reference, not copied.
        mData = data == null ? new ArrayList<>() : data;
    }

    public void setAlphaBack(boolean alphaBack) {
        mIsAlphaBack = alphaBack;
    }

    /**
     * Returns null for a negative or out-of-range position, or when no data is set.
     */
    public Object getItemPosition(int pos) {
        if (mData == null || pos < 0 || pos >= mData.size()) {
            return null;
        } else {
            return mData.get(pos);
        }
    }

    public List<Object> getData() {
        return mData;
    }

    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    public void setBubbleLayoutArrowDirection(ArrowDirection direction) {
        if (mBubbleLayout != null) {
            mBubbleLayout.setArrowDirection(direction);
        }
    }


}
