/*
 * Runs the screen where the user turns signal push notifications on or off. initBaseView tags the
 * hold and watchlist switches and starts checkIndusTryList. That reads the cached industry list,
 * asks the server for newer versions, then merges and saves any newer lists before
 * getPushSettingList loads the user's current push states. The states set the fixed switches, name
 * the industry and new-stock entries, bind listeners and build one switch group per section. Each
 * switch keeps its last server-confirmed status as the level of its StockItemBase tag; toggles are
 * compared with that level, posted, and rolled back to it when the post fails.
 */
package com.fentalor.stock.module.quote.monitor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.fentalor.stock.R;
import com.fentalor.stock.model.storage.sharedpreferences.NewsCache;
import com.fentalor.stock.module.quote.monitor.api.MonitorLoader;
import com.fentalor.stock.module.quote.monitor.api.bean.Industry;
import com.fentalor.stock.module.quote.monitor.api.bean.IndustryLang;
import com.fentalor.stock.module.quote.monitor.api.bean.StockItemBase;
import com.fentalor.stock.module.quote.monitor.api.request.MonitorPushSettingRequestBody;
import com.fentalor.stock.module.quote.monitor.api.response.IndusTryListResponse;
import com.fentalor.stock.module.quote.monitor.api.response.PushSettingListResponse;
import com.fentalor.stock.module.quote.monitor.view.IndicatorSwitchView;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.Global;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

import observer.ResponseObserver;

/**
 * 信号推送-设置
 */
public class MyMonitorPushActivity extends BaseActivity {
    /**
     * Supplies the three request observables used here: the industry-list version check, the
     * push-setting list and the push-setting update.
     */
    private MonitorLoader monitorLoader = new MonitorLoader();
    /**
     * Only holdSwitch and optSwitch get tags and listeners; holdOptSwitch is looked up and has its
     * switch layout hidden in initBaseView.
     */
    private IndicatorSwitchView holdOptSwitch, holdSwitch, optSwitch;
    /**
     * Assigned in buildSwitchGroups, which appends the dynamic industry and new-stock groups to
     * it.
     */
    private LinearLayout switchContainer;//用来容纳所有的分组
    /**
     * Null until the cache or the server supplies it. It names the industry entries, and whether
     * it exists decides if push settings are still fetched after the version check fails.
     */
    private IndusTryListResponse indusTryList;//行业列表


    @Override
    protected int getLayoutId() {
        return R.layout.activity_monitor_my_push_layout;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        holdOptSwitch = findViewById(R.id.hold_opt_switch_view);
        // Hides the switch part of this view, so it shows only its indicator.
        holdOptSwitch.getSwitchLayout().setVisibility(View.GONE);
        holdSwitch = findViewById(R.id.hold_switch_view);
        optSwitch = findViewById(R.id.opt_switch_view);
        //为持有、自选开关设置tag
        StockItemBase tagHold = new StockItemBase();
        // The tag's level holds the status last confirmed by the server; the checked handlers
        // compare new states against it before posting.
        tagHold.setLabel("hold");
        holdSwitch.setTag(tagHold);

        StockItemBase tagOpt = new StockItemBase();
        tagOpt.setLabel("opt");
        optSwitch.setTag(tagOpt);
        //检测行业列表更新
        checkIndusTryList();

    }

    /**
     * 请求行业列表更新情况
     */
    private void checkIndusTryList() {
        //本地没有，默认version == 0
        int hsVersion = 0, hkVersion = 0, usVersion = 0;
        // With no cached list, all three versions stay 0, so any positive server version counts as
        // newer and triggers a full download.
        indusTryList = NewsCache.getIndustryListResponse();
        if (indusTryList != null) {
            // Versions come from the entry for the current app language, one per market.
            hsVersion = indusTryList.getIndustryLangByLangType(Global.getAppLangType()).getHs().getVersion();
            hkVersion = indusTryList.getIndustryLangByLangType(Global.getAppLangType()).getHk().getVersion();
            usVersion = indusTryList.getIndustryLangByLangType(Global.getAppLangType()).getUs().getVersion();
        }
        //请求行业列表更新情况
        requestIndusTryList(hsVersion, hkVersion, usVersion);
    }

    /**
     * 拉取用户的订阅推送的情况，然后向控件上面设置
     */
    private void getPushSettingList() {
        // The subscription is bound to the activity lifecycle through bindToLifecycle.
        monitorLoader.getPushSettingList()
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponse<PushSettingListResponse>>() {
                    @Override
                    public void onNext(BaseResponse<PushSettingListResponse> pushSettingListResponseBaseResponse) {
                        super.onNext(pushSettingListResponseBaseResponse);
                        if (pushSettingListResponseBaseResponse != null && pushSettingListResponseBaseResponse.isSuccess()) {
                            // getData() is used without a null check once isSuccess() is true.
                            List<PushSettingListResponse.ListBean> listBeans = pushSettingListResponseBaseResponse.getData().getList();//所有信号的大分类
                            for (PushSettingListResponse.ListBean listBean : listBeans) {//解析之后分别设置状态
                                if (listBean.getType() == 5) {//持有
                                    for (PushSettingListResponse.ListBean.ListSubBean listSubBean : listBean.getList()) {
                                        // Every sub-item writes to the same switch, so the last
                                        // one in the list decides its state. The level stores the
                                        // raw status, so with status 1 the switch opens, level
                                        // becomes 1, and a later "open" callback returns without
                                        // posting.
                                        holdSwitch.setOpen(listSubBean.getStatus() == 1);
                                        if (holdSwitch.getTag() instanceof StockItemBase) {
                                            StockItemBase stockItem = (StockItemBase) holdSwitch.getTag();
                                            stockItem.setLevel(listSubBean.getStatus());
                                        }
                                    }
                                } else if (listBean.getType() == 0) {//自选
                                    for (PushSettingListResponse.ListBean.ListSubBean listSubBean : listBean.getList()) {
                                        optSwitch.setOpen(listSubBean.getStatus() == 1);
                                        if (optSwitch.getTag() instanceof StockItemBase) {
                                            StockItemBase stockItem = (StockItemBase) optSwitch.getTag();
                                            stockItem.setLevel(listSubBean.getStatus());
                                        }
                                    }
                                }
                                //行业、新股动态添加
                                else if (listBean.getType() == 3) {//新股推送标题
                                    for (PushSettingListResponse.ListBean.ListSubBean listSubBean : listBean.getList()) {
                                        //根据 identifier 生成名称
                                        listSubBean.setName(buildIndustryName(listSubBean.getIdentifier()));
                                    }
                                } else if (listBean.getType() == 1) {//行业推送标题
                                    for (PushSettingListResponse.ListBean.ListSubBean listSubBean : listBean.getList()) {
                                        // Without an industry list the loop stops, and every
                                        // industry entry keeps the name the server sent.
                                        if (indusTryList != null) {
                                            Industry cNIndustry = null;
                                            IndustryLang industryLang = indusTryList.getIndustryLangByLangType(Global.getAppLangType());
                                            if (null != industryLang
                                                    && listSubBean.getIdentifier() != null
                                                    && listSubBean.getIdentifier().length() >= 2) {
                                                // The first two characters pick the market list. For
                                                // example, identifier "sh600" becomes market "hs",
                                                // and the hs list is searched for the code "sh600".
                                                String market = listSubBean.getIdentifier().substring(0, 2);
                                                if ("sh".equals(market)) {//sh 按 hs 处理
                                                    market = "hs";
                                                }

                                                List<Industry> cn = industryLang.getIndustriesByMarket(market);
                                                if (cn != null) {
                                                    for (Industry indus : cn) {
                                                        // Matches on the whole identifier; the first
                                                        // matching industry wins.
                                                        if (indus.getCode().equals(listSubBean.getIdentifier())) {
                                                            cNIndustry = indus;
                                                            break;
                                                        }
                                                    }
                                                    // A found code longer than two characters gets a
                                                    // name like "<hs_stock label>-<industry name>",
                                                    // where getMarketLabel maps the "sh" prefix back to
                                                    // the hs label; otherwise the server name stays.
                                                    if (null != cNIndustry && cNIndustry.getCode().length() > 2) {//截取前缀，分类
                                                        listSubBean.setName(String.format("%s-%s", getMarketLabel(cNIndustry.getCode().substring(0, 2)), cNIndustry.getName()));
                                                    }
                                                }

                                            }
                                        } else break;
                                    }
                                }
                            }
                            //重新绑定事件（添加订阅/取消订阅）
                            bindSwitchListeners();
                            //根据返回结果动态生成分组
                            buildSwitchGroups(listBeans);
                        }
                    }
                });
    }

    /**
     * 拿到行业列表的情况，根据是否变化来请求列表
     */
    private void requestIndusTryList(final int currentHsVersion, final int currentHkVersion, final int currentUsVersion) {
        // The server is sent the local versions so it can say which market lists are newer.
        monitorLoader.getIndusTryList(currentHsVersion, currentHkVersion, currentUsVersion)
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponse<IndusTryListResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Push settings are loaded only when a cached list exists. Otherwise, the
                        // fixed switches stay unbound and no groups are built.
                        super.onError(e);
                        //请求失败时，若本地已有行业列表则继续拉取推送设置
                        if (indusTryList != null) {
                            getPushSettingList();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<IndusTryListResponse> industryListResponseBaseResponse) {
                        super.onNext(industryListResponseBaseResponse);
                        if (industryListResponseBaseResponse != null && industryListResponseBaseResponse.isSuccess()) {
                            IndusTryListResponse indusTryListResponse = industryListResponseBaseResponse.getData();
                            // Newness is judged from the cn entry's versions, and any one newer
                            // market is enough to update.
                            if (indusTryListResponse != null && (indusTryListResponse.getCn().getHs().getVersion() > currentHsVersion
                                    || indusTryListResponse.getCn().getHk().getVersion() > currentHkVersion
                                    || indusTryListResponse.getCn().getUs().getVersion() > currentUsVersion)) {
                                //更新版本信息
                                if (indusTryList == null) {
                                    // With nothing cached, the whole response is adopted as the
                                    // local list.
                                    indusTryList = indusTryListResponse;
                                } else {
                                    //只更新版本比本地版本大的列表信息
                                    if (indusTryListResponse.getCn().getHs().getVersion() > currentHsVersion) {
                                        indusTryList.getCn().setHs(indusTryListResponse.getCn().getHs());
                                        indusTryList.getEn().setHs(indusTryListResponse.getEn().getHs());
                                        indusTryList.getTc().setHs(indusTryListResponse.getTc().getHs());
                                    }
                                    if (indusTryListResponse.getCn().getUs().getVersion() > currentUsVersion) {
                                        indusTryList.getCn().setUs(indusTryListResponse.getCn().getUs());
                                        indusTryList.getEn().setUs(indusTryListResponse.getEn().getUs());
                                        indusTryList.getTc().setUs(indusTryListResponse.getTc().getUs());
                                    }
                                    if (indusTryListResponse.getCn().getHk().getVersion() > currentHkVersion) {
                                        indusTryList.getCn().setHk(indusTryListResponse.getCn().getHk());
                                        indusTryList.getEn().setHk(indusTryListResponse.getEn().getHk());
                                        indusTryList.getTc().setHk(indusTryListResponse.getTc().getHk());
                                    }
                                }
                                // Persisted so the next visit sends the newer versions.
                                NewsCache.saveIndustryListResponse(indusTryList);
                            }
                            // Push settings are fetched after every successful check, whether or
                            // not anything changed.
                            getPushSettingList();
                        } else {
                            // An unsuccessful response follows the same rule as onError.
                            if (indusTryList != null) {
                                getPushSettingList();
                            }
                        }
                    }
                });
    }

    /**
     * 绑定事件
     */
    private void bindSwitchListeners() {
        holdSwitch.setOnCheckedChangeListener((checkBox, open) -> {
            onHoldSwitchChecked(checkBox, open);
        });

        optSwitch.setOnCheckedChangeListener((checkBox, open) -> {
            onOptSwitchChecked(checkBox, open);
        });
    }

    /**
     * 根据响应结果动态生成行业、新股分组
     */
    private void buildSwitchGroups(List<PushSettingListResponse.ListBean> listBeans) {
        // The container is looked up again on every call.
        switchContainer = (LinearLayout) findViewById(R.id.mSwitchContainerLayout);
        //添加行业、新股
        for (int i = 0; i < listBeans.size(); i++) {
            PushSettingListResponse.ListBean listBean = listBeans.get(i);
            LinearLayout groupLayout = null;
            // Only industry (1) and new-stock (3) sections get a group; for other types
            // groupLayout stays null and nothing is added.
            if (listBean.getType() == 1) {
                groupLayout = createGroupLayout();
                switchContainer.addView(groupLayout);
                IndicatorSwitchView groupHead = createGroupHeader(listBean);
                groupLayout.addView(groupHead);
            } else if (listBean.getType() == 3) {
                groupLayout = createGroupLayout();
                switchContainer.addView(groupLayout);
                IndicatorSwitchView groupHead = createGroupHeader(listBean);
                groupLayout.addView(groupHead);
            }
            if (groupLayout != null) {
                for (PushSettingListResponse.ListBean.ListSubBean listSubBean : listBean.getList()) {
                    // Each sub-item becomes its own switch, tagged with its name as label and its
                    // server status as level.
                    IndicatorSwitchView categorySwitchView = new IndicatorSwitchView(this);
                    categorySwitchView.setOpen(listSubBean.getStatus() == 1);
                    categorySwitchView.setIndicatorText(listSubBean.getName());
                    categorySwitchView.setIndicatorTextColor(R.color.monitor_second_text_Color);
                    categorySwitchView.setIndicatorTextSize(R.dimen.sp_14);
                    categorySwitchView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    categorySwitchView.setIndicatorSwitchLayoutHeight(UIUtil.dip2px(50.0F));
                    StockItemBase tagCheck = new StockItemBase();
                    tagCheck.setLabel(listSubBean.getName());
                    tagCheck.setLevel(listSubBean.getStatus());
                    categorySwitchView.setTag(tagCheck);
                    // The listener captures this sub-item and its section, so a toggle posts that
                    // identifier under the section's type.
                    categorySwitchView.setOnCheckedChangeListener((checkBox, open) -> {
                        onSubSwitchChecked(categorySwitchView, listSubBean, listBean, checkBox, open);
                    });
                    groupLayout.addView(categorySwitchView);
                }
            }
        }
    }

    /**
     * 用户订阅/取消订阅行业新股
     */
    private void onSubSwitchChecked(IndicatorSwitchView categorySwitchView, PushSettingListResponse.ListBean.ListSubBean listSubBean, PushSettingListResponse.ListBean listBean, CompoundButton checkBox, boolean open) {
        Object tag = categorySwitchView.getTag();
        if (tag instanceof StockItemBase) {
            StockItemBase stockItemBaseTag = (StockItemBase) tag;
            // Returning when the new state matches the confirmed level keeps the rollback in
            // postPushSetting from posting again if setOpen triggers this listener.
            if (stockItemBaseTag.getLevel() == (open ? 1 : 0)) return;
            postPushSetting(open, stockItemBaseTag, listSubBean, listBean.getType(), categorySwitchView);
        }
    }

    /**
     * 生成一个分组标题，意为行业或者新股
     */
    private IndicatorSwitchView createGroupHeader(PushSettingListResponse.ListBean listBean) {
        IndicatorSwitchView categorySwitchView = new IndicatorSwitchView(this);
        // Hiding the switch leaves the header as a plain section title.
        categorySwitchView.getSwitchLayout().setVisibility(View.GONE);
        if (listBean.getType() == 1) {
            categorySwitchView.setIndicatorText(ResourceUtils.getString(R.string.industry));
        } else if (listBean.getType() == 3) {
            categorySwitchView.setIndicatorText(ResourceUtils.getString(R.string.new_stock));
        }
        categorySwitchView.setIndicatorTextColor(R.color.monitor_default_text_Color);
        categorySwitchView.setIndicatorTextSize(R.dimen.sp_14);
        categorySwitchView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        categorySwitchView.setIndicatorSwitchLayoutHeight(UIUtil.dip2px(50.0F));
        return categorySwitchView;
    }

    /**
     * 生成分组容器
     */
    private LinearLayout createGroupLayout() {
        LinearLayout layout = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(layoutParams);
        return layout;
    }

    /**
     * 生成新股 title
     */
    private String buildIndustryName(String market) {
        // Returns null for any market other than "hs", "hk" or "us".
        String name = null;
        if ("hs".equals(market)) {
            name = ResourceUtils.getString(R.string.hs_stock) + ResourceUtils.getString(R.string.new_stock);
        } else if ("hk".equals(market)) {
            name = ResourceUtils.getString(R.string.hk_stock) + ResourceUtils.getString(R.string.new_stock);
        } else if ("us".equals(market)) {
            name = ResourceUtils.getString(R.string.us_stock) + ResourceUtils.getString(R.string.new_stock);
        }
        return name;
    }

    /**
     * 生成行业归属市场 title
     */
    private String getMarketLabel(String market) {
        String label = null;
        // "sh", "sz" and "hs" prefixes all share the hs label; unknown prefixes give null.
        if ("sh".equals(market) || "sz".equals(market) || "hs".equals(market)) {
            label = ResourceUtils.getString(R.string.hs_stock);
        } else if ("hk".equals(market)) {
            label = ResourceUtils.getString(R.string.hk_stock);
        } else if ("us".equals(market)) {
            label = ResourceUtils.getString(R.string.us_stock);
        }
        return label;
    }


    /**
     * 按照不同的栏目分别进行请求
     */
    protected void postPushSetting(final boolean open, StockItemBase stockItemBaseTag, PushSettingListResponse.ListBean.ListSubBean listSubBean, int type, IndicatorSwitchView optExceptionSwitch) {
        // The request always carries exactly one entry.
        List<MonitorPushSettingRequestBody.PushSettingListBean> pushSettingListBeans = new ArrayList<>();//设置新的开关信息
        //做成服务器要求的格式
        MonitorPushSettingRequestBody.PushSettingListBean pushSettingListBean = new MonitorPushSettingRequestBody.PushSettingListBean();
        // The hold and watchlist switches pass no sub-item, so their entry has no identifier and
        // the type alone selects the category.
        if (listSubBean != null) {
            pushSettingListBean.setIdentifier(listSubBean.getIdentifier());
        }
        pushSettingListBean.setStatus(open ? 1 : 0);
        pushSettingListBeans.add(pushSettingListBean);
        monitorLoader.postPushSetting(new MonitorPushSettingRequestBody(type, pushSettingListBeans))
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On a network error the switch goes back to the last confirmed level, and
                        // the level itself stays unchanged.
                        optExceptionSwitch.setOpen(stockItemBaseTag.getLevel() == 1);
                        Tip.showShortToast(getResources().getString(R.string.operation_fail));
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        // baseResponse is used without a null check.
                        if (baseResponse.isSuccess()) {
                            // The level moves only after the server accepts the change, so later
                            // comparisons use the confirmed state.
                            stockItemBaseTag.setLevel(open ? 1 : 0);
                            if (open) {
                                Tip.showShortToast(getResources().getString(R.string.monitor_push_open_success));
                            } else {
                                Tip.showShortToast(getResources().getString(R.string.monitor_push_close_success));
                            }
                        } else {
                            optExceptionSwitch.setOpen(stockItemBaseTag.getLevel() == 1);
                            // The server's error code is formatted into the failure message.
                            Tip.showShortToast(String.format(getResources().getString(R.string.operation_fail_whith_error_code), baseResponse.getCode()));
                        }
                    }
                });
    }

    private void onOptSwitchChecked(CompoundButton checkBox, boolean open) {
        Object tag = optSwitch.getTag();
        if (tag instanceof StockItemBase) {
            StockItemBase stockItemBaseTag = (StockItemBase) tag;
            if (stockItemBaseTag.getLevel() == (open ? 1 : 0)) {
                return;
            }
            // The watchlist section is sent as type 0, matching the type read in
            // getPushSettingList.
            applySwitchChange(open, stockItemBaseTag, 0, optSwitch);
        }
    }

    private void onHoldSwitchChecked(CompoundButton checkBox, boolean open) {
        Object tag = holdSwitch.getTag();
        if (tag instanceof StockItemBase) {
            StockItemBase stockItemBaseTag = (StockItemBase) tag;
            if (stockItemBaseTag.getLevel() == (open ? 1 : 0)) {
                return;
            }
            // The holdings section is sent as type 5.
            applySwitchChange(open, stockItemBaseTag, 5, holdSwitch);
        }
    }


    /**
     * Passes a null sub-item, so postPushSetting builds an entry with only the status.
     */
    protected void applySwitchChange(final boolean open, StockItemBase stockItemBaseTag, int type, IndicatorSwitchView switchView) {
        //持有/自选开关的设置不带 identifier
        postPushSetting(open, stockItemBaseTag, null, type, switchView);
    }
}
