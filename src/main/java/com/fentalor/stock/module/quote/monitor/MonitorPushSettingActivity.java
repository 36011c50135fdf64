/*
 * Loads two kinds of push preference through MonitorLoader and writes the user's changes back. The
 * push channel (app or WeChat, setting type 4) and the push area (all or smart only, type 2) come
 * from getPushSettingList and are shown as two pairs that exclude each other. The area listener is
 * attached only after the radios are filled, so filling them does not post a save. Signal switches
 * come from getSignalSettingList and are built as one vertical layout per group under
 * switchContainer, with group and signal ids kept in view tags. Each switch toggle posts the whole
 * set of open switches, and a failed post sets the switch back, with revertingSignalSwitch
 * stopping that reset from posting again.
 */
package com.fentalor.stock.module.quote.monitor;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.monitor.api.MonitorLoader;
import com.fentalor.stock.module.quote.monitor.api.request.MonitorPushSettingRequestBody;
import com.fentalor.stock.module.quote.monitor.api.request.MonitorSignalSettingRequestBody;
import com.fentalor.stock.module.quote.monitor.api.response.PushSettingListResponse;
import com.fentalor.stock.module.quote.monitor.api.response.PushSignalSettingListResponse;
import com.fentalor.stock.module.quote.monitor.view.IndicatorSwitchView;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.TitleBar;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ui.clicks.RxViewClicks;

import observer.ResponseObserver;

import kotlin.Unit;

/**
 * app推送/微信推送/推送区域等设置页面Activity
 */
public class MonitorPushSettingActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    private TitleBar titleBar;
    //app推送选项卡
    private TextView appTab;
    //微信推送选项卡
    private TextView wechatTab;
    //推送区域
    private RadioGroup pushAreaGroup;
    //全部推送
    private RadioButton allRadio;
    //只推送智能指标
    private RadioButton smartRadio;
    /**
     * Assigned only in renderSignalGroups. Its children are group layouts tagged with group ids,
     * each holding a title TextView followed by IndicatorSwitchView children tagged with signal
     * ids, which is the shape buildSignalSettingBody walks.
     */
    private LinearLayout switchContainer;
    private TextView smartDescribeText;
    private MonitorLoader loader = new MonitorLoader();
    /**
     * True only while revertSignalSwitch is resetting a switch, so the change callback that
     * setChecked can raise does not start another save.
     */
    private boolean revertingSignalSwitch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_monitor_push_setting_layout;
    }

    /**
     * Sends a one-entry list whose status is 1 when isOpen and 0 otherwise, under the given type.
     * For example, the WeChat tab sends type 4 with status 1, and the all-area radio sends type 2
     * with status 0. The outcome is only shown as a toast; the tabs and radios stay as the user
     * set them.
     */
    protected void savePushSetting(boolean isOpen, int type) {
        List<MonitorPushSettingRequestBody.PushSettingListBean> list = new ArrayList<>();
        MonitorPushSettingRequestBody.PushSettingListBean pushSettingListBean = new MonitorPushSettingRequestBody.PushSettingListBean();
        pushSettingListBean.setStatus(isOpen ? 1 : 0);
        list.add(pushSettingListBean);
        loader.postPushSetting(new MonitorPushSettingRequestBody(type, list)).compose(bindToLifecycle()).subscribe(new ResponseObserver<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                super.onNext(baseResponse);
                if (baseResponse.isSuccess()) {
                    Tip.showShortToast(getResources().getString(R.string.set_success));
                } else {
                    // The setting-failed format string receives the response code as its argument.
                    Tip.showShortToast(String.format(getResources().getString(R.string.setting_fail_whith_error_code), baseResponse.getCode()));
                }
            }
        });
    }

    /**
     * The compound button is set back to its previous state if the save fails; the request body
     * is rebuilt from all switches.
     */
    private void saveSignalSetting(CompoundButton compoundButton, PushSignalSettingListResponse.SignalSettingBean.GroupBean.SignalBean signal, boolean isOpen) {
        loader.postSignalSetting(buildSignalSettingBody()).compose(bindToLifecycle()).subscribe(new ResponseObserver<BaseResponse>() {
            @Override
            public void onError(Throwable t) {
                // An error in the request stream arrives here instead of onNext, so the switch is
                // reverted here too; otherwise it would show a state the server never stored.
                super.onError(t);
                revertSignalSwitch(compoundButton, isOpen);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                super.onNext(baseResponse);
                if (baseResponse.isSuccess()) {
                    // The local bean is updated only when the server accepts; on failure the
                    // switch returns to its previous state while the bean keeps the old value.
                    signal.setDefult(isOpen ? 1 : 0);
                } else {
                    revertSignalSwitch(compoundButton, isOpen);
                }
            }
        });
    }

    private void revertSignalSwitch(CompoundButton compoundButton, boolean isOpen) {
        // The flag brackets setChecked so that onSignalSwitchChanged returns early for the change
        // this reset causes; passing !isOpen restores the state from before the tap.
        revertingSignalSwitch = true;
        compoundButton.setChecked(!isOpen);
        revertingSignalSwitch = false;
    }

    /**
     * Walks each group layout and collects the signal-id tags of its open IndicatorSwitchView
     * children; the instanceof check skips the section title. A group with no open switch is left
     * out entirely, so turning off the last open switch in group 3 sends a list without group 3
     * rather than group 3 with an empty id list. If no switch is open anywhere, the list is empty.
     */
    private MonitorSignalSettingRequestBody buildSignalSettingBody() {
        MonitorSignalSettingRequestBody requestBody = new MonitorSignalSettingRequestBody();
        List<MonitorSignalSettingRequestBody.SignalSettingListBean> list = new ArrayList<>();

        for (int i = 0; i < switchContainer.getChildCount(); i++) {
            LinearLayout groupLayout = (LinearLayout) switchContainer.getChildAt(i);
            List<Integer> selectSignalIdList = new ArrayList<>();
            for (int j = 0; j < groupLayout.getChildCount(); j++) {
                View view = groupLayout.getChildAt(j);
                if (view instanceof IndicatorSwitchView) {
                    IndicatorSwitchView switchView = (IndicatorSwitchView) view;
                    if (switchView.isOpen()) {
                        // The Integer cast depends on renderSignalGroups having tagged each switch
                        // with its signal id.
                        selectSignalIdList.add((Integer) switchView.getTag());
                    }
                }
            }
            if (selectSignalIdList.size() > 0) {
                MonitorSignalSettingRequestBody.SignalSettingListBean signalSettingListBean = new MonitorSignalSettingRequestBody.SignalSettingListBean();
                signalSettingListBean.setGroupId((Integer) groupLayout.getTag());
                signalSettingListBean.setSignalId(selectSignalIdList);
                list.add(signalSettingListBean);
            }
        }
        requestBody.setList(list);
        return requestBody;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        initTitleRightButton();
        appTab = (TextView) findViewById(R.id.mAppRb);
        wechatTab = (TextView) findViewById(R.id.mWeChatRb);
        pushAreaGroup = (RadioGroup) findViewById(R.id.mPushAreaGroup);
        allRadio = (RadioButton) findViewById(R.id.mPushAreaAllRb);
        smartRadio = (RadioButton) findViewById(R.id.mPushAreaSmartRb);
        smartDescribeText = (TextView) findViewById(R.id.tv_smart_describe);

        // Each load fills only its own views, so neither depends on the other.
        loadPushSettings();
        loadSignalSettings();

        appTab.setOnClickListener(this);
        wechatTab.setOnClickListener(this);
        smartDescribeText.setOnClickListener(this);
    }


    private void loadSignalSettings() {
        loader.getSignalSettingList().compose(bindToLifecycle()).subscribe(new ResponseObserver<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                super.onNext(baseResponse);
                if (baseResponse.isSuccess()) {
                    // A successful response with no groups skips renderSignalGroups, which leaves
                    // switchContainer unassigned and shows no switches.
                    List<PushSignalSettingListResponse.SignalSettingBean.GroupBean> groupList = ((PushSignalSettingListResponse) baseResponse.getData()).getList().getGroup();
                    if (groupList != null && groupList.size() > 0) {
                        renderSignalGroups(groupList);
                    }
                }
            }
        });
    }

    private void loadPushSettings() {
        loader.getPushSettingList().compose(bindToLifecycle()).subscribe(new ResponseObserver<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                super.onNext(baseResponse);
                if (baseResponse != null && baseResponse.isSuccess()) {
                    PushSettingListResponse data = (PushSettingListResponse) baseResponse.getData();
                    List<PushSettingListResponse.ListBean> list = data.getList();
                    // Type 4 entries drive the WeChat tab and type 2 entries drive the smart
                    // radio; other types are ignored. When a type holds several sub-entries, the
                    // status of the last one decides, because each pass overwrites the one before
                    // it.
                    for (PushSettingListResponse.ListBean bean : list) {
                        if (bean.getType() == 4) {
                            for (PushSettingListResponse.ListBean.ListSubBean subBean : bean.getList()) {
                                wechatTab.setSelected(subBean.getStatus() == 1);
                            }
                        } else if (bean.getType() == 2) {
                            for (PushSettingListResponse.ListBean.ListSubBean subBean : bean.getList()) {
                                smartRadio.setChecked(subBean.getStatus() == 1);
                            }
                        }
                    }
                    // The other member of each pair is derived rather than read. With WeChat
                    // status 1 the app tab is unselected, and with smart status 0, or with no type
                    // 2 entry, the all radio is checked.
                    appTab.setSelected(!wechatTab.isSelected());
                    allRadio.setChecked(!smartRadio.isChecked());
                    // Attaching the listener only now keeps the setChecked calls above from
                    // reaching onCheckedChanged and posting a save for the values just loaded.
                    setupAreaListener();
                }
            }
        });
    }

    private void initTitleRightButton() {
        titleBar = findViewById(R.id.title_bar);
        // Uses the same 500 ms first-click throttle, here to open MyMonitorPushActivity once per
        // quick burst of taps.
        RxViewClicks.clicks(titleBar.getRightView()).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new ResponseObserver<Unit>() {
            @Override
            public void onNext(Unit clickEvent) {
                super.onNext(clickEvent);
                startActivity(new Intent(MonitorPushSettingActivity.this, MyMonitorPushActivity.class));
            }
        });
    }

    private void setupAreaListener() {
        //设置推送区域选择事件监听
        pushAreaGroup.setOnCheckedChangeListener(this);
    }

    private void renderSignalGroups(List<PushSignalSettingListResponse.SignalSettingBean.GroupBean> groupList) {
        // The container is cleared first, so a repeated render replaces the groups instead of
        // adding more of them.
        switchContainer = (LinearLayout) findViewById(R.id.mSwitchContainerLayout);
        switchContainer.removeAllViews();

        for (int i = 0; i < groupList.size(); i++) {
            PushSignalSettingListResponse.SignalSettingBean.GroupBean groupBean = groupList.get(i);
            int groupId = groupBean.getGroupId();

            LinearLayout groupLayout = createGroupLayout(groupId);
            switchContainer.addView(groupLayout);

            TextView sectionTitleView = createSectionTitle(i, groupBean);
            groupLayout.addView(sectionTitleView);

            for (PushSignalSettingListResponse.SignalSettingBean.GroupBean.SignalBean signal : groupBean.getSignal()) {

                //这两个指标先不显示
                if (signal.getSignalId() == 10 || signal.getSignalId() == 13) {
                    continue;
                }

                signal.setGroupId(groupId);

                IndicatorSwitchView switchView = new IndicatorSwitchView(this);
                switchView.setOpen(signal.getDefult() == 1);
                switchView.setIndicatorText(signal.getSignalName());
                switchView.setIndicatorTextColor(R.color.monitor_default_text_Color);
                switchView.setIndicatorTextSize(R.dimen.sp_14);
                switchView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                switchView.setIndicatorSwitchLayoutHeight(UIUtil.dip2px(50));
                // buildSignalSettingBody reads this tag back as the signal id; the group id is
                // kept on the parent layout's tag instead.
                switchView.setTag(signal.getSignalId());

                // The lambda captures this signal bean, so a successful save can record the new
                // default on the matching bean.
                switchView.setOnCheckedChangeListener((compoundButton, isOpen) -> onSignalSwitchChanged(signal, compoundButton, isOpen));

                groupLayout.addView(switchView);
            }
        }
    }

    private LinearLayout createGroupLayout(int groupId) {
        LinearLayout groupLayout = new LinearLayout(this);
        LinearLayout.LayoutParams groupLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        groupLayout.setOrientation(LinearLayout.VERTICAL);
        groupLayout.setLayoutParams(groupLayoutParams);
        groupLayout.setTag(groupId);
        return groupLayout;
    }

    private TextView createSectionTitle(int index, PushSignalSettingListResponse.SignalSettingBean.GroupBean groupBean) {
        TextView sectionTitleView = new TextView(this);
        sectionTitleView.setText(getResources().getString(R.string.push_condition_setting));
        sectionTitleView.setTextColor(getResources().getColor(R.color.monitor_third_text_Color));
        sectionTitleView.getPaint().setTextSize(getResources().getDimension(R.dimen.sp_14));

        LinearLayout.LayoutParams sectionTitleViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sectionTitleViewParams.setMargins(0, UIUtil.dip2px(30), 0, UIUtil.dip2px(14));
        sectionTitleView.setLayoutParams(sectionTitleViewParams);
        return sectionTitleView;
    }

    private void onSignalSwitchChanged(PushSignalSettingListResponse.SignalSettingBean.GroupBean.SignalBean signal, CompoundButton compoundButton, boolean isOpen) {
        if (revertingSignalSwitch) {
            return;
        }
        saveSignalSetting(compoundButton, signal, isOpen);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The all radio stores type 2 as off and the smart radio stores it as on, which matches
        // how loadPushSettings reads type 2 status 1 as smart only.
        if (checkedId == R.id.mPushAreaAllRb) {
            savePushSetting(false, 2);
        } else if (checkedId == R.id.mPushAreaSmartRb) {
            savePushSetting(true, 2);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.mAppRb) {
            // Tapping the tab that is already selected does nothing, so no duplicate request is
            // sent.
            if (appTab.isSelected()) {
                return;
            }
            wechatTab.setSelected(false);
            appTab.setSelected(true);
            // Choosing the app tab is stored as type 4 with status 0, the reverse of the WeChat
            // tab's status 1.
            savePushSetting(false, 4);
        } else if (id == R.id.mWeChatRb) {
            if (wechatTab.isSelected()) {
                return;
            }
            // Without a bound WeChat account, the tabs stay as they are, nothing is saved, and a
            // binding web page opens instead.
            if (SingleManager.getUserInfo().isBindWeChat()) {
                wechatTab.setSelected(true);
                appTab.setSelected(false);
                savePushSetting(true, 4);
            } else {
                CommonWebViewActivity.start(this, "", HttpDomainPath.buildWebUrl("/webapp/market/generator.html?key=binding_wechat"));
            }
        } else if (id == R.id.tv_smart_describe) {
            Tip.showTips(this, getResources().getString(R.string.monitor_smart_describe_tips));
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


}
