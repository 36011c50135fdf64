/*
 * Shows a paged list of constituent changes for the Stock passed in the intent, fetching 20 rows
 * per request from ProfileHttpLoader. initBaseView relies on initBaseData having read the stock
 * first. It closes the page when the stock is missing; otherwise it sets up the list, the adapter,
 * the reload handler and the pull-to-refresh and load-more handlers, then sends the first request.
 * Every request uses loadOffset. Refresh resets it to 0 and load-more advances it. The response
 * handler merges rows into changeList, the list handed to the adapter, and picks which state view
 * is shown.
 */
package com.fentalor.stock.module.quote.stockquote

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityEtfCompositionChangeBinding
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.views.itemdivider.HorizontalDividerItemDecoration
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.recycler.inject.IViewInjector
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.model.http.api.profile.ProfileHttpLoader
import com.yx.basic.model.http.api.profile.response.EtfCompositionChangeResponse
import com.yx.basic.model.http.api.profile.response.UsEtfProfileResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.utils.DateUtil
import com.yx.basic.utils.NetUtil
import com.yx.quote.domainmodel.model.Stock
import app.finance.QuoteFormatter
import observer.ResponseObserver
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smartrefresh.layout.api.RefreshLayout

class EtfCompositionChangeActivity : BaseBindActivity<ActivityEtfCompositionChangeBinding>() {
    /**
     * 启动页面
     */
    companion object Launcher {
        /**
         * The stock goes into the intent under key_stock; a null stock still opens the page, which
         * then finishes itself in initBaseView.
         */
        fun start(context: Context,stock: Stock?) {
            context.startActivity(
                Intent(context, EtfCompositionChangeActivity::class.java).putExtra(
                    "key_stock",
                    stock
                )
            )
        }
    }

    /**
     * Row offset of the next request: 0 is the first page, and load-more steps plus failure
     * rollbacks keep it a multiple of 20.
     */
    private var loadOffset = 0
    private lateinit var adapter : SlimAdapter
    private var stock: Stock? = null
    /**
     * Rows gathered across pages; cleared only when a page at offset 0 arrives with a non-null
     * list, so a failed refresh leaves the old rows visible.
     */
    private val changeList = ArrayList<UsEtfProfileResponse.ElementChangeInfoBean>()

    private val profileLoader = ProfileHttpLoader()

    override fun initBaseData() {
        // Reads the stock stored by start; it is null when the page was opened without one.
        this.stock = intent?.getParcelableExtra("key_stock")
    }

    override fun initBaseView() {
        super.initBaseView()

        // Without a stock nothing can be requested, so the page closes before any view setup.
        if(this.stock == null){
            this.finish()
            return
        }

        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.dividerColor).sizeResId(R.dimen.divider_height)
                .margin(DensityUtils.dp(8f)).build()
        )

        // Each ElementChangeInfoBean row is inflated from item_etf_constituent_change and filled
        // by bindChangeItem.
        adapter = SlimAdapter.create().register(
            R.layout.item_etf_constituent_change, UsEtfProfileResponse.ElementChangeInfoBean::class.java) { holdData, injector ->
            bindChangeItem(holdData, injector)
        }
            .updateData(changeList)
            .attachTo(mViewBinding.recyclerView)

        mViewBinding.stateLayout.setOnReloadListener {
            this.onReloadClicked()
        }
        mViewBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advances by one page of 20, e.g. offset 0 becomes 20 for the second page. It is
                // rolled back if the request fails.
                loadOffset += 20
                this@EtfCompositionChangeActivity.requestChangeList()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh restarts from the first page; the success handler clears changeList when
                // it sees offset 0.
                loadOffset = 0
                this@EtfCompositionChangeActivity.requestChangeList()
            }

        })

        this.requestChangeList()
    }

    /**
     * Requests one page of 20 rows at loadOffset for the stock id; nothing is sent if the stock or
     * its id is null or empty.
     */
    private fun requestChangeList(){
        val stock = this.stock
        if(stock != null){
            val stockId = stock.id
            if(!TextUtils.isEmpty(stockId)){
                profileLoader.queryEtfCompositionChange(
                    stockId, loadOffset, 20
                ).subscribe(object : ResponseObserver<BaseResponse<*>>(){

                    // Ends both spinners as failed and undoes the load-more step. The list is
                    // replaced by a state view only when nothing is shown yet: the error view if
                    // the network is connected, otherwise the timeout view.
                    override fun onError(exception: Throwable) {
                        super.onError(exception)

                        mViewBinding.refreshLayout.finishLoadMore(false)
                        mViewBinding.refreshLayout.finishRefresh(false)
                        // Example: a failure at offset 40 returns it to 20, so the next load-more
                        // asks for 40 again.
                        if (loadOffset > 0) loadOffset -= 20

                        if(this@EtfCompositionChangeActivity.changeList.isEmpty()) {
                            if (NetUtil.isNetWorkConnected(this@EtfCompositionChangeActivity)) {
                                mViewBinding.stateLayout.showErrorView()
                            } else {
                                mViewBinding.stateLayout.showTimeoutView()
                            }
                        }
                    }

                    override fun onNext(baseResponse: BaseResponse<*>) {
                        super.onNext(baseResponse)

                        if(baseResponse.isSuccess && baseResponse.data != null){
                            // A successful response that carries data is cast straight to
                            // EtfCompositionChangeResponse.
                            val usEtfLatestResponse = baseResponse.data as EtfCompositionChangeResponse
                            val changeInfoBeanList = usEtfLatestResponse.changeInfoBeanList
                            // A null list is treated as the end of the data.
                            if (changeInfoBeanList == null) {
                                mViewBinding.refreshLayout.finishRefresh()
                                mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                // Offset 0 means a fresh first page, so old rows are dropped
                                // before the new ones are appended.
                                if(this@EtfCompositionChangeActivity.loadOffset == 0){
                                    this@EtfCompositionChangeActivity.changeList.clear()
                                    mViewBinding.refreshLayout.finishRefresh()
                                }

                                // Only an empty page ends paging; a non-empty page, even one
                                // shorter than 20 rows, leaves load-more enabled.
                                if(changeInfoBeanList.isEmpty()){
                                    mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                                }else{
                                    mViewBinding.refreshLayout.finishLoadMore()
                                }
                                this@EtfCompositionChangeActivity.changeList.addAll(changeInfoBeanList)
                            }

                        }else{
                            // A failed response or one without data rolls the offset back as
                            // onError does, but ends the spinners without a failure flag.
                            if (loadOffset > 0) loadOffset -= 20
                            mViewBinding.refreshLayout.finishRefresh()
                            mViewBinding.refreshLayout.finishLoadMore()
                        }
                        this@EtfCompositionChangeActivity.adapter.notifyDataSetChanged()

                        // With no rows, a successful response shows the empty view and a failed
                        // one shows the error view; otherwise the list is shown.
                        if(this@EtfCompositionChangeActivity.changeList.isEmpty()){
                            if(baseResponse.isSuccess){
                                mViewBinding.stateLayout.showEmptyView()
                            }else{
                                mViewBinding.stateLayout.showErrorView()
                            }
                        }else{
                            mViewBinding.stateLayout.showSuccessView()
                        }
                    }
                })
            }
        }
    }

    /**
     * Keeps only the day part of the change timestamp. The changed holding goes through
     * formatNumber with 2 and true, the resulting holding through formatAmount, and both are
     * wrapped in the unit_amount string.
     */
    private fun bindChangeItem(changeInfoBean: UsEtfProfileResponse.ElementChangeInfoBean, injector: IViewInjector){
        injector.text(R.id.tv_change_date, DateUtil.changeDateFormat(changeInfoBean.dateChanged,
        "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"))
        injector.text(R.id.tv_change_code, changeInfoBean.secuCodeElement)
        injector.text(R.id.tv_change_hold_amount, ResourceUtils.getFormattedString(
                R.string.unit_amount,
                QuoteFormatter.formatNumber(changeInfoBean.holderChanged, 2, true)) )
        injector.text(R.id.tv_change_result, ResourceUtils.getFormattedString(
                R.string.unit_amount, QuoteFormatter.formatAmount(changeInfoBean.holder)))
    }

    /**
     * Shows the loading view and repeats the request at the current loadOffset.
     */
    private fun onReloadClicked(){
        mViewBinding.stateLayout.showLoadingView()
        this.requestChangeList()
    }
}
