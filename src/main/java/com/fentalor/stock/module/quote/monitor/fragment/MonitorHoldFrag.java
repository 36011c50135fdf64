/*
 * Sub-tab for signal type 4 with one push switch that covers all held stocks. A click on the
 * switch layout turns it off at once, or asks for confirmation before turning it on. A change in
 * the checked state sends a type-5 push update. Each time the tab becomes visible, it seeds a
 * single "all" item if needed, reloads the saved switch state from the server and starts polling.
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
import com.yx.basic.model.http.engine.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ui.clicks.RxViewClicks;
import observer.ResponseObserver;

import kotlin.Unit;

public class MonitorHoldFrag extends MonitorSubBaseFrag {

    @Override
    protected void initChildViews() {
        // The switch view's listener opens the push explanation tip.
        switchView.setListener(this::showPushTips);
        // The switch itself ignores taps, so every toggle goes through the throttled layout click
        // handler below.
        switchView.getSwitch().setClickable(false);
        // throttleFirst lets only the first click in each 500 ms window through, so a quick double
        // tap toggles at most once.
        RxViewClicks.clicks(switchView.getSwitchLayout()).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new ResponseObserver<Unit>() {
                    @Override
                    public void onNext(Unit clickEvent) {
                        super.onNext(clickEvent);
                        // Turning the switch off needs no confirmation; turning it on shows a
                        // confirm dialog, and only the confirm action opens it.
                        if (switchView.isOpen()) {
                            switchView.setOpen(false);
                        } else {
                            Tip.showConfirmWithCancelNoTitle(mActivity,ResourceUtils.getString(R.string.monitor_industry_push_open_tips), this::openSwitch,this::noop);
                        }
                    }

                    private void openSwitch() {
                        switchView.setOpen(true);
                    }
                    private void noop() {
                    }
                });
        switchView.setOnCheckedChangeListener(new IndicatorSwitchView.IndicatorCheckListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The current item is stored as the key text view's tag; when the tag is not a
                // SignalItem, no update is sent.
                Object tag = switchView.getKeyTv().getTag();
                if (tag instanceof SignalItem) {
                    SignalItem signalItem = (SignalItem) tag;
                    int level = isChecked ? 1 : 0;
                    // When the new state already matches the item's level, for example after a
                    // sync from the server set the level first, the listener returns and sends no
                    // update.
                    if (signalItem.getLevel() == level) {
                        return;
                    }
                    updatePushSetting(isChecked,signalItem, 5);
                }
            }
        });
    }

    /**
     * 显示推送说明弹窗
     */
    private void showPushTips(View view) {
        Tip.showTips(mActivity, ResourceUtils.getString(R.string.monitor_hold_push_tips));
    }

    @Override
    public int getSignalType() {
        return 4;
    }

    @Override
    public void onBecomeVisible() {
        // pendingStocks is created only the first time the tab becomes visible. It gets a single
        // "all" item, and the switch's state, tag and indicator text are taken from that item.
        if (pendingStocks == null) {
            pendingStocks = new ArrayList<>();
            pendingStocks.add(new SignalItem(getResources().getString(R.string.all), "", 5, 0));
            switchView.setOpen(((SignalItem) pendingStocks.get(0)).getLevel() == 1);
            switchView.getKeyTv().setTag(pendingStocks.get(0));
            switchView.setIndicatorText(((SignalItem) pendingStocks.get(0)).getKey());
        }
        // Reloads the saved push setting each time the tab becomes visible; bindToLifecycle ties
        // the request to the fragment's lifecycle.
        loader.getPushSettingList()
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponse<PushSettingListResponse>>() {
                    @Override
                    public void onNext(BaseResponse<PushSettingListResponse> response) {
                        super.onNext(response);
                        if (response != null && response.isSuccess()) {
                            List<PushSettingListResponse.ListBean> list = response.getData().getList();
                            for (PushSettingListResponse.ListBean listBean : list) {
                                if (listBean.getType() == 5) {
                                    // Every sub-entry of the type-5 entry is applied in turn, so
                                    // the last one decides the final level and switch state.
                                    for (PushSettingListResponse.ListBean.ListSubBean subBean : listBean.getList()) {
                                        ((SignalItem) pendingStocks.get(0)).setLevel(subBean.getStatus());
                                        switchView.setOpen(subBean.getStatus() == 1);
                                    }
                                    // The return skips the default reset below; polling is
                                    // unaffected, because it is started outside this callback.
                                    return;
                                }
                            }
                            // set hold stocks default level
                            ((SignalItem) pendingStocks.get(0)).setLevel(0);
                            // With no type-5 entry in a successful response, the switch defaults
                            // to off with level 0; a failed response leaves the current state
                            // unchanged.
                            switchView.setOpen(false);
                        }
                    }
                });
        // Polling starts right after the request is issued, without waiting for its reply.
        startPolling();
    }
}
