/*
 * Lets the user look up stocks by keyword. Before any text is typed it shows a home list built
 * from search history, popular stocks and fund, recommendation and multi-asset sections. Each text
 * change calls requestSearch, which builds a StocksStream limited by searchType and the market
 * extras. That request starts 500 ms later and fills searchResults, which are shown in
 * afterSearchLayout; clearing the text switches back to the home list. Picking a stock either
 * opens StockDetailActivity or, for searchType 1 and 4, posts a StockChangeEvent2 on the Rx bus
 * and finishes. recentStocks is shared by the history row, saved through SearchHistoryManager and
 * capped at 50, and every change to it goes through refreshItems. initBaseView relies on
 * searchType and market already having been read by initBaseData.
 */
package com.fentalor.stock.module.quote.search;

import com.trello.rxlifecycle4.android.ActivityEvent;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.bean.BaseItem;
import com.fentalor.stock.bean.Placeholder;
import com.fentalor.stock.bean.PositionHolder;
import com.fentalor.stock.bean.DimenProvider;
import com.fentalor.stock.module.quote.api.bean.MultiassetBean;
import com.fentalor.stock.module.quote.api.response.FundHomePageResponse;
import com.fentalor.stock.module.quote.api.response.MultiFinanceResponse;
import com.fentalor.stock.module.quote.api.response.SearchRecommendResponse;
import com.fentalor.stock.module.quote.search.adpter.ETFAdapter;
import com.fentalor.stock.module.quote.search.adpter.SearchAdapter;
import com.fentalor.stock.module.quote.search.api.RecommendResponse;
import com.fentalor.stock.module.quote.search.api.SearchLoader;
import com.fentalor.stock.module.quote.search.view.StockFlowLayout;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.ClickThrottle;
import com.fentalor.stock.utils.DensityUtils;
import com.fentalor.stock.utils.GlideUtil;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.utils.StringUtilsKt;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.SimpleTextWatcher;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.recycler.inject.IViewInjector;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.common.feature.IFeatureStrategy;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.common.rx.SingleNextObserver;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.utils.Check;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.stream.StocksStream;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import com.fentalor.stock.cryptos.SinglePageEvent;
import com.fentalor.stock.module.trade.views.TradeEvents.StockChangeEvent2;

import history.SearchHistoryManager;

import app.stock.AddTipHelper;

public class SearchActivity extends BaseActivity implements SearchAdapter.OnStockSelectListener {
    /**
     * Read from the "key_search_type" extra, and -1 when the extra is absent. Values 1 and 4 hand
     * the chosen stock back over the bus, 3 restricts searches and history to US stocks, and any
     * other value opens the detail page.
     */
    private int searchType;
    private String market;
    /**
     * Raw list taken from a string-array extra. When it is non-empty it replaces the market array
     * in requestSearch, and isFilteredOut uses it to drop history entries.
     */
    private List markets;
    private AddTipHelper stockOptHelper;
    /**
     * Group that onStockSelected adds stocks to; it is 0 when the extra is absent.
     */
    private int groupId;
    private String groupName;

    protected StateLayout stateLayout;

    private RecyclerView fundRecyclerView;
    private EditText searchEdit;
    private ImageView clearIcon;
    private RecyclerView resultRecyclerView;
    private SlimAdapter slimAdapter;
    private ViewGroup afterSearchLayout;

    private SearchAdapter searchAdapter;

    private FundHomePageResponse.NormalFundBean fundHomePage;
    private SearchRecommendResponse searchRecommend;
    private MultiFinanceResponse multiFinance;

    private Disposable searchDisposable;

    /**
     * Counts refreshItems calls; the empty-state row is only added from the fifth rebuild on.
     */
    private int refreshCount;

    /**
     * Tag stored as the fund header's mType; onSectionMoreClick only reacts to headers carrying
     * this tag.
     */
    private final String fundType = "fund";

    /**
     * Newest first; addToRecentStocks keeps it at 50 entries or fewer.
     */
    private ArrayList<Stock> recentStocks = new ArrayList<>();
    private ArrayList<Stock> popularStocks = new ArrayList<>();
    /** The popular-searches section's row (bound by bindPopularSection). */
    private static final BaseItem POPULAR_SECTION = new BaseItem() {
    };
    /**
     * This list object is handed to SearchAdapter at construction and is only cleared and refilled
     * in place, never replaced.
     */
    private List<Stock> searchResults = new ArrayList<>();
    /**
     * Mixed-type rows; slimAdapter chooses each row's layout and binder from the element's class.
     */
    private List displayItems = new ArrayList<>();

    private void onCancelClick(View view) {
        onBackPressed();
    }
    /**
     * For "sz", "sh" and "hk" any HS or HK stock matches, so market "sh" accepts an hk stock. Any
     * other market value needs an exact match of getMarket(): market "us" accepts only stocks
     * whose market is "us".
     */
    private boolean matchesMarket(Stock stockItem) {
        if ("sz".equals(market)) {
            return stockItem.isHSStock() || stockItem.isHKStock();
        }
        if ("sh".equals(market)) {
            return stockItem.isHSStock() || stockItem.isHKStock();
        }
        if ("hk".equals(market)) {
            return stockItem.isHSStock() || stockItem.isHKStock();
        }
        return stockItem.getMarket().equals(market);
    }

    /**
     * Loads the icon with a default placeholder; tapping the row goes to onInvestmentClicked.
     */
    private void bindInvestmentItem(SearchRecommendResponse.ListBean.ItemsBean item, IViewInjector injector) {
        ImageView logoView = injector.findViewById(R.id.iv_logo);
        GlideUtil.loadUrlPlaceholderOnly(this, item.icon, R.drawable.icon_multi_default, logoView);
        injector.text(R.id.tv_name, item.title);
        injector.text(R.id.tv_desc, item.subTitle);
        injector.itemView().setOnClickListener(v -> onInvestmentClicked(item, v));
    }

    private void bindFundItem(FundHomePageResponse.NormalFundBean.DataBean fundItem, IViewInjector injector) {
        // position is set by refreshItems, so only the first fund row gets the gold icon.
        injector.image(R.id.iv_logo, fundItem.position == 0 ? R.drawable.ic_fund_gold : R.drawable.ic_fund_silver);
        injector.text(R.id.tv_title, fundItem.title);
        injector.text(R.id.tv_profit, fundItem.getProfit());
        injector.textColor(R.id.tv_profit, fundItem.getProfitColor());
        injector.text(R.id.tv_desc, fundItem.getTypeDesc());
        injector.text(R.id.tv_profit_type, fundItem.apyTypeName);
        injector.itemView().setOnClickListener(v -> onFundClicked(fundItem, v));
    }
    /**
     * The search key acts on its own only when there is exactly one result: it records that stock
     * and opens it or hands it back. With zero or several results it just hides the keyboard.
     * Returning true consumes the search action; any other action returns false so default
     * handling runs.
     */
    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if(EditorInfo.IME_ACTION_SEARCH == actionId) {
            if (searchResults.size() == 1) {
                Stock stock = searchResults.get(0);
                addToRecentStocks(stock);

                // Types 1 and 4 return the stock to whoever is listening on the bus and close this
                // screen. hasMarket is true when a market extra was given.
                if (searchType != 1 && searchType != 4) {
                    openStockDetail(stock);
                } else {
                    StockChangeEvent2 event2 = new StockChangeEvent2(stock);
                    event2.setHasMarket(!TextUtils.isEmpty(market));
                    SingleManager.getRxBus().post(event2);
                    finish();
                }
            }
            hideKeyboard(searchEdit);
            return true;
        }
        return false;
    }
    /**
     * Compares by full class name, so only events naming this activity pass the filter set up in
     * initBaseView.
     */
    private static boolean isSearchPageEvent(SinglePageEvent event) {
        return Objects.equals(event.getClassName(), SearchActivity.class.getName());
    }
    /**
     * Saving the emptied list means the next loadSearchHistory starts with no history.
     */
    private void onClearHistoryClick(View view) {
        recentStocks.clear();
        persistSearchHistory();
        refreshItems();
    }
    /**
     * Bound again on every rebuild, so resetStocks always receives the current recentStocks.
     * Tapping a chip goes to onStockClicked.
     */
    private void bindSearchFlow(Placeholder placeholder, IViewInjector injector) {
        StockFlowLayout flowLayout = injector.findViewById(R.id.layout_stock_flow);
        flowLayout.setTitle(ResourceUtils.getString(R.string.search_history));
        flowLayout.setCallBack(this::onStockClicked);
        flowLayout.getMoreV().setOnClickListener(v -> toggleFoldFlow(flowLayout, v));
        flowLayout.getClearV().setOnClickListener(this::onClearHistoryClick);
        flowLayout.resetStocks(recentStocks);
    }
    private void bindMultiFinance(MultiassetBean bean, IViewInjector injector) {
        RecyclerView recyclerView = injector.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Each row gets its own adapter, so every section keeps its own blocks and column id.
        ETFAdapter adapter = new ETFAdapter(null, this);
        adapter.setColumnId(bean.getClomunId());
        adapter.setItems(bean.getBlocks());
        recyclerView.setAdapter(adapter);
    }
    /**
     * A null list leaves searchResults empty, which shows the empty view instead of the list.
     */
    private void updateSearchResults(List<Stock> stocks) {
        searchResults.clear();
        if (stocks != null) {
            searchResults.addAll(stocks);
        }

        searchAdapter.notifyDataSetChanged();
        if (searchAdapter.getItemCount() == 0) {
            stateLayout.showEmptyView();
        } else {
            stateLayout.showSuccessView();
        }
    }
    /**
     * Cancels the pending or running search, if any; calling it with nothing pending does nothing.
     */
    private void disposeSearchRequest() {
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
    }
    /**
     * Leaves early when the keyword no longer matches the field text, so a stale keyword never
     * starts a request.
     */
    private void requestSearch(final String keyword) {
        if (!TextUtils.equals(keyword, searchEdit.getText().toString())) {
            return;
        }

        // Set before the request so handleResult can drop responses whose keyword is not the
        // latest one.
        searchAdapter.setKeyword(keyword);
        // Together with the 500 ms delaySubscription below, this cancels the previous keystroke's
        // request before its delay ends. As a result, only text left unchanged for half a second
        // reaches the service.
        disposeSearchRequest();

        // For example, market "sh" gives {"sz","sh","hk"}, market "us" gives {"us"}, and a
        // non-empty markets extra overrides both. With neither extra the array stays null.
        String[] marketArray = null;
        if (!TextUtils.isEmpty(market)) {
            if ("sz".equals(market) || "sh".equals(market) || "hk".equals(market)) {
                marketArray = new String[] { "sz", "sh", "hk" };
            } else {
                marketArray = new String[] { market };
            }
        }
        if (markets != null && !markets.isEmpty()) {
            marketArray = (String[]) markets.toArray(new String[0]);
        }
        // Strips "us" when the US feature is off; a null array is left as it is.
        if (marketArray != null && !SingleManager.getFeatureStrategy().isSupportFeature(Feature.OPTIONAL_US)) {
            marketArray = StringUtilsKt.removeStrings(marketArray, "us");
        }
        StocksStream stocksStream;
        // searchType 1 passes the type list {1,2,3,4,5} without a market extra and {1,2,6} with
        // one. Type 3 always searches only "us" with type {1}.
        if (searchType == 1) {
            stocksStream = QuoteManager.buildStocksStream(keyword, 0, 50, marketArray, null,
                    TextUtils.isEmpty(market) ? new int[]{1, 2, 3, 4, 5} : new int[]{1, 2, 6});
        } else if (searchType == 3) {
            stocksStream = QuoteManager.buildStocksStream(keyword, 0, 50, new String[]{"us"}, null, new int[]{1});
        } else {
            // In this branch the local market list from the feature strategy shadows the field, so
            // marketArray from above is not passed here. The excluded type3 values are copied from
            // the list into an int array.
            IFeatureStrategy featureStrategy = SingleManager.getFeatureStrategy();
            List<Integer> list = featureStrategy.getExcludeType3();
            int[] exclude = new int[list.size()];
            for (int i = 0; i < list.size(); i++) {
                exclude[i] = list.get(i);
            }
            List<String> market = featureStrategy.getSearchMarket();
            stocksStream = QuoteManager.buildStocksStream(keyword, 0, 50, market.toArray(new String[market.size()]), null,
                    null, null, null, 0, null, new int[]{202}, exclude);
        }
        // Applied last, so it holds for every searchType whenever the ZHT feature is on and the CN
        // feature is off.
        if (SingleManager.getFeatureStrategy().isSupportFeature(Feature.OPTIONAL_ZHT) && !SingleManager.getFeatureStrategy().isSupportFeature(Feature.OPTIONAL_CN)) {
            stocksStream.setExcludeNotSHSC(1);
        }
        QuoteManager manager = QuoteModelHelper.getQuoteManager();
        manager.requestStream(stocksStream).delaySubscription(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleNextObserver<StocksStream>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                Tip.showShortToastRes(R.string.network_error_try_again);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                searchDisposable = disposable;
            }

            @Override
            public void onSuccess(StocksStream data) {
                handleResult(data);
            }

            // Every outcome other than a successful response for the current keyword clears the
            // list. A failure also shows a toast, unless the error is null or its code is 806000.
            public void handleResult(StocksStream stream) {
                super.onSuccess(stream);
                if (stream.isSuccessed()) {
                    if (stream.getKeyword().equals(searchAdapter.getKeyword())) {
                        if (stream.getStocks() != null) {
                            updateSearchResults(stream.getStocks());
                        } else {
                            updateSearchResults(null);
                        }
                    } else {
                        updateSearchResults(null);
                    }
                } else {
                    updateSearchResults(null);

                    if (stream.getError() != null && stream.getError().getErrorCode() != 806000) {
                        Tip.showShortToastRes(R.string.network_error_try_again);
                    }
                }
            }
        });
    }
    /**
     * Handles taps on history chips. OTC funds open a web page built from the stock code, and
     * unlike result taps these taps do not reorder the history.
     */
    private void onStockClicked(Stock stockItem) {
        if (ClickThrottle.tryAcquire()) {
            if (stockItem.isOtcFundStock()) {
                String url = "/hqzx/market/fund.html#/detail/" + stockItem.getCode();
                CommonWebViewActivity.start(this, "", HttpDomainPath.buildWebUrl(url));
                return;
            }
            if (searchType != 1 && searchType != 4) {
                openStockDetail(stockItem);
            } else {
                StockChangeEvent2 changeEvent = new StockChangeEvent2(stockItem);
                changeEvent.setHasMarket(!TextUtils.isEmpty(market));
                SingleManager.getRxBus().post(changeEvent);
                finish();
            }
        }
    }
    /**
     * Writes the whole in-memory list, so the saved history becomes exactly recentStocks.
     */
    private void persistSearchHistory() {
        SearchHistoryManager.getInstance().save(recentStocks);
    }
    /**
     * Appends to recentStocks without clearing it, so it runs once, from initBaseView. Because
     * later saves write only recentStocks, entries skipped here are not part of what those saves
     * store.
     */
    private void loadSearchHistory() {
        List<Stock> history = SearchHistoryManager.getInstance().load();
        for (Stock stock : history) {
            if (searchType == 1) {
                int type1 = stock.getType1();
                if (type1 >= 1 && type1 <= 5) {
                    // This reads as (market set and not matching) or excluded by markets. For
                    // example, with market "us" and a stored hk stock, the entry is skipped.
                    if (market != null && !matchesMarket(stock) || isFilteredOut(stock)) {
                        continue;
                    }
                } else {
                    continue;
                }
            } else if (searchType == 3) {
                // searchType 3 keeps only standard US stocks; any other type except 1 keeps every
                // stored entry.
                if (!stock.isUSStock() || !stock.isStandStock()) {
                    continue;
                }
            }
            recentStocks.add(stock);
        }
        refreshItems();
    }
    private static void toggleFoldFlow(StockFlowLayout layout, View v) {
        layout.foldFlow(!layout.isFold());
    }
    /**
     * The stock is taken from searchResults by index, and the passed item is ignored. Every tap is
     * recorded in history first, even for OTC funds and for type 3, which does nothing more.
     */
    private void onResultItemClick(int index, Stock stockItem) {
        if (ClickThrottle.tryAcquire()) {
            if (searchResults.isEmpty()) {
                return;
            }
            stockItem = searchResults.get(index);
            addToRecentStocks(stockItem);
            if (stockItem.isOtcFundStock()) {
                String url = "/hqzx/market/fund.html#/detail/" + stockItem.getCode();
                CommonWebViewActivity.start(this, "", HttpDomainPath.buildWebUrl(url));
                return;
            }
            switch (searchType) {
                case 1:
                case 4:
                    StockChangeEvent2 changeEvent = new StockChangeEvent2(stockItem);
                    changeEvent.setHasMarket(!TextUtils.isEmpty(market));
                    SingleManager.getRxBus().post(changeEvent);
                    finish();
                    break;
                case 3:
                    break;
                default:
                    openStockDetail(stockItem);
                    break;
            }
        }
    }
    /**
     * Only the fund header carries the fundType tag, so taps on other headers do nothing. The
     * throttle is checked only after the tag matches.
     */
    private void onSectionMoreClick(DimenProvider title, View view) {
        if (!TextUtils.equals(fundType, title.getMType())) {
            return;
        }
        if (ClickThrottle.tryAcquire()) {
            // Routes to the native fund screen through the navigation helper.
            SingleManager.getGotoNativeTools().startActivity(this, "fentaLor-goto://main_fund");
        }
    }
    /**
     * The subtitle and "more" label are hidden when empty, so headers built with null for these
     * show only the title.
     */
    private void bindSectionTitle(DimenProvider title, IViewInjector injector) {
        injector.text(R.id.tv_title, title.getTitle());
        injector.text(R.id.tv_sub_title, title.getSubTitle());
        injector.visibility(R.id.tv_sub_title, Check.isEmpty(title.getSubTitle()) ? View.GONE : View.VISIBLE);
        injector.text(R.id.tv_more, title.getMore());
        injector.visibility(R.id.tv_more, Check.isEmpty(title.getMore()) ? View.GONE : View.VISIBLE);
        injector.itemView().setOnClickListener(v -> onSectionMoreClick(title, v));
    }
    static void bindPopularSearch(SearchActivity activity, BaseItem item, IViewInjector injector) {
        activity.bindPopularSection(item, injector);
    }

    /**
     * Shares the history row's layout but hides the clear button, because popular stocks cannot be
     * cleared.
     */
    private void bindPopularSection(BaseItem item, IViewInjector injector) {
        StockFlowLayout flowLayout = injector.findViewById(R.id.layout_stock_flow);
        flowLayout.showClear(false);
        flowLayout.setTitle(ResourceUtils.getString(R.string.popular_searches));
        flowLayout.getMoreV().setOnClickListener(v -> toggleFoldPopular(flowLayout, v));
        flowLayout.setCallBack(this::onPopularStockClicked);
        flowLayout.resetStocks(popularStocks);
    }
    /** The popular stocks (the search service's recommended stocks) for their section. */
    private void loadPopularStocks() {
        // bindToLifecycle ties the request to this activity's lifecycle. A failed or empty
        // response leaves the previous popular list and the screen unchanged.
        new SearchLoader().recommend().compose(bindToLifecycle()).subscribe(new NextObserver<BaseResponse<RecommendResponse>>() {
            @Override
            public void onNext(BaseResponse<RecommendResponse> response) {
                if (!response.isSuccess() || response.getData() == null || Check.isEmpty(response.getData().stockList)) {
                    return;
                }
                popularStocks.clear();
                for (RecommendResponse.StockBean bean : response.getData().stockList) {
                    // Rebuilds each Stock from market, symbol and name, and copies all three type
                    // fields so the chip's click checks see the same types as a searched stock.
                    Stock stock = Stock.newStock(bean.market, bean.symbol, bean.name);
                    stock.setType1(bean.type1);
                    stock.setType2(bean.type2);
                    stock.setType3(bean.type3);
                    popularStocks.add(stock);
                }
                refreshItems();
            }
        });
    }
    /**
     * Same routing as onStockClicked, for the popular-searches row.
     */
    private void onPopularStockClicked(Stock stockItem) {
        if (ClickThrottle.tryAcquire()) {
            if (stockItem.isOtcFundStock()) {
                String url = "/hqzx/market/fund.html#/detail/" + stockItem.getCode();
                CommonWebViewActivity.start(this, "", HttpDomainPath.buildWebUrl(url));
                return;
            }
            if (searchType != 1 && searchType != 4) {
                openStockDetail(stockItem);
            } else {
                StockChangeEvent2 changeEvent = new StockChangeEvent2(stockItem);
                changeEvent.setHasMarket(!TextUtils.isEmpty(market));
                SingleManager.getRxBus().post(changeEvent);
                finish();
            }
        }
    }
    /**
     * Rebuilds the whole home list in a fixed order: history flow, popular searches, fund section,
     * recommendation sections, multi-asset sections. The optional empty placeholder comes last.
     */
    private void refreshItems() {
        // Counted before the list is built, so the fifth call is the first one that can add the
        // empty row.
        refreshCount++;

        displayItems.clear();
        // A single Placeholder row stands for the whole history; its binder draws every chip.
        if (!recentStocks.isEmpty()) {
            displayItems.add(new Placeholder());
        }
        if (!popularStocks.isEmpty()) {
            displayItems.add(POPULAR_SECTION);
        }

        if (fundHomePage != null && Check.isNotEmpty(fundHomePage.data)) {
            // The header carries a "more" label and fundType, and positions are numbered from 0 so
            // bindFundItem can pick the icon.
            displayItems.add(new DimenProvider(fundHomePage.masterTitle, null, ResourceUtils.getString(R.string.more), fundType));
            for (int i = 0; i < fundHomePage.data.size(); i++) {
                fundHomePage.data.get(i).position = i;
                displayItems.add(fundHomePage.data.get(i));
            }
        }
        if (searchRecommend != null && Check.isNotEmpty(searchRecommend.list)) {
            for (SearchRecommendResponse.ListBean listBean : searchRecommend.list) {
                // Sections with no items are skipped entirely, so no header is left without rows.
                if (Check.isNotEmpty(listBean.items)) {
                    displayItems.add(new DimenProvider(listBean.title, listBean.subTitle, null, null));
                    displayItems.addAll(listBean.items);
                }
            }
        }

        if (multiFinance != null && Check.isNotEmpty(multiFinance.multiasset)) {
            for (MultiassetBean bean : multiFinance.multiasset) {
                if (Check.isNotEmpty(bean.getBlocks())) {
                    // One header followed by one bean row, whose binder draws all blocks in a
                    // horizontal list.
                    displayItems.add(new DimenProvider(bean.getColumnHeading(), bean.getColumnSubhead(), null, null));
                    displayItems.add(bean);
                }
            }
        }
        // The empty row needs both conditions: for example, on the third rebuild with nothing to
        // show the list stays blank.
        if (refreshCount >= 5 && displayItems.isEmpty()) {
            if (searchType == 3) {
                displayItems.add(new PositionHolder(R.string.search_option_empty));
            } else {
                displayItems.add(new PositionHolder(R.string.search_history_empty));
            }
        }
        slimAdapter.updateData(displayItems);
    }

    /**
     * Moves a stock to the front, removing any earlier copy with the same id and dropping the
     * oldest entry when the list is full. For example, with 50 entries and a new stock, the last
     * entry goes and the new one lands at index 0, leaving 50. If the stock is already present, it
     * is removed first, which leaves 49, so nothing else is trimmed.
     */
    private void addToRecentStocks(Stock item) {
        if (item == null) {
            return;
        }

        int index = -1;
        for (int i = 0; i < recentStocks.size(); i++) {
            if (TextUtils.equals(item.getId(), recentStocks.get(i).getId())) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            recentStocks.remove(index);
        }
        if (recentStocks.size() >= 50) {
            recentStocks.remove(recentStocks.size() - 1);
        }
        recentStocks.add(0, item);
        persistSearchHistory();
        refreshItems();
    }
    private static void onInvestmentClicked(SearchRecommendResponse.ListBean.ItemsBean item, View itemView) {
        if (ClickThrottle.tryAcquire()) {
            // Jumps from the top activity rather than from this one, which lets the static handler
            // work without an instance.
            Activity topActivity = BaseApplication.getTopActivity();
            StockUiUtils.jumpBannerSimple(topActivity, item.jumpType, item.jumpUrl);
        }
    }

    private void openStockDetail(Stock stock) {
        // Posted before starting the page, so any listener filtering on that class name can react,
        // as this activity does for its own name.
        SingleManager.getRxBus().post(new SinglePageEvent(StockDetailActivity.class.getName()));
        StockDetailActivity.startActivity(this, stock.getMarket(), stock.getCode());
    }

    /**
     * holder.getPosition() supplies the string resource chosen in refreshItems.
     */
    private void bindEmptyState(PositionHolder holder, IViewInjector injector) {
        injector.text(R.id.tv_empty, holder.getPosition());
        TextView emptyTextView = injector.findViewById(R.id.tv_empty);
        ResourceUtils.setTopDrawable(this, emptyTextView, R.drawable.ic_search_empty, DensityUtils.dp2px(120f), DensityUtils.dp2px(130f));
    }
    /**
     * With no markets extra nothing is filtered; otherwise a stock is dropped when its market is
     * not in that list.
     */
    private boolean isFilteredOut(Stock stockItem) {
        if (markets == null || markets.isEmpty()) {
            return false;
        }
        return !markets.contains(stockItem.getMarket());
    }

    /**
     * Opens the fund's web detail page built from its fundId.
     */
    private void onFundClicked(FundHomePageResponse.NormalFundBean.DataBean bean, View view) {
        if (ClickThrottle.tryAcquire()) {
            String url = "/hqzx/market/fund.html#/detail/" + bean.fundId;
            CommonWebViewActivity.start(this, "", HttpDomainPath.buildWebUrl(url));
        }
    }
    private void onClearIconClick(View v) {
        // The selected state is set by the text watcher when the field has text. It then clears
        // the field; otherwise the icon opens PictureToLoadStockActivity.
        if (v.isSelected()) {
            searchEdit.setText(null);
        } else {
            PictureToLoadStockActivity.start(this);
        }
    }
    private static void toggleFoldPopular(final StockFlowLayout layout, View v) {
        layout.foldFlow(!layout.isFold());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard is hidden only on a touch-down that lands outside both the focused view and
        // the clear icon. With searchType 4, isShouldHideInput always returns false, so touches
        // never hide the keyboard there.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev) && isShouldHideInput(clearIcon, ev)) {
                hideKeyboard(v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_new;
    }

    @Override
    protected void initBaseData() {
        super.initBaseData();
        // Every extra has a fallback: -1 and 0 for the ints, and null for the strings and the
        // list.
        searchType = getIntent().getIntExtra("key_search_type", -1);
        market = getIntent().getStringExtra("key_search_market");
        markets = getIntent().getStringArrayListExtra("key_search_markets");
        groupId = getIntent().getIntExtra("group_id", 0);
        groupName = getIntent().getStringExtra("group_name");
    }

    @Override
    protected void initBaseView() {
        stockOptHelper = new AddTipHelper(this, null);
        clearIcon = findViewById(R.id.search_clear_iv);
        // Hidden when the import feature is off or for type 3; the label next to it mirrors
        // whatever visibility results.
        if (!SingleManager.getFeatureStrategy().isSupportFeature(Feature.OPTIONAL_IMPORT)) {
            clearIcon.setVisibility(View.GONE);
        }
        if (searchType == 3) {
            clearIcon.setVisibility(View.GONE);
        }
        findViewById(R.id.label_search_clear_iv).setVisibility(clearIcon.getVisibility());
        clearIcon.setOnClickListener(this::onClearIconClick);

        View cancelView = findViewById(R.id.search_cancel_tv);
        if (cancelView != null) {
            cancelView.setOnClickListener(this::onCancelClick);
        }

        searchEdit = findViewById(R.id.search_key_et);
        searchEdit.requestFocus();
        // The watcher swaps between the result layout and the home list, and sets the icon's
        // selected state that onClearIconClick reads.
        searchEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    // On non-empty text the icon is made visible even when the import feature hid
                    // it at start.
                    clearIcon.setVisibility(View.VISIBLE);
                    clearIcon.setSelected(true);

                    requestSearch(s.toString());

                    fundRecyclerView.setVisibility(View.GONE);
                    afterSearchLayout.setVisibility(View.VISIBLE);

                } else {
                    // Cancels any pending search so that a late response cannot refill results
                    // after the field was emptied.
                    disposeSearchRequest();
                    if (searchType == 3) {
                        clearIcon.setVisibility(View.GONE);
                    } else {
                        clearIcon.setVisibility(View.VISIBLE);
                    }
                    clearIcon.setSelected(false);

                    fundRecyclerView.setVisibility(View.VISIBLE);
                    afterSearchLayout.setVisibility(View.GONE);
                }
                findViewById(R.id.label_search_clear_iv).setVisibility(clearIcon.getVisibility());
            }
        });
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEdit.setOnEditorActionListener(this::onEditorAction);

        fundRecyclerView = findViewById(R.id.layout_fund);
        fundRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Placeholder and BaseItem share the flow layout; the row's class decides whether history
        // or popular stocks are bound.
        slimAdapter = SlimAdapter.create()
                .register(R.layout.layout_search_flow, Placeholder.class, this::bindSearchFlow)
                .register(R.layout.layout_search_flow, BaseItem.class, this::bindPopularSection)
                .register(R.layout.layout_item_title, DimenProvider.class, this::bindSectionTitle)
                .register(R.layout.layout_search_fund, FundHomePageResponse.NormalFundBean.DataBean.class, this::bindFundItem)
                .register(R.layout.layout_search_investment, SearchRecommendResponse.ListBean.ItemsBean.class, this::bindInvestmentItem)
                .register(R.layout.layout_search_multi_finance, MultiassetBean.class, this::bindMultiFinance)
                .register(R.layout.layout_search_empty, PositionHolder.class, this::bindEmptyState)
                .attachTo(fundRecyclerView);

        afterSearchLayout = findViewById(R.id.layout_after_search);
        stateLayout = findViewById(R.id.layout_state);
        // Starts on the success view, so the result area is not empty-styled before the first
        // search.
        stateLayout.showSuccessView();

        TextView emptyView = stateLayout.getEmptyTextView();
        emptyView.setText(R.string.search_empty);
        ResourceUtils.setTopDrawable(this, emptyView, R.drawable.ic_search_empty, DensityUtils.dp2px(120f), DensityUtils.dp2px(130f));

        resultRecyclerView = findViewById(R.id.recycler_view);
        resultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // searchType is passed as the adapter mode, and this activity receives onStockSelected
        // callbacks.
        searchAdapter = new SearchAdapter(this, searchResults, this);
        searchAdapter.setMode(searchType);
        resultRecyclerView.setAdapter(searchAdapter);
        // The adapter reports items untyped, so they are cast to Stock here.
        searchAdapter.setOnItemClickListener((position, item) -> onResultItemClick(position, (Stock) item));

        // History is loaded synchronously and triggers the first refreshItems; popular stocks
        // arrive later and rebuild again.
        loadSearchHistory();
        loadPopularStocks();

        // The subscription ends on DESTROY. Any SinglePageEvent naming this class closes the
        // screen.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, SinglePageEvent.class, ActivityEvent.DESTROY).observeOn(AndroidSchedulers.mainThread())
                .filter(event ->
                        isSearchPageEvent(event))
                .subscribe(new NextObserver<SinglePageEvent>() {
            @Override
            public void onNext(SinglePageEvent event) {
                handlePageEvent(event);
            }

            public void handlePageEvent(SinglePageEvent event) {
                finish();
            }
        });
    }

    @Override
    protected boolean isShouldHideInput(View v, MotionEvent ev) {
        // Returning false makes dispatchTouchEvent keep the keyboard open.
        if (4 == searchType) {
            return false;
        }
        if (v != null) {
            // Returns true when the touch lies outside the view's window bounds, with the edges
            // counting as outside. For example, for a view at left 100 and width 200, x = 150
            // gives false and x = 300 gives true. A null view gives false.
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Redraws results when coming back to the screen; an empty list is left as it is.
        if (searchResults != null && !searchResults.isEmpty()) {
            searchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStockSelected(Stock stockItem) {
        // Acts as a toggle. A stock not yet held is added to groupId, recorded in history and
        // confirmed with groupName when groupId is above 10, and with the "all" label otherwise. A
        // stock already held is removed using group 0, the tip is dismissed and a toast is shown.
        if (!SingleManager.getPriveRaManager().isPriveRa(stockItem)) {
            SingleManager.getPriveRaManager().addStock(groupId, stockItem);
            addToRecentStocks(stockItem);

            String selectedGroup = groupId > 10 ? groupName : ResourceUtils.getString(R.string.all);
            stockOptHelper.showSuccess(selectedGroup, stockItem);
        } else {
            SingleManager.getPriveRaManager().removeStock(0, stockItem);
            stockOptHelper.dismiss();
            Tip.showShortToast(getString(R.string.stock_remove));
        }
    }

}
