/*
 * Shows capital-flow figures for three rows (the sh amount, the sz amount and the total) with an
 * update date, a pull-to-refresh wrapper, a ranking child fragment and a permission notice bar.
 * initBaseView labels the views once and keeps the root in baseView so that onCreateView can hand
 * back the same tree. It also adds the child fragment and subscribes to UserInfo events for the
 * notice. Becoming visible or pulling down calls refreshData, which cancels earlier requests
 * through the shared CompositeDisposable, queries MarketLoader and passes a successful response to
 * updateCapitalFlow. Becoming hidden clears any pending request.
 */
package com.fentalor.stock.module.quote.market

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.fentalor.stock.R
import com.fentalor.stock.module.quote.api.MarketLoader
import com.fentalor.stock.module.quote.api.response.ScmCapitalFlowsResponse
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.UserUtil
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.NotificationBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.yx.basic.base.BaseFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UserInfo
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.utils.DateUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import observer.ResponseObserver

import com.trello.rxlifecycle4.android.FragmentEvent

class HKSharesFragment : BaseFragment(), OnRefreshListener {

    private var refreshLayout: SmartRefreshLayout? = null

    /**
     * Row views for the sz, total and sh figures; each stays null if its layout id is missing, and
     * updateCapitalFlow then skips that row.
     */
    private var szLayout: View? = null
    private var aLayout: View? = null
    private var hLayout: View? = null

    /**
     * Root view saved in initBaseView; when it is set, onCreateView returns it instead of
     * inflating again.
     */
    private var baseView: View? = null

    private val marketLoader = MarketLoader()
    /**
     * Holds the current request's subscription; refreshData clears it before subscribing, so at
     * most one request feeds the rows at a time.
     */
    private val disposables = CompositeDisposable()
    /**
     * Assigned in initBaseView; updatePermission reads it, so it must not run before that or it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mNotificationBar: NotificationBar

    private var timeTextView: TextView? = null



    override fun keepContentView(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_market_stock_shares
    }

    override fun initBaseView(view: View) {
        baseView = view
        timeTextView = view.findViewById(R.id.time_tv)

        view.findViewById<View>(R.id.rg_shares).visibility = View.GONE

        refreshLayout = view.findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.also {
            it.setBackgroundColor(ResourceUtils.getColor(R.color.colorForeground))
            it.setOnRefreshListener(this)
        }

        // The sh and sz rows relabel their change column with quota_rate and grey their roc
        // column, which later shows the ratio; the total row keeps its default labels and never
        // gets a ratio.
        hLayout = view.findViewById<View?>(R.id.layout_h_shares)?.also {
            it.findViewById<TextView>(R.id.plate_item_change_tv)?.also {
                it.text = ResourceUtils.getString(R.string.quota_rate)
                it.setTextColor(ResourceUtils.getColor(R.color.dark_second_text_color))
            }
            it.findViewById<TextView>(R.id.plate_item_name_tv)?.setText(R.string.hk_shares_sh)
            it.findViewById<TextView>(R.id.plate_item_roc_tv)
                ?.setTextColor(ResourceUtils.getColor(R.color.dark_second_text_color))
        }

        aLayout = view.findViewById<View?>(R.id.layout_a_shares)?.also {
            it.findViewById<TextView>(R.id.plate_item_name_tv)?.setText(R.string.hk_shares_all)
        }
        szLayout = view.findViewById<View?>(R.id.layout_s_shares)?.also {
            it.findViewById<TextView>(R.id.plate_item_change_tv)?.also {
                it.text = ResourceUtils.getString(R.string.quota_rate)
                it.setTextColor(ResourceUtils.getColor(R.color.dark_second_text_color))
            }
            it.findViewById<TextView>(R.id.plate_item_name_tv)?.setText(R.string.hk_shares_sz)
            it.findViewById<TextView>(R.id.plate_item_roc_tv)
                ?.setTextColor(ResourceUtils.getColor(R.color.dark_second_text_color))
        }

        // This screen reuses the shared layout without its tab strip and capital-flow section.
        view.findViewById<View>(R.id.tab_layout)?.visibility = View.GONE
        view.findViewById<View>(R.id.layout_capital_flow)?.visibility = View.GONE

        addSubFragment()


        mNotificationBar = view.findViewById(R.id.market_notice_bar)

        mNotificationBar.setMarqueeMaxLine(1)
        mNotificationBar.setOnMarqueeListener(object :
            NotificationBar.MarqueeListener {
            override fun onClick(item: Any?, tag: Int) {
                // Only items of type 3 react to clicks, starting the user-info refresh with
                // autoRefresh true; the cast throws ClassCastException if the item is not a
                // MarqueeItem.
                if ((item as NotificationBar.MarqueeItem).getType() == 3) {
                    startLoginFor(true)
                }
            }

            override fun onClose(item: Any?, tag: Int) {}
        })

        // Each UserInfo posted on the bus is delivered on the main thread and re-evaluates the hk
        // permission notice.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, UserInfo::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : NextObserver<UserInfo>() {
                override fun onNext(value: UserInfo) {
                    super.onNext(value)
                    updatePermission()
                }

            })
    }

    /**
     * Refreshes user info and quotes bound to this fragment's lifecycle; the callback starts the
     * refresh animation, which calls onRefresh and so refreshData.
     */
    private fun startLoginFor(autoRefresh: Boolean) {
        UserUtil.refreshUserInfoAndQuote(mActivity,
            autoRefresh,
            bindToLifecycle<Any>()
        ) { autoRefreshOnLogin(it) }
    }

    private fun autoRefreshOnLogin(any: Any?) {
        refreshLayout?.autoRefresh()
    }

    /**
     * The tag lookup reuses a child already held by the child manager and only shows it, so
     * repeated calls do not stack duplicates; otherwise a new hk ranking container is added into
     * v_content. commitAllowingStateLoss lets the commit go through even after state has been
     * saved.
     */
    private fun addSubFragment() {
        val ft = childFragmentManager.beginTransaction()

        var fragment = childFragmentManager.findFragmentByTag("hk_shares_sub_fragment")

        if (fragment != null) {
            ft.show(fragment)
        } else {
            fragment = RankIndexContainerFragment.newInstance(
                "hk",
                false
            )
            // If newInstance gives null, nothing is added, but the empty transaction is still
            // committed.
            if (fragment != null) {
                ft.add(R.id.v_content, fragment, "hk_shares_sub_fragment")
            }
        }

        ft.commitAllowingStateLoss()
    }

    /**
     * Reads whether the current user is kicked out of the hk permission and passes that flag to
     * UserUtil to update the notice bar.
     */
    private fun updatePermission() {
        val kickOut = SingleManager.getUserInfo().isPermissionKickOut("hk")
        UserUtil.updatePermissionNotification(mNotificationBar, kickOut)
    }


    /**
     * Visible means reload the flows and recheck permission; hidden disposes the in-flight request
     * so a late response cannot touch the rows.
     */
    override fun onVisibleChange(visible: Boolean) {
        super.onVisibleChange(visible)
        if (visible) {
            refreshData()
            updatePermission()
        } else {
            clearDisposables()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only the first creation inflates through the base class; afterwards the saved tree, with
        // its labels and child fragment, is returned.
        return baseView ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshData()
    }

    /**
     * Clearing first cancels any older request, so an earlier response cannot overwrite a newer
     * one; onSubscribe registers the Disposable so hiding or the next refresh can cancel it, and
     * the chain also ends at DESTROY.
     */
    private fun refreshData() {
        clearDisposables()

        marketLoader.queryScmCapitalFlow(false)
            .compose<BaseResponse<ScmCapitalFlowsResponse>>(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(object :
                ResponseObserver<BaseResponse<ScmCapitalFlowsResponse>>() {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(any: BaseResponse<ScmCapitalFlowsResponse>) {
                    // The spinner stops on every outcome; a response that is not a success shows
                    // its msg and leaves the rows unchanged, and onError stops it silently.
                    refreshLayout?.finishRefresh()

                    if (!any.isSuccess) {
                        Tip.showShortMessage(any.msg)
                        return
                    }

                    updateCapitalFlow(any.data)
                }

                override fun onError(e: Throwable) {
                    refreshLayout?.finishRefresh()
                }
            })
    }

    /**
     * The time string is parsed with the pattern yyyyMMddHHmmssSSS and reformatted to yyyy-MM-dd,
     * which fills the placeholder in update_date.
     */
    private fun updateCapitalFlow(response: ScmCapitalFlowsResponse) {
        timeTextView?.also {
            it.text = String.format(
                ResourceUtils.getString(R.string.update_date),
                DateUtil.changeDateFormat(
                    response.getTime(),
                    "yyyyMMddHHmmssSSS",
                    "yyyy-MM-dd"
                )
            )
        }

        aLayout?.also {
            // In each row the text comes from the preformatted string getter, while the colour
            // comes from getTextColor applied to getValue of the raw amount.
            val value = response.getValue(response.totalAmount)
            it.findViewById<TextView>(R.id.plate_item_price_tv)?.also {
                it.text = response.getTotalAmountStr()
                it.setTextColor(response.getTextColor(value))
            }
        }

        hLayout?.also {
            val value = response.getValue(response.getShAmount())
            it.findViewById<TextView>(R.id.plate_item_price_tv)?.also {
                it.text = response.getSHAmount()
                it.setTextColor(response.getTextColor(value))
            }
            it.findViewById<TextView>(R.id.plate_item_roc_tv)?.also {
                it.text = response.getSHRatio()
            }
        }

        szLayout?.also {
            val value = response.getValue(response.getSzAmount())
            it.findViewById<TextView>(R.id.plate_item_price_tv)?.also {
                it.text = response.getSZAmount()
                it.setTextColor(response.getTextColor(value))
            }
            it.findViewById<TextView>(R.id.plate_item_roc_tv)?.also {
                it.text = response.getSZRatio()
            }
        }
    }


    /**
     * Shared by refreshData and onVisibleChange; clear disposes every held subscription but leaves
     * the container reusable.
     */
    private fun clearDisposables() {
        disposables.clear()
    }

    /**
     * These getters expose the same request set and refresh view to code outside the fragment.
     */
    fun getDisposables(): CompositeDisposable {
        return disposables
    }

    fun getRefreshLayout(): SmartRefreshLayout? {
        return refreshLayout
    }
}
