/*
 * Shows the in-effect condition orders for one market in a list, loading them from TradeLoader at
 * creation, whenever the fragment becomes visible, on reload clicks, on asset-change bus events
 * and after an order's cancel callback. Every load goes through loadOrders, which drops the
 * previous subscription before starting a new request. handleResponse or handleError then updates
 * the shared orders list, the state layout and the adapter. Each handled response also posts a
 * ConditionCountEvent with the current order count and market.
 */
package com.fentalor.stock.module.trade.order

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentConditionOrderBinding
import com.fentalor.stock.databinding.ItemConditionOrderBinding
import com.fentalor.stock.module.trade.api.TradeLoader
import com.fentalor.stock.module.trade.api.response.ConditionOrderResponse.ConditionOrderBean
import com.fentalor.stock.utils.setVisibleOrGone
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.engine.base.BaseResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.net.SocketTimeoutException
import com.fentalor.stock.cryptos.AssetChangeEvent
import event.ConditionCountEvent

class ConditionOrderFragment : BaseBindFragment<FragmentConditionOrderBinding>() {

    private val orders = mutableListOf<ConditionOrderBean>()

    private val adapterLazy = lazy {
        SlimAdapter.create()
            .register(R.layout.item_condition_order, ConditionOrderBean::class.java) { data, injector ->
                val binding = ItemConditionOrderBinding.bind(injector.itemView())
                binding.bindConditionOrder(data, injector)
                // Whether this row is the selected one. It is computed at bind time, so it changes
                // only after the full rebind in the click handler.
                val expanded = selectedPosition == injector.getItemPosition()
                injector.clicked(R.id.layout_item) {
                    // Tapping the selected row again resets the selection to -1, and tapping
                    // another row moves it there. For example, with 2 selected, tapping 2 gives -1
                    // and tapping 4 gives 4.
                    selectedPosition = if (selectedPosition == injector.getItemPosition()) {
                        -1
                    } else {
                        injector.getItemPosition()
                    }
                    // Rebinds every row, so both the previously selected row and the newly
                    // selected row pick up the change.
                    mViewBinding.rv.adapter?.notifyDataSetChanged()
                }
                binding.vDivider.setVisibleOrGone(expanded)
                binding.layoutOptions.setVisibleOrGone(!expanded)
            }
            .attachTo(mViewBinding.rv)
            .updateData(orders)
    }

    // -1 when no item is selected
    private var selectedPosition = -1

    private var disposable: Disposable? = null

    private val tradeLoaderLazy = lazy { TradeLoader.get() }

    private val marketLazy = lazy {
        // Falls back to "hk" when the fragment was built without a market argument.
        arguments?.getString("KEY_MARKET") ?: "hk"
    }

    private val requireAdapter
        get() = adapterLazy.value
    private val tradeLoader
        get() = tradeLoaderLazy.value
    private val market
        get() = marketLazy.value

    override fun initBaseView(view: View?) {
        super.initBaseView(view)

        mViewBinding.stateLayout.run {
            // The loading view stays up until handleResponse or handleError switches the state.
            showLoadingView()
            emptyView.findViewById<TextView>(R.id.tv_empty).setText(R.string.not_order)
            setOnReloadListener(this@ConditionOrderFragment::onReloadClicked)
        }

        mViewBinding.rv.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.rv.adapter = requireAdapter

        SingleManager.getRxBus()
            .toAutoLifecycleObservable(this, AssetChangeEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<AssetChangeEvent>() {
                public override fun onNext(assetChangeEvent: AssetChangeEvent) {
                    super.onNext(assetChangeEvent)
                    // Events that arrive while the fragment is hidden are ignored. onVisibleChange
                    // reloads when the fragment is shown again.
                    if (isVisible) {
                        loadOrders()
                    }
                }
            })

        loadOrders()
    }

    override fun onVisibleChange(isVisible: Boolean) {
        super.onVisibleChange(isVisible)
        if (isVisible) {
            refreshData()
        } else {
            // A hidden fragment drops its pending request, so a late result won't update the
            // views.
            disposable?.dispose()
        }
    }

    fun refreshData() {
        loadOrders()
    }

    private fun loadOrders() {
        // Disposing the earlier subscription keeps a slower, older response from overwriting a
        // newer one.
        disposable?.dispose()
        disposable = tradeLoader.requestInEffectConditionOrder(market)
            .compose(bindToLifecycle())
            .subscribe({ handleResponse(it) }, { handleError(it) })
    }

    private fun handleResponse(response: BaseResponse<MutableList<ConditionOrderBean>?>) {
        if (response.isSuccess && response.data != null) {
            response.data?.forEach {
                // Each order's cancel callback reloads the whole list.
                it.onCancel = { loadOrders() }
            }
            orders.clear()
            orders.addAll(response.data!!)
            if (orders.isEmpty()) {
                mViewBinding.stateLayout.showEmptyView()
            } else {
                mViewBinding.stateLayout.showSuccessView()
            }
        } else {
            // On a failed response the previous orders are kept. The error view appears only when
            // there is nothing to display.
            if (orders.isEmpty()) {
                mViewBinding.stateLayout.showErrorView()
            } else {
                mViewBinding.stateLayout.showSuccessView()
            }
        }
        // This is posted after both branches, so a failed response re-announces the previous
        // count.
        SingleManager.getRxBus()
            .post(ConditionCountEvent(orders.size, market))
        requireAdapter.notifyDataSetChanged()
    }

    private fun handleError(it: Throwable) {
        if (orders.isEmpty()) {
            // Timeouts get their own view, but only when the list is empty. Otherwise the old data
            // stays on screen.
            if (it is SocketTimeoutException) {
                mViewBinding.stateLayout.showTimeoutView()
            } else {
                mViewBinding.stateLayout.showErrorView()
            }
        } else {
            mViewBinding.stateLayout.showSuccessView()
        }
    }

    private fun onReloadClicked() {
        mViewBinding.stateLayout.showLoadingView()
        loadOrders()
    }

    companion object {

        fun createInstance(market: String): ConditionOrderFragment {
            val bundle = Bundle()
            // Stored under the same key that marketLazy reads.
            bundle.putString("KEY_MARKET", market)
            return ConditionOrderFragment().apply {
                arguments = bundle
            }
        }

    }

}
