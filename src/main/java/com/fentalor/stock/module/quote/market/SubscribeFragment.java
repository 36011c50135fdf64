/*
 * Shows a list of IPOs followed by a comments section in one RecyclerView, with a StateLayout
 * covering the empty, error and timeout cases. The ConcatAdapter is built the first time the
 * fragment becomes visible. Each later visibility, reload or refresh calls loadData, which fills
 * the shared ipoList and switches the state view. bindIpoItem fills one row from an IPO and
 * subscribes two throttled click streams: the row goes to IpoSubscribeObserver and the action
 * button to IpoDetailObserver. The hosting activity hears about load results when it implements
 * DataLoadListener, and a NewStockCenterActivity host also gets a tab title with the count.
 */
package com.fentalor.stock.module.quote.market;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feature.FeatureGate;
import app.finance.MarketType;

import ui.clicks.RxViewClicks;

import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.IPOLoader;
import com.fentalor.stock.module.quote.api.bean.IPO;
import com.fentalor.stock.module.quote.api.bean.IpoTag;
import com.fentalor.stock.module.quote.api.request.IPOListRequest;
import com.fentalor.stock.module.quote.market.adapter.IPOCenterCommentsAdapter;
import com.fentalor.stock.module.quote.market.viewmodel.IPOCenterViewModel;
import com.fentalor.stock.module.quote.stockquote.port.fragment.Refreshable;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.recycler.inject.IViewInjector;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.NetUtil;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import observer.ResponseObserver;

import kotlin.Unit;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Implements the refresh and load-more hooks, but both pull gestures are turned off in
 * initBaseView, so loads come from visibility changes, onReload and refreshData.
 */
public class SubscribeFragment extends BaseFragment
        implements OnLoadMoreListener, Refreshable, View.OnClickListener, StateLayout.OnReloadListener {
    private RecyclerView recyclerView;
    private StateLayout stateLayout;
    private SmartRefreshLayout refreshLayout;
    private SlimAdapter slimAdapter;

    /**
     * Changed in place by loadData through clear and addAll, and never reassigned.
     */
    private List<IPO> ipoList = new ArrayList<>();
    /**
     * Set only to 1 in the code shown, so every successful response clears the list before adding,
     * and the list always holds just the latest response.
     */
    private int pageIndex = 1;
    private String endTimeSortKey = "latest_endtime";
    private int pageSize = 2;
    private String market = "hk";

    /**
     * Sits after the IPO adapter in the ConcatAdapter, so its rows appear below all IPO rows.
     */
    private IPOCenterCommentsAdapter commentsAdapter = new IPOCenterCommentsAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscribe;
    }

    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SimpleListDividerDecorator(ResourceUtils.getDrawable(mActivity, R.drawable.line_divider), true));
        stateLayout = view.findViewById(R.id.state_layout);
        refreshLayout = view.findViewById(R.id.m_refreshLayout);
        // With both gestures off the user cannot trigger onLoadMore; the finishLoadMore calls in
        // loadData still run after each response.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        // A tap on the reload action of the error or timeout view calls onReload, which goes
        // through refreshData.
        stateLayout.setOnReloadListener(this);
        stateLayout.setEmptySrc(R.drawable.ic_empty);
        stateLayout.setEmptyText(getResources().getString(R.string.empty_subscribe_stock));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * Requests the whole list for MarketType.getMarketLabels(); before slimAdapter exists, onNext
     * only fills ipoList, which the adapter shares once it is created.
     */
    private void loadData() {
        // bindToLifecycle ties the request to the fragment lifecycle, so the callbacks below stop
        // once that lifecycle ends.
        new IPOLoader().getIPOList(new IPOListRequest(MarketType.getMarketLabels(), 0))
                .compose(bindToLifecycle())
                .subscribe(new ResponseObserver<BaseResponse<List<IPO>>>() {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // A failure is shown as an error when a network is connected, and as a
                        // timeout view when none is.
                        if (NetUtil.isNetWorkConnected(getContext())) {
                            stateLayout.showErrorView();
                        } else {
                            stateLayout.showTimeoutView();
                        }
                        refreshLayout.finishLoadMore();
                        if (mActivity instanceof DataLoadListener) {
                            ((DataLoadListener) mActivity).onDataLoadFailed();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<List<IPO>> response) {
                        super.onNext(response);
                        // A response that is not successful shows the error view but still
                        // finishes loading and reports onDataLoaded, not onDataLoadFailed.
                        if (response.isSuccess()) {
                            if (pageIndex == 1) {
                                ipoList.clear();
                            }
                            // getData must be non-null on success, or addAll throws.
                            ipoList.addAll(response.getData());
                            if (slimAdapter != null) {
                                slimAdapter.notifyDataSetChanged();
                            }
                            // The state is chosen from the whole held list, so the empty view
                            // appears only when no IPO is held at all.
                            if (!ipoList.isEmpty()) {
                                stateLayout.showSuccessView();
                            } else {
                                stateLayout.showEmptyView();
                            }
                            //校验是否在申购IPO，有申购IPO则展示数量
                            int subscribeDataSize = response.getData().size();
                            // The count covers only this response; for example 3 items set tab 1
                            // to the subscribing text followed by "(3)", and with zero items the
                            // title is left as it was.
                            if (subscribeDataSize > 0 && mActivity instanceof NewStockCenterActivity) {
                                ((NewStockCenterActivity) mActivity).updateTabTitle(1, ResourceUtils.getString(R.string.subscribing) + "(" + subscribeDataSize + ")");
                            }
                        } else {
                            stateLayout.showErrorView();
                        }
                        refreshLayout.finishLoadMore();
                        // 数据加载完成
                        if (mActivity instanceof DataLoadListener) {
                            ((DataLoadListener) mActivity).onDataLoaded();
                        }
                    }
                });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Calls loadData without resetting pageIndex.
        loadData();
    }

    @Override
    protected void onVisibleChange(boolean visibleToUser) {
        super.onVisibleChange(visibleToUser);
        // loadData runs on every change to visible, so the list is fetched again each time the
        // user comes back to this page.
        if (visibleToUser) {
            // The adapter is built lazily on first visibility; refreshData can call loadData
            // earlier if refreshLayout exists, and those rows show once the adapter is set.
            if (slimAdapter == null) {
                // Every IPO row uses item_new_stock and is filled by bindIpoItem each time it is
                // bound.
                slimAdapter = SlimAdapter.create().register(R.layout.item_new_stock, IPO.class,
                                (IPO iPO, IViewInjector injector) -> bindIpoItem(iPO, injector));
                slimAdapter.updateData(ipoList);
                // The listener's result is ignored except as a Unit; openCommentUrl always
                // returns null.
                commentsAdapter.setListener(o -> openCommentUrl(o));
                // IPO rows come first, then the comment rows.
                this.recyclerView.setAdapter(new ConcatAdapter(slimAdapter, commentsAdapter));
            }
            loadData();
        }
    }

    private Unit openCommentUrl(Object o) {
        // Items of any other type are ignored; only a CommentsStock supplies a jump URL.
        if (o instanceof IPOCenterViewModel.CommentsStock) {
            IPOCenterViewModel.CommentsStock stock = (IPOCenterViewModel.CommentsStock) o;
            CommonWebViewActivity.start(mActivity, "", stock.getJumpUrl());
        }
        return null;
    }

    @Override
    public void onReload() {
        refreshData();
    }

    @Override
    public void refreshData() {
        // Before initBaseView has run, refreshLayout is null and the whole refresh is skipped,
        // including the loadData call.
        if (refreshLayout != null) {
            pageIndex = 1;
            // Clears any no-more-data mark on the layout before the new load.
            refreshLayout.setNoMoreData(false);
            loadData();
        }
    }

    private void bindIpoItem(IPO ipo, IViewInjector helper) {
        TextView stockNameTv = helper.findViewById(R.id.stock_name_tv);
        TextView stockCodeTv = helper.findViewById(R.id.stock_code_tv);
        TextView peLimitedTv = helper.findViewById(R.id.new_stock_price_limited_tv);
        TextView newStockPriceTv = helper.findViewById(R.id.issue_price_tv);
        TextView handAmountTv = helper.findViewById(R.id.hand_amount_tv);
        TextView newStockStopTimeTv = helper.findViewById(R.id.new_stock_stop_time_tv);
        TextView newStockTimeLimitedTv = helper.findViewById(R.id.new_stock_time_limited_tv);
        ViewGroup mTagLayout = helper.findViewById(R.id.mTagLayout);
        TextView stockSubscribeStatusTv = helper.findViewById(R.id.stock_subscribe_status_tv);
        LinearLayout ecmLimitedPriceLayout = helper.findViewById(R.id.ecm_limited_price_layout);
        LinearLayout publicLimitedPriceLayout = helper.findViewById(R.id.public_limited_price_layout);
        TextView tvEcmPriceLimited = helper.findViewById(R.id.ecm_price_limited_tv);
        TextView tvEcmLeastMoneyTitle = helper.findViewById(R.id.tv_ecm_least_money_title);
        TextView tvSupportECM = helper.findViewById(R.id.tvSupportECM);

        //倍数
        TextView marginTimesTv = helper.findViewById(R.id.margin_times_tv);
        TextView tvAction = helper.findViewById(R.id.tv_action);

        View ivMutiData = helper.findViewById(R.id.layout_multi);
        ivMutiData.setVisibility(FeatureGate.isEnabled(Feature.IPO_JIELIDATA) ? View.VISIBLE : View.GONE);

        // Rows are recycled, so tag views left by the IPO last bound to this view are removed
        // before this IPO's tags are added.
        if (mTagLayout.getChildCount() > 0) {
            mTagLayout.removeAllViews();
        }
        if (ipo.getTagList() != null) {
            for (IpoTag tagItem : ipo.getTagList()) {
                // Tags with empty text get no view; when none are added, the tag scroll view is
                // hidden further down.
                if (!TextUtils.isEmpty(tagItem.getTagText())) {
                    TextView textView = new TextView(mActivity);
                    textView.setMaxLines(1);
                    // Sets the size in pixels on the paint, taken from the sp_10 dimension,
                    // instead of going through setTextSize.
                    textView.getPaint().setTextSize(getResources().getDimension(R.dimen.sp_10));
                    textView.setText(tagItem.getTagText());
                    textView.setPadding(UIUtil.dip2px(2), UIUtil.dip2px(1), UIUtil.dip2px(2), UIUtil.dip2px(1));
                    LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    tagParams.setMarginEnd(UIUtil.dip2px(6));
                    textView.setLayoutParams(tagParams);
                    textView.setTextColor(getResources().getColor(R.color.colorAccent));
                    textView.setBackgroundResource(R.drawable.bg_ipo_tag);
                    mTagLayout.addView(textView);
                }
            }
        }
        // 设置IPO状态
        stockSubscribeStatusTv.setText(ipo.getLabelStatusName());
        // Status 1 gets orange text, 2 gets grey text, -1 hides the label, and every other value,
        // including 0 and 3, gets the blue style.
        switch (ipo.getLabelStatus()) {
            case 1:
                stockSubscribeStatusTv.setVisibility(View.VISIBLE);
                stockSubscribeStatusTv.setTextColor(ResourceUtils.getColorInt(mActivity, R.color.tagColorOrange));
                stockSubscribeStatusTv.setBackgroundResource(R.drawable.shape_bg_tv_subscribe_status_red);
                break;

            case 2:
                stockSubscribeStatusTv.setVisibility(View.VISIBLE);
                stockSubscribeStatusTv.setTextColor(ResourceUtils.getColorInt(mActivity, R.color.dark_third_text_color));
                stockSubscribeStatusTv.setBackgroundResource(R.drawable.shape_bg_tv_subscribe_status_no);
                break;

            case -1:
                stockSubscribeStatusTv.setVisibility(View.GONE);
                break;
            default:
                stockSubscribeStatusTv.setVisibility(View.VISIBLE);
                stockSubscribeStatusTv.setTextColor(ResourceUtils.getColorInt(mActivity, R.color.company_valuation));
                stockSubscribeStatusTv.setBackgroundResource(R.drawable.shape_bg_tv_subscribe_status_blue);
        }

        // Statuses 0 to 3 show the view-details button, which matches the branch in
        // IpoDetailObserver that opens a detail page chosen by exchange and apply type; all other
        // statuses show subscribe.
        if (ipo.getLabelStatus() == 0 || ipo.getLabelStatus() == 1 || ipo.getLabelStatus() == 2 || ipo.getLabelStatus() == 3) {
            tvAction.setText(getString(R.string.ipo_view_details));
            tvAction.setTextColor(ResourceUtils.getColor(R.color.colorPrimary));
            tvAction.setBackgroundResource(R.drawable.shape_stroke_1dp_radius_max);
        } else {
            tvAction.setText(getString(R.string.ipo_subscribe));
            tvAction.setTextColor(ResourceUtils.getColor(R.color.white));
            tvAction.setBackgroundResource(R.drawable.shape_fill_radius_max);
        }

        // 没有数据则不显示
        helper.findViewById(R.id.tag_scrollview).setVisibility(mTagLayout.getChildCount() == 0 ? View.GONE : View.VISIBLE);
        // Builds code.EXCHANGE, so stock code "00700" with exchange "hk" gives "00700.HK";
        // getExchangeType must be non-null here.
        String stockCode = String.format("%s.%s", Utils.rebuildStringWithNoneEmpty(ipo.getStockCode()),
                ipo.getExchangeType().toUpperCase());

        //判断是否为美股，美股的上市交易所要显示在后面
        if ("us".equalsIgnoreCase(ipo.getExchangeType())) {
            if (!TextUtils.isEmpty(ipo.getListExchanges())) {
                stockCode = stockCode + String.format(" %s", ipo.getListExchanges());
            }
            publicLimitedPriceLayout.setVisibility(View.GONE);
            ecmLimitedPriceLayout.setVisibility(View.VISIBLE);
            tvEcmLeastMoneyTitle.setText(R.string.purchase_money);
            tvSupportECM.setVisibility(View.GONE);
        } else {
            tvEcmLeastMoneyTitle.setText(R.string.ipo_ecm_price_admission);
            // When neither subscription flag is set, the public layout is shown, the same as
            // public-only.
            if (ipo.isSupportPublicSubscribe() && ipo.isSupportEcmSubscribe()) {
                publicLimitedPriceLayout.setVisibility(View.VISIBLE);
                ecmLimitedPriceLayout.setVisibility(View.VISIBLE);
            } else if (ipo.isSupportPublicSubscribe()) { // 仅公募
                publicLimitedPriceLayout.setVisibility(View.VISIBLE);
                ecmLimitedPriceLayout.setVisibility(View.GONE);
            } else if (ipo.isSupportEcmSubscribe()) { // 仅ECM
                publicLimitedPriceLayout.setVisibility(View.GONE);
                ecmLimitedPriceLayout.setVisibility(View.VISIBLE);
            } else { //公募
                publicLimitedPriceLayout.setVisibility(View.VISIBLE);
                ecmLimitedPriceLayout.setVisibility(View.GONE);
            }

            //展示ECM标签
            tvSupportECM.setVisibility(ipo.isSupportECM() ? View.VISIBLE : View.GONE);
        }
        //名字
        stockNameTv.setText(Utils.rebuildStringWithNoneEmpty(ipo.getStockName()));
        //stockCode 股票代码
        stockCodeTv.setText(stockCode);
        String marginTimes = ipo.getMarginTimes();
        // Empty, "-" and "--" all become "--", which is shown as is; any other value, such as
        // "10", is passed into the n_multiple string.
        if (TextUtils.isEmpty(marginTimes) || marginTimes.equals("-")||marginTimes.equals("--")) {
            marginTimes = "--";
        }
        if ("--".equals(marginTimes)) {
            marginTimesTv.setText(marginTimes);
        } else {
            marginTimesTv.setText(getString(R.string.n_multiple, marginTimes));
        }
        //一手股票数 每手
        handAmountTv.setText(String.valueOf(ipo.getHandAmount()));

        // 剩余的天数 、 倒计时
        newStockTimeLimitedTv.setText(buildRemainTimeText(ipo.getRemainingTime()));
        // 最低申购
        peLimitedTv.setText(Utils.addCommaForNumStr(2, ipo.getLeastAmount(), "--"));
        //ECM最低申购
        tvEcmPriceLimited.setText(Utils.addCommaForNumStr(2, ipo.getEcmLeastAmount(), "--"));
        // 申购价格区间
        newStockPriceTv.setText(formatPriceRange(ipo.getPriceMin(), ipo.getPriceMax()));

        // 结束日期
        if (TextUtils.isEmpty(ipo.getLabelStatusName())) {
            newStockStopTimeTv.setText("--");
        } else {
            String textTime = null;
            try {
                // Keeps the text before the first space, which is the date part of a date-time
                // string; a null end time throws here and falls back to the catch branch.
                textTime = ipo.getLatestEndtime().split(" ")[0];
                newStockStopTimeTv.setText(textTime);
            } catch (Exception e) {
                newStockStopTimeTv.setText(Utils.rebuildStringWithNoneEmpty(ipo.getLatestEndtime()));
            }
        }

        // 处理IPO页面的点击跳转事件
        RxViewClicks.clicks(helper.itemView())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new IpoSubscribeObserver(this, ipo));

        RxViewClicks.clicks(tvAction)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new IpoDetailObserver(this, ipo));
    }

    /**
     * 构建剩余时间的显示的方法
     * <p>
     * 1）一天以上，显示天数
     * 2）一小时以上，显示小时数
     * 3）一分钟以上，显示分钟数
     * 4）不足一分钟，显示 "已结束"
     */
    private SpannableString buildRemainTimeText(int remainingTime) {

        // Tries the day, hour and minute units in that order, and the first unit the value reaches
        // wins: 90000 seconds gives 1 day, and 3700 gives 1 hour.
        SpannableString textTime = buildCountdownText(remainingTime, 60 * 60 * 24, ResourceUtils.getString(R.string.remain_day));
        if (textTime != null) {
            return textTime;
        }
        textTime = buildCountdownText(remainingTime, 60 * 60, ResourceUtils.getString(R.string.remain_hour));
        if (textTime != null) {
            return textTime;
        }
        textTime = buildCountdownText(remainingTime, 60, ResourceUtils.getString(R.string.remain_minute));
        if (textTime != null) {
            return textTime;
        }
        // Anything under 60 seconds, including zero and negative values, shows the ended text.
        return new SpannableString(ResourceUtils.getString(R.string.ended));
    }

    /**
     * Returns null when remainingTime is below unit. Otherwise it puts the whole-unit count, found
     * by integer division, into the format (172799 seconds with the day unit gives "1") and
     * colours only that number.
     */
    private SpannableString buildCountdownText(int remainingTime, int unit, String remainDayFormat) {
        if (remainingTime >= unit) {
            String unitTime = String.valueOf(remainingTime / unit);
            String textTime = String.format(remainDayFormat, unitTime);
            SpannableString hint = new SpannableString(textTime);
            // The span starts at the first place the number appears in the formatted text and runs
            // for the number's length.
            final int indexOf = textTime.indexOf(unitTime);
            ForegroundColorSpan hintColorSpan = new ForegroundColorSpan(ResourceUtils.getColor(R.color.textColorWarring));
            hint.setSpan(hintColorSpan, indexOf, indexOf + unitTime.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return hint;
        }
        return null;
    }

    /**
     * Falls back on whichever bound exists: with neither it gives "--", with one it gives that
     * value alone, and with both it gives "min-max", each formatted by reBuildNum with 3 as its
     * first argument.
     */
    private String formatPriceRange(Double priceMin, Double priceMax) {
        String newStockPrice = null;
        if (priceMax == null && priceMin == null) {
            newStockPrice = "--";
        } else if (priceMax == null) {
            newStockPrice = Utils.reBuildNum(3, priceMin);
        } else if (priceMin == null) {
            newStockPrice = Utils.reBuildNum(3, priceMax);
        } else {
            newStockPrice = Utils.reBuildNum(3, priceMin) + "-" + Utils.reBuildNum(3, priceMax);
        }
        return newStockPrice;
    }
}
