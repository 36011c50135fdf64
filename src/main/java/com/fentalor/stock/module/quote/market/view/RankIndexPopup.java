/*
 * Shows a bubble drop-down listing six quote metrics as string resource ids, highlights the
 * selected one and reports a tap through the inherited callback. The constructor attaches the
 * adapter and sizes the popup. showAsDropDown dims the host activity, places the bubble below or
 * above the anchor depending on the space left, and refreshes the list; dismiss restores full
 * opacity. selectedItemRes is shared by the binding and click code, so a tap updates it before the
 * list redraws.
 */
package com.fentalor.stock.module.quote.market.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.BubbleDropDownPopup;
import com.fentalor.stock.utils.ColorUtils2;
import com.fentalor.stock.views.bubble.ArrowDirection;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.utils.UIUtil;

import java.util.ArrayList;

public abstract class RankIndexPopup extends BubbleDropDownPopup {



    private Context context;

    public RankIndexPopup(Context context, ItemSelectCallback callback) {
        super(context, callback);
        this.context = context;
        // Field initializers run before this constructor body, so adapter is already built at this
        // point.
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setScrollBarSize(0);
        mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
        setHeight(getRealHeight(context));
        // The popup width reuses the per-item width, so the popup is exactly one item (100dp)
        // wide.
        setWidth(getItemWidth(context));
    }

    private RankIndexAdapter adapter = new RankIndexAdapter();
    /**
     * Starts as market cap, the first entry, so that row is highlighted before any tap.
     */
    private int selectedItemRes = R.string.stock_detail_mkt_cap;


    @Override
    public void dismiss() {
        // Requires the content view's context to be an Activity, otherwise this cast throws; the
        // alpha goes back to 1.0 to undo the 0.6 dimming set when showing.
        Activity activity = (Activity) getContentView().getContext();
        UIUtil.setBackgroundAlpha(activity, 1.0f);
        super.dismiss();
    }

    @Override
    protected int getItemHeight(Context context) {
        return UIUtil.dip2px(40);
    }

    @Override
    protected int getItemWidth(Context context) {
        return UIUtil.dip2px(100);
    }

    @Override
    protected void initItemData(Context context) {
        // Each entry is a string resource id; the adapter both compares these ids with
        // selectedItemRes and displays their text.
        mData = new ArrayList<>();
        mData.add(R.string.stock_detail_mkt_cap);
        mData.add(R.string.optionalStockManager_pe_ratio);
        mData.add(R.string.stock_detail_pb);
        mData.add(R.string.stock_detail_div_yield);
        mData.add(R.string.stock_detail_vol_ratio);
        mData.add(R.string.stock_detail_amplitude);
    }

    @Override
    public void showAsDropDown(View anchor) {
        Activity activity = (Activity) getContentView().getContext();
        UIUtil.setBackgroundAlpha(activity, 0.6f);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int mStatusBarHeight = UIUtil.getNavigationBarHeight(BaseApplication.getTopActivity());
        int realPopupHeight = getRealHeight(anchor.getContext());
        int viewHieght = UIUtil.getWindowScreenHeight(anchor.getContext());
        // Space below the anchor is the screen height minus the navigation bar height minus the
        // anchor's bottom edge; for example 2000 - 100 - 1500 - 100 = 300 px, so a 480 px popup
        // opens above the anchor instead.
        int bottomDis = viewHieght - mStatusBarHeight - location[1] - anchor.getHeight();
        if (bottomDis >= realPopupHeight) {//判断弹窗显示在下面
            mBubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
            super.showAsDropDown(anchor, -UIUtil.dip2px(15), 0, Gravity.BOTTOM);
        } else {//判断弹窗显示在上面
            // Above API 23 the arrow points down toward the anchor; on older releases it stays on
            // top even when the popup sits above.
            mBubbleLayout.setArrowDirection(Build.VERSION.SDK_INT > Build.VERSION_CODES.M ? ArrowDirection.BOTTOM_CENTER : ArrowDirection.TOP_CENTER);
            super.showAsDropDown(anchor, -UIUtil.dip2px(15), 0, Gravity.TOP);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public class RankIndexAdapter extends RecyclerView.Adapter<ViewHolder> {


        @Override
        public int getItemCount() {
            return mData.size();
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            holder.nameText.setTextColor(ColorUtils2.getColorInt(context,selectedItemRes == (int) mData.get(position) ? R.color.colorAccent : R.color.dark_default_text_color));
            holder.nameText.setText(ColorUtils2.getString((int) mData.get(position)));
            holder.itemView.setOnClickListener(v -> {
                // position is the value captured when this row was bound.
                selectedItemRes = (int) mData.get(position);
                if (mCallback != null) {
                    mCallback.onItemSelected(position, selectedItemRes);
                }
                // Redraw so the new selection takes the accent color before the popup closes.
                adapter.notifyDataSetChanged();
                dismiss();
            });
        }

        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_pop, parent, false);
            return new ViewHolder(itemView);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.notice_name_tv);
        }
    }
}
