/*
 * Offers a set of trade-lock durations, chosen by app type, in a single-choice list, and saves a
 * tapped choice first to the server and then locally. The stored unlock time from SecureManager
 * sets the first checked row, or 30 minutes when it matches no offered option. The row binder and
 * saveInterval share selectedInterval. The checkmark moves only after the server reports success.
 */
package com.fentalor.stock.module.user

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalor.stock.R
import com.fentalor.stock.common.secure.SecureManager
import com.fentalor.stock.databinding.ActivityTradeLockSettingBinding
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.TradeConfigManager
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.recycler.SlimAdapter
import com.yx.basic.Organization
import com.yx.basic.common.Global
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.model.http.api.user.UserLoader
import com.yx.basic.model.http.api.user.request.UserConfigRequest

class TradeLockSettingActivity : BaseBindActivity<ActivityTradeLockSettingBinding>() {

    /**
     * Durations in milliseconds, filled in onCreate before the adapter receives the list.
     */
    private val intervals: MutableList<Int> = mutableListOf()
    private lateinit var adapter: SlimAdapter
    /**
     * Millisecond value of the checked row; the binder compares each row against it, so it must
     * change before notifyDataSetChanged.
     */
    private var selectedInterval: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBinding.descText.text = getString(
            R.string.trade_lock_setting_desc_pattern,
            TradeConfigManager.getOrganizationShortName()
        )

        // Fuchang builds only offer the 15 and 30 minute intervals
        if (Global.getAppType() == Organization.FUCHANG.appType || Global.getAppType() == Organization.FUCHANG_HS.appType) {
            // 1000 * 60 * 15 = 900000 ms, i.e. 15 minutes.
            intervals.add(1000 * 60 * 15)
            intervals.add(1000 * 60 * 30)
        } else {
            intervals.add(1000 * 60 * 15)
            intervals.add(1000 * 60 * 30)
            intervals.add(1000 * 60 * 60)
            intervals.add(1000 * 60 * 60 * 2)
            intervals.add(1000 * 60 * 60 * 3)
        }

        // The CAITONG app type adds an 8-hour option (28800000 ms) to the five general ones,
        // giving six rows.
        if (Global.getAppType() == Organization.CAITONG.appType) {
            intervals.add(1000 * 60 * 60 * 8)
        }

        // Sorting ascending shows the shortest duration first, whichever branches added entries.
        intervals.sortBy { it }

        // Only an exact match with an offered option counts: a stored 8-hour value on a build
        // without that option falls back to 30 minutes, which every list here contains.
        selectedInterval = intervals.firstOrNull {
            it == SecureManager.instance.getTradeUnlockMillis()
        } ?: (1000 * 60 * 30)

        adapter = SlimAdapter.create()
            .register(R.layout.item_trade_lock_interval, Int::class.javaObjectType) { interval, injector ->
                val selected = selectedInterval == interval
                // The label is whole minutes: 7200000 / 1000 / 60 = 120, so hour options are shown
                // in minutes.
                injector.text(
                    R.id.tv_time, String.format(
                        "%s %s",
                        interval / 1000 / 60,
                        ResourceUtils.getString(R.string.minutes)
                    )
                )
                injector.selected(R.id.iv_check, selected)
                // A tap anywhere on the row starts the save; the checkmark stays where it is until
                // the request succeeds.
                injector.clicked(R.id.root) { saveInterval(interval) }
            }
            .attachTo(mViewBinding.recyclerView)
            .updateData(intervals)
    }

    private val userLoader by lazy { UserLoader() }

    private fun saveInterval(interval: Int) {
        Tip.createLoadingDialog(this, false)

        // The server field takes minutes: 1800000 / 60 / 1000 = 30.
        val requestBody = UserConfigRequest().apply { tradeUnlockTime = interval / 60 / 1000 }
        userLoader.modifyUserConfig(requestBody)
            .subscribe(
                {
                    if (it.isSuccess) {
                        selectedInterval = interval
                        adapter.notifyDataSetChanged()
                        val lockTime = requestBody.tradeUnlockTime
                        val tip = getString(R.string.set_trade_lock_time_successfully, lockTime)
                        Tip.showShortMessage(tip)
                        SecureManager.instance.setTradeUnlockMillis(interval)
                    }
                    // The dialog closes after both successful and unsuccessful responses; in the
                    // unsuccessful case the previous selection and stored value are unchanged.
                    Tip.dismissLoading()
                },
                {
                    Tip.dismissLoading()
                }
            )
    }
}
