/*
 * Bottom-anchored dialog that lists stock groups in a three-column grid and, on confirm, writes
 * the chosen memberships through the PriveRa manager. Mode 2 handles one stock and syncs it: it is
 * added to selected groups and removed from unselected ones. Mode 1 handles several stocks and
 * only adds them to the selected groups. initView picks the adapter from mOpModel, so each
 * constructor sets the mode first. show() reloads and filters the groups every time.
 */
package com.fentalor.stock.module.quote.optional.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.adapter.PriveRaGroupDialogAdapter;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.callback.OnCommonCallback;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.model.privera.OptGroup;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.domainmodel.model.Stock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StockGroupDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = "StockGroupDialog";
    private TextView mCancel;
    private OnCommonCallback mSuccessCallBack;
    private ArrayList<OptGroup> mDatas;
    private List<Stock> mOptStocks ;
    private View mContentView;
    private RecyclerView mRecyclerView;
    /**
     * Excluded by filterData; it stays 0 in every constructor except the multi-stock one.
     */
    private int mCurrentGroupId;
    private OnAddClickListener mClickListener;
    private PriveRaGroupDialogAdapter mAdapter;
    private TextView mConfirm;
    /**
     * 1 means several stocks (add only) and 2 means a single stock (add/remove sync); it decides
     * both the adapter built in initView and the confirm action.
     */
    private int mOpModel;
    private TextView mTitle;
    private TextView mCode;
    private View mAdd;
    private boolean mIsFromPickResult;

    /**
     * Starts in single-stock mode with an empty list, so the adapter gets a null stock and confirm
     * does nothing until setPriveRa supplies one.
     */
    public StockGroupDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mOptStocks = new ArrayList<>();
        mOpModel = 2;

        initView(context);
    }

    public StockGroupDialog(@NonNull Context context, List<Stock> stocks,
                            int currentGroupId, boolean isFromPickResult,
                            OnAddClickListener clickListener) {
        super(context);
        mClickListener = clickListener;
        mOptStocks = stocks;
        mOpModel = 1;
        mCurrentGroupId = currentGroupId;
        mIsFromPickResult = isFromPickResult;
        initView(context);
    }

    private void filterData() {
        Iterator<OptGroup> iterator = mDatas.iterator();
        while (iterator.hasNext()) {
            OptGroup optGroup = iterator.next();
            int groupId = optGroup.getId();
            // This reads as (id >= 11 and not the current group) or (id == 0 and a success
            // callback is set). For example, with current group 12, ids 0, 2, 11 and 12 keep only
            // 11, plus 0 if a callback was set before show.
            if (!((groupId >= 11 && groupId != mCurrentGroupId) || (groupId == 0) && mSuccessCallBack != null)) {
                iterator.remove();
            }
        }
    }

    public void clearData() {
        List<String> ids = mAdapter.getSelectedGroupIds();
        ids.clear();
    }

    @Override
    public void dismiss() {
        // Failures while dismissing are logged rather than thrown.
        try {
            super.dismiss();
        } catch (Exception e) {
            YXLog.e(TAG, e);
        }
    }

    /**
     * Only the first stock is used, and only groups still in mDatas after filtering are touched.
     * Ids are compared as strings, because the adapter returns its selection as strings.
     */
    private void handleStock() {
        if (!mOptStocks.isEmpty()) {
            final Stock stock = mOptStocks.get(0);
            List<String> ids = mAdapter.getSelectedGroupIds();
            for (OptGroup group : mDatas) {
                if (ids.contains("" + group.getId())) {
                    SingleManager.getPriveRaManager().addStock(group.getId(), stock);
                } else {
                    SingleManager.getPriveRaManager().removeStock(group.getId(), stock);
                }
            }
        }
    }

    private void handleStocks() {
        List<String> ids = mAdapter.getSelectedGroupIds();
        for (String idStr : ids) {
            // Each selected id is parsed with Integer.parseInt, so a non-numeric id throws
            // NumberFormatException; nothing is removed in this mode.
            SingleManager.getPriveRaManager().addStocks(Integer.parseInt(idStr), mOptStocks);
        }
    }

    public void initView(Context context) {
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The header views, confirm, cancel and the empty-state add view are all looked up from
        // this layout; both the add view and the adapter's add callback go to mClickListener.
        mContentView = li.inflate(R.layout.dialog_stock_group_list, null);
        setContentView(mContentView);
        mCancel = mContentView.findViewById(R.id.tv_cancel);
        mConfirm = mContentView.findViewById(R.id.tv_confirm);
        mRecyclerView = mContentView.findViewById(R.id.recycler_view);
        mTitle = mContentView.findViewById(R.id.tv_title);
        mCode = mContentView.findViewById(R.id.tv_code);
        mAdd = mContentView.findViewById(R.id.ll_add);
        mAdd.setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.onAddClick();
            }
        });
        // The groups are written first, then the success callback is given this dialog, and then
        // the dialog closes.
        mConfirm.setOnClickListener(v -> {
            if (mOpModel == 2) {
                handleStock();
            } else {
                handleStocks();
            }
            if (mSuccessCallBack != null) {
                mSuccessCallBack.onCalled(this);
            }
            dismiss();
        });
        // The three spans match the spanCount passed to the divider, with 15 dp gaps on both axes.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerView.addItemDecoration(new RecyclerGridVertDivider(UIUtil.dip2px(15), UIUtil.dip2px(15), 3));
        if (mOpModel == 2) {
            mAdapter = new PriveRaGroupDialogAdapter(getContext(), mOptStocks.isEmpty() ? null : mOptStocks.get(0), () -> {
                if (mClickListener != null) {
                    mClickListener.onAddClick();
                }
            });
        } else {
            mAdapter = new PriveRaGroupDialogAdapter(getContext(), mOptStocks, mIsFromPickResult, () -> {
                if (mClickListener != null) {
                    mClickListener.onAddClick();
                }
            });
        }
        mRecyclerView.setAdapter(mAdapter);
        mCancel.setOnClickListener(this);
        setCanceledOnTouchOutside(true);
        // Makes the window full width, gives it a transparent background and anchors it to the
        // bottom edge.
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        w.setAttributes(lp);
        w.setBackgroundDrawable(new ColorDrawable(0));
        w.setGravity(Gravity.BOTTOM);
        // context is cast to Activity, so this dialog must be built with an Activity context or
        // the cast throws.
        setOwnerActivity((Activity) context);


    }

    private void loadData() {

        // The list is cast to ArrayList and filtered in place, first by the US-market feature
        // check and then by filterData.
        mDatas = (ArrayList<OptGroup>) SingleManager.getPriveRaManager().getGroupList();
        if (!SingleManager.getFeatureStrategy().isSupportFeature(Feature.MARKET_US)) {
            Iterator<OptGroup> iterator = mDatas.iterator();
            while (iterator.hasNext()) {
                OptGroup data = iterator.next();
                if (data.getId() == 2) {
                    iterator.remove();
                    break;
                }
            }
        }
        filterData();

        mAdapter.setGroups(mDatas);
        // When filtering leaves no groups, the add view replaces the grid.
        mAdd.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(mAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    public void refresh() {
        loadData();
    }


    public void setPriveRa(Stock stock) {
        // A null stock is ignored. Otherwise the list is reduced to this one stock, and the
        // subtitle becomes code, a dot and the upper-cased market, e.g. code 1234 in market xx
        // gives 1234.XX.
        if (stock != null) {
            mOptStocks.clear();
            mOptStocks.add(stock);
            if (!mOptStocks.isEmpty()) {
                mTitle.setText(mOptStocks.get(0).getName());
                mCode.setText(String.format("%s%s%s", mOptStocks.get(0).getCode(), ".", mOptStocks.get(0).getMarket().toUpperCase()));
                mAdapter.setSingleStock(mOptStocks.get(0));
            }
        }
    }

    public void setOptStocks(List<Stock> stocks) {
        // Only the list and the title change; mOpModel stays as set by the constructor, so confirm
        // keeps its original add or sync behaviour.
        mOptStocks = stocks;
        mAdapter.setStocks(stocks);

        mTitle.setText(ResourceUtils.getString(R.string.add_to_group));
    }

    public void setSuccessCallBack(OnCommonCallback callback) {
        mSuccessCallBack = callback;
    }

    @Override
    public void show() {
        // Groups are reloaded before each display, so a callback set through setSuccessCallBack
        // beforehand affects whether group 0 is listed.
        loadData();
        try {
            super.show();
        } catch (Exception e) {
            YXLog.e(TAG, e);
        }
    }

    /**
     * Single-stock mode; the title and code text are not filled in here, only by setPriveRa.
     */
    public StockGroupDialog(@NonNull Context context, Stock stock,
                            OnAddClickListener clickListener) {
        super(context);
        mOptStocks = new ArrayList<>();
        mClickListener = clickListener;
        mOptStocks.clear();
        mOptStocks.add(stock);
        mOpModel = 2;
        initView(context);
    }

    public interface OnAddClickListener {
        void onAddClick();
    }
}
