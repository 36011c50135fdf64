/*
 * Shows, for one stock, a list of brokers with their buy or sell holdings for a daily or weekly
 * period, loaded from the network. Two radio groups set mType and mBuySellType, and each changed
 * choice calls getStockBrokerList. That call cancels any pending request, subscribes to the
 * loader, stores the EconomicResponse and has parseBrokerList fill BrokerAdapter and switch
 * between the list and the empty text. Quotes arrive through quoteInfoObserver into setData, which
 * sets mStock; no request is sent until a stock is known. mDisposable is the shared handle of the
 * one request in flight, and it is disposed on each new request or when a child view is removed.
 */
package com.fentalor.stock.module.quote.view.stockdetail

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.finance.BrokerManager
import app.finance.QuoteFormatter
import observer.ResponseObserver
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ItemBrokerBmpBinding
import com.fentalor.stock.databinding.ViewStockBrokerBmpBinding
import com.fentalor.stock.module.quote.stockquote.EconomicDetailActivity
import com.fentalor.stock.module.quote.stockquote.api.NewsHttpLoader
import com.fentalor.stock.module.quote.stockquote.api.response.EconomicResponse
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.StockUiUtils
import com.fentalor.stock.utils.setSafeClick
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.common.Global
import com.yx.basic.common.SingleManager
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.utils.DateUtil
import com.yx.basic.utils.Utils
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout
import io.reactivex.rxjava3.disposables.Disposable

class StockBrokerBmpView constructor(context: Context, attr: AttributeSet) : SkinCompatConstraintLayout(context, attr) {

    /**
     * Passing this as parent attaches the inflated layout directly to this view.
     */
    private val binding = ViewStockBrokerBmpBinding.inflate(LayoutInflater.from(context), this)

    // 1: 日, 2: 周
    private var mType = 1
    // 0: 买, 1: 卖
    private var mBuySellType = 0
    /**
     * Last checked button ids; the listeners compare against them so that re-checking the current
     * button does not refetch.
     */
    private var mPreDateRatioId: Int = R.id.radio_day
    private var mPreBuySellRatioId = R.id.radio_buy

    /**
     * Holds the last successful reply; it is set to null after a failed one, and parseBrokerList
     * then shows the empty state.
     */
    private var mEconomicResponse: EconomicResponse? = null
    private var mDisposable: Disposable? = null

    /**
     * Starts true and is cleared by the first reply or error, after which setData only updates
     * mStock until setNeedRequest(true) is called.
     */
    private var needRequest = true

    /**
     * Set on every setData call, even when no fetch follows, and also passed to the detail screen
     * on row click.
     */
    internal var mStock: Stock? = null

    private val mNewsHttpLoader = NewsHttpLoader()

    private val brokerAdapter by lazy { BrokerAdapter(context, arrayListOf()) }

    init {
        binding.brokerView.layoutManager = LinearLayoutManager(context)
        binding.brokerView.adapter = brokerAdapter

        // Switching buy/sell refetches with the current period instead of reusing the sList or
        // bList already in mEconomicResponse.
        binding.buySellRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.radio_buy) {
                mBuySellType = 0
            } else if (checkedId == R.id.radio_sell) {
                mBuySellType = 1
            }

            if(mPreBuySellRatioId != checkedId){
                mPreBuySellRatioId = checkedId
                getStockBrokerList(mType)
            }
        }

        binding.dateRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.radio_day) {
                mType = 1
            } else if (checkedId == R.id.radio_week) {
                mType = 2
            }

            // Only a real change refetches and moves the underline indicator to the selected
            // period.
            if(mPreDateRatioId != checkedId){
                mPreDateRatioId = checkedId
                getStockBrokerList(mType)
                if(mType == 1){
                    binding.viewBottomDay.visibility = View.VISIBLE
                    binding.viewBottomWeek.visibility = View.INVISIBLE
                }else{
                    binding.viewBottomDay.visibility = View.INVISIBLE
                    binding.viewBottomWeek.visibility = View.VISIBLE
                }
            }
        }
        //开通实时行情
        binding.textRealTime.setSafeClick {
            showQuotePermissionTip()
        }

        // At construction mStock is still null, so the fetch below returns early; the first real
        // request comes from setData.
        binding.dateRadioGroup.check(R.id.radio_day)
        getStockBrokerList(mType)
    }

    private fun getStockBrokerList(type: Int) {
        // The pending request is cancelled before the stock check, so a call without a stock still
        // stops an earlier request.
        if (null != mDisposable && !mDisposable!!.isDisposed()) {
            mDisposable!!.dispose()
        }

        val stock = mStock ?: return

        mNewsHttpLoader.getStockBrokerList(stock.market, stock.code, type).subscribe(object : ResponseObserver<BaseResponse<*>>() {
            override fun onError(e: Throwable) {
                super.onError(e)
                // An error also clears needRequest, so later quotes do not retry until
                // setNeedRequest(true).
                needRequest = false
                if (mType != 0) {
                    stopInterval()
                }

            }

            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                // The handle is kept so that the next request, stopInterval or onViewRemoved can
                // cancel this one.
                mDisposable = d
            }

            override fun onNext(t: BaseResponse<*>) {
                super.onNext(t)
                needRequest = false
                if (t.isSuccess) {
                    mEconomicResponse = t.data as EconomicResponse

                    parseBrokerList()
                } else {
                    // On failure the list and update time are cleared; parseBrokerList then finds
                    // no response and shows the empty text.
                    mEconomicResponse = null
                    brokerAdapter.setDataList(arrayListOf())
                    binding.textUpdateTime.text = ""
                    parseBrokerList()
                }
                if (mType != 0) {
                    stopInterval()
                }
            }

        })
    }

    /**
     * Chooses bList for buy (mBuySellType 0) and sList otherwise, telling the adapter which side
     * it shows before giving it the data.
     */
    private fun parseBrokerList() {
        val economicResponse = mEconomicResponse
        if (economicResponse == null) {
            showRecyclerView(null)
            return
        }

        // 买卖列表
        val bList: List<EconomicResponse.Economic> = economicResponse.getbList()
        val sList: List<EconomicResponse.Economic> = economicResponse.getsList()

        // Converts the latestTime string from the full year-to-millisecond pattern to
        // year-month-day for the update label.
        val latestTime =
            DateUtil.changeDateFormat(economicResponse.latestTime, "yyyyMMddHHmmssSSS", "yyyy-MM-dd")
        binding.textUpdateTime.text = String.format(ResourceUtils.getString(R.string.update_date), latestTime)

        if (mBuySellType == 0) {
            brokerAdapter.setSell(false)
            brokerAdapter.setDataList(bList)
            showRecyclerView(bList)
        } else {
            brokerAdapter.setSell(true)
            brokerAdapter.setDataList(sList)
            showRecyclerView(sList)
        }
    }

    /**
     * Shrinks the list to 100dp for a level-2 quote and uses 140dp otherwise, then fetches, but
     * only while needRequest is true.
     */
    private fun setData(quoteInfo: QuoteInfo?) {
        mStock = quoteInfo?.stock

        if (!needRequest) {
            return
        }

        if (quoteInfo != null && quoteInfo.quote_level == 2) {
            //LV2
            binding.brokerView.layoutParams.height = DensityUtils.dp2px(100f)
        } else {
            binding.brokerView.layoutParams.height = DensityUtils.dp2px(140f)
        }
        getStockBrokerList(mType)
    }

    private fun showQuotePermissionTip() {
        // Needs the hosting context to be an Activity; confirm opens the quotes page for the "hk"
        // market when logged in and the login screen otherwise, while cancel does nothing.
        Tip.showConfirmDialog(
            context as Activity, "", ResourceUtils.getString(R.string.stocks_economic_real_time),
            ResourceUtils.getString(R.string.to_know), {
                if (SingleManager.getUserInfo().isLogin) {
                    StockUiUtils.openQuotesPageWithMarket(context as Activity, "hk")
                } else {
                    LoginActivity.start(context)
                }
            }, ResourceUtils.getString(R.string.cancel), {}, true
        )
    }

     private fun showRecyclerView(list : List<Any>?){
        // A null or empty list shows the empty text; INVISIBLE keeps the list's space in the
        // layout.
        if(list.isNullOrEmpty()){
            binding.textEmptyData.visibility = View.VISIBLE
            binding.brokerView.visibility = View.INVISIBLE
        }else{
            binding.textEmptyData.visibility = View.GONE
            binding.brokerView.visibility = View.VISIBLE
        }
    }

    override fun onViewRemoved(child: View?) {
        // Removing any child view cancels the pending request.
        stopInterval()
        super.onViewRemoved(child)
    }

    private fun stopInterval() {
        if (null != mDisposable && !mDisposable!!.isDisposed()) {
            mDisposable!!.dispose()
        }
    }

    /**
     * 券商买卖盘列表
     */
    inner class BrokerAdapter(private val context : Context, private var dataList: List<EconomicResponse.Economic>) :
        RecyclerView.Adapter<BrokerAdapter.BrokerHolder>() {

        /**
         * Defaults to true, but parseBrokerList always sets it before handing over data.
         */
        private var isSell = true

        fun setSell(sell: Boolean) {
            this.isSell = sell
        }

        fun getDataList() = this.dataList

        fun setDataList(dataList: List<EconomicResponse.Economic>) {
            this.dataList = dataList
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrokerHolder {
            val binding = ItemBrokerBmpBinding.inflate(LayoutInflater.from(context), parent, false)
            return BrokerHolder(binding)
        }

        override fun onBindViewHolder(holder: BrokerHolder, position: Int) {
            // Row numbers are 1-based; a broker code with no abbreviation shows "--".
            holder.binding.textNumber.setText((position + 1).toString());
            val abbName = BrokerManager.getInstance()
                .searchAbbName(dataList[position].getBrokerCode())
            holder.binding.textBroker.setText(if (TextUtils.isEmpty(abbName)) "--" else abbName);

            // For example, 25000 shares become 25.0 under language type 3 and 2.5 otherwise,
            // before Utils.reBuildNum formats them with 2.
            val holdVolume = if(Global.getAppLangType() == 3){
                // 语言类型3按千股显示, 其他按万股
                Utils.reBuildNum(2,dataList[position].getHoldVolume() * 1.0f / 1000)
            }else{
                Utils.reBuildNum(2,dataList[position].getHoldVolume() * 1.0f / 10000);
            }
            // Buy rows get a "+" prefix and sell rows none; the colour comes from
            // QuoteFormatter.changeColorOf given -1 for sell and 1 for buy.
            holder.binding.textShares.setText((if (isSell) "" else "+") + holdVolume +
                    ResourceUtils.getString(R.string.broker_shares_count));

            holder.binding.textShares.setTextColor(QuoteFormatter.changeColorOf(if (isSell) -1.0 else 1.0));

            holder.binding.root.setSafeClick {
                // Opens the detail screen with the stock, the tapped position and the whole
                // current list.
                EconomicDetailActivity.start(this@StockBrokerBmpView.context, mStock, position, dataList as ArrayList<EconomicResponse.Economic>)
            }
        }

        inner class BrokerHolder(val binding: ItemBrokerBmpBinding) : RecyclerView.ViewHolder(binding.root) {

        }
    }

    /**
     * Lets the host read and re-enable needRequest so that the next quote triggers a fresh fetch.
     */
    fun getNeedRequest():Boolean{
        return needRequest
    }

    fun setNeedRequest(need : Boolean){
        this.needRequest = need
    }

    /**
     * Each QuoteInfo emitted to this observer goes to setData.
     */
    val quoteInfoObserver = Observer<QuoteInfo> {
        setData(it)
    }
}
