/*
 * Shows per-exchange deal statistics for the stock held by an activity-scoped TickDealViewModel.
 * When the view model reports the quote as ready, or the user pulls to refresh, the fragment
 * starts the exchange watch. The results arrive through LiveData and go into the list adapter
 * together with an update time. Any exchange-status emission ends the refresh spinner. Binding and
 * refresh completion act only when displayMode is 0.
 */
package com.fentalor.stock.module.quote.stockquote.tickanddeal

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentDealStaticsExchangeBinding
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.setSafeClickListener
import com.fentalor.stock.views.itemdivider.HorizontalDividerItemDecoration
import com.yx.basic.base.BaseBindModelFragment
import com.yx.basic.common.HttpDomainPath
import com.yx.basic.common.SingleManager
import com.yx.basic.utils.DateUtil
import com.yx.basic.utils.UIUtil
import com.yx.quote.domainmodel.model.quote.data.DealStaticsExchangeData
import androidx.core.content.ContextCompat

class DealStaticsExchangeFragment : BaseBindModelFragment<FragmentDealStaticsExchangeBinding, TickDealViewModel>() {

    /**
     * This is created on first use in initBaseView, so mActivity must already be set by then.
     */
    private val adapter by lazy { DealStaticsExchangeAdapter(mActivity) }

    override fun getLayoutId(): Int {
        return R.layout.fragment_deal_statics_exchange
    }

    override fun initViewModel(): TickDealViewModel {
        // Scoping to the host activity shares one view model, with its stock and display mode,
        // with other fragments of that activity that request it the same way.
        return ViewModelProvider(mActivity as FragmentActivity)[TickDealViewModel::class.java]
    }

    override fun initBaseView(view: View) {
        super.initBaseView(view)
        mViewBinding.run {
            // Keeps up to 20 spare views of view type 100 in the pool.
            recyclerView.recycledViewPool.setMaxRecycledViews(100, 20)
            recyclerView.layoutManager = LinearLayoutManager(mActivity)
            recyclerView.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(mActivity)
                    .color(ContextCompat.getColor(mActivity, R.color.dividerColor))
                    .size(UIUtil.dip2px(1f))
                    .margin(UIUtil.dip2px(12f), UIUtil.dip2px(12f))
                    .build()
            )
            recyclerView.adapter = adapter
            // 显示升级提示
            if (mViewModel.stock.isUSStock() && !SingleManager.getUserInfo().hasUsNationPermission()) {
                refreshLayout.setEnableRefresh(false)
                groupUpgrade.visibility = View.VISIBLE
                // When the permission is missing, the list is shrunk to 40dp beside the visible
                // upgrade group.
                val lp = recyclerView.layoutParams as ConstraintLayout.LayoutParams
                lp.height =  UIUtil.dip2px(40f)
                recyclerView.layoutParams = lp
            } else {
                refreshLayout.setEnableRefresh(true)
                groupUpgrade.visibility = View.GONE
            }

            tvUpgradeNow.setSafeClickListener {
                //升级页面
                CommonWebViewActivity.start(this@DealStaticsExchangeFragment.context,"", HttpDomainPath.buildWebUrl("/transaction/marketing/quotes.html#/index?market=us&levelType=1"))
            }

            refreshLayout.setOnRefreshListener {
                // A pull calls the same entry point as the quote-ready observer, and the spinner
                // stops only when exchangeStatusLiveData emits.
                mViewModel.startExchangeWatch()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mViewModel.exchangeStatusLiveData.observe(viewLifecycleOwner) {
            finishRefresh()
        }

        mViewModel.quoteReadyLiveData.observe(viewLifecycleOwner) {
            // The value is compared with true because it may be null, and null or false leaves the
            // watch unstarted.
            if (it == true) {
                mViewModel.startExchangeWatch()
            }
        }

        mViewModel.exchangeDealStaticsLiveData.observe(viewLifecycleOwner) {
            bindExchangeData(it)
        }

    }

    private fun bindExchangeData(data: DealStaticsExchangeData?) {
        // In any other display mode the incoming data is dropped.
        if (mViewModel.displayMode == 0) {
            mViewBinding.run {
                val timestamp = data?.latestTime ?: 0L
                // A missing record or a zero latestTime shows "--", and the adapter then gets null
                // when data is null.
                if (data == null || timestamp == 0L) {
                    tvUpdateTime.text = ResourceUtils.getFormattedString(R.string.update_datetime, "--")
                } else {
                    // latestTime is read as a year-to-millisecond digit string and shown as
                    // month/day hour:minute, with the US time label appended.
                    var timeStr = DateUtil.changeDateFormat(timestamp.toString(), "yyyyMMddHHmmssSSS", "MM/dd HH:mm")
                    timeStr += " ${ResourceUtils.getString(R.string.us_time)}"
                    tvUpdateTime.text = ResourceUtils.getFormattedString(R.string.update_datetime, timeStr)
                }

                adapter.setPrices(data?.exchangeData)
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun finishRefresh() {
        if (mViewModel.displayMode == 0) {
            mViewBinding.run {
                refreshLayout.finishRefresh()
            }
        }
    }

    companion object {
        fun newInstance(): DealStaticsExchangeFragment {
            return DealStaticsExchangeFragment()
        }
    }
}
