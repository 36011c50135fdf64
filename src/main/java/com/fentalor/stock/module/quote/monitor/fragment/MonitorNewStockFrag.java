/*
 * Sub-page holding one "all" push switch for the fragment's market, with signal type 2.
 * onBecomeVisible seeds pendingStocks with a single SignalItem bound to the switch, fetches push
 * settings and sets the switch from the type 3 entry whose identifier equals market, then starts
 * polling. Taps on the switch layout are throttled and toggle the switch only with quote
 * permission of 2 or more. The checked listener sends an update only when the new state differs
 * from the item's stored level. Because the settings handler stores the level before calling
 * setOpen, a check event caused by that call sends nothing.
 */
package com.fentalor.stock.module.quote.monitor.fragment;

import android.view.View;
import android.widget.CompoundButton;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.monitor.api.bean.SignalItem;
import com.fentalor.stock.module.quote.monitor.api.response.PushSettingListResponse;
import com.fentalor.stock.module.quote.monitor.view.IndicatorSwitchView;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.engine.base.BaseResponse;

import ui.clicks.RxViewClicks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import observer.ResponseObserver;

import kotlin.Unit;

public class MonitorNewStockFrag extends MonitorSubBaseFrag {
    @Override
    protected void initChildViews() {
        // The switch row is hidden, yet the click and check handlers below are still wired up.
        switchView.setSwitchLayoutVisibility(View.GONE);
        switchView.setListener(v -> showHoldPushTips(v));
        // With the switch itself not clickable, its state changes only through the throttled
        // layout clicks or setOpen calls in code.
        switchView.getSwitch().setClickable(false);
        RxViewClicks.clicks(switchView.getSwitchLayout())
                .throttleFirst(500,TimeUnit.MILLISECONDS)
                .subscribe(new ResponseObserver<Unit>(){
            @Override
            public void onNext(Unit clickEvent) {
                super.onNext(clickEvent);
                // Example: permission 1 shows the permission tip and leaves the switch alone; 2 or
                // higher flips it.
                if (SingleManager.getUserInfo().getQuotePermission(market) < 2) {
                    String msg = getResources().getString(R.string.monitor_quote_permission_describe_tips);
                    Tip.showTips(mActivity,msg);
                } else {
                    if (switchView.isOpen()) {
                        switchView.setOpen(false);
                    } else {
                        switchView.setOpen(true);
                    }
                }
            }
        });

        switchView.setOnCheckedChangeListener(new IndicatorSwitchView.IndicatorCheckListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Object tag = switchView.getKeyTv().getTag();
                if (tag instanceof SignalItem) {
                    SignalItem signalItem = (SignalItem) tag;
                    // Checked maps to level 1 and unchecked to 0, the same encoding the server
                    // status uses in onBecomeVisible.
                    int level = isChecked ? 1 : 0;
                    if (signalItem.getLevel() == level) {
                        return;
                    }
                    // The 3 matches the list type read back in onBecomeVisible.
                    updatePushSetting(isChecked, signalItem, 3);
                }
            }
        });
    }

    private void showHoldPushTips(View view){
        Tip.showTips(mActivity,ResourceUtils.getString(R.string.monitor_hold_push_tips));
    }

    @Override
    public int getSignalType() {
        return 2;
    }

    @Override
    public void onBecomeVisible() {
        // pendingStocks is created only on the first visibility; later visits keep the same item
        // and its stored level.
        if (pendingStocks == null) {
            pendingStocks = new ArrayList<>();
            pendingStocks.add(new SignalItem(getResources().getString(R.string.all), market, 3, 0));
            switchView.setOpen(((SignalItem) pendingStocks.get(0)).getLevel() == 1);
            switchView.getKeyTv().setTag(pendingStocks.get(0));
            switchView.setIndicatorText(((SignalItem) pendingStocks.get(0)).getKey());
        }
        loader.getPushSettingList()
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponse<PushSettingListResponse>>() {
                    @Override
                    public void onNext(BaseResponse<PushSettingListResponse> response) {
                        super.onNext(response);
                        // A null or failed response leaves both the switch and the stored level as
                        // they were.
                        if (response != null && response.isSuccess()) {
                            PushSettingListResponse responseData = response.getData();

                            List<PushSettingListResponse.ListBean> listBeans = responseData.getList();
                            for (PushSettingListResponse.ListBean listBean : listBeans) {
                                // Only the first type 3 entry is examined: the outer break stops
                                // the loop whether or not an identifier matched, and with no match
                                // the previous state stays.
                                if (listBean.getType() == 3) {
                                    List<PushSettingListResponse.ListBean.ListSubBean> subBeans = listBean.getList();
                                    for (PushSettingListResponse.ListBean.ListSubBean subBean : subBeans) {
                                        if (subBean.getIdentifier().equals(market)) {//状态 1开启
                                            ((SignalItem) pendingStocks.get(0)).setLevel(subBean.getStatus());
                                            switchView.setOpen(subBean.getStatus() == 1);
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }
                });
        // Polling starts right after the request is issued and does not wait for its response.
        startPolling();
    }
}
