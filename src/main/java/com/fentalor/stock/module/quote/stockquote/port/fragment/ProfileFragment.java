/*
 * Shows a stock's company profile tab: industry and its change, basic company facts, top
 * shareholders, and dividend, buyback and share split/merge history. On view setup it binds to the
 * StockDetailViewModel shared with the enclosing StockDetailFragment and picks a collapsed page
 * size from the stock's market. It then wires the views and sends two requests: one feeds the
 * profile and shareholder list, the other feeds all three corporate-action lists. Each list sits
 * in a StateLayout showing loading, error, timeout, empty or content, and its reload listener
 * re-sends the request behind it. US stocks get in-place expand/collapse toggles, while other
 * markets get title arrows that open web detail pages.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.quote.stockquote.StockDetailFragment;
import com.fentalor.stock.module.quote.stockquote.StockDetailViewModel;
import com.fentalor.stock.module.quote.stockquote.adapter.DividendAdapter;
import com.fentalor.stock.module.quote.stockquote.adapter.RepurchaseAdapter;
import com.fentalor.stock.module.quote.stockquote.adapter.SplitJoinAdapter;
import com.fentalor.stock.module.quote.stockquote.adapter.StockLegalAdapter;
import com.fentalor.stock.module.quote.stockquote.api.NewsHttpLoader;
import com.fentalor.stock.module.quote.stockquote.api.bean.CurrencyNames;
import com.fentalor.stock.module.quote.stockquote.api.response.ProfileDetailResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.StockProfileResponse;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.views.ExpandableTextView;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.DateUtil;
import com.yx.basic.utils.NetUtil;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.Utils;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.secu.SecuID;

import ui.clicks.RxViewClicks;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import observer.ResponseObserver;

import kotlin.Unit;

import app.subscription.IpoUrlBuilder;

/**
 * 个股 - 简介详情内容界面
 */
@SuppressLint("NonConstantResourceId")
public class ProfileFragment extends BaseStockTabFragment {

    /**
     * Scoped to the nearest StockDetailFragment ancestor, so it holds the same Stock as the detail
     * screen; every loader and view setup reads the stock from here.
     */
    private StockDetailViewModel viewModel;
    /**
     * One loader serves both requests; it is created in initBaseView before either load method
     * runs.
     */
    private NewsHttpLoader newsLoader;
    private TextView industryNameTv;// 行业
    private TextView profileRocTv;// 涨跌幅

    private TextView companyNameTv;
    private TextView launchDateTv;// 成立日期
    private TextView companyChairmanTv;// 董事长
    private ExpandableTextView majorBusinessTv;

    /**
     * Expand/collapse toggle under the shareholder list. It starts visible only for US stocks and
     * is hidden again once the data fits in one collapsed page.
     */
    private TextView shareholdersMoreTv;// 股东展开/收起的TV
    private StockLegalAdapter legalAdapter;
    private StateLayout shareStateLayout;
    /**
     * Entry to the subscription page, hidden unless showProfile finds a newly listed stock and IPO
     * support.
     */
    private View publishDataView;

    // 分红相关view
    private LinearLayout dividendLayout;
    private StateLayout dividendStateLayout;
    private DividendAdapter dividendAdapter;
    private TextView dividendMoreTv;

    // 拆合股
    private LinearLayout splitJoinLayout;
    private StateLayout splitJoinStateLayout;
    private SplitJoinAdapter splitJoinAdapter;
    private TextView splitJoinMoreTv;

    // 公司回购
    private LinearLayout repurchaseLayout;
    private StateLayout repurchaseStateLayout;
    private TextView repurchaseCurrencyTv;
    private RepurchaseAdapter repurchaseAdapter;
    private TextView repurchaseMoreTv;

    /**
     * Row count handed to every adapter and compared with list sizes to decide whether a toggle is
     * needed. It is reset in initBaseView to 3 for US stocks and 5 otherwise before any adapter is
     * built.
     */
    private int pageSize = 3;

    @Override
    public int getTabKey() {
        return 400;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_profile;
    }

    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);
        // Walks up the parent chain starting from this fragment's parent, stopping at the first
        // StockDetailFragment. If none is found the loop ends on null, and the fallback below
        // scopes the ViewModel to this fragment instead.
        Fragment parentFragment = this;
        while (parentFragment != null) {
            parentFragment = parentFragment.getParentFragment();
            if (parentFragment instanceof StockDetailFragment) {
                break;
            }
        }
        if (parentFragment == null) {
            parentFragment = this;
        }
        // Using the ancestor as owner makes ViewModelProvider return the instance already created
        // there, so viewModel.stock is the stock the detail screen is showing.
        viewModel = new ViewModelProvider(parentFragment).get(StockDetailViewModel.class);
        newsLoader = new NewsHttpLoader();
        // Must run before the init methods, because the adapters copy pageSize when they are
        // constructed.
        pageSize = viewModel.stock.isUSStock() ? 3 : 5;
        initProfileView(view);
        initShareView(view);
        initDividendView(view);
        // The two loads run independently: the profile request drives the top section and
        // shareholders, and the detail request drives the dividend, buyback and split sections.
        loadStockProfile();
        loadProfileDetail();
    }

    private void initProfileView(View view) {
        industryNameTv = view.findViewById(R.id.industry_name_tv);
        profileRocTv = view.findViewById(R.id.profile_roc);
        companyNameTv = view.findViewById(R.id.company_name_tv);
        launchDateTv = view.findViewById(R.id.launch_date_tv);
        companyChairmanTv = view.findViewById(R.id.company_chairman_tv);
        majorBusinessTv = view.findViewById(R.id.major_business_tv);

        publishDataView = view.findViewById(R.id.tv_publish_data);
        publishDataView.setOnClickListener(this::openPublishData);

        TextView companyBriefTv = view.findViewById(R.id.tv_company_profile);
        // For US stocks a null drawable leaves the title without an arrow, matching
        // openCompanyBrief, which does nothing for US stocks.
        ResourceUtils.setRightDrawable(mActivity, companyBriefTv,
                viewModel.stock.isUSStock() ? null : ResourceUtils.getDrawable(R.drawable.arrow),
                UIUtil.dip2px(14), UIUtil.dip2px(14));
        companyBriefTv.setOnClickListener(this::openCompanyBrief);
    }

    private void initShareView(View view) {
        Stock stock = viewModel.stock;
        shareholdersMoreTv = view.findViewById(R.id.shareholders_more_tv);
        // Only US stocks expand in place; other markets open a web page from the title instead.
        shareholdersMoreTv.setVisibility(stock.isUSStock() ? View.VISIBLE : View.GONE);

        shareStateLayout = view.findViewById(R.id.state_share_layout);
        shareStateLayout.setOnReloadListener(this::reloadShare);

        TextView legendTitleView = view.findViewById(R.id.tv_legend_title);
        TextView label4View = view.findViewById(R.id.tv_legend_label4);
        // Hong Kong stocks use the major-shareholder title and interests column label; every other
        // market uses the generic shareholder title and the holding-change label.
        legendTitleView.setText(stock.isHKStock() ? R.string.stock_detail_major_shareholder : R.string.stock_holder);
        ResourceUtils.setRightDrawable(mActivity, legendTitleView,
                stock.isUSStock() ? null:ResourceUtils.getDrawable(R.drawable.arrow),
                UIUtil.dip2px(14), UIUtil.dip2px(14));
        legendTitleView.setOnClickListener(v -> openShareholders(stock, v));
        // INVISIBLE rather than GONE keeps the arrow's space in the row, so the title layout does
        // not shift for US stocks.
        view.findViewById(R.id.tv_legend_title_arrow).setVisibility(stock.isUSStock() ? View.INVISIBLE : View.VISIBLE);
        label4View.setText(stock.isHKStock() ? R.string.stock_detail_interests : R.string.changes_piles_held);

        shareStateLayout.setEmptySrc(R.drawable.ic_empty_news_light);
        shareStateLayout.setEmptyText(R.string.empty_default);

        shareholdersMoreTv.setOnClickListener(this::toggleLegalExpand);
        RecyclerView legalRecyclerView = view.findViewById(R.id.legal_recycler_view);
        legalRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        legalAdapter = new StockLegalAdapter(mActivity, pageSize, stock);
        legalRecyclerView.setAdapter(legalAdapter);

        // Tapping any row behaves like tapping the toggle below the list; position and item are
        // ignored.
        legalAdapter.setOnItemClickListener((position, item) -> clickLegalMore(position, item));
    }

    private void initDividendView(View view) {
        Stock stock = viewModel.stock;
        dividendLayout = view.findViewById(R.id.dividend_layout);

        dividendStateLayout = view.findViewById(R.id.state_dividend_layout);
        dividendStateLayout.setOnReloadListener(this::reloadDividend);

        TextView dividendTitleTv = view.findViewById(R.id.tv_bonus_transfer);

        ResourceUtils.setRightDrawable(mActivity, dividendTitleTv,
                stock.isUSStock() ? null:ResourceUtils.getDrawable(R.drawable.arrow),
                UIUtil.dip2px(14), UIUtil.dip2px(14));
        dividendTitleTv.setOnClickListener(v -> openDividends(stock, v));
        view.findViewById(R.id.tv_bonus_transfer_arrow).setVisibility(stock.isUSStock() ? View.INVISIBLE : View.VISIBLE);

        RecyclerView dividendRecyclerView = view.findViewById(R.id.dividend_recycler_view);
        dividendRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The anonymous subclass routes each bind to bindItem with the holder cast to
        // DividendAdapter.ViewHolder, so the adapter must create holders of that type.
        dividendAdapter = new DividendAdapter(mActivity, pageSize) {
            @Override
            protected void onBindView(RecyclerView.ViewHolder viewHolder, int position) {
                dividendAdapter.bindItem((DividendAdapter.ViewHolder) viewHolder, position);
            }
        };
        // Rows forward to the dividend toggle the same way shareholder rows do.
        dividendAdapter.setOnItemClickListener((position, item) -> clickDividendMore(position, item));
        dividendRecyclerView.setAdapter(dividendAdapter);

        dividendMoreTv = view.findViewById(R.id.dividend_more_tv);
        dividendMoreTv.setVisibility(stock.isUSStock() ? View.VISIBLE : View.GONE);
        dividendMoreTv.setOnClickListener(this::toggleDividendExpand);

        // 回购
        repurchaseLayout = view.findViewById(R.id.repurchase_layout);
        repurchaseStateLayout = view.findViewById(R.id.state_repurchase_layout);
        repurchaseStateLayout.setOnReloadListener(this::reloadRepurchase);

        repurchaseCurrencyTv = view.findViewById(R.id.tv_repurchase_currency);
        ResourceUtils.setRightDrawable(mActivity, repurchaseCurrencyTv,
                stock.isUSStock() ? null:ResourceUtils.getDrawable(R.drawable.arrow),
                UIUtil.dip2px(14), UIUtil.dip2px(14));
        repurchaseCurrencyTv.setOnClickListener(v -> openRepurchase(stock, v));
        // Same US rule as the other section titles: no arrow, and openRepurchase returns early.
        view.findViewById(R.id.tv_repurchase_currency_arrow).setVisibility(stock.isUSStock() ? View.INVISIBLE : View.VISIBLE);
        RecyclerView repurchaseRecyclerView = view.findViewById(R.id.repurchase_recycler_view);
        repurchaseRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        repurchaseAdapter = new RepurchaseAdapter(mActivity, pageSize);
        repurchaseAdapter.setOnItemClickListener((position, item) -> clickRepurchaseMore(position, item));
        repurchaseRecyclerView.setAdapter(repurchaseAdapter);

        repurchaseMoreTv = view.findViewById(R.id.repurchase_more_tv);
        repurchaseMoreTv.setVisibility(stock.isUSStock() ? View.VISIBLE : View.GONE);
        repurchaseMoreTv.setOnClickListener(this::toggleRepurchaseExpand);

        // 拆合股
        splitJoinLayout = view.findViewById(R.id.split_join_layout);
        splitJoinStateLayout = view.findViewById(R.id.state_split_join_layout);
        splitJoinStateLayout.setOnReloadListener(this::reloadSplitJoin);

        TextView splitJoinTitleTv = view.findViewById(R.id.tv_fold_join_stock);
        ResourceUtils.setRightDrawable(mActivity, splitJoinTitleTv,
                stock.isUSStock() ? null : ResourceUtils.getDrawable(R.drawable.arrow),
                UIUtil.dip2px(14), UIUtil.dip2px(14));
        // Unlike the other sections, this arrow uses GONE for US stocks, so its space is removed.
        view.findViewById(R.id.tv_fold_join_stock_arrow).setVisibility(stock.isUSStock() ? View.GONE : View.VISIBLE);
        splitJoinTitleTv.setOnClickListener(v -> openStockSplitting(stock, v));
        // Compares the raw market string with "us", not isUSStock. For market "us" the
        // announcement column is dropped, and the effective-date label below is start-aligned
        // instead of end-aligned.
        view.findViewById(R.id.label_board_announcement).setVisibility(TextUtils.equals("us", stock.getMarket()) ? View.GONE : View.VISIBLE);
        ((TextView) view.findViewById(R.id.label_effective_date)).setGravity(TextUtils.equals("us", stock.getMarket()) ? Gravity.START : Gravity.END);
        RecyclerView splitJoinRecyclerView = view.findViewById(R.id.split_join_recycler_view);
        splitJoinRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        splitJoinAdapter = new SplitJoinAdapter(mActivity, pageSize);
        // The adapter gets the market string too, so its rows can follow the same column layout as
        // the header.
        splitJoinAdapter.setMarket(stock.getMarket());
        splitJoinAdapter.setOnItemClickListener((position, item) -> clickSplitJoinMore(position, item));
        splitJoinRecyclerView.setAdapter(splitJoinAdapter);
        splitJoinMoreTv = view.findViewById(R.id.split_join_more_tv);
        splitJoinMoreTv.setVisibility(stock.isUSStock() ? View.VISIBLE : View.GONE);
        splitJoinMoreTv.setOnClickListener(this::toggleSplitJoinExpand);
    }

    /**
     * 加载详情。分红、回购、拆合股信息都是调简介详情
     */
    private void loadProfileDetail() {
        SecuID secu = viewModel.stock;
        // One response carries all three corporate-action lists, so any one section's reload
        // re-fetches and redraws all three. bindToLifecycle ties the stream to the fragment, and
        // retry(3) resubscribes up to three times before onError runs.
        newsLoader.getProfileDetail(secu.getId())
                .compose(bindToLifecycle())
                .retry(3)
                .subscribe(new ResponseObserver<BaseResponse<ProfileDetailResponse>>() {
                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        // A failure while the device has a network is shown as an error; without a
                        // connection it is shown as a timeout. All three sections switch together.
                        if (NetUtil.isNetWorkConnected(mActivity)) {
                            dividendStateLayout.showErrorView();
                            repurchaseStateLayout.showErrorView();
                            splitJoinStateLayout.showErrorView();
                        } else {
                            dividendStateLayout.showTimeoutView();
                            repurchaseStateLayout.showTimeoutView();
                            splitJoinStateLayout.showTimeoutView();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<ProfileDetailResponse> baseResponse) {
                        super.onNext(baseResponse);
                        // A failed response or a null payload hides all three sections entirely
                        // rather than showing an error view in them.
                        if (baseResponse.isSuccess() && baseResponse.getData() != null) {
                            showDividends(baseResponse.getData().getDividendBeans());
                            showRepurchase(baseResponse.getData().getBuybackBeans());
                            showSplitJoin(baseResponse.getData().getSplitShareBeans());
                        } else {
                            dividendLayout.setVisibility(View.GONE);
                            repurchaseLayout.setVisibility(View.GONE);
                            splitJoinLayout.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void loadStockProfile() {
        SecuID secu = viewModel.stock;
        // Same lifecycle binding and three retries as loadProfileDetail; only the shareholder
        // StateLayout reflects the outcome.
        newsLoader.getStockProfile(secu.getId())
                .compose(bindToLifecycle())
                .retry(3)
                .subscribe(new ResponseObserver<BaseResponse<StockProfileResponse>>() {
                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        if (NetUtil.isNetWorkConnected(mActivity)) {
                            shareStateLayout.showErrorView();
                        } else {
                            shareStateLayout.showTimeoutView();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<StockProfileResponse> baseResponse) {
                        super.onNext(baseResponse);
                        // Success with no payload shows the empty state, while a non-success
                        // response shows the error state, which offers a reload.
                        if (baseResponse.isSuccess()) {
                            if (baseResponse.getData() != null) {
                                showProfile(baseResponse.getData().getProfile());
                                // The shareholder list is sorted and, outside Hong Kong, cut to
                                // ten before it reaches the adapter.
                                showLegal(trimTopTen(baseResponse.getData().getTopTenShareholders()));
                            } else {
                                shareStateLayout.showEmptyView();
                            }
                        } else {
                            shareStateLayout.showErrorView();
                        }
                    }
                });
    }

    private void showProfile(StockProfileResponse.ProfileBean profileBean) {
        // The profile has no StateLayout of its own, so a missing profile is reported through the
        // shareholder section's empty view.
        if (profileBean == null) {
            shareStateLayout.showEmptyView();
            return;
        }
        Stock stock = viewModel.stock;
        // throttleFirst keeps only the first tap in any 500 ms window, so a double tap opens one
        // detail screen. The plate is opened as a stock in the current stock's market, and taps do
        // nothing while the plate code is empty.
        RxViewClicks.clicks(industryNameTv)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new NextObserver<Unit>() {

                    @Override
                    public void onNext(Unit clickEvent) {
                        super.onNext(clickEvent);
                        SecuID secu = viewModel.stock;
                        if (!TextUtils.isEmpty(profileBean.getPlatCode())) {
                            StockDetailActivity.startActivity(mActivity, Stock.newStock(secu.getMarket(), profileBean.getPlatCode()));
                        }
                    }
                });
        // Empty fields are skipped, so the layout's default text stays in place instead of being
        // blanked.
        if (!TextUtils.isEmpty(profileBean.getIndustryName())) {
            industryNameTv.setText(profileBean.getIndustryName());
        }

        // getChg is divided by 100 and formatted to two decimals with a sign, then a literal
        // percent sign is added. For example, a chg of 1234 becomes 12.34 before formatting. The
        // colour is chosen from the raw chg value.
        String chgStr = String.format("%s%%", Utils.reBuildNumWidthSign(2, profileBean.getChg() / 100d));
        int color = StockUiUtils.getPriceTextColor(profileBean.getChg());
        profileRocTv.setText(chgStr);
        profileRocTv.setTextColor(color);

        // Hong Kong stocks show getCompanyName and US stocks show getCompanyEngName. Other
        // markets, or an empty name, leave the text as it was.
        if (stock.isHKStock() && !TextUtils.isEmpty(profileBean.getCompanyName())) {
            companyNameTv.setText(profileBean.getCompanyName());
        } else if (stock.isUSStock() && !TextUtils.isEmpty(profileBean.getCompanyEngName())) {
            companyNameTv.setText(profileBean.getCompanyEngName());
        }

        if (!TextUtils.isEmpty(profileBean.getLaunchDate())) {
            // The raw launch date string is reformatted by DateUtil.formatDateStringYmd before
            // display.
            launchDateTv.setText(DateUtil.formatDateStringYmd(profileBean.getLaunchDate()));
        }

        if (!TextUtils.isEmpty(profileBean.getCompanyChairman())) {
            companyChairmanTv.setText(profileBean.getCompanyChairman());
        }

        if (!TextUtils.isEmpty(profileBean.getCompanyBrief())) {
            majorBusinessTv.setText(profileBean.getCompanyBrief());
        }

        // The subscription entry needs both a newly listed stock and a true result from
        // isSupportFeaturesOr for the three Hong Kong IPO features.
        boolean isSupportIpo = SingleManager.getFeatureStrategy().isSupportFeaturesOr(Feature.IPO_HK_CASH,
                Feature.IPO_HK_MARGIN, Feature.IPO_HK_ECM);
        publishDataView.setVisibility(profileBean.isSubNew() && isSupportIpo ? View.VISIBLE : View.GONE);
    }

    private void showLegal(List<StockProfileResponse.TopTenShareholdersBean> beans) {
        if (beans == null || beans.isEmpty()) {
            shareStateLayout.showEmptyView();
        } else {
            // The toggle is hidden only when every row fits in the collapsed page. The toggle
            // starts out visible only for US stocks.
            if (beans.size() <= pageSize) {
                shareholdersMoreTv.setVisibility(View.GONE);
            }
            legalAdapter.setDataList(beans);
            shareStateLayout.showSuccessView();
        }
    }

    private void showDividends(List<ProfileDetailResponse.DividendBean> beans) {
        // An empty or missing list hides the whole dividend block rather than showing an empty
        // state.
        if (beans == null || beans.isEmpty()) {
            dividendLayout.setVisibility(View.GONE);
        } else {
            // The check uses the full list size, not the capped one. With 4 rows and a US page
            // size of 3 the toggle stays, and with 3 rows it is hidden.
            if (beans.size() <= pageSize) {
                dividendMoreTv.setVisibility(View.GONE);
            }
            // Only the first ten rows are passed. subList returns a view backed by the response
            // list, so 14 rows give 10 and 6 rows give all 6.
            dividendAdapter.setDataList(beans.subList(0, Math.min(10, beans.size())));
            dividendStateLayout.showSuccessView();
        }
    }

    private void showRepurchase(List<ProfileDetailResponse.BuybackBean> beans) {
        if (beans == null || beans.isEmpty()) {
            repurchaseLayout.setVisibility(View.GONE);
        } else {
            // The currency label comes from the first row only. Its description is preferred, with
            // CurrencyNames as the fallback for the raw currency type. If both are missing the
            // title keeps its layout text.
            String newType = beans.get(0).getCurrencyTypeDesc();
            if (TextUtils.isEmpty(newType)) {
                newType = CurrencyNames.getUnitString(beans.get(0).getCurrencyType());
            }
            if (newType != null) {
                repurchaseCurrencyTv.setText(getString(R.string.company_repurchase_curency, newType));
            }
            // Same toggle rule as the other sections: the full size is compared with pageSize
            // before the list is capped at ten.
            if (beans.size() <= pageSize) {
                repurchaseMoreTv.setVisibility(View.GONE);
            }
            repurchaseAdapter.setDataList(beans.subList(0, Math.min(10, beans.size())));
            repurchaseStateLayout.showSuccessView();
        }
    }

    private void showSplitJoin(List<ProfileDetailResponse.SplitShareBean> beans) {
        if (beans == null || beans.isEmpty()) {
            // No rows hides the whole split/merge block.
            splitJoinLayout.setVisibility(View.GONE);
        } else {
            if (beans.size() <= pageSize) {
                splitJoinMoreTv.setVisibility(View.GONE);
            }
            // Capped at ten rows, as with dividends and buybacks.
            splitJoinAdapter.setDataList(beans.subList(0, Math.min(10, beans.size())));
            splitJoinStateLayout.showSuccessView();
        }
    }

    private void reloadShare() {
        // The loading view is shown before the request so the error or empty view is replaced
        // while it runs.
        shareStateLayout.showLoadingView();
        loadStockProfile();
    }

    private void reloadDividend() {
        dividendStateLayout.showLoadingView();
        // Reloading any one of the three detail sections re-sends the shared detail request. The
        // other two sections are redrawn from the same response, but their StateLayouts are not
        // set to loading.
        loadProfileDetail();
    }

    private void reloadRepurchase() {
        repurchaseStateLayout.showLoadingView();
        loadProfileDetail();
    }

    private void reloadSplitJoin() {
        splitJoinStateLayout.showLoadingView();
        loadProfileDetail();
    }

    /**
     * Sorts the list in place, so the caller's list is reordered and, for non-Hong Kong stocks,
     * shortened. A null list is passed back unchanged.
     */
    private List<StockProfileResponse.TopTenShareholdersBean> trimTopTen(List<StockProfileResponse.TopTenShareholdersBean> legalBeans) {
        // 裁剪出前十大
        Stock secu = viewModel.stock;
        if (legalBeans != null) {
            // 按持股数量统一降序
            Collections.sort(legalBeans, (o1, o2) -> compareShareholders(o1, o2));
            // 港股不需要截取前十
            if (!secu.isHKStock() && legalBeans.size() > 10) {
                // Removing from the end after the descending sort keeps the ten largest holders.
                // For example, 13 rows give trimCount 3, and the last three are removed one by
                // one.
                int trimCount = legalBeans.size() - 10;
                for (int i = 0; i < trimCount; i++) {
                    legalBeans.remove(legalBeans.size() - 1);
                }
            }
        }
        return legalBeans;
    }

    private void toggleLegalExpand(View view) {
        // Type 2 pairs with the collapse label and type 1 with the show-more label. Each tap flips
        // between them, and notifyDataSetChanged makes the list rebind under the new type.
        if (legalAdapter.getBusinessType() == 2) {
            legalAdapter.setBusinessType(1);
            shareholdersMoreTv.setText(R.string.show_more);
        } else {
            legalAdapter.setBusinessType(2);
            shareholdersMoreTv.setText(R.string.to_shrink_hint);
        }
        legalAdapter.notifyDataSetChanged();
    }

    private void toggleDividendExpand(View view) {
        // Same two-state switch as the shareholder toggle, applied to the dividend list.
        if (dividendAdapter.getBusinessType() == 2) {
            dividendAdapter.setBusinessType(1);
            dividendMoreTv.setText(R.string.show_more);
        } else {
            dividendAdapter.setBusinessType(2);
            dividendMoreTv.setText(R.string.to_shrink_hint);
        }
        dividendAdapter.notifyDataSetChanged();
    }

    private void toggleRepurchaseExpand(View view) {
        // Same two-state switch, applied to the buyback list.
        if (repurchaseAdapter.getBusinessType() == 2) {
            repurchaseAdapter.setBusinessType(1);
            repurchaseMoreTv.setText(R.string.show_more);
        } else {
            repurchaseAdapter.setBusinessType(2);
            repurchaseMoreTv.setText(R.string.to_shrink_hint);
        }
        repurchaseAdapter.notifyDataSetChanged();
    }

    private void toggleSplitJoinExpand(View view) {
        // Same two-state switch, applied to the split/merge list.
        if (splitJoinAdapter.getBusinessType() == 2) {
            splitJoinAdapter.setBusinessType(1);
            splitJoinMoreTv.setText(R.string.show_more);
        } else {
            splitJoinAdapter.setBusinessType(2);
            splitJoinMoreTv.setText(R.string.to_shrink_hint);
        }
        splitJoinAdapter.notifyDataSetChanged();
    }

    private void clickLegalMore(int position, Object o) {
        // performClick runs the toggle's click listener, so a row tap and a toggle tap share one
        // code path and one label state.
        shareholdersMoreTv.performClick();
    }

    private void clickDividendMore(int position, Object o) {
        dividendMoreTv.performClick();
    }

    private void clickRepurchaseMore(int position, Object o) {
        repurchaseMoreTv.performClick();
    }

    private void clickSplitJoinMore(int position, Object o) {
        splitJoinMoreTv.performClick();
    }

    private void openCompanyBrief(View view) {
        // US stocks have no web brief page from here; their title also shows no arrow.
        if (viewModel.stock.isUSStock()) {
            return;
        }
        // The stock id is put into the path of the company-brief page, and the empty first
        // argument is passed as the page title.
        CommonWebViewActivity.start(mActivity, "", String.format(HttpDomainPath.buildWebUrl("/hqzx/news/company-brief.html#/detail/%s"), viewModel.stock.getId()));
    }

    private void openPublishData(View tv) {
        // The market code is upper-cased before IpoUrlBuilder combines it with the stock code to
        // build the subscription page address.
        String homePageUrl = viewModel.stock.getMarket().toUpperCase();
        String TmpURL = IpoUrlBuilder.buildSubscriptionUrl(homePageUrl, viewModel.stock.getCode());
        CommonWebViewActivity.start(getContext(), "", TmpURL);
    }

    private void openShareholders(Stock stock, View view) {
        if (stock.isUSStock()) {
            return;
        }
        // The shareholder page uses the same company-brief page as the brief, with a different
        // hash route and the stock id.
        CommonWebViewActivity.start(mActivity, "", String.format(HttpDomainPath.buildWebUrl("/hqzx/news/company-brief.html#/shareholder/%s"), viewModel.stock.getId()));
    }

    private void openDividends(Stock stock, View view) {
        if (stock.isUSStock()) {
            return;
        }
        // Dividend history route of the same page, skipped for US stocks.
        CommonWebViewActivity.start(mActivity, "", String.format(HttpDomainPath.buildWebUrl("/hqzx/news/company-brief.html#/dividends/%s"), viewModel.stock.getId()));
    }

    private void openRepurchase(Stock stock, View view) {
        if (stock.isUSStock()) {
            return;
        }
        // Buyback route of the same page, skipped for US stocks.
        CommonWebViewActivity.start(mActivity, "", String.format(HttpDomainPath.buildWebUrl("/hqzx/news/company-brief.html#/repurchase/%s"), viewModel.stock.getId()));
    }

    private void openStockSplitting(Stock stock, View view) {
        if (stock.isUSStock()) {
            return;
        }
        // Split/merge route of the same page, skipped for US stocks.
        CommonWebViewActivity.start(mActivity, "", String.format(HttpDomainPath.buildWebUrl("/hqzx/news/company-brief.html#/stock-splitting/%s"), viewModel.stock.getId()));
    }

    private static int compareShareholders(StockProfileResponse.TopTenShareholdersBean o1,
                                           StockProfileResponse.TopTenShareholdersBean o2) {
        // The order is reversed by subtracting o1 from o2, so larger holdings sort first. For
        // example, holdings of 500 and 800 give 300, return 1, and the 800 holder comes first.
        // Only the sign is kept, so equal holdings return 0 and fractional gaps still order
        // correctly.
        double ret = o2.getOwnershipNumber() - o1.getOwnershipNumber();
        if (ret > 0) {
            return 1;
        } else if (ret < 0) {
            return -1;
        }
        return 0;
    }
}
