/*
 * Lets the user search for stocks, pick up to three of them and compare their K-lines on one
 * chart. Each keystroke in the search box sends a stock search, and results are marked when they
 * are already picked. Tapping a result toggles it in selectedStocks, which backs the selected list
 * and drives a K-line fetch per stock into klineDataMap before multiKlineView is drawn. If a
 * picked stock is a US index and the user's US index quote permission is not 2, a no-permission
 * panel is shown instead of a fetch, and its button steps through login, account opening,
 * declaration or a permission refresh. initBaseView must build both adapters before any search or
 * selection runs.
 */
package com.fentalor.stock.module.quote.kcompare

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import theme.ThemeManager
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.MultiKlineActivity
import com.fentalor.stock.cryptos.MultiKlineView
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.module.user.UsQuoteStatementActivity
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.UserUtil
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.SimpleTextWatcher
import com.fentalor.stock.views.state.StateLayout
import com.yx.basic.base.BaseActivity
import com.yx.basic.common.SingleManager
import com.yx.basic.common.feature.Feature
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.common.rx.SingleNextObserver
import com.yx.basic.model.http.engine.base.RxSchedulers
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.quote.conduct.http.QuoteHttpLoader
import com.yx.quote.conduct.http.api.response.KLineResponse
import com.yx.quote.conduct.http.api.response.QuoteHttpResponse
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.data.KLineData
import com.yx.quote.domainmodel.stream.StocksStream
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import stocktype.StockTypeUtil
import quote3.StockSelection
import src.GotoRouter

/**
 * 个股曲线对比-搜索页面
 */
class KCompareSelectActivity : BaseActivity() {

	private val searchEditText: EditText by lazy {
		findViewById(R.id.search_key_et)
	}
	private val clearButton: ImageView by lazy {
		findViewById(R.id.search_clear_iv)
	}
	private val searchRecycler: RecyclerView by lazy {
		findViewById(R.id.rv_stock_search)
	}
	private val selectedRecycler: RecyclerView by lazy {
		findViewById(R.id.rv_stock_selected)
	}
	private val emptyView: View by lazy {
		findViewById(R.id.tv_empty)
	}
	private val selectedGroup: Group by lazy {
		findViewById(R.id.group_selected_title)
	}
	private val multiKlineView: MultiKlineView by lazy {
		findViewById(R.id.multi_kline_view)
	}
	private val landButton: ImageView by lazy {
		findViewById(R.id.iv_to_land)
	}
	private val stateLayout: StateLayout by lazy {
		findViewById(R.id.state_layout)
	}
	private val noPermissionLayout: View by lazy {
		findViewById(R.id.no_permission_layout)
	}
	private val bgImage: ImageView by lazy {
		findViewById(R.id.bg_iv)
	}

	private val tipsText: TextView by lazy {
		findViewById(R.id.tips_tv)
	}

	private val actionText: TextView by lazy {
		findViewById(R.id.btn_tv)
	}

	/**
	 * Disposable of the latest search request; search() checks whether it is still active to
	 * decide whether to cancel it and delay the next one.
	 */
	private var subscription: Disposable? = null
	/**
	 * Backing list for searchAdapter; it is cleared and refilled in place, never replaced.
	 */
	private val searchResults: MutableList<StockSelection> = ArrayList()
	/**
	 * Keyed by position in selectedStocks; the LinkedHashMap keeps keys in insertion order 0..n-1,
	 * so values() lines up with selectedStocks when the chart is drawn.
	 */
	private var klineDataMap: MutableMap<Int, List<KLineData>> = LinkedHashMap()
	/**
	 * The onSelectClick limit keeps this at no more than three entries; the stock from the launch
	 * intent is added without that check.
	 */
	private val selectedStocks: MutableList<StockSelection> = ArrayList()
	private lateinit var searchAdapter: KSearchAdapter
	private lateinit var selectedAdapter: KSearchAdapter
	private var quoteLoader: QuoteHttpLoader = QuoteModelHelper.getQuoteHttpLoader()

	companion object Launcher {
		@JvmStatic
		fun start(context: Context, defaultStockId: String?) {
			val intent = Intent(context, KCompareSelectActivity::class.java)
			intent.putExtra("key_stock_id", defaultStockId)
			context.startActivity(intent)
		}
	}

	private fun clearSearchText(view: View) {
		searchEditText.setText("")
	}

	private fun refreshAfterLogin(data: Any?) {
        updatePermissionUi()
    }

	private fun onLandClick(view: View) {
		MultiKlineActivity.start(this, ArrayList<Stock>().apply {
			addAll(selectedStocks.map { it.stock })
		})
	}

	private fun search(key: String) {
		val text = searchEditText.text.toString()
		if (!TextUtils.equals(key, text)) {
			// search if key equals search text
			return
		}
		// The adapter's keyword is what onSuccess compares responses against, so results for an
		// older keyword are dropped.
		searchAdapter.keyword = key

		// With no prior subscription, or one already finished, the request starts at once; a
		// still-active one is disposed and the new request is delayed 200 ms.
		val delay = subscription?.let {
			if (!it.isDisposed) {
				it.dispose()
				// delay 200ms search if dispose
				200L
			} else {
				0L
			}
		} ?: 0L

		val featureStrategy = SingleManager.getFeatureStrategy()

		// Search markets and excluded types come from the feature strategy; the remaining
		// arguments are fixed.
		val stream = QuoteManager.buildStocksStream(
			key,
			0,
			50,
			featureStrategy.searchMarket.toTypedArray(),
			null,
			null,
			null,
			null,
			0,
			null,
			null,
			featureStrategy.excludeType3.toIntArray(),
		)

		// When OPTIONAL_ZHT is supported but OPTIONAL_CN is not, excludeNotSHSC is set on the
		// stream before it is sent.
		if (SingleManager.getFeatureStrategy()
				.isSupportFeature(Feature.OPTIONAL_ZHT) && !SingleManager.getFeatureStrategy()
				.isSupportFeature(Feature.OPTIONAL_CN)
		) {
			stream.excludeNotSHSC = 1;
		}

		QuoteModelHelper.getQuoteManager().requestStream(stream)
			.delaySubscription(delay, TimeUnit.MILLISECONDS)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(object : SingleNextObserver<StocksStream>() {
				override fun onError(e: Throwable) {
					super.onError(e)
					Tip.showShortToastRes(R.string.network_error_try_again)
				}

				override fun onSubscribe(d: Disposable) {
					super.onSubscribe(d)
					// Stored here so the next keystroke can dispose this request, even while it is
					// still in its delay.
					subscription = d
				}

				override fun onSuccess(stocksStream: StocksStream) {
					super.onSuccess(stocksStream)
					// A failed stream empties the list; a toast follows only when an error is
					// present and its code is not 806000.
					if (!stocksStream.isSuccessed) {
						setSearchResults(null)
                        if (stocksStream.error != null && stocksStream.error.errorCode != 806000) {
                            Tip.showShortToastRes(R.string.network_error_try_again)
                        }
						return
					}

					// A keyword mismatch means the text has moved on since this request was sent,
					// so the stale stocks are not shown.
					if (stocksStream.keyword != searchAdapter.keyword || stocksStream.stocks == null) {
						setSearchResults(null)
						return
					}

					// set if key is equals adapter's keyword
					setSearchResults(stocksStream.stocks.map { stock ->
						StockSelection(stock).apply {
                            // Matching is by stock id, so a result is ticked even when it is a new
                            // object for a stock picked from an earlier search.
                            selected = selectedStocks.firstOrNull { it.stock.id == stock.id } != null
                        }
					})
				}
			})
	}

	/**
	 * Mirrors the deselect branch of onSelectClick for taps on the selected list: drop the stock,
	 * untick it in the search results, hide the group and chart when nothing is left, then refetch
	 * unless the permission panel takes over.
	 */
	private fun removeSelectedStock(index: Int, stock: StockSelection) {
		selectedStocks.remove(stock)
		selectedAdapter.dataList = selectedStocks
		selectedAdapter.notifyDataSetChanged()

		// remove selection mark on search result list
        searchResults.firstOrNull { it == stock }?.selected = false
		searchAdapter.notifyDataSetChanged()

		selectedGroup.isVisible = selectedStocks.isNotEmpty()
		stateLayout.isVisible = selectedStocks.isNotEmpty()
        // updatePermissionUi returns true while the no-permission panel is shown, and then no
        // K-lines are fetched.
        if (updatePermissionUi()) {
            return
        }
		getMultiKlineData()
	}

	/**
	 * Sends one K-line request per selected stock with fixed query arguments and the user's quote
	 * permission for that stock's market. The responses are merged and the chart is drawn once all
	 * have completed.
	 */
	private fun getMultiKlineData() {
		if (selectedStocks.isEmpty()) {
			return
		}

		val requests = ArrayList<Observable<QuoteHttpResponse<KLineResponse>>>()
		klineDataMap.clear()
		selectedStocks.forEachIndexed { index, stock ->
			requests.add(
				quoteLoader.queryKLineDatas(
					stock.stock, "7", "0", "1", "220",
					SingleManager.getUserInfo().getQuotePermission(stock.stock.market)
				)
			)
			// Each slot starts empty so every selected stock keeps its position even if its
			// response has no data. For example, with A, B and C selected and nothing usable for
			// B, the chart gets [A lines, empty, C lines].
			klineDataMap[index] = emptyList()
		}
        if (requests.isEmpty()) {
            // 无K线
            return
        }
		stateLayout.showLoadingView()
		// With mergeDelayError, every request runs to the end; if any fails, onError fires after
		// the rest finish and onComplete does not, so the error view replaces the chart.
		Observable.mergeDelayError(requests)
			.compose(RxSchedulers.io_main())
			.subscribe(object : NextObserver<QuoteHttpResponse<KLineResponse>>() {
				override fun onComplete() {
					super.onComplete()
					stateLayout.showSuccessView()
					multiKlineView.setKLineNode(klineDataMap.values.toList(), selectedStocks.map { it.stock })
				}

				override fun onError(e: Throwable) {
					super.onError(e)
					stateLayout.showErrorView()
				}

				override fun onNext(socketResponse: QuoteHttpResponse<KLineResponse>) {
					super.onNext(socketResponse)
					// Merged responses arrive in any order, so each is mapped back to its slot by
					// code and market rather than by arrival order.
					val klineResponse = socketResponse.data as KLineResponse?
					if (klineResponse != null) {
						val listData = klineResponse.toKLineDatas()
						if (listData != null) {
							selectedStocks.indexOfFirst { stock ->
								stock.stock.code == klineResponse.code && stock.stock.market == klineResponse.market
							}.also { index ->
								if (index >= 0) klineDataMap.put(index, listData)
							}
						}
					}
				}
			})
	}

	override fun finish() {
		super.finish()
		// The keyboard is hidden using the search field's window token after the activity is told
		// to finish.
		val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		imm.hideSoftInputFromWindow(searchEditText.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
	}

	override fun getLayoutId() = R.layout.activity_k_compare_search

	override fun initBaseView() {
		super.initBaseView()
		clearButton.setOnClickListener { view -> clearSearchText(view) }
		actionText.setOnClickListener { view -> onOpenAccountClick(view) }

		searchEditText.addTextChangedListener(object : SimpleTextWatcher() {

			// Non-empty text starts a search. Empty text clears the results and shows the empty
			// view without a request. The label clear icon always copies the clear button's
			// visibility.
			override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
				if (!TextUtils.isEmpty(s)) {
					clearButton.visibility = View.VISIBLE
					search(s.toString())
				} else {
					clearButton.visibility = View.GONE
					emptyView.visibility = View.VISIBLE
					searchResults.clear()
					searchAdapter.dataList = searchResults
					searchAdapter.notifyDataSetChanged()
				}
				findViewById<View>(R.id.label_search_clear_iv).visibility = clearButton.visibility
			}
		})

		multiKlineView.setOnClickListener { view -> onMultiKlineClick(view) }
		landButton.setOnClickListener { view -> onLandClick(view) }
		initSearchAdapter()
		initSelectedList()
	}

	override fun onResume() {
		super.onResume()
        // Re-checks the permission panel when the user returns, for example from login or account
        // screens.
        updatePermissionUi()
	}

	private fun initSearchAdapter() {
		searchAdapter = KSearchAdapter(this)
		searchRecycler.adapter = searchAdapter
		searchAdapter.setOnItemClickListener { position, data ->
			onSelectClick(position, data as StockSelection)
		}
	}

	private fun initSelectedList() {
		val stockCode = intent.getStringExtra("key_stock_id")
		val defaultStock = if (stockCode != null) {
			Stock.newStock(stockCode)
		} else {
			null
		}
		defaultStock?.let {
			// The launch stock is marked selected and its K-lines requested before the selected
			// adapter exists; getMultiKlineData does not touch the adapters.
			selectedStocks.add(StockSelection(it).apply { selected = true })
			stateLayout.isVisible = selectedStocks.isNotEmpty()
			getMultiKlineData()
		}
		// init selected list
		selectedAdapter = KSearchAdapter(this)
		selectedAdapter.dataList = selectedStocks
		selectedRecycler.adapter = selectedAdapter
		selectedAdapter.setOnItemClickListener { position, data ->
			removeSelectedStock(position, data as StockSelection)
		}
	}

	/**
	 * Checks run in the same order as the texts in updatePermissionUi: login, then opened account,
	 * then the 0x02 bit of extendStatus, then US index permission below the highest level; only
	 * the last case refreshes in place.
	 */
	private fun onOpenAccountClick(view: View) {

        val quotePermissionStatement =
            (SingleManager.getUserInfo().extendStatus and 0x02) == 0x02

		if (!SingleManager.getUserInfo().isLogin) {
			LoginActivity.start(this)
			return
		}


		if (!SingleManager.getUserInfo().isOpenedAccount) {
			// 态未开户且无美股权限
			GotoRouter.openGotoUrl(this, "fentaLor-goto://main_trade")
			return
		}

		// 未申报美股指数权限
		if (!quotePermissionStatement) {
			UsQuoteStatementActivity.startForResult(this) { activity, requestCode, resultCode, data ->
                onStatementResult(activity, requestCode, resultCode, data)
            }
			return
		}

		if (SingleManager.getUserInfo().getUSIndexQuotePermission() < SingleManager.getUserInfo().getHighestUSIndexQuotePermission()) {
			// 申报美股指数权限，但未开通最高美股权限
			UserUtil.refreshUserInfoAndQuote(
				this, true, bindToLifecycle<Any>()
			) { data: Any? -> refreshAfterLogin(data) }
			return
		}

		// 已有最高美股权限
		GotoRouter.openGotoUrl(this, "fentaLor-goto://main_trade")
	}

	private fun onStatementResult(activity: BaseActivity?, code: Int, resultCode: Int, data: Intent?) {
		// The request and result codes are not inspected; user info and quote permissions are
		// refreshed on any return, then the panel is re-evaluated.
		UserUtil.refreshUserInfoAndQuote(this, true, bindToLifecycle<Any>()) { o: Any? -> onPermissionResult(o) }
	}

	private fun onPermissionResult(o: Any?) {
		updatePermissionUi()
	}

	private fun setSearchResults(datas: List<StockSelection>?) {
		searchResults.clear()
		// A null list counts as no results, which shows the empty view.
		datas?.let { searchResults.addAll(it) }
		searchAdapter.dataList = searchResults
		if (searchAdapter.itemCount == 0) {
			showEmpty()
		} else {
			hideEmpty()
		}
	}

	/**
	 * 美股无权限时禁止对比
	 */
    private fun updatePermissionUi(): Boolean {
        // Only an exact US index permission of 2 hides the panel. For example, one US index
        // selected at level 1 shows the panel and returns true.
        val hasUS = selectedStocks.any { StockTypeUtil.isUsIndex(it.stock) }

        val quotePermissionStatement =
            (SingleManager.getUserInfo().extendStatus and 0x02) == 0x02
        val usIndexNoPermission = hasUS && SingleManager.getUserInfo().getUSIndexQuotePermission() != 2
        noPermissionLayout.isVisible = usIndexNoPermission
        // If none of the three text cases matches, the previous tip and button texts stay. The
        // background is only replaced in normal theme mode.
        if (usIndexNoPermission) {
            // 显示文案
            if (!SingleManager.getUserInfo().isOpenedAccount) {
                // 态未开户且无美股权限
                tipsText.text = ResourceUtils.getString(R.string.us_index_quote_open_account_tip)
                actionText.text = ResourceUtils.getString(R.string.quote_open_account)
            } else if (!quotePermissionStatement) {
                // 未申报美股指数权限
                tipsText.text = ResourceUtils.getString(R.string.quote_declare_tips)
                actionText.text = ResourceUtils.getString(R.string.quote_declare)
            } else if (SingleManager.getUserInfo().getUSIndexQuotePermission() < SingleManager.getUserInfo().getHighestUSIndexQuotePermission()) {
                // 申报美股指数权限，但未开通最高美股权限
                tipsText.text = ResourceUtils.getString(R.string.permission_msg_short)
                actionText.text = ResourceUtils.getString(R.string.get_permission)
            }

            // 设置背景
            if (ThemeManager.getInstance().isNormalMode()) {
                // 日间
                bgImage.setImageDrawable(null)
                bgImage.setBackgroundColor(ResourceUtils.getColor(R.color.colorForeground))
            }
        }
        return usIndexNoPermission
    }

	/**
	 * Tapping a picked result removes it; tapping an unpicked one adds it unless three are already
	 * picked, in which case a message is shown and nothing changes. For example, with A, B and C
	 * picked, tapping D only shows the limit message.
	 */
	private fun onSelectClick(position: Int, data: StockSelection) {
		val selected = data.selected
		if (selected) {
			selectedStocks.remove(data)
			data.selected = false
		} else {
			if (selectedStocks.size >= 3) {
				Tip.showShortMessageRes(R.string.charts_stock_select_max)
				return
			}
			selectedStocks.add(data)
			data.selected = true
		}
		searchAdapter.notifyDataSetChanged()

		// set selected list
		selectedAdapter.dataList = selectedStocks
		selectedAdapter.notifyDataSetChanged()

		selectedGroup.isVisible = selectedStocks.isNotEmpty()

		stateLayout.isVisible = selectedStocks.isNotEmpty()
        if (updatePermissionUi()) {
            return
        }
		getMultiKlineData()
	}

	private fun onMultiKlineClick(view: View) {
		// Opens the same screen with the same stock list as onLandClick.
		MultiKlineActivity.start(this, ArrayList<Stock>().apply {
			addAll(selectedStocks.map { it.stock })
		})
	}

	private fun showEmpty() {
		emptyView.visibility = View.VISIBLE
	}

	private fun hideEmpty() {
		emptyView.visibility = View.GONE
	}

    override fun isHideKeyboardOnOutEdit(): Boolean {
        return true
    }
}
