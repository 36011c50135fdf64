/*
 * Builds the profile tab for an A-share stock: industry move, company facts, a two-column concept
 * grid, shareholder figures and a dividend list. initBaseView first finds the StockDetailViewModel
 * that supplies the stock id, binds every view, and then starts two independent requests, one for
 * the profile and one for dividends. The profile response fans out to the industry and company
 * views, the concept grid, the sorted main-business and main-area lists, and the holder figures.
 * The dividend response fills the adapter. Each request drives its own StateLayout, and a reload
 * from that layout repeats only its own request.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.clicks.RxViewClicks;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.StockRankListActivity;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.quote.stockquote.StockDetailFragment;
import com.fentalor.stock.module.quote.stockquote.StockDetailViewModel;
import com.fentalor.stock.module.quote.stockquote.adapter.DividendAdapter;
import com.fentalor.stock.module.quote.stockquote.api.NewsHttpLoader;
import com.fentalor.stock.module.quote.stockquote.views.HandicapView;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.ExpandableTextView;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.api.ashare.AshareHttpLoader;
import com.yx.basic.model.http.api.ashare.response.AshareDividendResponse;
import com.yx.basic.model.http.api.ashare.response.AshareProfileResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.Check;
import com.yx.basic.utils.DateUtil;
import com.yx.basic.utils.NetUtil;
import com.yx.basic.utils.Utils;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.constant.ConstCode;

import app.finance.QuoteFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import observer.ResponseObserver;

import kotlin.Unit;

public class AProfileFragment extends BaseStockTabFragment {
    private TextView industryRocTv;
    private AppCompatTextView industryNameTv;
    private TextView companyNameTv;
    private TextView launchDateTv;
    private TextView chairmanTv;
    private TextView pledgeNumTv;
    private TextView holdingEachTv;
    private TextView topHolderTv;
    private TextView holdsNumberTv;
    private ExpandableTextView majorBusinessTv;
    private View industryView;
    private StockDetailViewModel stockViewModel;
    private AshareHttpLoader ashareLoader;
    private NewsHttpLoader newsLoader;
    private ImageView conceptionMoreIv;
    private View conceptionView;
    private HandicapView conceptionHandicap;
    private StateLayout dividendStateLayout;
    private LinearLayout dividendLayout;
    private StateLayout shareStateLayout;
    private DividendAdapter dividendAdapter;
    private TextView stockHolderTv;
    private TextView floatHoldsTv;
    private TextView organHoldsTv;
    private TextView dividendMoreTv;
    /**
     * Hold the output of buildMainBusinessList for the business and area breakdowns, or null when
     * the response had no list.
     */
    private List mainBusinessList;
    private List mainAreaList;
    /**
     * Despite its name, this holds the concept list kept by setConceptionList so that
     * toggleConceptionExpand can re-render it.
     */
    private List dividendList;
    private List conceptionList;

    /**
     * Caps how many concepts renderConceptions adds. A value of 6 means collapsed, and
     * Integer.MAX_VALUE means expanded to every concept.
     */
    private int conceptionLimit = 6;

    @Override public int getTabKey() {
        return 401;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_astock_profile;
    }

    @Override
    protected void initBaseView(View baseView) {
        super.initBaseView(baseView);
        // Walks up the parent chain starting at the direct parent and stops at the first
        // StockDetailFragment. If there is none, the loop ends with null and this fragment owns
        // the ViewModel, so the stock id would come from a separate instance.
        Fragment fragment = this;
        do {
            fragment = fragment.getParentFragment();
        } while (!(fragment instanceof StockDetailFragment) && fragment != null);
        // The ViewModel must be set before the loads below, because both read
        // stockViewModel.stock.getId(). Views are bound first because the response callbacks write
        // to them.
        stockViewModel = new ViewModelProvider( ( fragment == null ? this : fragment )).get(StockDetailViewModel.class);
        ashareLoader = new AshareHttpLoader();
        newsLoader = new NewsHttpLoader();
        bindProfileViews(baseView);
        bindHolderViews(baseView);
        bindDividendViews(baseView);
        loadProfile();
        loadDividends();
    }

    private void bindProfileViews(View baseView) {
        industryView = baseView.findViewById(R.id.view_industry);
        industryNameTv = baseView.findViewById(R.id.industry_name_tv);
        industryRocTv = baseView.findViewById(R.id.profile_roc);
        companyNameTv = baseView.findViewById(R.id.company_name_tv);
        launchDateTv = baseView.findViewById(R.id.launch_date_tv);
        chairmanTv = baseView.findViewById(R.id.company_chairman_tv);
        majorBusinessTv = baseView.findViewById(R.id.major_business_tv);
        conceptionView = baseView.findViewById(R.id.conception_view);
        conceptionHandicap = baseView.findViewById(R.id.conception_layout);
        conceptionMoreIv = baseView.findViewById(R.id.conception_more_iv);
        // A tap on the arrow toggles between collapsed and expanded. A tap on the grid container
        // is routed here through performClick.
        conceptionMoreIv.setOnClickListener(view -> {toggleConceptionExpand(view);});
        conceptionHandicap.setOnClickListener(view -> {onConceptionLayoutClick(view);});

    }

    private void bindHolderViews(View baseView) {
        shareStateLayout = baseView.findViewById(R.id.state_share_layout);
        // Reloading repeats the whole profile request, because the holder figures arrive inside
        // the profile response.
        shareStateLayout.setOnReloadListener(()-> reloadShareData());
        holdsNumberTv = baseView.findViewById(R.id.holds_number_tv);
        holdingEachTv = baseView.findViewById(R.id.holding_each_tv);
        topHolderTv = baseView.findViewById(R.id.top_holder_tv);
        pledgeNumTv = baseView.findViewById(R.id.pledge_num_tv);
        stockHolderTv = baseView.findViewById(R.id.tv_stock_holder);
        floatHoldsTv = baseView.findViewById(R.id.tv_float_holds);
        organHoldsTv = baseView.findViewById(R.id.tv_organ_holds);
        baseView.findViewById(R.id.pledge_num_label_tv).setOnClickListener(view -> {onPledgeTipClick(view);});
        baseView.findViewById(R.id.view_stock_holder).setOnClickListener(view -> {openStockHolders(view);});
        baseView.findViewById(R.id.view_stock_float_holder).setOnClickListener(view -> {openFloatHolders(view);});
        baseView.findViewById(R.id.view_organ_holds).setOnClickListener(view -> {openOrganHolders(view);});
    }

    private void bindDividendViews(View baseView) {
        dividendLayout = baseView.findViewById(R.id.dividend_layout);
        dividendStateLayout = baseView.findViewById(R.id.state_dividend_layout);
        dividendStateLayout.setOnReloadListener(()-> reloadDividendData());
        RecyclerView dividendRv = baseView.findViewById(R.id.dividend_recycler_view);
        dividendRv.setLayoutManager(new LinearLayoutManager(mActivity));
        // Binding is delegated to DividendAdapter.bindItem through the adapter's own field, which
        // is assigned before any item can be bound.
        dividendAdapter = new DividendAdapter(mActivity) {
            @Override protected void onBindView(RecyclerView.ViewHolder holder, int position) {
                dividendAdapter.bindItem((DividendAdapter.ViewHolder) holder, position);
            }
        };
        AProfileFragment fragment = AProfileFragment.this;
        // A tap on any dividend row has the same effect as the more/shrink text, because
        // onDividendItemClick forwards to its click.
        dividendAdapter.setOnItemClickListener((position, itemData) -> {fragment.onDividendItemClick(position, itemData);});
        dividendRv.setAdapter(dividendAdapter);
        dividendMoreTv = baseView.findViewById(R.id.dividend_more_tv);
        dividendMoreTv.setOnClickListener(view -> {toggleDividendMore(view);});
    }

    private void reloadShareData() {
        shareStateLayout.showLoadingView();
        loadProfile();
    }

    private void reloadDividendData() {
        dividendStateLayout.showLoadingView();
        loadDividends();
    }

    private void onConceptionLayoutClick(View target) {
        conceptionMoreIv.performClick();
    }
    private void toggleConceptionExpand(View target) {
        // Any limit of 6 or below counts as collapsed. Expanding sets MAX_VALUE so the loop in
        // renderConceptions is bounded only by the list size.
        if (conceptionLimit <= 6) {
            conceptionLimit = Integer.MAX_VALUE;
            conceptionMoreIv.setImageResource(R.drawable.ic_up_arrow);
        } else {
            conceptionLimit = 6;
            conceptionMoreIv.setImageResource(R.drawable.ic_down_arrow);
        }
        // Re-renders from the list saved by setConceptionList. When no concepts arrived, that list
        // is null and renderConceptions does nothing.
        renderConceptions(dividendList);
    }
    private void onPledgeTipClick(View target) {
        Tip.showFullDialog(mActivity, "", ResourceUtils.getString(R.string.ashare_pledge_tips), ResourceUtils.getString(R.string.i_know), () -> noOp(), "", null, 0, false, Gravity.START);
    }

    // Confirm callback of the pledge tip; nothing to do.
    private static void noOp() {}

    private void toggleDividendMore(View target) {
        // Flips the adapter between business types 2 and 1. While the type is 1, the text offers
        // "show more". After a flip, notifyDataSetChanged rebinds every row under the new type.
        if (dividendAdapter.getBusinessType() == 2) {
            dividendAdapter.setBusinessType(1);
            dividendMoreTv.setText(R.string.show_more);
        } else {
            dividendAdapter.setBusinessType(2);
            dividendMoreTv.setText(R.string.to_shrink_hint);
        }
        dividendAdapter.notifyDataSetChanged();
    }

    private void openStockHolders(View target) {
        // The three holder views open the same shareholders web page with the stock id and a
        // trailing 1, 2 or 3. The only difference between them is that number.
        CommonWebViewActivity.start(mActivity, "", HttpDomainPath.buildWebUrl(String.format("/webapp/hz-stock/shareholders.html#/%s/%d", stockViewModel.stock.getId(), 1)));
    }
    private void openFloatHolders(View target) {
        CommonWebViewActivity.start(mActivity, "", HttpDomainPath.buildWebUrl(String.format("/webapp/hz-stock/shareholders.html#/%s/%d", stockViewModel.stock.getId(), 2)));
    }
    private void openOrganHolders(View target) {
        CommonWebViewActivity.start(mActivity, "", HttpDomainPath.buildWebUrl(String.format("/webapp/hz-stock/shareholders.html#/%s/%d", stockViewModel.stock.getId(), 3)));
    }

    private void onDividendItemClick(int position, Object itemData) {
        dividendMoreTv.performClick();
    }

    private void loadProfile() {
        // compose(bindToLifecycle) ties the request to the fragment's lifecycle. retry(3)
        // resubscribes up to three more times after a failure, so onError runs only once all four
        // attempts have failed.
        ashareLoader.getStockProfile(stockViewModel.stock.getId())
                .compose(this.bindToLifecycle())
                .retry(3)
                .subscribe(new ResponseObserver<BaseResponse<AshareProfileResponse>>() {

                    @Override public void onError(Throwable e) {
                        super.onError(e);
                        // With a connection present, the failure is shown as an error. With no
                        // connection, it is shown as a timeout view.
                        if (NetUtil.isNetWorkConnected(mActivity)) {
                            shareStateLayout.showErrorView();
                        } else {
                            shareStateLayout.showTimeoutView();
                        }
                    }

                    @Override public void onNext(BaseResponse<AshareProfileResponse> response) {
                        super.onNext( response );
                        if (response.isSuccess()) {
                            if (response.getData() != null) {
                                // setProfileData and setHolderData can each set the share
                                // StateLayout. Because holder data is handled last, its success or
                                // empty state is the one that remains.
                                setProfileData(response.getData().getProfile());
                                setConceptionList(response.getData().getConception());
                                mainBusinessList = buildMainBusinessList(response.getData().getMaincompbus());
                                mainAreaList = buildMainBusinessList(response.getData().getMaincomparea());
                                setHolderData(response.getData().getHolder());
                            } else {
                                // A successful response with no data body shows the empty state. A
                                // failed response flag shows the error state instead.
                                shareStateLayout.showEmptyView();
                            }
                        } else {
                            shareStateLayout.showErrorView();
                        }
                    }
                });
    }

    private void loadDividends() {
        ashareLoader.getStockDividend(stockViewModel.stock.getId())
                .compose(this.bindToLifecycle())
                .retry(3)
                .subscribe(new ResponseObserver<BaseResponse<AshareDividendResponse>>() {

                    @Override public void onError( Throwable e) {
                        super.onError(e);
                        // Only transport failures reach this point and set the dividend state
                        // view. An unsuccessful or empty response hides the whole dividend section
                        // instead.
                        if (NetUtil.isNetWorkConnected(mActivity)) {
                            dividendStateLayout.showErrorView();
                        } else {
                            dividendStateLayout.showTimeoutView();
                        }
                    }

                    @Override public void onNext(BaseResponse<AshareDividendResponse> dividendResponse) {
                        super.onNext( dividendResponse);
                        if (dividendResponse.isSuccess() && dividendResponse.getData() != null) {
                            setDividendData(dividendResponse.getData().getList());
                        } else {
                            dividendLayout.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void setProfileData(AshareProfileResponse.ProfileBean profileBean) {
        if (profileBean != null) {
            // Each profile load subscribes another throttled click stream. throttleFirst passes
            // the first tap in any 500 ms window and drops the rest.
            RxViewClicks.clicks(industryView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new NextObserver() {
                @Override public void onNext(Object objEvent) {
                    Unit event = (Unit) objEvent;
                    super.onNext( event );
                    // With no industry code the tap is ignored. Otherwise it opens the detail
                    // screen for the plate code under the "sh" market.
                    if (TextUtils.isEmpty(profileBean.getIndustryCode())) {
                        return;
                    }
                    StockDetailActivity.startActivity(mActivity, Stock.newStock("sh", profileBean.getPlatCode()));
                }
            });
            // Each empty text field keeps whatever the layout already shows, and the same holds
            // for the fields below.
            if (!TextUtils.isEmpty(profileBean.getIndustryName())) {
                industryNameTv.setText(profileBean.getIndustryName());
            }
            // The raw change is scaled down by 100 before formatting to two places. For example, a
            // raw value of 123 is passed as 1.23 and then followed by a percent sign. The text
            // colour is chosen from the unscaled value.
            String profile3 = String.format("%s%%", Utils.reBuildNumWidthSign(2, (double) (profileBean.getIndustryPctchng() / 100f)));
            int color = StockUiUtils.getPriceTextColor(profileBean.getIndustryPctchng());
            industryRocTv.setText(profile3);
            industryRocTv.setTextColor(color);
            if (!TextUtils.isEmpty(profileBean.getCompName())) {
                companyNameTv.setText(profileBean.getCompName());
            }
            if (!TextUtils.isEmpty(profileBean.getListedDate())) {
                // Converts the listing date from yyyyMMdd to yyyy-MM-dd. For example, 20100105
                // becomes 2010-01-05.
                launchDateTv.setText(DateUtil.changeDateFormat(profileBean.getListedDate(), "yyyyMMdd", "yyyy-MM-dd"));
            }
            if (!TextUtils.isEmpty(profileBean.getChairman())) {
                chairmanTv.setText(profileBean.getChairman());
            }
            if (!TextUtils.isEmpty(profileBean.getCompBrief())) {
                majorBusinessTv.setText(profileBean.getCompBrief());
            }
        } else {
            shareStateLayout.showEmptyView();
        }
    }

    private void setConceptionList(List dividends) {
        // An empty or null concept list hides the whole concept section, and the stored list and
        // grid are left untouched.
        if (Check.isEmpty(dividends)) {
            conceptionView.setVisibility(View.GONE);
        } else {
            conceptionView.setVisibility(View.VISIBLE);
            // The expand arrow appears only when there are more than 6 concepts, matching the
            // collapsed limit. With exactly 6, all of them fit and the arrow is hidden.
            if (dividends.size() > 6) {
                conceptionMoreIv.setVisibility(View.VISIBLE);
            } else {
                conceptionMoreIv.setVisibility(View.GONE);
            }
            ((View) conceptionMoreIv.getParent()).findViewById(R.id.label_conception_more_iv).setVisibility(conceptionMoreIv.getVisibility());
            this. dividendList = dividends;
            renderConceptions(dividends);
        }
    }

    private void renderConceptions(List conceptions) {
        if (!Check.isEmpty(conceptions)) {
            this.conceptionList = conceptions;
            conceptionHandicap.setColumnCount(2);
            // Adds at most conceptionLimit items in list order, two per row. For example, 9
            // concepts while collapsed add items 0 to 5.
            for (int i = 0; i < conceptions.size() && i < conceptionLimit; i++) {
                AshareProfileResponse.ConceptionBean bean = ((AshareProfileResponse.ConceptionBean) conceptions.get(i));
                conceptionHandicap.addItemView(((AshareProfileResponse.ConceptionBean) conceptions.get(i)).getConceptionName(), true, view -> {onConceptionClick(bean, view);});
                // The change is divided by 100.0 before formatting to two places, so a raw 250 is
                // shown from 2.5. The colour comes from the raw value.
                conceptionHandicap.setItemValue(i, String.format("%s%%", Utils.reBuildNumWidthSign(2, ((AshareProfileResponse.ConceptionBean) conceptions.get(i)).getConceptionPctchng() / 100.0)), StockUiUtils.getPriceTextColor(((AshareProfileResponse.ConceptionBean) conceptions.get(i)).getConceptionPctchng()));
            }
        }
    }

    private void onConceptionClick(AshareProfileResponse.ConceptionBean bean, View view) {
        // A plate code opens that plate's detail screen under "sh". Otherwise, a concept code
        // opens the rank list for that concept in the current stock's market. If both codes are
        // empty, the tap does nothing.
        if (TextUtils.isEmpty(bean.getPlatCode())) {
            if (!TextUtils.isEmpty(bean.getConceptionCode())) {
                Intent intent = new Intent(mActivity, StockRankListActivity.class);
                intent.putExtra("market", stockViewModel.stock.getMarket());
                intent.putExtra("platecode", ConstCode.getConceptStocksCode(bean.getConceptionCode()));
                intent.putExtra("title", bean.getConceptionName());
                intent.putExtra("industry", bean.getConceptionName());
                startActivity(intent);
            }
        } else {
            StockDetailActivity.startActivity(mActivity, Stock.newStock( "sh" ,bean.getPlatCode()));
        }
    }

    private List buildMainBusinessList(List originalList) {
        if (originalList != null) {
            // Sorts the caller's list in place, by descending income, through
            // compareBusinessIncome.
            Collections.sort(originalList, (o1, o2) -> compareBusinessIncome((AshareProfileResponse.MainBusinessBean) o1, (AshareProfileResponse.MainBusinessBean) o2));
            List data = new ArrayList();
            for (int i = 0; i < originalList.size(); i++) {
                // Keeps only entries with positive income. Because of the sort, these are the
                // leading entries of originalList, so originalList index i matches data index i
                // below.
                if (((AshareProfileResponse.MainBusinessBean) originalList.get(i)).getBusinessIncome() > 0.0d) {
                    data.add(originalList.get(i));
                }
            }
            if (data.size() > 0) {
                double temp = 0.0;
                // Sums the rounded proportions of every kept entry except the first, then gives
                // the first entry 100 minus that sum so the shown shares total 100. For example,
                // shares of 60.004, 25.126 and 14.5 give a sum of 25.13 + 14.5 = 39.63, and the
                // first entry becomes 60.37.
                for (int i = 1; i < data.size(); i++) {
                    temp += Utils.round((double) ((AshareProfileResponse.MainBusinessBean) originalList.get(i)).getProportion(), 2);
                }
                ((AshareProfileResponse.MainBusinessBean) data.get(0)).setProportion((float) (100.0 - temp));
            }
            // Lists longer than 15 are cut to 14 entries plus one merged "other" entry. For
            // example, 20 entries merge indices 14 to 19, remove those 6, and end with 15 entries.
            // A list of exactly 15 is left as it is.
            if (data.size() > 15) {
                AshareProfileResponse.MainBusinessBean otherBusinessBean = mergeRemainingBusiness(data, 14);
                int toRemove = data.size() - 14;
                for (int i = 0; i < toRemove; i++) {
                    data.remove(data.size() - 1);
                }
                data.add(otherBusinessBean);
            }
            return data;
        }
        // A null input yields null rather than an empty list. A non-null list whose incomes are
        // all zero or negative yields an empty list.
        return null;
    }

    private AshareProfileResponse.MainBusinessBean mergeRemainingBusiness(List businessList, int startIndex) {
        AshareProfileResponse.MainBusinessBean otherBusinessBean = new AshareProfileResponse.MainBusinessBean();
        otherBusinessBean.setMajorBusiness(getString(R.string.stock_other));
        int size = businessList.size();
        float totalProportion = 0.0f;
        float totalIncome = 0.0f;
        // Adds the rounded proportions and the incomes of every entry from startIndex to the end
        // of the list. The list itself is not modified here; the caller removes those entries
        // afterwards.
        for (int i = startIndex; i < size; i++) {
            AshareProfileResponse.MainBusinessBean item = (AshareProfileResponse.MainBusinessBean) businessList.get(i);
            totalProportion = (float) ((double) totalProportion + Utils.round((double) item.getProportion(), 2));
            totalIncome = (float) (totalIncome + item.getBusinessIncome());
        }
        // A merged share above 100 is only logged. The entry is still built and returned with that
        // value.
        if (totalProportion > 100.0f) {
            YXLog.i(TAG, "数据有问题");
        }
        otherBusinessBean.setProportion(totalProportion);
        otherBusinessBean.setBusinessIncome(totalIncome);
        return otherBusinessBean;
    }

    private void setHolderData(AshareProfileResponse.HolderBean holder) {
        if (holder != null) {
            // Holder counts go through QuoteFormatter.formatAmount. The rates below are formatted
            // to two places followed by a percent sign.
            holdsNumberTv.setText(getString( R.string.prefix_holders, QuoteFormatter.formatAmount( holder.getHolderNum())));  //股东户数
            holdingEachTv.setText(getString(R.string.stock_unit_str, QuoteFormatter.formatAmount(holder.getHoldingEach())));    //户均持股
            topHolderTv.setText(String.format("%s(%s%%)", holder.getTopShareHolderName(), Utils.reBuildNum(2, holder.getTopShareHoldingRate()))); //第一大股东
            pledgeNumTv.setText(String.format("%s%%", Utils.reBuildNum(2, holder.getPledgeNum())));     //质押

            stockHolderTv.setText(Utils.reBuildNum(2, holder.getShareHoldingRate()) + "%");
            floatHoldsTv.setText(Utils.reBuildNum(2, holder.getFloatHoldingRate()) + "%");
            organHoldsTv.setText(Utils.reBuildNum(2, holder.getOrganHoldingRate()) + "%");

            // This is the only place the share StateLayout switches to its success view, so it
            // stays loading until holder data arrives.
            shareStateLayout.showSuccessView();
        } else {
            shareStateLayout.showEmptyView();
        }
    }

    private void setDividendData(List dividendData) {
        if (dividendData != null && dividendData.size() > 0) {
            // With 3 or fewer dividends, the more/shrink toggle is hidden, although the adapter
            // still receives the items.
            if (dividendData.size() <= 3) {
                dividendMoreTv.setVisibility(View.GONE);
            }
            // The adapter receives at most the first 10 items as a subList view backed by the
            // response list.
            dividendAdapter.setDataList(dividendData.subList(0 , Math.min(10,dividendData.size())));
            dividendStateLayout.showSuccessView();
            return;
        }
        // A null or empty list hides the entire dividend section rather than showing an empty
        // state.
        dividendLayout.setVisibility(View.GONE);
    }

    private static int compareBusinessIncome(AshareProfileResponse.MainBusinessBean o1, AshareProfileResponse.MainBusinessBean o2) {
        // Subtracting o1 from o2 orders entries by descending income. Equal incomes compare as 0,
        // so the sort keeps their original relative order.
        double sub = o2.getBusinessIncome() - o1.getBusinessIncome();
        if (sub > 0.0d) {
            return 1;
        }
        return sub < 0.0d ? -1 : 0;
    }
}
