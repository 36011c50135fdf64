/*
 * Industry-movement child page. When it becomes visible it sends the cached per-market versions of
 * the industry list, merges any newer market sections into the cache and saves it. It then builds
 * pendingStocks plus a pinyin first-letter index for the app language and market, and fetches push
 * settings. Each industry's push status is copied into its level, the selected industry is
 * restored or chosen, and polling starts. The selected industry lives as the tag of the switch's
 * key text; a sidebar popup changes it, and a confirmed switch toggle updates its push setting.
 */
package com.fentalor.stock.module.quote.monitor.fragment;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.model.storage.sharedpreferences.NewsCache;
import com.fentalor.stock.module.quote.monitor.api.bean.Industry;
import com.fentalor.stock.module.quote.monitor.api.bean.IndustryLang;
import com.fentalor.stock.module.quote.monitor.api.bean.StockItemBase;
import com.fentalor.stock.module.quote.monitor.api.bean.SignalItem;
import com.fentalor.stock.module.quote.monitor.api.response.IndusTryListResponse;
import com.fentalor.stock.module.quote.monitor.api.response.PushSettingListResponse;
import com.fentalor.stock.module.quote.monitor.view.StickyQuickSidebarPopup;
import com.fentalor.stock.module.quote.monitor.view.BaseQuickSidebarPopup;
import com.fentalor.stock.utils.ColorUtils2;
import com.fentalor.stock.utils.tip.Tip;
import com.yx.basic.common.Global;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.UIUtil;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import observer.ResponseObserver;
import ui.clicks.RxViewClicks;

/**
 * 行业异动
 */
public class MonitorIndustryFrag extends MonitorSubBaseFrag {

    /**
     * Merged multi-language, multi-market list: it starts as the cached copy and is replaced or
     * patched when the server sends newer versions.
     */
    private IndusTryListResponse industryListResponse;

    /**
     * Distinct pinyin first letters in order of first appearance. buildIndustryItems rebuilds this
     * list together with letterIndexMap, and both are passed to the sidebar popup.
     */
    private List letterList = new ArrayList();

    /**
     * Maps each first letter to the position in pendingStocks of the first industry that carries
     * it.
     */
    private Map letterIndexMap = new HashMap();

    @Override
    public int getSignalType() {
        return 1;
    }

    /**
     * Runs on every check change of the push switch. It acts only when the key text holds a
     * SignalItem tag, and it sends nothing when the new state already equals that item's level (1
     * for on, 0 for off).
     */
    private void onPushSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        Object tag = switchView.getKeyTv().getTag();
        if (tag instanceof SignalItem) {
            SignalItem signalItem = (SignalItem) tag;
            if (signalItem.getLevel() == (isChecked ? 1 : 0)) return;
            updatePushSetting(isChecked, signalItem, 1);
        }

    }

    @Override
    public void onBecomeVisible() {
        // The cached list supplies per-market versions, so the server can send only markets that
        // have changed; with no cache, or no entry for the app language, all versions are 0.
        IndusTryListResponse indCache = NewsCache.getIndustryListResponse();
        industryListResponse = indCache;
        int curHsVer;
        int curUsVer;
        int curHkVer;
        IndustryLang cachedLang = industryListResponse == null ? null : industryListResponse.getIndustryLangByLangType(Global.getAppLangType());
        if (cachedLang != null) {
            curHsVer = cachedLang.getHs().getVersion();
            curHkVer = cachedLang.getHk().getVersion();
            curUsVer = cachedLang.getUs().getVersion();
        } else {
            curHsVer = 0;
            curHkVer = 0;
            curUsVer = 0;
        }
        // Two-step chain: flatMap handles the industry-list response and yields either the
        // push-setting request or Observable.never(); only the push-setting response reaches
        // onNext.
        loader.getIndusTryList(curHsVer, curHkVer, curUsVer).compose(bindToLifecycle())
                .flatMap(response -> handleIndustryResponse(curHsVer, curHkVer, curUsVer, response))
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        if (response != null && response.isSuccess()) {
                            PushSettingListResponse pushSettingListResponse = (PushSettingListResponse) response.getData();
                            applyPushSettings(pushSettingListResponse);
                            // With no tag yet, on first load, a default industry is chosen;
                            // otherwise the earlier selection is matched against the rebuilt list
                            // so its push level is current.
                            if (switchView.getKeyTv().getTag() == null) {
                                applyDefaultIndustry();
                            } else {
                                restoreSelectedIndustry();
                            }
                            startPolling();
                        } else {
                            // Only the push-setting response decides this branch; a failed
                            // industry-list call still continues on the cached list.
                            updateErrorState();
                        }
                    }
                });
    }

    /**
     * Returns the next request to chain. A successful response with a newer cn version for hs, hk
     * or us is merged and the cache saved. Then, if a list exists for the app language and this
     * market's industries are non-empty, pendingStocks is replaced and the push-setting list is
     * requested. Otherwise Observable.never() is returned, so neither polling nor the error state
     * follows.
     */
    private ObservableSource handleIndustryResponse(int lastHsVersion, int lastHkVersion, int lastUsVersion, BaseResponse response) {
        boolean isSuccess = response != null && response.isSuccess();
        if (isSuccess) {
            IndusTryListResponse responseData = (IndusTryListResponse) response.getData();
            if (responseData != null) {
                // Only the cn section's versions are compared; a newer cn version for a market
                // also brings in that market's en and tc sections during the merge.
                if (responseData.getCn().getHs().getVersion() > lastHsVersion
                        || responseData.getCn().getHk().getVersion() > lastHkVersion
                        || responseData.getCn().getUs().getVersion() > lastUsVersion) {
                    mergeIndustryList(responseData, lastHsVersion, lastUsVersion, lastHkVersion);
                    NewsCache.saveIndustryListResponse(industryListResponse);
                }
            }
        }
        // With no cache and a failed request this is still null, so the chain stops here.
        if (industryListResponse == null) {
            return Observable.never();
        }
        IndustryLang industryLang = industryListResponse.getIndustryLangByLangType(Global.getAppLangType());

        if (industryLang == null) {
            return Observable.never();
        }
        List<Industry> industries = industryLang.getIndustriesByMarket(market);
        Log.d(TAG, "Industries = " + SingleManager.getGson().toJson(industries));
        List<StockItemBase> items = buildIndustryItems(industries);
        if (items != null) {
            pendingStocks = items;
            return loader.getPushSettingList();
        } else {
            return Observable.never();
        }
    }

    /**
     * With no earlier list the response is taken whole. Otherwise each market whose cn version
     * rose is replaced in all three language sections, and unchanged markets keep their cached
     * data. Example: cached hs 3, hk 5, us 2 against response hs 4, hk 5, us 2 replaces only the
     * hs sections.
     */
    private void mergeIndustryList(IndusTryListResponse responseData, int lastHsVersion, int lastUsVersion, int lastHkVersion) {
        if (industryListResponse == null) {
            industryListResponse = responseData;
        } else {
            if (responseData.getCn().getHs().getVersion() > lastHsVersion) {
                industryListResponse.getCn().setHs(responseData.getCn().getHs());
                industryListResponse.getEn().setHs(responseData.getEn().getHs());
                industryListResponse.getTc().setHs(responseData.getTc().getHs());
            }
            if (responseData.getCn().getUs().getVersion() > lastUsVersion) {
                industryListResponse.getCn().setUs(responseData.getCn().getUs());
                industryListResponse.getEn().setUs(responseData.getEn().getUs());
                industryListResponse.getTc().setUs(responseData.getTc().getUs());
            }
            if (responseData.getCn().getHk().getVersion() > lastHkVersion) {
                industryListResponse.getCn().setHk(responseData.getCn().getHk());
                industryListResponse.getEn().setHk(responseData.getEn().getHk());
                industryListResponse.getTc().setHk(responseData.getTc().getHk());
            }
        }
    }

    /**
     * Matches the current tag against the rebuilt pendingStocks via contains and indexOf, so
     * matching follows SignalItem's equals. The tag is then swapped to that new instance, whose
     * level came from applyPushSettings. With no match the tag and indicator stay unchanged.
     */
    private void restoreSelectedIndustry() {
        SignalItem tag = (SignalItem) switchView.getKeyTv().getTag();
        if (pendingStocks.contains(tag)) {
            int index = pendingStocks.indexOf(tag);
            SignalItem industry = (SignalItem) pendingStocks.get(index);
            switchView.getKeyTv().setTag(industry);
            switchView.setIndicatorText(industry.getKey());
            switchView.setOpen(industry.getLevel() == 1);
        }
    }

    private void applyDefaultIndustry() {
        SignalItem industryItem = findIndustryByMarket(market);
        // pendingStocks is non-empty here, because handleIndustryResponse only assigns it from a
        // non-null build, so get(0) is a valid fallback.
        if (industryItem == null) {
            industryItem = (SignalItem) pendingStocks.get(0);
        }
        switchView.getKeyTv().setTag(industryItem);
        switchView.setIndicatorText(industryItem.getKey());
        switchView.setOpen(industryItem.getLevel() == 1);
    }

    /**
     * For "hs" and "hk" this returns the first item whose key contains the industry_insurance
     * string; for "us" it uses industry_insurance_broker. Other markets, or no match, give null.
     */
    private SignalItem findIndustryByMarket(String market) {
        if (pendingStocks == null || pendingStocks.isEmpty()) {
            return null;
        }
        SignalItem stockItemBase = null;
        if ("hs".equals(market) || "hk".equals(market)) {
            for (Object pending : pendingStocks) {
                SignalItem itemBase = (SignalItem) pending;
                if (itemBase.getKey().contains(getResources().getString(R.string.industry_insurance))) {
                    stockItemBase = itemBase;
                    break;
                }
            }

        } else if ("us".equals(market)) {
            for (Object pending : pendingStocks) {
                SignalItem itemBase = (SignalItem) pending;
                if (itemBase.getKey().contains(getResources().getString(R.string.industry_insurance_broker))) {
                    stockItemBase = itemBase;
                    break;
                }
            }
        }
        return stockItemBase;
    }

    /**
     * Each industry becomes a SignalItem at the same index, so letterIndexMap values are valid
     * positions in the returned list. Example: first letters B, B, C, B give map {B: 0, C: 2} and
     * letters [B, C]; the later B changes nothing. Null or empty input returns null and leaves the
     * previous letter data untouched.
     */
    private List buildIndustryItems(List<Industry> industries) {
        if (industries != null && industries.size() > 0) {
            List<StockItemBase> items = new ArrayList<>();
            letterList.clear();
            letterIndexMap.clear();
            for (int i = 0; i < industries.size(); i++) {
                items.add(new SignalItem(industries.get(i).getName(), industries.get(i).getCode(), 1, 0, industries.get(i).getNum(), industries.get(i).getPinyinFirst()));
                if (!letterIndexMap.containsKey(industries.get(i).getPinyinFirst())) {
                    this.letterIndexMap.put(industries.get(i).getPinyinFirst(), i);
                    if (!letterList.contains(industries.get(i).getPinyinFirst())) {
                        letterList.add(industries.get(i).getPinyinFirst());
                    }
                }
            }
            return items;
        } else {
            return null;
        }
    }

    /**
     * Only the first setting group of type 1 is used, since the loop breaks after it. Within that
     * group, each entry's status is copied as level to every pending item whose label equals the
     * entry's identifier.
     */
    private void applyPushSettings(PushSettingListResponse pushSettingListResponse) {
        List<PushSettingListResponse.ListBean> pushSettingsBeans = pushSettingListResponse.getList();
        for (PushSettingListResponse.ListBean settingBean : pushSettingsBeans) {
            if (settingBean.getType() != 1) continue;
            for (PushSettingListResponse.ListBean.ListSubBean listSubBean : settingBean.getList()) {
                for (Object pending : pendingStocks) {
                    StockItemBase stockItemBase = (SignalItem) pending;
                    if (stockItemBase.getLabel().equals(listSubBean.getIdentifier())) {
                        stockItemBase.setLevel(listSubBean.getStatus());
                    }
                }
            }
            break;
        }
    }

    @Override
    protected void initChildViews() {
        TextView keyTv = switchView.getKeyTv();
        keyTv.setCompoundDrawablePadding(UIUtil.dip2px(4.0F));
        ColorUtils2.setRightDrawableRes(mActivity, keyTv, R.drawable.ic_pull_down_gray, UIUtil.dip2px(12.0F), UIUtil.dip2px(12.0F));
        RxViewClicks.clicks(keyTv).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new ResponseObserver<Unit>() {
            @Override
            public void onNext(Unit data) {
                super.onNext(data);
                // Taps before the list has loaded do nothing, since the popup needs items to show.
                if (pendingStocks == null || pendingStocks.isEmpty()) {
                    return;
                }
                StickyQuickSidebarPopup popup = new StickyQuickSidebarPopup(mActivity, (SignalItem) keyTv.getTag(), pendingStocks,
                        letterList, letterIndexMap, new BaseQuickSidebarPopup.OnItemSelectListener() {

                    public void applySelection(int position, SignalItem selectedItem) {
                        keyTv.setTag(selectedItem);
                        keyTv.setText(selectedItem.getKey());
                        switchView.setOpen(selectedItem.getLevel() == 1);
                        signals.clear();
                        stateLayout.showLoadingView();
                        refreshData();
                    }

                    @Override
                    public void onItemSelected(int position, Object selectedItem) {
                        applySelection(position, (SignalItem) selectedItem);
                    }
                });
                // Places the popup arrow 25 dp left of the key text's right edge.
                popup.setArrowPosition(keyTv.getWidth() - UIUtil.dip2px(25.0F));
                popup.showAsDropDown(keyTv);
            }
        });
        switchView.setListener(v -> showPushTips(v));
        // The switch ignores direct taps; its state changes only through the throttled layout
        // handler below, which checks permission and asks for confirmation first.
        switchView.getSwitch().setClickable(false);
        RxViewClicks.clicks(switchView.getSwitchLayout()).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new ResponseObserver<Unit>() {
            @Override
            public void onNext(Unit data) {
                super.onNext(data);
                int permission = SingleManager.getUserInfo().getQuotePermission(market);
                // A quote permission below 2 blocks any change and only shows a tip.
                if (permission < 2) {
                    Tip.showTips(mActivity, getResources().getString(R.string.monitor_quote_permission_describe_tips));
                    return;
                }
                // Closing happens at once; opening needs the user to confirm the dialog, and
                // cancelling leaves the switch closed.
                if (switchView.isOpen()) {
                    switchView.setOpen(false);
                } else {
                    Tip.showConfirmWithCancelNoTitle(mActivity, ColorUtils2.getString(R.string.monitor_industry_push_open_tips), () -> openSwitch(), () -> doNothing());
                }
            }

            private void openSwitch() {
                switchView.setOpen(true);
            }

            private void doNothing() {
            }
        });
        switchView.setOnCheckedChangeListener((buttonView, isChecked) -> onPushSwitchChanged(buttonView, isChecked));
    }

    private void showPushTips(View v) {
        Tip.showTips(mActivity, ColorUtils2.getString(R.string.monitor_industry_push_tips));
    }
}
