/*
 * Lets the user pick a stock by typing a search key or by tapping a saved history entry, with
 * searches limited to the market held in market. Each text change cancels the previous quote
 * stream request and starts a new one delayed by 500 ms, while empty text switches the shared
 * adapter back to the history list. History lives in historyStocks and is written to shared
 * preferences as StockRecord JSON on a single background thread. A pick either returns market and
 * symbol to the caller or opens WarrantActivity, depending on searchType. In mode 0 it is first
 * checked against symbols loaded in onStart.
 */
package com.fentalor.stock.module.quote.warrant;

import android.app.Activity;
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
import com.fentalor.stock.module.quote.api.MarketLoader;
import com.fentalor.stock.module.quote.api.bean.AssetBase;
import com.fentalor.stock.module.quote.api.bean.AssetQuote;
import com.fentalor.stock.module.quote.api.response.AssetListResponse;
import com.fentalor.stock.module.quote.warrant.adapter.WarrantSearchAdapter;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.SimpleTextWatcher;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.utils.Check;
import com.yx.basic.utils.SharedPrefsUtils;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.stream.StocksStream;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WarrantStockSearchActivity extends BaseActivity {

    /**
     * Shared preferences key under which the history list is stored as JSON.
     */
    private final String historyKey = "key_warrant_search_2";
    /**
     * Newest first, as addToHistory inserts at index 0; shown when the search box is empty.
     */
    private List<Stock> historyStocks = new ArrayList<>();
    private List<Stock> searchResults = new ArrayList<>();
    private Disposable searchDisposable;
    private RecyclerView recyclerView;
    private TextView historyHeaderText;
    private WarrantSearchAdapter adapter;
    private ImageView clearView;
    private TextView searchAllView;
    private View emptyView;
    private TextView emptyText;
    private EditText searchKeyEdit;
    /**
     * Market plus symbol strings built by cacheAssetSymbols; left empty when the asset query fails
     * or returns nothing, which turns the check in finishWithResult off.
     */
    private HashSet<String> marketSymbols = new HashSet<>();
    /**
     * 搜索类型，是权证还是牛熊
     */
    private String derivativeType;


    //0搜索类选，1正股选择权证一览，2正股选择界内证一览，
    private int searchType ;

    /**
     * 显示all按钮
     */
    private boolean showAll = false;

    /**
     * Used both as the search market filter and as the key_market extra returned to the caller.
     */
    private String market = "hk";
    private ImageView trashCanView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_warrant_search;
    }

    @Override
    protected void initBaseData() {
        super.initBaseData();
        // Missing extras default to search type 0 and a hidden all button; derivativeType stays
        // null, which skips loadAssetSymbols.
        derivativeType = getIntent().getStringExtra("DerivativeType");
        searchType = getIntent().getIntExtra("key_search_type",0);
        showAll = getIntent().getBooleanExtra("key_show_all",false);
    }

    @Override
    protected void initBaseView() {
        // Fills historyStocks before the adapter exists; showHistory at the end of this method is
        // what first displays it.
        loadHistory();
        emptyView = findViewById(R.id.search_empty);
        emptyText = findViewById(R.id.tv_empty);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WarrantSearchAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((pos, item) -> onHistoryItemClick(pos, (Stock) item));
        adapter.setSelectListener(WarrantStockSearchActivity.this::removeFromHistory);
        historyHeaderText = findViewById(R.id.history_header_tv);
        clearView = findViewById(R.id.search_clear_iv);
        clearView.setVisibility(View.GONE);
        clearView.setOnClickListener(this::clearSearchText);
        searchAllView = findViewById(R.id.search_all_tv);
        if (!showAll){
            searchAllView.setVisibility(View.GONE);
        }else {
            searchAllView.setVisibility(View.VISIBLE);
        }
        //0搜索类选，1正股选择权证一览，2正股选择界内证一览，
        if(searchType == 2){
            searchAllView.setText(getString(R.string.all_inline_warrant));
        }else if(searchType == 1){
            searchAllView.setText(getString(R.string.check_all_warrant));
        }else{
            searchAllView.setText(R.string.all);
            searchAllView.setTextSize(16);
        }
        searchAllView.setOnClickListener(this::onAllClick);
        findViewById(R.id.search_cancel_tv).setOnClickListener(this::onCancelClick);
        trashCanView = findViewById(R.id.trash_can_iv);
        trashCanView.setOnClickListener(this::onClearHistoryClick);
        searchKeyEdit = findViewById(R.id.search_key_et);
        searchKeyEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    clearView.setVisibility(View.VISIBLE);
                    trashCanView.setVisibility(View.GONE);
                    search(s.toString());
                } else {
                    // Uses INVISIBLE here, while the initial state above is GONE; the label views
                    // below copy whichever visibility the icons end up with.
                    clearView.setVisibility(View.INVISIBLE);
                    trashCanView.setVisibility(View.VISIBLE);
                    showHistory();
                }
                findViewById(R.id.label_search_clear_iv).setVisibility(clearView.getVisibility());
                findViewById(R.id.label_trash_can_iv).setVisibility(trashCanView.getVisibility());
            }
        });
        searchKeyEdit.requestFocus();
        searchKeyEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchKeyEdit.setOnEditorActionListener(this::onEditorAction);
        showHistory();
    }

    private void onClearHistoryClick(View view) {
        historyStocks.clear();
        showHistory();
        saveHistory();
        Tip.showShortMessageRes(R.string.warrants_remove);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (EditorInfo.IME_ACTION_SEARCH == actionId) {
            // The search action only commits a pick when there is exactly one result; otherwise it
            // just hides the keyboard and still consumes the action.
            if (searchResults.size() == 1) {
                addToHistory(searchResults.get(0));
                finishWithResult(searchResults.get(0));
            }
            hideKeyboard(searchKeyEdit);
            return true;
        }
        return false;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Retries on every start while the set is still empty, so a failed or empty query is
        // attempted again the next time the screen starts.
        if (marketSymbols.isEmpty() && derivativeType != null) {
            loadAssetSymbols();
        }
    }

    private void loadAssetSymbols() {
        // Errors are only printed and leave marketSymbols empty.
        new MarketLoader()
                .queryAssetList(derivativeType, 1, 1)
                .compose(bindToLifecycle())
                .filter(WarrantStockSearchActivity::hasAssetList)
                .subscribe(this::cacheAssetSymbols, Throwable::printStackTrace);
    }

    /**
     * Drops unsuccessful responses and empty lists, so cacheAssetSymbols never clears the set for
     * nothing.
     */
    private static boolean hasAssetList(BaseResponse response) {
        return response.isSuccess() && Check.isNotEmpty(((AssetListResponse) response.getData()).getList());
    }

    private void cacheAssetSymbols(BaseResponse response) {
        marketSymbols.clear();
        List<AssetQuote> assets = ((AssetListResponse) response.getData()).getList();
        for (AssetBase base : assets) {
            // Key is market followed by symbol with no separator, for example market "hk" and
            // symbol "X" gives "hkX"; finishWithResult looks up Stock ids in this set.
            marketSymbols.add(base.getMarket() + base.getSymbol());
        }
    }

    @Override
    protected boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns true when the touch lies outside the view's window rectangle, and false for a
        // null view. The bounds are strict, so with left 20 and width 100, x values of 20 or 120
        // count as outside.
        if (v != null) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            //点击的是输入框区域，保留点击EditText的事件
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            //点击非输入框区域的其他区域
            if (isShouldHideInput(v, ev) && isShouldHideInput(clearView, ev)) {
                hideKeyboard(v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void search(String key) {
        // Skips the request if the key no longer matches the box content.
        if (!TextUtils.equals(key, searchKeyEdit.getText().toString())) {
            return;
        }
        // The adapter keyword is set before the request so onSearchResult can compare it with the
        // keyword the response carries.
        adapter.setKeyword(key);
        // Disposing the pending request within its 500 ms delay cancels it before it subscribes,
        // so fast typing only sends the last key.
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
        StocksStream request = QuoteManager.buildStocksStream(
                key, 0, 50,
                !TextUtils.isEmpty(market) ? new String[]{market} : null,
                null, new int[]{1, 6, 2});
        searchDisposable = QuoteModelHelper.getQuoteManager()
                .requestStream(request)
                .delaySubscription(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).filter(this::hasKeyword)
                .subscribe(this::onSearchResult, this::onSearchError);
    }

    @Override
    public void onDestroy() {
        // Cancels a pending or running search so no result arrives after the screen is gone.
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
        super.onDestroy();
    }

    private boolean hasKeyword(StocksStream response) {
        // Drops results that arrive after the box was cleared, so they cannot replace the history
        // list. It also drops results when the text is only spaces, since this check trims and the
        // text watcher does not.
        return !TextUtils.isEmpty(searchKeyEdit.getText().toString().trim());
    }

    private void onSearchError(Throwable error) {
        YXLog.e(TAG, error);
        Tip.showShortToastRes(R.string.network_error_try_again);
    }

    private void onSearchResult(StocksStream response) {
        if (response.isSuccessed()) {
            // A response whose keyword differs from the adapter's current keyword is shown as an
            // empty list rather than ignored.
            if (response.getKeyword().equals(adapter.getKeyword()) && response.getStocks() != null) {
                showSearchResults(response.getStocks());
            } else {
                showSearchResults(null);
            }
        } else {
            showSearchResults(null);
            if (response.getError() != null) {
                // Error code 806000 still empties the list but shows no toast.
                if (response.getError().getErrorCode() != 806000) {
                    Tip.showShortToastRes(R.string.network_error_try_again);
                }
            }
        }
    }

    private void showSearchResults(List<Stock> stocks) {
        // searchResults is the list the adapter shows and the one onEditorAction reads, so it is
        // refilled in place; a null argument leaves it empty.
        searchResults.clear();
        historyHeaderText.setText(R.string.search_result);
        if (stocks != null) {
            searchResults.addAll(stocks);
        }
        adapter.setDeleteVisible(false);
        adapter.setDataList(searchResults);
        if (adapter.getItemCount() == 0) {
            showEmptyMessage(getString(R.string.search_empty));
        } else {
            showResultList();
        }
    }

    private void finishWithResult(Stock stock) {

//       0搜索类选，1正股选择权证一览，2正股选择界内证一览，
        if(searchType == 0){
            // Only runs once marketSymbols is filled, and it is filled only when derivativeType
            // was non-null, so the equals call cannot see a null. A null stock, from the all
            // button, skips the check and returns a null symbol.
            if (stock != null && !marketSymbols.isEmpty() && !marketSymbols.contains(stock.getId())) {
                Tip.showShortMessage(ResourceUtils.getFormattedString(R.string.tips_no_fund_cbbc_data,
                        ResourceUtils.getString(derivativeType.equals("cbbc") ? R.string.cbbc : R.string.warrant)));
                return;
            }
            Intent data = new Intent();
            data.putExtra("key_market", market);
            data.putExtra("key_symbol", stock == null ? null : stock.getCode());
            setResult(Activity.RESULT_OK, data);
            finish();
        }else {
            // In modes 1 and 2 this opens the warrant screen and leaves this screen open.
            WarrantActivity.start(this, stock == null ? null : stock.getCode(),market,null,0,
                    4,false,false);
        }

    }

    private void addToHistory(Stock stock) {
        Stock existed = null;
        // Matches entries by id, so picking a stock already in history moves it to the front
        // instead of adding a second copy.
        for (Stock it : historyStocks) {
            if (TextUtils.equals(it.getId(), stock.getId())) {
                existed = it;
                break;
            }
        }
        if (existed != null) {
            historyStocks.remove(existed);
        }
        historyStocks.add(0, stock);
        saveHistory();
    }

    private void saveHistory() {
        // Copies the list on the calling thread so the background write does not read
        // historyStocks while the UI changes it.
        final ArrayList<StockRecord> records = new ArrayList<>();
        for (Stock stock : historyStocks) {
            records.add(new StockRecord(stock.getCode(), stock.getMarket(), stock.getName()));
        }
        SingleManager.getThreadPool().executeInSingle(()->{
            SharedPrefsUtils.getTools().saveString(historyKey, SingleManager.getGson().toJson(records));
        });
    }

    private void onHistoryItemClick(int pos, Stock stock) {
        // History and search result taps both come through here, so any picked item is saved
        // before finishing.
        addToHistory(stock);
        finishWithResult(stock);
    }

    private void removeFromHistory(Stock stock) {
        historyStocks.remove(stock);
        showHistory();
        saveHistory();
    }

    private void onCancelClick(View v) {
        finish();
    }

    private void showHistory() {
        historyHeaderText.setText(R.string.search_history);
        // A null keyword together with visible delete buttons puts the adapter in history mode;
        // showSearchResults switches delete back off.
        adapter.setKeyword(null);
        adapter.setDeleteVisible(true);
        adapter.setDataList(historyStocks);
        if (adapter.getItemCount() == 0) {
            showEmptyMessage(getString(R.string.search_history_empty));
            trashCanView.setVisibility(View.GONE);
        } else {
            trashCanView.setVisibility(View.VISIBLE);
            showResultList();
        }
        // The trash can label copies the icon's visibility, which was just set from whether
        // history is empty.
        findViewById(R.id.label_trash_can_iv).setVisibility(trashCanView.getVisibility());
    }

    private void showEmptyMessage(String message) {
        emptyView.setVisibility(View.VISIBLE);
        emptyText.setText(message);
        recyclerView.setVisibility(View.GONE);
    }

    private void showResultList() {
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    private void loadHistory() {
        try {
            // A stored value that is missing, null or unparsable leaves the history empty;
            // exceptions are logged and swallowed.
            String countryHistoryString = SharedPrefsUtils.getTools().getString(historyKey, "");
            List<StockRecord> countryHistoryArrayList = SingleManager.getGson().fromJson(
                    countryHistoryString,
                    new TypeToken<List<StockRecord>>() {
                    }.getType());
            if (countryHistoryArrayList != null) {
                for (StockRecord it : countryHistoryArrayList) {
                    historyStocks.add(Stock.newStock(it.market, it.code, it.name));
                }
            }
        } catch (Exception e) {
            YXLog.e(TAG, e);
        }
    }

    private void onAllClick(View v) {
        // Finishes with no stock, so nothing is added to history.
        finishWithResult(null);
    }

    private void clearSearchText(View view) {
        searchKeyEdit.setText(null);
    }

    /**
     * Extra keys must match those read in initBaseData; the caller gets the mode 0 result in
     * onActivityResult with this requestCode.
     */
    public static void launch(Activity activity, int searchType, boolean showAll, String derivativeType, int requestCode) {
        Intent intent = new Intent(activity, WarrantStockSearchActivity.class);
        intent.putExtra("key_search_type", searchType);
        intent.putExtra("DerivativeType", derivativeType);
        intent.putExtra("key_show_all", showAll);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Gson uses these field names as JSON keys, so renaming a field stops existing stored history
     * from loading that field.
     */
    public static class StockRecord {
        public String code;
        public String market;
        public String name;

        public StockRecord(String code, String market, String name) {
            this.code = code;
            this.market = market;
            this.name = name;
        }
    }
}
