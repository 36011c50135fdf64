/*
 * A full-width popup for searching and picking a stock on a trade screen. Each non-empty edit of
 * keyEdit starts a quote search limited to markets and categories; results fill the data list
 * shared with SearchAdapter, and the StateLayout switches between the list and an empty view.
 * Picking a row or checking the all box notifies the host activity when it implements
 * OnCommonCallback, posts StockChangeEvent2 on the Rx bus (with null for all) and dismisses. One
 * disposable tracks the request in flight; it is cancelled before each new search, when the text
 * is cleared, and on dismiss, which also restores the window alpha.
 */
package com.fentalor.stock.module.trade.views;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.search.adpter.SearchAdapter;
import com.fentalor.stock.utils.ClickThrottle;
import com.fentalor.stock.utils.DensityUtils;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.SimpleTextWatcher;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.callback.OnCommonCallback;
import com.yx.basic.common.rx.SingleNextObserver;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.stream.StocksStream;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TradeSearchPopup extends PopupWindow {

    private RecyclerView resultList;
    private SearchAdapter searchAdapter;
    /**
     * Subscription of the latest search request, replaced in onSubscribe and disposed by
     * cancelRequest.
     */
    private Disposable disposable;
    private View contentView;
    /**
     * The same list instance is handed to SearchAdapter, so updateResults must change it in place
     * rather than assign a new list.
     */
    private List data = new ArrayList<>();
    private String[] markets;
    private EditText keyEdit;
    private int[] categories;
    private StateLayout stateLayout;
    private Context context;
    private ImageView clearButton;
    public CheckBox allCheckBox;
    private LinearLayout statusContainer;

    /**
     * context must be an Activity, because it is cast for the window flag and listeners.
     */
    public TradeSearchPopup(Stock defaultStock, Context context, boolean isOpMkt, String[] markets, int[] categories) {
        this.markets = markets;
        this.categories = categories;
        this.context = context;
        contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_pop_order_stock, null);
        statusContainer = contentView.findViewById(R.id.status_container_layout);
        allCheckBox = contentView.findViewById(R.id.checkbox_all);
        // Checked before setupListeners attaches the checkbox listener, so this default does not
        // post an event or dismiss.
        if (defaultStock == null) {
            allCheckBox.setChecked(true);
        }
        if (isOpMkt) {
            allCheckBox.setText(ResourceUtils.getString(R.string.option_type_all));
        } else {
            allCheckBox.setText(ResourceUtils.getString(R.string.all_stock));
        }
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the search field can receive keyboard input inside the popup.
        setFocusable(true);
        final Activity activity = (Activity) context;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setupListeners(activity);
    }

    /**
     * Returns false so the IME search action is not consumed; searches already run on each text
     * change.
     */
    private static boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }

    private static void restoreWindowAlpha(Activity activity) {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.alpha = 1f;
        activity.getWindow().setAttributes(attributes);
    }

    /**
     * Goes ahead only when keyWord matches the current text. The adapter's keyword is set first,
     * and handleStream compares it to the response keyword to drop replies for an older query.
     */
    private void doSearch(final String keyWord) {
        if (TextUtils.equals(keyWord, keyEdit.getText().toString())) {
            searchAdapter.setKeyword(keyWord);
            cancelRequest();
            StocksStream _stream = QuoteManager.buildStocksStream(keyWord, 0, 50, markets, null, categories);
            // The 500 ms delaySubscription, with the previous subscription disposed just above,
            // means quick typing only sends the request for the last keyword. Results come back on
            // the main thread.
            QuoteModelHelper.getQuoteManager().requestStream(_stream).delaySubscription(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new SingleNextObserver() {
                        @Override
                        public void onError(Throwable e) {
                            // On error only a toast is shown, and the results on screen stay as
                            // they were.
                            super.onError(e);
                            Tip.showShortToastRes(R.string.network_error_try_again);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            disposable = d;
                        }

                        @Override
                        public void onSuccess(Object stockStream) {
                            handleStream((StocksStream) stockStream);
                        }

                        // Any failure, keyword mismatch or null stock list ends as an empty list,
                        // which shows the empty view.
                        public void handleStream(StocksStream stocksStream) {
                            super.onSuccess(stocksStream);
                            if (stocksStream.isSuccessed()) {
                                if (stocksStream.getKeyword().equals(searchAdapter.getKeyword())) {
                                    if (stocksStream.getStocks() != null) {
                                        updateResults(stocksStream.getStocks());
                                    } else {
                                        updateResults(null);
                                    }
                                } else {
                                    updateResults(null);
                                }
                            } else {
                                updateResults(null);
                            }
                        }
                    }
            );
        }
    }

    /**
     * Touches on the content view's own area close the popup on ACTION_UP, and returning true
     * consumes the whole gesture.
     */
    private boolean onPopupTouch(Activity activity, View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            dismiss();
            restoreWindowAlpha(activity);
        }
        return true;
    }

    /**
     * Reads the stock from data at pos instead of using the stock argument. An empty list returns
     * before dismiss, while a throttled click still dismisses.
     */
    private void onStockPicked(Activity activity, int pos, Stock stock) {
        if (ClickThrottle.tryAcquire()) {
            if (data.isEmpty()) {
                return;
            }
            Stock item = (Stock) data.get(pos);
            if (activity instanceof OnCommonCallback) {
                ((OnCommonCallback) activity).onCalled(item);
            }
            SingleManager.getRxBus().post(new TradeEvents.StockChangeEvent2(item));
        }
        dismiss();
    }

    /**
     * null counts as no results, and the result tip becomes visible after every update, even an
     * empty one.
     */
    private void updateResults(List stocks) {
        data.clear();
        if (stocks != null) {
            data.addAll(stocks);
        }
        contentView.findViewById(R.id.tv_search_result_tip).setVisibility(View.VISIBLE);
        searchAdapter.notifyDataSetChanged();
        if (searchAdapter.getItemCount() == 0) {
            stateLayout.showEmptyView();
        } else {
            stateLayout.showSuccessView();
        }
    }

    private void cancelRequest() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Clearing the text fires the watcher's empty branch, which hides the clear icons and cancels
     * the pending request.
     */
    private void onClearClicked(View v) {
        keyEdit.setText(null);
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    /**
     * Only a check acts; the uncheck the text watcher causes while typing does nothing.
     */
    private void onAllCheckedChanged(Activity activity, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (activity instanceof OnCommonCallback) {
                ((OnCommonCallback) activity).onCalled(null);
            }
            SingleManager.getRxBus().post(new TradeEvents.StockChangeEvent2(null));
            dismiss();
        }
    }

    /**
     * Hides the keyboard when the result list is touched and returns false so scrolling and clicks
     * still work.
     */
    private boolean onResultListTouch(View v, MotionEvent event) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(keyEdit.getWindowToken(), 0);
        return false;
    }

    /**
     * keyEdit and clearButton are assigned before the text watcher that reads them. searchAdapter
     * and stateLayout are assigned later in this method, and the watcher uses them only when the
     * text changes.
     */
    private void setupListeners(Activity activity) {
        contentView.setOnTouchListener((v, event) -> onPopupTouch(activity, v, event));
        setOnDismissListener(() -> {
            restoreWindowAlpha(activity);
            cancelRequest();
        });
        contentView.findViewById(R.id.search_cancel_tv).setOnClickListener(this::onCancelClicked);
        clearButton = contentView.findViewById(R.id.search_clear_iv);
        clearButton.setOnClickListener(this::onClearClicked);
        contentView.findViewById(R.id.label_search_clear_iv).setOnClickListener(this::onClearClicked);
        keyEdit = contentView.findViewById(R.id.search_key_et);

        keyEdit.requestFocus();
        keyEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing unchecks the all box and searches; emptying the field cancels the request
                // and leaves the last results in place.
                if (!TextUtils.isEmpty(s)) {
                    getSearchClearView(TradeSearchPopup.this).setVisibility(View.VISIBLE);
                    allCheckBox.setChecked(false);
                    searchKeyword(TradeSearchPopup.this, s.toString());
                } else {
                    getSearchClearView(TradeSearchPopup.this).setVisibility(View.INVISIBLE);
                    cancelPendingRequest(TradeSearchPopup.this);
                }
                // Keeps the second clear icon's visibility in step with clearButton.
                contentView.findViewById(R.id.label_search_clear_iv).setVisibility(clearButton.getVisibility());
            }
        });
        keyEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        keyEdit.setOnEditorActionListener(TradeSearchPopup::onEditorAction);
        stateLayout = contentView.findViewById(R.id.layout_state);
        stateLayout.showSuccessView();
        TextView empty = stateLayout.getEmptyTextView();
        empty.setText(R.string.search_empty);
        ResourceUtils.setTopDrawable(context, empty, R.drawable.ic_search_empty, DensityUtils.dp2px(120f), DensityUtils.dp2px(130f));
        resultList = contentView.findViewById(R.id.recycler_view);
        resultList.setLayoutManager(new LinearLayoutManager(context));

        searchAdapter = new SearchAdapter(context, data);
        resultList.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener((position, item) -> onStockPicked(activity, position, (Stock) item));
        allCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onAllCheckedChanged(activity, buttonView, isChecked));
        resultList.setOnTouchListener((v, event) -> onResultListTouch(v, event));
    }

    /**
     * Static accessors that reach the private state of a given popup; the text watcher calls
     * searchKeyword, cancelPendingRequest and getSearchClearView.
     */
    static SearchAdapter getSearchAdapter(TradeSearchPopup tradeSearchPopup) {
        return tradeSearchPopup.searchAdapter;
    }

    static void setDisposable(TradeSearchPopup tradeSearchPopup, Disposable d) {
        tradeSearchPopup.disposable = d;
    }

    static void setResults(TradeSearchPopup tradeSearchPopup, List stocks) {
        tradeSearchPopup.updateResults(stocks);
    }

    static void searchKeyword(TradeSearchPopup tradeSearchPopup, String keyword) {
        tradeSearchPopup.doSearch(keyword);
    }

    static void cancelPendingRequest(TradeSearchPopup tradeSearchPopup) {
        tradeSearchPopup.cancelRequest();
    }

    static ImageView getSearchClearView(TradeSearchPopup tradeSearchPopup) {
        return tradeSearchPopup.clearButton;
    }

    /**
     * Sets the content height to the space under the anchor. For example, a 2400px screen with an
     * anchor at y 300 and 120px tall gives 1980px.
     */
    public void adjustHeightBelow(Context ctx, View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        LinearLayout containLayout = contentView.findViewById(R.id.contain_layout);
        ViewGroup.LayoutParams lp = containLayout.getLayoutParams();
        lp.height = DensityUtils.getScreenHeight(ctx) - location[1] - anchor.getHeight();
        containLayout.setLayoutParams(lp);
    }

    public View getRootView() {
        return contentView;
    }

    public void focusAndShowKeyboard() {
        keyEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's state, so if the keyboard is already showing this
        // call can hide it.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void setSoftInputMode(int mode) {
        super.setSoftInputMode(mode);
    }
}
