/*
 * Presents a stock picker that searches one market at a time by keyword, above tabs of
 * DailyMarginStockFragment pages for the markets the account has intraday access to. Each text
 * change calls searchStocks, which disposes any request still running, asks the quote manager for
 * matches in mMarket and hands replies to updateResults. updateResults refills the shared
 * stockList and switches between the empty view and the result list. Changing tabs switches
 * mMarket and repeats the search for the current text. Tapping a result posts StockChangeEvent2 on
 * the Rx bus and finishes the activity.
 */
package com.fentalor.stock.module.trade.order

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityDailyMarginStockSearchBinding
import com.fentalor.stock.module.information.adapter.FragmentAdapter
import com.fentalor.stock.module.quote.market.DailyMarginStockFragment
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.SimpleTextWatcher
import com.yx.basic.base.BaseBindActivity
import androidx.fragment.app.Fragment
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.SingleNextObserver
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.stream.StocksStream

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

import com.fentalor.stock.module.trade.views.TradeEvents.StockChangeEvent2

class DailyMarginStockSearchActivity : BaseBindActivity<ActivityDailyMarginStockSearchBinding>() {
    private val searchKeyEt: EditText by lazy { findViewById(R.id.search_key_et) }
    private val searchClearIv: ImageView by lazy { findViewById(R.id.search_clear_iv) }
    private val searchCancelTv: TextView by lazy { findViewById(R.id.search_cancel_tv) }
    private val searchContentLayout: LinearLayout by lazy { findViewById(R.id.search_content_layout) }
    private val searchRecyclerView: RecyclerView by lazy { findViewById(R.id.search_recycler_view) }
    private val emptyView: View by lazy { findViewById(R.id.search_empty) }
    private lateinit var mAdapter: DailyMarginSearchAdapter
    /**
     * One list instance is shared with the adapter; updateResults and the text watcher clear and
     * refill it in place, so onStockClick reads the same contents the adapter was given.
     */
    private val stockList = mutableListOf<Stock>()
    /**
     * Holds "hk" or "us" and is the only market placed in each search request.
     */
    private lateinit var mMarket: String
    /**
     * Handle of the latest search request, kept so a newer search or onDestroy can dispose it.
     */
    private var subscription: Disposable? = null


    override fun initBaseData() {
        super.initBaseData()
        // Falls back to "hk" when the launching intent carries no market extra.
        mMarket = intent.getStringExtra(KEY_MARKET) ?: "hk"
    }

    override fun initBaseView() {
        super.initBaseView()


        val fragmentList: MutableList<Fragment>
        val fragmentTitle: Array<String>

        // Both flags give an HK tab at index 0 and a US tab at index 1; only the hk flag gives a
        // single HK tab; every other case, including neither flag, gives a single US tab.
        if (SingleManager.getUserInfo().isIntradayAccount("hk") && SingleManager.getUserInfo().isIntradayAccount("us")) {
            val dailyMarginStockFragmentHK = DailyMarginStockFragment.newInstance("hk")
            val dailyMarginStockFragmentUS = DailyMarginStockFragment.newInstance("us")
            fragmentList = mutableListOf(dailyMarginStockFragmentHK, dailyMarginStockFragmentUS)
            fragmentTitle = arrayOf(ResourceUtils.getString(R.string.hk_stock), ResourceUtils.getString(R.string.us_stock))
        } else if (SingleManager.getUserInfo().isIntradayAccount("hk")) {
            val dailyMarginStockFragmentHK = DailyMarginStockFragment.newInstance("hk")
            fragmentList = mutableListOf(dailyMarginStockFragmentHK)
            fragmentTitle = arrayOf(ResourceUtils.getString(R.string.hk_stock))
        } else {
            val dailyMarginStockFragmentUS = DailyMarginStockFragment.newInstance("us")
            fragmentList = mutableListOf(dailyMarginStockFragmentUS)
            fragmentTitle = arrayOf(ResourceUtils.getString(R.string.us_stock))
        }
        mViewBinding.viewPager.adapter = FragmentAdapter(supportFragmentManager, fragmentList)
        mViewBinding.slidingLayout.setViewPager(mViewBinding.viewPager, fragmentTitle)
        // Opens on tab 0 for "hk" and tab 1 for any other market value.
        mViewBinding.slidingLayout.currentTab = if (mMarket == "hk") 0 else 1

        mViewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Position 0 maps to "hk" and any other position to "us", the same mapping used
                // for the initial tab.
                mMarket = if (position == 0) "hk" else "us"
                // The list stays hidden until updateResults reports results for the newly selected
                // market.
                searchRecyclerView.visibility = View.GONE
                searchStocks(searchKeyEt.text.toString())
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

        searchClearIv.setOnClickListener { onClearClick(it) }
        searchCancelTv.setOnClickListener { onCancelClick(it) }
        searchKeyEt.setOnFocusChangeListener { v, hasFocus -> onSearchFocusChange(v, hasFocus) }
        searchKeyEt.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Non-empty text reveals the clear icon and results area and starts a search;
                // empty text empties the list directly without sending a request.
                if (!TextUtils.isEmpty(s)) {
                    searchClearIv.visibility = View.VISIBLE
                    searchContentLayout.visibility = View.VISIBLE
                    searchStocks(s.toString())
                } else {
                    searchClearIv.visibility = View.GONE
                    searchContentLayout.visibility = View.GONE
                    stockList.clear()
                    mAdapter.dataList = stockList
                    mAdapter.notifyDataSetChanged()
                }
                // Keeps the second clear icon's visibility matching searchClearIv.
                findViewById<View>(R.id.label_search_clear_iv).visibility = searchClearIv.visibility
            }
        })
        searchRecyclerView.layoutManager = LinearLayoutManager(this)
        // The text watcher registered above uses mAdapter, which is assigned here during setup,
        // before the user can type.
        mAdapter = DailyMarginSearchAdapter(this)
        searchRecyclerView.adapter = mAdapter

        // The item is cast to Stock, but onStockClick takes the selected stock from stockList by
        // position.
        mAdapter.setOnItemClickListener { position: Int, item: Any -> onStockClick(position, item as Stock) }
    }

    private fun onSearchFocusChange(v: View?, hasFocus: Boolean) {
        searchCancelTv.visibility = if (hasFocus) View.VISIBLE else View.GONE
    }

    private fun showEmptyView() {
        emptyView.visibility = View.VISIBLE
        searchRecyclerView.visibility = View.GONE
    }

    private fun searchStocks(key: String) {
        // Drops keys that no longer match the field, for example "ab" arriving after the field
        // already reads "abc".
        if (!TextUtils.equals(key, searchKeyEt.text.toString())) return
        // The adapter keyword is what onSuccess compares each reply's keyword against.
        mAdapter.keyword = key
        var delay: Long = 0
        // The earlier subscription is disposed and the new request waits 200 ms only while that
        // subscription is still running; on the first search, or once the earlier request has
        // finished, delay stays 0.
        if (subscription != null && subscription?.isDisposed == false) {
            subscription?.dispose()
            delay = 200
        }

        // The request is built from the key and the single current market; delaySubscription
        // postpones sending it, and observeOn delivers the reply on the main thread so views can
        // be updated.
        QuoteModelHelper.getQuoteManager().requestStream(
            QuoteManager.buildStocksStream(
                key,
                0,
                50,
                arrayOf(mMarket),
                null,
                intArrayOf(1),
                2
            )
        ).delaySubscription(delay, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleNextObserver<StocksStream>() {
                override fun onSuccess(stocksStream: StocksStream) {
                    super.onSuccess(stocksStream)
                    if (stocksStream.isSuccessed) {
                        // A reply whose keyword no longer matches the adapter keyword is ignored,
                        // so a slow reply cannot overwrite the list for newer text.
                        if (stocksStream.keyword == mAdapter.keyword && stocksStream.stocks != null) {
                            // Copies the reply's stocks into a new mutable list for updateResults.
                            val list = mutableListOf<Stock>().apply {
                                stocksStream.stocks.forEach { add(it) }
                            }
                            updateResults(list)
                        } else if (stocksStream.keyword == mAdapter.keyword) {
                            // A matching reply with no stock list shows the empty view.
                            updateResults(null)
                        }
                    } else {
                        // A failed reply clears the list; the toast appears only when an error
                        // object is present and its code is not 806000.
                        updateResults(null)
                        if (stocksStream.error != null && stocksStream.error.errorCode != 806000) {
                            Tip.showShortToastRes(R.string.network_error_try_again)
                        }
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Stores the handle as soon as the request subscribes, so the next
                    // searchStocks sees it as still running.
                    subscription = d
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A stream error shows the toast but leaves the current list and views
                    // unchanged.
                    Tip.showShortToastRes(R.string.network_error_try_again)
                }
            })
    }

    /**
     * Replaces the shared list with the given stocks; null leaves it empty. The adapter's
     * itemCount then chooses the view: zero shows the empty view, and any other count, such as 3,
     * shows the list.
     */
    private fun updateResults(stockList: MutableList<Stock>?) {
        this.stockList.clear()
        if (stockList != null) {
            this.stockList.addAll(stockList)
        }
        mAdapter.dataList = this.stockList
        if (mAdapter.itemCount == 0) {
            showEmptyView()
        } else {
            showResultList()
        }
    }

    private fun showResultList() {
        emptyView.visibility = View.GONE
        searchRecyclerView.visibility = View.VISIBLE
    }

    private fun onStockClick(position: Int, stock: Stock) {
        // Only positions inside stockList are accepted; the stock at that position is posted, and
        // the stock argument is not used.
        if (position in 0 until stockList.size) {
            val select = stockList[position]
            SingleManager.getRxBus().post(StockChangeEvent2(select))
            finish()
        }
    }

    private fun onCancelClick(view: View?) {
        // Setting empty text runs the watcher's empty branch, which hides the results area and
        // clears the list. Clearing focus then hides the cancel button through the focus listener,
        // and the soft keyboard is hidden.
        searchKeyEt.setText("")
        searchKeyEt.clearFocus()
        val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            searchKeyEt.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }

    private fun onClearClick(view: View?) {
        // Same empty-text path as cancel, but focus and the keyboard stay as they are.
        searchKeyEt.setText("")
    }

    override fun onDestroy() {
        // Disposes any pending search so its callbacks cannot update views after the activity is
        // destroyed.
        subscription?.dispose()
        super.onDestroy()
    }

    companion object {
        /**
         * Name of the intent extra that initBaseData reads to choose the starting market.
         */
        private const val KEY_MARKET = "key_market"
    }
}
