/*
 * Shows a bottom sheet that lists candidate trade and web domains from DomainManager, probes each
 * one, and lets the user pick the active domain for each kind. On start, loadDomains clears the
 * list and waits for fetchConfig's callback to fill it with both kinds; checkDomains then
 * subscribes to one probe per item. Each probe writes its row's status, latency and HTTP code in
 * place. The adapter renders straight from the shared domainItems list, so every change to that
 * list is followed by notifyDataSetChanged, and onStop disposes the probe subscription.
 */
package com.fentalor.stock.module.config.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonParser
import com.fentalor.stock.R
import com.fentalor.stock.databinding.DialogDomainSwitchBinding
import com.fentalor.stock.databinding.ItemDomainSwitchBinding
import com.fentalor.stock.utils.ColorUtils2
import com.fentalor.stock.views.dialog.BaseBottomSheetDialogFragment
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.DomainManager
import com.yx.basic.base.BaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class DomainSwitchBottomDialog : BaseBottomSheetDialogFragment() {

    /**
     * Row model whose latency, status and code are changed in place by the probe callbacks and
     * reread by the adapter on each rebind.
     */
    private class DomainItem(
        val title: String,
        val desc: String,
        val kind: Int,
        val domain: String,
        var latency: Long = 0,
        var status: Int,
        var code : String = "",) {

        /**
         * The binder below switches on status by the raw numbers 0 to 3, which match these STATUS
         * constants.
         */
        companion object {
            const val DOMAIN_TYPE_BROKER_JY = 1
            const val DOMAIN_TYPE_WEB = 2

            const val STATUS_SUCCESS = 0
            const val STATUS_WAIT = 1
            const val STATUS_FAIL = 2
            const val STATUS_TIME_OUT = 3
        }
    }

    private val domainLoader by lazy { DomainManager.DomainLoader() }

    private val domainItems: MutableList<DomainItem> = ArrayList()
    /**
     * The adapter is built over domainItems itself, so adding to or clearing that list is what
     * changes the rows.
     */
    private val adapter = SlimAdapter.create()
        .register<DomainItem>(R.layout.item_domain_switch, DomainItem::class.java) { item, injector ->
            with(ItemDomainSwitchBinding.bind(injector.itemView())) {
                itemTvTitle.text = item.title
                itemTvDesc.text = item.desc
                itemTvCode.text = "HTTP ${item.code}"
                // code stays empty until a probe gets a response, so the HTTP label is hidden
                // while pending and after errors that had no response.
                itemTvCode.visibility = if (item.code.isNotEmpty()) View.VISIBLE else View.GONE
                when (item.status) {
                    0 -> {
                        itemTvStatus.text = "${item.latency}ms"
                        // A latency of 300 ms or more takes the danger color, so 299 shows in the
                        // rise color and 300 in the danger color.
                        itemTvStatus.setTextColor(if (item.latency >= 300) ColorUtils2.getColor(R.color.risk_danger) else ColorUtils2.getColor(R.color.rise))
                    }
                    1 -> {
                        itemTvStatus.text = getString(R.string.domain_status_pending)
                        itemTvStatus.setTextColor(ColorUtils2.getColor(R.color.textColorSecond))
                    }
                    2 -> {
                        itemTvStatus.text = getString(R.string.domain_status_fail)
                        itemTvStatus.setTextColor(ColorUtils2.getColor(R.color.fall))
                    }
                    3 -> {
                        itemTvStatus.text = getString(R.string.domain_status_timeout)
                        itemTvStatus.setTextColor(ColorUtils2.getColor(R.color.risk_warning))
                    }
                }

                // The check mark appears only when the row's domain matches the active domain of
                // the same kind, as DomainManager.isSameDomain decides.
                val dl = DomainManager
                when (item.kind) {
                    DomainItem.DOMAIN_TYPE_BROKER_JY -> {
                        itemCheck.visibility = if(dl.isSameDomain(item.domain, dl.brokerJyDomain)) View.VISIBLE else View.GONE
                    }
                    DomainItem.DOMAIN_TYPE_WEB -> {
                        itemCheck.visibility = if(dl.isSameDomain(item.domain, dl.webDomain)) View.VISIBLE else View.GONE
                    }
                }
                // The selected state follows the check mark, so the layout's selected styling
                // marks the active domain.
                itemLayout.isSelected = itemCheck.visibility == View.VISIBLE

                injector.clicked(R.id.item_layout) {
                    onItemClicked(item, this@DomainSwitchBottomDialog, it)
                }
            }
        }
        .updateData(domainItems)

    private lateinit var viewBinding: DialogDomainSwitchBinding

    private var dispose: Disposable? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the base class creates a BottomSheetDialog, because configureSheet
        // needs its behavior.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            // 设置Dialog可以全屏展开
            configureSheet(dialog, it)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = DialogDomainSwitchBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onStart() {
        super.onStart()

        // Reloading on every onStart fetches the config and probes the domains again, which pairs
        // with the dispose in onStop.
        loadDomains()
    }

    override fun onStop() {
        super.onStop()
        // Cancels any outstanding probes so their callbacks stop updating rows after the dialog
        // stops.
        dispose?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached here because viewBinding is only set in onCreateView.
        viewBinding.dialogRv.adapter = adapter
    }


    /**
     * @param di Dialog
     */
    private fun configureSheet(bottomSheetDialog: BottomSheetDialog, di: DialogInterface) {
        val sheet = bottomSheetDialog.behavior
        sheet.state = BottomSheetBehavior.STATE_EXPANDED
        // With skipCollapsed set, the sheet does not rest in the collapsed state when the user
        // drags it down.
        sheet.skipCollapsed = true
        sheet.isDraggable = true
    }

    private fun loadDomains() {
        // Clearing and notifying first stops rows from an earlier onStart showing while the config
        // is fetched.
        domainItems.clear()
        adapter.notifyDataSetChanged()

        val dl = DomainManager
        // The cast gives null when the context is not a BaseActivity, and the list is filled only
        // inside the callback.
        dl.fetchConfig(requireContext() as? BaseActivity) {
            val items_1 = domainItems
            // Trade domains go in first with 1-based titles, so the second one gets the trade
            // title followed by " 2", and each starts in STATUS_WAIT.
            items_1.addAll(dl.getBrokerJyDomainList().mapIndexed { index, s ->
                DomainItem(getString(R.string.domain_trade) + " " + (index + 1),
                    getString(R.string.domain_trade_desc), 1, s, status = 1)
            })

            val items_2 = domainItems
            // Web domains follow the trade ones in the same list, and their numbering starts again
            // at 1.
            items_2.addAll(dl.getWebDomainList().mapIndexed { index, s ->
                DomainItem(getString(R.string.domain_web) + " " + (index + 1),
                    getString(R.string.domain_web_desc), 2, s, status = 1)
            })
            adapter.notifyDataSetChanged()
            // Probing starts only after both kinds are in the list, because checkDomains maps over
            // domainItems at the moment it is called.
            checkDomains()
        }
    }

    private fun checkDomains() {
        val observables = domainItems.map { domainItem ->
            val url = domainItem.domain
            // A probe that gets no response within 5 seconds fails with TimeoutException.
            domainLoader.checkDomain(url).timeout(5, TimeUnit.SECONDS)
                .doOnSubscribe {
                    // Sets the row back to pending and clears the old HTTP code before the request
                    // goes out.
                    domainItem.status = DomainItem.STATUS_WAIT
                    domainItem.code = ""
                    adapter.notifyDataSetChanged()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    // A timeout becomes STATUS_TIME_OUT and any other error becomes STATUS_FAIL,
                    // and code stays empty in both cases.
                    domainItem.status = if (it is TimeoutException) DomainItem.STATUS_TIME_OUT else DomainItem.STATUS_FAIL
                    adapter.notifyDataSetChanged()
                }
                .doOnNext {
                    if (it.isSuccessful) {
                        val responseString = it.body()?.string()
                        // A null body, a parse failure or a missing field each give null here, and
                        // null counts as a failure below.
                        val rstCode = runCatching { JsonParser.parseString(responseString).asJsonObject["rstcode"].asString }.getOrNull()
                        // A row succeeds only when rstcode equals this fixed value, so a 2xx
                        // response with any other rstcode still fails.
                        if ("4912c803196616d04bfc945ccbb6eb79" != rstCode) {
                            domainItem.status = DomainItem.STATUS_FAIL
                        } else {
                            val responseRaw = it.raw()
                            // For example, a request sent at 1000 ms and answered at 1180 ms gives
                            // a latency of 180 ms.
                            val latency = responseRaw.receivedResponseAtMillis - responseRaw.sentRequestAtMillis
                            domainItem.latency = latency
                            domainItem.status = DomainItem.STATUS_SUCCESS
                        }
                    } else {
                        domainItem.status = DomainItem.STATUS_FAIL
                    }
                    // The HTTP code is recorded on both success and failure, as long as a response
                    // arrived.
                    domainItem.code = it.code().toString()
                    adapter.notifyDataSetChanged()
                }
        }
        // mergeDelayError lets every check run to the end even when some fail, so one bad domain
        // does not cancel the rest; the error surfaces only after all sources finish, and the
        // empty error handler ignores it.
        dispose = Observable.mergeDelayError(observables)
            .buffer(5)
            .subscribe({
            }, {
            })
    }

    /**
     * Makes the clicked domain the active one for its kind, then rebinds every row so the check
     * mark moves to it.
     */
    private fun onItemClicked(item: DomainItem, dialog: DomainSwitchBottomDialog, itemView: View) {
        val dmLoader = DomainManager
        if (item.kind == DomainItem.DOMAIN_TYPE_BROKER_JY) {
            dmLoader.brokerJyDomain = item.domain
        }
        if (item.kind == DomainItem.DOMAIN_TYPE_WEB) {
            dmLoader.webDomain = item.domain
        }
        // resetDomain runs on every click, even when the chosen domain was already the active one.
        dmLoader.resetDomain()
        // This reaches the same adapter, whose binder rereads the active domains when it sets the
        // check marks.
        dialog.viewBinding.dialogRv.adapter?.notifyDataSetChanged()
    }




}
