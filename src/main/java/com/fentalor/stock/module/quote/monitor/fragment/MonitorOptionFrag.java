/*
 * Sub-page with one master push switch for signal type 5, whose watchlist ids come from the group
 * 0 stock list, with HK stocks dropped when "hk" quote permission is below 2. Turning the switch
 * off takes effect at once; turning it on needs the user to confirm a dialog. The checked listener
 * sends updatePushSetting with type 0 only when the new state differs from the stored level.
 * onBecomeVisible seeds one SignalItem, fetches push settings, and sets the switch from the type 0
 * entries or turns it off when none exist, then starts polling.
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
import com.yx.quote.domainmodel.model.Stock;

import ui.clicks.RxViewClicks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import observer.ResponseObserver;

import kotlin.Unit;

public class MonitorOptionFrag extends MonitorSubBaseFrag {

    @Override
    protected void initChildViews() {
        // The listener shows the push tip text through Tip.
        switchView.setListener(v -> showHoldPushTips(v));
        // The switch cannot be toggled directly, so changes go through the throttled layout clicks
        // below, at most one per 500 ms.
        switchView.getSwitch().setClickable(false);
        RxViewClicks.clicks(switchView.getSwitchLayout())
                .throttleFirst(500,TimeUnit.MILLISECONDS)
                .subscribe(new ResponseObserver<Unit>(){
            @Override
            public void onNext(Unit clickEvent) {
                super.onNext(clickEvent);
                // Closing needs no confirmation; opening waits for the dialog, where confirm calls
                // openSwitch and cancel does nothing.
                if (switchView.isOpen()) {
                    switchView.setOpen(false);
                } else {
                    Tip.showConfirmWithCancelNoTitle(mActivity,
                            ResourceUtils.getString(R.string.monitor_industry_push_open_tips),
                            ()->{
                                openSwitch();
                            },
                            ()->{
                            }
                    );

                }
            }
        });
        switchView.setOnCheckedChangeListener(new IndicatorSwitchView.IndicatorCheckListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Object tag = switchView.getKeyTv().getTag();
                if (tag instanceof SignalItem) {
                    SignalItem signalItem = (SignalItem) tag;
                    int level = isChecked ? 1 : 0;
                    if (signalItem.getLevel() == level) {
                        return;
                    }
                    // The 0 matches the list type read back in onBecomeVisible.
                    updatePushSetting(isChecked, signalItem, 0);
                }
            }
        });
    }

    private void showHoldPushTips(View view){
        Tip.showTips(mActivity,ResourceUtils.getString(R.string.monitor_hold_push_tips));
    }

    private void openSwitch(){
        switchView.setOpen(true);
    }

    @Override
    public int getSignalType() {
        return 5;
    }

    @Override
    protected ArrayList getWatchlistIds() {
        // Above 1 is the same threshold as "2 or more" used for the permission tips elsewhere.
        boolean hasHkPermission = SingleManager.getUserInfo().getQuotePermission("hk") > 1;
        List<Stock> stocks = SingleManager.getPriveRaManager().getStocks(0);
        ArrayList idsArr = new ArrayList();
        // Example: stocks [HK stock A, non-HK stock B] give [B's id] without "hk" permission and
        // both ids with it.
        for (int index = 0; index < stocks.size(); index++) {
            Stock stock = stocks.get(index);
            if (hasHkPermission || !stock.isHKStock()) {
                idsArr.add(stock.getId());
            }
        }
        return idsArr;
    }

    @Override
    public void onBecomeVisible() {
        if (pendingStocks == null) {
            pendingStocks = new ArrayList<>();
            // The item carries an empty identifier, so this switch is not tied to a market.
            pendingStocks.add(new SignalItem(getResources().getString(R.string.all), "", 0, 0));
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
                        if(response!=null && response.isSuccess()){
                            List<PushSettingListResponse.ListBean> listBeans = response.getData().getList();
                            for(PushSettingListResponse.ListBean listBean : listBeans){
                                if(listBean.getType()==0){
                                    List<PushSettingListResponse.ListBean.ListSubBean> list = listBean.getList();
                                    // Every sub-entry overwrites the level and switch in turn, so
                                    // the last one wins, e.g. statuses [1, 0] leave the switch
                                    // off; an empty list changes nothing.
                                    for (PushSettingListResponse.ListBean.ListSubBean subBean: list){
                                        ((SignalItem) pendingStocks.get(0)).setLevel(subBean.getStatus());//设定总开关状态
                                        switchView.setOpen(subBean.getStatus() == 1);
                                    }
                                    // Returning here skips the fallback below, even when the type
                                    // 0 list was empty.
                                    return;
                                }
                            }
                            // 没有对应设置时视为关闭
                            ((SignalItem) pendingStocks.get(0)).setLevel(0);
                            switchView.setOpen(false);
                        }
                    }
                });
        // Polling starts as soon as the request is issued and does not wait for the settings
        // response.
        startPolling();
    }


}
