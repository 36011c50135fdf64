/*
 * Lets a signed-in user with US option rights find an underlying US stock by keyword and open its
 * option chain. The static launch methods first run a chain of permission checks, then skip this
 * screen when a stock is already remembered in the static selectedStock. On screen, the keyword
 * field drives everything: empty text shows the saved history, and non-empty text starts a delayed
 * search whose results replace the history in the same adapter. Picking a stock moves it to the
 * front of the history, persists the history as JSON in shared preferences on a background thread,
 * opens the chain and finishes.
 */
package com.fentalor.stock.module.option;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.warrant.adapter.WarrantSearchAdapter;
import com.fentalor.stock.module.user.UsQuoteStatementActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.StockNavigationUtils;
import com.fentalor.stock.utils.UserUtil;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.SimpleTextWatcher;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.utils.SharedPrefsUtils;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.secu.SecuID;
import com.yx.quote.domainmodel.stream.StocksStream;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import src.GotoRouter;

/**
 * 美股期权产品 搜索关键词界面
 */
public class OptionSearchActivity extends BaseActivity {

    /**
     * Static, so it outlives the activity; while it is non-null, launch goes straight to this
     * stock's chain instead of showing the search.
     */
    public static Stock selectedStock = null;
    private final List<Stock> historyStocks = new ArrayList<>();
    /**
     * Filled in place by updateSearchResults and handed to the adapter; onEditorAction reads its
     * single entry.
     */
    private final List searchResults = new ArrayList<>();
    private final String historyKey = "KEY_OPTION_SEARCH";
    private EditText keywordInput;
    private RecyclerView recyclerView;
    private WarrantSearchAdapter searchAdapter;
    private Disposable searchDisposable;
    private String searchResultKeyword;
    private View emptyView;
    private TextView emptyTextView;
    private ImageView clearIcon;
    private ImageView trashCanIcon;
    private TextView historyHeaderView;
    private int fromTrade;

    /**
     * Each stock is copied into a plain code/market/name record on the calling thread, so the
     * background write serializes a snapshot, not the live list.
     */
    private void saveHistory() {
        ArrayList stocks = new ArrayList<>();
        for (Stock stock : historyStocks) {
            stocks.add(new StockSearchItem(stock.getCode(), stock.getMarket(), stock.getName()));
        }
        SingleManager.getThreadPool().executeInSingle(() -> {
            saveHistoryToPrefs(stocks);
        });
    }

    private void saveHistoryToPrefs(ArrayList items) {
        SharedPrefsUtils.getTools().saveString(historyKey, SingleManager.getGson().toJson(items));
    }

    @SuppressWarnings("unchecked")
    private void loadHistory() {
        try {
            List<StockSearchItem> stocks = (List<StockSearchItem>) SingleManager.getGson().fromJson(SharedPrefsUtils.getTools().getString(historyKey, ""), new TypeToken<List<StockSearchItem>>() {
            }.getType());
            // A null parse result leaves the history empty.
            if (stocks == null) {
                return;
            }
            for (StockSearchItem item : stocks) {
                if (item != null) {
                    Stock stock = Stock.newStock(item.market, item.code, item.name);
                    // Records that Stock.newStock cannot turn into a stock are skipped instead of
                    // failing the whole load.
                    if (stock != null) {
                        historyStocks.add(Stock.newStock(item.market, item.code, item.name));
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as malformed JSON, is only logged; stocks restored before it
            // remain in the list.
            YXLog.e(TAG, e);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // The keyboard hides only when the touch is outside both the focused view and the
            // clear icon, so tapping clear keeps it open.
            if (isShouldHideInput(v, event) && isShouldHideInput(clearIcon, event)) {
                hideKeyboard(v);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public static void launchDefault(Activity activity, int fromTrade) {
        launch(activity, fromTrade, null);
    }

    public static void launch(Context activity, int fromTrade, Stock stock) {
        if (!checkOptionPermission(activity)) {
            return;
        }
        // A null stock does not clear an earlier choice, so launchDefault still jumps to the
        // remembered stock if there is one.
        if (stock != null) {
            selectedStock = stock;
        }

        if (selectedStock == null) {
            Intent intent = new Intent(activity, OptionSearchActivity.class);
            intent.putExtra("from_trade", fromTrade);
            activity.startActivity(intent);
        } else {
            OptionChainActivity.start(activity, selectedStock, true, fromTrade);
        }
    }

    public static boolean checkOptionPermission(Context activity) {
        // The four checks run in order; each failing one hands off to the login route, the
        // statement flow, StockNavigationUtils or a confirm dialog and returns false, and only a
        // caller passing all four gets true.
        if (!SingleManager.getUserInfo().isLogin()) {
            GotoRouter.openGotoUrl(activity, "fentaLor-goto://user_login");
            return false;
        }

        if (!hasOptionPermission()) {
            // The cast assumes the caller passed an Activity; any other Context throws
            // ClassCastException here.
            // Once signed (not skipped, which leaves the flag unset), the option search goes on.
            UsQuoteStatementActivity.startForResult((Activity) activity, (context, requestCode, resultCode, data) -> {
                if (hasOptionPermission()) {
                    launchDefault(context, 0);
                }
            });
            return false;
        }

        // This check applies only to RxAppCompatActivity callers, because handleLoginRequired
        // casts to it to bind the refresh to the activity lifecycle.
        if (activity instanceof RxAppCompatActivity && StockNavigationUtils.showUsoPermissionTip((Activity) activity,
                aBoolean -> handleLoginRequired(activity, aBoolean)))
            return false;

        // Quote permission levels below 2 get a dialog that offers the marketing page; its cancel
        // button does nothing.
        if (SingleManager.getUserInfo().getUSOQuotePermission() < 2) {
            Tip.showConfirmDialog(((Activity) activity), "", ResourceUtils.getString(R.string.option_right_tip),
                    ResourceUtils.getString(R.string.option_right_button), () -> openMarketingPage(activity),
                    ResourceUtils.getString(R.string.cancel), () -> doNothing(), false);
            return false;
        }

        return true;
    }

    private static boolean hasOptionPermission() {
        // Tests bit 0x02 of the extend status: 3 (0b11) passes, 5 (0b101) fails.
        return (SingleManager.getUserInfo().getExtendStatus() & 0x02) == 0x02;
    }

    private static Unit handleLoginRequired(Context activity, Boolean aBoolean) {
        UserUtil.refreshUserInfoAndQuote((Activity) activity, true, ((RxAppCompatActivity) activity).bindToLifecycle(), null);

        return null;
    }

    private static void openMarketingPage(Context activity) {
        String noticePagePath = "/index";
        // The market query is appended after the #/index fragment that was passed to buildWebUrl.
        String webUrl = HttpDomainPath.buildWebUrl("/transaction/marketing/quotes.html#" + noticePagePath);
        webUrl = webUrl + "?market=usoption";
        CommonWebViewActivity.start(activity, "", webUrl);
    }

    private static void doNothing() {

    }

    private void openOptionChain(Stock stock) {
        // The static selection is set before finishing, so later launches open this stock's chain
        // directly.
        OptionSearchActivity.selectedStock = stock;
        OptionChainActivity.start(this, stock, true, fromTrade);
        finish();
    }

    @Override
    protected void getBundleData() {
        super.getBundleData();
        fromTrade = getIntent().getIntExtra("from_trade", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_option_search;
    }

    @Override
    protected void initBaseData() {
        super.initBaseData();
    }

    @Override
    protected void initBaseView() {
        // History is loaded before the adapter exists and is first shown at the end of setup.
        loadHistory();
        emptyView = findViewById(R.id.search_empty);
        emptyTextView = (TextView) findViewById(R.id.tv_empty);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new WarrantSearchAdapter(this);
        recyclerView.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener((pos, bean) -> onStockPicked(pos, (Stock) bean));
        searchAdapter.setSelectListener(OptionSearchActivity.this::removeFromHistory);
        historyHeaderView = findViewById(R.id.history_header_tv);
        clearIcon = (ImageView) findViewById(R.id.search_clear_iv);
        clearIcon.setVisibility(View.GONE);
        clearIcon.setOnClickListener(this::clearSearchText);
        trashCanIcon = (ImageView) findViewById(R.id.trash_can_iv);
        trashCanIcon.setOnClickListener(this::clearHistory);
        keywordInput = (EditText) findViewById(R.id.search_key_et);
        keywordInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change that leaves text starts a search; searchStocks cancels the pending
                // one, so only the latest keyword is requested.
                if (!TextUtils.isEmpty(s)) {
                    clearIcon.setVisibility(View.VISIBLE);
                    trashCanIcon.setVisibility(View.GONE);
                    searchStocks(s.toString());
                } else {
                    clearIcon.setVisibility(View.INVISIBLE);
                    trashCanIcon.setVisibility(View.VISIBLE);
                    showHistory();
                }
                // Each label view copies its icon's visibility, so the pair shows and hides
                // together.
                findViewById(R.id.label_search_clear_iv).setVisibility(clearIcon.getVisibility());
                findViewById(R.id.label_trash_can_iv).setVisibility(trashCanIcon.getVisibility());
            }
        });
        keywordInput.requestFocus();
        keywordInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        keywordInput.setOnEditorActionListener(this::onEditorAction);
        showHistory();
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (EditorInfo.IME_ACTION_SEARCH == actionId) {
            // The search key opens a stock only when the last response had exactly one result and
            // was for the exact text now in the box; otherwise it just hides the keyboard.
            if (searchResults.size() == 1
                    && TextUtils.equals(searchResultKeyword, keywordInput.getText().toString())) {
                addToHistory(((Stock) searchResults.get(0)));
                openOptionChain((Stock) searchResults.get(0));
            }
            hideKeyboard(keywordInput);
            return true;
        }
        return false;
    }

    private void clearSearchText(View view) {
        keywordInput.setText(null);
    }

    private void onStockPicked(int pos, Stock stock) {
        addToHistory(stock);
        openOptionChain(stock);
    }

    private void clearHistory(View view) {
        historyStocks.clear();
        showHistory();
        saveHistory();
        Tip.showShortMessageRes(R.string.warrants_remove);
    }

    private void showHistory() {
        historyHeaderView.setText(R.string.search_history);
        searchAdapter.setKeyword(null);
        searchAdapter.setDeleteVisible(true);
        searchAdapter.setDataList(historyStocks);
        if (searchAdapter.getItemCount() == 0) {
            showEmptyState(getString(R.string.search_option_empty));
            trashCanIcon.setVisibility(View.GONE);
        } else {
            trashCanIcon.setVisibility(View.VISIBLE);
            showResultList();
        }
        findViewById(R.id.label_trash_can_iv).setVisibility(trashCanIcon.getVisibility());
    }

    private void showEmptyState(String hit) {
        emptyView.setVisibility(View.VISIBLE);
        emptyTextView.setText(hit);
        recyclerView.setVisibility(View.GONE);
    }

    private void showResultList() {
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    private void removeFromHistory(Stock stock) {
        // Removal uses Stock equality on the instance the adapter passes back, whereas
        // addToHistory matches by id.
        historyStocks.remove(stock);
        showHistory();
        saveHistory();
    }

    private void addToHistory(Stock stock) {
        SecuID del = null;
        // Matching by id means picking a stock again moves it to the front instead of duplicating
        // it; the list has no length cap.
        for (SecuID item : historyStocks) {
            if (TextUtils.equals(item.getId(), stock.getId())) {
                del = item;
                break;
            }
        }
        if (del != null) {
            historyStocks.remove(del);
        }
        historyStocks.add(0, stock);
        saveHistory();
    }

    private void searchStocks(String _keyword) {
        // A keyword that no longer matches the box is ignored.
        if (!TextUtils.equals(_keyword, keywordInput.getText().toString())) {
            return;
        }
        final String keyword = _keyword;
        searchAdapter.setKeyword(keyword);
        // Disposing the previous subscription before its 500 ms delay has passed cancels its
        // request, so fast typing sends only the last keyword.
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
        // The request is limited to the "us" market; results that arrive after the box has been
        // emptied are dropped by hasKeyword, so they cannot replace the history list.
        searchDisposable = QuoteModelHelper.getQuoteManager().requestStream(
                QuoteManager.buildStocksStream(keyword, 0, 50, new String[]{"us"}, null, null, null, null, 0, null
                        , new int[]{103}, null))
                .delaySubscription(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(this::hasKeyword)
                .subscribe(this::onSearchResult, this::onSearchError);
    }

    private boolean hasKeyword(StocksStream stocksStream) {

        return !TextUtils.isEmpty(keywordInput.getText().toString().trim());
    }

    private void onSearchError(Throwable throwable) {
        YXLog.e(TAG, throwable);
        Tip.showShortToastRes(R.string.network_error_try_again);
    }

    private void onSearchResult(StocksStream stocksStream) {
        // The keyword is recorded even on failure, so the single-result check in onEditorAction
        // compares against the latest response.
        searchResultKeyword = stocksStream.getKeyword();
        if (stocksStream.isSuccessed()) {
            // A response for a keyword other than the adapter's current one is shown as empty
            // instead of stale.
            if (stocksStream.getKeyword().equals(searchAdapter.getKeyword()) && stocksStream.getStocks() != null) {
                updateSearchResults(stocksStream.getStocks());
            } else {
                updateSearchResults(null);
            }
        } else {
            updateSearchResults(null);
            // Failures clear the list; the retry toast is skipped when there is no error object or
            // its code is 806000.
            if (stocksStream.getError() != null && stocksStream.getError().getErrorCode() != 806000) {
                Tip.showShortToastRes(R.string.network_error_try_again);
            }
        }
    }

    private void updateSearchResults(List stocks) {
        // searchResults is cleared and refilled in place, so the adapter keeps the same list
        // reference.
        searchResults.clear();
        historyHeaderView.setText(R.string.search_result);
        if (stocks != null) {
            searchResults.addAll(stocks);
        }
        searchAdapter.setDeleteVisible(false);
        searchAdapter.setDataList(searchResults);
        if (searchAdapter.getItemCount() == 0) {
            showEmptyState(getString(R.string.search_empty));
        } else {
            showResultList();
        }
    }

    @Override
    protected boolean isShouldHideInput(View v, MotionEvent event) {
        // A null view, such as no current focus, returns false and so never triggers hiding.
        if (v != null) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Edges are exclusive: a view at x 100 with width 300 counts a touch as inside only
            // for x strictly between 100 and 400.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // A pending or running search is cancelled so its callbacks cannot touch views after
        // destruction.
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Only code, market and name are stored per history entry, and loadHistory rebuilds each Stock
     * from them, so no other Stock state survives a restart.
     */
    public static class StockSearchItem {
        public String code;
        public String market;
        public String name;

        public StockSearchItem(String code, String market, String name) {
            this.code = code;
            this.market = market;
            this.name = name;
        }
    }
}
