/*
 * Shows four switches that mirror the confirmation settings held by OrderDialogs and writes each
 * change straight back. The screen reads the values once at creation and then keeps OrderDialogs
 * in step through check listeners. A click handler on each switch inverts its state.
 */
package com.fentalor.stock.module.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.trade.OrderDialogs
import com.fentalor.stock.databinding.ActivityTradeSettingsBinding
import com.yx.basic.base.BaseBindActivity

class TradeSettingsActivity : BaseBindActivity<ActivityTradeSettingsBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The initial states are set before any listener is attached, so loading them cannot call
        // the setters back.
        mViewBinding.apply {
            val settings = OrderDialogs
            orderSwitch.setChecked(settings.isOrderDoubleCheck())
            cancelSwitch.setChecked(settings.isCancelDoubleCheck())
            modifySwitch.setChecked(settings.isModifyDoubleCheck())
            quickOrderSwitch.setChecked(settings.isQuickOrderDoubleCheck())

            orderSwitch.setOnCheckChangeListener { _, isChecked ->
                OrderDialogs.setOrderDoubleCheck(isChecked)
            }

            cancelSwitch.setOnCheckChangeListener { _, isChecked ->
                OrderDialogs.setCancelDoubleCheck(isChecked)
            }

            modifySwitch.setOnCheckChangeListener { _, isChecked ->
                OrderDialogs.setModifyDoubleCheck(isChecked)
            }

            quickOrderSwitch.setOnCheckChangeListener { _, isChecked ->
                OrderDialogs.setQuickOrderDoubleCheck(isChecked)
            }

            arrayOf(
                orderSwitch,
                cancelSwitch,
                modifySwitch,
                quickOrderSwitch,
            ).forEach { switchView ->
                switchView.setOnClickListener {
                    // Inverts the switch on a click anywhere on the view.
                    switchView.setChecked(!switchView.isChecked)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Plain launch with no extras; the screen reads everything it shows from OrderDialogs.
            context.startActivity(Intent(context, TradeSettingsActivity::class.java))
        }
    }
}
