/*
 * Shows a short list of signal entries for one type and stock, refetched each time the fragment
 * becomes visible. newInstance puts type and stockId into the arguments bundle, and the lazy
 * properties read them back. onViewCreated installs the adapter. onVisibleChange then drives
 * loading: becoming visible starts a first-page request, and hiding disposes the pending one.
 */
package com.fentalor.stock.module.quote.market

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentTrendSignalBinding
import com.fentalor.stock.module.quote.api.MarketLoader
import com.fentalor.stock.module.quote.api.response.PbSignalResponse
import com.fentalor.stock.module.quote.market.view.BullAndBearItemView
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.recycler.inject.IViewInjector
import com.yx.basic.base.BaseBindFragment

import io.reactivex.rxjava3.disposables.Disposable

class TrendSignalFragment : BaseBindFragment<FragmentTrendSignalBinding>() {

    companion object {
        fun newInstance(
            type: String?,
            stockId: String?,
            autoLoad: Boolean = true,
        ): TrendSignalFragment {
            val fragment = TrendSignalFragment()
            val bundle = Bundle()
            bundle.putString("Type", type)
            bundle.putString("stockId", stockId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Falls back to DerivativeTypes.getCbbcType() when the bundle holds no "Type" string. NONE
     * mode skips synchronisation, so this should only be read on the main thread.
     */
    private val type by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("Type") ?: DerivativeTypes.getCbbcType()
    }

    private val stockId by lazy {
        arguments?.getString("stockId")
    }

    private var disposable: Disposable? = null
    /**
     * Size of the single page requested; this fragment never asks for a following page.
     */
    private val pageSize = 4

    private val marketLoader = MarketLoader()

    /**
     * Built on first access and attached to mViewBinding.recyclerView, so it must not be touched
     * before the binding exists; it starts from updateData(null).
     */
    private val mAdapter by lazy {
        SlimAdapter.create()
            .register(
                R.layout.item_trend_signal_list,
                PbSignalResponse.ListBean::class.java,
                { data: PbSignalResponse.ListBean, injector: IViewInjector ->
                    val view: BullAndBearItemView = injector.findViewById(R.id.item_layout)
                    view.bindData(data)
                },
            )
            .attachTo(mViewBinding.recyclerView)
            .updateData(null)
    }

    private fun loadSignals() {
        // Cancels any earlier request, so a quick hide-then-show cannot let an older response
        // overwrite a newer one.
        disposable?.dispose()
        // A cursor of 0/0 asks for the first page of 4 entries. Unsuccessful responses are dropped
        // by the filter, leaving the current list on screen, and errors are only logged.
        disposable = marketLoader.queryPbSignalList(type, 0, 0, pageSize, stockId)
            .compose(bindToLifecycle())
            .filter { it.isSuccess }
            .subscribe({
                mAdapter.updateData(it.data.list)
            }, {
                it.printStackTrace()
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_trend_signal
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        with(mViewBinding.recyclerView) {
            layoutManager = LinearLayoutManager(mActivity)
            adapter = mAdapter
        }
    }

    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)
        if (visible) {
            loadSignals()
        } else {
            // Hiding cancels the pending request, so no update arrives while the fragment is not
            // visible.
            disposable?.dispose()
        }
    }
}
