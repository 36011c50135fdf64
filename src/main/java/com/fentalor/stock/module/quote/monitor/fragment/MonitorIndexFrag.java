/*
 * Index-movement child page. When it becomes visible it fetches the index list and turns the
 * current market's indexes into SignalItems held in pendingStocks. It then picks a default index,
 * stores it as the tag of the switch's key text and starts polling. Tapping that text opens a
 * dropdown of the same items; choosing one replaces the tag, clears the shown signals, shows
 * loading and refreshes. The push switch layout is hidden on this page.
 */
package com.fentalor.stock.module.quote.monitor.fragment;

import android.view.View;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.monitor.api.bean.StockItemBase;
import com.fentalor.stock.module.quote.monitor.api.bean.SignalItem;
import com.fentalor.stock.module.quote.monitor.api.response.IndexListResponse;
import com.fentalor.stock.module.quote.monitor.api.response.MonitorIndexBean;
import com.fentalor.stock.module.quote.monitor.view.MonitorSelectPopup;
import com.fentalor.stock.module.quote.stockquote.views.BubbleDropDownPopup;
import com.fentalor.stock.utils.ColorUtils2;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import observer.ResponseObserver;
import ui.clicks.RxViewClicks;

/**
 * 指数异动
 */
public class MonitorIndexFrag extends MonitorSubBaseFrag {

    @Override
    public int getSignalType() {
        return 3;
    }

    @Override
    protected void initChildViews() {
        // The key text's tag is where the selected index lives: the dropdown reads it as the
        // current choice and the selection callback overwrites it.
        switchView.setSwitchLayoutVisibility(View.GONE);
        TextView keyTv = switchView.getKeyTv();
        keyTv.setCompoundDrawablePadding(UIUtil.dip2px(4.0F));
        ColorUtils2.setRightDrawableRes(mActivity, keyTv, R.drawable.ic_pull_down_gray, UIUtil.dip2px(12.0F), UIUtil.dip2px(12.0F));
        // throttleFirst drops further taps within 500 ms of the first, so a quick double tap opens
        // only one popup.
        RxViewClicks.clicks(keyTv).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new ResponseObserver<Unit>() {
            @Override
            public void onNext(Unit data) {
                super.onNext(data);
                MonitorSelectPopup popup = new MonitorSelectPopup(mActivity, (SignalItem) keyTv.getTag(), new BubbleDropDownPopup.ItemSelectCallback() {

                    public void applySelection(int position, SignalItem selectedItem) {
                        keyTv.setTag(selectedItem);
                        keyTv.setText(selectedItem.getKey());
                        // Level 1 shows the switch open; any other level shows it closed.
                        switchView.setOpen(selectedItem.getLevel() == 1);
                        // Old signals are cleared and the loading view shown before refreshData,
                        // so rows for the previous index do not stay visible while the new ones
                        // load.
                        signals.clear();
                        stateLayout.showLoadingView();
                        refreshData();
                    }

                    @Override
                    public void onItemSelected(int position, Object selectedItem) {
                        applySelection(position, (SignalItem) selectedItem);
                    }
                });
                popup.setAlphaBack(true);
                popup.setData(pendingStocks);
                popup.showAsDropDown(keyTv);
    
            }
        });
    }

    /**
     * Picks the default index per market. For "hk", "us" and "hs" it returns the first item whose
     * key contains that market's index-name string resource; "us" accepts either of two. Any other
     * market, no match, or a null or empty pendingStocks gives null, and the caller then falls
     * back to the first item.
     */
    private SignalItem findDefaultIndex(String market) {
        if (pendingStocks == null || pendingStocks.isEmpty()) {
            return null;
        }
        SignalItem stockItemBase = null;
        if ("hk".equals(market)) {
            for (Object pending : pendingStocks) {
                SignalItem itemBase = (SignalItem) pending;
                if (itemBase.getKey().contains(getResources().getString(R.string.hsi_index))) {
                    stockItemBase = itemBase;
                    break;
                }
            }

        } else if ("us".equals(market)) {
            for (Object pending : pendingStocks) {
                SignalItem itemBase = (SignalItem) pending;
                if (itemBase.getKey().contains(getResources().getString(R.string.usDJIA_1))
                        || itemBase.getKey().contains(getResources().getString(R.string.usDJIA_2))) {
                    stockItemBase = itemBase;
                    break;
                }
            }
        } else if ("hs".equals(market)) {
            for (Object pending : pendingStocks) {
                SignalItem itemBase = (SignalItem) pending;
                if (itemBase.getKey().contains(getResources().getString(R.string.sh_index))) {
                    stockItemBase = itemBase;
                    break;
                }
            }

        }
        return stockItemBase;
    }

    @Override
    public void onBecomeVisible() {
        // The first successful response builds pendingStocks and selects a default. Later
        // responses keep the list and the selection and only refresh the rank of each item whose
        // label equals a bean's code.
        loader.getIndexList(0).compose(bindToLifecycle()).subscribe(new ResponseObserver<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                super.onNext(response);
                if (response.isSuccess()) {
                    IndexListResponse data = (IndexListResponse) response.getData();

    
                    List<MonitorIndexBean> indexBeans = data.getIndexBeansByMarket(market);

                    // With no indexes for this market the method returns before startPolling, so
                    // nothing is polled.
                    if (indexBeans == null || indexBeans.isEmpty()) {
                        return;
                    }
                    if (pendingStocks == null) {
                        List<StockItemBase> pendingItems = new ArrayList<>();
                        for (MonitorIndexBean monitorIndexBean : indexBeans) {
                            pendingItems.add(new SignalItem(monitorIndexBean.getName(), monitorIndexBean.getCode(), 6, 0, monitorIndexBean.getNum()));
                        }
                        pendingStocks = pendingItems;
                        StockItemBase stockItemBase = findDefaultIndex(market);
                        // pendingStocks was just filled from a non-empty indexBeans, so index 0
                        // exists.
                        if (stockItemBase == null) {
                            stockItemBase = (SignalItem) pendingStocks.get(0);
                        }
                        switchView.getKeyTv().setTag(stockItemBase);
                        switchView.setIndicatorText(stockItemBase.getKey());
                    } else {
                        // Every item whose label matches the bean's code gets that bean's num as
                        // its rank; items with no matching bean keep their old rank.
                        for (MonitorIndexBean monitorIndexBean : indexBeans) {
                            for (Object pending : pendingStocks) {
                                SignalItem item = (SignalItem) pending;
                                if (item.getLabel().equals(monitorIndexBean.getCode())) {
                                    item.setRank(monitorIndexBean.getNum());
                                }
                            }
                        }
                    }
                    // Reached on every successful, non-empty response, so polling is started each
                    // time the page becomes visible and the list loads.
                    startPolling();
                }
            }
        });
    }
}
