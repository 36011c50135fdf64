/*
 * Shows an ETF's holdings as a paged list, with each row drawing a bar scaled against the first
 * row. start writes the stock into the intent and initBaseData reads it back. initBaseView closes
 * the screen if the stock is missing. Otherwise it wires the adapter over items, adds the reload
 * and refresh/load-more listeners, and makes the first request. Paging moves offset in steps of
 * 20: listeners change it before calling loadComposition, and failed requests step it back.
 * loadComposition fills items and picks the refresh layout's finish state and the state layout's
 * view.
 */
package com.fentalor.stock.module.quote.stockquote

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityEtfCompositionBinding
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.recycler.inject.IViewInjector
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.model.http.api.profile.ProfileHttpLoader
import com.yx.basic.model.http.api.profile.response.EtfCompositionResponse
import com.yx.basic.model.http.api.profile.response.UsEtfProfileResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.utils.NetUtil
import com.yx.basic.utils.Utils
import com.yx.quote.domainmodel.model.Stock

import observer.ResponseObserver
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Page of ETF Composition
 *
 */
class EtfCompositionActivity : BaseBindActivity<ActivityEtfCompositionBinding>() {

    /**
     * Null until initBaseData; if still null, initBaseView finishes the activity.
     */
    private var stock: Stock? = null
    /**
     * Start index of the page to request; 0 means a refresh that replaces items. E.g. after two
     * load-mores it is 40, and a failure there returns it to 20, so the next load-more asks for 40
     * again.
     */
    private var offset = 0
    /**
     * Backing list handed to the adapter; cleared on a refresh response and appended to by each
     * page.
     */
    private val items = mutableListOf<UsEtfProfileResponse.ElementInfoBean>()
    private val profileLoader = ProfileHttpLoader()
    private lateinit var mAdapter: SlimAdapter

    /**
     * Requests 20 rows from offset. When the stock or its id is empty, nothing is requested and
     * neither spinner is finished.
     */
    private fun loadComposition() {
        stock?.let {
            if (TextUtils.isEmpty(it.id)) return
            profileLoader.queryEtfComposition(stock?.id, offset, 20)
                .subscribe(object : ResponseObserver<BaseResponse<EtfCompositionResponse?>>() {
                    override fun onError(e:Throwable) {
                        super.onError(e)
                        // Undoes the advance made by onLoadMore; a refresh at 0 has nothing to
                        // undo.
                        if (offset > 0) offset -= 20
                        mViewBinding.refreshLayout.finishLoadMore(false)
                        mViewBinding.refreshLayout.finishRefresh(false)
                        // The full-page view appears only when nothing is shown yet. With no
                        // network connection it is the timeout view, otherwise the error view.
                        if (items.isEmpty()) {
                            if (!NetUtil.isNetWorkConnected(this@EtfCompositionActivity)) {
                                mViewBinding.stateLayout.showTimeoutView()
                            } else {
                                mViewBinding.stateLayout.showErrorView()
                            }
                        }
                    }

                    override fun onNext(t: BaseResponse<EtfCompositionResponse?>) {
                        super.onNext(t)
                        // A failed or body-less response also steps offset back, but ends both
                        // spinners without the false flag used in onError.
                        if (!t.isSuccess || (t.data == null)) {
                            if (offset > 0) offset -= 20
                            mViewBinding.refreshLayout.finishRefresh()
                            mViewBinding.refreshLayout.finishLoadMore()
                        } else {
                            val infoBeans = t.data!!.infoBeans
                            // A null list ends paging and leaves items untouched, even on a
                            // refresh.
                            if (infoBeans == null) {
                                mViewBinding.refreshLayout.finishRefresh()
                                mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                // Only a refresh clears old rows; a load-more appends after them.
                                if (offset == 0) {
                                    items.clear()
                                    mViewBinding.refreshLayout.finishRefresh()
                                }
                                // Only an empty page marks the end, so a short page of under 20
                                // rows still allows another load-more.
                                if (infoBeans.isEmpty()) {
                                    mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                                } else {
                                    mViewBinding.refreshLayout.finishLoadMore()
                                }
                                items.addAll(infoBeans)
                            }
                        }
                        mAdapter.notifyDataSetChanged()
                        // The view follows items, not the last response. A failed load-more with
                        // rows present still shows success. Empty items show the empty view on
                        // success and the error view otherwise.
                        if (items.isEmpty()) {
                            if (t.isSuccess) {
                                mViewBinding.stateLayout.showEmptyView()
                            } else {
                                mViewBinding.stateLayout.showErrorView()
                            }
                        } else {
                            mViewBinding.stateLayout.showSuccessView()
                        }
                    }
                })
        }

    }

    override fun initBaseData() {
        val intent = intent
        stock = intent?.getParcelableExtra("key_stock")
    }

    override fun initBaseView() {

        super.initBaseView()
        if (stock == null) {
            finish()
            return
        }
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = SlimAdapter.create()
            .register(
                R.layout.item_etf_composition,
                UsEtfProfileResponse.ElementInfoBean::class.java
            ) { bean: UsEtfProfileResponse.ElementInfoBean, injector: IViewInjector ->
                injector.text(
                    R.id.tv_stock_name,
                    String.format("[%s] %s", bean.secuCodeElement, bean.secuElement)
                )
                // Pillar and holder split the row by horizontal weight: the pillar takes this
                // row's ratio and the holder takes the first row's ratio minus it. E.g. a first
                // row of 8.0 and this row of 2.0 give weights 2 and 6, so a quarter of the bar is
                // filled.
                var view = injector.findViewById<View>(R.id.tv_pillar)
                    view.setBackgroundResource(R.drawable.shape_bg_progress_gradient_blue)
                var params = view.layoutParams as ConstraintLayout.LayoutParams
                params.horizontalWeight = bean.investmentRationElement
                view.layoutParams = params

                view = injector.findViewById<View>(R.id.tv_holder)
                params = view.layoutParams as ConstraintLayout.LayoutParams
                params.horizontalWeight = items[0].investmentRationElement - bean.investmentRationElement
                view.layoutParams = params

                injector.text(
                    R.id.tv_proportion,
                    Utils.reBuildNum(2, bean.investmentRationElement) + "%"
                )
                injector.itemView()
                    .setOnClickListener { v: View? ->
                        if(!bean.isExist()){
                            return@setOnClickListener
                        }
                        StockDetailActivity.startDetailBySecu(
                            this,
                            Stock.newStock(bean.uniqueSecuCodeElement)
                        )
                    }
            }
            .updateData(items)
            .attachTo(mViewBinding.recyclerView)
        // Retries at the current offset after showing the loading view.
        mViewBinding.stateLayout.setOnReloadListener {
            mViewBinding.stateLayout.showLoadingView()
            loadComposition()
        }
        mViewBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advances before loading; a failure steps it back by 20.
                offset += 20
                loadComposition()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Restarts from the first page; items are cleared only when that response arrives
                // with a list.
                offset = 0
                loadComposition()
            }
        })
        loadComposition()
    }

    companion object {
        /**
         * Uses the same extra key initBaseData reads; a null stock makes the activity close
         * itself.
         */
        fun start(context: Context, stock: Stock?) {
            val intent = Intent(context, EtfCompositionActivity::class.java)
            intent.putExtra("key_stock", stock)
            context.startActivity(intent)
        }
    }
}
