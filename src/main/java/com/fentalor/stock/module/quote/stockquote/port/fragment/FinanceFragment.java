/*
 * Builds a stock's finance tab with three parts: a chart/list switcher that hosts child fragments,
 * a grid of core indicators drawn as two series over at most five periods, and a main-business
 * breakdown shown as a pie chart plus a list. initBaseView gets the stock from the enclosing
 * StockDetailFragment's ViewModel and passes it to this fragment's own ViewModel and to an
 * activity-scoped sub ViewModel. bindIndicators then asks for the latest quarter, and the LiveData
 * callback sets fiscalQuarter before indicators load. bindViews then requests main-business data.
 * indicatorBeans plus selectedIndicator drive the indicator chart, while mainBusinessList plus
 * classificationLabels drive the tab switches and the report-date wheel.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.StockDetailFragment;
import com.fentalor.stock.module.quote.stockquote.StockDetailViewModel;
import com.fentalor.stock.module.quote.stockquote.adapter.MajorBusinessAdapter;
import com.fentalor.stock.module.quote.stockquote.api.NewsHttpLoader;
import com.fentalor.stock.module.quote.stockquote.api.bean.CurrencyNames;
import com.fentalor.stock.module.quote.stockquote.api.bean.FinancePeriodSummary;
import com.fentalor.stock.module.quote.stockquote.api.response.FinanceIndicatorChartResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.FinanceLatestQuarterResponse;
import com.fentalor.stock.module.quote.stockquote.api.response.MainbusinessResponse;
import com.fentalor.stock.module.quote.stockquote.finance.AshareFinanceListFragment;
import com.fentalor.stock.module.quote.stockquote.finance.FinanceChartFragment;
import com.fentalor.stock.module.quote.stockquote.finance.FinanceListFragment;
import com.fentalor.stock.module.quote.stockquote.finance.StockFinanceSubViewModel;
import com.fentalor.stock.module.quote.stockquote.finance.StockFinanceViewModel;
import com.fentalor.stock.module.quote.stockquote.views.QuarterPopup;
import com.fentalor.stock.module.quote.view.WheelSelectDialog;
import com.fentalor.stock.module.quote.view.finance.FinanceChartView;
import com.fentalor.stock.module.quote.view.finance.NamedValue;
import com.fentalor.stock.module.quote.view.finance.PointSeries;
import com.fentalor.stock.module.quote.view.finance.PriceRange;
import com.fentalor.stock.module.quote.view.finance.SeriesAggregate;
import com.fentalor.stock.utils.CollectionUtils;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.Global;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.utils.Check;
import com.yx.basic.utils.DoubleArithUtil;
import com.yx.basic.utils.NetUtil;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.Utils;
import com.yx.quote.domainmodel.model.secu.SecuID;

import app.finance.NumberFormatUtils;
import observer.ResponseObserver;

import io.reactivex.rxjava3.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieEntry;

import formatter.DecimalValueFormatter;

/**
 * 财务页
 */
public class FinanceFragment extends BaseStockTabFragment implements RadioGroup.OnCheckedChangeListener {


    /**
     * Classification tabs rb_1 to rb_3. The checked id is the key looked up in
     * classificationLabels to find the matching main-business bean.
     */
    private RadioGroup titleRadioGroup;
    /**
     * Chart/list toggle. Its checked id goes through onCheckedChanged to switchFragment.
     */
    public RadioGroup financeRadioGroup;
    private TextView currencyTypeView;
    private TextView profileMainLabel;
    private TextView dateFilterView;
    /**
     * Holds the loading, success, empty, error or timeout state of the indicator block.
     */
    public StateLayout indicatorStateLayout;
    private StateLayout businessStateLayout;

    /**
     * Each child is cast to TextView in onIndicatorClicked. A child's position becomes
     * selectedIndicator, which picks the branch (0 to 7) in updateIndicatorChart.
     */
    public GridLayout indicatorGrid;
    private FragmentManager fragmentManager;
    /**
     * Gate for onTitleChecked. It stays false until setMainBusinessEnabled sets it, so tab changes
     * before that point do nothing.
     */
    private boolean mainBusinessEnabled = false;


    /**
     * Legend texts for the two plotted series. updateIndicatorChart rewrites them for each
     * indicator.
     */
    public TextView indicator1Label, indicator2Label;
    public FinanceChartView financeChart;

    /**
     * Comes from the nearest StockDetailFragment ancestor when one exists, otherwise from this
     * fragment's own ViewModel store.
     */
    private StockDetailViewModel stockDetailViewModel;

    /**
     * Fixed key for this tab.
     */
    @Override
    public int getTabKey() {
        return 300;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_finance;
    }

    /**
     * Order matters here. The ViewModels must exist before bindIndicators reads viewModel.stock
     * and observes stockFinanceSubViewModel, and quarterPopup must be built first because
     * onLatestQuarter walks its data.
     */
    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);
        // 向上查找外层的 StockDetailFragment，共享其 ViewModel
        Fragment parentFragment = this;
        // Walks up the parent chain from this fragment. It stops on the first StockDetailFragment,
        // or with null once the top is passed.
        while (true) {
            if (parentFragment == null) {
                break;
            }
            parentFragment = parentFragment.getParentFragment();
            if (parentFragment instanceof StockDetailFragment) {
                break;
            }
        }
        // If no StockDetailFragment ancestor was found, parentFragment is null and the ViewModel
        // is scoped to this fragment, so it is not shared.
        stockDetailViewModel = new ViewModelProvider(parentFragment != null ? parentFragment : this)
                .get(StockDetailViewModel.class);
        viewModel = new ViewModelProvider(this).get(StockFinanceViewModel.class);
        // Copies the stock reference so createFragment can put it in the child fragments'
        // arguments.
        viewModel.stock = stockDetailViewModel.stock;

        // Activity scope lets every fragment in the same activity share one
        // StockFinanceSubViewModel and its latest-quarter data.
        stockFinanceSubViewModel = new ViewModelProvider(requireActivity()).get(StockFinanceSubViewModel.class);
        stockFinanceSubViewModel.setStock(stockDetailViewModel.stock);

        financeRadioGroup = view.findViewById(R.id.finance_radio_group);
        indicatorStateLayout = view.findViewById(R.id.state_indicator_layout);
        indicatorGrid = view.findViewById(R.id.grid_indicator);
        priceUnitView = view.findViewById(R.id.tv_price_unit);
        financeChart = view.findViewById(R.id.indicator_chart);
        indicator1Label = view.findViewById(R.id.tv_indicator_1);
        indicator2Label = view.findViewById(R.id.tv_indicator_2);
        reportDateView = view.findViewById(R.id.tv_report_date);

        // A quarter picked in the popup goes to onQuarterSelected, which stores the new quarter
        // and reloads the indicators.
        quarterPopup = new QuarterPopup(mActivity, 0, (index, quarterItem) -> {
            this.onQuarterSelected(index, (QuarterPopup.QuarterItem) quarterItem);
        });
        quarterPopup.setAlphaBack(true);
        reportDateView.setOnClickListener(v -> showQuarterPopup(v));
        financeRadioGroup.setOnCheckedChangeListener(this);

        fragmentManager = getChildFragmentManager();
        // The chart child is shown first. Later checks on financeRadioGroup switch between the
        // CHART and TEXT children.
        switchFragment(CHART);

        // bindIndicators runs before bindViews. It needs viewModel.stock to be non-null, because
        // child 6's label calls isHSStock on it.
        bindIndicators(view);
        bindViews(view);
    }

    /**
     * 显示报告期选择弹窗
     */
    private void showQuarterPopup(View v) {
        // The popup is always anchored to reportDateView, which is also the clicked view.
        quarterPopup.showAsDropDown(reportDateView);
    }

    /**
     * 核心财务指标数据
     */
    protected void loadIndicators() {
        // Does nothing when there is no stock or its id is empty, so the state layout keeps
        // whatever it showed before. Otherwise it asks for the indicators of the current
        // fiscalQuarter, resubscribes up to three times on failure, and only then reaches onError.
        if (!(viewModel.stock == null || TextUtils.isEmpty(viewModel.stock.getId()))) {
            httpLoader.getFinanceIndicator(viewModel.stock.getId(), fiscalQuarter)
                    .compose(bindToLifecycle())
                    .retry(3L)
                    .subscribe(new ResponseObserver() {
                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            // When a network connection exists, the failure is shown as an error;
                            // with no connection it is shown as a timeout.
                            if (NetUtil.isNetWorkConnected(FinanceFragment.this.getContext())) {
                                indicatorStateLayout.showErrorView();
                            } else {
                                indicatorStateLayout.showTimeoutView();
                            }
                        }

                        @Override
                        public void onNext(Object o) {
                            // The typed overload below is not an override, so this bridge is what
                            // sends each emission through the base handling into
                            // onIndicatorResponse.
                            onNext((BaseResponse) o);
                        }

                        public void onNext(BaseResponse response) {
                            super.onNext(response);
                            onIndicatorResponse(response);
                        }
                    });
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_charts) {
            switchFragment(CHART);
        } else if (checkedId == R.id.radio_list) {
            switchFragment(TEXT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    // 静态访问方法

    static StateLayout getBusinessStateLayout(FinanceFragment fragment) {
        return fragment.businessStateLayout;
    }

    /**
     * These static helpers give other code read and write access to private state and private
     * methods. They need a FinanceFragment instance.
     */
    static void showMainBusinessOf(FinanceFragment fragment, MainbusinessResponse.ListBean bean) {
        fragment.showMainBusiness(bean);
    }

    static MajorBusinessAdapter getMajorBusinessAdapter(FinanceFragment fragment) {
        return fragment.majorBusinessAdapter;
    }

    static ArrayList getMainBusinessList(FinanceFragment fragment) {
        return fragment.mainBusinessList;
    }

    static SparseArray getClassificationLabels(FinanceFragment fragment) {
        return fragment.classificationLabels;
    }

    static RadioGroup getTitleRadioGroup(FinanceFragment fragment) {
        return fragment.titleRadioGroup;
    }

    static void setMainBusinessEnabled(FinanceFragment fragment, boolean enabled) {
        // Turning this on lets tab changes in onTitleChecked refresh the header and the breakdown.
        fragment.mainBusinessEnabled = enabled;
    }

    static void setDisposable(FinanceFragment fragment, Disposable disposable) {
        // Whatever is stored here gets disposed before the next main-business request and in
        // onDestroyView.
        fragment.disposable = disposable;
    }

    static void handleIndicatorResponse(FinanceFragment fragment, BaseResponse response) {
        // Feeds a response into the same path that loadIndicators uses.
        fragment.onIndicatorResponse(response);
    }

    // 以下是主营业务的UI

    private MajorBusinessAdapter majorBusinessAdapter;

    /**
     * Only the subscription handed in through setDisposable; loadMainBusiness does not assign it.
     */
    private Disposable disposable;
    private TextView reportDateView;
    /**
     * Starts as "4" and is replaced by the latest-quarter response or by a popup choice. It is
     * sent as-is with every indicator request.
     */
    private String fiscalQuarter = "4";
    private PieChart pieChart;
    /**
     * Slice colors from R.array.pieColors, reused in a cycle by slice index.
     */
    private int[] pieColors;

    private NewsHttpLoader httpLoader = new NewsHttpLoader();
    /**
     * Maps a classification radio button id to the classification string that is compared with
     * ListBean.classification.
     */
    private SparseArray classificationLabels = new SparseArray();
    /**
     * Beans from the latest successful main-business response, after the reversing and rounding in
     * prepareMainBusiness.
     */
    private ArrayList mainBusinessList = new ArrayList();
    private ImageView expandButton;

    private StockFinanceViewModel viewModel;

    private StockFinanceSubViewModel stockFinanceSubViewModel;
    /**
     * Does nothing without a stock id. Otherwise it disposes any stored subscription and requests
     * the breakdown. doOnNext reshapes the data before ListSubscriber sees it, so the subscriber
     * gets reversed lists with rounded rates.
     */
    private void loadMainBusiness() {
        SecuID secuID = stockDetailViewModel.stock;
        if (!(secuID == null || TextUtils.isEmpty(secuID.getId()))) {
            Disposable disposable = this.disposable;
            if (disposable != null && !disposable.isDisposed()) {
                this.disposable.dispose();
            }
            httpLoader.queryMainBusiness(stockDetailViewModel.stock.getId())
                    .compose(bindToLifecycle())
                    .retry(3L)
                    .doOnNext(response -> onMainBusinessResponse(response))
                    .subscribe(new ListSubscriber(this));
        }
    }

    /**
     * A failed response keeps the previous list and its reversed order.
     */
    private void onMainBusinessResponse(BaseResponse response) {
        if (response.isSuccess()) {
            // Entries replace those of an earlier load, which were already reversed. Every later
            // lookup uses findFirst, so the first bean with a matching classification wins.
            mainBusinessList.clear();
            mainBusinessList.addAll(((MainbusinessResponse) response.getData()).list);
            prepareMainBusiness();
        }
    }

    /**
     * Reverses lst_mainbusiness and lst_report in place, in the same way, so one checkedIndex
     * selects a matching report label and breakdown. For example, reports [A, B, C] become [C, B,
     * A], and the breakdowns are reordered the same way. Reversing the same beans twice would
     * bring back the first order, which is why onMainBusinessResponse clears the list first.
     */
    private void prepareMainBusiness() {
        Iterator iterator = this.mainBusinessList.iterator();
        while (iterator.hasNext()) {
            MainbusinessResponse.ListBean listBean = (MainbusinessResponse.ListBean) iterator.next();
            Collections.reverse(listBean.lst_mainbusiness);
            Collections.reverse(listBean.lst_report);
            CollectionUtils.forEach(listBean.lst_mainbusiness,
                    (Consumer<MainbusinessResponse.ListBean.LstMainbusinessBean>) bean -> roundAllRates(bean));
        }
    }

    /**
     * Beans with an empty or null part list are skipped.
     */
    private static void roundAllRates(MainbusinessResponse.ListBean.LstMainbusinessBean bean) {
        if (Check.isNotEmpty(bean.list)) {
            CollectionUtils.forEach(bean.list,
                    (Consumer<MainbusinessResponse.ListBean.LstMainbusinessBean.PartBean>) part -> roundRate(part));
        }
    }

    /**
     * Rounds to two decimals with Utils.round. hasPositiveRate later reads the rounded value, so a
     * rate of 0.004 becomes 0.00 and that part is left out of the pie chart.
     */
    private static void roundRate(MainbusinessResponse.ListBean.LstMainbusinessBean.PartBean part) {
        part.rate = Utils.round(part.rate, 2);
    }

    /**
     * Binds the main-business section. setupClassificationTabs must fill classificationLabels
     * before loadMainBusiness, because every bean lookup compares against those labels.
     */
    private void bindViews(View view) {
        currencyTypeView = view.findViewById(R.id.tv_currency_type);
        titleRadioGroup = view.findViewById(R.id.rg_title);
        businessStateLayout = view.findViewById(R.id.state_business_layout);
        profileMainLabel = view.findViewById(R.id.profile_main_label);
        dateFilterView = view.findViewById(R.id.tv_date_filter);
        // Puts a 15dp down-arrow on the right of the report-date filter.
        ResourceUtils.setRightDrawableRes(mActivity, dateFilterView, R.drawable.ic_money_type_down, UIUtil.dip2px(15f), UIUtil.dip2px(15f));
        dateFilterView.setOnClickListener(v -> showWheelSelectDialog(v));
        // The reload action shows the loading view and requests the breakdown again.
        businessStateLayout.setOnReloadListener(() -> onBusinessReload());
        businessStateLayout.setEmptySrc(R.drawable.ic_empty_news_light);
        businessStateLayout.setEmptyText(R.string.empty_default);
        setupClassificationTabs(view);
        this.setupPieChart(view);
        RecyclerView recyclerView = view.findViewById(R.id.major_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The 5 passed here is the same count that showMainBusiness uses to decide whether the
        // expand button appears.
        this.majorBusinessAdapter = new MajorBusinessAdapter(mActivity, 5) {
            @Override
            protected void onBindView(RecyclerView.ViewHolder holder, int position) {
                // The field is assigned as soon as the constructor returns, which is before any
                // holder is bound, so this forward reaches the new adapter.
                majorBusinessAdapter.bindItem((MajorBusinessAdapter.ViewHolder) holder, position);
            }
        };
        recyclerView.setAdapter(this.majorBusinessAdapter);
        this.expandButton = view.findViewById(R.id.business_more_iv);
        this.expandButton.setOnClickListener(v -> toggleMajorExpand(v));
        // Tapping any row acts like tapping the expand button.
        this.majorBusinessAdapter.setOnItemClickListener((position, data) -> onMajorItemClick(position, data));


        this.loadMainBusiness();
    }

    private void onMajorItemClick(int position, Object data) {
        this.expandButton.performClick();
    }

    /**
     * Toggles the adapter between business type 2 and any other type. The button's selected state
     * is true only when type 2 is set, and notifyDataSetChanged rebinds every row under the new
     * type.
     */
    private void toggleMajorExpand(View view) {
        if (this.majorBusinessAdapter.getBusinessType() == 2) {
            this.majorBusinessAdapter.setBusinessType(1);
            this.expandButton.setSelected(false);
        } else {
            this.majorBusinessAdapter.setBusinessType(2);
            this.expandButton.setSelected(true);
        }

        this.majorBusinessAdapter.notifyDataSetChanged();
    }

    /**
     * Picks the tab set from the market: "us" gives type 1, "hk" gives type 0, and any other
     * market takes the default branch. With type 1, rb_2 is hidden and has no label, so a lookup
     * for its id finds nothing.
     */
    private void setupClassificationTabs(View view) {
        if (stockDetailViewModel.stock != null) {
            String market = stockDetailViewModel.stock.getMarket();
            byte type = -1;
            switch (market) {
                case "us":
                    type = 1;
                    break;
                case "hk":
                    type = 0;
                    break;
            }

            switch (type) {
                case 0:
                    ((RadioButton) view.findViewById(R.id.rb_1)).setText(R.string.business);
                    ((RadioButton) view.findViewById(R.id.rb_2)).setText(R.string.product);
                    ((RadioButton) view.findViewById(R.id.rb_3)).setText(R.string.area);
                    this.classificationLabels.put(R.id.rb_1, "Business");
                    this.classificationLabels.put(R.id.rb_2, "Product");
                    this.classificationLabels.put(R.id.rb_3, "Region");
                    break;
                case 1:
                    ((RadioButton) view.findViewById(R.id.rb_1)).setText(R.string.business);
                    view.findViewById(R.id.rb_2).setVisibility(View.GONE);
                    ((RadioButton) view.findViewById(R.id.rb_3)).setText(R.string.area);
                    this.classificationLabels.put(R.id.rb_1, "Business");
                    this.classificationLabels.put(R.id.rb_3, "Region");
                    break;
                default:
                    ((RadioButton) view.findViewById(R.id.rb_1)).setText(R.string.product);
                    ((RadioButton) view.findViewById(R.id.rb_2)).setText(R.string.industry);
                    ((RadioButton) view.findViewById(R.id.rb_3)).setText(R.string.area);
                    this.classificationLabels.put(R.id.rb_1, "Product");
                    this.classificationLabels.put(R.id.rb_2, "Industry");
                    this.classificationLabels.put(R.id.rb_3, "Region");
            }
        }

        // The listener and the header are set even when there is no stock. In that case
        // classificationLabels is empty and getClassificationTitle returns "".
        this.titleRadioGroup.setOnCheckedChangeListener((group, checkedId) -> onTitleChecked(group, checkedId));
        // The header starts with rb_1's title, so it matches only while rb_1 is the checked tab.
        this.profileMainLabel.setText(this.getClassificationTitle(R.id.rb_1));
    }


    /**
     * Finds the first bean whose classification equals the checked tab's label. If none matches,
     * showMainBusiness gets null and shows the empty view.
     */
    private void onTitleChecked(RadioGroup group, int checkedId) {
        if (this.mainBusinessEnabled) {
            this.profileMainLabel.setText(this.getClassificationTitle(checkedId));
            MainbusinessResponse.ListBean listBean = (MainbusinessResponse.ListBean) CollectionUtils
                    .findFirst(mainBusinessList, bean -> matchesClassification(checkedId, (MainbusinessResponse.ListBean) bean));
            showMainBusiness(listBean);
        }

    }

    private boolean matchesClassification(int checkedId, MainbusinessResponse.ListBean bean) {
        // An id with no entry gives a null label, which Check.isEquals compares against the bean's
        // classification.
        return Check.isEquals(bean.classification, classificationLabels.get(checkedId));
    }

    /**
     * "Business", "Industry" and "Product" each have their own title. "Region", or any other
     * non-null label, falls through to primary_area, and an unmapped id gives "".
     */
    private String getClassificationTitle(int checkedId) {
        String label = (String) this.classificationLabels.get(checkedId);
        if (label != null) {
            switch (label) {
                case "Business":
                    return ResourceUtils.getString(R.string.primary_business);
                case "Industry":
                    return ResourceUtils.getString(R.string.primary_industries);
                case "Product":
                    return ResourceUtils.getString(R.string.primary_product);
            }

            return ResourceUtils.getString(R.string.primary_area);
        }

        return "";
    }

    private void showWheelSelectDialog(View view) {
        // Uses the bean for the tab that is checked now. If no bean matches, no dialog opens.
        MainbusinessResponse.ListBean bean = (MainbusinessResponse.ListBean) CollectionUtils.findFirst(this.mainBusinessList,
                item -> matchesCheckedClassification((MainbusinessResponse.ListBean) item));
        if (bean == null) {
            return;
        }
        // The wheel lists that bean's lst_report, starting at its current checkedIndex.
        new WheelSelectDialog(this.mActivity, integer -> this.onReportSelected(bean, integer))
                .show(bean.lst_report, bean.checkedIndex);
    }

    private boolean matchesCheckedClassification(MainbusinessResponse.ListBean bean) {
        return Check.isEquals(bean.classification, classificationLabels.get(titleRadioGroup.getCheckedRadioButtonId()));
    }

    private void onReportSelected(MainbusinessResponse.ListBean listBean, Integer index) {
        // The choice is stored on the bean itself, so it persists across tab switches until the
        // next load replaces the beans.
        listBean.checkedIndex = index;
        showMainBusiness(listBean);
    }

    private void showMainBusiness(MainbusinessResponse.ListBean listBean) {
        // A null bean, or one with no breakdowns, shows the empty view and leaves the other
        // widgets as they were.
        if (listBean != null && !Check.isEmpty(listBean.lst_mainbusiness)) {
            // checkedIndex must be a valid index into lst_mainbusiness and lst_report. The unit
            // text is taken from the first part only, and only when the part list has one.
            List<MainbusinessResponse.ListBean.LstMainbusinessBean.PartBean> list = listBean.lst_mainbusiness.get(listBean.checkedIndex).list;
            if (Check.isNotEmpty(list)) {
                this.currencyTypeView.setText(ResourceUtils.getFormattedString(R.string.unit_str, list.get(0).curr_name));
            }
            if (Check.isNotEmpty(listBean.lst_report)) {
                // Because of the shared reversal in prepareMainBusiness, this label belongs to the
                // same period as the breakdown chosen above.
                this.dateFilterView.setText(listBean.lst_report.get(listBean.checkedIndex));
                this.dateFilterView.setVisibility(View.VISIBLE);
            } else {
                this.dateFilterView.setVisibility(View.GONE);
            }

            // The whole part list goes to the pie chart, which does its own filtering.
            this.updatePieChart(list);
            // Six or more parts show the expand button, and five or fewer, or none, hide it. For
            // example, 6 parts make it visible and 5 hide it.
            if (!Check.isNotEmpty(list) || list.size() <= 5) {
                this.expandButton.setVisibility(View.GONE);
            } else {
                this.expandButton.setVisibility(View.VISIBLE);
            }
            ((View) this.expandButton.getParent()).findViewById(R.id.label_business_more_iv).setVisibility(this.expandButton.getVisibility());

            // The list rows get every part, including those with non-positive rates that the pie
            // leaves out.
            this.majorBusinessAdapter.setDataList(list);
            this.businessStateLayout.showSuccessView();
        } else {
            this.businessStateLayout.showEmptyView();
        }

    }

    /**
     * A null or empty list leaves the chart untouched. Otherwise only parts whose rate is above
     * zero become slices, and each slice is sized by its share of their summed income, not by
     * rate. For example, incomes 30 and 70 give a sum of 100 and entries of 0.3 and 0.7.
     */
    private void updatePieChart(List list) {
        if (!Check.isEmpty(list)) {
            List<MainbusinessResponse.ListBean.LstMainbusinessBean.PartBean> list1 = CollectionUtils
                    .filter(list, item -> hasPositiveRate((MainbusinessResponse.ListBean.LstMainbusinessBean.PartBean) item));
            if (list1.isEmpty()) {
                // When no part has a positive rate, the chart is hidden.
                pieChart.setVisibility(View.GONE);
            } else {
                double sum = 0.0D;
                for (MainbusinessResponse.ListBean.LstMainbusinessBean.PartBean part : list1) {
                    sum += part.income;
                }

                List entries = new ArrayList();
                List colors = new ArrayList();
                // When the incomes add up to zero, no entries are made and the chart is shown with
                // an empty data set.
                if (!Utils.doubleEqualsZero(sum)) {
                    for (int idx = 0; idx < list1.size(); ++idx) {
                        MainbusinessResponse.ListBean.LstMainbusinessBean.PartBean part = list1.get(idx);
                        entries.add(new PieEntry((float) DoubleArithUtil.div(part.income, sum), part.mainbusiness));
                        // Colors cycle by slice index, so with five colors the sixth slice reuses
                        // the first.
                        colors.add(pieColors[idx % pieColors.length]);
                    }
                }

                Description desc = pieChart.getDescription();
                desc.setEnabled(false);

                PieDataSet dataSet = new PieDataSet(entries, "");
                dataSet.setColors(colors);
                // Values are not drawn, so the text, value-line and position settings below only
                // matter if value drawing is turned back on.
                dataSet.setDrawValues(false);
                dataSet.setValueTextSize(12.0F);
                dataSet.setValueTextColor(ContextCompat.getColor(BaseApplication.get(), R.color.dark_default_text_color));
                dataSet.setValueTypeface(Typeface.DEFAULT);
                dataSet.setSliceSpace(0.8f);
                dataSet.setSelectionShift(1.2f);
                dataSet.setValueLinePart1Length(100.0f);
                dataSet.setValueLineColor(Color.parseColor("#45BDBE"));
                dataSet.setValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
                dataSet.setValueLineVariableLength(false);
                dataSet.setValueLinePart2Length(0.0F);
                dataSet.setValueLineWidth(5F);

                PieData data = new PieData(dataSet);
                // Grouping with exactly two decimals; for example, 1234567.891 formats as
                // "1,234,567.89".
                DecimalFormat format = new DecimalFormat("###,###,##0.00");

                data.setValueFormatter(new DecimalValueFormatter(format));
                pieChart.setVisibility(View.VISIBLE);
                pieChart.setData(data);
                pieChart.invalidate();
            }
        }

    }

    private static boolean hasPositiveRate(MainbusinessResponse.ListBean.LstMainbusinessBean.PartBean part) {
        // Uses the rate after rounding in roundRate.
        return part.rate > 0.0D;
    }

    private void setupPieChart(View view) {
        // Reads the palette before the chart is needed, because updatePieChart indexes into it.
        pieColors = getResources().getIntArray(R.array.pieColors);
        ViewStub stub = view.findViewById(R.id.pie_view_stub);
        // When the stub is gone because it was already inflated, the chart is looked up by
        // R.id.pie_chart instead.
        if (stub == null) {
            pieChart = view.findViewById(R.id.pie_chart);
        } else {
            pieChart = (PieChart) stub.inflate();
        }

        // A color of 0 makes the 70% hole fully transparent.
        pieChart.setHoleColor(0);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setTransparentCircleRadius(0.0F);
        pieChart.setRotationEnabled(false);
        pieChart.setHoleRadius(70.0F);
        // Turns the start angle back by a quarter turn, so the first slice begins at the top.
        pieChart.setRotationAngle(-90.0F);
        // Entries already hold fractions of total income, so percent conversion stays off.
        pieChart.setUsePercentValues(false);
        pieChart.setDrawEntryLabels(false);
        Description description = pieChart.getDescription();
        description.setTextColor(ContextCompat.getColor(BaseApplication.get(), R.color.dark_default_text_color));
        description.setTextSize(14.0F);
        description.setXOffset(145f);
        pieChart.setHighlightPerTapEnabled(false);
        Legend legend = pieChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        // The legend is configured but turned off.
        legend.setEnabled(false);
    }

    private void onBusinessReload() {
        // Shows loading first so the user sees progress while the request runs.
        this.businessStateLayout.showLoadingView();
        this.loadMainBusiness();
    }


    // 以下是核心财务指标的代码

    public TextView priceUnitView;
    /**
     * At most five beans from the last successful indicator response, in reversed server order.
     */
    private List indicatorBeans;
    /**
     * Grid position of the indicator being plotted. It starts at 0, the first child.
     */
    private int selectedIndicator;
    private QuarterPopup quarterPopup;

    private void bindIndicators(View view) {
        // For language type 3, the grid is forced to 3 columns by 3 rows; other languages keep the
        // layout's grid.
        if (Global.getAppLangType() == 3) {
            this.indicatorGrid.setColumnCount(3);
            this.indicatorGrid.setRowCount(3);
        }

        // Marks the default child as selected before any data arrives.
        this.indicatorGrid.getChildAt(this.selectedIndicator).setSelected(true);

        int i;
        for (i = 0; i < this.indicatorGrid.getChildCount(); ++i) {
            // Child 6 uses the same HS-stock label choice as branch 6 of updateIndicatorChart.
            if (i == 6) {
                ((TextView) this.indicatorGrid.getChildAt(i)).setText(this.viewModel.stock.isHSStock() ? R.string.finance_ocfps : R.string.finance_cfps);
            }

            this.indicatorGrid.getChildAt(i).setOnClickListener(v -> onIndicatorClicked(v));
        }

        this.indicatorStateLayout.setOnReloadListener(() -> onIndicatorReload());
        // The first indicator load waits for this callback, because onLatestQuarter calls
        // loadIndicators even for a null response.
        this.stockFinanceSubViewModel.getLatestQuarterLiveData().observe(this, response -> onLatestQuarter(response));

        this.stockFinanceSubViewModel.refreshLatestQuarter();
    }

    private void onIndicatorReload() {
        // Shows loading before the retried request.
        this.indicatorStateLayout.showLoadingView();
        this.loadIndicators();
    }

    private void onIndicatorResponse(BaseResponse response) {
        // A failed call, a null list and an empty list all show the empty view.
        if (response.isSuccess()) {
            this.indicatorBeans = ((FinanceIndicatorChartResponse) response.getData()).getIndicatorBeans();
            if (this.indicatorBeans != null && !this.indicatorBeans.isEmpty()) {
                // Keeps the first five beans. For example, seven beans [b0..b6] become [b0..b4];
                // reversing that gives [b4..b0], which also reorders the first five slots of the
                // list returned by getIndicatorBeans.
                if (this.indicatorBeans.size() > 5) {
                    this.indicatorBeans = this.indicatorBeans.subList(0, 5);
                }

                this.indicatorStateLayout.showSuccessView();
                Collections.reverse(this.indicatorBeans);
                this.updateIndicatorChart();
            } else {
                this.indicatorStateLayout.showEmptyView();
            }
        } else {
            this.indicatorStateLayout.showEmptyView();
        }
    }

    /**
     * Deselects every other child. Only the tapped child updates selectedIndicator and redraws the
     * chart.
     */
    private void onIndicatorClicked(View v) {
        for (int i = 0; i < this.indicatorGrid.getChildCount(); ++i) {
            TextView child = (TextView) indicatorGrid.getChildAt(i);
            if (child != v) {
                child.setSelected(false);
            } else {
                selectedIndicator = i;
                child.setSelected(true);
                updateIndicatorChart();
            }
        }

    }

    /**
     * Builds the chart data for the selected indicator. Series A (priceRangeA, period 0) holds the
     * indicator values, series B (period 1) holds the year-on-year change in percent, and three
     * label groups are added for years, the A scale and the B scale. When there are no beans, the
     * empty view is shown instead.
     */
    private void updateIndicatorChart() {
        if (this.indicatorBeans != null && !this.indicatorBeans.isEmpty()) {
            SeriesAggregate aggregate = new SeriesAggregate();
            PriceRange priceRangeA = new PriceRange();
            priceRangeA.setPeriod(0);
            // Each series gets its own color through setMode.
            priceRangeA.setMode(ResourceUtils.getColorInt(this.mActivity, R.color.finance_indicator_1));
            PriceRange priceRangeB = new PriceRange();

            priceRangeB.setPeriod(1);
            priceRangeB.setMode(ResourceUtils.getColorInt(mActivity, R.color.finance_indicator_2));

            // Three label groups, each with its own index: 300 for year labels, 400 for the
            // series-A scale and 200 for the percent scale.
            PointSeries yearPoints = new PointSeries();
            yearPoints.setIndex(300);

            PointSeries indexPoints = new PointSeries();
            indexPoints.setIndex(400);

            PointSeries percentPoints = new PointSeries();
            percentPoints.setIndex(200);

            FinancePeriodSummary summary;


            // Branches 0 to 3 plot the raw annual value, tag it with formatAmount, and turn the
            // year-on-year fraction into percent. For example, 0.1234 becomes 12.34, with a tag
            // built from reBuildNum(2, 12.34) plus "%".
            if (this.selectedIndicator == 0) {
                priceRangeA.setLabel("ROE(%)");
                priceRangeB.setLabel(ResourceUtils.getString(R.string.yoy_rate));
                indicator1Label.setText("ROE(%)");
                indicator2Label.setText(ResourceUtils.getString(R.string.yoy_rate));

                int i = 0;
                while (i < this.indicatorBeans.size()) {
                    FinanceIndicatorChartResponse.IndicatorBean srcBean = (FinanceIndicatorChartResponse.IndicatorBean) this.indicatorBeans.get(i);
                    String year = srcBean.getYear() + "";
                    // Year labels are placed at value 0; only the text is used for the axis.
                    yearPoints.addPoint(new NamedValue(0.0D, year));

                    priceRangeA.addValue(srcBean.getRoeAnnual());
                    priceRangeA.addTag(NumberFormatUtils.formatAmount(srcBean.getRoeAnnual(), "0"));

                    double yoy = srcBean.getRoeAnnualYoy() * 100.0D;
                    priceRangeB.addValue(yoy);
                    priceRangeB.addTag(String.format("%s%%", Utils.reBuildNum(2, yoy)));
                    ++i;
                }

                // Ratio indicators have no unit, so the unit label is hidden.
                priceUnitView.setVisibility(View.GONE);
            }

            else if (this.selectedIndicator == 1) {
                // Same shape as branch 0, using the ROA fields.
                priceRangeA.setLabel("ROA(%)");
                priceRangeB.setLabel(ResourceUtils.getString(R.string.yoy_rate));
                indicator1Label.setText("ROA(%)");
                indicator2Label.setText(ResourceUtils.getString(R.string.yoy_rate));

                int i = 0;
                while (i < this.indicatorBeans.size()) {
                    FinanceIndicatorChartResponse.IndicatorBean srcBean = (FinanceIndicatorChartResponse.IndicatorBean) this.indicatorBeans.get(i);

                    String year = srcBean.getYear() + "";
                    yearPoints.addPoint(new NamedValue(0.0D, year));

                    priceRangeA.addValue(srcBean.getRoaAnnual());
                    priceRangeA.addTag(NumberFormatUtils.formatAmount(srcBean.getRoaAnnual(), "0"));

                    double yoy = srcBean.getRoaAnnualYoy() * 100.0D;

                    priceRangeB.addValue(yoy);
                    priceRangeB.addTag(String.format("%s%%", Utils.reBuildNum(2, yoy)));
                    ++i;
                }

                priceUnitView.setVisibility(View.GONE);
            }

            else if (this.selectedIndicator == 2) {
                // Same shape as branch 0, using the PE fields.
                priceRangeA.setLabel("PE");
                priceRangeB.setLabel(ResourceUtils.getString(R.string.yoy_rate));
                indicator1Label.setText("PE");
                indicator2Label.setText(ResourceUtils.getString(R.string.yoy_rate));

                int i = 0;
                while (i < this.indicatorBeans.size()) {
                    FinanceIndicatorChartResponse.IndicatorBean srcBean = (FinanceIndicatorChartResponse.IndicatorBean) this.indicatorBeans.get(i);

                    String year = srcBean.getYear() + "";
                    yearPoints.addPoint(new NamedValue(0.0D, year));
                    priceRangeA.addValue(srcBean.getPeAnnual());
                    priceRangeA.addTag(NumberFormatUtils.formatAmount(srcBean.getPeAnnual(), "0"));

                    double yoy = srcBean.getPeAnnualYoy() * 100.0D;

                    priceRangeB.addValue(yoy);
                    priceRangeB.addTag(String.format("%s%%", Utils.reBuildNum(2, yoy)));
                    ++i;
                }

                priceUnitView.setVisibility(View.GONE);
            }

            else if (this.selectedIndicator == 3) {
                // Same shape as branch 0, using the PB fields.
                priceRangeA.setLabel("PB");
                priceRangeB.setLabel(ResourceUtils.getString(R.string.yoy_rate));
                indicator1Label.setText("PB");
                indicator2Label.setText(ResourceUtils.getString(R.string.yoy_rate));

                int i = 0;
                while (i < this.indicatorBeans.size()) {
                    FinanceIndicatorChartResponse.IndicatorBean srcBean = (FinanceIndicatorChartResponse.IndicatorBean) this.indicatorBeans.get(i);
                    String year = srcBean.getYear() + "";
                    yearPoints.addPoint(new NamedValue(0.0D, year));
                    priceRangeA.addValue(srcBean.getPbAnnual());
                    priceRangeA.addTag(NumberFormatUtils.formatAmount(srcBean.getPbAnnual(), "0"));

                    double yoy = srcBean.getPbAnnualYoy() * 100.0D;
                    priceRangeB.addValue(yoy);
                    priceRangeB.addTag(String.format("%s%%", Utils.reBuildNum(2, yoy)));
                    ++i;
                }

                priceUnitView.setVisibility(View.GONE);
            }

            else if (this.selectedIndicator == 4) {
                priceRangeA.setLabel("EPS");
                priceRangeB.setLabel(ResourceUtils.getString(R.string.yoy_rate));
                indicator1Label.setText("EPS");
                indicator2Label.setText(ResourceUtils.getString(R.string.yoy_rate));

                // Per-share values are shown in a common unit. The bean whose resolveUnit result
                // has the largest value sets the divisor. For example, with candidate values 1 and
                // 1000, the divisor is 1000 and a scaleValue result of 2500 plots as 2.5.
                summary = null;

                for (Object indicatorObject : indicatorBeans) {
                    FinanceIndicatorChartResponse.IndicatorBean srcBean = (FinanceIndicatorChartResponse.IndicatorBean) indicatorObject;

                    FinancePeriodSummary candidate = NumberFormatUtils.resolveUnit("0", srcBean.getEpsAnnual());
                    if (summary == null || candidate.getValue() > summary.getValue()) {
                        summary = candidate;
                    }

                    // Currency codes with no known label fall back to the CNY name.
                    String currency = CurrencyNames.getLabelByCode(srcBean.getCurrType());
                    if (TextUtils.isEmpty(currency)) {
                        currency = CurrencyNames.CNY.name();
                    }

                    // Runs on every pass, so the currency shown is the last bean's, even when an
                    // earlier bean set the unit.
                    summary.setFormatArg(currency);
                }

                // indicatorBeans is non-empty here, so the loop always sets summary and "--" is
                // only a fallback.
                priceUnitView.setText(summary != null ? summary.format() : "--");

                int idx = 0;
                while (idx < this.indicatorBeans.size()) {
                    FinanceIndicatorChartResponse.IndicatorBean srcBean = (FinanceIndicatorChartResponse.IndicatorBean) this.indicatorBeans.get(idx);
                    String year = srcBean.getYear() + "";
                    yearPoints.addPoint(new NamedValue(0.0D, year));
                    if (summary != null) {
                        priceRangeA.addValue(NumberFormatUtils.scaleValue(srcBean.getEpsAnnual(), "0") / summary.getValue());
                    }

                    // The tag keeps the unscaled formatted amount, while the plotted value is
                    // divided by the chosen unit.
                    priceRangeA.addTag(NumberFormatUtils.formatAmount(srcBean.getEpsAnnual(), "0"));

                    double yoy = srcBean.getEpsAnnualYoy() * 100.0D;
                    priceRangeB.addValue(yoy);
                    priceRangeB.addTag(String.format("%s%%", Utils.reBuildNum(2, yoy)));
                    ++idx;
                }

                // Per-share indicators show the unit label, which branches 0 to 3 hide.
                priceUnitView.setVisibility(View.VISIBLE);
            } else if (this.selectedIndicator == 5) {
                // Same unit and currency handling as branch 4, using the BPS fields.
                priceRangeA.setLabel(ResourceUtils.getString(R.string.finance_bps));
                priceRangeB.setLabel(ResourceUtils.getString(R.string.yoy_rate));
                indicator1Label.setText(ResourceUtils.getString(R.string.finance_bps));
                indicator2Label.setText(ResourceUtils.getString(R.string.yoy_rate));

                summary = null;

                for (Object indicatorObject : indicatorBeans) {
                    FinanceIndicatorChartResponse.IndicatorBean srcBean = (FinanceIndicatorChartResponse.IndicatorBean) indicatorObject;
                    FinancePeriodSummary candidate = NumberFormatUtils.resolveUnit("0", srcBean.getBpsAnnual());
                    if (summary == null || candidate.getValue() > summary.getValue()) {
                        summary = candidate;
                    }

                    String currency = CurrencyNames.getLabelByCode(srcBean.getCurrType());
                    if (TextUtils.isEmpty(currency)) {
                        currency = CurrencyNames.CNY.name();
                    }

                    summary.setFormatArg(currency);
                }

                priceUnitView.setText(summary != null ? summary.format() : "--");

                int idx = 0;
                while (idx < this.indicatorBeans.size()) {
                    FinanceIndicatorChartResponse.IndicatorBean srcBean = (FinanceIndicatorChartResponse.IndicatorBean) this.indicatorBeans.get(idx);

                    String year = srcBean.getYear() + "";
                    yearPoints.addPoint(new NamedValue(0.0D, year));
                    if (summary != null) {
                        priceRangeA.addValue(NumberFormatUtils.scaleValue(srcBean.getBpsAnnual(), "0") / summary.getValue());
                    }

                    priceRangeA.addTag(NumberFormatUtils.formatAmount(srcBean.getBpsAnnual(), "0"));

                    double yoy = srcBean.getBpsAnnualYoy() * 100.0D;
                    priceRangeB.addValue(yoy);
                    priceRangeB.addTag(String.format("%s%%", Utils.reBuildNum(2, yoy)));
                    ++idx;
                }

                priceUnitView.setVisibility(View.VISIBLE);
            } else if (this.selectedIndicator == 6) {
                // The label depends on isHSStock, but the data always comes from the Ocfps
                // getters.
                priceRangeA.setLabel(ResourceUtils.getString(viewModel.stock.isHSStock() ? R.string.finance_ocfps : R.string.finance_cfps));
                priceRangeB.setLabel(ResourceUtils.getString(R.string.yoy_rate));
                indicator1Label.setText(ResourceUtils.getString(viewModel.stock.isHSStock() ? R.string.finance_ocfps : R.string.finance_cfps));
                indicator2Label.setText(ResourceUtils.getString(R.string.yoy_rate));

                summary = null;

                for (Object indicatorObject : indicatorBeans) {
                    FinanceIndicatorChartResponse.IndicatorBean srcBean = (FinanceIndicatorChartResponse.IndicatorBean) indicatorObject;
                    FinancePeriodSummary candidate = NumberFormatUtils.resolveUnit("0", srcBean.getOcfpsAnnual());
                    if (summary == null || candidate.getValue() > summary.getValue()) {
                        summary = candidate;
                    }

                    String currency = CurrencyNames.getLabelByCode(srcBean.getCurrType());
                    if (TextUtils.isEmpty(currency)) {
                        currency = CurrencyNames.CNY.name();
                    }

                    summary.setFormatArg(currency);
                }

                priceUnitView.setText(summary != null ? summary.format() : "--");

                int x = 0;
                while (x < this.indicatorBeans.size()) {
                    FinanceIndicatorChartResponse.IndicatorBean srcBean = (FinanceIndicatorChartResponse.IndicatorBean) this.indicatorBeans.get(x);

                    String year = srcBean.getYear() + "";
                    yearPoints.addPoint(new NamedValue(0.0D, year));
                    if (summary != null) {
                        priceRangeA.addValue(NumberFormatUtils.scaleValue(srcBean.getOcfpsAnnual(), "0") / summary.getValue());
                    }

                    priceRangeA.addTag(NumberFormatUtils.formatAmount(srcBean.getOcfpsAnnual(), "0"));

                    double yoy = srcBean.getOcfpsAnnualYoy() * 100.0D;
                    priceRangeB.addValue(yoy);
                    priceRangeB.addTag(String.format("%s%%", Utils.reBuildNum(2, yoy)));
                    ++x;
                }

                priceUnitView.setVisibility(View.VISIBLE);
            } else if (this.selectedIndicator == 7) {
                // Same unit and currency handling as branch 4, using the GRPS fields.
                priceRangeA.setLabel(ResourceUtils.getString(R.string.finance_grps));
                priceRangeB.setLabel(ResourceUtils.getString(R.string.yoy_rate));
                indicator1Label.setText(ResourceUtils.getString(R.string.finance_grps));
                indicator2Label.setText(ResourceUtils.getString(R.string.yoy_rate));

                summary = null;

                for (Object indicatorObject : indicatorBeans) {
                    FinanceIndicatorChartResponse.IndicatorBean srcBean = (FinanceIndicatorChartResponse.IndicatorBean) indicatorObject;
                    FinancePeriodSummary candidate = NumberFormatUtils.resolveUnit("0", srcBean.getGrpsAnnual());
                    if (summary == null || candidate.getValue() > summary.getValue()) {
                        summary = candidate;
                    }

                    String currency = CurrencyNames.getLabelByCode(srcBean.getCurrType());
                    if (TextUtils.isEmpty(currency)) {
                        currency = CurrencyNames.CNY.name();
                    }

                    summary.setFormatArg(currency);
                }

                priceUnitView.setText(summary != null ? summary.format() : "--");

                int i = 0;
                while (i < this.indicatorBeans.size()) {
                    FinanceIndicatorChartResponse.IndicatorBean srcBean = (FinanceIndicatorChartResponse.IndicatorBean) this.indicatorBeans.get(i);
                    String year = srcBean.getYear() + "";
                    yearPoints.addPoint(new NamedValue(0.0D, year));
                    if (summary != null) {
                        priceRangeA.addValue(NumberFormatUtils.scaleValue(srcBean.getGrpsAnnual(), "0") / summary.getValue());
                    }

                    priceRangeA.addTag(NumberFormatUtils.formatAmount(srcBean.getGrpsAnnual(), "0"));

                    double yoy = srcBean.getGrpsAnnualYoy() * 100.0D;
                    priceRangeB.addValue(yoy);
                    priceRangeB.addTag(String.format("%s%%", Utils.reBuildNum(2, yoy)));
                    ++i;
                }

                priceUnitView.setVisibility(View.VISIBLE);
            }

            // Only series A is normalized; series B keeps its percent values.
            priceRangeA.normalize(false);
            aggregate.addToSeriesA(priceRangeA);
            aggregate.addToSeriesB(priceRangeB);

            // Each scale gets three labels: low, midpoint and high. For example, low 2 and high 10
            // give a midpoint of 6.
            double lowA = aggregate.getLowA();
            double highA = aggregate.getHighA();
            double midA = (lowA + highA) / 2.0D;

            indexPoints.addPoint(new NamedValue(lowA, Utils.reBuildNum(2, lowA)));
            indexPoints.addPoint(new NamedValue(midA, Utils.reBuildNum(2, midA)));
            indexPoints.addPoint(new NamedValue(highA, Utils.reBuildNum(2, highA)));

            double lowB = aggregate.getLowB();
            double highB = aggregate.getHighB();
            double midB = (lowB + highB) / 2.0D;

            // Sets the same index as at creation, so nothing changes.
            percentPoints.setIndex(200);
            percentPoints.addPoint(new NamedValue(lowB, Utils.reBuildNum(2, lowB) + "%"));
            percentPoints.addPoint(new NamedValue(midB, Utils.reBuildNum(2, midB) + "%"));
            percentPoints.addPoint(new NamedValue(highB, Utils.reBuildNum(2, highB) + "%"));

            aggregate.addGroup(yearPoints);
            aggregate.addGroup(indexPoints);
            aggregate.addGroup(percentPoints);
            // The chart view gets the finished data once all series and label groups are added.
            financeChart.setData(aggregate);
        } else {
            indicatorStateLayout.showEmptyView();
        }
    }

    private void onLatestQuarter(FinanceLatestQuarterResponse response) {
        // Stores the latest quarter. When a popup item has that value, the date text and the popup
        // selection are updated; if none matches, fiscalQuarter still changes but the text keeps
        // its old label.
        if (response != null) {
            fiscalQuarter = response.getFiscal_quarter();
            for (Object popupData : quarterPopup.getData()) {
                QuarterPopup.QuarterItem item = (QuarterPopup.QuarterItem) popupData;
                if (Objects.equals(item.getValue(), fiscalQuarter)) {
                    reportDateView.setText(item.getLabel());
                    quarterPopup.selectQuarter(fiscalQuarter, 0);
                    break;
                }
            }
        }
        // Runs whether or not a response arrived, so a null response still loads with the previous
        // quarter.
        this.loadIndicators();
    }

    private void onQuarterSelected(int pos, QuarterPopup.QuarterItem item) {
        // The chosen value becomes the quarter for the next request, and its label goes to both
        // the date view and the chart.
        fiscalQuarter = item.getValue();
        reportDateView.setText(item.getLabel());
        financeChart.setQuarterName(item.getLabel());

        loadIndicators();
    }

    // 切换图表、列表
    private void switchFragment(String from) {
        // The child fragment for a tag is created once and found again later through that tag.
        Fragment fragment = fragmentManager.findFragmentByTag(from);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragment == null) {
            fragment = createFragment(from);
            transaction.add(R.id.framelayout, fragment, from);
        }

        // Hides every current child fragment except the tagged one, including children this method
        // did not add. A fragment added in this same transaction is not listed yet, and added
        // fragments are visible by default.
        for (Fragment fm : fragmentManager.getFragments()) {
            if (fm.getTag() != null && from.equals(fm.getTag())) {
                transaction.show(fm);
            } else {
                transaction.hide(fm);
            }
        }
        // commit is asynchronous, so the switch takes effect on the next pass of the fragment
        // manager.
        transaction.commit();
    }

    /**
     * Only the list fragments get the arguments bundle holding KEY_STOCK; the chart fragment gets
     * none. HS stocks get the A-share list, and any tag other than CHART falls through to a list.
     */
    private Fragment createFragment(String fromFlag) {
        Bundle arg = new Bundle();
        arg.putParcelable("KEY_STOCK", viewModel.stock);
        switch (fromFlag) {
            case CHART:
                return new FinanceChartFragment();
            case TEXT:
            default:
                if (viewModel.stock.isHSStock()) {
                    return new AshareFinanceListFragment().initialization(arg);
                } else {
                    return new FinanceListFragment().initialization(arg);
                }
        }
    }

    /**
     * Tags of the two child fragments, also used to find them in fragmentManager.
     */
    private static final String TEXT = "TEXT";
    private static final String CHART = "CHART";

}
